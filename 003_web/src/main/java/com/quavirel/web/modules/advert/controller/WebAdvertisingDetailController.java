/*
 * Serves the online ads of one type: it reads the typeId path variable, asks the detail service
 * for matching rows, copies each into a WebAdvertisingDetailVO and wraps the list in a success
 * result.
 */
package com.quavirel.web.modules.advert.controller;

import cn.hutool.extra.cglib.CglibUtil;

import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.modules.advert.entity.WebAdvertisingDetail;
import com.quavirel.web.modules.advert.service.WebAdvertisingDetailService;
import com.quavirel.web.modules.advert.vo.WebAdvertisingDetailVO;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 广告详情表 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "广告详情表 API")
public class WebAdvertisingDetailController extends BaseController {
	@Resource
	private WebAdvertisingDetailService webAdvertisingDetailService;

	/**
	 * <p>
	 * 根据类型查询广告
	 * </p>
	 *
	 */
	@GetMapping
	@ApiOperation(value = "根据类型查询广告", httpMethod = "GET")
	public Result<List<WebAdvertisingDetailVO>> findListByTypeId(@PathVariable("typeId") Integer typeId) {
		// Rows arrive already filtered to online ads and ordered by sort, then newest first.
		List<WebAdvertisingDetail> list = webAdvertisingDetailService.findByTypeId(typeId);
		// Hutool's CglibUtil creates each VO with the supplied constructor and copies same-named
		// properties into it.
		List<WebAdvertisingDetailVO> vos = CglibUtil.copyList(list, WebAdvertisingDetailVO::new);
		return R.ok(vos);
	}
	
}
