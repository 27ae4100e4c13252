package com.melritra.hive.dubbo.visit.provider;

import com.melritra.hive.dubbo.visit.dto.TeamBusinessDTO;
import com.melritra.hive.dubbo.visit.dto.TeamBusinessStaffDTO;
import com.melritra.hive.dubbo.visit.service.VisitRegisterGroupDubboService;

import java.util.List;
import java.util.Objects;

import org.apache.dubbo.config.annotation.DubboService;

/**
 * Stand-in provider of the hive system's visitor group Dubbo service, exported in this JVM: it
 * keeps the groups and their members it is given (HiveStore) and answers from them. Saving with a
 * known id updates that group or member (its non-null properties), otherwise adds one.
 * updateMaster makes the given member the group's only master; removing a group removes its
 * members. bindOpenId is the hive HTTP API that gives the newest member with a mobile its
 * WeChat openId (InHouseSystemsServer answers it).
 */
@DubboService
public class VisitRegisterGroupDubboServiceImpl implements VisitRegisterGroupDubboService {

    private final HiveStore<TeamBusinessDTO> groups = new HiveStore<>(TeamBusinessDTO::getId);

    private final HiveStore<TeamBusinessStaffDTO> members = new HiveStore<>(TeamBusinessStaffDTO::getId);

    @Override
    public TeamBusinessDTO findByName(String name) {
        return groups.newest(group -> Objects.equals(group.getName(), name));
    }

    @Override
    public TeamBusinessDTO getTeamBusinessById(Integer id) {
        return groups.get(id);
    }

    @Override
    public TeamBusinessStaffDTO getById(Integer id) {
        return members.get(id);
    }

    @Override
    public TeamBusinessStaffDTO getByMobile(String mobile) {
        return members.newest(member -> Objects.equals(member.getMobile(), mobile));
    }

    @Override
    public List<TeamBusinessStaffDTO> getByTeamBusinessId(Integer teamBusinessId) {
        return members.find(member -> Objects.equals(member.getTeamBusinessId(), teamBusinessId));
    }

    @Override
    public Integer saveTeamBusiness(TeamBusinessDTO teamBusinessDTO) {
        if (teamBusinessDTO.getId() != null && groups.update(teamBusinessDTO)) {
            return teamBusinessDTO.getId();
        }
        return groups.insert(teamBusinessDTO, TeamBusinessDTO::setId);
    }

    @Override
    public Integer saveTeamBusinessMember(TeamBusinessStaffDTO teamBusinessStaffDTO) {
        if (teamBusinessStaffDTO.getId() != null && members.update(teamBusinessStaffDTO)) {
            return teamBusinessStaffDTO.getId();
        }
        return members.insert(teamBusinessStaffDTO, TeamBusinessStaffDTO::setId);
    }

    @Override
    public void batchSaveTeamBusinessMember(List<TeamBusinessStaffDTO> list) {
        list.forEach(this::saveTeamBusinessMember);
    }

    @Override
    public void updateMaster(Integer teamBusinessId, Integer staffId) {
        getByTeamBusinessId(teamBusinessId).forEach(member ->
                members.change(member.getId(), kept -> kept.setMaster(kept.getId().equals(staffId))));
    }

    @Override
    public void removeTeamBusiness(Integer id) {
        members.remove(member -> Objects.equals(member.getTeamBusinessId(), id));
        groups.remove(group -> group.getId().equals(id));
    }

    public void bindOpenId(String mobile, String openId) {
        TeamBusinessStaffDTO member = getByMobile(mobile);
        if (member != null) {
            members.change(member.getId(), kept -> kept.setOpenId(openId));
        }
    }
}
