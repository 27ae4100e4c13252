package com.quavirel.web.visit.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.visit.entity.VisitRegistInfo;

import java.util.List;

/**
 * 观众信息记录表 service interface
 *
 */
public interface VisitRegistInfoService extends IService<VisitRegistInfo> {

    /**
     * 根据用户id查找当称用户已报名数据
     * @param userId 用户id
     */
    VisitRegistInfo findByUserId(int userId);

    /**
     * 根据手机号查找用户
     */
    VisitRegistInfo findByMobile(String mobile);

    /**
     * Returns a single registration matched by card number, like findByMobile and findByOrderSn.
     */
    VisitRegistInfo findByCardNo(String mobile);

    /**
     * 获取待同步人员
     */
    List<VisitRegistInfo> findWaitSync();

    /**
     * 修改用户同步状态
     * @param mobile - 用户手机号
     */
    void updateSync(String mobile);

    /**
     * 发送短信和邮箱
     */
    void sendMailAndMessage(VisitRegistInfo vLog);

    /**
     * 根据orderSn查询登记信息
     * @param orderSn 订单编号
     */
    VisitRegistInfo findByOrderSn(String orderSn);

    /**
     * 获取待汇总打印信息信息
     * @return 打印信息
     */
    List<VisitRegistInfo> getPrintInfo();

    /**
     * 批量更新打印同步状态
     * @param ids id列表
     * @return 更新结果
     */
    boolean batchUpdateSyncFlag(List<String> ids);

    /**
     * 根据手机号参数的session查询登记信息(一对多)
     */
    VisitRegistInfo findBySession();

    /**
     * 根据ids删除
     */
    Boolean remove(String[] ids);

    /**
     * 根据excel保存观众数据
     * @param data - 观众数据
     */
    Boolean addPartner(List<VisitRegistInfo> data);

    /**
     * 根据手机号列表返回登记观众数据
     * @param mobiles - 手机号列表
     */
    List<VisitRegistInfo> findByMobiles(List<String> mobiles);

}
