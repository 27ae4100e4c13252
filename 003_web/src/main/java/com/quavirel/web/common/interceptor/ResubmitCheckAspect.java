/*
 * Around advice for methods annotated with ResubmitCheck that refuses a call while another call
 * with the same key is still in progress. The key combines the declaring class's simple name, the
 * method name and the result of the annotation's SpEL expression, which is evaluated against the
 * method's arguments. The advice checks Redis for the key, sets it with the annotation's expiry,
 * runs the method, and deletes the key in a finally block.
 */
package com.quavirel.web.common.interceptor;

import cn.hutool.core.util.ArrayUtil;

import com.quavirel.web.common.anno.ResubmitCheck;
import com.welterix.web.redis.RedisManager;

import java.lang.reflect.Method;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.LocalVariableTableParameterNameDiscoverer;
import org.springframework.expression.Expression;
import org.springframework.expression.ExpressionParser;
import org.springframework.expression.spel.standard.SpelExpressionParser;
import org.springframework.expression.spel.support.StandardEvaluationContext;
import org.springframework.stereotype.Component;

/**
 * @Description 防重复提交校验
 */
@Aspect
@Component
public class ResubmitCheckAspect {

    private static final Logger log = LoggerFactory.getLogger(ResubmitCheckAspect.class);

    @Resource
    private RedisManager redisManager;

    private static final ExpressionParser PARSER = new SpelExpressionParser();

    @Pointcut("@annotation(com.quavirel.web.common.anno.ResubmitCheck)")
    public void resubmitCheck() {

    }

    @Around("resubmitCheck()")
    public Object around(ProceedingJoinPoint joinPoint) throws Throwable {
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        ResubmitCheck resubmitCheck = method.getAnnotation(ResubmitCheck.class);
        // If the annotation cannot be read from this Method object, the call just proceeds
        // unchecked.
        if (Objects.isNull(resubmitCheck)) {
            return joinPoint.proceed();
        }
        StandardEvaluationContext evaluationContext = getEvaluationContext(joinPoint);
        // A blank expression evaluates to an empty string, so the key then covers every call of
        // the method regardless of arguments.
        Object value = getElValue(resubmitCheck.value(), evaluationContext);
        log.info("解析获取到的值：{}", value);

        // For example, class OrderController, method submit and value "42" give
        // "RESUBMIT:OrderController:submit:42". A null value is appended as "null".
        String key = getKey(method, value);
        log.info("rediskey：{}", key);

        // exists and set are two separate Redis calls. The lock makes the pair atomic only among
        // threads sharing this aspect instance, not across other processes using the same Redis.
        synchronized (this) {
            if (this.redisManager.exists(key)) {
                throw new RuntimeException("请稍后刷新重试");
            }

            // The expiry is read as milliseconds, so a key left behind by a killed process still
            // disappears on its own.
            this.redisManager.set(key, 1, resubmitCheck.expire(), TimeUnit.MILLISECONDS);
        }
        // The key is removed even when the method throws, so a failed call can be retried at once.
        try {
            return joinPoint.proceed();
        } finally {
            //任务执行时长超过了 expire 的值任务结束后将会删除后面任务设置的key
            this.redisManager.remove(key);
        }
    }

    private String getKey(Method method, Object val) {
        return "RESUBMIT:"
                + method.getDeclaringClass().getSimpleName()
                + ":"
                + method.getName()
                + ":"
                + val;
    }

    private StandardEvaluationContext getEvaluationContext(ProceedingJoinPoint joinPoint) {
        // The root object is the argument array, so expressions can index arguments by position as
        // well as by the variable names set below.
        StandardEvaluationContext context = new StandardEvaluationContext(joinPoint.getArgs());
        return setContextVariables(context, joinPoint);
    }

    private StandardEvaluationContext setContextVariables(StandardEvaluationContext standardEvaluationContext, JoinPoint joinPoint) {
        Object[] args = joinPoint.getArgs();
        MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
        Method targetMethod = methodSignature.getMethod();
        LocalVariableTableParameterNameDiscoverer parameterNameDiscoverer = new LocalVariableTableParameterNameDiscoverer();
        // Names come from the class's local variable debug table; when that is absent the result
        // is empty or null and only the root array is usable.
        String[] parametersName = parameterNameDiscoverer.getParameterNames(targetMethod);
        if (ArrayUtil.isEmpty(args) || ArrayUtil.isEmpty(parametersName)) {
            return standardEvaluationContext;
        }
        for (int i = 0; i < args.length; i++) {
            // This assumes one discovered name per argument; fewer names than arguments would
            // overrun parametersName.
            standardEvaluationContext.setVariable(parametersName[i], args[i]);
        }
        return standardEvaluationContext;
    }

    private String getElValue(String key, StandardEvaluationContext context) {
        if (StringUtils.isBlank(key)) {
            return "";
        }
        Expression exp = PARSER.parseExpression(key);
        // The expression result is converted to a String, and an expression that yields null
        // returns null.
        return exp.getValue(context, String.class);
    }

}
