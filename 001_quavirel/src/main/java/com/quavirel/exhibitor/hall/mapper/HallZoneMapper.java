package com.quavirel.exhibitor.hall.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.exhibitor.hall.entity.HallZone;

/**
 * 展览馆-展区 Mapper 接口
 */
public interface HallZoneMapper extends BaseMapper<HallZone> {
}
