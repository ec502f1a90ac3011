// Stand-in for the doctor basedata team's doctor info: only the fields this service reads.
package com.doctoruser.api.pojo.base.vo;

public class BaseDoctorInfoVo {

    private Long doctorId;

    private Long organId;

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
}
