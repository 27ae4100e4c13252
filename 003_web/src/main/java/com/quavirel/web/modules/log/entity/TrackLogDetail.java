/*
 * Request body for front-end tracking events; toString builds the single line each tracking
 * endpoint logs.
 */
package com.quavirel.web.modules.log.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * 前端日志埋点请求体
 */

@Data
public class TrackLogDetail implements Serializable {
    private String action;
    private String userId;
    private String bhvType;
    private String actObj;
    private String objType;
    private String objName;
    private String bhvDatetime;
    private int bhvAmt;
    private String ip;
    private String url;
    private int browsingTime;

    @Override
    public String toString() {
        // Each field is preceded by "&-&" and one closes the line, giving 12 delimiters for 11
        // fields; null strings print as "null" and unset ints as 0.
        return "&-&" + ip + "&-&" + userId + "&-&" + action + "&-&" + bhvType + "&-&" + objType + "&-&" + objName + "&-&" + actObj + "&-&" + bhvDatetime + "&-&" + bhvAmt + "&-&" + url + "&-&" + browsingTime + "&-&";
    }
}
