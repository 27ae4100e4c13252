/*
 * Admin endpoints that pass WeChat official-account menu operations to WxMenuManager and wrap the
 * outcome in a Result. The injected manager is the only state. Most handlers catch
 * WxErrorException, print its stack trace and return R.failure(). getMenuByUserId and
 * getSelfMenuInfo declare the exception instead, so it propagates to the caller's exception
 * handling.
 */
package com.quavirel.web.wx.controller;

import com.quavirel.common.controller.BaseController;
import com.quavirel.web.wx.manager.WxMenuManager;
import com.welterix.web.authentication.annotation.ExculdeSecurity;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import me.chanjar.weixin.common.bean.menu.WxMenu;
import me.chanjar.weixin.common.bean.menu.WxMenuButton;
import me.chanjar.weixin.common.error.WxErrorException;
import me.chanjar.weixin.mp.bean.menu.WxMpGetSelfMenuInfoResult;
import me.chanjar.weixin.mp.bean.menu.WxMpMenu;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 微信菜单管理
 */
@RestController
@Api(tags = "微信菜单管理 API")
public class WebAdminWxMenuController extends BaseController {

    /**
     * The single collaborator; every handler calls exactly one of its methods.
     */
    @Resource
    private WxMenuManager wxMenuManager;

    /**
     * 根据菜单对象创建菜单
     *
     * @param menu
     */
    @PostMapping
    @ApiOperation(value = "创建菜单", httpMethod = "POST")
    public Result createMenu(@RequestBody WxMenu menu) {
        // Whatever createMenu returns becomes the ok payload. An error from WeChat falls through
        // to the failure result below.
        try {
            return R.ok(wxMenuManager.createMenu(menu));
        } catch (WxErrorException e) {
            e.printStackTrace();
        }
        return R.failure();
    }

    /**
     * 根据Json创建菜单
     *
     * @param json
     */
    @PostMapping
    @ApiOperation(value = "创建菜单", httpMethod = "POST")
    public Result createByJson(@RequestBody String json) {
        try {
            // The raw request body string is passed to the manager unchanged as the menu JSON.
            return R.ok(wxMenuManager.createMenuByJson(json));
        } catch (WxErrorException e) {
            e.printStackTrace();
        }
        return R.failure();
    }

    /**
     * 删除菜单
     */
    @PostMapping
    @ApiOperation(value = "删除", httpMethod = "POST")
    public Result delete() {
        try {
            // deleteMenu's outcome carries no payload; reaching the next line means the call did
            // not throw.
            wxMenuManager.deleteMenu();
            return R.ok();
        } catch (WxErrorException e) {
            e.printStackTrace();
        }
        return R.failure();
    }

    /**
     * 根据menuId删除菜单
     *
     * @param menuId
     * @return
     */
    @GetMapping
    @ApiOperation(value = "根据menuId删除菜单", httpMethod = "POST")
    public Result deleteByMenuId(@PathVariable("menuId") String menuId) {
        try {
            // The menuId path variable is forwarded unchanged; success returns an empty ok.
            wxMenuManager.deleteMenuByMenuId(menuId);
            return R.ok();
        } catch (WxErrorException e) {
            e.printStackTrace();
        }
        return R.failure();
    }

    /**
     * 获取所有菜单
     *
     * @return
     */
    @GetMapping
    @ApiOperation(value = "获取菜单", httpMethod = "GET")
    public Result findMenu() {
        try {
            WxMpMenu wxMenu = wxMenuManager.getMenu();
            // A null menu is reported as failure here, which prevents getMenu() on the next line
            // from being called on null.
            if (wxMenu == null) {
                return R.failure();
            }
            // Returns only the button list, not the whole menu wrapper.
            List<WxMenuButton> vos = wxMenu.getMenu().getButtons();
            return R.ok(vos);
        } catch (WxErrorException e) {
            e.printStackTrace();
        }
        return R.failure();
    }

    /**
     * 根据userid获取菜单
     *
     * @return
     */
    @GetMapping
    @ApiOperation(value = "根据userId获取菜单", httpMethod = "GET")
    public Result getMenuByUserId(@PathVariable("userId") String userId) throws WxErrorException {
        // The exception is not caught here; the menu for the given user id is returned as is.
        WxMenu wxMenu = wxMenuManager.getMenuByUserId(userId);
        return R.ok(wxMenu);
    }

    /**
     * 获取自定义菜单配置接口
     * <p>
     * 本接口将会提供公众号当前使用的自定义菜单的配置
     *
     * @return
     * @throws WxErrorException
     */
    @GetMapping
    @ExculdeSecurity
    @ApiOperation(value = "获取自定义菜单配置接口", httpMethod = "GET")
    public Result<WxMpGetSelfMenuInfoResult> getSelfMenuInfo() throws WxErrorException {
        // The manager's result is returned unchanged as the ok payload.
        WxMpGetSelfMenuInfoResult result = wxMenuManager.getSelfMenuInfo();
        return R.ok(result);
    }
}
