/*
 * Registers a doctor's service setting with the family-doctor sign service, making one remote save
 * per department, but only when the app code equals Constants.NCZK. Validation accepts any input,
 * so the sync step does all the work. A failed save stops the loop by throwing an exception, and
 * departments saved before it stay saved.
 */
package com.tormeria.cbs.service.handler;

import com.alibaba.fastjson.JSON;
import com.doctor.basedata.api.utils.ValidateResult;
import com.tormeria.cbs.constant.Constants;
import com.tormeria.cbs.model.doctor.DocServiceConfigParam;
import com.tormeria.family.doctor.client.PatientSignClient;
import com.tormeria.family.doctor.common.dto.RequestServiceConfigDTO;
import com.tormeria.framework.response.BaseResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("jtys_handler")
public class JTYSServiceHandler extends DocServiceHandler{
    private static final Logger log = LoggerFactory.getLogger(JTYSServiceHandler.class);
    @Autowired
    private PatientSignClient patientSignClient;

    @Override
    public ValidateResult validateServiceConfig(DocServiceConfigParam docServiceConfigParam) {
        // Accepts every config without reading it, because nothing in this handler parses
        // serviceConfig.
        return new ValidateResult().initSuccess();
    }

    @Override
    public BaseResponse executeSynchroniseService(DocServiceConfigParam docServiceConfigParam) {
            //同步数据
            if(Constants.NCZK.equals(docServiceConfigParam.getAppCode())){
                // Each department id gets its own DTO and its own call, and an empty list makes no
                // call at all.
                for (Long deptId : docServiceConfigParam.getDeptId()){
                    RequestServiceConfigDTO configVo = new RequestServiceConfigDTO();
                    configVo.setDoctorId(String.valueOf(docServiceConfigParam.getDoctorId()));
                    configVo.setStatus(docServiceConfigParam.getStatus());
                    configVo.setAppCode(docServiceConfigParam.getAppCode());
                    configVo.setOrganId(String.valueOf(docServiceConfigParam.getOrganId()));
                    configVo.setDeptId(deptId);
                    configVo.setServiceCode(docServiceConfigParam.getServiceCode());
                    log.info("调用家庭医生服务设置服务入参:{}",configVo.toString());
                    BaseResponse<Object> response = patientSignClient.saveServiceInfo(configVo);
                    log.info("调用家庭医生服务设置服务返回:{}", JSON.toJSONString(response));
                    // Only code "1" counts as success. A null response or any other code throws,
                    // which leaves the departments handled earlier in the loop saved and skips the
                    // rest.
                    if (response == null || !response.getCode().equals("1")) {
                        log.error("调用家庭医生服务设置服务详情失败,错误信息:{}", response);
                        throw new RuntimeException("调用家庭医生服务设置服务详情失败");
                    }
                }

            }
            return BaseResponse.success();
    }
}
