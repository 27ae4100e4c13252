/*
 * Carries everything one call to MailSenderService.send needs, built with Lombok's builder.
 */
package com.quavirel.mail.request;

import com.quavirel.mail.attachment.FileAttachment;

import java.io.Serializable;
import java.util.List;

import lombok.Builder;
import lombok.Data;

/**
 * 邮件发送请求
 */
@Data
@Builder
public class MailSenderRequest implements Serializable {

    /**
     * 是否营销邮件（否：通知邮件）
     */
    private boolean isMarket;

    /**
     * 正文是否 HTML
     */
    private boolean isHtml;

    private String subject;

    private String text;

    /**
     * Must not be null: send converts it to an array without checking.
     */
    private List<String> to;

    /**
     * Optional; send skips a null or empty list.
     */
    private List<String> cc;

    private List<FileAttachment> attachmentList;
}
