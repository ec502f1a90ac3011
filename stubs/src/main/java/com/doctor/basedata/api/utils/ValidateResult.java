// Stand-in for the doctor basedata team's validation result: only the members this service calls.
package com.doctor.basedata.api.utils;

public class ValidateResult {

    private String message;

    private boolean success;

    public ValidateResult() {
    }

    public ValidateResult(String message, boolean success) {
        this.message = message;
        this.success = success;
    }

    public ValidateResult initSuccess() {
        this.success = true;
        return this;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
