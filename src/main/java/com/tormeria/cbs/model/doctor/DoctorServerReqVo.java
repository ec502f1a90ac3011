/*
 * Request body of the admin set and update calls, covering one doctor's service plus optional
 * child services; the tests show the parent opened first and each child after it.
 */
package com.tormeria.cbs.model.doctor;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("管理员设置医生服务req")
public class DoctorServerReqVo {

    @ApiModelProperty("医生id")
    private Long doctorId;

    @ApiModelProperty("医院id")
    private Long organId;

    @ApiModelProperty("平台code")
    private String appCode;

    /**
     * Holds a service code string such as 51110 or zxmz; a code the service doesn't know answers
     * the PARAM_CHECK_FAILD message.
     */
    @ApiModelProperty("服务编码")
    private String doctorServerEnum;

    /**
     * In the tests a blank config for zxmz makes setDoctorServer answer HTTP status 500 rather
     * than a business error.
     */
    @ApiModelProperty("服务配置")
    private String serverConfig;

    @ApiModelProperty("服务状态")
    private Integer authStatus;

    /**
     * Children are opened and synced after the parent, in list order: 51110, then ypcf, then hzgl
     * in the tests.
     */
    @ApiModelProperty("子服务")
    private List<DocChildServiceVo> childService;

    public Long getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    public Long getOrganId() {
        return organId;
    }

    public void setOrganId(Long organId) {
        this.organId = organId;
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

    public List<DocChildServiceVo> getChildService() {
        return childService;
    }

    public void setChildService(List<DocChildServiceVo> childService) {
        this.childService = childService;
    }
}
