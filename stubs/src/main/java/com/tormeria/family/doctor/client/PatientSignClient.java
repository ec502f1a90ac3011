// Stand-in for the family doctor team's Feign client: only the call this service makes.
package com.tormeria.family.doctor.client;

import com.tormeria.family.doctor.common.dto.RequestServiceConfigDTO;
import com.tormeria.framework.response.BaseResponse;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "family-doctor", url = "${family-doctor.url}")
public interface PatientSignClient {

    @PostMapping("/serviceConfig/saveServiceInfo")
    BaseResponse<Object> saveServiceInfo(@RequestBody RequestServiceConfigDTO requestServiceConfigDTO);
}
