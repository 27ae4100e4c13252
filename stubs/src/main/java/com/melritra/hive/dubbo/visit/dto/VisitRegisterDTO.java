package com.melritra.hive.dubbo.visit.dto;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

/**
 * Stand-in for the hive system's visitor registration (CN), as it crosses Dubbo: the properties of
 * the web program's VisitRegistInfo, which the callers copy by name, plus unionId; question holds
 * the answers as the caller gave them.
 */
@Data
public class VisitRegisterDTO implements Serializable {

    private Integer id;

    private Integer userId;

    private Integer inviteUserId;

    private Integer agentRegisterId;

    private String unionId;

    private String orderSn;

    private Integer orderStatus;

    private String cardNo;

    private Integer numbers;

    private String name;

    private String mobile;

    private String email;

    private String company;

    private String department;

    private String position;

    private String industry;

    private String identityCard;

    private Integer identityCardType;

    private Integer sex;

    private Integer countryId;

    private String country;

    private Integer provinceId;

    private String province;

    private Integer cityId;

    private String city;

    private Integer areaId;

    private String area;

    private String address;

    private String ip;

    private Integer terminal;

    private String source;

    private String remark;

    private String smsStatus;

    private Boolean hasMultiple;

    private String exhibitorInviteNo;

    private String exhibitorInviteUser;

    private String preRegistUrl;

    private String redeemCode;

    private List<Object> question;

    private LocalDateTime createTime;

    private LocalDateTime updateTime;
}
