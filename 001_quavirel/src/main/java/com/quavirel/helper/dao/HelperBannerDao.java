/*
 * MyBatis-Plus mapper giving HelperBanner the inherited BaseMapper CRUD methods.
 */
package com.quavirel.helper.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.helper.entity.HelperBanner;

public interface HelperBannerDao extends BaseMapper<HelperBanner> {

}
