/*
 * Two factories build the success and fail answers. Each makes a new object and fills code and msg
 * from the matching EastFairConstant values, so every call returns a fresh instance.
 */
package org.example.ef.entity;

import org.example.ef.constant.EastFairConstant;

import lombok.Data;

/**
 * Answer given to EastFair when it pushes a record to us.
 */
@Data
public class EastFairPushResponse {

    /**
     * The factories set code and msg together, while the plain constructor leaves both null.
     */
    private Integer code;

    private String msg;

    public static EastFairPushResponse success() {
        EastFairPushResponse response = new EastFairPushResponse();
        response.setCode(EastFairConstant.PUSH_RESPONSE_SUCCESS_CODE);
        response.setMsg(EastFairConstant.PUSH_RESPONSE_SUCCESS_MSG);
        return response;
    }

    public static EastFairPushResponse fail() {
        EastFairPushResponse response = new EastFairPushResponse();
        response.setCode(EastFairConstant.PUSH_RESPONSE_FAIL_CODE);
        response.setMsg(EastFairConstant.PUSH_RESPONSE_FAIL_MSG);
        return response;
    }
}
