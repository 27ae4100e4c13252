/*
 * Serves the REST endpoints for group visitor registration: a mobile-plus-SMS-code lookup of a
 * member's group, creating groups and members, editing and deleting them, and a pull/acknowledge
 * pair for syncing members. Handlers do no storage work themselves. They pass it to
 * WebVisitGroupService or WebVisitGroupUserService and wrap the outcome in R/Result, except sync
 * and findById, which return raw objects. A master member's registration creates the group and
 * sends a confirmation text through a remote SMS export. A non-master member must name an existing
 * group id. sync returns members from findWaitSync, and ack hands an ids string back to
 * updateSync.
 */
package com.quavirel.web.visit.controller;

import com.alibaba.dubbo.config.annotation.Reference;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.valid.interfaces.Insert;
import com.quavirel.web.common.valid.interfaces.Update;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.modules.system.manager.SmsManager;
import com.quavirel.web.modules.visit.dto.VisitGroupDTO;
import com.quavirel.web.modules.visit.entity.WebVisitGroup;
import com.quavirel.web.modules.visit.entity.WebVisitGroupUser;
import com.quavirel.web.modules.visit.service.VisitRegistNoService;
import com.quavirel.web.modules.visit.service.WebVisitGroupService;
import com.quavirel.web.modules.visit.service.WebVisitGroupUserService;
import com.quavirel.web.modules.visit.vo.VisitGroupUserVO;
import com.quavirel.web.modules.visit.vo.WebVisitGroupUserVO;
import com.quavirel.web.modules.visit.vo.WebVisitGroupVO;
import com.welterix.web.authentication.annotation.ExculdeLogin;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.logger.annotation.CommonController;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;
import com.melritra.publicservice.export.IdentityCardServiceExport;
import com.melritra.publicservice.export.SmsServiceExport;
import com.melritra.publicservice.pojo.Resp;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "团体登记 API")
public class WebVisitGroupController extends BaseController {

    @Resource
    private WebVisitGroupService webVisitGroupService;

    @Resource
    private WebVisitGroupUserService webVisitGroupUserService;

    @Resource
    private VisitRegistNoService visitRegistNoService;

    @Resource
    private SmsManager smsManager;

    /**
     * These two are remote service references injected by Dubbo rather than local Spring beans.
     * They are used for the confirmation text and the identity-card check.
     */
    @Reference
    private SmsServiceExport smsServiceExport;

    @Reference
    private IdentityCardServiceExport identityCardServiceExport;

    @ExculdeLogin
    @GetMapping
    @CommonController(description = "根据手机号码查询是否为团体登记观众")
    @ApiOperation(value = "根据手机号码查询是否为团体登记观众", httpMethod = "GET")
    public Result findByMobile(@PathVariable("mobile") String mobile,@PathVariable("code") String code) {
        // The SMS code must match the mobile first. A failed check returns failure with no data,
        // so group details cannot be read by knowing the mobile alone.
        boolean validation = smsManager.validation(mobile, code);
        if(!validation){
            return R.failure();
        }
        WebVisitGroupUser groupUser = webVisitGroupUserService.findByMobile(mobile);
        // A mobile with no group membership is not an error. An ok with an empty body tells the
        // caller the number is not registered in any group.
        if(ObjectUtils.isEmpty(groupUser)){
            return R.ok();
        }
        Integer groupId = groupUser.getGroupId();
        WebVisitGroup webVisitGroup = webVisitGroupService.getById(groupId);

        WebVisitGroupVO webVisitGroupVO = BaseVO.conversion(webVisitGroup, WebVisitGroupVO.class);
        // All members of the group are loaded, including the caller, so the client gets the full
        // roster alongside the group header.
        List<WebVisitGroupUser> groupUsers = webVisitGroupUserService.findByGroupId(groupId);
        List<WebVisitGroupUserVO> groupUserVos = BaseVO.conversion(groupUsers, WebVisitGroupUserVO.class);
        VisitGroupUserVO vo = new VisitGroupUserVO();
        vo.setWebVisitGroupVO(webVisitGroupVO);
        vo.setUserVos(groupUserVos);
        return R.ok(vo);
    }

    @PostMapping
    @ApiOperation("新增参观团")
    public Result<Integer> save(@RequestBody @Validated VisitGroupDTO visitGroupDTO) {
        // The DTO is checked by @Validated before this body runs. The Integer produced by
        // saveGroup is returned inside ok.
        return R.ok(webVisitGroupService.saveGroup(visitGroupDTO));
    }

    @PostMapping
    @ApiOperation("更新参观团")
    public Result<Integer> update(@RequestBody @Validated VisitGroupDTO visitGroupDTO) {
        return R.ok(webVisitGroupService.updateGroup(visitGroupDTO));
    }

    /**
     * This handler uses Spring's own PostMapping with an explicit path, unlike the other handlers,
     * which use the imported PostMapping with no arguments.
     */
    @org.springframework.web.bind.annotation.PostMapping("/web/visit/group/importFromHive")
    @ApiOperation("接收蜂巢同步的数据")
    public Result<?> importFromHive(@RequestBody List<VisitGroupDTO> param) {
        webVisitGroupService.importFromHive(param);
        return R.ok();
    }


    @ExculdeLogin
    @PostMapping
    @CommonController(description = "新增团体观众信息")
    @ApiOperation(value = "新增团体观众信息", httpMethod = "POST")
    public Result<?> saveGroupUser(@RequestBody @Validated(Insert.class) WebVisitGroupUser webVisitGroupUser) {

        //校验身份证和姓名是否一致
        Resp resp = identityCardServiceExport.identityCard(webVisitGroupUser.getIdentityCard(), webVisitGroupUser.getName());
        // The identity check's code is compared as the string "200". Any other code rejects the
        // registration with 5105 and the remote message, before any database lookup.
        if (!"200".equals(resp.getCode())) {
            return R.failure("5105", resp.getMessage());
        }

        // The master flag decides between creating a new group with this person as its first
        // member and joining an existing group.
        if(webVisitGroupUser.getMaster()){
            //新增团体和用户
            WebVisitGroupUser groupUser = webVisitGroupUserService.findByMobile(webVisitGroupUser.getMobile());
            // A mobile may belong to only one group. An existing row with this mobile yields
            // failure 5202 in both branches.
            if(ObjectUtils.isNotEmpty(groupUser)){
                //已登记参观团
                return R.failure("5202");
            }
            // addUserAndGroup returns the new group id, which is sent back so the client can
            // attach further members to that group.
            Integer groupId = webVisitGroupUserService.addUserAndGroup(webVisitGroupUser);
            String content = "尊敬的" + webVisitGroupUser.getName() + "，您已成功登记参" +
                    "2023" + " EXPO深圳工业展团体观众。10人以上团体可获展前免费邮寄参观证服务。3月29日-4月1日，深圳国际会展中心（宝安新馆），期待您的莅临。添加同行人：https://www.expo.example/zh-cn/audience/register/group-info【EXPO深圳工业展】";
            // The text is sent only after the rows are saved, and its outcome is not checked. The
            // registration therefore answers ok whatever the SMS call returns.
            smsServiceExport.sendCode(webVisitGroupUser.getMobile(), content);
            return R.ok(groupId);
        }else {
            //新增用户
            if( webVisitGroupUser.getGroupId() == null ){
                // A non-master member must say which group to join. A missing groupId gives 5203
                // before any lookup.
                return R.failure("5203");
            }
            WebVisitGroupUser groupUser = webVisitGroupUserService.findByMobile(webVisitGroupUser.getMobile());
            if(ObjectUtils.isNotEmpty(groupUser)){
                return R.failure("5202");
            }
            webVisitGroupUserService.saveGroupUser(webVisitGroupUser);
            // This responds with the group id supplied in the request, since no group is created
            // on this path.
            return R.ok(webVisitGroupUser.getGroupId());
        }
    }

    @PostMapping
    @CommonController(description = "根据团体id给指定团体添加车牌号")
    @ApiOperation(value = "根据团体id给指定团体添加车牌号", httpMethod = "POST")
    public Result addCarNos(@RequestBody WebVisitGroup params) {
        if (Objects.isNull(params.getId())) {
            return R.failure("id不能为空");
        }
        // Only carNos is copied onto the loaded row, so any other fields sent in the body are
        // ignored and the stored values are kept.
        WebVisitGroup visitGroup = webVisitGroupService.getById(params.getId());
        visitGroup.setCarNos(params.getCarNos());
        boolean update = webVisitGroupService.updateById(visitGroup);
        return update ? R.ok() : R.failure();
    }


    @GetMapping
    @CommonController(description = "根据团体id获取团体信息")
    @ApiOperation(value = "根据团体id获取团体信息", httpMethod = "GET")
    public Result findByGroupId(@PathVariable("groupId") Integer groupId) {
        VisitGroupUserVO vo = new VisitGroupUserVO();
        //查询团体信息
        WebVisitGroup webVisitGroup = webVisitGroupService.getById(groupId);
        // A group is exposed only when its number equals WebConstant.NUMBER. An unknown id and any
        // other number both return ok with no data, so the two cases look the same to the caller.
        if(Objects.isNull(webVisitGroup) || !WebConstant.NUMBER.equals(webVisitGroup.getNumber())){
            return R.ok();
        }

        WebVisitGroupVO webVisitGroupVO = BaseVO.conversion(webVisitGroup, WebVisitGroupVO.class);
        List<WebVisitGroupUser> groupUsers = webVisitGroupUserService.findByGroupId(groupId);
        List<WebVisitGroupUserVO> groupUserVos = BaseVO.conversion(groupUsers, WebVisitGroupUserVO.class);
        vo.setWebVisitGroupVO(webVisitGroupVO);
        vo.setUserVos(groupUserVos);

        return R.ok(vo);
    }

    @PostMapping
    @CommonController(description = "修改参观团信息")
    @ApiOperation(value = "修改参观团信息", httpMethod = "POST")
    public Result updateGroup(@RequestBody @Validated(Update.class) WebVisitGroup webVisitGroup) {
        // The boolean from updateById is ignored, so the response is ok even when no row matched
        // the id.
        webVisitGroupService.updateById(webVisitGroup);
        return R.ok();
    }
    @PostMapping
    @CommonController(description = "修改参观团人员信息")
    @ApiOperation(value = "修改参观团人员信息", httpMethod = "POST")
    public Result updateGroupUser(@RequestBody @Validated(Update.class) WebVisitGroupUser webVisitGroupUser) {
        webVisitGroupUserService.updateById(webVisitGroupUser);
        return R.ok();
    }

    @GetMapping
    @CommonController(description = "删除参观团人员信息")
    @ApiOperation(value = "删除参观团人员信息", httpMethod = "GET")
    public Result deleteGroupUser(@PathVariable("id") Integer id) {
        // As with the updates, the response is ok whether or not a row with this id existed.
        webVisitGroupUserService.removeById(id);
        return R.ok();
    }

    @GetMapping
    @CommonController(description = "修改主联系人")
    @ApiOperation(value = "修改主联系人", httpMethod = "GET")
    public Result updateGroupUserMaster(@PathVariable("id") Integer id,@PathVariable("groupId") Integer groupId) {
        // The service takes groupId first and then the member id, the reverse of this method's
        // parameter order.
        webVisitGroupUserService.updateGroupUserMaster(groupId,id);
        return R.ok();
    }

    @GetMapping
    @CommonController(description = "同步团体观众到蜂巢")
    @ApiOperation(value = "同步团体观众到蜂巢", httpMethod = "GET")
    public List<WebVisitGroupUser> sync() {
        // The list is returned directly instead of inside a Result, so callers receive a bare JSON
        // array.
        return webVisitGroupUserService.findWaitSync();
    }

    @GetMapping
    @CommonController(description = "修改团体标识")
    @ApiOperation(value = "修改团体标识", httpMethod = "GET")
    public Result ack(String ids) {
        // Null or blank ids skip the update but still answer ok.
        if (StringUtils.isNotBlank(ids))
            webVisitGroupUserService.updateSync(ids);
        return R.ok();
    }

    @GetMapping
    @CommonController(description = "根据id获取值")
    @ApiOperation(value = "根据id获取值", httpMethod = "GET")
    public WebVisitGroup findById(@PathVariable("id") Integer id) {
        // The entity is returned bare. A missing id gives an empty body rather than a failure
        // Result.
        WebVisitGroup webVisitGroup = webVisitGroupService.getById(id);
        return webVisitGroup;
    }

}
