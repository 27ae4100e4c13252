/*
 * Province view exposing only id and name, with no city list.
 */
package com.quavirel.web.modules.basic.vo;

import com.quavirel.web.common.vo.BaseVO;

import lombok.Data;

/**
 * 省 VO
 */
@Data
public class BasicProvinceVO extends BaseVO {

    private Integer id;

    private String name;
}
