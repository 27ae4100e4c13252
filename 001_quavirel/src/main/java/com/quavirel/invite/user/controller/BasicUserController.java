/*
 * Lists users page by page with optional filters on integral range and visit-registration name,
 * then fills each row with registration details and integral and masks the mobile number. The
 * filters are turned into a list of user ids, which BasicUserService.findPage uses as an id
 * condition. findById converts one user to its view object. findExistsUnionidAndMobile passes its
 * parameters straight to the service and returns a bare list, not a Result.
 */
package com.quavirel.invite.user.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.common.constant.WebAdminConstant;
import com.quavirel.common.controller.BaseController;
import com.quavirel.common.vo.BaseVO;
import com.quavirel.invite.integral.entity.InviteBasicUserIntegral;
import com.quavirel.invite.integral.service.InviteBasicUserIntegralService;
import com.quavirel.invite.user.entity.BasicUser;
import com.quavirel.invite.user.service.BasicUserService;
import com.quavirel.invite.user.vo.BasicUserVO;
import com.quavirel.invite.visit.entity.VisitRegistInfo;
import com.quavirel.invite.visit.service.VisitRegistInfoService;
import com.welterix.web.authentication.annotation.ExculdeLogin;
import com.welterix.web.authentication.annotation.ExculdeSecurity;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 用户表 前端控制器
 * </p>
 */
@RestController
@Api(tags = "用户表 API")
public class BasicUserController extends BaseController {

    @Resource
    private BasicUserService basicUserService;

    /**
     * Supplies both the integral-range filter and the integral shown on each row.
     */
    @Resource
    private InviteBasicUserIntegralService inviteBasicUserIntegralService;

    /**
     * Used both to filter by visit name and to fill each row's registration details.
     */
    @Resource
    private VisitRegistInfoService visitRegistInfoService;

    @PostMapping
    @ApiOperation(value = "分页查询扩邀小程序所有数据", httpMethod = "POST")
    public Result<Page<BasicUserVO>> findPage(@RequestBody BasicUser basicUser) {
        // Candidate user ids; it stays empty when no filter is given, and the service then applies
        // no id condition.
        List<Integer> allUserIds = new ArrayList<>();
        // Set once any filter has run, so an empty id list from a filter can be told apart from no
        // filter at all.
        boolean filtered = false;
        // Either bound alone is enough to apply the integral filter; the missing one is passed on
        // as null.
        if (basicUser.getMaxIntegral() != null || basicUser.getMinIntegral() != null) {
            List<InviteBasicUserIntegral> integrals = inviteBasicUserIntegralService.findListByIntegral(basicUser.getMaxIntegral(), basicUser.getMinIntegral());
            if (!CollectionUtils.isEmpty(integrals)) {
                List<Integer> userIds = integrals.stream().map(InviteBasicUserIntegral::getUserId).collect(Collectors.toList());
                allUserIds.addAll(userIds);
            }
            // Marked as filtered even when no integral row matched, so the empty list ends the
            // search below.
            filtered = true;
        }
        if (StringUtils.isNotBlank(basicUser.getVisitName())) {
            List<VisitRegistInfo> registInfos = visitRegistInfoService.listByNameAndNumber(WebAdminConstant.NUMBER, basicUser.getVisitName());
            List<Integer> registUserIds = registInfos.stream().map(VisitRegistInfo::getUserId).collect(Collectors.toList());
            if (filtered) {
                // With both filters, only ids found by both are kept: integral ids [3, 5, 7] and
                // name ids [5, 9] leave [5].
                allUserIds.retainAll(registUserIds);
            } else {
                allUserIds.addAll(registUserIds);
            }
            filtered = true;
        }
        // A filter that matched nobody returns an empty page here, because passing an empty list
        // on would drop the id condition and list every user.
        if (filtered && allUserIds.isEmpty()) {
            return R.ok(new Page<BasicUserVO>());
        }
        basicUser.setUserIds(allUserIds);
        Page<BasicUser> page = basicUserService.findPage(basicUser);
        Page<BasicUserVO> pageVOs = BaseVO.conversion(page, BasicUserVO.class);
        for (BasicUserVO userVO : pageVOs.getRecords()) {
            // Each record costs two further lookups, one for registration details and one for the
            // integral.
            VisitRegistInfo registInfo = visitRegistInfoService.findByUserIdAndNumber(userVO.getId(), WebAdminConstant.NUMBER);
            // Without a registration row, the fields converted from the user record are kept.
            if (ObjectUtils.isNotEmpty(registInfo)) {
                userVO.setName(registInfo.getName());
                userVO.setCompany(registInfo.getCompany());
                userVO.setDepartment(registInfo.getDepartment());
                userVO.setPosition(registInfo.getPosition());
                userVO.setMobile(registInfo.getMobile());
            }
            Integer integarl = inviteBasicUserIntegralService.findIntegralByUserId(userVO.getId());
            userVO.setIntegral(integarl);
            if (StringUtils.isNotBlank(userVO.getMobile())) {
                // Runs after the registration mobile is copied, so that number is masked too; it
                // hides the middle four digits of an 11-digit run, e.g. 13812345678 becomes
                // 138****5678, and shorter numbers do not match.
                userVO.setMobile(userVO.getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            }
        }
        return R.ok(pageVOs);
    }

    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<BasicUserVO> findById(@PathVariable(value = "id") Integer id) {
        BasicUser basicUser = basicUserService.getById(id);
        BasicUserVO vo = BaseVO.conversion(basicUser, BasicUserVO.class);
        return R.ok(vo);
    }


    /**
     * 分页查询有unionid和手机号的数据
     */
    @ExculdeLogin
    @ExculdeSecurity
    @PostMapping
    @ApiOperation(value = "分页查询有unionid和手机号的数据", httpMethod = "POST", notes = "分页查询有unionid和手机号的数据")
    public List<BasicUser> findExistsUnionidAndMobile(@RequestBody BasicUser params){
        // Unlike the other endpoints, the result is a plain list with no Result wrapper and no
        // page total.
        List<BasicUser> list = basicUserService.findExistsUnionidAndMobile(params);
        return list;
    }
}
