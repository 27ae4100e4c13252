/*
 * Response view of a helper dynamic with the entity's id, issue time and online flag, but without
 * its paging inputs.
 */
package com.quavirel.helper.vo;

import com.quavirel.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * <p>
 * 助手动态
 * </p>
 */
@Data
@ApiModel("助手动态")
public class HelperDynamicVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    /**
     * Kept as a LocalDateTime, so no time zone travels with it.
     */
    @ApiModelProperty(value = "发布时间")
    private LocalDateTime issueTime;

    @ApiModelProperty(value = "是否上线")
    private Boolean isOnline;
}
