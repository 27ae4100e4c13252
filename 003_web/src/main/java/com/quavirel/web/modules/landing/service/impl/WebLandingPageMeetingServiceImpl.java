/*
 * Builds one MyBatis-Plus lambda query over meeting rows, and the inherited ServiceImpl runs it
 * through WebLandingPageMeetingDao. The conditions are ANDed together, the year condition is added
 * only on demand, and the output is ordered ascending by orderBy.
 */
package com.quavirel.web.modules.landing.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.modules.landing.dao.WebLandingPageMeetingDao;
import com.quavirel.web.modules.landing.entity.WebLandingPageMeeting;
import com.quavirel.web.modules.landing.service.WebLandingPageMeetingService;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 会议管理 服务实现类
 * </p>
 */
@Service("webLandingPageMeetingService")
public class WebLandingPageMeetingServiceImpl extends ServiceImpl<WebLandingPageMeetingDao, WebLandingPageMeeting> implements WebLandingPageMeetingService {

    @Override
    public List<WebLandingPageMeeting> findByLandingIdAndYear(Integer landingId, int language, String year) {
        // Meetings in the requested language and those marked LANGUAGE_PUBLIC both pass the IN
        // filter. The conditional eq adds year = ? only when the year has non-whitespace text. So
        // "2023" restricts results, while null, "" or " " leaves every year.
        LambdaQueryWrapper<WebLandingPageMeeting> queryWrapper = new LambdaQueryWrapper<WebLandingPageMeeting>()
                .in(WebLandingPageMeeting::getLanguage, Arrays.asList(language, WebConstant.LANGUAGE_PUBLIC))
                .eq(WebLandingPageMeeting::getIsOnline, true)
                .eq(StringUtils.isNotBlank(year), WebLandingPageMeeting::getYear, year)
                .eq(WebLandingPageMeeting::getLandingId, landingId);
        // Ascending by orderBy; ties on that column have no guaranteed order.
        queryWrapper.orderByAsc(WebLandingPageMeeting::getOrderBy);
        // The mapper executes the query; if no meeting matches, the result is an empty list.
        return list(queryWrapper);
    }
}
