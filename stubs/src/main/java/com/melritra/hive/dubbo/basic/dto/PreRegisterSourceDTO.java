package com.melritra.hive.dubbo.basic.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the hive system's pre-registration source (a channel of the lead centre: a key
 * that enrolments and registrations carry in their "source", with a name and a type), as it
 * crosses Dubbo.
 */
@Data
public class PreRegisterSourceDTO implements Serializable {

    private Integer id;

    private String sourceKey;

    private String sourceName;

    private Integer typeId;

    private String typeName;

    private String newUrl;

    private Integer urlType;

    private Integer number;
}
