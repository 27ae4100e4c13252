/*
 * Row mapping with just an auto-increment id; MyBatis-Plus sets the id on the object after insert.
 */
package com.quavirel.web.modules.visit.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import java.io.Serializable;

import lombok.Data;

/**
 * 用户预登记访问日志
 *
 */
@Data
public class UserPreregistVisitLog implements Serializable {

    @TableId(type = IdType.AUTO)
    private Integer id;
}
