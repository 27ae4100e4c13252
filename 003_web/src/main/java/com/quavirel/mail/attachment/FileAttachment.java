/*
 * Pairs the name an attachment is shown under with the file on disk; MailSenderService attaches
 * each file under that name.
 */
package com.quavirel.mail.attachment;

import java.io.File;
import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 邮件附件：附件名及文件
 */
@Data
@AllArgsConstructor
public class FileAttachment implements Serializable {

    private String name;

    private File file;
}
