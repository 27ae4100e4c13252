/*
 * Declares a Mongo-based service for company records, with one extra lookup that takes a company
 * name, page number and page size and returns company names.
 */
package com.quavirel.web.modules.visit.service;

import com.anwen.mongo.service.IService;
import com.quavirel.web.modules.visit.entity.CompanyInfo;

import java.util.List;

public interface CompanyInfoService extends IService<CompanyInfo> {

    /**
     * 获取企业信息
     *
     * @param companyName 企业名称
     * @param pageSize    数量
     */
    List<String> getCompanyInfoList(String companyName, Integer pageNum, Integer pageSize);

}
