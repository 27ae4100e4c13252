package com.melritra.config;

import com.melritra.hive.dubbo.visit.provider.VisitRegisterGroupDubboServiceImpl;

import java.io.IOException;
import java.nio.file.Path;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Stand-in for where the other in-house systems' HTTP APIs run: with melritra.server.port set, the
 * small server of InHouseSystemsServer starts in this JVM over {stubs.server.dir}.
 */
@Configuration
@ConditionalOnProperty("melritra.server.port")
public class InHouseSystemsAutoConfiguration {

    @Bean
    public InHouseSystemsServer inHouseSystemsServer(@Value("${stubs.server.dir:${user.home}/.quavirel/stand-in}") String dir,
                                                     @Value("${melritra.server.port}") int port,
                                                     ObjectProvider<VisitRegisterGroupDubboServiceImpl> groups) throws IOException {
        return new InHouseSystemsServer(Path.of(dir), port, (mobile, openId) -> groups.getObject().bindOpenId(mobile, openId));
    }
}
