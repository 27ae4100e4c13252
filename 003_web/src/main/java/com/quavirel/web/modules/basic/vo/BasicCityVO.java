/*
 * City view carrying its parent province id in pid.
 */
package com.quavirel.web.modules.basic.vo;

import com.quavirel.web.common.vo.BaseVO;

import lombok.Data;

/**
 * 城市 VO
 */
@Data
public class BasicCityVO extends BaseVO {

    private Integer id;

    private Integer pid;

    private String name;
}
