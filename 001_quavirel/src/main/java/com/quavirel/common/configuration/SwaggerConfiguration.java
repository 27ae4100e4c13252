/*
 * Registers a Springfox Swagger 2 Docket bean whose generated API documentation is switched on or
 * off by the swagger.enable property, with its title and version supplied by apiInfo().
 */
package com.quavirel.common.configuration;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import springfox.documentation.builders.ApiInfoBuilder;
import springfox.documentation.builders.PathSelectors;
import springfox.documentation.builders.RequestHandlerSelectors;
import springfox.documentation.service.ApiInfo;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;

/**
 * swagger配置
 */
@Configuration
public class SwaggerConfiguration {

	/**
	 * Bound from swagger.enable at startup; when false the Docket is still created but its
	 * documentation is disabled.
	 */
	@Value("${swagger.enable}")
	private boolean enableSwagger;

	@Bean
	public Docket all() {
		// Only handlers under com.quavirel are documented, on every path, in the group named all.
		return new Docket(DocumentationType.SWAGGER_2).apiInfo(apiInfo()).enable(enableSwagger).select()
				.apis(RequestHandlerSelectors.basePackage("com.quavirel")).paths(PathSelectors.any()).build()
				.groupName("all");
	}

	/**
	 * Sets only a title and version 1.0; no description or contact is given.
	 */
	private ApiInfo apiInfo() {
		return new ApiInfoBuilder().title("API文档").version("1.0").build();
	}
}
