package com.quavirel.web.common.valid.interfaces;

/**
 * <p>
 * 更新校验
 * </p>
 */
public interface Update {

}
