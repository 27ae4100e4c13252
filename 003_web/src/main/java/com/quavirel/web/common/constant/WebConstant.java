package com.quavirel.web.common.constant;

import java.time.LocalDate;

/**
 * 官网常量
 */
public interface WebConstant {

    //-----------------------------状态通用  start
    // 届数
    Integer NUMBER = 26;
    // 年份
    Integer YEAR = 2025;
    // 展商查询年份
    Integer EXHIBITOR_QUERY_YEAR = 2025;
    // 上线
    Byte ONLINE = 1;
    // 缓存时间（秒），7 * 24 * 60 * 60
    Integer TIME_OUT = 604800;
    //-----------------------------状态通用  end

    //-----------------语言：中文 1，英文 2，公用 0
    Integer LANGUAGE_CN = 1;
    Integer LANGUAGE_EN = 2;
    Integer LANGUAGE_PUBLIC = 0;

    //-----------------菜单类型：目录、按钮、图片
    int MENU_TYPE = 1;
    int BUTTON_TYPE = 2;
    int IMAGE_TYPE = 3;

    //-----------------终端
    // 移动端
    int TERMAINAL_MOBILE = 1;
    // PC 端
    int TERMAINAL_PC = 2;

    //-----------------会议
    // 类型(1:普通会议,2:展期会议)
    Integer MEETING_TYPE_EXHIBITION = 2;
    // 报名状态(0:未报名,1:已报名,2:已报名未缴费)
    Integer MEETING_ENROLL_NO = 0;
    Integer MEETING_ENROLL_YES = 1;
    Integer MEETING_ENROLL_PAY = 2;
    // 会议状态查询
    Integer MEETING_STATUS_BEGIN = 1;
    Integer MEETING_STATUS_END = 2;
    // 收费方式：线上收费
    Integer ONLINE_CHARGE = 1;
    // 签到类型：观众
    int MEETING_SIGN_VISIT = 1;

    //-----------------微信支付状态
    Integer WX_UNPAID = 0;
    Integer WX_PAID = 1;

    //-----------------登记卡号类型
    // 观众
    Integer VISIT_TYPE_CN = 1;
    // 团队
    Integer VISIT_TYPE_CN_TEAM = 2;
    // 海外观众
    Integer VISIT_TYPE_EN = 3;
    // 海外展商
    Integer EXHIBITOR_TYPE_EN = 4;

    //-----------------证件类型：身份证（IdentityCardType.ID_CARD）
    Integer IDENTITY_CARD_TYPE = 1;

    //-----------------展商审核状态
    Integer EXHIBITOR_APPROVE_STATUS_PASS = 1;
    Integer EXHIBITOR_APPROVE_STATUS_CHINESE_PASS = 2;

    //-----------------预登记
    // 登记开始日期
    LocalDate REGISTER_START_DATE = LocalDate.of(2024, 12, 1);
    // 展会开始日期
    LocalDate EXHIBIT_START_DATE = LocalDate.of(2025, 3, 26);
}
