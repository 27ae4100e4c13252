/*
 * Runs the wkhtmltopdf program found on the PATH to turn an HTML file into a PDF, blocking until
 * it ends.
 */
package com.quavirel.web.common.utils;

import java.io.IOException;

/**
 * html转pdf：调用本机的 wkhtmltopdf
 */
public class CustomWKHtmlToPdfUtil {

    public static void htmlToPdf(String htmlPath, String pdfPath) throws IOException, InterruptedException {
        // Standard error is merged into output and both are discarded, so the child cannot stall
        // on an unread pipe.
        Process process = new ProcessBuilder("wkhtmltopdf", "--encoding", "utf-8", htmlPath, pdfPath)
                .redirectErrorStream(true)
                .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                .start();
        int exitCode = process.waitFor();
        // Any non-zero exit becomes an IOException naming the exit code.
        if (exitCode != 0) {
            throw new IOException("wkhtmltopdf exit code " + exitCode);
        }
    }
}
