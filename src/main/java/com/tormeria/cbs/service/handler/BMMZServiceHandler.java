/*
 * Turns a doctor's service configuration JSON into calls on the admission client, one per
 * department. validateServiceConfig parses the JSON into a ZXFZServiceBo and returns either an
 * ignore result for a null parse or the property validator's result. executeSynchroniseService
 * parses the same JSON again, copies its values into a RequestServiceConfigVo for each department
 * id and sends it. It stops with an exception at the first department whose response is missing or
 * not code "1".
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

/**
 * The bean name is the key under which this handler is registered in the Spring context.
 */
@Component(value = "bmmz_handler")
public class BMMZServiceHandler extends DocServiceHandler{

    private static final Logger log = LoggerFactory.getLogger(BMMZServiceHandler.class);

    @Autowired
    private AdmissionCilent admissionCilent;

    @Override
    public ValidateResult validateServiceConfig(DocServiceConfigParam docServiceConfigParam) {
        ZXFZServiceBo zxfzServiceBo = JSON.parseObject(docServiceConfigParam.getServiceConfig(),
                ZXFZServiceBo.class);
        if (Objects.isNull(zxfzServiceBo)){
            // A null parse yields the ignore marker with a false flag instead of running property
            // validation.
            return new ValidateResult(Constants.SERVICE_CONFIG_IGNORE,false);
        }
        return ValidPropertyUtil.validate(zxfzServiceBo);
    }

    @Override
    public BaseResponse executeSynchroniseService(DocServiceConfigParam docServiceConfigParam) {
        // Parsed afresh from the same string and used without a null check, so this method expects
        // a config that parses to a non-null object, as validateServiceConfig checks.
        ZXFZServiceBo bmmzServiceBo = JSON.parseObject(docServiceConfigParam.getServiceConfig(),
                ZXFZServiceBo.class);
        log.info("调用私人医生服务设置服务开始----------");
        // 循环多个科室
        for (Long deptId : docServiceConfigParam.getDeptId()) {
            // 创建私人医生服务设置服务入参
            RequestServiceConfigVo configVo = new RequestServiceConfigVo();

            configVo.setDoctorId(String.valueOf(docServiceConfigParam.getDoctorId()));

            // 每日限额
            configVo.setDailyLimit(bmmzServiceBo.getNumLimit());

            // 服务说明
            configVo.setNotice("");

            //问诊限额 咨询次数
            configVo.setNumLimit(bmmzServiceBo.getReplyLimit());

            //设置服务价格
            configVo.setPrice(bmmzServiceBo.getServicePrice());

            //设置服务时效
            configVo.setServTime(bmmzServiceBo.getEffectiveTime());

            //设置服务状态 默认开启
            configVo.setStatus(1);

            //设置接单时限
            configVo.setOrderTime(bmmzServiceBo.getWaitTimeLimit());
            configVo.setAppCode(docServiceConfigParam.getAppCode());
            configVo.setOrganId(String.valueOf(docServiceConfigParam.getOrganId()));
            configVo.setDeptId(deptId);
            configVo.setServiceCode(docServiceConfigParam.getServiceCode());
            //转换字符串数字成int型 为空默认1
            String waitTimeUnit = bmmzServiceBo.getWaitTimeUnit();
            // A null or blank unit falls back to 1. Text that is not a number throws
            // NumberFormatException and stops the loop.
            configVo.setOrderTimeUnit(StringUtils.isBlank(waitTimeUnit) ? 1: Integer.valueOf(waitTimeUnit));
            //转换字符串数字成int型 为空默认1
            String serviceTimeUnit = bmmzServiceBo.getServiceTimeUnit();
            configVo.setTimeUnit(StringUtils.isBlank(serviceTimeUnit) ? 1: Integer.valueOf(serviceTimeUnit));

            //处理排班状态
            // The schedule status is worked out by the parent from the schedule flag together with
            // the any-time-order flag.
            Integer isSchedule = super.computeScheduleStatus(bmmzServiceBo.getIsSchedule(), bmmzServiceBo.getAnyTimeOrder());
            configVo.setIsSchedule(isSchedule);
            //是否开启医院外服务
            configVo.setOuterCourtyard(String.valueOf(bmmzServiceBo.getOuterCourtyard()));

            log.info("调用便民门诊服务设置服务入参:{}",configVo.toString());
            BaseResponse<Object> response = admissionCilent.saveServiceInfo(configVo);
            log.info("调用便民门诊服务设置服务返回:{}", JSON.toJSONString(response));
            // Only code "1" counts as success; departments sent in earlier iterations stay sent,
            // and this method does not undo them when a later one fails.
            if(response == null || !response.getCode().equals("1")){
                log.error("调用私便民门诊服务设置服务详情失败,错误信息:{}",response);
                throw new RuntimeException("调用便民门诊服务设置服务详情失败");
            }
        }
        log.info("调用私人医生服务设置服务结束----------");
        // Reached only after every department returned code "1"; an empty department list skips
        // the loop and still returns success.
        return BaseResponse.success();
    }
}
