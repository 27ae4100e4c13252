/*
 * Receives form-encoded HTTP callback posts, checks an HMAC-SHA1 signature over the decoded
 * message, and registers a visitor from its data. receiveMessage splits the body with
 * parseSignStr, URL-decodes the message field, and verifies it in checkSign before parsing it as
 * an HttpCbMessage. doHandlerMessage skips phone numbers already on record. Otherwise it saves a
 * new registration through the Dubbo service and then triggers mail and message sending. A blank
 * body or a signature mismatch throws MessageProcessException, so nothing is registered.
 */
package com.quavirel.web.modules.visit.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.tuna.client.api.MessageProcessException;
import com.alibaba.tuna.client.httpcb.HttpCbMessage;
import com.alibaba.tuna.util.SignatureUtil;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.modules.visit.convert.VisitRegisterInfoConvert;
import com.quavirel.web.modules.visit.entity.VisitRegistInfo;
import com.quavirel.web.modules.visit.service.VisitRegistInfoService;
import com.welterix.web.authentication.annotation.ExculdeSecurity;
import com.melritra.hive.dubbo.visit.dto.VisitRegisterDTO;
import com.melritra.hive.dubbo.visit.service.VisitRegisterDubboService;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Reference;
import org.example.common.enums.IdType;
import org.example.common.id.IdGenerateService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 阿里1688推送操作
 */
@RestController
@RequestMapping
public class TunaMessageController {
    private static final Logger log = LoggerFactory.getLogger(TunaMessageController.class);

    @Resource
    private VisitRegistInfoService visitRegistInfoService;
    @Resource
    private IdGenerateService idGenerateService;
    /**
     * check = false lets the application start even when no provider of this Dubbo service is
     * available yet.
     */
    @Reference(check = false)
    private VisitRegisterDubboService visitRegisterDubboService;

    private static final String SIGN_KEY = "YOUR_SIGN_KEY";

    @PostMapping("/receiveMessage")
    @ExculdeSecurity
    public void receiveMessage(@RequestBody String signStr) throws IOException {
        log.info("signStr: {}", signStr);
        // Values in the map are still URL-encoded, and only the message field is decoded next, so
        // the body must carry a message key.
        Map<String, String> map = parseSignStr(signStr);
        String message = URLDecoder.decode(map.get("message"), "utf-8");
        String aopSignature = map.get("_aop_signature");

        log.info("message: {}", JSON.toJSONString(map));
        //签名校验
        checkSign(aopSignature, message);
        HttpCbMessage httpCbMessage = JSON.parseObject(message, HttpCbMessage.class);
        doHandlerMessage(httpCbMessage);
    }


    private void checkSign(String clientSign, String message) {
        Map<String, Object> param = new HashMap<>(2);
        param.put("message", message);

        // The signed parameter map holds only the message entry, and the resulting bytes are
        // hex-encoded for a plain string comparison.
        byte[] signBytes = SignatureUtil.hmacSha1(param, SIGN_KEY);
        String serverSign = SignatureUtil.encodeHexStr(signBytes);
        log.info("clientSign: {}", clientSign);
        log.info("serverSign: {}", serverSign);

        // StringUtils.equals is null-safe, so a missing _aop_signature compares unequal to the
        // computed hex string and is rejected.
        if (!StringUtils.equals(clientSign, serverSign)) {
            throw new MessageProcessException("签名错误");
        }
    }

    // Splits a form-encoded body ("k1=v1&k2=v2") into a key/value map
    private Map<String, String> parseSignStr(String signStr) {
        if (StringUtils.isBlank(signStr)) {
            throw new MessageProcessException("数据为空");
        }

        Map<String, String> param = new HashMap<>(2);
        String[] pairs = signStr.split("&");

        for (String pair : pairs) {
            // A limit of 2 keeps any later '=' inside the value, so "a=b=c" gives key "a" and
            // value "b=c". A bare "flag" maps to "". When a key repeats, the later value replaces
            // the earlier one.
            String[] keyValue = pair.split("=", 2);
            param.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
        }

        return param;
    }
    
    private void doHandlerMessage(HttpCbMessage message) {
        Map<String, Object> data = message.getData();
        String phoneNumber = (String) data.get("phoneNumber");
        // Deduplication is by mobile number only, and a repeat callback for a known number returns
        // without error.
        VisitRegistInfo dbVisitInfo = visitRegistInfoService.findByMobile(phoneNumber);
        if(Objects.nonNull(dbVisitInfo)){
            return;
        }
        VisitRegisterDTO visitRegistInfo = new VisitRegisterDTO();
        visitRegistInfo.setName(data.getOrDefault("userName", "").toString());
        visitRegistInfo.setMobile(data.getOrDefault("phoneNumber", "").toString());
        visitRegistInfo.setCompany(data.getOrDefault("companyName", "").toString());
        visitRegistInfo.setDepartment(data.getOrDefault("department", "").toString());
        visitRegistInfo.setCardNo(idGenerateService.nextIdStr(IdType.AUDIENCE));
        visitRegistInfo.setNumbers(WebConstant.NUMBER);
        visitRegistInfo.setSource("ali_1688");
        visitRegistInfo.setOrderStatus(WebConstant.WX_PAID);
        visitRegistInfo.setIdentityCard("123");
        // The id returned by the save is written back before conversion, so the mail and message
        // step sees the stored record's id.
        visitRegistInfo.setId(visitRegisterDubboService.saveRegisterInfo(visitRegistInfo));
        visitRegistInfoService.sendMailAndMessage(VisitRegisterInfoConvert.convert(visitRegistInfo));
    }

}
