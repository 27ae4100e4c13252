/*
 * Sends a visitor pre-registration confirmation email through a remote Dubbo email service. It
 * builds placeholder replacements from the registration (name, card number and a QR code of the
 * card number), sets a fixed template, subject and type, and addresses the registrant's single
 * email.
 */
package com.quavirel.common.email.manager;

import com.quavirel.common.email.properties.MailRegisterProperties;
import com.quavirel.common.utils.QrcodeUtil;
import com.quavirel.invite.visit.entity.VisitRegistInfo;
import com.melritra.publicservice.export.LDCXEmailServiceExport;
import com.melritra.publicservice.export.WebPowerEmailServiceExport;
import com.melritra.publicservice.pojo.ldcx.EmailDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.dubbo.config.annotation.Reference;
import org.springframework.stereotype.Component;

@Component
public class EmailManager {

    @Resource
    private MailRegisterProperties mailRegisterProperties;

    /**
     * check = false lets the application start even when no provider for this service is available
     * at startup; calls still need one.
     */
    @Reference(check = false)
    private WebPowerEmailServiceExport webPowerEmailServiceExport;

    @Reference(check = false)
    private LDCXEmailServiceExport ldcxEmailServiceExport;

    /**
     * Fixed language value passed to the QR code helper.
     */
    private String language = "cn";

    /**
     * 预登记观众确认函
     */
    public void sendVisitRegistEmail(VisitRegistInfo info) {
        Map<String, String> replaces = new HashMap<>();
        replaces.put("{$preRegist_name}", info.getName());
        replaces.put("{$preRegist_cardNo}", info.getCardNo());
        // The QR code encodes the card number at 200 by 200, and its result fills the template's
        // image placeholder.
        replaces.put("{$preRegist_imageUrl}", QrcodeUtil.createQRCode(info.getCardNo(), 200, 200, language));

        EmailDTO emailDto = new EmailDTO();
        emailDto.setEmailName("2025 ITES深圳工业展预登记确认函");
        emailDto.setEmailType("2");
        emailDto.setContent("web-admin/mediaResource/预登记确认函0929-1633658596309.html");
        emailDto.setSubject("2025 ITES深圳工业展预登记确认函");
        emailDto.setReplaces(replaces);

        List<String> contackList = new ArrayList<>();
        contackList.add(info.getEmail());
        emailDto.setContackList(contackList);


        ldcxEmailServiceExport.sendNotifyEmail(emailDto);
    }


}
