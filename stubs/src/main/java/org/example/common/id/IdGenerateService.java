package org.example.common.id;

import org.example.common.enums.IdType;
import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * Stand-in for the in-house common library's id service: a Redis counter per id kind
 * ("id:generate:{kind}"); the id is the kind's digit (1 ABROAD, 2 AUDIENCE, 3 TEAM) followed by
 * the counter, eight digits at least, so ids are unique per kind and between kinds.
 */
public class IdGenerateService {

    private final StringRedisTemplate redisTemplate;

    public IdGenerateService(StringRedisTemplate redisTemplate) {
        this.redisTemplate = redisTemplate;
    }

    public String nextIdStr(IdType idType) {
        Long next = redisTemplate.opsForValue().increment("id:generate:" + idType.name());
        return (idType.ordinal() + 1) + String.format("%08d", next);
    }
}
