/*
 * Exposes the doctor service settings as a Spring REST API under /serviceDoctor, with each POST
 * endpoint handing its JSON body to DocServiceManageService and returning that service's
 * BaseResponse unchanged. The controller holds no state of its own. Only the two endpoints that
 * take DocServiceManageReqVo do any work first: they replace a null deptIds with an empty list, so
 * the service never receives null there.
 */
package com.tormeria.cbs.controller;

import com.alibaba.fastjson.JSON;
import com.tormeria.cbs.model.doctor.BatchServiceConfigReqVo;
import com.tormeria.cbs.model.doctor.DocServiceManageReqVo;
import com.tormeria.cbs.model.doctor.DoctorServerReqVo;
import com.tormeria.cbs.service.DocServiceManageService;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/serviceDoctor")
@Api(tags = "医生服务设置")
public class DocServiceManageController {

    private static final Logger log = LoggerFactory.getLogger(DocServiceManageController.class);

    @Autowired
    private DocServiceManageService docServiceManageService;


    /**
     * This endpoint and updateDoctorService take the same DoctorServerReqVo body but call
     * different service methods.
     */
    @PostMapping("/setDoctorServer")
    @ApiOperation("管理员设置医生权限")
    public BaseResponse setDoctorServer(@RequestBody DoctorServerReqVo doctorServerReqVo) {
        return docServiceManageService.setDoctorService(doctorServerReqVo);
    }


    @PostMapping("/updateDoctorService")
    @ApiOperation("修改医生服务配置")
    public BaseResponse updateDoctorService(@RequestBody DoctorServerReqVo doctorServerReqVo) {
        return docServiceManageService.updateDoctorService(doctorServerReqVo);
    }

    /**
     * Applies one BatchServiceConfigReqVo configuration across doctors in a single call, with the
     * grouping done by the service.
     */
    @PostMapping("/batchSetDoctorService")
    @ApiOperation("批量设置固定职称服务配置")
    public BaseResponse batchSetDoctorService(@RequestBody BatchServiceConfigReqVo batchServiceConfigReqVo) {
        return docServiceManageService.batchSetDoctorService(batchServiceConfigReqVo);
    }

    @PostMapping("/editDocService")
    @ApiOperation("编辑医生服务配置")
    public BaseResponse editDocService(@RequestBody DocServiceManageReqVo docServiceManageReqVo) {
        // A request body without deptIds deserializes to null. Setting an empty immutable list
        // keeps the service's list handling on the non-null path.
        if (Objects.isNull(docServiceManageReqVo.getDeptIds())){
            docServiceManageReqVo.setDeptIds(Collections.emptyList());
        }
        return docServiceManageService.editDocService(docServiceManageReqVo);
    }

    /**
     * Shares the API label of setDoctorServer but takes DocServiceManageReqVo and calls
     * manageDocService.
     */
    @PostMapping("/manageDocService")
    @ApiOperation("管理员设置医生权限")
    public BaseResponse manageDocService(@RequestBody DocServiceManageReqVo docServiceManageReqVo) {
        // Same null-to-empty default as editDocService. It runs before the log line, so the logged
        // JSON shows deptIds as an empty array.
        if (Objects.isNull(docServiceManageReqVo.getDeptIds())){
            docServiceManageReqVo.setDeptIds(Collections.emptyList());
        }
        // Logs the whole request at info level as JSON after normalization.
        log.info("管理端开通服务,接口入参 controller :{}",JSON.toJSONString(docServiceManageReqVo));
        return docServiceManageService.manageDocService(docServiceManageReqVo);
    }

    /**
     * The list reaches the service exactly as received. Neither the list nor its items' deptIds
     * are defaulted here.
     */
    @PostMapping("/batchOpenService")
    @ApiOperation("批量设置医生权限")
    public BaseResponse batchOpenService(@RequestBody List<DocServiceManageReqVo> docServiceManageReqVos) {
        return docServiceManageService.batchOpenService(docServiceManageReqVos);
    }

}
