/*
 * Response shape for one download event, linking a user id to the id of the downloaded material;
 * neither side's names or details are included.
 */
package com.quavirel.web.media.vo;

import com.quavirel.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * <p>
 * 下载日志表
 * </p>
 */
@Data
@ApiModel("下载日志表")
public class WebDownloadLogVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "用户id")
    private Integer userId;

    @ApiModelProperty(value = "资料id")
    private Integer downloadId;
}
