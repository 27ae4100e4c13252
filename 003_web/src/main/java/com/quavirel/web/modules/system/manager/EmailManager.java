/*
 * Builds and sends visitor registration emails, a booth-reservation notice and general mail
 * through the mail sender service. Every request it builds is marked non-market. Registration
 * emails are rendered from Thymeleaf templates whose context holds the visitor's name and a QR
 * code made from the card number. The English registration mail is sent as a task on the registry
 * thread pool, so its caller does not wait for it. The other senders run on the caller's thread.
 * General mail may carry CC addresses and one optional file attachment, while the booth notice is
 * plain text assembled by hand.
 */
package com.quavirel.web.modules.system.manager;

import com.quavirel.mail.attachment.FileAttachment;
import com.quavirel.mail.request.MailSenderRequest;
import com.quavirel.mail.sender.MailSenderService;
import com.quavirel.web.common.constant.EmailConstant;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.common.utils.QrcodeUtil;
import com.quavirel.web.modules.exhibitor.entity.WebBoothReserve;
import com.quavirel.web.modules.visit.entity.VisitRegistInfo;
import com.quavirel.web.modules.visit.entity.VisitRegistInfoEn;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ThreadPoolExecutor;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.thymeleaf.TemplateEngine;
import org.thymeleaf.context.Context;

/**
 * 提供邮件的相关操作
 *
 */
@Component
public class EmailManager {

    private static final Logger log = LoggerFactory.getLogger(EmailManager.class);

    @Resource
    private TemplateEngine templateEngine;

    @Resource
    private MailSenderService mailSenderService;

    /**
     * Runs the English registration mail away from the request thread; failures there are only
     * logged.
     */
    @Resource
    private ThreadPoolExecutor registryThreadPool;

    /**
     * 预登记认证邮件发送
     */
    public void sendVisitRegisterEmail(VisitRegistInfo info) {
        // This path is synchronous, so any exception thrown while rendering the template or
        // sending reaches the caller, unlike the English path.
        MailSenderRequest request = MailSenderRequest.builder()
                .isMarket(false)
                .isHtml(true)
                .subject(EmailConstant.PRE_REGISTER_EMAIL_SUBJECT)
                .text(getVisitEmailContent(info.getName(), info.getCardNo()))
                .to(Collections.singletonList(info.getEmail()))
                .build();
        mailSenderService.send(request);
    }

    /**
     * 邮件认证
     */
    public void sendVisitRegisterEmailEn(VisitRegistInfoEn info) {
        //异步处理
        CompletableFuture.runAsync(() -> {
            // The content is rendered inside the task, so QR generation and template processing
            // also run on the pool thread.
            MailSenderRequest request = MailSenderRequest.builder()
                    .isMarket(false)
                    .isHtml(true)
                    .subject(EmailConstant.ENGLISH_PRE_REGISTER_EMAIL_SUBJECT)
                    .text(getEnglishRegisterEmailContent(info))
                    .to(Collections.singletonList(info.getEmail()))
                    .build();
            mailSenderService.send(request);
        }, registryThreadPool).exceptionally(e -> {
            log.error("英文预登记邮件发送失败，cardNo：{}", info.getCardNo(), e);
            return null;
        });

    }

    /**
     * 发送一封邮件
     */
    public void sendEmail(List<String> emails, String subject, String content, File attach, List<String> cc) {
        // The recipient and CC lists are passed through as given, with every recipient sharing one
        // HTML message.
        MailSenderRequest request = MailSenderRequest.builder()
                .isMarket(false)
                .isHtml(true)
                .subject(subject)
                .text(content)
                .to(emails).cc(cc)
                .build();
        // An attachment is added only when a file is supplied, and it is sent under the file's own
        // name.
        if (Objects.nonNull(attach)) {
            request.setAttachmentList(Collections.singletonList(new FileAttachment(attach.getName(), attach)));
        }
        mailSenderService.send(request);
    }


    /**
     * 获取英文邮件内容
     */
    private String getEnglishRegisterEmailContent(final VisitRegistInfoEn visitRegisterInfoEn) {
        // Fills the visit_regist template with the first name, last name and card number, plus the
        // configured year.
        Context context = new Context();
        context.setVariable("firstName", visitRegisterInfoEn.getFirstName());
        context.setVariable("lastName", visitRegisterInfoEn.getLastName());
        context.setVariable("cardNo", visitRegisterInfoEn.getCardNo());
        // The English QR code is 300 by 300 and is built from the card number with the en
        // argument.
        context.setVariable("qrCode", QrcodeUtil.createQRCode(visitRegisterInfoEn.getCardNo(), 300, 300, "en"));
        context.setVariable("year", WebConstant.YEAR);
        return templateEngine.process("visit_regist", context);
    }

    private String getVisitEmailContent(String name, String cardNo) {
        Context context = new Context();
        context.setVariable("name", name);
        // The QR code for this email comes from a different QrcodeUtil method than the English
        // one, and it is logged before it is placed in the template as qrCodeUrl.
        String qrCode = QrcodeUtil.createQrCode(cardNo, 300, 300);
        log.info("预登记二维码：{}", qrCode);
        context.setVariable("qrCodeUrl", qrCode);
        return templateEngine.process("预登记确认", context);
    }

    /**
     * 发送展位预订提醒邮件
     */
    public void sendBoothReserveEmail(String email, WebBoothReserve webBoothReserve) {
        // The body is plain text separated by newlines, which is why the request below sets isHtml
        // to false. A null field appears as the text null through string concatenation.
        String content = "";
        content += "展位预订提醒：\n";
        content += "\n展会名：" + webBoothReserve.getExhibitType();
        content += "\n公司名：" + webBoothReserve.getCompany();
        content += "\n姓名：" + webBoothReserve.getContact();
        content += "\n联系电话：" + webBoothReserve.getMobile();
        content += "\n来源：" + webBoothReserve.getSource();
        MailSenderRequest request = MailSenderRequest.builder()
                .isMarket(false)
                .isHtml(false)
                .subject(EmailConstant.BOOTH_RESERVE_EMAIL_SUBJECT)
                .text(content)
                .to(Collections.singletonList(email))
                .build();
        mailSenderService.send(request);
    }

}
