package com.quavirel.common.valid.interfaces;

/**
 * <p>列表、分页、导出查询标识类</p>
 *
 */
public interface Query {
}
