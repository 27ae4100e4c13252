package com.quavirel.common.email;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quavirel.common.email.manager.EmailManager;
import com.quavirel.invite.visit.entity.VisitRegistInfo;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * EmailManager's @Reference reaches the mail provider exported in this JVM through Dubbo (the
 * program's dubbo settings: no registry, injvm), with the confirmation mail it builds.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class EmailManagerTest {

    @Autowired
    private EmailManager emailManager;

    @Autowired
    private StringRedisTemplate redisTemplate;

    @Test
    void confirmationMailReachesTheInJvmProvider() {
        String to = "visitor-" + System.nanoTime() + "@127.0.0.1";
        VisitRegistInfo info = new VisitRegistInfo();
        info.setName("张三");
        info.setCardNo("200000001");
        info.setEmail(to);

        emailManager.sendVisitRegistEmail(info);

        // the in-JVM provider keeps each mail it is handed under the recipient
        JSONObject mail = JSON.parseObject(redisTemplate.opsForList().index("email:sent:" + to, 0));
        redisTemplate.delete("email:sent:" + to);
        assertEquals(List.of(to), mail.getJSONArray("contackList").toJavaList(String.class));
        assertEquals("张三", mail.getJSONObject("replaces").getString("{$preRegist_name}"));
        assertEquals("200000001", mail.getJSONObject("replaces").getString("{$preRegist_cardNo}"));
    }
}
