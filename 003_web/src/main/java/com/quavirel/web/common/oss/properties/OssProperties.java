package com.quavirel.web.common.oss.properties;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Oss相关配置（前缀 oss）；web 代码目前不读取其中任何一项
 */
@Component
@ConfigurationProperties(prefix = "oss")
@Data
public class OssProperties {
}
