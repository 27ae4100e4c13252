/*
 * Declares the MyBatis-Plus service for VisitRegistNo records. One method returns a generated
 * number as a String, and two batchAdd overloads return an int; four int arguments resolve to the
 * primitive overload.
 */
package com.quavirel.web.modules.visit.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.visit.entity.VisitRegistNo;

public interface VisitRegistNoService extends IService<VisitRegistNo> {

    /**
     * 获取预约编号
     * @param password 位数
     */
    String generator(Integer password);

    int batchAdd(int from, int to, int length, Integer step);


    int batchAdd(Integer from, Integer to, Integer length, Integer size, Integer type);
}
