package com.tormeria.cbs.service.handler;

import com.doctor.basedata.api.utils.ValidateResult;
import com.tormeria.cbs.constant.Constants;
import com.tormeria.cbs.model.doctor.DocServiceConfigParam;
import com.tormeria.framework.response.BaseResponse;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

/**
 * Handler bean for every service code without a handler of its own; it has no service to sync to.
 */
@Component(Constants.COMMON_SERVICE)
public class CommonServiceHandler extends DocServiceHandler {

    @Override
    public ValidateResult validateServiceConfig(DocServiceConfigParam docServiceConfigParam) {
        // Null, empty and whitespace-only configs all fail; any other text passes, even if it is
        // not JSON.
        if (StringUtils.isBlank(docServiceConfigParam.getServiceConfig())) {
            return new ValidateResult(Constants.SERVICE_CONFIG_IGNORE, false);
        }
        return new ValidateResult().initSuccess();
    }

    /**
     * Sends nothing anywhere, so services without a handler never fail this step.
     */
    @Override
    public BaseResponse executeSynchroniseService(DocServiceConfigParam docServiceConfigParam) {
        //通用服务没有自己的服务，不需要同步
        return BaseResponse.success();
    }
}
