/*
 * Persisted meeting record for MyBatis-Plus, covering page content, schedule, enrollment, charging
 * and display flags. autoResultMap is on so the Fastjson handler on label is applied when rows are
 * read back; without it, select methods would not decode the JSON column into the array.
 * WebMeetingDTO mirrors these fields for requests except deleted, which only this class has.
 */
package com.quavirel.web.meeting.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.extension.handlers.FastjsonTypeHandler;
import com.quavirel.common.entity.BaseEntity;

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

    private static final long serialVersionUID = 1L;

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
    @TableField(typeHandler = FastjsonTypeHandler.class)
    private String[] label;

    @ApiModelProperty(value = "会议地址")
    private String address;

    /**
     * startTime, endTime and holdDate are all zoneless LocalDateTime values, and nothing in this
     * class requires start to come before end.
     */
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
     * Integer rather than Boolean like the other flags, so callers compare it against numbers, not
     * against true or false.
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

    /**
     * isCharge, chargeType and the separate charge-mode rows describe pricing together; this class
     * stores only the flag and the type code.
     */
    @ApiModelProperty(value = "收费（0：否，1：是）")
    private Boolean isCharge;

    @ApiModelProperty(value = "收费方式（MeetingChargeTypeEnum）")
    private Integer chargeType;

    @ApiModelProperty(value = "报名（0：否，1：是）")
    private Boolean isEnroll;

    /**
     * Nullable Integer counter; unboxing it to int while it is null throws, so treat null as
     * unset.
     */
    @ApiModelProperty(value = "打开次数")
    private Integer openCount;

    @ApiModelProperty(value = "短信内容")
    private String smsContent;

    @ApiModelProperty(value = "免费价格文本")
    private String freeAmountText;

    @ApiModelProperty(value = "报名流程描述")
    private String enrollProcessDesc;

    @ApiModelProperty(value = "报名审核（0：否，1：是）")
    private Boolean isAudit;

    @ApiModelProperty(value = "报名成功提醒审核文字")
    private String enrollSuccessDesc;

    @ApiModelProperty(value = "是否显示入场码")
    private Boolean hasEntryCode;

    @ApiModelProperty(value = "入场方式显示文字")
    private String entryDesc;

    @ApiModelProperty(value = "逻辑删除")
    private Boolean deleted;
}
