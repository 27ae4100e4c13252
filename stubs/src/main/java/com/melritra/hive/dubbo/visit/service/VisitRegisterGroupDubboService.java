package com.melritra.hive.dubbo.visit.service;

import com.melritra.hive.dubbo.visit.dto.TeamBusinessDTO;
import com.melritra.hive.dubbo.visit.dto.TeamBusinessStaffDTO;

import java.util.List;

/**
 * Stand-in for the hive system's visitor group Dubbo service (provider:
 * VisitRegisterGroupDubboServiceImpl).
 */
public interface VisitRegisterGroupDubboService {

    TeamBusinessDTO findByName(String name);

    TeamBusinessDTO getTeamBusinessById(Integer id);

    TeamBusinessStaffDTO getById(Integer id);

    TeamBusinessStaffDTO getByMobile(String mobile);

    List<TeamBusinessStaffDTO> getByTeamBusinessId(Integer teamBusinessId);

    Integer saveTeamBusiness(TeamBusinessDTO teamBusinessDTO);

    Integer saveTeamBusinessMember(TeamBusinessStaffDTO teamBusinessStaffDTO);

    void batchSaveTeamBusinessMember(List<TeamBusinessStaffDTO> members);

    void updateMaster(Integer teamBusinessId, Integer staffId);

    void removeTeamBusiness(Integer id);
}
