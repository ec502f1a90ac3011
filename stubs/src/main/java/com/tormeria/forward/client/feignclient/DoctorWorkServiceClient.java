// Stand-in for the doctor workspace team's Feign client: only the calls this service makes.
package com.tormeria.forward.client.feignclient;

import com.doctoruser.api.pojo.base.bo.DoctorWorkingServiceReq;
import com.tormeria.framework.response.BaseResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "doctor-workspace", url = "${doctor-workspace.url}")
public interface DoctorWorkServiceClient {

    @PostMapping("/doctorWorkService/saveDoctorServiceAccess")
    BaseResponse saveDoctorServiceAccess(@RequestBody DoctorWorkingServiceReq doctorWorkingServiceReq);

    @PostMapping("/doctorWorkService/saveDoctorWorkService")
    BaseResponse saveDoctorWorkService(@RequestBody DoctorWorkingServiceReq doctorWorkingServiceReq);
}
