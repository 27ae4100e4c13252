/*
 * Service contract for visit groups: find a group by name, save or update one from a
 * VisitGroupDTO, and import a list of DTOs.
 */
package com.quavirel.web.visit.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.visit.dto.VisitGroupDTO;
import com.quavirel.web.visit.entity.WebVisitGroup;

import java.util.List;

/**
 * 团组信息表(WebVisitGroup)表服务接口
 *
 */
public interface WebVisitGroupService extends IService<WebVisitGroup> {

    WebVisitGroup findByName(String name);

    /**
     * Takes the DTO rather than the entity and returns an Integer, as updateGroup does.
     */
    Integer saveGroup(VisitGroupDTO visitGroup);

    Integer updateGroup(VisitGroupDTO visitGroup);

    /**
     * 从hive导入数据
     * @param groupList
     */
    void importFromHive(List<VisitGroupDTO> groupList);
}
