/*
 * Declares the MyBatis-Plus service for Mac records, plus one operation that stores a SyncMacVO
 * payload.
 */
package com.quavirel.web.modules.visit.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.visit.entity.Mac;
import com.quavirel.web.modules.visit.vo.SyncMacVO;

public interface MacService extends IService<Mac> {

    void saveMacData(SyncMacVO vo);

}
