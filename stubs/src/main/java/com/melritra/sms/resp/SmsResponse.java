package com.melritra.sms.resp;

import java.io.Serializable;

import lombok.Data;

/**
 * Stand-in for the in-house SMS client's answer: whether the gateway took the message, and why
 * not when it didn't.
 */
@Data
public class SmsResponse implements Serializable {

    private Boolean success;

    private String reason;
}
