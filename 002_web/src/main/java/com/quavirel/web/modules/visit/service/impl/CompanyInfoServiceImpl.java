/*
 * Answers company-name lookups from a Mongo collection first and falls back to the remote
 * TycService only when the local page is empty. Remote results are converted into CompanyInfo
 * documents and matched to stored documents by companyId. They are then split into inserts and
 * updates and written. Finally the same local page query is run again, so the caller gets names in
 * the local ordering. getCompanyInfoPageResult serves both the first read and the final read, so a
 * change to its filter or sort affects both paths.
 */
package com.quavirel.web.modules.visit.service.impl;

import com.alibaba.fastjson.JSON;
import com.anwen.mongo.conditions.interfaces.aggregate.pipeline.Projection;
import com.anwen.mongo.model.BaseModelID;
import com.anwen.mongo.model.PageResult;
import com.anwen.mongo.service.impl.ServiceImpl;
import com.quavirel.web.modules.visit.entity.CompanyInfo;
import com.quavirel.web.modules.visit.service.CompanyInfoService;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.example.common.thirty.TycService;
import org.example.common.thirty.entity.Company;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class CompanyInfoServiceImpl extends ServiceImpl<CompanyInfo> implements CompanyInfoService {

    private static final Logger log = LoggerFactory.getLogger(CompanyInfoServiceImpl.class);

    /**
     * Remote company search, used only when the local collection has no names for the requested
     * page.
     */
    @Resource
    private TycService tycService;

    @Override
    public List<String> getCompanyInfoList(String companyName, Integer pageNum, Integer pageSize) {
        // A name match, projected to the name field only, sorted by order descending and cut to
        // the requested page.
        PageResult<CompanyInfo> page = getCompanyInfoPageResult(companyName, pageNum, pageSize);
        // Any non-empty page is returned as is, so the remote service is skipped even when the
        // page holds fewer than pageSize names.
        if(!CollectionUtils.isEmpty(page.getContentData())) {
            return page.getContentData().stream().map(CompanyInfo::getName).collect(Collectors.toList());
        }
        try {
            // Only the page number is sent to the remote query; pageSize is applied when the
            // stored data is read again.
            List<Company> companies = tycService.queryCompanyInfo(companyName, pageNum);
            if(!CollectionUtils.isEmpty(companies)) {
                return saveOrUpdateCompanyInfoByJsonArray(companies, companyName, pageNum, pageSize);
            }
            // Reached when the remote result is null or empty; the method then falls through to an
            // empty list.
            log.info("响应数据：{}", companies);
        }catch (Exception e) {
            // Remote and storage failures, including conversion errors below, are logged here and
            // turned into an empty list instead of an exception.
            log.error("获取天眼查企业数据失败：{}", e.getMessage(), e);
        }
        return Collections.emptyList();
    }


    private PageResult<CompanyInfo> getCompanyInfoPageResult(String companyName, Integer pageNum, Integer pageSize) {
        return this.lambdaQuery()
                .like(CompanyInfo::getName, companyName)
                .project(Projection.chain(CompanyInfo::getName, 1))
                .orderByDesc(CompanyInfo::getOrder)
                .page(pageNum, pageSize);
    }

    /**
     * 保存或更新企业信息
     */
    private List<String> saveOrUpdateCompanyInfoByJsonArray(List<Company> companies, String companyName, Integer pageNum, Integer pageSize) {
        // Guard for direct callers; getCompanyInfoList already skips this method when the list is
        // empty.
        if(CollectionUtils.isEmpty(companies)) {
            return Collections.emptyList();
        }
        List<CompanyInfo> companyInfos = companies.stream()
                .map(obj -> {
                    String estiblishTime = obj.getEstiblishTime();
                    // A lone "-" establishment time is set to null before the JSON round trip, so
                    // it is not copied into CompanyInfo.
                    if(StringUtils.hasText(estiblishTime) && estiblishTime.equals("-")) {
                        obj.setEstiblishTime(null);
                    }
                    // Fields are copied by writing the remote Company as JSON and parsing that
                    // JSON as CompanyInfo, so only fields with matching JSON names carry over.
                    CompanyInfo companyInfo = JSON.parseObject(JSON.toJSONString(obj), CompanyInfo.class);
                    // The parsed id is the remote record's id; it is copied into companyId as a
                    // Long, and a non-numeric id throws NumberFormatException.
                    if(StringUtils.hasText(companyInfo.getId())) {
                        companyInfo.setCompanyId(Long.valueOf(companyInfo.getId()));
                    }
                    return companyInfo;
                })
                .collect(Collectors.toList());
        List<Object> companyIds = companyInfos.stream().map(CompanyInfo::getCompanyId).collect(Collectors.toList());
        // Maps each stored document's companyId to its Mongo id; Collectors.toMap throws if two
        // stored documents share a companyId.
        Map<Long, String> companyInfoMap = getByCompanyIds(companyIds).stream().collect(Collectors.toMap(CompanyInfo::getCompanyId, BaseModelID::getId));
        companyInfos.forEach(companyInfo -> {
            // Replaces the remote id with the stored id, or null, which decides insert versus
            // update. Example: remote company 123 stored as document abc gets id abc; an unseen
            // company gets null.
            companyInfo.setId(companyInfoMap.get(companyInfo.getCompanyId()));
            // Sort key for the page query: a base of 广东 gives 1, so these companies come before
            // those with 0.
            companyInfo.setOrder("广东".equals(companyInfo.getBase()) ? 1 : 0);
        });
        // Documents with a stored id are updated; those with a null or empty id are inserted.
        List<CompanyInfo> updateList = companyInfos.stream().filter(obj -> StringUtils.hasText(obj.getId())).collect(Collectors.toList());
        List<CompanyInfo> saveList = companyInfos.stream().filter(obj -> StringUtils.isEmpty(obj.getId())).collect(Collectors.toList());
        if(!CollectionUtils.isEmpty(saveList)) {
            this.saveBatch(saveList);
        }
        if(!CollectionUtils.isEmpty(updateList)) {
            this.updateBatchByIds(updateList);
        }
        // Reads the page again after the writes, so the names follow the same filter, projection
        // and order as a local hit.
        return getCompanyInfoPageResult(companyName, pageNum, pageSize).getContentData().stream().map(CompanyInfo::getName).collect(Collectors.toList());
    }

    /**
     * Returns the stored documents whose companyId is in the list, or an empty list without
     * querying when the list is null or empty.
     */
    public List<CompanyInfo> getByCompanyIds(List<Object> companyIds) {
        if(CollectionUtils.isEmpty(companyIds)) {
            return Collections.emptyList();
        }
        return this.lambdaQuery().in(CompanyInfo::getCompanyId, companyIds).list();
    }

}
