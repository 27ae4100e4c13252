package com.quavirel.web.common.utils;

import cn.hutool.core.img.ImgUtil;
import cn.hutool.extra.qrcode.QrCodeUtil;
import cn.hutool.extra.qrcode.QrConfig;

/**
 * 二维码：返回 png 图片的 data URI（data:image/png;base64,...），可直接作为 img 的 src
 */
public class QrcodeUtil {

    public static String createQrCode(String content, int width, int height) {
        return QrCodeUtil.generateAsBase64(content, new QrConfig(width, height), ImgUtil.IMAGE_TYPE_PNG);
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
