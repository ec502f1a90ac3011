/*
 * Exposes one POST endpoint that takes the doctor, hospital and platform code as a JSON body and
 * passes it to the workbench service, returning that service's response as is.
 */
package com.tormeria.cbs.controller;

import com.tormeria.cbs.model.doctor.DoctorWorkbenchReqVO;
import com.tormeria.cbs.model.doctor.DoctorWorkbenchRespVO;
import com.tormeria.cbs.service.DoctorWorkbenchService;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/doctorWorkbench")
@Api(tags = "医生工作台")
public class DoctorWorkbenchController {

    @Autowired
    private DoctorWorkbenchService doctorWorkbenchService;

    @PostMapping("/polymerizeDoctorWorkbench")
    @ApiOperation("医生工作台数据统计")
    public BaseResponse<DoctorWorkbenchRespVO> polymerizeDoctorWorkbench(@RequestBody DoctorWorkbenchReqVO doctorWorkbenchReqVO) {
        // No validation or mapping happens here, so whatever the service returns, including an
        // error response, reaches the client unchanged.
        return doctorWorkbenchService.polymerizeDoctorWorkbench(doctorWorkbenchReqVO);
    }
}
