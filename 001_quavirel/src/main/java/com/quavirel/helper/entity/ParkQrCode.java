/*
 * Parking QR code record holding an image url, the mobile of whoever claimed it, and a use status.
 */
package com.quavirel.helper.entity;

import com.quavirel.common.enums.ParkQrCodeStatusEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * <p>
 * 停车二维码
 * </p>
 */
@Data
@NoArgsConstructor
@ApiModel("停车二维码")
public class ParkQrCode implements Serializable {

    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "二维码图片地址")
    private String url;

    @ApiModelProperty(value = "领取人手机号")
    private String mobile;

    @ApiModelProperty(value = "状态：0 未使用，1 已使用")
    private Integer status;

    /**
     * 导入的新二维码：未使用
     */
    public ParkQrCode(String url) {
        // An imported code gets only its url and the enum's unused status code; id stays null
        // until the row is stored, and mobile stays null until someone claims the code.
        this.url = url;
        this.status = ParkQrCodeStatusEnum.UN_USE.getCode();
    }
}
