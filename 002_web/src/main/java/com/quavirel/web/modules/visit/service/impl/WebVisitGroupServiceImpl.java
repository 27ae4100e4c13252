/*
 * Manages visiting groups (team businesses) and their members, mostly through a remote Dubbo group
 * service, converting between local entities and remote DTOs with VisitRegisterGroupConvert.
 * Saving creates the team first and uses the returned id as the master member's group id. Updating
 * reuses the existing master member, found locally by group id. importFromHive instead writes
 * groups and members to the local database.
 */
package com.quavirel.web.modules.visit.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.modules.visit.convert.VisitRegisterGroupConvert;
import com.quavirel.web.modules.visit.dao.WebVisitGroupDao;
import com.quavirel.web.modules.visit.dto.VisitGroupDTO;
import com.quavirel.web.modules.visit.entity.WebVisitGroup;
import com.quavirel.web.modules.visit.entity.WebVisitGroupUser;
import com.quavirel.web.modules.visit.service.WebVisitGroupService;
import com.quavirel.web.modules.visit.service.WebVisitGroupUserService;
import com.melritra.hive.dubbo.visit.dto.TeamBusinessDTO;
import com.melritra.hive.dubbo.visit.service.VisitRegisterGroupDubboService;

import java.util.List;
import java.util.Objects;

import lombok.RequiredArgsConstructor;
import org.apache.dubbo.config.annotation.Reference;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("webVisitGroupService")
@RequiredArgsConstructor
public class WebVisitGroupServiceImpl extends ServiceImpl<WebVisitGroupDao, WebVisitGroup> implements WebVisitGroupService {

    /**
     * The local member service, used to find a group's master member and to save imported members.
     */
    private final WebVisitGroupUserService visitGroupUserService;

    /**
     * check=false lets the application start without a provider being available.
     */
    @Reference(check = false)
    private VisitRegisterGroupDubboService visitRegisterGroupDubboService;

    @Override
    public WebVisitGroup findByName(String name) {
        TeamBusinessDTO teamBusinessDTO = visitRegisterGroupDubboService.findByName(name);
        // An unknown name returns null rather than an empty group.
        if (Objects.isNull(teamBusinessDTO)) {
            return null;
        }
        return VisitRegisterGroupConvert.convert(teamBusinessDTO);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Integer saveGroup(VisitGroupDTO visitGroupDTO) {
        WebVisitGroup visitGroup = new WebVisitGroup();
        BeanUtils.copyProperties(visitGroupDTO, visitGroup);
        visitGroup.setNumber(WebConstant.NUMBER);
        // The group's name is taken from the DTO's company field.
        visitGroup.setName(visitGroupDTO.getCompany());
        // The team must be saved first because its returned id becomes the master member's group
        // id.
        Integer teamBusinessId = visitRegisterGroupDubboService.saveTeamBusiness(VisitRegisterGroupConvert.convert(visitGroup));

        WebVisitGroupUser visitGroupUser = new WebVisitGroupUser();
        BeanUtils.copyProperties(visitGroupDTO, visitGroupUser);
        // The person creating the group is recorded as its master member.
        visitGroupUser.setMaster(true);
        visitGroupUser.setGroupId(teamBusinessId);
        visitGroupUser.setNumber(WebConstant.NUMBER);
        visitRegisterGroupDubboService.saveTeamBusinessMember(VisitRegisterGroupConvert.convert(visitGroupUser));

        return teamBusinessId;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Integer updateGroup(VisitGroupDTO visitGroupDTO) {
        WebVisitGroup visitGroup = new WebVisitGroup();
        BeanUtils.copyProperties(visitGroupDTO, visitGroup);
        // The DTO's id is copied into the group and sent along with it, and the id returned by the
        // remote save is what this method returns.
        Integer teamBusinessId = visitRegisterGroupDubboService.saveTeamBusiness(VisitRegisterGroupConvert.convert(visitGroup));

        // findMasterUser must return a member for this group, since its id is read on the next
        // step.
        WebVisitGroupUser visitMasterUser = visitGroupUserService.findMasterUser(visitGroup.getId());
        // The member's own id is kept aside because the DTO's id is the group id and
        // copyProperties would overwrite it; it is put back right after the copy.
        Integer masterUserId = visitMasterUser.getId();
        BeanUtils.copyProperties(visitGroupDTO, visitMasterUser);
        visitMasterUser.setId(masterUserId);
        visitMasterUser.setMaster(true);

        visitRegisterGroupDubboService.saveTeamBusinessMember(VisitRegisterGroupConvert.convert(visitMasterUser));
        return teamBusinessId;
    }

    /**
     * Because of rollbackFor = Exception, a failure on any group or member rolls back the local
     * saves for the whole list.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void importFromHive(List<VisitGroupDTO> visitGroupDTOList) {
        // Each group is saved locally first, so its generated id is available as the group id of
        // its members.
        for (VisitGroupDTO visitGroupDTO : visitGroupDTOList) {
            visitGroupDTO.setNumber(WebConstant.NUMBER);
            WebVisitGroup webVisitGroup = new WebVisitGroup();
            BeanUtils.copyProperties(visitGroupDTO, webVisitGroup);
            this.save(webVisitGroup);

            List<WebVisitGroupUser> visitGroupUserList = visitGroupDTO.getVisitGroupUserList();
            for (WebVisitGroupUser webVisitGroupUser : visitGroupUserList) {
                webVisitGroupUser.setGroupId(webVisitGroup.getId());
                // Imported members get sex 1, the group's industry, the fixed event number and the
                // group name as company, whatever the source data held.
                webVisitGroupUser.setSex(1);
                webVisitGroupUser.setIndustry(webVisitGroup.getIndustry());
                webVisitGroupUser.setNumber(WebConstant.NUMBER);
                webVisitGroupUser.setCompany(visitGroupDTO.getName());
                visitGroupUserService.saveGroupUser(webVisitGroupUser);
            }
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteGroup(Integer id) {
        // Removal is done entirely by the remote service; no local rows are touched here.
        visitRegisterGroupDubboService.removeTeamBusiness(id);
    }

    @Override
    public WebVisitGroup findById(Integer id) {
        TeamBusinessDTO teamBusinessDTO = visitRegisterGroupDubboService.getTeamBusinessById(id);
        // Unlike findByName, there is no null check here; the remote result is converted as
        // returned.
        return VisitRegisterGroupConvert.convert(teamBusinessDTO);
    }

}
