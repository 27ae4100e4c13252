/*
 * Wraps a single redeem code string for a request or response body.
 */
package com.quavirel.web.modules.visit.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 兑换码
 *
 */
@Data
public class WebRedeemCodeVO implements Serializable {

    private String code;
}
