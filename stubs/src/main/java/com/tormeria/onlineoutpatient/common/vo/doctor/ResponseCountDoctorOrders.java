// Stand-in for the online outpatient team's order count answer: only the fields this service reads.
package com.tormeria.onlineoutpatient.common.vo.doctor;

public class ResponseCountDoctorOrders {

    private Integer inService;

    private Integer totalOrders;

    public Integer getInService() {
        return inService;
    }

    public void setInService(Integer inService) {
        this.inService = inService;
    }

    public Integer getTotalOrders() {
        return totalOrders;
    }

    public void setTotalOrders(Integer totalOrders) {
        this.totalOrders = totalOrders;
    }
}
