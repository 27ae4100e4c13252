package com.welterix.web.result;

/**
 * Stand-in for the in-house web framework's response envelope (com.welterix.web.result.Result):
 * a code, a message and the data, serialized by Jackson as every controller's answer.
 */
public class Result<T> {

    private String code;

    private String message;

    private T data;

    public Result(String code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
