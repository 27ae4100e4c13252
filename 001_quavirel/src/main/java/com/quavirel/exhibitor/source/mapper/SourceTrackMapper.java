/*
 * Supplies MyBatis-Plus generic CRUD SQL for SourceTrack rows through BaseMapper.
 */
package com.quavirel.exhibitor.source.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.exhibitor.source.entity.SourceTrack;

public interface SourceTrackMapper extends BaseMapper<SourceTrack> {
}
