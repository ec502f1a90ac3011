/*
 * Request body of the workbench statistics endpoint, naming hospital and doctor by boxed ids, plus
 * the platform code.
 */
package com.tormeria.cbs.model.doctor;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("医生工作台数据统计req")
public class DoctorWorkbenchReqVO {

    /**
     * Ids are Long here while PrescriptionReqVO uses Integer, so moving an id from one to the
     * other needs a narrowing step that loses ids beyond the int range.
     */
    @ApiModelProperty("医院id")
    private Long organId;

    @ApiModelProperty("医生id")
    private Long doctorId;

    @ApiModelProperty("平台code")
    private String appCode;

    public Long getOrganId() {
        return organId;
    }

    public void setOrganId(Long organId) {
        this.organId = organId;
    }

    public Long getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }
}
