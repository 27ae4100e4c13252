package com.quavirel.exhibitor.hall.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.exhibitor.hall.entity.HallZoneImg;

/**
 * 展览馆展区图片 Mapper 接口
 */
public interface HallZoneImgMapper extends BaseMapper<HallZoneImg> {
}
