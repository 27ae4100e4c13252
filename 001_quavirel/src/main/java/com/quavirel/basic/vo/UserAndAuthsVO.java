/*
 * Lombok data holder pairing a ticket and user with two authority lists that start empty instead
 * of null.
 */
package com.quavirel.basic.vo;

import io.swagger.annotations.ApiModel;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
@ApiModel("权限表")
public class UserAndAuthsVO {
    private String ticket;
    private WebAdminUserVO user;
    private List<WebAdminAuthVO> auths = new ArrayList<>();
    private List<WebAdminAuthVO> menuAuths = new ArrayList<>();
}
