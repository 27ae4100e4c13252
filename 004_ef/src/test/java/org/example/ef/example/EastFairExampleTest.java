package org.example.ef.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.eastfair.api.EastFairApiServer;

import java.util.List;

import org.example.ef.constant.EastFairConstant;
import org.example.ef.entity.TicketItem;
import org.junit.jupiter.api.Test;
import org.springframework.data.redis.connection.lettuce.LettuceConnectionFactory;
import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * The example's save, update and list reach the EastFair API stand-in with a token kept in Redis.
 */
class EastFairExampleTest {

    @Test
    void savesUpdatesAndListsTickets() throws Exception {
        EastFairApiServer server = new EastFairApiServer(0);
        // Set before the service is made, since the URL check below depends on it.
        System.setProperty("ef.url", server.url());
        LettuceConnectionFactory connectionFactory = new LettuceConnectionFactory("127.0.0.1", 6379);
        connectionFactory.afterPropertiesSet();
        try {
            StringRedisTemplate redisTemplate = new StringRedisTemplate(connectionFactory);
            List<TicketItem> tickets = EastFairExample.saveUpdateAndList(EastFairExample.newService(redisTemplate));

            assertEquals(1, tickets.size());
            assertEquals("200000001", tickets.get(0).getTicketCode());
            // Only one ticket exists, and it carries the disabled status that the update wrote
            // over the saved one.
            assertEquals(EastFairConstant.TICKET_STATUS_DISABLE, tickets.get(0).getTicketStatus());
            assertEquals(server.url() + "/api/ef-third-party/thirdParty/getTicketList", EastFairConstant.QUERY_TICKET_URL);
            // The token is cached with a time to live above 7000 seconds, close to the server's
            // 7200-second lifetime.
            assertTrue(redisTemplate.getExpire(EastFairConstant.ACCESS_TOKEN_CACHE_KEY) > 7000);
        } finally {
            // Runs even when an assertion fails, closing the Redis connections and freeing the
            // server's port.
            connectionFactory.destroy();
            server.stop();
        }
    }
}
