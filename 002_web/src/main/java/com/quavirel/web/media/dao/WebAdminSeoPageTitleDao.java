/*
 * Gives WebAdminSeoPageTitle the inherited MyBatis-Plus BaseMapper CRUD methods and declares
 * nothing else.
 */
package com.quavirel.web.media.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.media.entity.WebAdminSeoPageTitle;

public interface WebAdminSeoPageTitleDao extends BaseMapper<WebAdminSeoPageTitle> {

}
