package org.example.common.anno;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.context.expression.MethodBasedEvaluationContext;
import org.springframework.core.DefaultParameterNameDiscoverer;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.expression.spel.standard.SpelExpressionParser;

/**
 * Stand-in for the in-house common library's handling of {@link Idempotent}: the first call takes
 * the Redis key "idempotent:{key}:{express value}" for WINDOW_SECONDS; a repeat inside that
 * window is refused with an exception. A call that fails frees the key, so it can be sent again.
 */
@Aspect
public class IdempotentAspect {

    private static final long WINDOW_SECONDS = 10;

    private final SpelExpressionParser parser = new SpelExpressionParser();

    private final DefaultParameterNameDiscoverer parameterNames = new DefaultParameterNameDiscoverer();

    private final StringRedisTemplate redisTemplate;

    public IdempotentAspect(StringRedisTemplate redisTemplate) {
        this.redisTemplate = redisTemplate;
    }

    @Around("@annotation(idempotent)")
    public Object around(ProceedingJoinPoint joinPoint, Idempotent idempotent) throws Throwable {
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        MethodBasedEvaluationContext context =
                new MethodBasedEvaluationContext(null, method, joinPoint.getArgs(), parameterNames);
        Object value = parser.parseExpression(idempotent.express()).getValue(context);
        String key = "idempotent:" + idempotent.key() + ":" + value;
        Boolean first = redisTemplate.opsForValue().setIfAbsent(key, "1", WINDOW_SECONDS, TimeUnit.SECONDS);
        if (!Boolean.TRUE.equals(first)) {
            throw new IllegalStateException("请勿重复提交");
        }
        try {
            return joinPoint.proceed();
        } catch (Throwable e) {
            redisTemplate.delete(key);
            throw e;
        }
    }
}
