/*
 * Holds the meeting data returned to web clients as a Lombok-generated bean: scalar meeting
 * details, nested lists of related VOs such as charge modes, guests, images and further meetings,
 * plus viewer-specific fields like the registration state. Swagger's ApiModelProperty texts supply
 * the field descriptions in the generated API docs. The equals and hashCode methods that @Data
 * generates compare only the fields declared here, not those inherited from BaseVO.
 */
package com.quavirel.web.modules.meeting.vo;

import com.quavirel.web.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

import java.time.LocalDateTime;
import java.util.List;

/**
 * <p>
 * 会议表 VO
 * </p>
 *
 */
@Data
@ApiModel(value="会议表")
public class WebMeetingVO extends BaseVO{

    /**
     * A fixed UID keeps the serialized form compatible across recompiles as long as the value is
     * left unchanged.
     */
    private static final long serialVersionUID = 865233359072843158L;

    /**
     * Holds one of three codes (not registered, registered, registered but unpaid), so null means
     * no state was set.
     */
    @ApiModelProperty(value = "0:未报名,1:已报名,2:已报名未缴费)")
    private Integer enrollStatus;

    @ApiModelProperty(value = "收费方式")
    private List<WebMeetingChargeModeVO> chargeModeVos;

    @ApiModelProperty(value = "参会名单")
    private List<WebMeetingAttendListVO> attendListVos;

    @ApiModelProperty(value = "资料")
    private List<WebMeetingDataVO> dataVos;

    @ApiModelProperty(value = "嘉宾")
    private List<WebMeetingGuestVO> guestVos;

    @ApiModelProperty(value = "组织机构")
    private List<WebMeetingOrganizationsVO> organizationsVos;

    @ApiModelProperty(value = "图片")
    private List<WebMeetingImageVO> meetingImageVos;

    /**
     * Typed as this same class, so related meetings nest, and the generated toString, equals and
     * hashCode descend into every nested meeting.
     */
    @ApiModelProperty(value = "相关会议")
    private List<WebMeetingVO> meetingVos;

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

    @ApiModelProperty(value = "是否在会议首页推荐")
    private Integer isRecommended;

    @ApiModelProperty(value = "推荐背景图")
    private String recommendedImg;

    @ApiModelProperty(value = "推荐的内容")
    private String recommendedContent;

    /**
     * These flags are documented as 0/1 but typed as Boolean, so a JSON true/false maps to them
     * and an unset flag stays null.
     */
    @ApiModelProperty(value = "置顶（0：否，1：是）")
    private Boolean isTop;

    @ApiModelProperty(value = "是否展示在预登记页面（0：否，1：是）")
    private Boolean isRegistPage;

    @ApiModelProperty(value = "实名（0：否，1：是）")
    private Boolean isIdentity;

    @ApiModelProperty(value = "状态(0:下线,1:上线)")
    private Boolean isOnline;

    @ApiModelProperty(value = "收费（0：否，1：是）")
    private Boolean isCharge;

    /**
     * Fields without ApiModelProperty still serialize but appear in the API docs without a
     * description.
     */
    private Integer chargeType;

    @ApiModelProperty(value = "报名（0：否，1：是）")
    private Boolean isEnroll;

    @ApiModelProperty(value = "打开次数")
    private Integer openCount;

    private String enrollProcessDesc;

    private Boolean isAudit;

    private String enrollSuccessDesc;

    private Boolean hasEntryCode;

    private String entryDesc;

    @ApiModelProperty(value = "免费价格文本")
    private String freeAmountText;

    /**
     * Counts are boxed Long, so a count that was never filled in stays null rather than reading as
     * zero.
     */
    @ApiModelProperty(value = "报名数量")
    private Long enrolls;

    @ApiModelProperty(value = "签到数量")
    private Long signs;

    @ApiModelProperty(value = "未签到数量")
    private Long noSings;

    @ApiModelProperty(value = "现场报名数量")
    private Long scenes;

    @ApiModelProperty(value = "安排座位数")
    private Long seatNum;

    private String cardNo;
}
