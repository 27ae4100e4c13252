package com.welterix.common.job.core.biz.model;

import java.io.Serializable;

/**
 * Stand-in for the in-house job executor's result of a job run: a code and a message.
 */
public class ReturnT<T> implements Serializable {

    private final int code;

    private final String msg;

    public ReturnT(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
