/*
 * Newsletter subscription row; the non-blank email rule runs only when the Insert group is
 * requested, e.g. through @Validated(Insert.class).
 */
package com.quavirel.web.modules.basic.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.quavirel.web.common.entity.BaseEntity;
import com.quavirel.web.common.valid.interfaces.Insert;

import javax.validation.constraints.NotBlank;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 咨询订阅
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class WebSubscribe extends BaseEntity {

    /**
     * Auto-increment id; leave null on insert.
     */
    @TableId(type = IdType.AUTO)
    private Integer id;

    /**
     * 订阅邮箱
     */
    @NotBlank(groups = Insert.class, message = "邮箱不能为空")
    private String email;

    /**
     * 订阅用户id
     */
    private Integer uesrId;

    /**
     * 语言：1 中文，2 英文
     */
    private Integer language;
}
