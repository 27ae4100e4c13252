package com.quavirel.web.modules.advert.vo;

import com.quavirel.web.common.vo.BaseVO;

import java.util.List;

import lombok.Data;

/**
 * 广告类型 VO
 */
@Data
public class WebAdvertisingTypeVO extends BaseVO {

    /**
     * 主键
     */
    private Integer id;

    /**
     * 父类型id，0 或空为顶级
     */
    private Integer parentId;

    /**
     * 是否上线
     */
    private Boolean isOnline;

    /**
     * 子类型
     */
    private List<WebAdvertisingTypeVO> list;

    /**
     * 名称
     */
    private String name;

    /**
     * 英文名称
     */
    private String nameEn;
}
