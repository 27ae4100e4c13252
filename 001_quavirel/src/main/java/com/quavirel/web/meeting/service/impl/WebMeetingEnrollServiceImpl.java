/*
 * Manages meeting enrollments: filtered lookups and pages of enrollment rows, per-meeting counts,
 * and bulk import of attendees from an uploaded spreadsheet. Page queries mask mobile numbers and
 * replace stored source keys with readable names, taken either from the remote pre-register source
 * service or from the inviter's own source list. Both import entry points build a map of allowed
 * source keys and hand it to one shared parser, which checks each row, saves the valid ones,
 * registers new visitors remotely and uploads a sheet of rejected rows. Imports run in a Seata
 * global transaction, so a thrown exception rolls back local and remote writes together.
 */
package com.quavirel.web.meeting.service.impl;

import cn.hutool.core.util.DesensitizedUtil;
import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.google.common.collect.Lists;
import com.quavirel.common.constant.WebAdminConstant;
import com.quavirel.web.meeting.convert.VisitRegisterConvert;
import com.quavirel.web.meeting.dao.WebMeetingDao;
import com.quavirel.web.meeting.dao.WebMeetingEnrollDao;
import com.quavirel.web.meeting.dto.WebMeetingEnrollDTO;
import com.quavirel.web.meeting.entity.MeetingInviterSource;
import com.quavirel.web.meeting.entity.WebMeeting;
import com.quavirel.web.meeting.entity.WebMeetingEnroll;
import com.quavirel.web.meeting.entity.WebMeetingExcelRow;
import com.quavirel.web.meeting.service.MeetingInviterSourceService;
import com.quavirel.web.meeting.service.WebMeetingEnrollService;
import com.melritra.hive.dubbo.basic.dto.PreRegisterSourceDTO;
import com.melritra.hive.dubbo.basic.service.PreRegisterSourceDubboService;
import com.melritra.hive.dubbo.visit.dto.VisitRegisterDTO;
import com.melritra.hive.dubbo.visit.service.VisitRegisterDubboService;

import io.seata.spring.annotation.GlobalTransactional;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.RequiredArgsConstructor;
import org.apache.commons.lang3.StringUtils;
import org.apache.dubbo.config.annotation.Reference;
import org.example.common.enums.IdType;
import org.example.common.id.IdGenerateService;
import org.example.common.oss.OssService;
import org.example.common.util.ExcelUtil;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * 会议报名 服务实现类
 **/

@Service
@RequiredArgsConstructor
public class WebMeetingEnrollServiceImpl extends ServiceImpl<WebMeetingEnrollDao, WebMeetingEnroll> implements WebMeetingEnrollService {


    /**
     * Remote Dubbo service that supplies source key to source name entries; check=false lets the
     * application start even when no provider is available yet.
     */
    @Reference(check = false)
    private PreRegisterSourceDubboService preRegisterSourceDubboService;

    /**
     * Remote Dubbo service holding visitor registrations by mobile, which either supply an
     * existing entry code or receive a new registration during import.
     */
    @Reference(check = false)
    private VisitRegisterDubboService visitRegisterDubboService;

    /**
     * Supplies the source keys and labels that belong to a given inviter.
     */
    private final MeetingInviterSourceService meetingInviterSourceService;

    /**
     * Generates a new entry code for imported attendees who have no existing visitor registration.
     */
    private final IdGenerateService idGenerateService;

    /**
     * Stores the spreadsheet of rejected import rows.
     */
    private final OssService ossService;

    /**
     * Used only to load the target meeting of an import and check that it exists and is online.
     */
    private final WebMeetingDao webMeetingDao;

    /**
     * Returns every enrollment of one meeting, unpaged and in no set order.
     */
    @Override
    public List<WebMeetingEnroll> findListByMeetingId(Integer meetingId) {
        LambdaQueryWrapper<WebMeetingEnroll> queryWrapper = new LambdaQueryWrapper<WebMeetingEnroll>()
                .eq(WebMeetingEnroll::getMeetingId, meetingId);
        return this.list(queryWrapper);
    }

    /**
     * Builds a query from whichever filter fields of the example object are set, skipping blank
     * strings and nulls, orders newest first, and then post-processes only the rows of the
     * returned page.
     */
    @Override
    public Page<WebMeetingEnroll> findPage(WebMeetingEnroll webMeetingEnroll) {

        LambdaQueryWrapper<WebMeetingEnroll> queryWrapper = new LambdaQueryWrapper<WebMeetingEnroll>()
                .like(StringUtils.isNotBlank(webMeetingEnroll.getName()), WebMeetingEnroll::getName, webMeetingEnroll.getName())
                .like(StringUtils.isNotBlank(webMeetingEnroll.getCompany()), WebMeetingEnroll::getCompany, webMeetingEnroll.getCompany())
                .eq(webMeetingEnroll.getMeetingId() != null, WebMeetingEnroll::getMeetingId, webMeetingEnroll.getMeetingId())
                .eq(webMeetingEnroll.getTerminal() != null, WebMeetingEnroll::getTerminal, webMeetingEnroll.getTerminal())
                .eq(webMeetingEnroll.getSign() != null, WebMeetingEnroll::getSign, webMeetingEnroll.getSign())
                .eq(webMeetingEnroll.getSource() != null, WebMeetingEnroll::getSource, webMeetingEnroll.getSource())
                .eq(webMeetingEnroll.getAuditStatus() != null, WebMeetingEnroll::getAuditStatus, webMeetingEnroll.getAuditStatus())
                .eq(Objects.nonNull(webMeetingEnroll.getRole()), WebMeetingEnroll::getRole, webMeetingEnroll.getRole());
        // The search key matches either company or name; wrapping it in and(...) keeps the OR
        // inside brackets, giving "... AND (company LIKE ? OR name LIKE ?)" so it cannot bypass
        // the other filters.
        if (StringUtils.isNotBlank(webMeetingEnroll.getSearchKey())) {
            queryWrapper.and(q -> q.like(WebMeetingEnroll::getCompany, webMeetingEnroll.getSearchKey())
                    .or()
                    .like(WebMeetingEnroll::getName, webMeetingEnroll.getSearchKey()));
        }
        queryWrapper.orderByDesc(WebMeetingEnroll::getCreateTime);
        Page<WebMeetingEnroll> page = this.page(new Page<>(webMeetingEnroll.getPageNum(), webMeetingEnroll.getPageSize()), queryWrapper);
        // An empty page is returned before masking and before the remote source lookup, so no
        // remote call is made.
        if (page.getTotal() <= 0L) {
            return page;
        }
        List<WebMeetingEnroll> records = page.getRecords();
        // Masks each mobile before returning, so callers of this page never see full numbers;
        // hutool keeps the first three and last four digits.
        records.forEach(enroll -> enroll.setMobile(DesensitizedUtil.mobilePhone(enroll.getMobile())));
        // Collects distinct non-blank source keys so the remote service is asked once per page
        // with no repeated keys.
        List<String> sourceList = records.stream()
                .map(WebMeetingEnroll::getSource)
                .filter(StringUtils::isNotBlank)
                .distinct()
                .collect(Collectors.toList());
        // 渠道来源
        if (!CollectionUtils.isEmpty(sourceList)) {
            // Passes only the keys and a null type id, whereas importEnrollExcel passes only the
            // type id.
            List<PreRegisterSourceDTO> preRegisterSourceDTOList = preRegisterSourceDubboService.findBySourceKeysAndTypeId(sourceList, null);

            // toMap throws IllegalStateException if the remote list holds the same source key
            // twice.
            Map<String, String> sourceKeyMap = preRegisterSourceDTOList.stream()
                    .collect(Collectors.toMap(PreRegisterSourceDTO::getSourceKey, PreRegisterSourceDTO::getSourceName));
            for (WebMeetingEnroll record : records) {
                // Rows whose key has no match in the remote list keep the raw key.
                if (sourceKeyMap.containsKey(record.getSource())) {
                    record.setSource(sourceKeyMap.get(record.getSource()));
                }
            }
        }
        return page;
    }

    /**
     * Same filters as findPage minus audit status, role and search key, returning all matches
     * unpaged and with no masking or source translation.
     */
    @Override
    public List<WebMeetingEnroll> findList(WebMeetingEnroll webMeetingEnroll) {
        LambdaQueryWrapper<WebMeetingEnroll> queryWrapper = new LambdaQueryWrapper<WebMeetingEnroll>()
                .like(StringUtils.isNotBlank(webMeetingEnroll.getName()), WebMeetingEnroll::getName, webMeetingEnroll.getName())
                .like(StringUtils.isNotBlank(webMeetingEnroll.getCompany()), WebMeetingEnroll::getCompany, webMeetingEnroll.getCompany())
                .eq(webMeetingEnroll.getMeetingId() != null, WebMeetingEnroll::getMeetingId, webMeetingEnroll.getMeetingId())
                .eq(webMeetingEnroll.getTerminal() != null, WebMeetingEnroll::getTerminal, webMeetingEnroll.getTerminal())
                .eq(webMeetingEnroll.getSign() != null, WebMeetingEnroll::getSign, webMeetingEnroll.getSign())
                .eq(webMeetingEnroll.getSource() != null, WebMeetingEnroll::getSource, webMeetingEnroll.getSource());

        queryWrapper.orderByDesc(WebMeetingEnroll::getCreateTime);

        return this.list(queryWrapper);
    }

    /**
     * Exact match on both mobile and meeting; returns a list because nothing here enforces one
     * enrollment per pair.
     */
    @Override
    public List<WebMeetingEnroll> findByMobileAndMeetingId(String mobile, Integer meetingId) {
        LambdaQueryWrapper<WebMeetingEnroll> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(WebMeetingEnroll::getMobile, mobile).eq(WebMeetingEnroll::getMeetingId, meetingId);
        return this.list(wrapper);
    }

    /**
     * Counts enrollments per meeting that came from any of the given sources, e.g. three rows in
     * meeting 5 from listed sources give 5 → 3. An empty source list returns an empty map without
     * a query, and meetings with no matching rows are absent from the map rather than mapped to
     * zero.
     */
    @Override
    public Map<Integer, Long> findEnrollCountByMeetingIdsAndSource(List<Integer> meetingIds, List<String> sourceKeys) {
        if (CollectionUtils.isEmpty(sourceKeys)) {
            return Collections.emptyMap();
        }
        List<WebMeetingEnroll> meetingEnrolls = this.lambdaQuery()
                .in(WebMeetingEnroll::getMeetingId, meetingIds)
                .in(WebMeetingEnroll::getSource, sourceKeys)
                .list();
        return meetingEnrolls.stream().collect(Collectors.groupingBy(WebMeetingEnroll::getMeetingId, Collectors.counting()));
    }

    /**
     * Pages the enrollments brought in by one inviter: only rows whose source is one of that
     * inviter's keys match, and the optional filters narrow further.
     */
    @Override
    public Page<WebMeetingEnroll> findInviterMeetingEnrollPage(WebMeetingEnrollDTO webMeetingEnrollDTO) {
        List<MeetingInviterSource> meetingInviterSources = meetingInviterSourceService.findByInviterId(webMeetingEnrollDTO.getInviterId());
        // An inviter without sources gets an empty page with the requested page number and size,
        // and no query runs.
        if (CollectionUtils.isEmpty(meetingInviterSources)) {
            return new Page<>(webMeetingEnrollDTO.getPageNum(), webMeetingEnrollDTO.getPageSize());
        }
        List<String> sourceKeys = meetingInviterSources.stream().map(MeetingInviterSource::getSourceKey).collect(Collectors.toList());
        // toMap throws IllegalStateException if the inviter has two entries with the same source
        // key.
        Map<String, String> sourceMap = meetingInviterSources.stream().collect(Collectors.toMap(MeetingInviterSource::getSourceKey, MeetingInviterSource::getSource));

        String company = webMeetingEnrollDTO.getCompany();
        String name = webMeetingEnrollDTO.getName();
        LambdaQueryWrapper<WebMeetingEnroll> wrapper = Wrappers.<WebMeetingEnroll>lambdaQuery()
                .like(StringUtils.isNotBlank(company), WebMeetingEnroll::getCompany, company)
                .like(StringUtils.isNotBlank(name), WebMeetingEnroll::getName, name)
                .eq(Objects.nonNull(webMeetingEnrollDTO.getSign()), WebMeetingEnroll::getSign, webMeetingEnrollDTO.getSign())
                .eq(StringUtils.isNotBlank(webMeetingEnrollDTO.getSeat()), WebMeetingEnroll::getSeat, webMeetingEnrollDTO.getSeat())
                .in(WebMeetingEnroll::getSource, sourceKeys)
                .eq(Objects.nonNull(webMeetingEnrollDTO.getMeetingId()), WebMeetingEnroll::getMeetingId, webMeetingEnrollDTO.getMeetingId())
                .eq(StringUtils.isNotBlank(webMeetingEnrollDTO.getSource()), WebMeetingEnroll::getSource, webMeetingEnrollDTO.getSource());
        Page<WebMeetingEnroll> page = this.page(new Page<>(webMeetingEnrollDTO.getPageNum(), webMeetingEnrollDTO.getPageSize()), wrapper);
        // The in() filter guarantees every returned row's source is one of the inviter's keys, so
        // each is replaced by that inviter's label.
        page.getRecords().forEach(e -> e.setSource(sourceMap.get(e.getSource())));
        return page;
    }

    /**
     * Import for one inviter: only that inviter's source keys are accepted, and passing the
     * inviter id makes doResolverExcel require a source on every row.
     */
    @GlobalTransactional(rollbackFor = Exception.class)
    @Override
    public String importInviterEnrollExcel(MultipartFile file, Integer meetingId, Integer inviterId) throws IOException {
        List<MeetingInviterSource> inviterSourceList = meetingInviterSourceService.findByInviterId(inviterId);
        if (CollectionUtils.isEmpty(inviterSourceList)) {
            // Rejects the whole import when the inviter has no sources, before the file is read.
            throw new RuntimeException("请先增加会议邀请来源");
        }
        // Only the keys of this map are checked by doResolverExcel; the labels are not used during
        // import.
        Map<String, String> sourceMap = inviterSourceList.stream().collect(Collectors.toMap(MeetingInviterSource::getSourceKey, MeetingInviterSource::getSource));
        return doResolverExcel(file.getInputStream(), sourceMap, meetingId, inviterId);
    }

    /**
     * General import: accepted sources are the pre-register sources of the meeting source type,
     * and rows may leave the source blank.
     */
    @GlobalTransactional(rollbackFor = Exception.class)
    @Override
    public String importEnrollExcel(MultipartFile file, Integer meetingId) throws IOException {
        List<PreRegisterSourceDTO> preRegisterSourceDTOList = preRegisterSourceDubboService.findBySourceKeysAndTypeId(null, WebAdminConstant.MEETING_SOURCE_TYPE_ID);
        // Maps each key to itself because doResolverExcel only tests key membership.
        Map<String, String> sourceMap = preRegisterSourceDTOList.stream().collect(Collectors.toMap(PreRegisterSourceDTO::getSourceKey, PreRegisterSourceDTO::getSourceKey));
        return doResolverExcel(file.getInputStream(), sourceMap, meetingId, null);
    }


    /**
     * Parses rows, applies the file-wide checks that abort the import, then checks each row.
     * Rejected rows collect in errorData with a remark and valid rows become enrollments. Returns
     * the result of uploading the rejected rows to object storage, or null when every row was
     * saved.
     */
    private String doResolverExcel(InputStream inputStream, Map<String, String> sourceMap, Integer meetingId, Integer inviterId) {
        List<WebMeetingExcelRow> list = ExcelUtil.read(inputStream, WebMeetingExcelRow.class, 2);
        // 批次以手机号为标志重复的数据
        List<String> mobiles = list.stream().map(WebMeetingExcelRow::getMobile).distinct().collect(Collectors.toList());
        // Any repeated mobile rejects the whole file: three rows where two share a number give two
        // distinct mobiles, not three, so nothing is imported.
        if (mobiles.size() != list.size()) {
            throw new RuntimeException("手机号重复");
        }
        WebMeeting webMeeting = webMeetingDao.selectById(meetingId);
        if (Objects.isNull(webMeeting)) {
            throw new RuntimeException("会议不存在");
        }
        if (!webMeeting.getIsOnline()) {
            throw new RuntimeException("会议未上线");
        }
        // Loads existing enrollments for these mobiles in this meeting, limited to the same fixed
        // year given to new rows, so already-enrolled rows are reported instead of inserted again.
        List<WebMeetingEnroll> enrollList = findByMobilesAndMeetingId(mobiles, meetingId);
        Map<String, Integer> enrollMap = enrollList.stream().collect(Collectors.toMap(WebMeetingEnroll::getMobile, WebMeetingEnroll::getId));
        // Existing visitor registrations by mobile; a found card number is reused as the entry
        // code instead of generating one.
        List<VisitRegisterDTO> visitRegisterDTOList = visitRegisterDubboService.findByMobiles(mobiles);
        Map<String, String> visitRegisterMap = visitRegisterDTOList.stream().collect(Collectors.toMap(VisitRegisterDTO::getMobile, VisitRegisterDTO::getCardNo));

        List<WebMeetingExcelRow> errorData = new ArrayList<>();
        for (WebMeetingExcelRow webMeetingExcelRow : list) {
            // Row checks run in this order and the first failure wins: reader error, already
            // enrolled, missing source on an inviter import, unknown source key.
            if (StringUtils.isNotBlank(webMeetingExcelRow.getErrorMsg())) {
                webMeetingExcelRow.setRemark(webMeetingExcelRow.getErrorMsg());
                errorData.add(webMeetingExcelRow);
                continue;
            }
            if (enrollMap.containsKey(webMeetingExcelRow.getMobile())) {
                webMeetingExcelRow.setRemark("已报名会议");
                errorData.add(webMeetingExcelRow);
                continue;
            }
            if (Objects.nonNull(inviterId)) {
                if (StringUtils.isBlank(webMeetingExcelRow.getSource())) {
                    webMeetingExcelRow.setRemark("来源标识不能为空");
                    errorData.add(webMeetingExcelRow);
                    continue;
                }
            }
            // A blank source passes here and later gets the default source key; a non-blank one
            // must be a key of sourceMap.
            if (StringUtils.isNotBlank(webMeetingExcelRow.getSource()) && !sourceMap.containsKey(webMeetingExcelRow.getSource())) {
                webMeetingExcelRow.setRemark("来源标识错误");
                errorData.add(webMeetingExcelRow);
                continue;
            }
            // Copies matching properties from the row; meeting id and year are then set
            // explicitly.
            WebMeetingEnroll webMeetingEnroll = CglibUtil.copy(webMeetingExcelRow, WebMeetingEnroll.class);
            webMeetingEnroll.setMeetingId(meetingId);
            // Must equal the year findByMobilesAndMeetingId filters on; changing one without the
            // other would let already-enrolled mobiles slip past the pre-check.
            webMeetingEnroll.setYear(Integer.parseInt("2025"));
            if (StringUtils.isBlank(webMeetingExcelRow.getSource())) {
                webMeetingEnroll.setSource("meeting_source");
            }
            // Decides both the entry code and, below, whether a new visitor registration must be
            // sent.
            boolean containsKey = visitRegisterMap.containsKey(webMeetingExcelRow.getMobile());
            if (containsKey) {
                webMeetingEnroll.setEntryCodeNo(visitRegisterMap.get(webMeetingExcelRow.getMobile()));
            } else {
                webMeetingEnroll.setEntryCodeNo(idGenerateService.nextIdStr(IdType.AUDIENCE));
            }
            try {
                // Only rows with a freshly generated entry code are registered remotely; existing
                // visitors keep their record untouched.
                if (this.save(webMeetingEnroll) && !containsKey) {
                    VisitRegisterDTO visitRegisterDTO = VisitRegisterConvert.convert(webMeetingEnroll);
                    visitRegisterDubboService.saveRegisterInfo(visitRegisterDTO);
                }
            } catch (Exception e) {
                // Every exception, a duplicate key from a concurrent insert included, is rethrown,
                // so the global transaction rolls back all rows saved so far and no error sheet is
                // uploaded.
                if (e instanceof DuplicateKeyException) {
                    webMeetingExcelRow.setRemark("已报名");
                    errorData.add(webMeetingExcelRow);
                }
                throw e;
            }
        }

        if (!CollectionUtils.isEmpty(errorData)) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // The column names "index" and "errorMsg" are passed to ExcelUtil.write together with
            // the rejected rows, whose reasons are in their remarks.
            ExcelUtil.write(byteArrayOutputStream, errorData, Lists.newArrayList("index", "errorMsg"),
                    WebMeetingExcelRow.class);
            // The file name is the current epoch milliseconds, so two uploads in the same
            // millisecond share a path.
            String fileSavePath = "web-admin/noCompleteExcel/meeting/%s.xls";
            return ossService.uploadObject(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()), String.format(fileSavePath,
                    System.currentTimeMillis()), false);
        }

        return null;
    }

    /**
     * An empty mobile list returns an empty list without querying, which avoids an empty IN
     * clause.
     */
    private List<WebMeetingEnroll> findByMobilesAndMeetingId(List<String> mobiles, Integer meetingId) {
        if (CollectionUtils.isEmpty(mobiles)) {
            return Collections.emptyList();
        }
        return this.lambdaQuery()
                .eq(WebMeetingEnroll::getMeetingId, meetingId)
                .eq(WebMeetingEnroll::getYear, "2025")
                .in(WebMeetingEnroll::getMobile, mobiles)
                .list();
    }
}
