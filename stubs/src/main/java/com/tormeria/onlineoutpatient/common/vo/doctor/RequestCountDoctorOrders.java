// Stand-in for the online outpatient team's order count request: only the fields this service sets.
package com.tormeria.onlineoutpatient.common.vo.doctor;

public class RequestCountDoctorOrders {

    private Long organId;

    private Long doctorId;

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
