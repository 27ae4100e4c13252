/*
 * Lets MyBatis-Plus store a list of VisitRegistInfoQuestion in a VARCHAR column as a JSON array
 * and read it back. Each call builds its own ObjectMapper.
 */
package com.quavirel.web.common.mybatis;

import com.baomidou.mybatisplus.extension.handlers.AbstractJsonTypeHandler;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.quavirel.web.visit.entity.VisitRegistInfoQuestion;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.MappedJdbcTypes;

/**
 * <p>
 * MybatisPlus配置json转换器：VisitRegistInfoQuestion集合：List &lt; VisitRegistInfoQuestion &gt;
 * </p>
 */
@MappedJdbcTypes(JdbcType.VARCHAR)
@Slf4j
public class JsonArrayQuestionTypeHandler extends AbstractJsonTypeHandler<List<VisitRegistInfoQuestion>> {

    @Override
    protected List<VisitRegistInfoQuestion> parse(String json) {
        ObjectMapper MAPPER = new ObjectMapper();
        JavaType javaType =  MAPPER.getTypeFactory().constructParametricType(List.class, VisitRegistInfoQuestion.class);
        // A null or empty column value yields null rather than an empty list, while the text []
        // yields an empty list. Malformed JSON is rethrown unchecked, which fails the row mapping.
        if (json!=null && !json.isEmpty()) {
            try {
                List<VisitRegistInfoQuestion> questions = MAPPER.readValue(json, javaType);
                return questions;
            }catch (Exception e ){
                throw new RuntimeException(e);
            }
        }
        return null;
    }

    @Override
    protected String toJson(List<VisitRegistInfoQuestion> params) {
        ObjectMapper MAPPER = new ObjectMapper();
        try {
            String s = MAPPER.writeValueAsString(params);
            return s;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
