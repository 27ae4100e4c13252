/*
 * Around advice for methods annotated with ResubmitCheck that rejects a call while another call
 * with the same key is in progress. The annotation's SpEL value is evaluated against the call's
 * arguments and joined with the class and method names into a Redis key. That key is set before
 * the method runs, using the annotation's expire time in milliseconds. A call that finds the key
 * already present throws instead of proceeding. The key is removed in finally, so it lasts until
 * the call ends or the expiry passes, whichever comes first.
 */
package com.quavirel.common.interceptor;

import cn.hutool.core.util.ArrayUtil;

import com.quavirel.common.anno.ResubmitCheck;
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
 *  重复提交拦截
 */
@Aspect
@Component
public class ResubmitCheckAspect {
    private static final Logger log = LoggerFactory.getLogger(ResubmitCheckAspect.class);

    @Resource
    private RedisManager redisManager;

    /**
     * Shared by all calls. getElValue still parses the expression string again on every call.
     */
    private static final ExpressionParser PARSER = new SpelExpressionParser();


    @Pointcut("@annotation(com.quavirel.common.anno.ResubmitCheck)")
    public void resubmitCheck() {
    }

    @Around("resubmitCheck()")
    public Object around(ProceedingJoinPoint joinPoint) throws Throwable {
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        ResubmitCheck resubmitCheck = method.getAnnotation(ResubmitCheck.class);
        // This is null only when the resolved method itself lacks the annotation. The call then
        // proceeds with no check.
        if (Objects.isNull(resubmitCheck)){
            return joinPoint.proceed();
        }

        StandardEvaluationContext evaluationContext = getEvaluationContext(joinPoint);

        Object value = getElValue(resubmitCheck.value(),evaluationContext);

        log.info("解析获取到的值：{}",value);

        String key = getKey(method,value);
        log.info("rediskey：{}",key);

        // Locking this singleton aspect makes the exists-then-set pair atomic across threads of
        // one process. It does not coordinate separate processes that share the same Redis.
        synchronized (this) {
            if (redisManager.exists(key)){
                throw new RuntimeException("请稍后刷新重试");
            }

            // Expiry is in milliseconds. For example, an expire of 3000 keeps the key for at most
            // three seconds if the finally removal never runs.
            redisManager.set(key,1,resubmitCheck.expire(), TimeUnit.MILLISECONDS);
        }
        try {
            return joinPoint.proceed();
        } finally {
            redisManager.remove(key);
        }

    }

    private String getKey(Method method, Object val) {
        // For example, value 42 on OrderController.submit gives
        // RESUBMIT:OrderController:submit:42. A blank expression leaves the suffix empty, so every
        // call of that method shares one key.
        return "RESUBMIT:"+ method.getDeclaringClass().getSimpleName()+":"+method.getName()+":"+val;
    }

    /**
     * 获取EvaluationContext对象
     *
     * @param joinPoint 切点
     * @return StandardEvaluationContext
     */
    private StandardEvaluationContext getEvaluationContext(ProceedingJoinPoint joinPoint) {
        // The argument array becomes the root object, so expressions can index it, as in [0], as
        // well as use #name variables.
        StandardEvaluationContext context = new StandardEvaluationContext(joinPoint.getArgs());
        return setContextVariables(context, joinPoint);
    }

    /**
     * 获取方法参数，并将方法参数添加到上下文
     *
     * @param standardEvaluationContext 上下文变量
     * @param joinPoint 切点
     * @return StandardEvaluationContext
     */
    private StandardEvaluationContext setContextVariables(StandardEvaluationContext standardEvaluationContext,
                                                          JoinPoint joinPoint) {
        Object[] args = joinPoint.getArgs();
        MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
        Method targetMethod = methodSignature.getMethod();
        LocalVariableTableParameterNameDiscoverer parameterNameDiscoverer = new LocalVariableTableParameterNameDiscoverer();
        // Names are read from the local variable table, which exists only if the class was
        // compiled with debug info. Without it no variables are set and #name resolves to null.
        String[] parametersName = parameterNameDiscoverer.getParameterNames(targetMethod);
        if (ArrayUtil.isEmpty(args) || ArrayUtil.isEmpty(parametersName)) {
            return standardEvaluationContext;
        }
        // Each argument is bound to the name at the same position.
        for (int i = 0; i < args.length; i++) {
            standardEvaluationContext.setVariable(parametersName[i], args[i]);
        }
        return standardEvaluationContext;
    }

    /**
     * 将el表达式解析成字符串
     *
     * @param key 表达式
     * @param context 上下文
     */
    private String getElValue(String key, StandardEvaluationContext context) {
        if (StringUtils.isBlank(key)) {
            return "";
        }
        Expression exp = PARSER.parseExpression(key);
        // The result is converted to String, so an Integer 7 becomes "7". A null result ends up as
        // the text null in the key.
        return exp.getValue(context, String.class);
    }
}
