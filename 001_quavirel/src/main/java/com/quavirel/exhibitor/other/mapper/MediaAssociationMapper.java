/*
 * Supplies MyBatis-Plus generic CRUD SQL for MediaAssociation rows through BaseMapper.
 */
package com.quavirel.exhibitor.other.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.exhibitor.other.entity.MediaAssociation;

public interface MediaAssociationMapper extends BaseMapper<MediaAssociation> {
}
