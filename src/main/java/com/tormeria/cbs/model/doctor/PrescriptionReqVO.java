/*
 * Request body for a prescription count query, keyed by hospital, doctor and platform code.
 */
package com.tormeria.cbs.model.doctor;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("处方数量查询req")
public class PrescriptionReqVO {

    /**
     * Integer ids, unlike the Long ids of DoctorWorkbenchReqVO, so a Long id above 2147483647
     * can't be carried here without narrowing.
     */
    @ApiModelProperty("医院id")
    private Integer organId;

    @ApiModelProperty("医生id")
    private Integer doctorId;

    @ApiModelProperty("平台code")
    private String appCode;

    public Integer getOrganId() {
        return organId;
    }

    public void setOrganId(Integer organId) {
        this.organId = organId;
    }

    public Integer getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(Integer doctorId) {
        this.doctorId = doctorId;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }
}
