/*
 * Declares the service contract for VisitRegistInfo, extending MyBatis-Plus IService. It adds
 * lookups by mobile, order number, user id or name, and a bulk path, batchInsertAndSendMessage,
 * that stores new registrants, returns the ones it could not store and triggers their text
 * messages.
 */
package com.quavirel.invite.visit.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.invite.visit.entity.VisitRegistInfo;

import java.util.List;

/**
 * 观众登记表(VisitRegistInfo)表服务接口
 *
 */
public interface VisitRegistInfoService extends IService<VisitRegistInfo> {

    VisitRegistInfo findByUserIdAndNumber(Integer userId, Integer number);

    List<VisitRegistInfo> listByNameAndNumber(Integer number, String name);

    /**
     * 根据手机号 查询观众信息
     * @param mobile
     * @return
     */
    VisitRegistInfo findByMobile(String mobile);

    /**
     * 发送短信
     * @param visitRegistInfo
     */
    void sendMailAndMessage(VisitRegistInfo visitRegistInfo);

    /**
     * 根据订单编号获取登记信息
     * @param orderNumber
     * @return
     */
    VisitRegistInfo findByOrderSn(String orderNumber);

    /**
     * 插入到数据库并发送短信(内部处理)
     */
    List<VisitRegistInfo> batchInsertAndSendMessage(List<VisitRegistInfo> visitRegistInfoList);

    /**
     * 批量发送短信
     * @param infos
     */
    void batchSendMailAndMessage(List<VisitRegistInfo> infos) throws InterruptedException;

    /**
     * In the shown implementation this runs the same query as findByMobile: the first record with
     * this mobile and the current WebAdminConstant.NUMBER, or null.
     */
    VisitRegistInfo findByMobileAndNumber(String mobile);
}
