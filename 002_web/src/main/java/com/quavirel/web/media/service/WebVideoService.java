/*
 * Service contract for WebVideo: besides IService it declares a paged search, addCount, and
 * selectRand and listByLabel taking the same parameters as the WebVideoDao queries of those names.
 */
package com.quavirel.web.media.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.media.entity.WebVideo;

import java.util.List;

public interface WebVideoService extends IService<WebVideo> {

    Page<WebVideo> findPage(WebVideo webVideo);

    List<WebVideo> selectRand(int i, Integer id, Integer language);

    List<WebVideo> listByLabel(String content, Integer id);

    void addCount(Integer id);
}
