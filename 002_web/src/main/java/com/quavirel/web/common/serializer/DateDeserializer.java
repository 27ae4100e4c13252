/*
 * Jackson deserializer for java.util.Date that takes the current token as text and returns
 * DateUtil.stringToDate of it. The accepted formats and the result for empty text depend solely on
 * that method.
 */
package com.quavirel.web.common.serializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.quavirel.web.common.utils.DateUtil;

import java.io.IOException;
import java.util.Date;

/**
 * @Description java.util.Date反序列化
 */
public class DateDeserializer extends JsonDeserializer<Date> {

    @Override
    public Date deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException {
        return DateUtil.stringToDate(jsonParser.getValueAsString());
    }
}
