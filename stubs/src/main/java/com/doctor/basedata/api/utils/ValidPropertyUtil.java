// Stand-in for the doctor basedata team's bean check: runs Bean Validation, fails with the first violation's message.
package com.doctor.basedata.api.utils;

import jakarta.validation.ConstraintViolation;
import jakarta.validation.Validation;
import jakarta.validation.Validator;

import java.util.Set;

public class ValidPropertyUtil {

    private static final Validator VALIDATOR = Validation.buildDefaultValidatorFactory().getValidator();

    private ValidPropertyUtil() {
    }

    public static <T> ValidateResult validate(T bean) {
        Set<ConstraintViolation<T>> violations = VALIDATOR.validate(bean);
        if (violations.isEmpty()) {
            return new ValidateResult().initSuccess();
        }
        return new ValidateResult(violations.iterator().next().getMessage(), false);
    }
}
