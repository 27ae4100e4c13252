/*
 * Sends exhibition emails by two routes. Chinese visitor registrations and booth reservations are
 * passed to a remote Dubbo email service as an EmailDTO, with a recipient list and either a
 * server-side template path plus placeholder values or literal text. English registrations are
 * rendered locally from a Thymeleaf template and sent over SMTP through JavaMailSender from the
 * configured sender address. Each registration email carries a QR code built from the visitor's
 * card number.
 */
package com.quavirel.web.email.manager;

import com.alibaba.dubbo.config.annotation.Reference;
import com.google.common.collect.Maps;
import com.quavirel.web.exhibitor.entity.WebBoothReserve;
import com.quavirel.web.utils.QrcodeUtil;
import com.quavirel.web.visit.entity.VisitRegistInfo;
import com.quavirel.web.visit.entity.VisitRegistInfoEn;
import com.melritra.publicservice.export.LDCXEmailServiceExport;
import com.melritra.publicservice.pojo.ldcx.EmailDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.mail.internet.MimeMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.MimeMessageHelper;
import org.springframework.stereotype.Component;
import org.thymeleaf.TemplateEngine;
import org.thymeleaf.context.Context;

@Component
public class EmailManager {

    private static final Logger log = LoggerFactory.getLogger(EmailManager.class);

    /**
     * Remote notification service used by sendVisitEmail and sendBoothReserveEmail. Its failures
     * are not caught here, so they reach the caller.
     */
    @Reference
    private LDCXEmailServiceExport ldcxEmailServiceExport;

    @Resource
    private JavaMailSender mailSender;

    /**
     * Sender address used as the From header in sendEmail. The Dubbo route does not use it.
     */
    @Value("${spring.mail.username}")
    private String username;

    @Resource
    private TemplateEngine templateEngine;

    public void sendVisitRegisterEmail(VisitRegistInfo info){
        sendVisitEmail(info.getName(),info.getCardNo(),info.getEmail());
    }

    public void sendVisitRegisterEmailEn(VisitRegistInfoEn info) {
        // The subject is the year put into a fixed pattern, giving "ITES 2023 Registration
        // Confirmation".
        sendEmail(info.getEmail(), String.format("ITES %s Registration Confirmation", "2023"), getEnglishRegisterEmailContent(info));
    }

    /**
     * 发送邮件
     *
     * @param email 邮箱地址
     * @param subject 邮件标题
     * @param content 邮件内容
     */
    private void sendEmail(String email, String subject, String content) {
        MimeMessage mimeMessage = mailSender.createMimeMessage();
        try {
            // The true flag turns on multipart mode, so the message can hold mixed parts.
            MimeMessageHelper helper = new MimeMessageHelper(mimeMessage, true);
            helper.setFrom(username);
            helper.setTo(email);
            helper.setSubject(subject);
            // The second argument marks the body as HTML, so the rendered template shows as markup
            // and not as raw text.
            helper.setText(content, true);
            mailSender.send(mimeMessage);
        } catch (Exception e) {
            // The exception is logged and swallowed, so a failed SMTP send is not reported to the
            // caller of sendVisitRegisterEmailEn.
            log.error("邮件发送失败：{}", e.getMessage());
            e.printStackTrace();
        }
    }

    private String getEnglishRegisterEmailContent(VisitRegistInfoEn visitRegisterInfoEn) {
        Context context = new Context();
        context.setVariable("firstName", visitRegisterInfoEn.getFirstName());
        context.setVariable("lastName", visitRegisterInfoEn.getLastName());
        context.setVariable("cardNo", visitRegisterInfoEn.getCardNo());
        // The QR image encodes the card number at 300 by 300 with the "en" language argument. The
        // template reads it as the qrCode variable.
        context.setVariable("qrCode", QrcodeUtil.createQRCode(visitRegisterInfoEn.getCardNo(), 300, 300, "en"));
        return templateEngine.process("visit_regist", context);
    }

    private void sendVisitEmail(String name,String cardNo, String email) {
        // The keys are literal tokens that the remote service replaces in the stored template, so
        // they must match that template's placeholders exactly.
        Map<String, String> replaces = Maps.newHashMap();
        replaces.put("{$preRegist_name}", name);
        replaces.put("{$preRegist_cardNo}", cardNo);
        String language = "cn";
        replaces.put("{$preRegist_imageUrl}", QrcodeUtil.createQRCode(cardNo, 200, 200, language));
        EmailDTO emailDto = new EmailDTO();
        emailDto.setEmailName("2023 ITES深圳工业展预登记确认函");
        // Type "2" is paired with a content value that is a template path. The booth method uses
        // type "1" with a literal text body.
        emailDto.setEmailType("2");
        emailDto.setContent("web-admin/mediaResource/预登记确认2023.html");
        emailDto.setSubject("2023 ITES深圳工业展预登记确认函");
        emailDto.setReplaces(replaces);
        List<String> list = new ArrayList<>();
        list.add(email);
        emailDto.setContackList(list);
        ldcxEmailServiceExport.sendNotifyEmail(emailDto);
    }

    public void sendBoothReserveEmail(String email, WebBoothReserve webBoothReserve) {
        EmailDTO emailDto = new EmailDTO();
        emailDto.setEmailName("2023 ITES深圳工业展-展位预订");
        emailDto.setEmailType("1");
        // Plain text is built with newlines. A null field shows as the word "null", for example
        // "公司名：null".
        String content = "";
        content += "展位预订提醒：\n";
        content += "\n展会名：" + webBoothReserve.getExhibitType();
        content += "\n公司名：" + webBoothReserve.getCompany();
        content += "\n姓名：" + webBoothReserve.getContact();
        content += "\n联系电话：" + webBoothReserve.getMobile();
        content += "\n来源：" + webBoothReserve.getSource();
        emailDto.setContent(content);
        emailDto.setSubject("2023 ITES深圳工业展-展位预订");
        List<String> contackList = new ArrayList<>();
        contackList.add(email);
        emailDto.setContackList(contackList);
        ldcxEmailServiceExport.sendNotifyEmail(emailDto);
    }

}
