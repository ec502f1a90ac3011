// Stand-in for the online outpatient team's service config request: only the fields this service sets.
package com.tormeria.onlineoutpatient.common.vo.serviceconfig;

import java.math.BigDecimal;

public class RequestServiceConfigVo {

    private String doctorId;

    private String organId;

    private Long deptId;

    private String appCode;

    private String serviceCode;

    private Integer status;

    private Integer dailyLimit;

    private Integer numLimit;

    private String notice;

    private BigDecimal price;

    private Integer servTime;

    private Integer orderTime;

    private Integer orderTimeUnit;

    private Integer timeUnit;

    private Integer isSchedule;

    private String outerCourtyard;

    private String pharmaceuticalIds;

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getOrganId() {
        return organId;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }

    public Long getDeptId() {
        return deptId;
    }

    public void setDeptId(Long deptId) {
        this.deptId = deptId;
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

    public Integer getDailyLimit() {
        return dailyLimit;
    }

    public void setDailyLimit(Integer dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    public Integer getNumLimit() {
        return numLimit;
    }

    public void setNumLimit(Integer numLimit) {
        this.numLimit = numLimit;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public Integer getServTime() {
        return servTime;
    }

    public void setServTime(Integer servTime) {
        this.servTime = servTime;
    }

    public Integer getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(Integer orderTime) {
        this.orderTime = orderTime;
    }

    public Integer getOrderTimeUnit() {
        return orderTimeUnit;
    }

    public void setOrderTimeUnit(Integer orderTimeUnit) {
        this.orderTimeUnit = orderTimeUnit;
    }

    public Integer getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(Integer timeUnit) {
        this.timeUnit = timeUnit;
    }

    public Integer getIsSchedule() {
        return isSchedule;
    }

    public void setIsSchedule(Integer isSchedule) {
        this.isSchedule = isSchedule;
    }

    public String getOuterCourtyard() {
        return outerCourtyard;
    }

    public void setOuterCourtyard(String outerCourtyard) {
        this.outerCourtyard = outerCourtyard;
    }

    public String getPharmaceuticalIds() {
        return pharmaceuticalIds;
    }

    public void setPharmaceuticalIds(String pharmaceuticalIds) {
        this.pharmaceuticalIds = pharmaceuticalIds;
    }
}
