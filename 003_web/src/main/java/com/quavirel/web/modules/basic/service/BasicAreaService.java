package com.quavirel.web.modules.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.basic.entity.BasicArea;

import java.util.List;

/**
 * 地区字典
 */
public interface BasicAreaService extends IService<BasicArea> {

	/**
	 * 通过父ID查询地区列表
	 * @param parentId pid
	 * @return 地区列表
	 */
	List<BasicArea> findByParentId(Integer parentId);

}
