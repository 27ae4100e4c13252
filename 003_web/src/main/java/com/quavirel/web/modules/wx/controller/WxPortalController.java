/*
 * Receives WeChat official-account callbacks for the account whose appid is in the path. A GET
 * checks the signature over timestamp and nonce and echoes echostr to confirm the server address.
 * A POST checks the same signature, parses the XML body and hands it to the shared message router
 * with that account's service. It returns the router's reply as XML. An unknown appid or a bad
 * signature gets the same fixed refusal text from both methods.
 */
package com.quavirel.web.modules.wx.controller;

import io.swagger.annotations.Api;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import me.chanjar.weixin.mp.api.WxMpMessageRouter;
import me.chanjar.weixin.mp.api.WxMpService;
import me.chanjar.weixin.mp.bean.message.WxMpXmlMessage;
import me.chanjar.weixin.mp.bean.message.WxMpXmlOutMessage;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 公众号消息接入（明文模式）：服务器地址校验与消息推送，消息交给 WxMpMessageRouter
 */
@RestController
@RequestMapping("/wx/portal/{appid}")
@Api(tags = "公众号消息接入")
public class WxPortalController {

    /**
     * Account services keyed by appid; a key that is not present yields null from get, which both
     * handlers treat as an illegal request.
     */
    @Resource
    private Map<String, WxMpService> wxMpServiceMap;

    @Resource
    private WxMpMessageRouter wxMpMessageRouter;

    @GetMapping(produces = "text/plain;charset=utf-8")
    public String authGet(@PathVariable String appid, @RequestParam String signature, @RequestParam String timestamp,
                          @RequestParam String nonce, @RequestParam String echostr) {
        WxMpService wxMpService = wxMpServiceMap.get(appid);
        // The null check short-circuits, so checkSignature is only called on a service that
        // exists.
        return wxMpService != null && wxMpService.checkSignature(timestamp, nonce, signature) ? echostr : "非法请求";
    }

    @PostMapping(produces = "application/xml;charset=utf-8")
    public String post(@PathVariable String appid, @RequestBody String requestBody, @RequestParam String signature,
                       @RequestParam String timestamp, @RequestParam String nonce) {
        WxMpService wxMpService = wxMpServiceMap.get(appid);
        // The request is refused before the body is parsed, so an unsigned or badly signed body
        // never reaches the router.
        if (wxMpService == null || !wxMpService.checkSignature(timestamp, nonce, signature)) {
            return "非法请求";
        }
        // A new empty context map is passed for each message, so handlers share nothing across
        // messages through it.
        WxMpXmlOutMessage outMessage = wxMpMessageRouter.route(WxMpXmlMessage.fromXml(requestBody), new HashMap<>(), wxMpService);
        // When the router yields no reply, the response body is empty instead of XML.
        return outMessage == null ? "" : outMessage.toXml();
    }
}
