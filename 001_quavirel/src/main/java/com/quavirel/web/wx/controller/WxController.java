/*
 * Generates a mini-program code image for the app chosen by appid, uploads it to object storage
 * and returns the stored URL. The WeChat service is looked up per request from an injected map.
 * The image goes through a local file, which is read into the upload and then deleted.
 */
package com.quavirel.web.wx.controller;

import cn.binarywang.wx.miniapp.api.WxMaQrcodeService;
import cn.binarywang.wx.miniapp.api.WxMaService;
import cn.binarywang.wx.miniapp.bean.WxMaCodeLineColor;

import com.quavirel.web.wx.dto.WxQrCodeDTO;
import com.welterix.web.authentication.annotation.ExculdeSecurity;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Resource;

import org.example.common.oss.OssService;
import org.springframework.util.CollectionUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/wx")
public class WxController {

    /**
     * Spring fills a Map<String, WxMaService> with the matching beans keyed by bean name, so the
     * lookup below works only when bean names equal appids.
     */
    @Resource
    private Map<String, WxMaService> wxMaServiceMap;
    @Resource
    private OssService ossService;

	@PostMapping(value = "/getMiniQrCode")
	@ExculdeSecurity
	public Result<String> getMiniQrCode(@RequestBody @Validated WxQrCodeDTO wxQrCodeDTO) throws Exception {
        // An unknown appid returns badParameter before any WeChat call is made.
        WxMaService wxMaService = wxMaServiceMap.get(wxQrCodeDTO.getAppid());
        if (wxMaService == null) {
            return R.badParameter();
        }
        WxMaQrcodeService qrcodeService = wxMaService.getQrcodeService();
        WxMaCodeLineColor wxMaCodeLineColor;
        Map<String, String> lineColor = wxQrCodeDTO.getLineColor();
        // The color is built from the map's "r", "g" and "b" entries, and a missing key gives a
        // null component. A null or empty map falls back to "0","0","0".
        if (!CollectionUtils.isEmpty(lineColor)) {
            wxMaCodeLineColor = new WxMaCodeLineColor(
                    lineColor.get("r"),
                    lineColor.get("g"),
                    lineColor.get("b")
            );
        } else {
            wxMaCodeLineColor = new WxMaCodeLineColor("0", "0", "0");
        }
        // The path, env version, width, auto-color and transparency options come straight from the
        // DTO; the call returns a local image file.
        File file = qrcodeService.createWxaCode(
                wxQrCodeDTO.getPath(),
                wxQrCodeDTO.getEnvVersion(),
                wxQrCodeDTO.getWidth(),
                wxQrCodeDTO.getAutoColor(),
                wxMaCodeLineColor,
                wxQrCodeDTO.getIsHyaline()
        );
        // The object key has the form web/minipro-qrcode/<millis>-<random UUID>.jpeg. The UUID
        // keeps keys apart when two requests fall in the same millisecond.
        long timeMillis = System.currentTimeMillis();
        // try-with-resources closes the stream before the finally block runs, so the file is no
        // longer held open when it is deleted.
        try (InputStream inputStream = Files.newInputStream(file.toPath())) {
            String url = ossService.uploadObject(
                    inputStream,
                    "web/minipro-qrcode/" + timeMillis + "-" + UUID.randomUUID() + ".jpeg"
            );
            return R.ok(url);
        } finally {
            // Runs whether the upload returned or threw, removing the local image in both cases.
            file.delete();
        }
	}
}
