package com.quavirel.common.valid.interfaces;

/**
 * <p>登录标识类</p>
 *
 */
public interface Login {
}
