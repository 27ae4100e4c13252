/*
 * Country view exposing only id and name.
 */
package com.quavirel.web.modules.basic.vo;

import com.quavirel.web.common.vo.BaseVO;

import lombok.Data;

/**
 * 国家 VO
 */
@Data
public class BasicCountryVO extends BaseVO {

    private Integer id;

    private String name;
}
