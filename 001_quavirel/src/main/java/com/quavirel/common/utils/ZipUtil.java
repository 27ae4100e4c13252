/*
 * Unpacks a ZIP stream into memory. Entry names are decoded as GBK, and each entry's bytes are
 * copied into a byte array and wrapped in a new ByteArrayInputStream. Only entries with content
 * are kept, in archive order.
 */
package com.quavirel.common.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipInputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description 解压文件
 */
public class ZipUtil {

    /*
     * 控制台日志输出
     */
    private static final Logger log = LoggerFactory.getLogger(ZipUtil.class);

    /**
     * 读取ZIP条目名使用的编码
     */
    private static final String CHINESE_CHARSET = "GBK";

    /**
     * 文件读取缓冲区大小
     */
    private static final int CACHE_SIZE = 2048;

    /**
     * 将ZIP输入流中的各个非空文件读取为内存中的输入流
     *
     * @param inputStream InputStream
     * @return 文件读取流集合
     */
    public static List<InputStream> unzipWithStream(InputStream inputStream) {
        List<InputStream> list = new ArrayList<>();
        // Closing this ZipInputStream at the end of the try also closes the caller's inputStream.
        try (ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(inputStream), Charset.forName(CHINESE_CHARSET))) {
            while ((zipInputStream.getNextEntry()) != null) {
                int readSize = 0;
                byte[] buffer = new byte[CACHE_SIZE];
                try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
                    int size;
                    try (BufferedOutputStream bos = new BufferedOutputStream(byteArrayOutputStream, buffer.length)) {
                        // read returns -1 at the end of the current entry, not of the archive, so
                        // this loop copies exactly one entry.
                        while ((size = zipInputStream.read(buffer, 0, buffer.length)) != -1) {
                            bos.write(buffer, 0, size);
                            readSize += size;
                        }
                        bos.flush();
                        // Directories and empty files read 0 bytes and are dropped, so list
                        // positions need not match entry positions, and entry names are not kept.
                        if (readSize > 0) {
                            InputStream bis = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                            list.add(bis);
                        }
                    }
                }
            }
        } catch (IOException e) {
            // Any read error is logged and rethrown unchecked, so callers get either every
            // non-empty entry or an exception.
            log.error(e.getMessage(), e);
            throw new UncheckedIOException(e);
        }
        return list;
    }

}
