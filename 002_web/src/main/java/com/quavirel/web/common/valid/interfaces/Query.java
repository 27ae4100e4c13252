package com.quavirel.web.common.valid.interfaces;

/**
 * <p>
 * 查询校验
 * </p>
 */
public interface Query {
}
