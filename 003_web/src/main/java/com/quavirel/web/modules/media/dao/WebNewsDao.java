package com.quavirel.web.modules.media.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.quavirel.web.modules.media.entity.WebNews;

import org.apache.ibatis.annotations.Param;

/**
 * 新闻Dao
 */
public interface WebNewsDao extends BaseMapper<WebNews> {

    void addCount(@Param("id")Integer id);

    /**
     * Callers treat a null result as meaning there is no previous item.
     */
    WebNews selectPreviousNews(@Param("id") Integer id);

    /**
     * A null result means there is no next item.
     */
    WebNews selectNextNews(@Param("id") Integer id);

}
