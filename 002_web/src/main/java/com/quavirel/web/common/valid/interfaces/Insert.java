package com.quavirel.web.common.valid.interfaces;

/**
 * <p>
 * 新增校验
 * </p>
 */
public interface Insert {

}
