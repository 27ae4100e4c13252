package com.quavirel.invite.visit.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.invite.visit.entity.VisitRegistInfoEn;

/**
 * 观众登记表-英文(VisitRegistInfoEN)表服务接口
 *
 */
public interface VisitRegistInfoEnService extends IService<VisitRegistInfoEn> {

}
