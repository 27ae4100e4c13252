/*
 * Scheduled job that reformats stored client MAC addresses written as 12 bare characters. Each run
 * takes the first page of up to 300 MacData rows whose client_mac has length 12. It sets isDynamic
 * from the raw value and replaces client_mac with the result of MacUtil.joinColon. It then saves
 * the whole page in one batch update.
 */
package com.quavirel.web.task;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.web.common.utils.MacUtil;
import com.quavirel.web.modules.visit.entity.MacData;
import com.quavirel.web.modules.visit.service.MacDataService;
import com.welterix.common.job.core.biz.model.ReturnT;
import com.welterix.common.job.core.handler.IJobHandler;
import com.welterix.common.job.core.handler.annotation.JobHandler;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * join colons into 12-character macs
 */
@Component
@JobHandler("joinColonToMacHandler")
public class JoinColonToMacHandler extends IJobHandler {

    @Resource
    private MacDataService macDataService;

    @Override
    public ReturnT<String> execute(String param) {


        Page<MacData> page = macDataService.page(new Page<>(1, 300), Wrappers.<MacData>lambdaQuery()
                .apply("length(client_mac) = 12"));
        if (page.getTotal() <= 0) {
            return SUCCESS;
        }

        List<MacData> macDataList = page.getRecords().stream().peek(macData -> {
            // isDynamic must be computed before joinColon replaces the value, so that it sees the
            // original 12-character form.
            macData.setIsDynamic(MacUtil.isDynamic(macData.getClientMac()));
            macData.setClientMac(MacUtil.joinColon(macData.getClientMac()));
        }).collect(Collectors.toList());

        macDataService.updateBatchById(macDataList);

        return SUCCESS;
    }
}
