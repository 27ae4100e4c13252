package com.melritra.hive.dubbo.visit.dto;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Data;

/**
 * Stand-in for the hive system's overseas visitor registration, as it crosses Dubbo: the
 * properties of the web program's VisitRegistInfoEn, which the callers copy by name; question is
 * the answers as JSON text.
 */
@Data
public class AbroadVisitDTO implements Serializable {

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

    private String question;

    private LocalDateTime createTime;
}
