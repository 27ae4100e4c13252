/*
 * Wraps the menu API of the injected service for one account. Each public method first switches
 * the service to the appId of the first configured account. It then makes one menu call and passes
 * that call's result or WxErrorException through unchanged.
 */
package com.quavirel.web.wx.manager;

import com.quavirel.web.wx.config.WxMpProperties;

import java.util.List;

import me.chanjar.weixin.common.bean.menu.WxMenu;
import me.chanjar.weixin.common.error.WxErrorException;
import me.chanjar.weixin.mp.api.WxMpService;
import me.chanjar.weixin.mp.bean.menu.WxMpGetSelfMenuInfoResult;
import me.chanjar.weixin.mp.bean.menu.WxMpMenu;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WxMenuManager {
  @Autowired
  private WxMpService wxService;
    @Autowired
    private WxMpProperties wxMpProperties;

    public String createMenu(WxMenu menu) throws WxErrorException {
        return this.wxService.switchoverTo(getAppId()).getMenuService().menuCreate(menu);
    }

    /**
     * Always takes the first entry of the configured list, so with several accounts only that one
     * is managed; an empty list makes get(0) throw IndexOutOfBoundsException before any remote
     * call.
     */
    private String getAppId() {
        List<WxMpProperties.MpConfig> configs = wxMpProperties.getConfigs();
        String appId = configs.get(0).getAppId();
        return appId;
    }

  public String createMenuByJson(String json) throws WxErrorException {
    // Same as createMenu, except the menu definition arrives as raw JSON text instead of a built
    // object.
    return this.wxService.switchoverTo(getAppId()).getMenuService().menuCreate(json);
  }

  public void deleteMenu() throws WxErrorException {
    this.wxService.switchoverTo(getAppId()).getMenuService().menuDelete();
  }

  public void deleteMenuByMenuId(String menuId) throws WxErrorException {
    this.wxService.switchoverTo(getAppId()).getMenuService().menuDelete(menuId);
  }

  public WxMpMenu getMenu() throws WxErrorException {
    return this.wxService.switchoverTo(getAppId()).getMenuService().menuGet();
  }

  /**
   * Asks which menu the given user would be shown, so personalised menus can be checked for one
   * user.
   */
  public WxMenu getMenuByUserId(String userId) throws WxErrorException {
    return this.wxService.switchoverTo(getAppId()).getMenuService().menuTryMatch(userId);
  }

    /**
     * 获取自定义菜单配置接口
     */
    public WxMpGetSelfMenuInfoResult getSelfMenuInfo() throws WxErrorException {
        return this.wxService.switchoverTo(getAppId()).getMenuService().getSelfMenuInfo();
    }
}
