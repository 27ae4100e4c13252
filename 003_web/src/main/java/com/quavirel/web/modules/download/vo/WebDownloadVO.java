/*
 * Download list view that leaves out fileUrl and language, so the file address has to be fetched
 * separately.
 */
package com.quavirel.web.modules.download.vo;

import com.quavirel.web.common.vo.BaseVO;

import java.time.LocalDateTime;

import lombok.Data;

/**
 * 资料下载 VO（文件地址经 findURLById 取得）
 */
@Data
public class WebDownloadVO extends BaseVO {

    private Integer id;

    private String title;

    private Integer typeId;

    /**
     * 是否需填写资料后下载
     */
    private Boolean isWrite;

    private LocalDateTime createTime;

    /**
     * 排序
     */
    private Integer sort;
}
