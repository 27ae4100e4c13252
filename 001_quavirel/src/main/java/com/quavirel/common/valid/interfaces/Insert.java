package com.quavirel.common.valid.interfaces;

/**
 * 添加保存标识类
 *
 */
public interface Insert {
}
