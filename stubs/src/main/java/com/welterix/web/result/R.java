package com.welterix.web.result;

/**
 * Stand-in for the in-house web framework's result factory (com.welterix.web.result.R).
 * The callers pass either a numeric code ("600", "5105") or a message ("参数不完整") to
 * failure(String): a numeric argument is taken as the code, any other text as the message.
 */
public class R {

    public static final String OK = "200";

    public static final String FAILURE = "500";

    public static final String BAD_PARAMETER = "400";

    public static <T> Result<T> ok() {
        return ok(null);
    }

    public static <T> Result<T> ok(T data) {
        return new Result<>(OK, "success", data);
    }

    public static <T> Result<T> failure() {
        return failure(FAILURE, "failure");
    }

    public static <T> Result<T> failure(String codeOrMessage) {
        if (codeOrMessage != null && codeOrMessage.matches("\\d+")) {
            return failure(codeOrMessage, "failure");
        }
        return failure(FAILURE, codeOrMessage);
    }

    public static <T> Result<T> failure(String code, String message) {
        return new Result<>(code, message, null);
    }

    public static <T> Result<T> badParameter() {
        return failure(BAD_PARAMETER, "bad parameter");
    }
}
