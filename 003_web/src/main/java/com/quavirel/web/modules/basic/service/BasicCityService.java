package com.quavirel.web.modules.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.basic.entity.BasicCity;

import java.util.List;

/**
 * 市字典
 */
public interface BasicCityService extends IService<BasicCity> {

	/**
	 *  通过父ID查询城市列表
	 * @param parentId pid
	 * @return 城市列表
	 */
	List<BasicCity> findByParentId(Integer parentId);

}
