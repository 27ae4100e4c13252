/*
 * Converts between the web module's visit group and group-member entities and the remote
 * TeamBusiness DTOs. Each method copies same-named properties with CglibUtil and then sets by hand
 * the fields whose names or types differ. The question data is a JSON string on the DTO side and a
 * parsed list on the entity side. A member's groupId matches the DTO's teamBusinessId. Only the
 * two DTO-to-entity methods return null for null input.
 */
package com.quavirel.web.modules.visit.convert;

import cn.hutool.extra.cglib.CglibUtil;

import com.alibaba.fastjson.JSON;
import com.quavirel.web.modules.visit.entity.WebVisitGroup;
import com.quavirel.web.modules.visit.entity.WebVisitGroupUser;
import com.melritra.hive.dubbo.visit.dto.TeamBusinessDTO;
import com.melritra.hive.dubbo.visit.dto.TeamBusinessStaffDTO;

import java.util.Objects;

public class VisitRegisterGroupConvert {

    public static WebVisitGroup convert(TeamBusinessDTO teamBusinessDTO) {
        if (Objects.isNull(teamBusinessDTO)) {
            return null;
        }
        WebVisitGroup webVisitGroup = CglibUtil.copy(teamBusinessDTO, WebVisitGroup.class);
        // The copy cannot fill the entity's list from the DTO's string, so fastjson parses it into
        // a list of untyped elements.
        webVisitGroup.setQuestion(JSON.parseArray(teamBusinessDTO.getQuestion(), Object.class));
        return webVisitGroup;
    }

    public static TeamBusinessStaffDTO convert(WebVisitGroupUser visitGroupUser) {
        TeamBusinessStaffDTO teamBusinessStaffDTO = CglibUtil.copy(visitGroupUser, TeamBusinessStaffDTO.class);
        // groupId and teamBusinessId differ in name, so the property copy leaves this field unset.
        teamBusinessStaffDTO.setTeamBusinessId(visitGroupUser.getGroupId());
        return teamBusinessStaffDTO;
    }

    public static TeamBusinessDTO convert(WebVisitGroup visitGroup) {
        TeamBusinessDTO teamBusinessDTO = CglibUtil.copy(visitGroup, TeamBusinessDTO.class);
        // Serializing the list back to a JSON string is the reverse of the parse in the
        // DTO-to-entity method.
        teamBusinessDTO.setQuestion(JSON.toJSONString(visitGroup.getQuestion()));
        return teamBusinessDTO;
    }

    public static WebVisitGroupUser convert(TeamBusinessStaffDTO teamBusinessStaffDTO) {
        if (Objects.isNull(teamBusinessStaffDTO)) {
            return null;
        }
        WebVisitGroupUser webVisitGroupUser = CglibUtil.copy(teamBusinessStaffDTO, WebVisitGroupUser.class);
        webVisitGroupUser.setGroupId(teamBusinessStaffDTO.getTeamBusinessId());
        return webVisitGroupUser;
    }
}
