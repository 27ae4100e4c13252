/*
 * Declares the MyBatis-Plus service for visit groups. It finds a group by name or id, creates and
 * updates a group from a VisitGroupDTO (both returning an Integer), imports groups from a DTO
 * list, and deletes a group by id.
 */
package com.quavirel.web.modules.visit.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.visit.dto.VisitGroupDTO;
import com.quavirel.web.modules.visit.entity.WebVisitGroup;

import java.util.List;

public interface WebVisitGroupService extends IService<WebVisitGroup> {
    WebVisitGroup findByName(String name);

    Integer saveGroup(VisitGroupDTO groupDTO);

    Integer updateGroup(VisitGroupDTO groupDTO);

    void importFromHive(List<VisitGroupDTO> groups);

    void deleteGroup(Integer id);

    WebVisitGroup findById(Integer groupId);

}
