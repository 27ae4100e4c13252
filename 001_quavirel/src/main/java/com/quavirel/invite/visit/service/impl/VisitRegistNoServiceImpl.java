/*
 * Hands out pre-registration card numbers from a pool table. Each successful findCardNo call takes
 * one VisitRegistNo row for the current WebAdminConstant.NUMBER and the given type, deletes it,
 * and returns its card number only if that delete removed the row. generator makes at most two
 * attempts and returns null when both come back blank; batchInsertAndSendMessage records that
 * outcome with the remark 预登记编码不足.
 */
package com.quavirel.invite.visit.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.common.constant.WebAdminConstant;
import com.quavirel.invite.visit.dao.VisitRegistNoDao;
import com.quavirel.invite.visit.entity.VisitRegistNo;
import com.quavirel.invite.visit.service.VisitRegistNoService;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 预登记编码(VisitRegistNo)表服务实现类
 *
 */
@Service("visitRegistNoService")
public class VisitRegistNoServiceImpl extends ServiceImpl<VisitRegistNoDao, VisitRegistNo> implements VisitRegistNoService {

    @Override
    public String generator(Byte type) {
        // A blank first result gets exactly one more attempt, for example when the selected row
        // was already deleted by another caller before this call's delete.
        String cardNo = findCardNo(type);
        if (StringUtils.isBlank(cardNo)){
            cardNo = findCardNo(type);
            return cardNo;
        }
        return cardNo;
    }

    /**
     * synchronized on this bean, so threads sharing the instance cannot interleave select and
     * delete; beyond that, the delete count below decides who gets a row.
     */
    private synchronized String findCardNo(Byte type) {
        LambdaQueryWrapper<VisitRegistNo> queryWrapper = new LambdaQueryWrapper<VisitRegistNo>()
                .eq(VisitRegistNo::getNumbers, WebAdminConstant.NUMBER)
                .eq(VisitRegistNo::getType, type);
        // A page of size one fetches a single pool row matching numbers and type; an empty pool
        // returns null.
        Page<VisitRegistNo> page = (Page<VisitRegistNo>) super.getBaseMapper().selectPage(new Page<>(1, 1), queryWrapper);
        List<VisitRegistNo> records = page.getRecords();
        if (CollectionUtils.isEmpty(records)) {
            return null;
        }
        VisitRegistNo visitRegistNo = records.get(0);
        LambdaQueryWrapper<VisitRegistNo> deleteWrapper = new LambdaQueryWrapper<VisitRegistNo>()
                .eq(VisitRegistNo::getNumbers, WebAdminConstant.NUMBER)
                .eq(VisitRegistNo::getId, visitRegistNo.getId());
        // The card number is returned only when this delete actually removed the row; a count of 0
        // means it was already gone, and null is returned.
        int count = super.getBaseMapper().delete(deleteWrapper);
        if (count > 0){
            return visitRegistNo.getCardNo();
        } else {
            return null;
        }
    }
}
