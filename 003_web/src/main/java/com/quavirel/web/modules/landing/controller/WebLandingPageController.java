/*
 * Builds the landing page response for one landing id and year. It reads banners, videos,
 * exhibits, cases, meetings and exhibitors for the caller's language from their services. Each
 * list is converted to its VO type with BaseVO.conversion and packed into one WebLandingPageVO,
 * which is returned through R.ok. Meeting themes are read separately, and each landing meeting is
 * enriched with meeting data from a second lookup by id. The sections are independent, except that
 * the meeting enrichment must follow the landing meeting query.
 */
package com.quavirel.web.modules.landing.controller;

import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.modules.landing.entity.WebLandingPageBanner;
import com.quavirel.web.modules.landing.entity.WebLandingPageCase;
import com.quavirel.web.modules.landing.entity.WebLandingPageExhibitors;
import com.quavirel.web.modules.landing.entity.WebLandingPageExhibits;
import com.quavirel.web.modules.landing.entity.WebLandingPageMeeting;
import com.quavirel.web.modules.landing.entity.WebLandingPageVideo;
import com.quavirel.web.modules.landing.service.WebLandingPageBannerService;
import com.quavirel.web.modules.landing.service.WebLandingPageCaseService;
import com.quavirel.web.modules.landing.service.WebLandingPageExhibitorsService;
import com.quavirel.web.modules.landing.service.WebLandingPageExhibitsService;
import com.quavirel.web.modules.landing.service.WebLandingPageMeetingService;
import com.quavirel.web.modules.landing.service.WebLandingPageVideoService;
import com.quavirel.web.modules.landing.vo.WebLandingPageBannerVO;
import com.quavirel.web.modules.landing.vo.WebLandingPageCaseVO;
import com.quavirel.web.modules.landing.vo.WebLandingPageExhibitsVO;
import com.quavirel.web.modules.landing.vo.WebLandingPageMeetingVO;
import com.quavirel.web.modules.landing.vo.WebLandingPageVO;
import com.quavirel.web.modules.landing.vo.WebLandingPageVideoVO;
import com.quavirel.web.modules.meeting.entity.WebMeeting;
import com.quavirel.web.modules.meeting.entity.WebMeetingTheme;
import com.quavirel.web.modules.meeting.service.WebMeetingService;
import com.quavirel.web.modules.meeting.service.WebMeetingThemeService;
import com.quavirel.web.modules.meeting.vo.WebMeetingThemeVO;
import com.quavirel.web.modules.page.vo.WebTopicPageExhibitorsVO;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "着陆页代表展商 API")
public class WebLandingPageController extends BaseController {

    @Resource
    private WebLandingPageExhibitorsService webLandingPageExhibitorsService;
    @Resource
    private WebMeetingThemeService webMeetingThemeService;
    @Resource
    private WebLandingPageBannerService webLandingPageBannerService;
    @Resource
    private WebLandingPageCaseService webLandingPageCaseService;
    @Resource
    private WebLandingPageVideoService webLandingPageVideoService;
    @Resource
    private WebLandingPageExhibitsService webLandingPageExhibitsService;
    @Resource
    private WebLandingPageMeetingService webLandingPageMeetingService;
    @Resource
    private WebMeetingService webMeetingService;

    /**
     * Both year and landingId come from path variables; year stays a String and is passed
     * unchanged to every findByLandingIdAndYear call.
     */
    @GetMapping
    @ApiOperation(value = "着陆页", httpMethod = "GET")
    public Result<WebLandingPageVO> home(@PathVariable("year") String year,
                                         @PathVariable("landingId") Integer landingId) {
        // Language is resolved once by the base controller and shared by all section queries, so
        // every list is fetched for the same language.
        int language = getLanguage();
        // Banners, videos, exhibits, cases, meetings and exhibitors all use the same (landingId,
        // language, year) lookup signature.
        List<WebLandingPageBanner> banners = webLandingPageBannerService.findByLandingIdAndYear(landingId, language, year);
        List<WebLandingPageBannerVO> bannerVos = BaseVO.conversion(banners, WebLandingPageBannerVO.class);

        List<WebLandingPageVideo> videos = webLandingPageVideoService.findByLandingIdAndYear(landingId, language, year);
        List<WebLandingPageVideoVO> videoVos = BaseVO.conversion(videos, WebLandingPageVideoVO.class);

        List<WebLandingPageExhibits> exhibitss = webLandingPageExhibitsService.findByLandingIdAndYear(landingId, language, year);
        List<WebLandingPageExhibitsVO> exhibitVos = BaseVO.conversion(exhibitss, WebLandingPageExhibitsVO.class);

        List<WebLandingPageCase> cases = webLandingPageCaseService.findByLandingIdAndYear(landingId, language, year);
        List<WebLandingPageCaseVO> caseVos = BaseVO.conversion(cases, WebLandingPageCaseVO.class);

        // Themes are selected with a probe entity whose only set field is isLanding, so this list
        // is not narrowed by landingId, year or language.
        WebMeetingTheme webMeetingTheme = new WebMeetingTheme();
        webMeetingTheme.setIsLanding(true);
        List<WebMeetingTheme> meetingThemes = webMeetingThemeService.findList(webMeetingTheme);
        List<WebMeetingThemeVO> meetingThemeVos = BaseVO.conversion(meetingThemes, WebMeetingThemeVO.class);

        List<WebLandingPageMeeting> meetings = webLandingPageMeetingService.findByLandingIdAndYear(landingId, language, year);
        // Stays null, not an empty list, when the landing page has no meetings, so the response
        // then carries a null meeting list.
        List<WebLandingPageMeetingVO> meetingVos = null;
        if(!CollectionUtils.isEmpty(meetings)) {
            meetingVos = BaseVO.conversion(meetings, WebLandingPageMeetingVO.class);
            // One batched lookup fetches every meeting referenced by the landing rows; for
            // example, meetingIds [3, 7, 3] are passed as they are, duplicates included.
            List<WebMeeting> meetingList = webMeetingService.findListByIds(meetings.stream().map(v -> v.getMeetingId()).collect(Collectors.toList()));
            // Indexes meetings by id; when two share an id the later one wins through the merge
            // function, instead of toMap throwing IllegalStateException.
            Map<Integer, WebMeeting> collect = meetingList.stream().collect(Collectors.toMap(WebMeeting::getId, Function.identity(), (key1, key2) -> key2));
            // Copies the title, address, dates, year and thumbnail of the referenced meeting onto
            // each meeting VO, matched by meetingId; a VO whose meeting is not found is left out.
            meetingVos.removeIf(m -> !collect.containsKey(m.getMeetingId()));
            // Runs only after the removeIf above, so collect.get never returns null here and the
            // setter calls cannot dereference a missing meeting.
            meetingVos.stream().forEach(m -> {
                WebMeeting webMeeting = collect.get(m.getMeetingId());
                m.setBigTitle(webMeeting.getBigTitle());
                m.setTitle(webMeeting.getTitle());
                m.setAddress(webMeeting.getAddress());
                m.setStartTime(webMeeting.getStartTime());
                m.setEndTime(webMeeting.getEndTime());
                m.setHoldDate(webMeeting.getHoldDate());
                m.setYear(webMeeting.getYear());
                m.setThumbnailUrl(webMeeting.getThumbnailUrl());
            });
        }

        // Exhibitors are converted into the topic page type WebTopicPageExhibitorsVO rather than a
        // landing-specific VO.
        List<WebLandingPageExhibitors> exhibitorss = webLandingPageExhibitorsService.findByLandingIdAndYear(landingId, language, year);
        List<WebTopicPageExhibitorsVO> exhibitiorsVos = BaseVO.conversion(exhibitorss, WebTopicPageExhibitorsVO.class);
        // All seven lists are attached whether or not they are empty; by this method's own logic
        // only meetingVos can be null.
        WebLandingPageVO vo = new WebLandingPageVO();
        vo.setBannerVos(bannerVos);
        vo.setVideoVos(videoVos);
        vo.setExhibitVos(exhibitVos);
        vo.setCaseVos(caseVos);
        vo.setMeetingThemeVos(meetingThemeVos);
        vo.setMeetingVos(meetingVos);
        vo.setExhibitiorsVos(exhibitiorsVos);
        return R.ok(vo);
    }

}
