/*
 * Exposes two endpoints marked ExculdeWxSecurity. One resets the root logger's level at runtime.
 * The other writes a front-end tracking event to the log named by the logging.page property.
 * Events are written at TRACE, so they appear only where that logger accepts TRACE.
 */
package com.quavirel.web.modules.log.controller;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.LoggerContext;

import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.modules.log.entity.TrackLogDetail;
import com.quavirel.web.modules.wx.annotation.ExculdeWxSecurity;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "首页 API")
public class LogController extends BaseController {
    private Logger log;

    public LogController(@Value("${logging.page}") String track) {
        this.log = LogManager.getLogger(track);
    }

    @GetMapping
    @ExculdeWxSecurity
    @ApiOperation(value = "变更日志打印级别", httpMethod = "GET", notes = "变更日志打印级别")
    public Result<String> changeLevel(@PathVariable(value = "level") String level) {
        // The cast assumes Logback backs SLF4J, and setting the root level reaches every logger
        // that inherits its level from root.
        LoggerContext loggerContext = (LoggerContext) LoggerFactory.getILoggerFactory();
        ch.qos.logback.classic.Logger logger = loggerContext.getLogger("root");
        // Logback falls back to DEBUG for a name it does not recognise, so "verbose" sets DEBUG.
        logger.setLevel(Level.toLevel(level));
        return R.ok();
    }

    @PostMapping
    @ExculdeWxSecurity
    @ApiOperation(value = "前端日志埋点API", httpMethod = "POST", notes = "前端日志埋点API")
    public Result<String> track(@RequestBody TrackLogDetail log) {
        // The ip field is logged exactly as the client sent it in the body.
        this.log.trace(log.toString());
        return R.ok();
    }
}
