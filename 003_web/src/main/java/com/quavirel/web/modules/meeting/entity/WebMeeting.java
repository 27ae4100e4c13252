/*
 * Maps one meeting record to a MyBatis-Plus table. Lombok generates the getters, setters and
 * toString, and Swagger annotations describe the fields for the API docs. Equality and hash code
 * use only the fields declared here and ignore any state in BaseEntity. The table name is left to
 * MyBatis-Plus's default naming. autoResultMap builds a result map so that the label column is
 * read back through its type handler.
 */
package com.quavirel.web.modules.meeting.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.quavirel.web.common.entity.BaseEntity;
import com.quavirel.web.common.mybatis.JsonStringArrayTypeHandler;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.time.LocalDateTime;

/**
 * @Description: 会议表
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "会议表")
@TableName(autoResultMap = true)
public class WebMeeting extends BaseEntity {
    private static final long serialVersionUID = 592462938549792367L;

    @ApiModelProperty(value = "主键")
    private Integer id;

    @ApiModelProperty(value = "标题")
    private String title;

    @ApiModelProperty(value = "大标题")
    private String bigTitle;

    @ApiModelProperty(value = "主题")
    private Integer themeId;

    @ApiModelProperty(value = "亮点")
    private String bright;

    @ApiModelProperty(value = "标签 []多个")
    @TableField(typeHandler = JsonStringArrayTypeHandler.class)
    private String[] label;

    @ApiModelProperty(value = "会议地址")
    private String address;

    @ApiModelProperty(value = "开始时间")
    private LocalDateTime startTime;

    @ApiModelProperty(value = "结束时间")
    private LocalDateTime endTime;

    @ApiModelProperty(value = "举办日期")
    private LocalDateTime holdDate;

    @ApiModelProperty(value = "年份")
    private Integer year;

    @ApiModelProperty(value = "类型(1:普通会议,2:展期会议)")
    private Integer type;

    @ApiModelProperty(value = "缩略图路径")
    private String thumbnailUrl;

    @ApiModelProperty(value = "举办公司logo")
    private String companyLogo;

    @ApiModelProperty(value = "举办公司")
    private String company;

    @ApiModelProperty(value = "关键词")
    private String keyword;

    @ApiModelProperty(value = "会议介绍")
    private String introduction;

    @ApiModelProperty(value = "会议流程")
    private String flow;

    @ApiModelProperty(value = "嘉宾介绍")
    private String guestIntroduction;

    @ApiModelProperty(value = "赞助商")
    private String sponsors;

    @ApiModelProperty(value = "合作单位")
    private String cooperationUnit;

    @ApiModelProperty(value = "往届回顾")
    private String previousReviews;

    @ApiModelProperty(value = "相关资料")
    private String information;

    @ApiModelProperty(value = "会议内容回顾")
    private String content;

    @ApiModelProperty(value = "会议咨询")
    private String contact;

    @ApiModelProperty(value = "视频内容")
    private String videoText;

    @ApiModelProperty(value = "直播地址")
    private String broadcastAddress;

    /**
     * Unlike the Boolean flags around it, this flag is an Integer, so code must compare it as a
     * number rather than test it as a boolean.
     */
    @ApiModelProperty(value = "是否在会议首页推荐")
    private Integer isRecommended;

    @ApiModelProperty(value = "推荐背景图")
    private String recommendedImg;

    @ApiModelProperty(value = "推荐的内容")
    private String recommendedContent;

    @ApiModelProperty(value = "置顶（0：否，1：是）")
    private Boolean isTop;

    @ApiModelProperty(value = "状态(0:下线,1:上线)")
    private Boolean isOnline;

    @ApiModelProperty(value = "是否展示在预登记页面（0：否，1：是）")
    private Boolean isRegistPage;

    @ApiModelProperty(value = "实名（0：否，1：是）")
    private Boolean isIdentity;

    @ApiModelProperty(value = "收费（0：否，1：是）")
    private Boolean isCharge;

    private Integer chargeType;

    @ApiModelProperty(value = "报名（0：否，1：是）")
    private Boolean isEnroll;

    @ApiModelProperty(value = "打开次数")
    private Integer openCount;

    @ApiModelProperty(value = "短信内容")
    private String smsContent;

    /**
     * Marked for automatic filling on both insert and update through MyBatis-Plus's field-fill
     * mechanism. The value written depends on the fill handler the application registers.
     */
    @ApiModelProperty(value = "修改时间")
    @TableField(fill = FieldFill.INSERT_UPDATE)
    private LocalDateTime updateTime;

    @ApiModelProperty(value = "修改人")
    private Integer updateBy;

    @ApiModelProperty(value = "逻辑删除")
    private Boolean deleted;

    @ApiModelProperty(value = "免费价格文本")
    private String freeAmountText;

    /**
     * Like chargeType, this field and the four after it carry no Swagger annotation, so they
     * appear undocumented in the API model.
     */
    private String enrollProcessDesc;

    private Boolean isAudit;

    private String enrollSuccessDesc;

    private Boolean hasEntryCode;

    private String entryDesc;
}
