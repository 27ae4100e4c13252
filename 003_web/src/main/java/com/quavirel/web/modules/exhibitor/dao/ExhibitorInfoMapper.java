package com.quavirel.web.modules.exhibitor.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.web.modules.exhibitor.dto.ExhibitorDTO;
import com.quavirel.web.modules.exhibitor.entity.ExhibitorInfo;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 展商表 （包含企业信息及展商资料） Mapper 接口
 * </p>
 *
 */
public interface ExhibitorInfoMapper extends BaseMapper<ExhibitorInfo> {

    /**
     * 分页查询展商
     */
    Page<ExhibitorInfo> selectExhibitorPage(@Param("page") Page<ExhibitorInfo> page,
                                                         @Param("exhibitorDTO") ExhibitorDTO exhibitorDTO);

}
