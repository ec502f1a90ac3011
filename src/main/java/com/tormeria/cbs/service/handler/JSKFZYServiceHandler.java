/*
 * Validates a JSKFServiceBo parsed from the service config and pushes it to the admission client
 * once per department id. Unlike the bmmz handler, it takes the status from the incoming
 * parameter, fixes the daily limit, count limit and order time at 0, and forwards pharmaceutical
 * ids. As there, the first response that is missing or not code "1" throws and ends the loop.
 */
package com.tormeria.cbs.service.handler;

import com.alibaba.fastjson.JSON;
import com.doctor.basedata.api.bo.doc_service.JSKFServiceBo;
import com.doctor.basedata.api.utils.ValidPropertyUtil;
import com.doctor.basedata.api.utils.ValidateResult;
import com.tormeria.cbs.constant.Constants;
import com.tormeria.cbs.model.doctor.DocServiceConfigParam;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.onlineoutpatient.cilent.AdmissionCilent;
import com.tormeria.onlineoutpatient.common.vo.serviceconfig.RequestServiceConfigVo;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component(value = "jskfzy_handler")
public class JSKFZYServiceHandler extends DocServiceHandler{

    private static final Logger log = LoggerFactory.getLogger(JSKFZYServiceHandler.class);

    @Autowired
    private AdmissionCilent admissionCilent;

    @Override
    public ValidateResult validateServiceConfig(DocServiceConfigParam docServiceConfigParam) {
        JSKFServiceBo jskfServiceBo = JSON.parseObject(docServiceConfigParam.getServiceConfig(),
                JSKFServiceBo.class);
        if (Objects.isNull(jskfServiceBo)){
            // A config that parses to null is reported with the ignore marker and false rather
            // than validated.
            return new ValidateResult(Constants.SERVICE_CONFIG_IGNORE,false);
        }
        return ValidPropertyUtil.validate(jskfServiceBo);
    }

    @Override
    public BaseResponse executeSynchroniseService(DocServiceConfigParam docServiceConfigParam) {
        // Parsed again here and used without a null check, so it expects a config that
        // validateServiceConfig has accepted.
        JSKFServiceBo jskfServiceBo = JSON.parseObject(docServiceConfigParam.getServiceConfig(),
                JSKFServiceBo.class);

        // 循环多个科室
        for (Long deptId : docServiceConfigParam.getDeptId()) {
            // 创建急速开方服务设置服务入参
            RequestServiceConfigVo configVo = new RequestServiceConfigVo();

            configVo.setDoctorId(String.valueOf(docServiceConfigParam.getDoctorId()));

            //设置服务时效
            configVo.setServTime(jskfServiceBo.getEffectiveTime());

            //设置服务状态
            configVo.setStatus(docServiceConfigParam.getStatus());
            configVo.setAppCode(docServiceConfigParam.getAppCode());
            configVo.setOrganId(String.valueOf(docServiceConfigParam.getOrganId()));
            configVo.setDeptId(deptId);
            configVo.setServiceCode(docServiceConfigParam.getServiceCode());
            //时效单位
            String serviceTimeUnit = jskfServiceBo.getServiceTimeUnit();
            // These three limits are always sent as 0 for this service, and no order-time unit or
            // schedule status is set.
            configVo.setDailyLimit(0);
            configVo.setNumLimit(0);
            configVo.setOrderTime(0);
            // A null or blank unit falls back to 2 here, not 1 as in the bmmz handler; text that is
            // not a number throws.
            configVo.setTimeUnit(StringUtils.isBlank(serviceTimeUnit) ? 2: Integer.valueOf(serviceTimeUnit));
            configVo.setPharmaceuticalIds(jskfServiceBo.getPharmaceuticalIds());

            log.info("调用急速开方服务设置服务入参:{}",configVo.toString());
            BaseResponse<Object> response = admissionCilent.saveServiceInfo(configVo);
            log.info("调用急速开方服务设置服务返回:{}", JSON.toJSONString(response));
            // A failure here leaves departments from earlier iterations already saved; only code
            // "1" lets the loop continue.
            if(response == null || !response.getCode().equals("1")){
                log.error("调用急速开方服务设置服务详情失败,错误信息:{}",response);
                throw new RuntimeException("调用急速开方服务设置服务详情失败");
            }
        }
        return BaseResponse.success();
    }
}
