/*
 * Maps a meeting enrollment onto a visit-registration DTO by bean-copying same-named properties,
 * then overriding the card number, count and id.
 */
package com.quavirel.web.meeting.convert;

import cn.hutool.extra.cglib.CglibUtil;

import com.quavirel.common.constant.WebAdminConstant;
import com.quavirel.web.meeting.entity.WebMeetingEnroll;
import com.melritra.hive.dubbo.visit.dto.VisitRegisterDTO;

public class VisitRegisterConvert {
    public static VisitRegisterDTO convert(WebMeetingEnroll webMeetingEnroll){
        VisitRegisterDTO visitRegisterDTO = CglibUtil.copy(webMeetingEnroll, VisitRegisterDTO.class);
        visitRegisterDTO.setCardNo(webMeetingEnroll.getEntryCodeNo());
        visitRegisterDTO.setNumbers(WebAdminConstant.NUMBER);
        // The copy carries over the enrollment's id when both types share an id property, so it is
        // reset to null here.
        visitRegisterDTO.setId(null);
        return visitRegisterDTO;
    }
}
