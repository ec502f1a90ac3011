/*
 * Plain bean carrying one doctor's status for one service at one hospital and platform, as sent to
 * the cloud side; CommonDoctorServer fills it field by field from a DocServiceSetParam.
 */
package com.tormeria.cbs.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("同步到云上的医生服务状态")
public class InDoServiceStatus {

    /**
     * Ids are boxed, so an unset id stays null rather than becoming zero.
     */
    @ApiModelProperty("医生id")
    private Long doctorId;

    @ApiModelProperty("医院id")
    private Long organId;

    @ApiModelProperty("平台code")
    private String appCode;

    @ApiModelProperty("服务编码")
    private String serviceCode;

    /**
     * Copied as is from the set param's status; no range is enforced here, and null stays null.
     */
    @ApiModelProperty("服务状态")
    private Integer status;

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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
