/*
 * Describes one member of a visit group: the group id linking the member to it, contact data,
 * whether the member is the master, and the card number and QR code URL.
 */
package com.quavirel.web.modules.visit.vo;

import com.quavirel.web.common.vo.BaseVO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 参观团成员
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WebVisitGroupUserVO extends BaseVO {

    private Integer id;

    private Integer groupId;

    private String name;

    private String mobile;

    private String email;

    private String company;

    private Boolean master;

    private String cardNo;

    private String qrCodeUrl;
}
