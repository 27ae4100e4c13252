/*
 * Creates, updates and bulk-imports visit groups together with their member users, and tags every
 * group it writes with WebConstant.NUMBER. Each write method runs in one transaction and hands
 * member rows to WebVisitGroupUserService: saveGroup creates a group and its master user,
 * updateGroup rewrites both, and importFromHive saves many groups with their users. An exception
 * from the user service therefore also undoes the group rows written earlier in the same call.
 */
package com.quavirel.web.visit.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.visit.dao.WebVisitGroupDao;
import com.quavirel.web.visit.dto.VisitGroupDTO;
import com.quavirel.web.visit.entity.WebVisitGroup;
import com.quavirel.web.visit.entity.WebVisitGroupUser;
import com.quavirel.web.visit.service.WebVisitGroupService;
import com.quavirel.web.visit.service.WebVisitGroupUserService;

import java.util.List;

import lombok.RequiredArgsConstructor;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@RequiredArgsConstructor
@Service("webVisitGroupService")
public class WebVisitGroupServiceImpl extends ServiceImpl<WebVisitGroupDao, WebVisitGroup> implements WebVisitGroupService {

    private final WebVisitGroupUserService visitGroupUserService;

    @Override
    public WebVisitGroup findByName(String name) {
        LambdaQueryWrapper<WebVisitGroup> queryWrapper = new LambdaQueryWrapper<WebVisitGroup>()
                .eq(WebVisitGroup::getName, name)
                .eq(WebVisitGroup::getNumber, WebConstant.NUMBER);
        // getOne throws when more than one group shares this name within the number, and returns
        // null when none matches.
        return this.getOne(queryWrapper);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public Integer saveGroup(VisitGroupDTO visitGroupDTO) {
        WebVisitGroup visitGroup = new WebVisitGroup();
        BeanUtils.copyProperties(visitGroupDTO, visitGroup);
        visitGroup.setNumber(WebConstant.NUMBER);
        // The group name comes from the DTO's company, replacing any name copied above.
        visitGroup.setName(visitGroupDTO.getCompany());
        this.save(visitGroup);

        WebVisitGroupUser visitGroupUser = new WebVisitGroupUser();
        BeanUtils.copyProperties(visitGroupDTO, visitGroupUser);
        visitGroupUser.setMaster(true);
        // save fills in the group's generated id, which links the master user to the new group.
        visitGroupUser.setGroupId(visitGroup.getId());
        visitGroupUser.setNumber(WebConstant.NUMBER);
        // saveGroupUser returns an existing user's id, without saving, when the identity card or
        // mobile is already registered, so in that case no master row is written for this group.
        visitGroupUserService.saveGroupUser(visitGroupUser);
        return visitGroup.getId();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Integer updateGroup(VisitGroupDTO visitGroupDTO) {
        WebVisitGroup visitGroup = new WebVisitGroup();
        BeanUtils.copyProperties(visitGroupDTO, visitGroup);
        this.updateById(visitGroup);

        // The group must already have a master user: findMasterUser returns null otherwise, and
        // the next line fails with a NullPointerException.
        WebVisitGroupUser visitMasterUser = visitGroupUserService.findMasterUser(visitGroup.getId());
        // The user's own id is kept aside because copying the DTO overwrites it with the DTO's id,
        // which here is the group id.
        Integer masterUserId = visitMasterUser.getId();
        BeanUtils.copyProperties(visitGroupDTO, visitMasterUser);
        visitMasterUser.setId(masterUserId);
        visitMasterUser.setMaster(true);
        visitGroupUserService.updateById(visitMasterUser);
        return visitGroup.getId();
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void importFromHive(List<VisitGroupDTO> visitGroupDTOList) {
        for (VisitGroupDTO visitGroupDTO : visitGroupDTOList) {
            // Number is set on the DTO before the copy so the group row receives it too.
            visitGroupDTO.setNumber(WebConstant.NUMBER);
            WebVisitGroup webVisitGroup = new WebVisitGroup();
            BeanUtils.copyProperties(visitGroupDTO, webVisitGroup);
            this.save(webVisitGroup);

            List<WebVisitGroupUser> visitGroupUserList = visitGroupDTO.getVisitGroupUserList();
            // A null user list throws a NullPointerException and rolls back the whole import. Each
            // user gets sex 1, the saved group's industry and the DTO name as company, and users
            // already registered by identity card or mobile are not saved again.
            for (WebVisitGroupUser webVisitGroupUser : visitGroupUserList) {
                webVisitGroupUser.setGroupId(webVisitGroup.getId());
                webVisitGroupUser.setSex(1);
                webVisitGroupUser.setIndustry(webVisitGroup.getIndustry());
                webVisitGroupUser.setNumber(WebConstant.NUMBER);
                webVisitGroupUser.setCompany(visitGroupDTO.getName());

                visitGroupUserService.saveGroupUser(webVisitGroupUser);
            }
        }
    }
}
