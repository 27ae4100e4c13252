/*
 * Stores a String[] field as JSON array text with fastjson and reads it back. MyBatis-Plus's
 * AbstractJsonTypeHandler calls toJson when writing and parse when reading.
 */
package com.quavirel.web.common.mybatis;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.extension.handlers.AbstractJsonTypeHandler;

import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.MappedJdbcTypes;

/**
 * json序列化和反序列化：String[] &lt;-&gt; json数组
 */
@MappedJdbcTypes(JdbcType.VARCHAR)
public class JsonStringArrayTypeHandler extends AbstractJsonTypeHandler<String[]> {

    @Override
    protected String[] parse(String json) {
        // A null, empty or whitespace-only column is read as an empty array rather than null.
        if (StringUtils.isBlank(json)) {
            return new String[0];
        }
        // Parses to a List of strings first and then copies it into an array.
        return JSON.parseArray(json, String.class).toArray(new String[0]);
    }

    @Override
    protected String toJson(String[] params) {
        return JSON.toJSONString(params);
    }
}
