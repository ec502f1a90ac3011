// Stand-in for the doctor basedata team's online service config: only the fields the handlers read.
package com.doctor.basedata.api.bo.doc_service;

import jakarta.validation.constraints.NotNull;

import java.math.BigDecimal;

public class ZXFZServiceBo {

    @NotNull(message = "每日限额不能为空")
    private Integer numLimit;

    @NotNull(message = "咨询次数不能为空")
    private Integer replyLimit;

    @NotNull(message = "服务价格不能为空")
    private BigDecimal servicePrice;

    @NotNull(message = "服务时效不能为空")
    private Integer effectiveTime;

    @NotNull(message = "接单时限不能为空")
    private Integer waitTimeLimit;

    private String waitTimeUnit;

    private String serviceTimeUnit;

    private Integer isSchedule;

    private Integer anyTimeOrder;

    private Integer outerCourtyard;

    public Integer getNumLimit() {
        return numLimit;
    }

    public void setNumLimit(Integer numLimit) {
        this.numLimit = numLimit;
    }

    public Integer getReplyLimit() {
        return replyLimit;
    }

    public void setReplyLimit(Integer replyLimit) {
        this.replyLimit = replyLimit;
    }

    public BigDecimal getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(BigDecimal servicePrice) {
        this.servicePrice = servicePrice;
    }

    public Integer getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(Integer effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public Integer getWaitTimeLimit() {
        return waitTimeLimit;
    }

    public void setWaitTimeLimit(Integer waitTimeLimit) {
        this.waitTimeLimit = waitTimeLimit;
    }

    public String getWaitTimeUnit() {
        return waitTimeUnit;
    }

    public void setWaitTimeUnit(String waitTimeUnit) {
        this.waitTimeUnit = waitTimeUnit;
    }

    public String getServiceTimeUnit() {
        return serviceTimeUnit;
    }

    public void setServiceTimeUnit(String serviceTimeUnit) {
        this.serviceTimeUnit = serviceTimeUnit;
    }

    public Integer getIsSchedule() {
        return isSchedule;
    }

    public void setIsSchedule(Integer isSchedule) {
        this.isSchedule = isSchedule;
    }

    public Integer getAnyTimeOrder() {
        return anyTimeOrder;
    }

    public void setAnyTimeOrder(Integer anyTimeOrder) {
        this.anyTimeOrder = anyTimeOrder;
    }

    public Integer getOuterCourtyard() {
        return outerCourtyard;
    }

    public void setOuterCourtyard(Integer outerCourtyard) {
        this.outerCourtyard = outerCourtyard;
    }
}
