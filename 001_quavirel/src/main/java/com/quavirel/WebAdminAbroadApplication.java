package com.quavirel;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.web.servlet.ServletComponentScan;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.scheduling.annotation.EnableScheduling;

import springfox.documentation.swagger2.annotations.EnableSwagger2;

/**
 * base web admin application
 */

@EnableSwagger2
@EnableAsync
@EnableScheduling
@ServletComponentScan
@MapperScan(value = { "com.quavirel.*.*.dao", "com.quavirel.*.*.mapper", "com.quavirel.*.dao" })
@SpringBootApplication(scanBasePackages = {"com.quavirel"})
public class WebAdminAbroadApplication {

    /**
     * application run main
     * @param args startup parameters
     */
    public static void main(String[] args) {
        // Scans every com.quavirel package. Mapper interfaces are registered only if their package
        // matches one of the MapperScan dao or mapper patterns.
        SpringApplication.run(WebAdminAbroadApplication.class, args);
    }
}
