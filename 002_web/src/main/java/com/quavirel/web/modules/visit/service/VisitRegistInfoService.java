/*
 * Declares the MyBatis-Plus service for visitor registrations. Its lookups find one registration
 * by user id, mobile, card number, order number or the current session, or several by a list of
 * mobiles. It also reads and marks records that are waiting for sync. Other operations add
 * partners, assign redeem codes, and save or update registrations from a DTO, an extend entity or
 * an earlier record. Only saveRegisterInfoByInformationFlow declares throws ServiceException.
 */
package com.quavirel.web.modules.visit.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.common.handler.ServiceException;
import com.quavirel.web.modules.visit.dto.VisitRegisterInfoDTO;
import com.quavirel.web.modules.visit.entity.VisitRegistInfo;
import com.quavirel.web.modules.visit.entity.VisitRegistInfoExtend;
import com.quavirel.web.modules.visit.vo.VisitRegistInfoVO;

import java.util.List;

public interface VisitRegistInfoService extends IService<VisitRegistInfo> {

    VisitRegistInfo findByUserId(Integer userId);

    VisitRegistInfo findByMobile(String mobile);

    VisitRegistInfo findByCardNo(String cardNo);

    List<VisitRegistInfo> findWaitSync();

    void updateSync(String sn);

    void sendMailAndMessage(VisitRegistInfo registInfo);

    VisitRegistInfo findByOrderSn(String orderSn);

    List<VisitRegistInfo> getPrintInfo();

    boolean batchUpdateSyncFlag(List<String> registInfos);

    VisitRegistInfo findBySession();

    /**
     * Takes an array of ids at once and reports the outcome as a boxed Boolean, not a primitive.
     */
    Boolean remove(String[] id);

    void batchAddPartner(List<VisitRegistInfo> registInfos);

    void addPartner(VisitRegistInfo registInfo);

    List<VisitRegistInfo> findByMobiles(List<String> collect);

    void settingRedeemCodeByUnionId(String unionId, String redeemCode);

    boolean isPreSuccess(VisitRegistInfo registInfo);

    void clearRepeat();

    VisitRegistInfo saveRegisterInfo(VisitRegisterInfoDTO registerInfoDTO);

    /**
     * This save path differs from saveRegisterInfo only in its signature's throws clause, so
     * callers must handle ServiceException.
     */
    VisitRegistInfo saveRegisterInfoByInformationFlow(VisitRegisterInfoDTO registerInfo) throws ServiceException;

    VisitRegistInfoVO getLoginUserRegisterInfo();

    List<VisitRegistInfo> findPartner();

    VisitRegistInfo saveByOldVisitRegisterInfo(String mobile, VisitRegistInfo old);

    VisitRegistInfoVO submitQuestion(VisitRegistInfo registInfoExtend);

    void updateRegisterInfo(VisitRegistInfoExtend registInfoExtend);
}
