/*
 * Builds one MIME message per request and sends it through the injected JavaMailSender, always
 * from the configured username. Recipients, subject, body and attachments come from the request.
 */
package com.quavirel.mail.sender;

import com.quavirel.mail.attachment.FileAttachment;
import com.quavirel.mail.request.MailSenderRequest;

import java.nio.charset.StandardCharsets;

import javax.annotation.Resource;
import javax.mail.MessagingException;
import javax.mail.internet.MimeMessage;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.mail.MailSendException;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.MimeMessageHelper;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * 邮件发送：经 spring.mail 配置的 SMTP 服务器发出，发件人为 spring.mail.username
 * （营销邮件与通知邮件同一通道）
 */
@Component
public class MailSenderService {

    @Resource
    private JavaMailSender javaMailSender;

    @Value("${spring.mail.username}")
    private String from;

    public void send(MailSenderRequest request) {
        try {
            MimeMessage message = javaMailSender.createMimeMessage();
            // Multipart only when there are attachments; MimeMessageHelper refuses addAttachment
            // on a non-multipart message. UTF-8 covers the Chinese subject and body.
            MimeMessageHelper helper = new MimeMessageHelper(message,
                    !CollectionUtils.isEmpty(request.getAttachmentList()), StandardCharsets.UTF_8.name());
            helper.setFrom(from);
            helper.setTo(request.getTo().toArray(new String[0]));
            if (!CollectionUtils.isEmpty(request.getCc())) {
                helper.setCc(request.getCc().toArray(new String[0]));
            }
            helper.setSubject(request.getSubject());
            // The request's isHtml flag decides whether the body goes out as HTML or plain text.
            helper.setText(request.getText(), request.isHtml());
            if (!CollectionUtils.isEmpty(request.getAttachmentList())) {
                for (FileAttachment attachment : request.getAttachmentList()) {
                    // The attachment's name is used as the file name the recipient sees, not the
                    // file's own name on disk.
                    helper.addAttachment(attachment.getName(), attachment.getFile());
                }
            }
            javaMailSender.send(message);
        } catch (MessagingException e) {
            throw new MailSendException("邮件发送失败：" + request.getSubject(), e);
        }
    }
}
