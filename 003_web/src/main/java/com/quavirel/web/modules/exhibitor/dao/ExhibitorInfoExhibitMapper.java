package com.quavirel.web.modules.exhibitor.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.exhibitor.entity.ExhibitorInfoExhibit;

/**
 * <p>
 * 展商资料 Mapper 接口
 * </p>
 *
 */
public interface ExhibitorInfoExhibitMapper extends BaseMapper<ExhibitorInfoExhibit> {

}
