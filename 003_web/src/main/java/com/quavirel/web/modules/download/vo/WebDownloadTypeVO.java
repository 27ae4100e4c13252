/*
 * Category view with parentId and both names, without the online flag.
 */
package com.quavirel.web.modules.download.vo;

import com.quavirel.web.common.vo.BaseVO;

import lombok.Data;

/**
 * 资料下载分类 VO
 */
@Data
public class WebDownloadTypeVO extends BaseVO {

    private Integer id;

    private Integer parentId;

    private String name;

    private String nameEn;
}
