/*
 * Maps one meeting row for MyBatis-Plus, with Lombok generating getters, setters, equals, hashCode
 * and toString, and Swagger annotations describing each field in the API docs. The class inherits
 * whatever BaseEntity declares. Setting autoResultMap to true makes MyBatis-Plus build a result
 * map, so the label field's type handler also runs when rows are read back, not only when they are
 * written.
 */
package com.quavirel.web.meeting.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.quavirel.web.common.entity.BaseEntity;
import com.quavirel.web.common.mybatis.JsonStringArrayTypeHandler;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * <p>
 * 会议表
 * </p>
 */
@Data
@ApiModel("会议表")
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

    /**
     * The array is kept in one column by JsonStringArrayTypeHandler; removing autoResultMap from
     * the class would leave reads without this handler.
     */
    @ApiModelProperty(value = "标签 []多个")
    @TableField(typeHandler = JsonStringArrayTypeHandler.class)
    private String[] label;

    @ApiModelProperty(value = "会议地址")
    private String address;

    /**
     * Nothing in this class checks that startTime comes before endTime; either value may be null.
     */
    @ApiModelProperty(value = "开始时间")
    private LocalDateTime startTime;

    @ApiModelProperty(value = "结束时间")
    private LocalDateTime endTime;

    @ApiModelProperty(value = "举办日期")
    private LocalDateTime holdDate;

    @ApiModelProperty(value = "年份")
    private Integer year;

    /**
     * Stored as a plain Integer, so values other than 1 and 2 are not rejected here.
     */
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
     * Unlike the Boolean flags below, this flag is an Integer, so callers compare numbers rather
     * than test true or false.
     */
    @ApiModelProperty(value = "是否在会议首页推荐")
    private Integer isRecommended;

    @ApiModelProperty(value = "推荐背景图")
    private String recommendedImg;

    @ApiModelProperty(value = "推荐的内容")
    private String recommendedContent;

    /**
     * These flags are wrapper Booleans, so an unset value is null, and unboxing it in a condition
     * throws a NullPointerException.
     */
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

    @ApiModelProperty(value = "报名（0：否，1：是）")
    private Boolean isEnroll;

    /**
     * A wrapper Integer, so the count is null until set, not zero.
     */
    @ApiModelProperty(value = "打开次数")
    private Integer openCount;

    @ApiModelProperty(value = "短信内容")
    private String smsContent;

    @ApiModelProperty(value = "修改时间")
    private LocalDateTime updateTime;

    @ApiModelProperty(value = "修改人")
    private Integer updateBy;

    @ApiModelProperty(value = "逻辑删除")
    private Boolean deleted;

    @ApiModelProperty("免费价格文本")
    private String freeAmountText;
}
