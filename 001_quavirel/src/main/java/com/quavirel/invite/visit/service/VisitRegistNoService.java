package com.quavirel.invite.visit.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.invite.visit.entity.VisitRegistNo;

/**
 * 预登记编码(VisitRegistNo)表服务接口
 *
 */
public interface VisitRegistNoService extends IService<VisitRegistNo> {

    /**
     * 取出一个未用的预登记编码（取出即删除），编码用尽时返回 null
     *
     * @param type 类型
     * @return 预登记编码
     */
    String generator(Byte type);
}
