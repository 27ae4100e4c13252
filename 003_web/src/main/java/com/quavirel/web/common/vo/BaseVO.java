/*
 * Turns entities, entity lists and MyBatis-Plus pages into VOs: each VO comes from its no-argument
 * constructor, then Spring's BeanUtils copies same-named properties into it. The list and page
 * overloads share one private helper that fills a caller-supplied list.
 */
package com.quavirel.web.common.vo;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.quavirel.web.common.entity.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Data;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * <p>
 * Base VO
 * </p>
 *
 */
@Data
public abstract class BaseVO implements Serializable {
    /**
     * <p>
     * Entity Converter VO
     * </p>
     */
    public static <V extends BaseVO> V conversion(BaseEntity entity, Class<V> vo) {
        // Spring's ObjectUtils.isEmpty treats an ordinary bean as non-empty, so only a null entity
        // returns null.
        if (ObjectUtils.isEmpty(entity)) {
            return null;
        }
        V baseVO = null;
        try {
            baseVO = vo.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        BeanUtils.copyProperties(entity, baseVO);
        return baseVO;
    }

    /**
     * <p>
     * IPage Entity -> IPage VO
     * </p>
     */
    public static <S, T> Page<T> conversion(Page<S> source, Class<T> vo) {
        Page<T> target = new Page<>();
        List<T> targetList = new ArrayList<>();
        conversion(vo, targetList, source.getRecords());
        // Copies paging fields such as total, size and current; the records are set after it so
        // the converted list replaces anything copied here.
        BeanUtils.copyProperties(source, target);
        target.setRecords(targetList);
        return target;
    }

    /**
     * <p>
     * List Entity -> List VO
     * </p>
     *
     */
    public static <S, T> List<T> conversion(List<S> source, Class<T> vo) {
        // Null or empty input returns the immutable Collections.emptyList().
        if (CollectionUtils.isEmpty(source)) {
            return Collections.emptyList();
        }
        List<T> target = new ArrayList<>();
        conversion(vo, target, source);
        return target;
    }

    /**
     * <p>
     * converter auxiliary functions
     * </p>
     */
    private static <S, T> void conversion(Class<T> vo, List<T> targetList, List<S> list) {
        // Keeps source order; an element whose VO cannot be instantiated is printed and skipped,
        // so the result may be shorter than the source.
        list.forEach(entity -> {
            try {
                T targetVo = vo.newInstance();
                BeanUtils.copyProperties(entity, targetVo);
                targetList.add(targetVo);
            } catch (InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
        });
    }
}
