package com.melritra.exhibitor.vo.exhibitors;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the exhibitor system's exhibit VO: an exhibitor's exhibit.
 */
@Data
public class ExhibitorInfoExhibitVO implements Serializable {

    private Integer id;

    private Integer exhibitorInfoId;

    private String name;

    private String nameEn;

    private String introduce;

    private String introduceEn;

    private String imgUrl;

    /**
     * 是否新品，0：否，1：全球首发，2：中国首发
     */
    private Integer newFlag;

    /**
     * 展品类型，0：无类型，1：热销类型，2：主打产品，3：口碑产品
     */
    private Integer type;
}
