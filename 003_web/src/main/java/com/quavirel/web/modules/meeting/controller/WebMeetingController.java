/*
 * Serves meetings to the front end as a paged list, a detail view and an enrollment statistics
 * view. Each path loads WebMeeting rows through the meeting service, converts them to WebMeetingVO
 * and then decorates them with data from other services. For a logged-in user, the list and the
 * detail compute the same enrollment status from that user's enrollment row. The detail also pulls
 * images, guests, schedule data, attendees, grouped organizations and up to three related
 * meetings. The statistics view derives its counts purely from the meeting's enrollment list.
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
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 会议表 前端控制器
 * </p>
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


    @PostMapping
    @ApiOperation(value = "分页查询所有数据", httpMethod = "POST")
    public Result<Page<WebMeetingVO>> findPage(@RequestBody WebMeetingExtend webMeeting) {
        // The posted WebMeetingExtend carries both the filters and the page parameters. Only the
        // records are decorated below, so the page totals stay as the service returned them.
        Page<WebMeeting> page = this.webMeetingService.findPage(webMeeting);
        Page<WebMeetingVO> pageVOs = BaseVO.conversion(page, WebMeetingVO.class);
        List<WebMeetingVO> records = pageVOs.getRecords();

        // Read once, outside the loop. It is only used when MyContext.isLogin() is true, so
        // whatever it holds for an anonymous caller is never passed on.
        Integer userId = MyContext.userId();

        // Records are changed in place, and each one can cost up to two extra queries: one for
        // charge modes and one for the user's enrollment.
        records.forEach(v -> {
            //填充收费模式
            if (v.getIsCharge()) {
                // Charge modes are looked up only when isCharge is true; free meetings get no
                // lookup.
                List<WebMeetingChargeMode> list = webMeetingChargeModeService.findByMId(v.getId());
                List<WebMeetingChargeModeVO> chargeModeVos = BaseVO.conversion(list, WebMeetingChargeModeVO.class);
                v.setChargeModeVos(chargeModeVos);
            }
            if (MyContext.isLogin()) {
                WebMeetingEnroll meetingEnroll = webMeetingEnrollService.findByUIdAndMId(userId, v.getId());
                // No enrollment row gives MEETING_ENROLL_NO. A row without a charge mode id counts
                // as enrolled. A row with a charge mode is MEETING_ENROLL_YES only once
                // chargeStatus is true, and MEETING_ENROLL_PAY otherwise; for example,
                // chargeModeId 4 with chargeStatus false yields PAY. Anonymous callers get no
                // status set.
                if (ObjectUtils.isEmpty(meetingEnroll)) {
                    v.setEnrollStatus(WebConstant.MEETING_ENROLL_NO);
                } else {
                    if (ObjectUtils.isEmpty(meetingEnroll.getChargeModeId()))
                        v.setEnrollStatus(WebConstant.MEETING_ENROLL_YES);
                    else
                        v.setEnrollStatus(meetingEnroll.getChargeStatus()?
                                WebConstant.MEETING_ENROLL_YES:WebConstant.MEETING_ENROLL_PAY);
                }
            }
        });
        return R.ok(pageVOs);
    }

    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebMeetingVO> findById(@PathVariable("id") Integer id) {
        WebMeeting webMeeting = this.webMeetingService.getById(id);
        // A missing meeting returns an empty success result rather than an error, as does an
        // offline one below.
        if (Objects.isNull(webMeeting)) return R.ok();

        //未上线的会议不返回数据
        if (!webMeeting.getIsOnline()) return R.ok();
        //返回全部数据
        WebMeetingVO vo = CglibUtil.copy(webMeeting, WebMeetingVO.class);


        //填充会议报名信息

        if (MyContext.isLogin()) {
            // Applies the same three-way enrollment status rule as findPage.
            WebMeetingEnroll meetingEnroll = webMeetingEnrollService.findByUIdAndMId(MyContext.userId(), vo.getId());
            if (ObjectUtils.isEmpty(meetingEnroll)) {
                vo.setEnrollStatus(WebConstant.MEETING_ENROLL_NO);
            } else {
                if (ObjectUtils.isEmpty(meetingEnroll.getChargeModeId()))
                    vo.setEnrollStatus(WebConstant.MEETING_ENROLL_YES);
                else
                    vo.setEnrollStatus(meetingEnroll.getChargeStatus()?
                            WebConstant.MEETING_ENROLL_YES:WebConstant.MEETING_ENROLL_PAY);
            }
        }

        //填充收费模式
        if (vo.getChargeType().equals(WebConstant.ONLINE_CHARGE)) {
            // Unlike findPage, which checks isCharge, the detail loads charge modes only when
            // chargeType equals WebConstant.ONLINE_CHARGE.
            List<WebMeetingChargeMode> list = webMeetingChargeModeService.findByMId(vo.getId());
            vo.setChargeModeVos(BaseVO.conversion(list, WebMeetingChargeModeVO.class));
        }

        //填充会议相关联数据
        supplement(id, webMeeting.getKeyword(), vo);
        return R.ok(vo);
    }

    /**
     * 填充相关联数据
     *
     * @param meetingId
     * @param keyword
     * @param vo
     */
    private void supplement(Integer meetingId, String keyword, WebMeetingVO vo) {
        //根据id查询会议详细介绍图片
        List<WebMeetingImage> images = this.webMeetingImageService.findByMId(meetingId);
        // Each related list is loaded by meeting id and converted to its VO type in the same two
        // steps. None of these blocks reads another's result, so their order does not matter.
        List<WebMeetingImageVO> meetingImageVos = BaseVO.conversion(images, WebMeetingImageVO.class);
        vo.setMeetingImageVos(meetingImageVos);

        //根据id查询嘉宾
        List<WebMeetingGuest> guests = this.webMeetingGuestService.findByMId(meetingId);
        List<WebMeetingGuestVO> guestVos = BaseVO.conversion(guests, WebMeetingGuestVO.class);
        vo.setGuestVos(guestVos);


        //根据id查询日程资料
        List<WebMeetingData> datas = this.webMeetingDataService.findByMId(meetingId);
        List<WebMeetingDataVO> dataVos = BaseVO.conversion(datas, WebMeetingDataVO.class);
        vo.setDataVos(dataVos);

        //根据id查询参会名单
        List<WebMeetingAttendList> attendLists = this.webMeetingAttendListService.findByMId(meetingId);
        List<WebMeetingAttendListVO> attendListVos = BaseVO.conversion(attendLists, WebMeetingAttendListVO.class);
        vo.setAttendListVos(attendListVos);

        //根据id查询组织机构
        List<WebMeetingOrganizations> organizationss = this.webMeetingOrganizationsService.findByMId(meetingId);
        List<WebMeetingOrganizationsVO> organizationsVos = BaseVO.conversion(organizationss, WebMeetingOrganizationsVO.class);
        // Groups organizations by name. Each map value is a wrapper VO that holds only the name,
        // and its organizationsVos lists every original VO with that name. For the names A, B, A,
        // the result is two wrappers: A with two entries and B with one.
        Map<String, WebMeetingOrganizationsVO> recipientsMap = new HashMap<>();
        for (WebMeetingOrganizationsVO organizationsVO : organizationsVos) {
            String key = organizationsVO.getName();
            WebMeetingOrganizationsVO organizationsVoKey = recipientsMap.get(key);
            if (ObjectUtils.isEmpty(organizationsVoKey)) {
                organizationsVoKey = new WebMeetingOrganizationsVO();
                organizationsVoKey.setName(key);
                recipientsMap.put(key, organizationsVoKey);
            }
            // A new wrapper starts with no list. Setting the list back on every pass covers that
            // first case, and later passes append to the same list.
            List<WebMeetingOrganizationsVO> organizationsVoList = organizationsVoKey.getOrganizationsVos();
            if (CollectionUtils.isEmpty(organizationsVoList)) {
                organizationsVoList = new ArrayList<>();
            }
            organizationsVoList.add(organizationsVO);
            organizationsVoKey.setOrganizationsVos(organizationsVoList);
        }
        // HashMap values have no defined order, so the group order in the response need not follow
        // the order the service returned.
        List<WebMeetingOrganizationsVO> organizationsVOList = new ArrayList<>(recipientsMap.values());
        vo.setOrganizationsVos(organizationsVOList);


        //按关键词查询相关会议，显示三条
        WebMeetingExtend meeting = new WebMeetingExtend();
        // Related meetings reuse findPage with only a keyword set and a fixed first page of three
        // rows.
        meeting.setKeyword(keyword);
        meeting.setPageSize(3);
        meeting.setPageNum(1);
        Page<WebMeeting> page = this.webMeetingService.findPage(meeting);
        // Only the records are kept; this lookup's page totals are dropped.
        List<WebMeetingVO> webMeetingVos = BaseVO.conversion(page.getRecords(), WebMeetingVO.class);
        vo.setMeetingVos(webMeetingVos);
    }




    @GetMapping
    @ApiOperation(value = "通过主键查询单条数据", httpMethod = "GET")
    public Result<WebMeetingVO> findStatisticsById(@PathVariable("id") Integer id) {
        // Unlike findById, this view does not check isOnline, so offline meetings also get
        // statistics.
        WebMeeting webMeeting = this.webMeetingService.getById(id);
        if (Objects.isNull(webMeeting)) return R.ok();


        //返回全部数据
        WebMeetingVO vo = CglibUtil.copy(webMeeting, WebMeetingVO.class);

        //通过报名数据统计
        List<WebMeetingEnroll> enrollList = webMeetingEnrollService.findListByMeetingId(vo.getId());

        // Enrolls counts every enrollment row, signs counts the rows whose sign is true, and
        // noSings is the rest. With 10 rows of which 7 are signed, signs is 7 and noSings is 3; a
        // null sign counts as not signed.
        vo.setEnrolls((long) enrollList.size());
        long count = enrollList.stream().filter(v -> v != null && v.getSign() != null && v.getSign()).count();
        //签到数
        vo.setSigns(count);
        vo.setNoSings(vo.getEnrolls() - count);

        //现场人数
        long sceneCount = enrollList.stream()
                .filter(v -> StringUtils.equals("meetingScene", v.getSource())).count();
        // Source must match "meetingScene" exactly; StringUtils.equals treats a null source as no
        // match.
        vo.setScenes(sceneCount);

        //设置座位人数
        long seatCount = enrollList.stream().filter(obj -> StringUtils.isNotBlank(obj.getSeat())).count();
        // A row counts only if its seat is not blank, so whitespace-only seats are left out.
        vo.setSeatNum(seatCount);

        return R.ok(vo);
    }


}
