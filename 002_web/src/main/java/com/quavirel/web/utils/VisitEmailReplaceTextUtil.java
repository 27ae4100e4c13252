/*
 * Builds the visit registration email body: it reads an HTML template from the classpath, then
 * replaces each parameter key in the joined text with its value.
 */
package com.quavirel.web.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.regex.Matcher;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;
import org.springframework.util.CollectionUtils;

/**
 * 参观登记通知模板资源
 **/
public class VisitEmailReplaceTextUtil {
    private static final Logger log = LoggerFactory.getLogger(VisitEmailReplaceTextUtil.class);
    private static final String VISIT_REGISTER = "templates/visit_regist.html";

    /**
     * 生成模板内容
     */
    public static String generatorVisitRegister(Map<String, String> params) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            Resource resource = new ClassPathResource(VISIT_REGISTER);
            // Lines are joined without line breaks. Bytes are decoded with the platform default
            // charset because no charset is given. A read failure is logged and leaves the text
            // empty.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(resource.getInputStream()))) {
                String s;
                while ((s = bf.readLine()) != null) {
                    stringBuilder.append(s);
                }
            }
        } catch (Exception e) {
            log.error("读取邮件模板内容错误：{}", e.getMessage());
            e.printStackTrace();
        }
        // Keys are used as regular expressions, while quoteReplacement keeps $ and \ in values
        // literal. A null or empty map returns null rather than the template text.
        if (!CollectionUtils.isEmpty(params)) {
            String str = stringBuilder.toString();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                str = str.replaceAll(entry.getKey(), Matcher.quoteReplacement(entry.getValue()));
            }
            return str;
        }
        return null;
    }
}
