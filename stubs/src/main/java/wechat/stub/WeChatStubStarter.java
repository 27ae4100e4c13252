package wechat.stub;

import java.util.Collections;

import org.apache.commons.logging.Log;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.context.event.ApplicationFailedEvent;
import org.springframework.boot.env.EnvironmentPostProcessor;
import org.springframework.boot.logging.DeferredLogFactory;
import org.springframework.context.event.ContextClosedEvent;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.MapPropertySource;

/**
 * Stand-in for the WeChat API servers (official account, mini-program, WeCom, pay): when
 * wx.stub.port is set (0 takes a free port) it starts {@link WeChatStubServer} in this JVM as soon as
 * the environment is ready, so that its address is known before any bean is made, and publishes
 * that address as wx.stub.url for the program's WeChat host settings. It stops with the context.
 */
public class WeChatStubStarter implements EnvironmentPostProcessor {

    private final Log log;

    public WeChatStubStarter(DeferredLogFactory logFactory) {
        this.log = logFactory.getLog(WeChatStubStarter.class);
    }

    @Override
    public void postProcessEnvironment(ConfigurableEnvironment environment, SpringApplication application) {
        Integer port = environment.getProperty("wx.stub.port", Integer.class);
        if (port == null || environment.containsProperty("wx.stub.url")) {
            return;
        }
        WeChatStubServer server = WeChatStubServer.start(port, environment);
        log.info("WeChat stand-in on " + server.getUrl());
        environment.getPropertySources().addFirst(new MapPropertySource("wechatStub",
                Collections.singletonMap("wx.stub.url", server.getUrl())));
        application.addListeners(event -> {
            if (event instanceof ContextClosedEvent || event instanceof ApplicationFailedEvent) {
                server.stop();
            }
        });
    }
}
