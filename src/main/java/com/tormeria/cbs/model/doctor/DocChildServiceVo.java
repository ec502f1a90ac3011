/*
 * One sub-service nested under a parent in DoctorServerReqVo, with its own code, config, status
 * and free-text property.
 */
package com.tormeria.cbs.model.doctor;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("医生子服务")
public class DocChildServiceVo {

    @ApiModelProperty("子服务编码")
    private String serviceCode;

    @ApiModelProperty("子服务配置")
    private String serverConfig;

    /**
     * Boxed, so it is null when the client omits it.
     */
    @ApiModelProperty("子服务状态")
    private Integer authStatus;

    /**
     * In the tests the property of child ypcf comes back as the remark on that child's
     * saveDoctorServiceAccess request.
     */
    @ApiModelProperty("子服务属性")
    private String property;

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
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

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }
}
