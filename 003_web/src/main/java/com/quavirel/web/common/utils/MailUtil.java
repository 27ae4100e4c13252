/*
 * Sends a plain-text mail through SMTP, logging in with credentials carried by each message. A
 * caller fills a Mail obtained from buildEmail and passes it to send. send copies host, port,
 * protocol and JavaMail properties from the Spring-managed JavaMailSenderImpl into a fresh sender,
 * then logs in with the Mail's own username and password.
 */
package com.quavirel.web.common.utils;

import cn.hutool.extra.spring.SpringUtil;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import javax.mail.MessagingException;
import javax.mail.internet.InternetAddress;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;
import org.springframework.mail.javamail.JavaMailSenderImpl;
import org.springframework.mail.javamail.MimeMessageHelper;

/**
 * 邮件发送：经 spring.mail 配置的 SMTP 服务器，以邮件中的账号登录
 */
public class MailUtil {

    @Data
    public static class Mail {
        private String username;
        private String password;
        private String from;
        private String fromName;
        private String to;
        /**
         * Comma-separated Cc addresses; blank means no Cc.
         */
        private String ccMail;
        private String subject;
        private String content;
    }

    public static Mail buildEmail() {
        return new Mail();
    }

    public static void send(Mail mail) throws MessagingException, UnsupportedEncodingException {
        JavaMailSenderImpl configured = SpringUtil.getBean(JavaMailSenderImpl.class);
        // A new sender is built on each call, so setting the username and password here leaves the
        // configured bean's credentials unchanged.
        JavaMailSenderImpl sender = new JavaMailSenderImpl();
        sender.setHost(configured.getHost());
        sender.setPort(configured.getPort());
        sender.setProtocol(configured.getProtocol());
        sender.setJavaMailProperties(configured.getJavaMailProperties());
        sender.setUsername(mail.getUsername());
        sender.setPassword(mail.getPassword());

        // UTF-8 lets non-ASCII subjects, sender names and bodies encode correctly; the message is
        // not multipart.
        MimeMessageHelper helper = new MimeMessageHelper(sender.createMimeMessage(), StandardCharsets.UTF_8.name());
        helper.setFrom(mail.getFrom(), mail.getFromName());
        helper.setTo(mail.getTo());
        if (StringUtils.isNotBlank(mail.getCcMail())) {
            helper.setCc(InternetAddress.parse(mail.getCcMail()));
        }
        helper.setSubject(mail.getSubject());
        helper.setText(mail.getContent());
        sender.send(helper.getMimeMessage());
    }
}
