package com.quavirel.web.modules.prize.vo;

import com.quavirel.web.common.vo.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 点亮灯泡位置 VO
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PrizeLightPositionVO extends BaseVO {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 用户唯一标志
     */
    private String openId;

    /**
     * 展位（广告位）id
     */
    private String boothId;
}
