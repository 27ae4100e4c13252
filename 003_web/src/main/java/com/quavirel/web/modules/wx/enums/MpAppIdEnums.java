/*
 * Named app ids with descriptions; WxTemplateManager uses the MP_APPID appid as the key that picks
 * its WxMpService.
 */
package com.quavirel.web.modules.wx.enums;

public enum MpAppIdEnums {
    WEB_SIT_APPID("YOUR_WEB_APP_ID", "官网扫码登录网站应用appid"),
    MP_APPID("YOUR_MP_APP_ID", "公众号appid"),
    ;

    private final String appid;

    private final String desc;

    MpAppIdEnums(String appid, String desc) {
        this.appid = appid;
        this.desc = desc;
    }

    public String getAppid() {
        return appid;
    }

    public String getDesc() {
        return desc;
    }
}
