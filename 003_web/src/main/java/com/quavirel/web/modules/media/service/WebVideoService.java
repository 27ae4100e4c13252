package com.quavirel.web.modules.media.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.web.modules.media.entity.WebVideo;

import java.util.List;

/**
* 视频管理
* @ClassName: WebVideoService
*/
public interface WebVideoService extends IService<WebVideo> {

    /**
     * 分页查询列表
     * @param webVideo
     * @return
     */
    Page<WebVideo> findPage(WebVideo webVideo);

    /**
     * 随机抽取视频
     * @param i
     * @param id
     * @param language
     * @return
     */

    List<WebVideo> selectRand(int i, Integer id, Integer language);

    /**
     * 根据标签获取列表
     * @param label
     * @param id
     * @return
     */
    List<WebVideo> listByLabel(String label, Integer id);

    /**
     * 计数
     * @param id
     */
    void addCount(Integer id);
}
