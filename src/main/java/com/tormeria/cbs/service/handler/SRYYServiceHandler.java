/*
 * Validates a doctor's private-doctor service settings and pushes them to the online outpatient
 * admission service. Both methods parse the serviceConfig JSON string into a ZXFZServiceBo.
 * Validation rejects a config that parses to nothing and otherwise defers to ValidPropertyUtil.
 * The sync step maps the parsed fields onto one RequestServiceConfigVo per department, saves each
 * in turn and throws on the first failed save.
 */
package com.tormeria.cbs.service.handler;

import com.alibaba.fastjson.JSON;
import com.doctor.basedata.api.bo.doc_service.ZXFZServiceBo;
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

@Component("srys_handler")
public class SRYYServiceHandler extends DocServiceHandler{

    private static final Logger log = LoggerFactory.getLogger(SRYYServiceHandler.class);
    @Autowired
    private AdmissionCilent admissionCilent;

    @Override
    public ValidateResult validateServiceConfig(DocServiceConfigParam docServiceConfigParam) {
        ZXFZServiceBo zxfzServiceBo = JSON.parseObject(docServiceConfigParam.getServiceConfig(), ZXFZServiceBo.class);
        // A null config string, or one that parses to JSON null, is reported with
        // Constants.SERVICE_CONFIG_IGNORE and a false flag rather than as a field error.
        if(Objects.isNull(zxfzServiceBo)){
            return new ValidateResult(Constants.SERVICE_CONFIG_IGNORE,false);
        }
        return ValidPropertyUtil.validate(zxfzServiceBo);
    }

    @Override
    public BaseResponse executeSynchroniseService(DocServiceConfigParam docServiceConfigParam) {
        // The config is parsed again here, not handed over from validation. If it is null, the
        // first field read inside the loop throws NullPointerException, so this step expects
        // validateServiceConfig to have passed first.
        ZXFZServiceBo srysServiceBo = JSON.parseObject(docServiceConfigParam.getServiceConfig(), ZXFZServiceBo.class);
        log.info("调用私人医生服务设置服务开始----------");
        for (Long deptId : docServiceConfigParam.getDeptId()){
            RequestServiceConfigVo configVo = new RequestServiceConfigVo();
            configVo.setDoctorId(String.valueOf(docServiceConfigParam.getDoctorId()));
            // Field names cross over here: the Bo's numLimit becomes dailyLimit, its replyLimit
            // becomes numLimit, and waitTimeLimit is sent as orderTime.
            configVo.setDailyLimit(srysServiceBo.getNumLimit());
            configVo.setNotice("");
            configVo.setNumLimit(srysServiceBo.getReplyLimit());
            configVo.setPrice(srysServiceBo.getServicePrice());
            configVo.setServTime(srysServiceBo.getEffectiveTime());
            // Status is always sent as 1 and the notice as an empty string, whatever status the
            // incoming param carries, whereas the family-doctor handler forwards getStatus().
            configVo.setStatus(1);
            configVo.setOrderTime(srysServiceBo.getWaitTimeLimit());
            configVo.setAppCode(docServiceConfigParam.getAppCode());
            configVo.setOrganId(String.valueOf(docServiceConfigParam.getOrganId()));
            configVo.setDeptId(deptId);
            configVo.setServiceCode(docServiceConfigParam.getServiceCode());
            String waitTimeUnit = srysServiceBo.getWaitTimeUnit();
            // A missing or blank unit defaults to 1. A non-numeric unit string throws
            // NumberFormatException.
            configVo.setOrderTimeUnit(StringUtils.isBlank(waitTimeUnit)?1:Integer.valueOf(waitTimeUnit));
            String serviceTimeUnit = srysServiceBo.getServiceTimeUnit();
            configVo.setTimeUnit(StringUtils.isBlank(serviceTimeUnit)?1:Integer.valueOf(serviceTimeUnit));
            //配置是否定时
            // The sent flag combines isSchedule with anyTimeOrder through the base class.
            Integer isSchedule = super.computeScheduleStatus(srysServiceBo.getIsSchedule(),srysServiceBo.getAnyTimeOrder());
            configVo.setIsSchedule(isSchedule);
            // String.valueOf turns a null outerCourtyard into the text "null" rather than null.
            configVo.setOuterCourtyard(String.valueOf(srysServiceBo.getOuterCourtyard()));
            log.info("调用私人医生服务设置服务入参:{}",configVo.toString());
            BaseResponse<Object> response = admissionCilent.saveServiceInfo(configVo);
            log.info("调用私人医生服务设置服务返回:{}", JSON.toJSONString(response));
            // Only code "1" counts as success. A null response or any other code throws, leaving
            // earlier departments saved and later ones unsent.
            if (response == null || !response.getCode().equals("1")) {
                log.error("调用私人医生服务设置服务详情失败,错误信息:{}", response);
                throw new RuntimeException("调用私人医生服务设置服务详情失败");
            }
        }
        log.info("调用私人医生服务设置服务结束----------");
        return BaseResponse.success();
    }
}
