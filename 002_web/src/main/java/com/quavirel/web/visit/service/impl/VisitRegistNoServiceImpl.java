/*
 * Manages a pool of pre-generated visitor card numbers for each type. batchAdd fills the pool with
 * one random number per fixed-size interval. generator hands out a number by reading a row for the
 * type and deleting it, so each number is removed once it is taken.
 */
package com.quavirel.web.visit.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.web.common.constant.WebConstant;
import com.quavirel.web.visit.dao.VisitRegistNoDao;
import com.quavirel.web.visit.entity.VisitRegistNo;
import com.quavirel.web.visit.service.VisitRegistNoService;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 观众登记编号
 *
 */
@Service("visitRegistNoService")
public class VisitRegistNoServiceImpl extends ServiceImpl<VisitRegistNoDao, VisitRegistNo> implements VisitRegistNoService {


    @Resource
    private VisitRegistNoDao visitRegistNoDao;

    @Override
    public String generator(Integer type) {
        //尝试一次,如果编号没有,则在生成一次
        String cardNo = findCardNo(type);
        // A second attempt covers a failed first try, such as a row deleted between read and
        // delete. The result may still be null, which callers must handle.
        if (StringUtils.isBlank(cardNo)) {
            cardNo = findCardNo(type);
            return cardNo;
        }
        return cardNo;
    }

    /**
     * 排他锁
     */
    private synchronized String findCardNo(Integer type) {
        // Runs under this instance's lock, so read-then-delete calls do not overlap within one
        // JVM.
        VisitRegistNo visitRegistNo = visitRegistNoDao.getNo(type);
        if (visitRegistNo == null) {
            return null;
        }
        int count = visitRegistNoDao.deleteById(visitRegistNo.getId());
        // A delete count of 0 means the row was already gone, so this call does not claim its
        // number.
        if (count > 0) {
            return visitRegistNo.getCardNo();
        }
        return null;
    }

    @Override
    public int batchAdd(int begin, int end, int section, Integer type) {
        //每个区间生成一个编号
        List<VisitRegistNo> list = new ArrayList<>();
        // Any remainder is dropped. For example, begin 1000, end 1350 and section 100 give count
        // 3, with numbers drawn from 1000–1099, 1100–1199 and 1200–1299; 1300–1349 is unused. A
        // section of 0 throws ArithmeticException.
        int count = (end - begin) / section;
        for (int i = 0; i < count; i++) {
            //区间内随机
            int random = new Random().nextInt(section);
            int cardNo = begin + random;
            begin += section;
            VisitRegistNo registNo = new VisitRegistNo();
            registNo.setCardNo(String.valueOf(cardNo));
            registNo.setNumbers(WebConstant.NUMBER);
            registNo.setType(type);
            list.add(registNo);
            //list长度达到N的时候,save 并 置空 list
            if (list.size() >= 100) {
                this.saveBatch(list);
                list = new ArrayList<>();
            }
        }
        if (!list.isEmpty()) {
            this.saveBatch(list);
        }
        return count;
    }

}
