/*
 * Parameter handed to a DoctorServer when opening a service and when building the status synced to
 * the cloud; CommonDoctorServer refuses to open when serviceInfo is blank, and copies the five
 * identity and status fields into an InDoServiceStatus.
 */
package com.tormeria.cbs.model.doctor;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("医生服务设置参数")
public class DocServiceSetParam {

    @ApiModelProperty("医生id")
    private Long doctorId;

    @ApiModelProperty("医院id")
    private Long organId;

    @ApiModelProperty("平台code")
    private String appCode;

    @ApiModelProperty("服务编码")
    private String serviceCode;

    /**
     * Holds the service configuration under the name serviceInfo; a null, empty or whitespace-only
     * value makes CommonDoctorServer.openServer throw.
     */
    @ApiModelProperty("服务配置")
    private String serviceInfo;

    @ApiModelProperty("服务状态")
    private Integer status;

    /**
     * Left out of InDoServiceStatus, so it never reaches the synced status built by
     * CommonDoctorServer.
     */
    @ApiModelProperty("备注")
    private String remark;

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

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getServiceInfo() {
        return serviceInfo;
    }

    public void setServiceInfo(String serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
