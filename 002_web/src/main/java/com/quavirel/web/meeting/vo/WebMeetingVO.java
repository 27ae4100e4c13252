/*
 * Carries one meeting's details to web clients as a plain data object with no logic of its own.
 * Lombok's @Data generates its getters, setters, equals, hashCode and toString, and the Swagger
 * annotations describe each field in the API docs. Alongside the meeting's own scalar fields it
 * nests lists of charge modes, attendees, materials, guests, organizations, images and related
 * meetings, plus counts of enrollments and sign-ins.
 */
package com.quavirel.web.meeting.vo;

import com.quavirel.web.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

/**
 * @description 会议表
 */

@ApiModel("会议表")
@Data
public class WebMeetingVO extends BaseVO {
    /**
     * Fixed version id that Java serialization checks when reading instances back; changing it
     * makes previously serialized forms of this class fail to load.
     */
    private static final long serialVersionUID = 865233359072843158L;

    /**
     * Only the three codes listed are described; as a boxed Integer it stays null until something
     * sets it.
     */
    @ApiModelProperty("0:未报名,1:已报名,2:已报名未缴费)")
    private Integer enrollStatus;

    /**
     * Each of these nested lists is null until assigned, so readers should not assume an empty
     * list.
     */
    @ApiModelProperty("收费方式")
    private List<WebMeetingChargeModeVO> chargeModeVos;

    @ApiModelProperty("参会名单")
    private List<WebMeetingAttendListVO> attendListVos;

    @ApiModelProperty("资料")
    private List<WebMeetingDataVO> dataVos;

    @ApiModelProperty("嘉宾")
    private List<WebMeetingGuestVO> guestVos;

    @ApiModelProperty("组织机构")
    private List<WebMeetingOrganizationsVO> organizationsVos;

    @ApiModelProperty("图片")
    private List<WebMeetingImageVO> meetingImageVos;

    /**
     * Holds further instances of this same class, each with its own nested lists, so the structure
     * can go several levels deep; an instance placed in its own list would make the generated
     * toString and hashCode recurse without end.
     */
    @ApiModelProperty("相关会议")
    private List<WebMeetingVO> meetingVos;

    /**
     * Boxed, so an unset key reads as null rather than 0.
     */
    @ApiModelProperty("主键")
    private Integer id;
    /**
     * 标题
     */
    @ApiModelProperty("标题")
    private String title;
    /**
     * 大标题
     */
    @ApiModelProperty("大标题")
    private String bigTitle;
    /**
     * 主题
     */
    @ApiModelProperty("主题")
    private Integer themeId;
    /**
     * 亮点
     */
    @ApiModelProperty("亮点")
    private String bright;
    /**
     * 标签
     */
    @ApiModelProperty("标签 []多个")
    private String[] label;
    /**
     * 会议地址
     */
    @ApiModelProperty("会议地址")
    private String address;
    /**
     * 开始时间
     */
    @ApiModelProperty("开始时间")
    private LocalDateTime startTime;
    /**
     * 结束时间
     */
    @ApiModelProperty("结束时间")
    private LocalDateTime endTime;
    /**
     * 举办日期
     */
    @ApiModelProperty("举办日期")
    private LocalDateTime holdDate;
    /**
     * 年份
     */
    @ApiModelProperty("年份")
    private Integer year;
    /**
     * 类型(1:普通会议,2:展期会议)
     */
    @ApiModelProperty("类型(1:普通会议,2:展期会议)")
    private Integer type;
    /**
     * 缩略图路径
     */
    @ApiModelProperty("缩略图路径")
    private String thumbnailUrl;
    /**
     * 举办公司logo
     */
    @ApiModelProperty("举办公司logo")
    private String companyLogo;
    /**
     * 举办公司
     */
    @ApiModelProperty("举办公司")
    private String company;
    /**
     * 关键词
     */
    @ApiModelProperty("关键词")
    private String keyword;
    /**
     * 会议介绍
     */
    @ApiModelProperty("会议介绍")
    private String introduction;
    /**
     * 会议流程
     */
    @ApiModelProperty("会议流程")
    private String flow;
    /**
     * 嘉宾介绍
     */
    @ApiModelProperty("嘉宾介绍")
    private String guestIntroduction;
    /**
     * 赞助商
     */
    @ApiModelProperty("赞助商")
    private String sponsors;
    /**
     * 合作单位
     */
    @ApiModelProperty("合作单位")
    private String cooperationUnit;
    /**
     * 往届回顾
     */
    @ApiModelProperty("往届回顾")
    private String previousReviews;
    /**
     * 相关资料
     */
    @ApiModelProperty("相关资料")
    private String information;
    /**
     * 会议内容回顾
     */
    @ApiModelProperty("会议内容回顾")
    private String content;
    /**
     * 会议咨询
     */
    @ApiModelProperty("会议咨询")
    private String contact;
    /**
     * 视频内容
     */
    @ApiModelProperty("视频内容")
    private String videoText;
    /**
     * 直播地址
     */
    @ApiModelProperty("直播地址")
    private String broadcastAddress;
    /**
     * 是否在会议首页推荐
     */
    @ApiModelProperty("是否在会议首页推荐")
    private Integer isRecommended;
    /**
     * 推荐背景图
     */
    @ApiModelProperty("推荐背景图")
    private String recommendedImg;
    /**
     * 推荐的内容
     */
    @ApiModelProperty("推荐的内容")
    private String recommendedContent;
    /**
     * 置顶（0：否，1：是）
     */
    @ApiModelProperty("置顶（0：否，1：是）")
    private Boolean isTop;

    /**
     * 是否展示在预登记页面（0：否，1：是）
     */
    @ApiModelProperty("是否展示在预登记页面（0：否，1：是）")
    private Boolean isRegistPage;

    /**
     * 实名（0：否，1：是）
     */
    @ApiModelProperty("实名（0：否，1：是）")
    private Boolean isIdentity;

    /**
     * 状态(0:下线,1:上线)
     */
    @ApiModelProperty("状态(0:下线,1:上线)")
    private Boolean isOnline;

    /**
     * 收费（0：否，1：是）
     */
    @ApiModelProperty("收费（0：否，1：是）")
    private Boolean isCharge;

    /**
     * 报名（0：否，1：是）
     */
    @ApiModelProperty("报名（0：否，1：是）")
    private Boolean isEnroll;

    /**
     * 打开次数
     */
    @ApiModelProperty("打开次数")
    private Integer openCount;

    /**
     * 免费价格文本
     */
    @ApiModelProperty("免费价格文本")
    private String freeAmountText;

    /**
     * These counts are primitive longs, so unlike the boxed fields above they default to 0 and can
     * never be null when serialized.
     */
    @ApiModelProperty("报名数量")
    private long enrolls;

    @ApiModelProperty("签到数量")
    private long signs;

    /**
     * Kept separate from the other counts rather than computed from them here, so whoever fills it
     * must keep it consistent.
     */
    @ApiModelProperty("未签到数量")
    private long noSings;
    
    /**
     * Like the other counts, stays 0 unless set explicitly.
     */
    @ApiModelProperty("现场报名数量")
    private long scenes;
}
