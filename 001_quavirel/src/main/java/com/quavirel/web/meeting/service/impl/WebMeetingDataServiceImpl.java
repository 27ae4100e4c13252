/*
 * Serves meeting material rows through the MyBatis-Plus base service. Both lookups filter by a
 * partial title match and an exact meeting id, newest created first. findPage wraps the result in
 * the page named by the query object, and findList returns all matches. batchAdd binds each
 * material in a meeting detail DTO to that DTO's meeting id and inserts it.
 */
package com.quavirel.web.meeting.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.common.utils.EntityDateUtil;
import com.quavirel.web.meeting.dao.WebMeetingDataDao;
import com.quavirel.web.meeting.dto.MeetingDetailDTO;
import com.quavirel.web.meeting.entity.WebMeetingData;
import com.quavirel.web.meeting.service.WebMeetingDataService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 会议资料(WebMeetingData)表服务实现类
 *
 */
@Service("webMeetingDataService")
public class WebMeetingDataServiceImpl extends ServiceImpl<WebMeetingDataDao, WebMeetingData> implements WebMeetingDataService {

    @Override
    public Page<WebMeetingData> findPage(WebMeetingData webMeetingData) {
        // A blank title or null meeting id leaves that filter out, so an empty query object
        // matches every row; a title of "plan" matches "Q3 plan draft".
        LambdaQueryWrapper<WebMeetingData> queryWrapper = new LambdaQueryWrapper<WebMeetingData>()
                .like(StringUtils.isNotBlank(webMeetingData.getTitle()), WebMeetingData::getTitle, webMeetingData.getTitle())
                .eq(webMeetingData.getMeetingId() != null, WebMeetingData::getMeetingId, webMeetingData.getMeetingId());
        //排序
        queryWrapper.orderByDesc(WebMeetingData::getCreateTime);
        // 分页对象
        Page<WebMeetingData> webMeetingDataPage = new Page<WebMeetingData>(webMeetingData.getPageNum(), webMeetingData.getPageSize());
        // page() fills the Page with the matching rows and the total count.
        return page(webMeetingDataPage, queryWrapper);
    }

    @Override
    public List<WebMeetingData> findList(WebMeetingData webMeetingData) {
        LambdaQueryWrapper<WebMeetingData> queryWrapper = new LambdaQueryWrapper<WebMeetingData>()
            .like(StringUtils.isNotBlank(webMeetingData.getTitle()), WebMeetingData::getTitle, webMeetingData.getTitle())
            .eq(webMeetingData.getMeetingId() != null, WebMeetingData::getMeetingId, webMeetingData.getMeetingId());
        //排序
        queryWrapper.orderByDesc(WebMeetingData::getCreateTime);
        // Unpaged, so large meetings load every material row in one query.
        return list(queryWrapper);
    }
    
    @Override
    public void batchAdd(MeetingDetailDTO detailDTO) {
        List<WebMeetingData> dataLists = detailDTO.getDatas();
        // An empty list inserts nothing; a null list from getDatas fails here.
        for (WebMeetingData data : dataLists) {
            // Any meeting id already set on the material is replaced by the DTO's.
            data.setMeetingId(detailDTO.getMeetingId());
            EntityDateUtil.supplementInsert(data);
            // Saved one row at a time, each after EntityDateUtil has processed it.
            save(data);
        }
    }
}
