/*
 * Turns exceptions thrown from @RestController handlers into response bodies. Spring picks the
 * handler whose exception type is the closest match, so validation errors and ServiceException do
 * not reach the catch-all Exception method. Validation failures and other exceptions reply with
 * the MyBatis-Plus R failure body. ServiceException replies with the other Result type, built from
 * its code, so clients can receive two different body shapes.
 */
package com.quavirel.web.common.handler;

import com.baomidou.mybatisplus.extension.api.R;
import com.welterix.web.result.Result;

import lombok.extern.slf4j.Slf4j;

import org.springframework.validation.BindException;
import org.springframework.validation.FieldError;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.bind.annotation.RestControllerAdvice;

@Slf4j
@RestControllerAdvice(annotations = RestController.class)
public class GlobalExceptionHandler {

    /**
     * Catch-all for any exception that no narrower handler matches; the client gets the
     * exception's message as the failure text.
     */
    @ExceptionHandler(Exception.class)
    public R runtimeExceptionHandler(Exception e) {
        log.error("请求出现异常,异常信息为: {}", e);
        return R.failed(e.getMessage());
    }

    @ExceptionHandler(MethodArgumentNotValidException.class)
    public R handleBindException(MethodArgumentNotValidException ex) {
        FieldError fieldError = ex.getBindingResult().getFieldError();
        log.error("参数校验异常:{}({})", fieldError.getDefaultMessage(), fieldError.getField());
        return R.failed(fieldError.getDefaultMessage());
    }

    @ExceptionHandler(BindException.class)
    public R handleBindException(BindException ex) {
        FieldError fieldError = ex.getBindingResult().getFieldError();
        log.error("参数校验异常:{}({})", fieldError.getDefaultMessage(), fieldError.getField());
        return R.failed(fieldError.getDefaultMessage());
    }

    /**
     * 业务主动抛出的异常
     *
     * @param e 自定义异常信息
     * @return 异常信息
     */
    @ExceptionHandler(ServiceException.class)
    public Result<?> serviceException(ServiceException e) {
        log.error("异常：{}", e.getMessage());
        return com.welterix.web.result.R.failure(e.getCode());
    }

}
