/*
 * Scheduled job that gives a card number to each registration that still lacks one. It selects
 * registrations whose numbers field equals WebConstant.NUMBER, that have a mobile and a null
 * cardNo. It then writes a number from visitRegistNoService.generator, with the VISIT_TYPE_CN
 * type, to each of them.
 */
package com.quavirel.web.task;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.modules.visit.entity.VisitRegistInfo;
import com.quavirel.web.modules.visit.service.VisitRegistInfoService;
import com.quavirel.web.modules.visit.service.VisitRegistNoService;
import com.welterix.common.job.core.biz.model.ReturnT;
import com.welterix.common.job.core.handler.IJobHandler;
import com.welterix.common.job.core.handler.annotation.JobHandler;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * fill card no
 *
 */
@Component
@JobHandler("fillCardNoHandler")
public class FillCardNoHandler extends IJobHandler {

    private static final Logger log = LoggerFactory.getLogger(FillCardNoHandler.class);

    @Resource
    private VisitRegistInfoService visitRegistInfoService;
    @Resource
    private VisitRegistNoService visitRegistNoService;

    @Override
    public ReturnT<String> execute(String param) {
        // 查询需要生成证件编号的用户
        List<VisitRegistInfo> visitRegistInfoList = visitRegistInfoService.list(Wrappers.<VisitRegistInfo>lambdaQuery()
                .eq(VisitRegistInfo::getNumbers, WebConstant.NUMBER)
                .isNotNull(VisitRegistInfo::getMobile)
                .isNull(VisitRegistInfo::getCardNo)
                .select(VisitRegistInfo::getId));
        // When no rows match, the run ends as SUCCESS without logging anything.
        if (CollectionUtils.isEmpty(visitRegistInfoList)) {
            return SUCCESS;
        }

        log.info("需要填充证件编号的id：{}", Arrays.toString(visitRegistInfoList.stream().map(VisitRegistInfo::getId).toArray()));

        // There is one generator call and one separate update per row, in the order the query
        // returned them.
        for (VisitRegistInfo visitRegistInfo : visitRegistInfoList) {
            // 生成证件编号
            visitRegistInfo.setCardNo(visitRegistNoService.generator(WebConstant.VISIT_TYPE_CN));

            visitRegistInfoService.updateById(visitRegistInfo);
        }

        return SUCCESS;
    }
}
