package com.melritra.hive.dubbo.visit.service;

import com.melritra.hive.dubbo.visit.dto.VisitRegisterDTO;

import java.util.List;

/**
 * Stand-in for the hive system's visitor registration Dubbo service (provider:
 * VisitRegisterDubboServiceImpl).
 */
public interface VisitRegisterDubboService {

    VisitRegisterDTO findById(Integer id);

    VisitRegisterDTO findByMobile(String mobile);

    List<VisitRegisterDTO> findByMobiles(List<String> mobiles);

    VisitRegisterDTO findByUserId(Integer userId);

    VisitRegisterDTO findLastRegisterInfoByMobile(String mobile);

    List<VisitRegisterDTO> findBySupplierSync();

    List<VisitRegisterDTO> findByAgentRegisterId(Integer agentRegisterId);

    List<VisitRegisterDTO> findByInviteUserId(Integer inviteUserId);

    Integer saveRegisterInfo(VisitRegisterDTO visitRegisterDTO);

    void batchAddPartner(List<VisitRegisterDTO> partners);

    void updateSmsStatueById(String smsStatus, Integer id);

    void updateSupplierSyncByCardNos(List<String> cardNos);

    void removeById(Integer id);

    void removeByIds(List<Integer> ids);

    void removeByMobiles(List<String> mobiles);
}
