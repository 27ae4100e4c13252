/*
 * Stores and reads the image URLs of an exhibition zone, one row per URL keyed by zone id. Saving
 * replaces the zone's whole set: its existing rows are deleted, then the new list is inserted. A
 * later read by zone id therefore returns exactly the last saved list.
 */
package com.quavirel.exhibitor.hall.service.impl;

import cn.hutool.core.collection.CollStreamUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.quavirel.exhibitor.hall.entity.HallZoneImg;
import com.quavirel.exhibitor.hall.mapper.HallZoneImgMapper;
import com.quavirel.exhibitor.hall.service.HallZoneImgService;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 展览馆展区图片 服务实现类
 */
@Service
public class HallZoneImgServiceImpl extends ServiceImpl<HallZoneImgMapper, HallZoneImg> implements HallZoneImgService {

    /**
     * 根据展区id获取其所有图片url
     * @param zoneId 展区id
     * @return 图片url列表
     */
    @Override
    public List<String> getByZoneId(Integer zoneId) {
        // Only the url column is selected, so the other fields of each fetched entity stay unset.
        List<HallZoneImg> hallZoneImgList =
                baseMapper.selectList(Wrappers.<HallZoneImg>lambdaQuery()
                .eq(HallZoneImg::getZoneId, zoneId)
                .select(HallZoneImg::getUrl));
        if (CollectionUtils.isEmpty(hallZoneImgList)) {
            // A zone with no images yields an empty list rather than null, so callers can iterate
            // without checking.
            return Collections.emptyList();
        }
        return CollStreamUtil.toList(hallZoneImgList, HallZoneImg::getUrl);
    }

    /**
     * 保存展览馆展区图片
     * @param imgUrlList 图片url
     * @param zoneId 展区信息id
     */
    @Override
    public void saveHallZoneImg(List<String> imgUrlList, Integer zoneId) {
        // 先删除原有的
        this.remove(Wrappers.<HallZoneImg>lambdaQuery()
                .eq(HallZoneImg::getZoneId, zoneId));
        // A null or empty list stops right after the delete and leaves the zone with no images,
        // which is how all images are cleared.
        if (CollectionUtils.isEmpty(imgUrlList)) {
            return;
        }
        // Each URL becomes one row, in list order; repeats are not removed, so [a, a, b] inserts
        // three rows.
        List<HallZoneImg> hallZoneImgList = imgUrlList.stream().map(url -> {
                    HallZoneImg hallZoneImg = new HallZoneImg();
                    hallZoneImg.setUrl(url);
                    hallZoneImg.setZoneId(zoneId);
                    return hallZoneImg;
                }).collect(Collectors.toList());
        this.saveBatch(hallZoneImgList);
    }
}
