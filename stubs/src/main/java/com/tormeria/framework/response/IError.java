// Stand-in for the framework team's error codes: only the one this service uses.
package com.tormeria.framework.response;

public enum IError {

    PARAM_CHECK_FAILD("参数校验失败");

    private final String message;

    IError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
