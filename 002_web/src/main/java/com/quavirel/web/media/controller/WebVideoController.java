/*
 * Video endpoints: paged listing limited to online videos in the caller's language, a detail read
 * that also increments a view counter, and up to four recommendations. Recommendations come from
 * label matches when the video has labels, otherwise from a random pick in the video's language.
 */
package com.quavirel.web.media.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.media.entity.WebVideo;
import com.quavirel.web.media.service.WebVideoService;
import com.quavirel.web.media.vo.WebVideoVO;
import com.welterix.web.authentication.annotation.ExculdeSecurity;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.logger.annotation.TrackLog;
import com.welterix.web.logger.enums.ActionType;
import com.welterix.web.logger.enums.BhvType;
import com.welterix.web.logger.enums.ObjType;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.lang3.ArrayUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 视频表 前端控制器
 * </p>
 *
 */
@RestController
@Api(tags = "视频表 API")
public class WebVideoController extends BaseController {

    @Resource
    private WebVideoService webVideoService;

    @PostMapping
    @ExculdeSecurity
    @ApiOperation(value = "分页查询视频", httpMethod = "POST")
    public Result<Page<WebVideoVO>> findPage(@RequestBody WebVideo webVideo) {
        // Forcing isOnline and the language means clients cannot list offline videos or other
        // languages through the body.
        webVideo.setIsOnline(Boolean.TRUE);
        webVideo.setLanguage(getLanguage());
        Page<WebVideo> page = webVideoService.findPage(webVideo);
        Page<WebVideoVO> pageVOs = BaseVO.conversion(page, WebVideoVO.class);
        return R.ok(pageVOs);
    }

    @GetMapping
    @ExculdeSecurity
    @ApiOperation(value = "视频详情", httpMethod = "GET")
    @TrackLog(action = ActionType.BEHAVIOR, bhvType = BhvType.VIEW, objType = ObjType.VIDEO)
    public Result<WebVideoVO> findById(@PathVariable("id") Integer id) {
        WebVideo webVideo = webVideoService.getById(id);
        // Each detail request increments the video's counter after it is read.
        webVideoService.addCount(id);
        WebVideoVO vo = BaseVO.conversion(webVideo, WebVideoVO.class);
        return R.ok(vo);
    }

	@GetMapping
	@ExculdeSecurity
    @ApiOperation(value = "查询推荐视频", httpMethod = "GET")
	public Result<List<WebVideoVO>> findRecommendedVideo(@PathVariable("id") Integer id) {
		// Returned empty when the id matches no video.
		List<WebVideoVO> vos = new ArrayList<>();

		WebVideo webVideo = webVideoService.getById(id);
		if (webVideo == null) {
			return R.ok(vos);
		}

		List<WebVideo> list = new ArrayList<>();

		String[] label = webVideo.getLabel();

		// 有标签按标签查询相关视频，否则随机取同语言视频
		if(!ArrayUtils.isEmpty(label)){
			// Labels are walked in order and results deduplicated by id, keeping first occurrence;
			// e.g. label A yields 1,2 and B yields 2,3, giving 1,2,3.
			for (String labelName : label) {
				for (WebVideo related : webVideoService.listByLabel(labelName,id)) {
					// Linear id check against what is already collected, so a video sharing
					// several labels appears once.
					if (list.stream().noneMatch(v -> Objects.equals(v.getId(), related.getId()))) {
						list.add(related);
					}
				}
			}
		}else{
			// Asks the service for four random videos, passing the current id and the video's own
			// language.
			list = webVideoService.selectRand(4,id,webVideo.getLanguage());
		}

		// Label matches are unbounded, so the list is cut to four; e.g. ids 1,2,3,4,5 become
		// 1,2,3,4.
		list = list.size() > 4 ? list.subList(0, 4) : list;

		// Each kept video is converted one by one into the response list created at the start.
		for (WebVideo video : list) {
			WebVideoVO vo = BaseVO.conversion(video, WebVideoVO.class);
			vos.add(vo);
		}
		return R.ok(vos);
	}

}
