/*
 * News kinds with their stored integer codes, plus a lookup from code to constant.
 */
package com.quavirel.exhibitor.news.enums;

/**
 * 新闻动态类型
 */
public enum NewsType {

    /** 图文 */
    IMAGE_TEXT(1),
    /** 视频 */
    VIDEO(2),
    /** 视频号 */
    VIDEO_NO(3),
    /** 公众号文章 */
    ARTICLE(4);

    private final Integer type;

    NewsType(Integer type) {
        this.type = type;
    }

    /**
     * 按类型值取枚举，没有对应的返回 null
     */
    public static NewsType getByType(Integer type) {
        // Linear scan over the four constants.
        for (NewsType newsType : values()) {
            // Calling equals on the constant's own value makes a null argument return false
            // instead of throwing.
            if (newsType.type.equals(type)) {
                return newsType;
            }
        }
        // Reached for null or unknown codes, such as 5.
        return null;
    }
}
