/*
 * Binds permissions to roles and reads those bindings back through WebAdminRoleAuthService. The
 * bind endpoint turns a role id and a list of permission ids into link entities and leaves
 * persistence to the service. It is also tagged with @CommonController and a description.
 */
package com.quavirel.basic.controller;

import com.quavirel.basic.entity.WebAdminRoleAuth;
import com.quavirel.basic.service.WebAdminRoleAuthService;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.utils.EntityDateUtil;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.logger.annotation.CommonController;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 关联关系表 控制类
 * </p>
 *
 */
@RestController
@Api(tags = "关联关系表 API")
public class WebAdminRoleAuthController extends BaseController {

  @Resource
  private WebAdminRoleAuthService webAdminRoleAuthService;

  @PostMapping
  @CommonController(description = "角色绑定权限")
  @ApiOperation(value = "角色绑定权限", httpMethod = "POST", notes = "角色绑定权限")
  public Result roleAuthBind(@PathVariable("roleId") Integer roleId, @RequestBody List<Integer> auths) {
    // One link entity is built per element of auths, in list order, so duplicate ids yield
    // duplicate entities and an empty list yields an empty one.
    List<WebAdminRoleAuth> list = new ArrayList<>();
    auths.forEach((v) -> {
      WebAdminRoleAuth roleAuth = new WebAdminRoleAuth();
      roleAuth.setAuthId(v);
      roleAuth.setRoleId(roleId);
      EntityDateUtil.supplementInsert(roleAuth);
      list.add(roleAuth);
    });
    // The role id is passed alongside the list, so the service receives it even when the list is
    // empty.
    return R.ok(webAdminRoleAuthService.roleAuthBind(roleId, list));
  }

  @GetMapping
  @ApiOperation(value = "根据角色id返回权限id集合", httpMethod = "GET", notes = "根据角色id返回权限id集合")
  public Result findAuthIdsByRoleId(@PathVariable("roleId") Integer roleId) {
    List<Integer> authIds = webAdminRoleAuthService.findAuthIdByRoleId(roleId);
    return R.ok(authIds);
  }

}
