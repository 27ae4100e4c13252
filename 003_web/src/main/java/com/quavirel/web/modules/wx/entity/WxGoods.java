/*
 * Plain data holder for one goods line; Lombok generates accessors, equals, hashCode, toString, a
 * builder and both constructors.
 */
package com.quavirel.web.modules.wx.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class WxGoods {
    private String goods_id;
    private String wxpay_goods_id;
    private String goods_name;
    // 商品数量
    private Integer quantity;

    private Integer price;
}
