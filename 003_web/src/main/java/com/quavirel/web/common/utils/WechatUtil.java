/*
 * Uploads temporary media to WeChat: downloads the file bytes from a URL, posts them as a
 * multipart form field named media to the upload endpoint on the host from wx.host, and parses the
 * reply as JSON.
 */
package com.quavirel.web.common.utils;

import cn.hutool.extra.spring.SpringUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpUtil;

import net.sf.json.JSONObject;

/**
 * 微信接口工具
 */
public class WechatUtil {

    /**
     * Filled in order with host, access token and media type.
     */
    private static final String UPLOAD_MEDIA_URL = "%s/cgi-bin/media/upload?access_token=%s&type=%s";

    /**
     * 上传临时素材：先下载 url 指向的文件，再上传到微信（接口地址 wx.host），返回微信的应答（含 media_id）
     */
    public static JSONObject uploadMeida(String accessToken, String type, String url) {
        byte[] media = HttpUtil.downloadBytes(url);
        // The text after the last slash becomes the upload file name, so .../img/a.jpg gives
        // a.jpg.
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        String body = HttpRequest.post(String.format(UPLOAD_MEDIA_URL, SpringUtil.getProperty("wx.host"), accessToken, type))
                .form("media", media, fileName)
                .execute()
                .body();
        return JSONObject.fromObject(body);
    }
}
