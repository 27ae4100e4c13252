/*
 * Serves a paged, read-only listing of SourceTrack records at /source/track/list, narrowed by an
 * optional path and source key and returned newest first by creation time.
 */
package com.quavirel.exhibitor.source.controller;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.exhibitor.source.entity.SourceTrack;
import com.quavirel.exhibitor.source.service.SourceTrackService;
import com.welterix.web.authentication.annotation.ExculdeSecurity;
import com.welterix.web.result.R;
import com.welterix.web.result.Result;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/source/track")
public class SourceTrackController  {

    @Resource
    private SourceTrackService sourceTrackService;

    @GetMapping("/list")
    @ExculdeSecurity
    public Result<Page<SourceTrack>> list(@RequestParam Long pageNum, @RequestParam Long pageSize, String path, String sourceKey) {

        // Each condition is added only when its argument is not blank, so omitting both returns
        // every row; sourceKey matches as a substring through LIKE while path must match exactly.
        Page<SourceTrack> page = sourceTrackService.page(new Page<>(pageNum, pageSize),Wrappers.<SourceTrack>lambdaQuery()
                .like(StringUtils.isNotBlank(sourceKey), SourceTrack::getSourceKey, sourceKey)
                .eq(StringUtils.isNotBlank(path), SourceTrack::getPath, path)
                .orderByDesc(SourceTrack::getCreateTime));
        return R.ok(page);
    }




}
