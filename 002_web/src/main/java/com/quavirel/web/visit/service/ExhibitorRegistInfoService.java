package com.quavirel.web.visit.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.visit.entity.ExhibitorRegistInfo;

/**
 * app参展商信息表(ExhibitorRegistInfo)表服务接口
 *
 */
public interface ExhibitorRegistInfoService extends IService<ExhibitorRegistInfo> {

    /**
     * 根据用手机号查找展商(成功用户信息)
     * @param mobile 手机号
     */
    ExhibitorRegistInfo findByMobile(String mobile);

}
