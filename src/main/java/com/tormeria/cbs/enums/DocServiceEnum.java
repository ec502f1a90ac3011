/*
 * Lists the doctor service types, each carrying a service code, a handler name and a Chinese
 * display name. The code is exposed as the BaseEnum value and is also the key for reverse lookup.
 * getEnumByValue scans the constants to map a stored code back to a type, and getHandlerName
 * supplies the handler string. Every constant's handler name is its code followed by "_handler",
 * and no two constants share a code.
 */
package com.tormeria.cbs.enums;

/**
 * 医生服务枚举
 */
public enum DocServiceEnum implements BaseEnum<String> {
    /**
     * 在线门诊
     */
    ZXMZ("zxmz", "zxmz_handler", "在线门诊"),
    /**
     * 网络门诊
     */
    WLMJ("wlmz", "wlmz_handler", "网络门诊"),
    /**
     * 医联体图文会诊
     */
    YLTTW("51110", "51110_handler", "医联体图文会诊"),
    /**
     * 医联体视频会诊
     */
    YLTSP("51120", "51120_handler", "医联体视频会诊"),
    /**
     * 患者管理
     */
    HZGL("hzgl", "hzgl_handler", "患者管理"),
    /**
     * 开具处方
     */
    YPCF("ypcf", "ypcf_handler", "开具处方"),

    /**
     * 远程图文会诊
     */
    YCTW("52110", "52110_handler", "远程图文会诊"),
    /**
     * 远程视频会诊
     */
    YCSP("52120", "52120_handler", "远程视频会诊"),
    /**
     * 在线预约
     */
    ZXYY("51140", "51140_handler", "在线预约"),
    /**
     * 远程教学
     */
    YCJX("ycjx", "ycjx_handler", "远程教学"),
    /**
     * Like the uncommented constants below, this follows the code, handler, name argument order.
     */
    DXKHZ("dxkhz", "dxkhz_handler", "多学科会诊"),
    SXZZ("sxzz", "sxzz_handler", "双向转诊"),


    /**
     * 处方审核
     */
    CFGL("cfgl", "cfgl_handler", "审核西药/中成药处方"),
    CFGLZY("cfglzy", "cfglzy_handler", "审核中药饮片处方"),
    /**
     * 在线复诊
     */
    ZXFZ("53110", "53110_handler", "在线复诊"),
    /**
     * 健康管理
     */
    JKGL("jkgl", "jkgl_handler", "健康管理"),

    /**
     * 远程影像
     */
    YCYX("ycyx", "ycyx_handler", "远程影像"),
    /**
     * 护理指导
     */
    HLZD("hlzd", "hlzd_handler", "护理指导"),
    /**
     * 护理照护
     */
    HLZH("hlzh", "hlzh_handler", "护理照护"),
    /**
     * 家庭医生
     */
    JTYS("jtys", "jtys_handler", "家庭医生"),

    /**
     * 体检咨询
     */

    TJZX("tjzx", "tjzx_handler", "体检咨询"),

    /**
     * 胎心监护
     */
    TXJH("txjh", "txjh_handler", "胎心监护"),
    /**
     * The constant is named SRYY, but its code and handler use "srys".
     */
    SRYY("srys", "srys_handler", "私人医生"),
    BMMZ("bmmz", "bmmz_handler", "便民门诊"),
    /**
     * 极速开方-西药
     */
    JSKF("jskf", "jskf_handler", "极速开方-西药"),
    /**
     * 极速开方-中药
     */
    JSKFZY("jskfzy", "jskfzy_handler", "极速开方-中药"),
    /**
     * 极速开方处方审核
     */
    JSKFCFSH("jskfcfsh", "jskfcfsh_handler", "极速开方处方审核"),
    /**
     * 极速开方西药审核
     */
    JSKFXYSH("jskfxysh", "jskfxysh_handler", "极速开方西药审核"),
    /**
     * 极速开方中药审核
     */
    JSKFZYSH("jskfzysh", "jskfzysh_handler", "极速开方中药审核"),
    /**
     * 开具检查验单
     */
    KJJCJYD("kjjcjyd", "kjjcjyd_handler", "开具检查验单"),

    /**
     * This semicolon ends the constant list, so a new service type goes above it.
     */
    ;

    /**
     * The service code, for example "51110" for YLTTW, returned by getValue.
     */
    private String value;
    private String displayName;

    private String handlerName;

    /**
     * The argument order (code, handler, name) differs from the field order, so a new constant
     * must pass the handler name second.
     */
    DocServiceEnum(String serviceCode, String handlerName, String serviceName) {
        this.value = serviceCode;
        this.handlerName = handlerName;
        this.displayName = serviceName;

    }

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    public String getHandlerName() {
        return handlerName;
    }

    /**
     * Compares each constant's code with equals in declaration order and returns the first match.
     * A code with no match, or null, yields null, so callers must check the result. Because codes
     * are unique, at most one constant can match.
     */
    public static DocServiceEnum getEnumByValue(String serviceCode) {
        for (DocServiceEnum docServiceEnum : DocServiceEnum.values()) {
            if (docServiceEnum.getValue().equals(serviceCode)) {
                return docServiceEnum;
            }
        }
        return null;
    }

}
