// Stand-in for the online outpatient team's Feign client: only the calls this service makes.
package com.tormeria.onlineoutpatient.cilent;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.onlineoutpatient.common.vo.doctor.RequestCountDoctorOrders;
import com.tormeria.onlineoutpatient.common.vo.doctor.ResponseCountDoctorOrders;
import com.tormeria.onlineoutpatient.common.vo.serviceconfig.RequestServiceConfigVo;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "online-outpatient", url = "${online-outpatient.url}")
public interface AdmissionCilent {

    @PostMapping("/serviceConfig/saveServiceInfo")
    BaseResponse<Object> saveServiceInfo(@RequestBody RequestServiceConfigVo requestServiceConfigVo);

    @PostMapping("/doctor/countDoctorOrders")
    BaseResponse<ResponseCountDoctorOrders> countDoctorOrders(@RequestBody RequestCountDoctorOrders requestCountDoctorOrders);
}
