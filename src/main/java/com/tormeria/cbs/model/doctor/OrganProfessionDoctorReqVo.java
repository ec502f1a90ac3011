/*
 * Query body for the doctors who hold one profession code across a list of hospitals.
 */
package com.tormeria.cbs.model.doctor;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

@ApiModel("查询医院职称医生req")
public class OrganProfessionDoctorReqVo {

    /**
     * Several hospitals per query, unlike BatchServiceConfigReqVo, which names a single organId
     * with the same profession code.
     */
    @ApiModelProperty("医院id列表")
    private List<Long> organIds;

    @ApiModelProperty("职称编码")
    private String professionCode;

    public List<Long> getOrganIds() {
        return organIds;
    }

    public void setOrganIds(List<Long> organIds) {
        this.organIds = organIds;
    }

    public String getProfessionCode() {
        return professionCode;
    }

    public void setProfessionCode(String professionCode) {
        this.professionCode = professionCode;
    }
}
