/*
 * District view carrying its parent city id in pid.
 */
package com.quavirel.web.modules.basic.vo;

import com.quavirel.web.common.vo.BaseVO;

import lombok.Data;

/**
 * 区/县 VO
 */
@Data
public class BasicAreaVO extends BaseVO {

    private Integer id;

    private Integer pid;

    private String name;
}
