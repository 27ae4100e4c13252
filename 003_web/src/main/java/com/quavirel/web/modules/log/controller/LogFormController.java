/*
 * Form-encoded counterpart of the tracking endpoint, under /log/form. track binds request
 * parameters into a TrackLogDetail and replaces its ip with the address IPUtil derives from the
 * inherited request. It then writes the event at TRACE to the logger named by logging.page. The
 * test endpoint writes a fixed "test" line to the same logger.
 */
package com.quavirel.web.modules.log.controller;

import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.modules.log.entity.TrackLogDetail;
import com.quavirel.web.modules.wx.annotation.ExculdeWxSecurity;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;
import com.welterix.web.util.IPUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/log/form")
@Api(tags = "首页 API")
public class LogFormController extends BaseController {
    private Logger log;

    public LogFormController(@Value("${logging.page}") String track) {
        this.log = LogManager.getLogger(track);
    }

    @ResponseBody
    @PostMapping("/track")
    @ExculdeWxSecurity
    @ApiOperation(value = "前端日志埋点API", httpMethod = "POST", notes = "前端日志埋点API")
    public Result<String> track(@ModelAttribute TrackLogDetail log) {
        // Overwriting here discards any ip the client put in the form, so the logged address is
        // the one derived from the request itself.
        log.setIp(IPUtil.getIP(request));
        this.log.trace(log.toString());
        return R.ok();
    }

    @ResponseBody
    @PostMapping("/test")
    @ExculdeWxSecurity
    @ApiOperation(value = "前端日志埋点API", httpMethod = "POST", notes = "前端日志埋点API")
    public Result<String> test() {
        log.trace(("test"));
        return R.ok();
    }
}
