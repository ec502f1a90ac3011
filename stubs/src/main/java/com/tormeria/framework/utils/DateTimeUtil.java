// Stand-in for the framework team's date utility: only the member this service calls.
package com.tormeria.framework.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtil {

    private DateTimeUtil() {
    }

    public static String formatTime(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }
}
