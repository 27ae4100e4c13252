package com.quavirel.web.visit.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.visit.entity.VisitRegistNo;

/**
 * 观众码池表(VisitRegistNo)表服务接口
 *
 */
public interface VisitRegistNoService extends IService<VisitRegistNo> {

    /**
     * 随机获取一个未使用的编号
     * @param type  类型
     * @return string 码池编号
     */
    String generator(Integer type);

    /**
     * 批量添加编号
     * @param start 开始编号
     * @param end  结束编号
     * @param length  字符长度
     * @param type  类型
     */
    int batchAdd(int start, int end, int length, Integer type);
}
