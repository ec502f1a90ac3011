/*
 * Request body of the admin-side manage, edit and batch-open calls, naming one doctor, hospital,
 * platform, service code, config text, on/off status and the departments concerned.
 */
package com.tormeria.cbs.model.doctor;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("管理端医生服务设置req")
public class DocServiceManageReqVo {

    @ApiModelProperty("医生id")
    private Long doctorId;

    @ApiModelProperty("医院id")
    private Long organId;

    @ApiModelProperty("平台code")
    private String appCode;

    @ApiModelProperty("服务编码")
    private String serviceCode;

    /**
     * Config JSON whose keys are checked per service code: in the tests a bmmz config lacking
     * numLimit fails with 每日限额不能为空, and a jskfzy config lacking pharmaceuticalIds fails with
     * 药房不能为空.
     */
    @ApiModelProperty("服务配置")
    private String serviceConfig;

    /**
     * In the tests, status 0 for bmmz leaves the admission service without a new save.
     */
    @ApiModelProperty("服务状态")
    private Integer status;

    /**
     * The tests send departments 11 and 12 and see two admission saves for a service, one per
     * department.
     */
    @ApiModelProperty("科室id列表")
    private List<Long> deptIds;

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

    public String getServiceConfig() {
        return serviceConfig;
    }

    public void setServiceConfig(String serviceConfig) {
        this.serviceConfig = serviceConfig;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public List<Long> getDeptIds() {
        return deptIds;
    }

    public void setDeptIds(List<Long> deptIds) {
        this.deptIds = deptIds;
    }
}
