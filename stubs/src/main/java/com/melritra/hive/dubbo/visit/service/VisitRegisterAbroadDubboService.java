package com.melritra.hive.dubbo.visit.service;

import com.melritra.hive.dubbo.visit.dto.AbroadVisitDTO;

import java.util.List;

/**
 * Stand-in for the hive system's overseas visitor registration Dubbo service (provider:
 * VisitRegisterAbroadDubboServiceImpl).
 */
public interface VisitRegisterAbroadDubboService {

    AbroadVisitDTO findByEmail(String email);

    AbroadVisitDTO findById(Integer id);

    Integer register(AbroadVisitDTO abroadVisitDTO);

    void updateRegisterInfo(AbroadVisitDTO abroadVisitDTO);

    void batchAddPartner(List<AbroadVisitDTO> partners);
}
