// Stand-in for the doctor basedata team's fast-prescription config: only the fields the handler reads.
package com.doctor.basedata.api.bo.doc_service;

import jakarta.validation.constraints.NotNull;

public class JSKFServiceBo {

    @NotNull(message = "服务时效不能为空")
    private Integer effectiveTime;

    private String serviceTimeUnit;

    @NotNull(message = "药房不能为空")
    private String pharmaceuticalIds;

    public Integer getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(Integer effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public String getServiceTimeUnit() {
        return serviceTimeUnit;
    }

    public void setServiceTimeUnit(String serviceTimeUnit) {
        this.serviceTimeUnit = serviceTimeUnit;
    }

    public String getPharmaceuticalIds() {
        return pharmaceuticalIds;
    }

    public void setPharmaceuticalIds(String pharmaceuticalIds) {
        this.pharmaceuticalIds = pharmaceuticalIds;
    }
}
