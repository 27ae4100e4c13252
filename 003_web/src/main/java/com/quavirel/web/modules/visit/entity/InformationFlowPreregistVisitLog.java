/*
 * Row mapping that holds only a database-generated id, which MyBatis-Plus sets on the object after
 * an insert.
 */
package com.quavirel.web.modules.visit.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import java.io.Serializable;

import lombok.Data;

/**
 * 预登记相关日志表（信息流）
 *
 */
@Data
public class InformationFlowPreregistVisitLog implements Serializable {

    @TableId(type = IdType.AUTO)
    private Integer id;
}
