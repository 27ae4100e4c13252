/*
 * Exposes REST endpoints under /visit/regist/info for visitor pre-registration records. They cover
 * reading the caller's own record, lookup by mobile after an SMS code check, lookup by card number
 * or by id, creating, updating and deleting records and companions, enrolling in exhibition
 * meetings, and batch jobs that fill card numbers or industries. Most reads and writes go through
 * VisitRegistInfoService. Lookup by id, every deletion and the auto-registration save go to the
 * remote VisitRegisterDubboService. Redis holds a per-mobile cache entry that internal deletes
 * remove, and a pre-registration flag that two unsecured endpoints set and read.
 */
package com.quavirel.web.modules.visit.controller;

import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.google.common.collect.Lists;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.common.context.MyContext;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.session.MySession;
import com.quavirel.web.common.utils.EntityDateUtil;
import com.quavirel.web.common.valid.interfaces.Insert;
import com.quavirel.web.common.valid.interfaces.Update;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.modules.basic.entity.BasicUser;
import com.quavirel.web.modules.basic.service.BasicUserService;
import com.quavirel.web.modules.meeting.entity.WebMeeting;
import com.quavirel.web.modules.meeting.entity.WebMeetingEnroll;
import com.quavirel.web.modules.meeting.entity.WebMeetingTheme;
import com.quavirel.web.modules.meeting.service.WebMeetingEnrollService;
import com.quavirel.web.modules.meeting.service.WebMeetingService;
import com.quavirel.web.modules.meeting.service.WebMeetingThemeService;
import com.quavirel.web.modules.meeting.vo.WebMeetingThemeExtendVO;
import com.quavirel.web.modules.meeting.vo.WebMeetingVO;
import com.quavirel.web.modules.system.manager.SmsManager;
import com.quavirel.web.modules.visit.convert.VisitRegisterInfoConvert;
import com.quavirel.web.modules.visit.dto.VisitPartnerDTO;
import com.quavirel.web.modules.visit.dto.VisitRegisterInfoDTO;
import com.quavirel.web.modules.visit.entity.VisitRegistInfo;
import com.quavirel.web.modules.visit.entity.VisitRegistInfoExtend;
import com.quavirel.web.modules.visit.service.VisitRegistInfoService;
import com.quavirel.web.modules.visit.vo.VisitRegistInfoVO;
import com.welterix.web.authentication.annotation.ExculdeSecurity;
import com.welterix.web.logger.annotation.CommonController;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;
import com.melritra.hive.dubbo.visit.dto.VisitRegisterDTO;
import com.melritra.hive.dubbo.visit.service.VisitRegisterDubboService;

import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.validation.Valid;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Reference;
import org.example.common.cache.RedisCacheService;
import org.example.common.enums.IdType;
import org.example.common.id.IdGenerateService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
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

@RestController
@RequestMapping("/visit/regist/info")
public class VisitRegistInfoController extends BaseController {
	private static final Logger log = LoggerFactory.getLogger(VisitRegistInfoController.class);
    @Resource
    private VisitRegistInfoService visitRegistInfoService;
    @Resource
    private IdGenerateService idGenerateService;
    @Resource
    private BasicUserService basicUserService;
    @Resource
    private WebMeetingThemeService webMeetingThemeService;
    @Resource
    private WebMeetingService webMeetingService;
    @Resource
    private WebMeetingEnrollService webMeetingEnrollService;
    @Resource
    private SmsManager smsManager;
    @Resource
    private RedisCacheService redisCacheService;

    /**
     * Remote Dubbo reference: check=false lets the application start without an available
     * provider, and each call waits at most 5000 ms.
     */
    @Reference(check = false, timeout = 5000)
    private VisitRegisterDubboService visitRegisterDubboService;


    /**
     * 查询我的预登记
     *
     * @return
     */
    @GetMapping("/findVisit")
    @CommonController(description = "查询我的预登记")
    @ApiOperation(value = "查询我的预登记", httpMethod = "GET")
    public Result<VisitRegistInfoVO> findVisit() {
        // The service resolves the record from the logged-in user, so the endpoint takes no
        // parameters and wraps whatever comes back unchanged.
        VisitRegistInfoVO visitRegistInfoVO = visitRegistInfoService.getLoginUserRegisterInfo();
        return R.ok(visitRegistInfoVO);
    }

    /**
     * 通过手机号码查询和更新预登记
     *
     * @return
     */
    @PostMapping("/findByMobile/{mobile}/{code}")
    @CommonController(description = "根据手机号码查询预登记")
    @ApiOperation(value = "根据手机号码查询预登记", httpMethod = "GET")
    public Result<VisitRegistInfoVO> findByMobile(@PathVariable("mobile") String mobile, @PathVariable("code") String code,
                                                @RequestBody VisitRegistInfo visitRegistInfo) {
        // The SMS code must validate for this mobile before anything is read or written; on
        // failure the response carries code 5002 and the body is ignored.
        boolean validation = smsManager.validation(mobile, code);
        if (!validation) {
            return R.failure("5002");
        }
        // Saves the submitted body against the record for this mobile and replaces the local
        // variable with the service's result, which the conversion and isPreSuccess below then
        // use.
        visitRegistInfo = visitRegistInfoService.saveByOldVisitRegisterInfo(mobile, visitRegistInfo);
        VisitRegistInfoVO vo = BaseVO.conversion(visitRegistInfo, VisitRegistInfoVO.class);
        // isPreSuccess is only called when the converted VO is not empty.
        if(ObjectUtils.isNotEmpty(vo)){
        	vo.setIsPreSuccess(visitRegistInfoService.isPreSuccess(visitRegistInfo));
        }
        return R.ok(vo);
    }

    /**
     * 查询展期会议
     *
     * @return
     */
    @GetMapping("/findMeeting")
    @CommonController(description = "查询展期会议")
    @ApiOperation(value = "查询展期会议", httpMethod = "GET")
    public Result<List<WebMeetingThemeExtendVO>> findMeeting() {
        // Filter for online exhibition-type meetings flagged for the registration page, fetched
        // for the configured year.
        WebMeeting webMeeting = new WebMeeting();
        webMeeting.setType(WebConstant.MEETING_TYPE_EXHIBITION);
        webMeeting.setIsOnline(true);
        webMeeting.setIsRegistPage(true);
        List<WebMeeting> list = webMeetingService.findThemeList(webMeeting, WebConstant.YEAR.toString());
        // With no meetings the response carries no data rather than a theme list with empty
        // groups.
        if(CollectionUtils.isEmpty(list)){
        	return R.ok();
        }
        List<WebMeetingVO> meetingVos = BaseVO.conversion(list, WebMeetingVO.class);
        // Groups meetings by theme id; Collectors.groupingBy throws NullPointerException if any
        // meeting has a null theme id.
        Map<Integer, List<WebMeetingVO>> group = meetingVos.stream().collect(Collectors.groupingBy(WebMeetingVO::getThemeId));

        // All themes are loaded, not only those that have meetings, so a theme with no group gets
        // a null meetingVos, because Map.get returns null.
        List<WebMeetingTheme> themes = webMeetingThemeService.findList(new WebMeetingTheme());
        List<WebMeetingThemeExtendVO> vos = BaseVO.conversion(themes, WebMeetingThemeExtendVO.class);
        vos.forEach(v->{
        	List<WebMeetingVO> meetings = group.get(v.getId());
        	v.setMeetingVos(meetings);
        });
        return R.ok(vos);
    }

    /**
     * 报名展期会议
     *
     * @return
     */
    @PostMapping("/enrollMetting")
    @CommonController(description = "报名展期会议")
    @ApiOperation(value = "报名展期会议", httpMethod = "POST")
    public Result<Boolean> enrollMetting(@RequestBody List<Integer> ids) {
        // The record found from the session supplies the userId that keys both the lookup of
        // existing enrollments and, through the property copy, each new enrollment.
        VisitRegistInfo visitRegistInfo = visitRegistInfoService.findBySession();
        List<WebMeetingEnroll> list = new ArrayList<>();
        List<WebMeetingEnroll> enrolls = webMeetingEnrollService.findByUId(visitRegistInfo.getUserId());
        Map<Integer, WebMeetingEnroll> map = new HashMap<>();
        if(!CollectionUtils.isEmpty(enrolls)) {
			// Indexes existing enrollments by meeting id; the merge function keeps the first when
			// a user already has duplicates, avoiding the IllegalStateException toMap throws on
			// duplicate keys.
			map = enrolls.stream().collect(Collectors.toMap(WebMeetingEnroll::getMeetingId, Function.identity(), (key1, key2) -> key1));
        }
        // Copied to an effectively final variable because the lambda below cannot capture the
        // reassigned map.
        final Map<Integer, WebMeetingEnroll> finalMap  =  map;
        ids.forEach(v->{
        	// Skips meetings the user is already enrolled in; repeated ids within one request are
        	// not collapsed, so [3, 3] with no prior enrollment yields two rows.
        	if(finalMap.containsKey(v)){
        		return;
        	}
        	WebMeetingEnroll webMeetingEnroll = new WebMeetingEnroll();
        	// Fills the enrollment from same-named properties of the registration record, then
        	// sets the meeting id and insert timestamps.
        	BeanUtils.copyProperties(visitRegistInfo, webMeetingEnroll);
        	webMeetingEnroll.setMeetingId(v);
        	EntityDateUtil.supplementInsert(webMeetingEnroll);
        	list.add(webMeetingEnroll);
        });
        // Saves only the new enrollments in one batch and returns ok without a value.
        webMeetingEnrollService.saveBatch(list);
        return R.ok();
    }

    /**
     * 提交问卷信息
     *
     * @param visitRegist
     * @return
     */
    @PostMapping("/submitQuestion")
    @CommonController(description = "提交问卷信息")
    @ApiOperation(value = "提交问卷信息", httpMethod = "POST")
    public Result<VisitRegistInfoVO> submitQuestion(@RequestBody @Validated(Update.class) VisitRegistInfo visitRegist) {
        // Validation uses the Update group, so only constraints tagged for updates apply; the
        // service builds the returned VO.
        VisitRegistInfoVO vo = visitRegistInfoService.submitQuestion(visitRegist);
        return R.ok(vo);
    }

    /**
     * 通过证件编号查询单条数据
     *
     * @param cardNo
     * @return 实例对象
     */
    @GetMapping("/findByCardNo/{cardNo}")
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<VisitRegistInfoVO> findByCardNo(@PathVariable("cardNo") String cardNo) {
        VisitRegistInfo visitRegistInfo = visitRegistInfoService.findByCardNo(cardNo);
        VisitRegistInfoVO vo = BaseVO.conversion(visitRegistInfo, VisitRegistInfoVO.class);
        if (Objects.nonNull(vo)) {
            // The invite count is the number of remote registrations whose agent registration id
            // is this record's id, queried only when the record was found.
            int inviteCount = visitRegisterDubboService.findByAgentRegisterId(visitRegistInfo.getId()).size();
            vo.setInviteCount(inviteCount);
        }
        return R.ok(vo);
    }

    /**
     * 通过id查询单条数据
     *
     * @param id
     * @return 实例对象
     */
    @GetMapping("/findById/{id}")
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<VisitRegistInfoVO> findById(@PathVariable("id") Integer id) {
        // Reads the record from the remote service rather than the local one, then converts the
        // DTO to the VO.
        VisitRegisterDTO visitRegisterDTO = visitRegisterDubboService.findById(id);
        return R.ok(VisitRegisterInfoConvert.convert(visitRegisterDTO, VisitRegistInfoVO.class));
    }

    /**
     * 新增数据
     *
     * @param visitRegisterInfoDTO
     * @return
     */
    @PostMapping("/insert")
    public Result<VisitRegistInfo> insert(@RequestBody @Validated(Insert.class) VisitRegisterInfoDTO visitRegisterInfoDTO) {
        // Insert-group validation runs on the DTO before the service creates the record, and the
        // saved entity is returned as is.
        VisitRegistInfo visitRegistInfo = visitRegistInfoService.saveRegisterInfo(visitRegisterInfoDTO);
        return R.ok(visitRegistInfo);
    }

    /**
     * 添加同行人
     *
     * @param visitPartnerDTO
     * @return
     */
    @PostMapping("/addPartner")
    public Result<VisitRegistInfo> addPartner(@RequestBody @Valid VisitPartnerDTO visitPartnerDTO) {
        // Copies the validated DTO into an entity by matching property names; that same instance
        // is returned after the service call.
        VisitRegistInfo visitRegistInfo = CglibUtil.copy(visitPartnerDTO, VisitRegistInfo.class);
        visitRegistInfoService.addPartner(visitRegistInfo);
        return R.ok(visitRegistInfo);
    }

    /**
     * 添加同行人-批量
     *
     * @param visitRegistInfos
     * @return
     */
    @PostMapping("/batchAddPartner")
    @ApiOperation("添加同行人-批量")
    public Result<List<VisitRegistInfo>> batchAddPartner(@RequestBody List<VisitRegistInfo> visitRegistInfos) {
        // Unlike addPartner, the list is not validated; the input list is returned after the
        // service processes it.
        visitRegistInfoService.batchAddPartner(visitRegistInfos);
        return R.ok(visitRegistInfos);
    }

    /**
     * 删除同行人
     *
     * @param id
     * @return
     */
    @GetMapping("/deletePartner/{id}")
    @ApiOperation("删除同行人")
    public Result<Boolean> deletePartner(@PathVariable("id") Integer id) {
        List<VisitRegistInfo> partners = visitRegistInfoService.findPartner();
        // The id must belong to one of the caller's own companions; otherwise nothing is deleted
        // and failure is returned, and a match is deleted through the remote service.
        if (partners == null || partners.stream().noneMatch(p -> Objects.equals(p.getId(), id))) {
            return R.failure();
        }
        visitRegisterDubboService.removeById(id);
        return R.ok();
    }

    /**
     * 查找我的同行人
     *
     * @return
     */
    @GetMapping("/findPartner")
    @ApiOperation("查找我的同行人")
    public Result<List<VisitRegistInfo>> findPartner() {
        return R.ok(visitRegistInfoService.findPartner());
    }

    @GetMapping("/fillCardNo")
    @ApiOperation("填充证件编号")
    public Result<?> fillCardNo() {
        // Selects only ids of records with the configured numbers value that have a mobile but no
        // card number; because only id is loaded, updateById below writes just the new card number
        // under MyBatis-Plus's default non-null update strategy.
        List<VisitRegistInfo> visitRegistInfoList = visitRegistInfoService.list(Wrappers.<VisitRegistInfo>lambdaQuery()
                .eq(VisitRegistInfo::getNumbers, WebConstant.NUMBER)
                .isNotNull(VisitRegistInfo::getMobile)
                .isNull(VisitRegistInfo::getCardNo)
                .select(VisitRegistInfo::getId));
        if (CollectionUtils.isEmpty(visitRegistInfoList)) {
            return R.ok();
        }
        // Logs every affected id before any of them is changed.
        logger.info("需要填充证件编号的id：{}", Arrays.toString(visitRegistInfoList.stream().map(VisitRegistInfo::getId).toArray()));
        for (VisitRegistInfo visitRegistInfo : visitRegistInfoList) {
            // Each record gets its own generated audience id and its own update, so a failure
            // partway leaves earlier records already filled.
            visitRegistInfo.setCardNo(idGenerateService.nextIdStr(IdType.AUDIENCE));
            visitRegistInfoService.updateById(visitRegistInfo);
        }
        return R.ok();
    }

    /**
     * 自动预登记
     *
     * @return
     */
    @PostMapping("/autoRegister")
    @ApiOperation(value = "自动预登记", httpMethod = "POST")
    public Result<VisitRegistInfoVO> autoRegister(@RequestBody VisitRegistInfoExtend visitRegistInfo) {
        // Name, company and mobile are all required; any empty one fails the request.
        if (StringUtils.isEmpty(visitRegistInfo.getName()) || StringUtils.isEmpty(visitRegistInfo.getCompany())
                || StringUtils.isEmpty(visitRegistInfo.getMobile())) {
            return R.failure();
        }
        VisitRegistInfo registInfo = visitRegistInfoService.findByMobile(visitRegistInfo.getMobile());
        // An existing record for this mobile ends the call with ok and no data, so a repeated call
        // neither saves again nor resends mail and messages.
        if (ObjectUtils.isNotEmpty(registInfo)) {
            return R.ok();
        }
        // Stamps the configured numbers value and insert timestamps before the save.
        visitRegistInfo.setNumbers(WebConstant.NUMBER);
        EntityDateUtil.supplementInsert(visitRegistInfo);
        // A card number supplied by the caller is kept; otherwise one is generated, and a blank
        // generated value fails the request before anything is saved.
        if (StringUtils.isBlank(visitRegistInfo.getCardNo())) {
            //生成证件编号
            String cardNo = idGenerateService.nextIdStr(IdType.AUDIENCE);
            if (StringUtils.isBlank(cardNo)) {
                return R.failure();
            }
            visitRegistInfo.setCardNo(cardNo);
        }
        // Persists through the remote service, which returns the new id; the id is set first so
        // the mail step and the VO both carry it.
        visitRegistInfo.setId(visitRegisterDubboService.saveRegisterInfo(CglibUtil.copy(visitRegistInfo, VisitRegisterDTO.class)));
        visitRegistInfoService.sendMailAndMessage(visitRegistInfo);
        VisitRegistInfoVO vo = CglibUtil.copy(visitRegistInfo, VisitRegistInfoVO.class);
        vo.setIsPreSuccess(visitRegistInfoService.isPreSuccess(visitRegistInfo));
        return R.ok(vo);
    }

    /**
     * 修改数据
     *
     * @param visitRegistInfo
     * @return
     */
    @PutMapping("/update")
    public Result<VisitRegistInfoExtend> update(@RequestBody @Validated(Update.class) VisitRegistInfoExtend visitRegistInfo) {
        // Returns the request body after the service update, not a reloaded record.
        visitRegistInfoService.updateRegisterInfo(visitRegistInfo);
        return R.ok(visitRegistInfo);
    }


    /**
     * 通过主键删除数据
     *
     * @param id
     * @return
     */
    @GetMapping("/delete/{id}")
    public Result<Boolean> delete(@PathVariable("id") Integer id) {
        // Deletes by id through the remote service; its result is not checked, so ok is returned
        // either way.
        visitRegisterDubboService.removeById(id);
        return R.ok();
    }

    /**
     * 通过手机号删除内部导入的预登记的数据
     *
     * @param mobiles
     * @return
     */
    @GetMapping("/deleteInternalRegist/{mobile}")
    public Result<Boolean> deleteInternalRegist(@PathVariable("mobile") String mobiles) {
        // Several mobiles share one path segment, separated by hyphens: 111-222 becomes [111,
        // 222], and since StringUtils.split drops empty tokens, 111--222 gives the same.
        String[] mobileArray = StringUtils.split(mobiles, "-");
        visitRegisterDubboService.removeByMobiles(Lists.newArrayList(mobileArray));
        //删除redis中的数据缓存
        for (String mobile : mobileArray) {
            // After the remote delete, each mobile's entry under the audience:register:cache: key
            // prefix is removed, so Redis no longer holds data for the removed records.
            redisCacheService.delete("audience:register:cache:" + mobile);
        }
        return R.ok();
    }

    /**
     * 通过主键删除数据
     *
     * @param ids
     * @return
     */
    @DeleteMapping("/delete")
    public Result<Boolean> delete(@RequestBody List<Integer> ids) {
        // Bulk delete by ids taken from the DELETE request body, sent to the remote service.
        visitRegisterDubboService.removeByIds(ids);
        return R.ok();
    }


    private void refresh(VisitRegistInfo visitRegistInfo) {
        BasicUser basicUser = basicUserService.getById(MyContext.userId());
        BeanUtils.copyProperties(visitRegistInfo, basicUser, "id");
        EntityDateUtil.supplementUpdate(basicUser);
        basicUserService.updateById(basicUser);
        MySession session = MyContext.session();
        MySession.refreshSession(session, basicUser);
        basicUserService.refreshSession(session);
    }

    @GetMapping("/sync")
    @ApiOperation(value = "同步预登记至蜂巢", httpMethod = "GET")
    public List<VisitRegistInfo> sync() {
        // Returns the records waiting for sync as a bare list, not wrapped in Result like the
        // other endpoints; ack later marks them as synced.
        return visitRegistInfoService.findWaitSync();
    }

    @GetMapping("/ack")
    @ApiOperation(value = "修改已同步蜂巢预登记数据状态", httpMethod = "GET")
    public Result<Boolean> ack(String ids) {
        // ids is one string handed to the service unparsed; a blank value makes this a no-op that
        // still returns ok.
        if (StringUtils.isNotBlank(ids)) {
            visitRegistInfoService.updateSync(ids);
        }
        return R.ok();
    }

    @GetMapping("/setItesPre/{flag}")
    @ExculdeSecurity
    public Result<Boolean> setItesPre(@PathVariable("flag") boolean flag) {
        // Excluded from security checks; stores the flag in Redis under pre_regist_flag, which
        // itesPre reads back.
        redisManager.set("pre_regist_flag", flag);
        return R.ok();
    }

    @GetMapping("/itesPre")
    @ExculdeSecurity
    public Result<Object> itesPre() {
        // Also excluded from security checks; returns whatever value is stored under
        // pre_regist_flag.
        return R.ok(redisManager.get("pre_regist_flag"));
    }

    @GetMapping("/clearRepeat")
    public Result<?> clearRepeat() {

        visitRegistInfoService.clearRepeat();
        return R.ok();
    }

    @PostMapping("/updateIndustry")
    public Result<?> updateIndustry(@RequestBody Map<String, String> data) {
        // The body maps mobile to industry; keys are handled in pages of 1000, so 2500 keys give
        // pages starting at 0, 1000 and 2000, the last holding 500.
        final int size = data.keySet().size();
        for (int i = 0; i < size; i += 1000) {
            // Each page re-streams the key set and skips to offset i, which relies on the map
            // iterating in the same order on every pass while it is unchanged.
            List<String> subKeys = data.keySet().stream().skip(i).limit(1000).collect(Collectors.toList());
            // Finds records for this page's mobiles with the configured numbers value and a fixed
            // remark, loading only id and mobile so the batch update writes just the industry.
            List<VisitRegistInfo> visitRegistInfoList = visitRegistInfoService.list(Wrappers.<VisitRegistInfo>lambdaQuery()
                    .eq(VisitRegistInfo::getNumbers, WebConstant.NUMBER)
                    .in(VisitRegistInfo::getMobile, subKeys)
                    .eq(VisitRegistInfo::getRemark, "20230327ai")
                    .select(VisitRegistInfo::getId, VisitRegistInfo::getMobile));
            // Keeps records whose mobile is a key and sets its industry through peek; a mobile
            // matching several records updates each of them.
            visitRegistInfoList = visitRegistInfoList.stream()
                    .filter(visitRegistInfo -> data.containsKey(visitRegistInfo.getMobile()))
                    .peek(visitRegistInfo -> visitRegistInfo.setIndustry(data.get(visitRegistInfo.getMobile())))
                    .collect(Collectors.toList());

            // One batch update per page, run even when the page matched nothing.
            visitRegistInfoService.updateBatchById(visitRegistInfoList);
        }

        return R.ok();
    }
}
