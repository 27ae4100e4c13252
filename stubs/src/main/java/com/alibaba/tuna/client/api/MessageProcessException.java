package com.alibaba.tuna.client.api;

/**
 * Stand-in for the Alibaba Tuna message client's processing failure: a pushed message that can't
 * be taken (bad signature, empty data). Unchecked, as the callers throw it without declaring it.
 */
public class MessageProcessException extends RuntimeException {

    public MessageProcessException(String message) {
        super(message);
    }
}
