package com.quavirel.common.valid.interfaces;

/**
 * 修改标识类
 *
 */
public interface Update {
}
