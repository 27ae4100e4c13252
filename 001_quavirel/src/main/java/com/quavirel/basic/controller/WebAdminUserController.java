/*
 * Manages admin user accounts and their login sessions under /web/admin/user. The create, update
 * and read handlers keep the user row in step with its user-role link row, hash passwords with MD5
 * and copy the department name onto the user. Login resolves the user's role and loads its auth
 * entries, then builds a menu tree and stores a session JSON in Redis keyed by login:admin:token:
 * plus a JWT. It returns that token in the Access-Token header, and logout and checkToken read the
 * same header and key. The request, response and redisManager objects used here are inherited from
 * BaseController.
 */
package com.quavirel.basic.controller;

import cn.hutool.crypto.SecureUtil;
import cn.hutool.extra.cglib.CglibUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.basic.entity.WebAdminAuth;
import com.quavirel.basic.entity.WebAdminDepartment;
import com.quavirel.basic.entity.WebAdminRole;
import com.quavirel.basic.entity.WebAdminUser;
import com.quavirel.basic.entity.WebAdminUserRole;
import com.quavirel.basic.service.WebAdminAuthService;
import com.quavirel.basic.service.WebAdminDepartmentService;
import com.quavirel.basic.service.WebAdminRoleAuthService;
import com.quavirel.basic.service.WebAdminRoleService;
import com.quavirel.basic.service.WebAdminUserRoleService;
import com.quavirel.basic.service.WebAdminUserService;
import com.quavirel.basic.vo.UserAndAuthsVO;
import com.quavirel.basic.vo.WebAdminAuthVO;
import com.quavirel.basic.vo.WebAdminUserVO;
import com.quavirel.common.constant.WebAdminConstant;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.session.MySession;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.common.utils.JwtUtil;
import com.quavirel.common.utils.MenuUtil;
import com.quavirel.common.valid.interfaces.Insert;
import com.quavirel.common.valid.interfaces.Login;
import com.quavirel.common.valid.interfaces.Update;
import com.quavirel.common.vo.BaseVO;
import com.welterix.web.authentication.annotation.ExculdeSecurity;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 后台管理用户表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping(value = "/web/admin/user")
public class WebAdminUserController extends BaseController {

    /**
     * Handles user queries, saves, the login lookup and password changes.
     */
    @Resource
    private WebAdminUserService webAdminUserService;
    /**
     * Loads auth entries and menu entries by id during login.
     */
    @Resource
    private WebAdminAuthService authService;
    /**
     * Reads and writes the link row that ties a user to a role.
     */
    @Resource
    private WebAdminUserRoleService userRoleService;
    /**
     * Maps a role id to its auth ids at login.
     */
    @Resource
    private WebAdminRoleAuthService roleAuthService;
    /**
     * Supplies role names for findById and login.
     */
    @Resource
    private WebAdminRoleService roleService;
    /**
     * Looks up the department names that insert and update copy onto the user.
     */
    @Resource
    private WebAdminDepartmentService departmentService;

	/**
	 * 用于 域账号 初始密码使用
	 */
	@Value("${domain.initPasswd}")
	private String initPasswdDomain;

    @PostMapping(value = "/findPage")
    public Result<Page<WebAdminUserVO>> findPage(@RequestBody WebAdminUser webAdminUser){
        // Paging and filters come from the request body and are handled by the service; the
        // entities are then converted to VOs.
        Page<WebAdminUser> page = webAdminUserService.findPage(webAdminUser);
        return R.ok(BaseVO.conversion(page, WebAdminUserVO.class));
    }

    @GetMapping(value = "/findList")
    public Result<List<WebAdminUserVO>> findList(){
        // A wrapper with no conditions, so every user is returned.
        LambdaQueryWrapper<WebAdminUser> queryWrapper = new LambdaQueryWrapper<>();
        List<WebAdminUser> list = webAdminUserService.list(queryWrapper);
        // CglibUtil copies each entity's matching properties into a new WebAdminUserVO.
        return R.ok(CglibUtil.copyList(list, WebAdminUserVO::new));
    }

    @GetMapping("/findById/{id}")
    public Result<WebAdminUserVO> findById(@PathVariable("id")Long id) {
        WebAdminUser webAdminUser = webAdminUserService.getById(id);
        // An unknown id gives a success result with no data, not an error.
        if (webAdminUser == null) {
            return R.ok();
        }
        WebAdminUserRole userRole = userRoleService.findByUserId(webAdminUser.getId());
        WebAdminUserVO vo = CglibUtil.copy(webAdminUser, WebAdminUserVO.class);
        // A user with no link row is returned without a role id or role name.
        if (userRole != null) {
            WebAdminRole role = roleService.getById(userRole.getRoleId());
            vo.setRoleId(role.getId());
            vo.setRoleName(role.getName());
        }
        return R.ok(vo);
    }

    @PostMapping(value = "/insert")
    public Result<?> insert(@RequestBody @Validated(Insert.class)WebAdminUser webAdminUser){
        // Usernames must be unique: any existing row with the same username makes the insert fail
        // before anything is written.
        LambdaQueryWrapper<WebAdminUser> queryWrapper = new LambdaQueryWrapper<WebAdminUser>()
                .eq(WebAdminUser::getUsername,webAdminUser.getUsername());

        //封装部门名称
        WebAdminDepartment department = departmentService.getById(webAdminUser.getDepartmentId());
        // A missing or unknown department id leaves departmentName as it was sent.
        if(department != null){
            webAdminUser.setDepartmentName(department.getName());
        }

        List<WebAdminUser> users = webAdminUserService.list(queryWrapper);
        if (!CollectionUtils.isEmpty(users)) {
            return R.failure();
        }
        // 补充用户基础信息
        EntityDateUtil.supplementInsert(webAdminUser);
		// A blank password is replaced by the MD5 of the configured initPasswd, and the next step
		// hashes it again. Such a user therefore stores md5(md5(initPasswd)), the same value
		// resetPasswd writes.
		if(StringUtils.isBlank(webAdminUser.getPassword())){
			webAdminUser.setPassword(SecureUtil.md5(initPasswdDomain));
		}
        // 密码使用MD5加密
        webAdminUser.setPassword(SecureUtil.md5(webAdminUser.getPassword()));
        // 保存后台用户信息
        webAdminUserService.save(webAdminUser);
        // The link row is built after save so it can take the id from the saved entity; its role
        // id comes from the request's roleId.
        WebAdminUserRole userRole = new WebAdminUserRole();
        userRole.setUserId(webAdminUser.getId());
        userRole.setRoleId(webAdminUser.getRoleId());
        userRoleService.save(userRole);
        return R.ok();
    }

    @PutMapping(value = "/update")
    public Result<?> update(@RequestBody @Validated(Update.class)WebAdminUser webAdminUser){
        // A body without an id is rejected before any write.
        if (webAdminUser.getId() == null) {
            return R.badParameter();
        }
        // 补充数据
        EntityDateUtil.supplementUpdate(webAdminUser);

        //封装部门名称
        if(webAdminUser.getDepartmentId() != null){
			// Runs only when a departmentId is sent; an unknown id leaves departmentName
			// untouched.
			WebAdminDepartment department = departmentService.getById(webAdminUser.getDepartmentId());
			if(department != null){
				webAdminUser.setDepartmentName(department.getName());
			}
        }
        WebAdminUserRole userRole = new WebAdminUserRole();
        userRole.setUserId(webAdminUser.getId());
        userRole.setRoleId(webAdminUser.getRoleId());
        // 如果存在 更新 不存在 则添加
        Boolean isSucess = userRoleService.updateByUserId(userRole);
        if (!isSucess) {
            userRoleService.save(userRole);
        }
        // 只有密码不为空的时候 才会更改密码
        webAdminUser.setRoleId(null);
        // The role id was moved into the link row above and is cleared before the user update. A
        // non-blank password is MD5-hashed; a blank one is passed on unhashed.
        if (StringUtils.isNotBlank(webAdminUser.getPassword())) {
            webAdminUser.setPassword(SecureUtil.md5(webAdminUser.getPassword()));
        }
        // The result is updateById's boolean alone; the link-row step above is not reflected in
        // it.
        return R.ok(webAdminUserService.updateById(webAdminUser));
    }

    @GetMapping("delete/{id}")
    public Result<?> delete(@PathVariable("id")Long id){
        // Deletes the user by id; this handler does not touch the user-role link row.
        return R.ok(webAdminUserService.removeById(id));
    }

    @DeleteMapping(value = "/delete")
    public Result<?> delete(@RequestBody List<Long> ids){
        return R.ok(webAdminUserService.removeByIds(ids));
    }

    @ExculdeSecurity
    @PostMapping(value = "/login")
    public Result<UserAndAuthsVO> login(@RequestBody @Validated(Login.class) WebAdminUser webAdminUser) {
        // A null user from the service ends the login with a plain failure.
        WebAdminUser user = webAdminUserService.login(webAdminUser);
        if (user == null) {
            return R.failure();
        }
        Integer roleId = userRoleService.findRoleIdByUserId(user.getId());
        // A missing link or a role id below 1 fails with code 800, and so does an empty auth-id
        // list below.
        if (roleId == null || roleId < 1) {
            return R.failure("800");
        }
        // 查询角色的所有权限
        List<Integer> list = roleAuthService.findAuthIdByRoleId(roleId);
        if (CollectionUtils.isEmpty(list)) {
            return R.failure("800");
        }
        // authVos is filled from these entries before menuAuths is appended to auths, so the
        // response's auths list holds only the findByIds results.
        List<WebAdminAuth> auths = authService.findByIds(list);
        List<WebAdminAuthVO> authVos = new ArrayList<>();
        for (WebAdminAuth auth : auths) {
            WebAdminAuthVO vo = CglibUtil.copy(auth, WebAdminAuthVO.class);
            authVos.add(vo);
        }
        // 将菜单从所有权限中过滤出来
        List<WebAdminAuth> menuAuths = authService.findMenuByIds(list);
        List<WebAdminAuthVO> vos = new ArrayList<>();
        List<WebAdminAuthVO> menus = new ArrayList<>();
        for (WebAdminAuth auth : menuAuths) {
            WebAdminAuthVO vo = CglibUtil.copy(auth, WebAdminAuthVO.class);
            vos.add(vo);
        }
        // 将菜单树状排列 递归查询子菜单
        for (WebAdminAuthVO vo : vos) {
            // Only menus whose parentId is null or not above 0 become roots. For example, parentId
            // 0 is a root, while parentId 5 is skipped here.
            if (vo.getParentId() != null && vo.getParentId() > 0) {
                continue;
            }
            // Each root's children come from MenuUtil.iterateMenus over the full menu list.
            List<WebAdminAuthVO> iterateMenus = MenuUtil.iterateMenus(vos, vo.getId());
            vo.setAuths(iterateMenus);
            menus.add(vo);
        }
        // Role name for the response, fetched by the role id taken from the link row.
        WebAdminRole role = roleService.getById(roleId);
        MySession userSession = MySession.initSession(user);
        // 保存权限
        auths.addAll(menuAuths);
        // The session keeps the URL of every auth entry followed by every menu entry; a URL found
        // in both lists appears twice.
        userSession.setAuths(auths.stream().map(WebAdminAuth::getUrl).collect(Collectors.toList()));
        userSession.setRoleId(roleId);
        // Only role id 1 marks the session as admin.
        userSession.setAdmin(roleId == 1);
        // The JWT is generated from the user id alone. The session JSON is then stored in Redis
        // under login:admin:token: plus the token, with WebAdminConstant.TIME_OUT passed as its
        // timeout.
        String token = JwtUtil.generateToken(user.getId());
        // key:login:admin:token:${token}
        redisManager.set("login:admin:token:" + token, JSON.toJSONString(userSession), WebAdminConstant.TIME_OUT.intValue());

        // The user view in the response gets its role id and name from the lookups above.
        WebAdminUserVO userVo = CglibUtil.copy(user, WebAdminUserVO.class);
        userVo.setRoleId(roleId);
        userVo.setRoleName(role.getName());
        UserAndAuthsVO vo = new UserAndAuthsVO();
        vo.setUser(userVo);
        vo.setAuths(authVos);
        vo.setMenuAuths(menus);

        // Without Access-Control-Expose-Headers, a cross-origin browser script could not read the
        // Access-Token header set next.
        response.setHeader("Access-Control-Expose-Headers", "Access-Token");
        response.setHeader("Access-Token", token);
        return R.ok(vo);
    }

    @ExculdeSecurity
    @PostMapping(value = "/logout")
    public Result<Boolean> logout() {
        // Removes the session key for the token in the Access-Token header and returns ok without
        // checking whether a key existed.
        String token = request.getHeader("Access-Token");
        redisManager.remove("login:admin:token:" + token);
        return R.ok();
    }

    /**
     * 修改密码
     *
     * @param password
     * @param newPassword
     * @return
     */
    @PostMapping(value = "/modifyPasswd/{password}/{newPassword}")
    public Result<Boolean> modifyPasswd(@PathVariable("password") String password, @PathVariable("newPassword") String newPassword) {
        // Both path values must be non-empty, and identical old and new values fail with code 500
        // before any service call.
        if (StringUtils.isEmpty(password) || StringUtils.isEmpty(newPassword)) {
            return R.badParameter();
        }
        if (password.equals(newPassword)) {
            return R.failure("500", "新旧密码一致");
        }
        // 将session用户信息拿出来
        MySession session = getSession();
        // Only the session's user id and the new password are set; checking the old password is
        // left to modifyPasswd.
        WebAdminUser user = new WebAdminUser();
        user.setId(session.getUserId());
        user.setPassword(newPassword);
        Boolean result = webAdminUserService.modifyPasswd(user, password);
        // A false result from modifyPasswd becomes a plain failure.
        if (!result) {
            return R.failure();
        }
        return R.ok();
    }

    /**
     * 重置密码
     *
     * @param id
     * @return
     */
    @GetMapping(value = "/resetPasswd/{id}")
    public Result<Boolean> resetPasswd(@PathVariable("id") Integer id) {
        // Writes md5(md5(initPasswd)), the same value insert stores for a user created without a
        // password; only the id and password are set on the entity.
        WebAdminUser user = new WebAdminUser();
        user.setId(id);
		user.setPassword(SecureUtil.md5(SecureUtil.md5(initPasswdDomain)));
        // Returns ok whatever updateById reports.
        webAdminUserService.updateById(user);
        return R.ok();
    }

    /**
     * 根据用户名判断用户是否存在
     *
     * @param userName
     * @return
     */
    @ExculdeSecurity
    @GetMapping(value = "/isExist/{userName}")
    public Result<Boolean> isExist(@PathVariable("userName") String userName) {
        // Any row with exactly this username makes the answer true.
        LambdaQueryWrapper<WebAdminUser> queryWrapper = new LambdaQueryWrapper<WebAdminUser>()
                .eq(WebAdminUser::getUsername, userName);
        List<WebAdminUser> users = webAdminUserService.list(queryWrapper);
        if (!CollectionUtils.isEmpty(users)) {
            return R.ok(Boolean.TRUE);
        }
        return R.ok(Boolean.FALSE);
    }

    /**
     * 校验token是否有效
     *
     * @return
     */
    @GetMapping(value = "/checkToken")
    @ExculdeSecurity
    public Result<Boolean> checkToken() {
        String token = request.getHeader("Access-Token");
        // A missing or blank header is answered false without a Redis lookup.
        if (StringUtils.isBlank(token)) {
            return R.ok(false);
        }

        // True while the session key written at login still exists in Redis.
        return R.ok(redisManager.exists("login:admin:token:" + token));
    }
}
