/*
 * Serves the online ads shown at one position: the showPosition path variable goes to the display
 * service, whose rows are converted to WebAdvertisingDisplayVO through BaseVO and returned in a
 * success result.
 */
package com.quavirel.web.modules.advert.controller;

import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.modules.advert.entity.WebAdvertisingDisplay;
import com.quavirel.web.modules.advert.service.WebAdvertisingDisplayService;
import com.quavirel.web.modules.advert.vo.WebAdvertisingDisplayVO;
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
 * 广告展示表 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "广告展示表 API")
public class WebAdvertisingDisplayController extends BaseController {
	@Resource
	private WebAdvertisingDisplayService webAdvertisingDisplayService;

	/**
	 * <p>
	 * 根据展示路径查询广告
	 * </p>
	 *
	 */
	@GetMapping
	@ApiOperation(value = "根据展示路径查询广告", httpMethod = "GET")
	public Result findListByPid(@PathVariable("showPosition") String showPosition) {
		// The service filters to online rows at this exact position and orders them by the orderBy
		// field ascending.
		List<WebAdvertisingDisplay> list = webAdvertisingDisplayService.findByPosition(showPosition);
		// When nothing matches, BaseVO returns an immutable empty list, so the result holds an
		// empty list rather than null.
		List<WebAdvertisingDisplayVO> vos = BaseVO.conversion(list, WebAdvertisingDisplayVO.class);
		return R.ok(vos);
	}
}
