package com.quavirel.common.utils;

import cn.hutool.core.img.ImgUtil;
import cn.hutool.extra.qrcode.QrCodeUtil;
import cn.hutool.extra.qrcode.QrConfig;

/**
 * 二维码：返回 png 图片的 data URI（data:image/png;base64,...），可直接作为 img 的 src；lang（cn/en）不改变图片
 */
public class QrcodeUtil {

    public static String createQRCode(String content, int width, int height, String lang) {
        return QrCodeUtil.generateAsBase64(content, new QrConfig(width, height), ImgUtil.IMAGE_TYPE_PNG);
    }
}
