/*
 * Serves videos in three ways: a paged list limited to online videos in the caller's language,
 * detail by id with a click-count increment, and up to four recommendations for a given video.
 * Recommendations come from label matches when the source video has labels, and from a random
 * service query otherwise. Results are then cut to four and converted to VOs one by one.
 */
package com.quavirel.web.modules.media.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.web.common.controller.BaseController;
import com.quavirel.web.common.vo.BaseVO;
import com.quavirel.web.modules.media.entity.WebVideo;
import com.quavirel.web.modules.media.service.WebVideoService;
import com.quavirel.web.modules.media.vo.WebVideoVO;
import com.welterix.web.authentication.annotation.ExculdeSecurity;
import com.welterix.web.handler.annotation.GetMapping;
import com.welterix.web.handler.annotation.PostMapping;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.lang3.ArrayUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 视频表 API
 * </p>
 *
 */
@RestController
@Api(tags = "视频表 API")
public class WebVideoController extends BaseController {

    @Resource
    private WebVideoService webVideoService;

    /**
     * 分页查询视频
     *
     * @param webVideo
     * @return
     */
    @PostMapping
    @ExculdeSecurity
    @ApiOperation(value = "分页查询视频", httpMethod = "POST")
    public Result<Page<WebVideoVO>> findPage(@RequestBody WebVideo webVideo) {
        // Both isOnline and language overwrite the body, so clients cannot list offline videos or
        // other languages.
        webVideo.setIsOnline(Boolean.TRUE);
        webVideo.setLanguage(getLanguage());
        Page<WebVideo> page = webVideoService.findPage(webVideo);

        // 转vo
        Page<WebVideoVO> pageVOs = BaseVO.conversion(page, WebVideoVO.class);
        return R.ok(pageVOs);
    }

    /**
     * 视频详情
     *
     * @param id
     * @return
     */
    @GetMapping
    @ExculdeSecurity
    @ApiOperation(value = "视频详情", httpMethod = "GET")
    public Result<WebVideoVO> findById(@PathVariable("id") Integer id) {
        // The video is read before addCount runs, so the returned count is from before this visit.
        WebVideo webVideo = webVideoService.getById(id);

        // 增加点击量
        webVideoService.addCount(id);

        // 转vo
        WebVideoVO vo = BaseVO.conversion(webVideo, WebVideoVO.class);

        return R.ok(vo);
    }

    /**
     * 查询推荐视频
     *
     * @param id
     * @return
     */
    @GetMapping
    @ExculdeSecurity
    @ApiOperation(value = "查询推荐视频", httpMethod = "GET")
    public Result<List<WebVideoVO>> findRecommendedVideo(@PathVariable("id") Integer id) {
        // 返回结果
        List<WebVideoVO> vos = new ArrayList<>();

        // 根据id查询视频信息
        WebVideo webVideo = webVideoService.getById(id);

        // An unknown id yields an empty list rather than null.
        if (Objects.isNull(webVideo)) {
            return R.ok(Collections.emptyList());
        }

        // 推荐视频列表
        List<WebVideo> list = new ArrayList<>();
        // With labels, one query runs per label and results are concatenated in label order. A
        // video sharing several labels appears once, and earlier labels fill the four
        // slots first. Without labels, four random videos are requested using this video's id and
        // language.
        String[] label = webVideo.getLabel();
        // 根据标签推荐
        if (!ArrayUtils.isEmpty(label)) {
            // 根据不同标签查询
            for (String str : label) {
                for (WebVideo related : webVideoService.listByLabel(str, id)) {
                    // Example: with labels [A, B], where A returns videos 5 and 6 and B returns 6
                    // and 7, the list becomes 5, 6, 7. Each candidate is checked against the whole
                    // list so far.
                    if (list.stream().noneMatch(v -> Objects.equals(v.getId(), related.getId()))) {
                        list.add(related);
                    }
                }
            }
        } else {
            // 随机推荐查询
            list = webVideoService.selectRand(4, id, webVideo.getLanguage());
        }

        // 最多返回4个推荐视频
        list = list.size() > 4 ? list.subList(0, 4) : list;

        // Example: if the labels produced 7 distinct videos, only the first 4 in label order are
        // converted. The random branch already asks for 4, so the cap matters only if more come
        // back.
        for (WebVideo video : list) {
            // 转vo
            WebVideoVO vo = BaseVO.conversion(video, WebVideoVO.class);
            vos.add(vo);
        }

        return R.ok(vos);
    }
}
