/*
 * Accepts any service config: validation logs it and returns success, and synchronisation returns
 * success without touching the parameter, so no remote save happens for this service code.
 */
package com.tormeria.cbs.service.handler;

import com.alibaba.fastjson.JSON;
import com.doctor.basedata.api.utils.ValidateResult;
import com.tormeria.cbs.model.doctor.DocServiceConfigParam;
import com.tormeria.framework.response.BaseResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component(value = "jskfzysh_handler")
public class JSKFZYSHServiceHandler extends DocServiceHandler{

    private static final Logger log = LoggerFactory.getLogger(JSKFZYSHServiceHandler.class);

    /**
     * Because no parsing happens, malformed config text cannot make this handler fail.
     */
    @Override
    public ValidateResult validateServiceConfig(DocServiceConfigParam docServiceConfigParam) {
        log.info("调用极速开方处方审核设置服务入参:{}",JSON.toJSONString(docServiceConfigParam.getServiceConfig()));
        return new ValidateResult().initSuccess();
    }

    @Override
    public BaseResponse executeSynchroniseService(DocServiceConfigParam docServiceConfigParam) {

        //执行处方审核，不需要同步
        return BaseResponse.success();
    }
}
