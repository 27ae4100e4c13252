package com.melritra.publicservice.provider;

import cn.hutool.core.util.IdcardUtil;

import com.melritra.publicservice.export.IdentityCardServiceExport;
import com.melritra.publicservice.pojo.Resp;

import org.apache.dubbo.config.annotation.DubboService;
import org.springframework.util.StringUtils;

/**
 * Stand-in provider of the public-service system's ID-card check, exported in this JVM: code
 * "200" when a name is given and the number is a valid mainland ID-card number (length, birth
 * date, region, check digit), else "400" with the reason.
 */
@DubboService
public class IdentityCardServiceExportImpl implements IdentityCardServiceExport {

    @Override
    public Resp identityCard(String idCard, String name) {
        Resp resp = new Resp();
        if (!StringUtils.hasText(name)) {
            resp.setCode("400");
            resp.setMessage("姓名不能为空");
        } else if (idCard == null || !IdcardUtil.isValidCard(idCard.trim())) {
            resp.setCode("400");
            resp.setMessage("身份证号码不正确");
        } else {
            resp.setCode("200");
            resp.setMessage("认证通过");
        }
        return resp;
    }
}
