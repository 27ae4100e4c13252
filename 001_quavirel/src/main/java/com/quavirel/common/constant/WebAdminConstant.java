package com.quavirel.common.constant;

/**
 * Interface fields are implicitly public static final, so the explicit modifiers below change
 * nothing.
 */
public interface WebAdminConstant {
    //-----------------------------状态通用  start
    // 数字
    Integer NUMBER = 26;
    // 年份
    String YEAR = "2025";
    /**
     * STATUS_NORMAL is 1, while ENABLE is 0 and DISABLED is -1. Don't swap STATUS_NORMAL for
     * ENABLE.
     */
    Byte STATUS_NORMAL = 1;
    Byte ENABLE = 0;
    Byte DISABLED = -1;

    Boolean ENABLE_BOOLEAN = true;
    Boolean DISABLED_BOOLEAN = false;


    // 是否删除
    boolean IS_DELETE = true;
    /**
     * These are the stored byte values for soft delete. IS_DELETE is a separate boolean flag.
     */
    Byte DELETED = 1;
    Byte NORMAL = 0;

    // is_spa状态，2 代表使用主题， 其他 当前状态
    Byte SPA_STATUS_YES = 2;
    // is_menu状态，1 代表当前状态
    Byte MENU_STATUS_YES = 1;
    Byte MENU_STATUS_NO = 0;

    // token
    String TOKEN = "Access-Token";
    /**
     * 604800 seconds = 7 * 24 * 60 * 60, one week.
     */
    Integer TIME_OUT = 604800;
    // ip
    public static final String IP_KEY = "ip";
    public static final String ENCODE = "UTF-8";
    public static final String SUCCESS = "success";

    /**
     * GET
     */
    public static final String HTTP_GET = "GET";

    /**
     * POST
     */
    public static final String HTTP_POST = "POST";

    /**
     * 终端未知
     */
    public static final int TERMAINAL_UNKNOWN = 0;

    /**
     * 移动端
     */
    public static final int TERMAINAL_MOBILE = 1;

    /**
     * PC 端
     */
    public static final int TERMAINAL_PC = 2;

    // openId key
    String OPEN_ID = "openId";

    // open_id 过期时间 key
    String EXPIRY_NAME = "expiry";

    // membership_id 失效时间
    public static final int EXPIRY = 7200;

    //-----------------用户在线状态
    Boolean ONLINE = Boolean.TRUE;
    Boolean OUTLINE = Boolean.FALSE;

    //-----------------------------状态通用  end

    //-----------------默认语言切换
    // 中文 1 ，网站英文 2
    Byte MENU_CN = 1;
    /**
     * Same 1/2 codes as CN/EN below.
     */
    Byte MENU_EN = 2;
    // 中文 redis Key
    String MENU_CN_REDIS = "menuCN";
    //英文 redis Key
    String MENU_EN_REDIS = "menuEN";
    //设置seo的redisKey
    String SEO_CACHE_KEY = "seo_cache_";

    //-----------------轮播图
    String BANNER_CN_REDIS = "bannerCN";
    String BANNER_EN_REDIS = "bannerEN";

    //中文1 英文 2
    Byte CN = 1;
    /**
     * CN 1 and EN 2 match MENU_CN/MENU_EN. COMMON 0 marks data shared by both languages.
     */
    Byte EN = 2;
    //公用 0
    Byte COMMON = 0;

    // ---------   日期时间格式   start  --------------
    // yyyy-MM-dd HH:mm:ss
    String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    // yyyy-MM-dd
    String DATE_PATTERN = "yyyy-MM-dd";
    // HH:mm:ss
    String TIME_PATTERN = "HH:mm:ss";
    // ---------   日期时间格式   end  --------------

    /**
     * 注册任务
     */
    int REGIST_TASK = 1;
    /**
     * 阅读新闻任务
     */
    int NEWS_TASK = 2;
    /**
     * 下载海报任务
     */
    int POSTER_TASK = 3;
    /**
     * 关注公众号
     */
    int WECHAT_TASK = 4;

    /**
     * 跳转任务
     */
    int JUMP_LINK_TASK = 5;
    /**
     * 阅读展商详情
     */
    int READ_NEWS_TASK = 6;

    // 后台
    String WEB_ADMIN = "web_admin_";
    /**
     * WEB_ADMIN ends with an underscore for use as a key prefix; WEB_ADMIN_USER does not.
     */
    String WEB_ADMIN_USER = "web_admin";
    String SUPER_VCODE = "aaaa";
    /**
     * 4 * 60 * 60 = 14400 seconds, four hours.
     */
    int SESSION_EXPIRE = 4 * 60 * 60;

    /**
     * 展商观众来访
     */
    Byte VISIT_TYPE_CN = 1;

    /**
     * 展商团队来访
     */
    Byte VISIT_TYPE_CN_TEAM = 2;

    /**
     * Visit and exhibitor types continue one numbering, 1 to 5. Keep the values distinct.
     */
    Byte VISIT_TYPE_EN = 3;

    Byte EXHIBITOR_TYPE_EN = 4;

    /**
     * 展商来访
     */

    Byte EXHIBITOR_VISIT_TYPE = 5;

    // 身份证核验
    String IDENTITY_CARD_RESULT_OK = "200";
    Integer IDENTITY_CARD_TYPE = 1;

    // 短信占位符号
    String SMS_EXPRESSION_NAME = "{姓名}";
    String SMS_CONTENT_SIGNATURE = "【ITES深圳工业展】";

    //会议报名需要的信息  集合
    String MEETING_SCENE = "meetingScene";

    /**
     * 荣誉资质配置项-显示位置-pc
     */
    Integer WEB_DOWNLOAD_SHOW_WEB = 1;

    /**
     * 荣誉资质配置项-显示位置-pc+app
     */
    Integer WEB_DOWNLOAD_SHOW_WEB_AND_APP = 2;

    /**
     * 荣誉资质配置项-显示位置-app
     */
    Integer WEB_DOWNLOAD_SHOW_APP = 3;

    /**
     * 会议报名 审核状态 审核通过
     */
    Integer MEETING_ENROLL_AUDIT_STATUS_PASS = 2;

    //防重复提交的key前缀
    String RESUBMIT_KEY_PREFIX = "RESUBMIT:";
    /**
     * 淘金副活动 - 来源类型
     */
    Integer MEETING_SOURCE_TYPE_ID = 9;

    /**
     * 淘金副活动 - 分享页面url
     */
    String MEETING_SOURCE_URL = "";

    String MEETING_SOURCE = "meeting_source";

    String DEFAULT_SOURCE_TYPE_NAME = "会议";

    /**
     * 为1时标签跳转url的类型为http
     */
    Integer MEETING_SOURCE_URL_TYPE_HTTP = 1;

    /**
     * 后台登录token前缀
     */
    String LOGIN_TOKEN_PREFIX = "login:admin:token:";

    /**
     * 会议邀请人 key前缀
     */
    String MEETING_INVITER_SECRET = "meeting:inviter:secret:";
}
