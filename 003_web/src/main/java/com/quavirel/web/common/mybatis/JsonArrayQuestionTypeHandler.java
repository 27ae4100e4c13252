/*
 * MyBatis-Plus type handler that maps a VARCHAR column holding a JSON array to a list of
 * VisitRegistInfoQuestion using fastjson. Empty values map both ways: a blank column reads as an
 * empty list, and a null or empty list is written as an empty string rather than "[]".
 */
package com.quavirel.web.common.mybatis;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.extension.handlers.AbstractJsonTypeHandler;
import com.quavirel.web.modules.visit.entity.VisitRegistInfoQuestion;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.MappedJdbcTypes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * json序列化和反序列化
 */
@MappedJdbcTypes(JdbcType.VARCHAR)
public class JsonArrayQuestionTypeHandler extends AbstractJsonTypeHandler<List<VisitRegistInfoQuestion>> {

    private static final Logger log = LoggerFactory.getLogger(JsonArrayQuestionTypeHandler.class);


    @Override
    protected List<VisitRegistInfoQuestion> parse(String json) {
        if (StringUtils.isBlank(json)){
            // Collections.emptyList is immutable, so callers that add to a list read from a blank
            // column get UnsupportedOperationException.
            return Collections.emptyList();
        }
        return JSON.parseArray(json, VisitRegistInfoQuestion.class);
    }


    @Override
    protected String toJson(List<VisitRegistInfoQuestion> params) {
        if (CollectionUtils.isEmpty(params)){
            // Storing "" keeps empty lists on the same blank form that parse turns back into an
            // empty list.
            return "";
        }
        return JSON.toJSONString(params);
    }
}
