/*
 * Holds one international visitor registration: card number, first and last name, contact data,
 * company, position, country and the answered questions, plus whether the registration is
 * complete.
 */
package com.quavirel.web.modules.visit.vo;

import com.quavirel.web.modules.visit.entity.VisitRegistInfoQuestion;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 国际观众登记
 *
 */
@Data
public class VisitRegistInfoEnVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private Integer inviteUserId;

    private String cardNo;

    private Integer number;

    private String firstName;

    private String lastName;

    private String email;

    private String mobile;

    private String company;

    private String position;

    private String country;

    /**
     * Answered questionnaire items, typed with the shared question entity, the same as the
     * domestic registration VO.
     */
    private List<VisitRegistInfoQuestion> question;

    @ApiModelProperty("是否已完成登记（已填问卷）")
    private Boolean regist;
}
