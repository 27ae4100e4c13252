/*
 * Turns exceptions that escape Spring MVC controllers into failed result bodies of the
 * MyBatis-Plus R type. Spring picks the most specific matching handler, so validation and SQL
 * exceptions reach their own methods, and everything else falls to the catch-all method.
 */
package com.quavirel.common.exception;

import com.baomidou.mybatisplus.extension.api.R;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.validation.BindException;
import org.springframework.validation.FieldError;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * 统一异常处理类
 *
 */
@RestControllerAdvice
public class GlobalExceptionHandler {

    private static final Logger log = LoggerFactory.getLogger(GlobalExceptionHandler.class);

    /**
     * The catch-all handler logs the request URI and stack trace, then returns the exception's own
     * message to the client. That message may be null.
     */
    @ExceptionHandler(Exception.class)
    public R<Boolean> runtimeExceptionHandler(Exception e, HttpServletRequest request) {
        log.error("请求报错：uri: {}", request.getRequestURI());
        log.error(e.getMessage(), e);
        return R.failed(e.getMessage());
    }

    /**
     * 对请求参数的验证
     */
    @ExceptionHandler(value = MethodArgumentNotValidException.class)
    public R<Boolean> handleBindException(MethodArgumentNotValidException ex) {
        // Only the first field error is reported. Any other errors in the binding result are
        // dropped.
        FieldError fieldError = ex.getBindingResult().getFieldError();
        log.error("参数校验异常:{}({})", fieldError.getDefaultMessage(), fieldError.getField());
        return R.failed(fieldError.getDefaultMessage());
    }

    /**
     * BindException is handled the same way. Spring raises it when binding form or query
     * parameters fails validation.
     */
    @ExceptionHandler(value = BindException.class)
    public R<Boolean> handleBindException(BindException ex) {
        FieldError fieldError = ex.getBindingResult().getFieldError();
        log.error("参数校验异常:{}({})", fieldError.getDefaultMessage(), fieldError.getField());
        return R.failed(fieldError.getDefaultMessage());
    }

    /**
     * The SQL message is only logged. Unlike the catch-all handler, the client receives a fixed
     * generic text.
     */
    @ExceptionHandler(value = SQLException.class)
    public R<Boolean> sqlException(SQLException e) {
        log.error(e.getMessage(),e);
        return R.failed("数据异常");
    }
}
