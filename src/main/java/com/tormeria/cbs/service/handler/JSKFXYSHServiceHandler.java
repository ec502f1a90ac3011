/*
 * Registers a handler whose validation only logs the raw service config and always reports
 * success, and whose synchronise step returns success without calling any remote service, so the
 * config is never parsed or checked.
 */
package com.tormeria.cbs.service.handler;

import com.alibaba.fastjson.JSON;
import com.doctor.basedata.api.utils.ValidateResult;
import com.tormeria.cbs.model.doctor.DocServiceConfigParam;
import com.tormeria.framework.response.BaseResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component(value = "jskfxysh_handler")
public class JSKFXYSHServiceHandler extends DocServiceHandler{

    private static final Logger log = LoggerFactory.getLogger(JSKFXYSHServiceHandler.class);

    @Override
    public ValidateResult validateServiceConfig(DocServiceConfigParam docServiceConfigParam) {
        log.info("调用极速开方处方审核设置服务入参:{}",JSON.toJSONString(docServiceConfigParam.getServiceConfig()));
        //不校验配置参数，直接返回成功
        return new ValidateResult().initSuccess();
    }

    /**
     * Returns success even for an empty department list or missing config, since nothing is read.
     */
    @Override
    public BaseResponse executeSynchroniseService(DocServiceConfigParam docServiceConfigParam) {

        //执行处方审核，不需要同步
        return BaseResponse.success();
    }
}
