/*
 * Issues and redeems redeem codes for visitor registrations. generate needs no login: it gets a
 * new code from WebRedeemCodeService and attaches it to the registration matched by unionId.
 * verification first looks up both the code and the registration, then deletes the code record.
 * After that it stores the code on the registration, sets its order status to WX_PAID, saves it,
 * and sends mail and message notifications.
 */
package com.quavirel.web.modules.visit.controller;

import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.utils.EntityDateUtil;
import com.quavirel.web.modules.visit.entity.VisitRegistInfo;
import com.quavirel.web.modules.visit.entity.WebRedeemCode;
import com.quavirel.web.modules.visit.service.VisitRegistInfoService;
import com.quavirel.web.modules.visit.service.WebRedeemCodeService;
import com.quavirel.web.modules.visit.vo.WebRedeemCodeVO;
import com.welterix.web.authentication.annotation.ExculdeLogin;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "兑换码表 API")
@RestController
public class WebRedeemCodeController extends BaseController {

    @Resource
    private WebRedeemCodeService webRedeemCodeService;
    @Resource
    private VisitRegistInfoService visitRegistInfoService;

    @ExculdeLogin
    @GetMapping
    @ApiOperation(value = "生成兑换码", httpMethod = "GET")
    public Result<String> generate(@RequestParam String unionId) {
        // The code is returned to the caller even though the registration link is set through a
        // separate service call.
        String code = webRedeemCodeService.generator();
        visitRegistInfoService.settingRedeemCodeByUnionId(unionId, code);
        return R.ok(code);
    }

    @GetMapping
    @ApiOperation(value = "核销兑换码", httpMethod = "GET")
    public Result<WebRedeemCodeVO> verification(@PathVariable("id") Integer id, @PathVariable("code") String code) {
        WebRedeemCode webRedeemCode = webRedeemCodeService.findByCode(code);
        VisitRegistInfo visitRegistInfo = visitRegistInfoService.getById(id);
        // An unknown code and an unknown registration give the same failure code, so the caller
        // cannot tell which lookup failed.
        if (ObjectUtils.isEmpty(webRedeemCode) || ObjectUtils.isEmpty(visitRegistInfo)) {
            return R.failure("5106");
        }
        // Deleting the code before touching the registration means a second redemption of the same
        // code finds no record. A false result from removeById is treated as the same failure, so
        // nothing is updated.
        if (!webRedeemCodeService.removeById(webRedeemCode.getId())) {
            return R.failure("5106");
        }
        visitRegistInfo.setRedeemCode(webRedeemCode.getCode());
        visitRegistInfo.setOrderStatus(WebConstant.WX_PAID);
        // Called before updateById so that whatever it sets on the entity is saved with the order
        // status change.
        EntityDateUtil.supplementUpdate(visitRegistInfo);
        visitRegistInfoService.updateById(visitRegistInfo);
        // Notifications run only after the update, and their outcome does not change the plain ok
        // response.
        visitRegistInfoService.sendMailAndMessage(visitRegistInfo);
        return R.ok();
    }
}
