/*
 * Holds shared constants: a common server code and handler name, a Chinese validation message, and
 * three integer codes for order and schedule modes.
 */
package com.tormeria.cbs.constant;

public class Constants {
    public static final String COMMON_SERVER = "common";
    public static final String COMMON_SERVICE = "common_handler";
    public static final String SERVICE_CONFIG_IGNORE = "服务配置参数不能为空";


    /**
     * The third code's value, 3, is the bitwise OR of the first two, 1 and 2.
     */
    public static final int ANY_TIME_ORDER = 1;
    public static final int IS_SCHEDULE = 2;
    public static final int ANY_TIME_ORDER_AND_SCHEDULE = 3;

    public static final String NCZK = "NCZK";
}
