/*
 * Converts an HTML string into a PDF and returns the PDF path. It writes the HTML as UTF-8 to
 * files/<fileName>.html under the working directory and passes that path and files/<fileName>.pdf
 * to CustomWKHtmlToPdfUtil. The HTML file is deleted whatever the outcome, and the PDF is left for
 * the caller.
 */
package com.quavirel.web.common.utils;

import cn.hutool.core.io.FileUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description html转pdf：pdfUtil  转换后pdf文件名称为xxx.pdf
 */
public class HtmlToPdfUtil {

    private static final Logger log = LoggerFactory.getLogger(HtmlToPdfUtil.class);

    /**
     * @param content
     * @param fileName
     * @return pdf所在路径
     * @Description 多线程下载时，每个线程的文件名称要不同
     */
    public static String htmlTransferToPdf(String content, String fileName) {

        // Both paths come from fileName alone, so concurrent calls must pass distinct names or
        // they overwrite each other's files.
        String htmlFilePath = System.getProperty("user.dir") + File.separator + "files" + File.separator + fileName + ".html";

        try {
            FileUtil.writeBytes(content.getBytes(StandardCharsets.UTF_8), new File(htmlFilePath));
            /**
             * Unix 操作系统：/
             *  Windows 操作系统：\
             */
            String pdfPath = System.getProperty("user.dir") + File.separator + "files" + File.separator + fileName + ".pdf";
            CustomWKHtmlToPdfUtil.htmlToPdf(htmlFilePath, pdfPath);
            return pdfPath;
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw new RuntimeException("生成pdf失败");
        } finally {
            // This runs after the return value is fixed or after the exception is raised, so the
            // temporary HTML file is removed in both cases.
            FileUtil.del(htmlFilePath);
        }
    }
}
