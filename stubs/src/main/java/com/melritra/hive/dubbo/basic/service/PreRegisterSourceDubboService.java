package com.melritra.hive.dubbo.basic.service;

import com.melritra.hive.dubbo.basic.dto.PreRegisterSourceDTO;

import java.util.List;

/**
 * Stand-in for the hive system's pre-registration source Dubbo service (provider:
 * PreRegisterSourceDubboServiceImpl).
 */
public interface PreRegisterSourceDubboService {

    List<PreRegisterSourceDTO> findList(String sourceName, Integer typeId);

    List<PreRegisterSourceDTO> findBySourceKeysAndTypeId(List<String> sourceKeys, Integer typeId);

    Integer save(PreRegisterSourceDTO preRegisterSourceDTO);

    void update(PreRegisterSourceDTO preRegisterSourceDTO);

    void removeById(Integer id);
}
