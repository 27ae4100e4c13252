/*
 * Serves meeting data over REST: a paged meeting list, one online meeting's detail, and one
 * meeting's enrollment statistics. The list and detail endpoints both work out the caller's
 * enrollment status when MyContext reports a login, using the same three-way rule. The detail path
 * then loads charge modes, fetches a visitor card number through a remote Dubbo service, and calls
 * supplement to attach images, guests, data, schedule, grouped organizations and related meetings.
 * The statistics path reads every enrollment of the meeting once and derives all its counters from
 * that list in memory.
 */
package com.quavirel.web.modules.meeting.controller;

import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.common.context.MyContext;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.modules.meeting.entity.WebMeeting;
import com.quavirel.web.modules.meeting.entity.WebMeetingAttendList;
import com.quavirel.web.modules.meeting.entity.WebMeetingChargeMode;
import com.quavirel.web.modules.meeting.entity.WebMeetingData;
import com.quavirel.web.modules.meeting.entity.WebMeetingEnroll;
import com.quavirel.web.modules.meeting.entity.WebMeetingExtend;
import com.quavirel.web.modules.meeting.entity.WebMeetingGuest;
import com.quavirel.web.modules.meeting.entity.WebMeetingImage;
import com.quavirel.web.modules.meeting.entity.WebMeetingOrganizations;
import com.quavirel.web.modules.meeting.service.WebMeetingAttendListService;
import com.quavirel.web.modules.meeting.service.WebMeetingChargeModeService;
import com.quavirel.web.modules.meeting.service.WebMeetingDataService;
import com.quavirel.web.modules.meeting.service.WebMeetingEnrollService;
import com.quavirel.web.modules.meeting.service.WebMeetingGuestService;
import com.quavirel.web.modules.meeting.service.WebMeetingImageService;
import com.quavirel.web.modules.meeting.service.WebMeetingOrganizationsService;
import com.quavirel.web.modules.meeting.service.WebMeetingService;
import com.quavirel.web.modules.meeting.vo.WebMeetingAttendListVO;
import com.quavirel.web.modules.meeting.vo.WebMeetingChargeModeVO;
import com.quavirel.web.modules.meeting.vo.WebMeetingDataVO;
import com.quavirel.web.modules.meeting.vo.WebMeetingGuestVO;
import com.quavirel.web.modules.meeting.vo.WebMeetingImageVO;
import com.quavirel.web.modules.meeting.vo.WebMeetingOrganizationsVO;
import com.quavirel.web.modules.meeting.vo.WebMeetingVO;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;
import com.melritra.hive.dubbo.visit.dto.VisitRegisterDTO;
import com.melritra.hive.dubbo.visit.service.VisitRegisterDubboService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Reference;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 会议表 API
 */
@RestController
@Api(tags = "会议表 API")
public class WebMeetingController extends BaseController {
    @Resource
    private WebMeetingService webMeetingService;
    @Resource
    private WebMeetingEnrollService webMeetingEnrollService;
    @Resource
    private WebMeetingChargeModeService webMeetingChargeModeService;
    @Resource
    private WebMeetingImageService webMeetingImageService;
    @Resource
    private WebMeetingDataService webMeetingDataService;
    @Resource
    private WebMeetingAttendListService webMeetingAttendListService;
    @Resource
    private WebMeetingGuestService webMeetingGuestService;
    @Resource
    private WebMeetingOrganizationsService webMeetingOrganizationsService;

    /**
     * With check disabled, Dubbo does not require a provider at startup, so the controller can
     * start without the visit service; a missing provider shows up only when findById calls it.
     */
    @Reference(check = false)
    private VisitRegisterDubboService visitRegisterDubboService;

    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebMeetingVO>> findPage(@RequestBody WebMeetingExtend webMeeting) {
        // 查询条件
        Page<WebMeeting> page = webMeetingService.findPage(webMeeting);
        // The VO page's record list is changed in place below, so those changes reach the client
        // through pageVOs without rebuilding the page.
        Page<WebMeetingVO> pageVOs = BaseVO.conversion(page, WebMeetingVO.class);
        List<WebMeetingVO> records = pageVOs.getRecords();
        // The user id is read once, outside the per-record loop; it is used only when
        // MyContext.isLogin() is true.
        Integer userId = MyContext.userId();
        records.forEach(v -> {
            // Charge modes are loaded only for charged meetings, with one query per such record on
            // the page.
            if (v.getIsCharge()) {
                List<WebMeetingChargeMode> list = webMeetingChargeModeService.findByMId(v.getId());
                List<WebMeetingChargeModeVO> chargeModeVos = BaseVO.conversion(list, WebMeetingChargeModeVO.class);
                v.setChargeModeVos(chargeModeVos);
            }
            // 判断是否已经报过名，报过名添加状态，前端控制按钮点它对应的状态需求
            if (MyContext.isLogin()) {
                // Status rule: no enrollment gives MEETING_ENROLL_NO; an enrollment without a
                // charge mode is free, so it gives MEETING_ENROLL_YES; an enrollment with a charge
                // mode depends on payment. For example, a chosen charge mode with chargeStatus
                // false gives MEETING_ENROLL_PAY.
                WebMeetingEnroll meetingEnroll = webMeetingEnrollService.findByUIdAndMId(userId, v.getId());
                if (ObjectUtils.isEmpty(meetingEnroll)) {
                    v.setEnrollStatus(WebConstant.MEETING_ENROLL_NO);
                } else if (ObjectUtils.isEmpty(meetingEnroll.getChargeModeId())) {
                    v.setEnrollStatus(WebConstant.MEETING_ENROLL_YES);
                } else {
                    // A paid enrollment counts as a full enrollment; an unpaid one tells the front
                    // end to show the payment state.
                    v.setEnrollStatus(meetingEnroll.getChargeStatus() ?
                            WebConstant.MEETING_ENROLL_YES : WebConstant.MEETING_ENROLL_PAY);
                }
            }
        });
        return R.ok(pageVOs);
    }

    /**
     * 通过主键查询单条数据
     *
     * @param id 主键
     * @return 单条数据
     */
    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebMeetingVO> findById(@PathVariable("id") Integer id) {
        WebMeeting webMeeting = webMeetingService.getById(id);
        // A missing meeting returns a successful result with no data rather than an error.
        if (Objects.isNull(webMeeting)) {
            return R.ok();
        }
        // Offline meetings are answered the same way as missing ones, so their detail is never
        // exposed through this endpoint.
        if (!webMeeting.getIsOnline()) {
            return R.ok();
        }
        // Copies same-named properties from the entity into a new VO, which is decorated below.
        WebMeetingVO vo = CglibUtil.copy(webMeeting, WebMeetingVO.class);
        if (MyContext.isLogin()) {
            // Applies the same enrollment-status rule as findPage.
            WebMeetingEnroll meetingEnroll = webMeetingEnrollService.findByUIdAndMId(MyContext.userId(), vo.getId());
            if (ObjectUtils.isEmpty(meetingEnroll)) {
                vo.setEnrollStatus(WebConstant.MEETING_ENROLL_NO);
            } else if (ObjectUtils.isEmpty(meetingEnroll.getChargeModeId())) {
                vo.setEnrollStatus(WebConstant.MEETING_ENROLL_YES);
            } else {
                vo.setEnrollStatus(meetingEnroll.getChargeStatus() ?
                        WebConstant.MEETING_ENROLL_YES : WebConstant.MEETING_ENROLL_PAY);
            }
            // The card number is looked up by the enrollment's mobile, so it is set only when the
            // user has enrolled and the remote service finds a registration.
            if (Objects.nonNull(meetingEnroll)) {
                VisitRegisterDTO visitRegisterDTO = visitRegisterDubboService.findByMobile(meetingEnroll.getMobile());
                if (Objects.nonNull(visitRegisterDTO)) {
                    vo.setCardNo(visitRegisterDTO.getCardNo());
                }
            }
        }
        // Unlike findPage, which checks the isCharge flag, this endpoint loads charge modes only
        // when chargeType equals ONLINE_CHARGE.
        if (vo.getChargeType().equals(WebConstant.ONLINE_CHARGE)) {
            List<WebMeetingChargeMode> list = webMeetingChargeModeService.findByMId(vo.getId());
            vo.setChargeModeVos(BaseVO.conversion(list, WebMeetingChargeModeVO.class));
        }
        // The keyword is taken from the entity and drives the related-meetings query in
        // supplement.
        supplement(id, webMeeting.getKeyword(), vo);
        return R.ok(vo);
    }

    /**
     * Fills the detail VO's child collections from each service's lookup by meeting id, then adds
     * related meetings; it mutates vo and returns nothing.
     */
    private void supplement(Integer meetingId, String keyword, WebMeetingVO vo) {
        // 获取会议图片
        List<WebMeetingImage> images = webMeetingImageService.findByMId(meetingId);
        List<WebMeetingImageVO> meetingImageVos = BaseVO.conversion(images, WebMeetingImageVO.class);
        vo.setMeetingImageVos(meetingImageVos);

        // 获取各种嘉宾信息
        List<WebMeetingGuest> guests = webMeetingGuestService.findByMId(meetingId);
        List<WebMeetingGuestVO> guestVos = BaseVO.conversion(guests, WebMeetingGuestVO.class);
        vo.setGuestVos(guestVos);

        // 获取会议资料
        List<WebMeetingData> datas = webMeetingDataService.findByMId(meetingId);
        List<WebMeetingDataVO> dataVos = BaseVO.conversion(datas, WebMeetingDataVO.class);
        vo.setDataVos(dataVos);

        // 会议安排
        List<WebMeetingAttendList> attendLists = webMeetingAttendListService.findByMId(meetingId);
        List<WebMeetingAttendListVO> attendListVos = BaseVO.conversion(attendLists, WebMeetingAttendListVO.class);
        vo.setAttendListVos(attendListVos);

        // 获取合作单位信息
        List<WebMeetingOrganizations> organizationss = webMeetingOrganizationsService.findByMId(meetingId);
        List<WebMeetingOrganizationsVO> organizationsVos = BaseVO.conversion(organizationss, WebMeetingOrganizationsVO.class);
        // Groups organizations by name. Each distinct name gets one wrapper VO that carries only
        // the name, and the original rows go into its nested list. For example, rows named A, B, A
        // give two wrappers, with A holding two rows.
        Map<String, WebMeetingOrganizationsVO> recipientsMap = new HashMap<>();
        for (WebMeetingOrganizationsVO organizationsVO : organizationsVos) {
            String key = organizationsVO.getName();
            WebMeetingOrganizationsVO organizationsVoKey = recipientsMap.get(key);
            if (ObjectUtils.isEmpty(organizationsVoKey)) {
                organizationsVoKey = new WebMeetingOrganizationsVO();
                organizationsVoKey.setName(key);
                recipientsMap.put(key, organizationsVoKey);
            }
            List<WebMeetingOrganizationsVO> organizationsVoList = organizationsVoKey.getOrganizationsVos();
            // The nested list is created when a name's first row arrives; setting it back on every
            // pass keeps the wrapper holding that same list.
            if (CollectionUtils.isEmpty(organizationsVoList)) {
                organizationsVoList = new ArrayList<>();
            }
            organizationsVoList.add(organizationsVO);
            organizationsVoKey.setOrganizationsVos(organizationsVoList);
        }
        // The group order follows HashMap iteration, not the order in which the service returned
        // the rows.
        List<WebMeetingOrganizationsVO> organizationsVOList = new ArrayList<>(recipientsMap.values());
        vo.setOrganizationsVos(organizationsVOList);

        // Related meetings go through the same findPage query as the list endpoint: first page,
        // page size 3, filtered by this meeting's keyword, and excluding the current meeting
        // through notEqualId.
        WebMeetingExtend meeting = new WebMeetingExtend();
        meeting.setKeyword(keyword);
        meeting.setPageSize(3);
        meeting.setPageNum(1);
        meeting.setNotEqualId(meetingId);
        Page<WebMeeting> page = webMeetingService.findPage(meeting);
        List<WebMeetingVO> webMeetingVos = BaseVO.conversion(page.getRecords(), WebMeetingVO.class);
        vo.setMeetingVos(webMeetingVos);
    }

    /**
     * 通过主键查询单条数据
     *
     * @param id 主键
     * @return 单条数据
     */
    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebMeetingVO> findStatisticsById(@PathVariable("id") Integer id) {
        // Unlike findById, this endpoint does not check whether the meeting is online.
        WebMeeting webMeeting = webMeetingService.getById(id);
        if (Objects.isNull(webMeeting)) {
            return R.ok();
        }
        WebMeetingVO vo = CglibUtil.copy(webMeeting, WebMeetingVO.class);
        List<WebMeetingEnroll> enrollList = webMeetingEnrollService.findListByMeetingId(vo.getId());
        // The enrollment total is the number of enrollment rows returned for the meeting.
        vo.setEnrolls((long) enrollList.size());
        // A null sign counts as not signed, so only explicit true values are counted.
        long count = enrollList.stream().filter(v -> v != null && v.getSign() != null && v.getSign()).count();
        vo.setSigns(count);
        // Derived rather than counted: 10 enrollments with 7 signed gives 3 unsigned.
        vo.setNoSings(vo.getEnrolls() - count);
        // Counts enrollments whose source is exactly "meetingScene"; StringUtils.equals treats a
        // null source as no match.
        long sceneCount = enrollList.stream().filter(v -> StringUtils.equals("meetingScene", v.getSource())).count();
        vo.setScenes(sceneCount);
        // An enrollment has a seat when its seat string is non-blank, so empty or whitespace-only
        // seats are not counted.
        long seatCount = enrollList.stream().filter(obj -> StringUtils.isNotBlank(obj.getSeat())).count();
        vo.setSeatNum(seatCount);
        return R.ok(vo);
    }

}
