package org.example.ef.example;

import cn.eastfair.api.EastFairApiServer;

import java.util.Collections;
import java.util.List;

import org.example.ef.config.EastFairProperties;
import org.example.ef.constant.EastFairConstant;
import org.example.ef.entity.EastFairQueryRequest;
import org.example.ef.entity.EastFairRequest;
import org.example.ef.entity.TicketItem;
import org.example.ef.service.EastFairService;
import org.example.ef.service.impl.EastFairServiceImpl;
import org.springframework.data.redis.connection.lettuce.LettuceConnectionFactory;
import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * Example of the library: an EastFairServiceImpl made from its properties and a
 * StringRedisTemplate (Redis on 127.0.0.1:6379 keeps the token) saves a ticket, disables it and
 * lists the exhibition's tickets, against the EastFair API stand-in of stubs/, started here on a
 * free port (the JVM setting ef.url points the library at it).
 * Run: mvn -B -q -pl 004_ef test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=org.example.ef.example.EastFairExample
 */
public class EastFairExample {

    public static void main(String[] args) throws Exception {
        EastFairApiServer server = new EastFairApiServer(0);
        System.setProperty("ef.url", server.url());
        LettuceConnectionFactory connectionFactory = new LettuceConnectionFactory("127.0.0.1", 6379);
        connectionFactory.afterPropertiesSet();
        try {
            List<TicketItem> tickets = saveUpdateAndList(newService(new StringRedisTemplate(connectionFactory)));
            tickets.forEach(System.out::println);
        } finally {
            connectionFactory.destroy();
            server.stop();
        }
    }

    static EastFairService newService(StringRedisTemplate redisTemplate) {
        // a token kept from another server is no good here
        redisTemplate.delete(EastFairConstant.ACCESS_TOKEN_CACHE_KEY);
        EastFairProperties properties = new EastFairProperties();
        properties.setClientId("example");
        properties.setClientSecret("example-secret");
        properties.setExhibitionId("26");
        properties.setSource("web");
        return new EastFairServiceImpl(redisTemplate, properties);
    }

    static List<TicketItem> saveUpdateAndList(EastFairService service) {
        TicketItem ticket = new TicketItem();
        ticket.setTicketCode("200000001");
        ticket.setTicketTypeName(EastFairConstant.TICKET_TYPE_NAME_AUDIENCE);
        ticket.setTicketStatus(EastFairConstant.TICKET_STATUS_NORMAL);
        ticket.setName("张三");
        ticket.setMobile("13800000000");
        EastFairRequest save = new EastFairRequest();
        save.setTicketList(Collections.singletonList(ticket));
        TicketItem saved = service.saveTicket(save).get(0);

        TicketItem disable = new TicketItem();
        disable.setTicketId(saved.getTicketId());
        disable.setTicketStatus(EastFairConstant.TICKET_STATUS_DISABLE);
        EastFairRequest update = new EastFairRequest();
        update.setTicketList(Collections.singletonList(disable));
        service.updateTicket(update);

        EastFairQueryRequest query = new EastFairQueryRequest();
        query.setCurrent(1);
        query.setSize(10);
        return service.getTicketList(query);
    }
}
