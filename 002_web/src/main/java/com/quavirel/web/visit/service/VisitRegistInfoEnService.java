/*
 * Service contract for English registration records. It covers lookup by email, listing records
 * waiting to be synced and marking them by mobile number, and saving records one at a time or as
 * an Excel batch.
 */
package com.quavirel.web.visit.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.visit.entity.VisitRegistInfoEn;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * visit regist info en(VisitRegistInfoEn)表服务接口
 *
 */
public interface VisitRegistInfoEnService extends IService<VisitRegistInfoEn> {

    VisitRegistInfoEn findByEmail(String email);

    /**
     * 获取待同步人员
     */
    List<VisitRegistInfoEn> findWaitSync();

    /**
     * 修改用户同步状态
     * @param mobile - 用户手机号
     */
    void updateSync(String mobile);

    /**
     * 根据excel保存观众数据
     * @param data - 观众数据
     */
    void batchAddPartner(List<VisitRegistInfoEn> data, HttpServletRequest request);

    /**
     * Takes the current HTTP request next to the record, as batchAddPartner does for a whole list.
     */
    void saveVisitRegisterInfoEn(VisitRegistInfoEn visitRegistInfoEn, HttpServletRequest request);

}
