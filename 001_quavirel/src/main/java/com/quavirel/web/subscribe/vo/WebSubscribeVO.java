/*
 * Read-side view of a subscription. It mirrors WebSubscribe's stored fields, including uesrId,
 * adds createTime, and has no searchKey or paging inputs.
 */
package com.quavirel.web.subscribe.vo;

import com.quavirel.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * <p>
 * 咨询订阅
 * </p>
 */
@Data
@ApiModel("咨询订阅")
public class WebSubscribeVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "订阅邮箱")
    private String email;

    @ApiModelProperty(value = "语言：1 中文，2 英文")
    private Integer language;

    /**
     * Only on this view; it is filled from the stored row, not from client input.
     */
    @ApiModelProperty(value = "创建时间")
    private LocalDateTime createTime;

    @ApiModelProperty(value = "订阅用户id")
    private Integer uesrId;
}
