package com.quavirel.exhibitor.hall.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.quavirel.exhibitor.hall.entity.HallZoneImg;

import java.util.List;

/**
 * 展览馆展区图片 服务类
 */
public interface HallZoneImgService extends IService<HallZoneImg> {

    /**
     * 根据展区id获取其所有图片url
     * @param zoneId 展区id
     * @return 图片url列表
     */
    List<String> getByZoneId(Integer zoneId);

    /**
     * 保存展览馆展区图片
     * @param imgUrlList 图片url
     * @param zoneId 展区信息id
     */
    void saveHallZoneImg(List<String> imgUrlList, Integer zoneId);
}
