/*
 * Renders text as a PNG QR code, uploads it through the Spring OssService bean and returns
 * whatever uploadObject returns. The two other entry points delegate to createQrCode and ignore
 * their extra arguments.
 */
package com.quavirel.web.common.utils;

import cn.hutool.core.img.ImgUtil;
import cn.hutool.crypto.SecureUtil;
import cn.hutool.extra.qrcode.QrCodeUtil;
import cn.hutool.extra.qrcode.QrConfig;
import cn.hutool.extra.spring.SpringUtil;

import java.io.ByteArrayInputStream;

import org.example.common.oss.OssService;

/**
 * 二维码：生成 png 图片并存入对象存储，返回图片地址
 */
public class QrcodeUtil {

    public static String createQrCode(String content, int width, int height) {
        byte[] png = QrCodeUtil.generatePng(content, new QrConfig(width, height));
        // The key is an MD5 of content and size, so content "abc" at 300x300 hashes "abc-300x300"
        // and repeat calls reuse the same qrcode/….png path.
        String path = "qrcode/" + SecureUtil.md5(content + "-" + width + "x" + height) + "." + ImgUtil.IMAGE_TYPE_PNG;
        return SpringUtil.getBean(OssService.class).uploadObject(new ByteArrayInputStream(png), path);
    }

    /**
     * lang（cn/en）不改变图片
     */
    public static String createQRCode(String content, int width, int height, String lang) {
        return createQrCode(content, width, height);
    }

    /**
     * 支付二维码：内容为微信支付的 code_url；订单号与 lang 不改变图片
     */
    public static String createPayQRCode(String codeUrl, String outTradeNo, int width, int height, String lang) {
        return createQrCode(codeUrl, width, height);
    }
}
