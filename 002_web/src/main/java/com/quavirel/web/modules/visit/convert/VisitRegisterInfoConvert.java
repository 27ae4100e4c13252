/*
 * Maps visit registration data between the VisitRegistInfo entity, VisitRegisterDTO and meeting
 * enrollments. All mapping goes through CglibUtil property copies. The question list and the ids
 * get extra handling afterwards.
 */
package com.quavirel.web.modules.visit.convert;

import cn.hutool.extra.cglib.CglibUtil;

import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.modules.meeting.entity.WebMeetingEnroll;
import com.quavirel.web.modules.visit.entity.VisitRegistInfo;
import com.quavirel.web.modules.visit.entity.VisitRegistInfoQuestion;
import com.melritra.hive.dubbo.visit.dto.VisitRegisterDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;

public class VisitRegisterInfoConvert {

    /**
     * Null-safe copy into a new instance of clazz; a null source gives null instead of failing
     * inside the copier.
     */
    public static <S, T> T convert(Object source, Class<T> clazz) {
        if (Objects.isNull(source)) {
            return null;
        }
        return CglibUtil.copy(source, clazz);
    }

    /**
     * Fills an existing DTO in place from the entity, but keeps the DTO's own id. The id is saved
     * first because the property copy would overwrite it.
     */
    public static void convert(VisitRegistInfo visitRegistInfo, VisitRegisterDTO visitRegisterDTO) {
        Integer id = visitRegisterDTO.getId();
        CglibUtil.copy(visitRegistInfo,visitRegisterDTO);
        if (!CollectionUtils.isEmpty(visitRegistInfo.getQuestion())) {
            // The DTO's question list is replaced with a new ArrayList holding the same elements.
            // This happens only when the entity's list is non-empty.
            visitRegisterDTO.setQuestion(new ArrayList<>(visitRegisterDTO.getQuestion()));
        }
        visitRegisterDTO.setHasMultiple(visitRegistInfo.getHasMultiple());
        visitRegisterDTO.setId(id);
    }

    public static VisitRegistInfo convert(VisitRegisterDTO visitRegisterDTO) {
        VisitRegistInfo visitRegistInfo = CglibUtil.copy(visitRegisterDTO, VisitRegistInfo.class);
        if (!CollectionUtils.isEmpty(visitRegisterDTO.getQuestion())) {
            // Each question element becomes a VisitRegistInfoQuestion through the null-safe copy.
            // The raw List cast lets the result be stored whatever the element type the setter
            // declares.
            visitRegistInfo.setQuestion((List) visitRegisterDTO.getQuestion().stream()
                    .map(obj -> convert(obj,VisitRegistInfoQuestion.class))
                    .collect(Collectors.toList()));
        }
        return visitRegistInfo;
    }

    public static VisitRegisterDTO convert(WebMeetingEnroll webMeetingEnroll) {
        VisitRegisterDTO visitRegisterDTO = CglibUtil.copy(webMeetingEnroll, VisitRegisterDTO.class);
        // Enrollments carry no count, so numbers is always set to WebConstant.NUMBER.
        visitRegisterDTO.setNumbers(WebConstant.NUMBER);
        return visitRegisterDTO;
    }
}
