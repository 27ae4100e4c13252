/*
 * Public exhibitor endpoints: paged and single lookups that delegate to ExhibitorInfoService for
 * online exhibitors, and a consultation submission that first checks the SMS code through
 * SmsManager and only then hands the record to the counselling-log service to save and email. The
 * two lookups skip the WeChat security check, while the submission does not. Results are wrapped
 * with R.ok, and a failed check returns R.failure without detail.
 */
package com.quavirel.web.modules.exhibitor.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.valid.interfaces.Insert;
import com.quavirel.web.modules.exhibitor.dto.ExhibitorDTO;
import com.quavirel.web.modules.exhibitor.entity.ExhibitorCounsellingLog;
import com.quavirel.web.modules.exhibitor.service.ExhibitorCounsellingLogService;
import com.quavirel.web.modules.exhibitor.service.ExhibitorInfoService;
import com.quavirel.web.modules.exhibitor.vo.ExhibitorInfoVO;
import com.quavirel.web.modules.system.manager.SmsManager;
import com.quavirel.web.modules.wx.annotation.ExculdeWxSecurity;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 展商
 */
@RestController
@RequestMapping("/exhibitor")
public class ExhibitorController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(ExhibitorController.class);
    @Resource
    private SmsManager smsManager;
    @Resource
    private ExhibitorCounsellingLogService counsellingLogService;

    /**
     * Read from configuration when the bean is created; a missing key with no default stops the
     * controller from starting.
     */
    @Value("${domain.smeb}")
    private String exhibitorDomain;

    @Value("${exhibitor.rankUrl}")
    private String exhibitorRankUrl;

    @Resource
    private ExhibitorInfoService exhibitorInfoService;

    /**
      * 展商列表
     * @param exhibitorDTO 查询条件封装
     */
    @PostMapping("/findPage")
    @ExculdeWxSecurity
    @ApiOperation(value = "展商分页查询", httpMethod = "POST")
    public Result<Page<ExhibitorInfoVO>> findPage(@RequestBody ExhibitorDTO exhibitorDTO) {
        // The DTO carries the filter and paging fields; the page built by the service is returned
        // unchanged.
        return R.ok(exhibitorInfoService.findOnlineExhibitorList(exhibitorDTO));
    }

    /**
      * 展商详情
     * @param id 展商Id
     */
    @GetMapping("/findById/{id}")
    @ExculdeWxSecurity
    @ApiOperation(value = "展商详情", httpMethod = "GET")
    public Result<?> findById(@PathVariable("id") Integer id) {
        ExhibitorInfoVO exhibitorInfoVO = exhibitorInfoService.findOnlineExhibitorDetail(id);
        return R.ok(exhibitorInfoVO);
    }

    /**
     * 提交咨询信息
     * @param counsellingLog 信息
     */
    @PostMapping("/saveCounsellingLog")
    @ApiOperation(value = "提交咨询信息", httpMethod = "POST")
    public Result<Boolean> saveCounsellingLog(@RequestBody @Validated(Insert.class) ExhibitorCounsellingLog counsellingLog) {

        // Checks the code sent to this mobile number before anything is written, so a wrong code
        // leaves no record and sends no mail.
        boolean b = smsManager.validation(counsellingLog.getMobile(), counsellingLog.getSmsCode());
        if (!b) {
            return R.failure();
        }
        // Reached only after the SMS check passes; a false result from saving or mailing becomes
        // the same failure response.
        boolean result = counsellingLogService.saveAndSendEmail(counsellingLog);
        if (!result) {
            return R.failure();
        }
        return R.ok();
    }
}
