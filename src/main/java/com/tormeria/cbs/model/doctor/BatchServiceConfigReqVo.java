/*
 * Request body for setting one service on every doctor of a given profession at a hospital in a
 * single call; it carries the same service fields as DoctorServerReqVo, with a profession code in
 * place of a doctor id.
 */
package com.tormeria.cbs.model.doctor;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("批量设置固定职称服务配置req")
public class BatchServiceConfigReqVo {

    @ApiModelProperty("医院id")
    private Long organId;

    /**
     * Selects the doctors to update; in the tests code ZRYS at hospital 1 matches doctors 1001 and
     * 1002, so the call answers 2.
     */
    @ApiModelProperty("职称编码")
    private String professionCode;

    @ApiModelProperty("平台code")
    private String appCode;

    /**
     * Despite the name this holds a service code string, such as dxkhz, not an enum constant.
     */
    @ApiModelProperty("服务编码")
    private String doctorServerEnum;

    @ApiModelProperty("服务配置")
    private String serverConfig;

    @ApiModelProperty("服务状态")
    private Integer authStatus;

    public Long getOrganId() {
        return organId;
    }

    public void setOrganId(Long organId) {
        this.organId = organId;
    }

    public String getProfessionCode() {
        return professionCode;
    }

    public void setProfessionCode(String professionCode) {
        this.professionCode = professionCode;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getDoctorServerEnum() {
        return doctorServerEnum;
    }

    public void setDoctorServerEnum(String doctorServerEnum) {
        this.doctorServerEnum = doctorServerEnum;
    }

    public String getServerConfig() {
        return serverConfig;
    }

    public void setServerConfig(String serverConfig) {
        this.serverConfig = serverConfig;
    }

    public Integer getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(Integer authStatus) {
        this.authStatus = authStatus;
    }
}
