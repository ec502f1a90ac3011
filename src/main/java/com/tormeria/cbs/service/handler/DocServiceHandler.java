/*
 * Base for per-service handlers: subclasses check a service's config and push it to their own
 * service, while this class posts the same parameter to one of two cloud paths under cloud.domain
 * and turns a null reply into an error response. computeScheduleStatus folds two on/off flags into
 * a single scheduling status for subclasses.
 */
package com.tormeria.cbs.service.handler;

import com.doctor.basedata.api.utils.ValidateResult;
import com.tormeria.cbs.constant.Constants;
import com.tormeria.cbs.model.doctor.DocServiceConfigParam;
import com.tormeria.cbs.service.impl.DocServiceManageServiceImpl;
import com.tormeria.framework.response.BaseResponse;

import org.springframework.beans.factory.annotation.Value;

/**
 * 医生服务处理器: 校验服务配置, 同步到云上, 同步到各服务
 */
public abstract class DocServiceHandler {

    private static final String MANAGE_SYNCHRONISE_URL = "cloud/doctorbasedata/doc_service/manageDocService";

    private static final String DOCTOR_SYNCHRONISE_URL = "cloud/doctorbasedata/doc_service/editDocService";

    /**
     * Only Integer 1 means on; 0, null or any other value means off.
     */
    private static final Integer ON = 1;

    @Value("${cloud.domain}")
    private String domain;

    /**
     * 校验服务配置
     */
    public abstract ValidateResult validateServiceConfig(DocServiceConfigParam docServiceConfigParam);

    /**
     * 同步服务配置到各服务
     */
    public abstract BaseResponse executeSynchroniseService(DocServiceConfigParam docServiceConfigParam);

    /**
     * 管理端开通服务同步到云上
     */
    public BaseResponse executeManageSynchroniseCloud(DocServiceConfigParam docServiceConfigParam) {
        return synchroniseCloud(docServiceConfigParam, MANAGE_SYNCHRONISE_URL);
    }

    /**
     * 医生服务配置同步到云上
     */
    public BaseResponse executeDoctorSynchroniseCloud(DocServiceConfigParam docServiceConfigParam) {
        return synchroniseCloud(docServiceConfigParam, DOCTOR_SYNCHRONISE_URL);
    }

    /**
     * 排班状态: 只开随时预约为 ANY_TIME_ORDER, 只开排班为 IS_SCHEDULE, 都开为 ANY_TIME_ORDER_AND_SCHEDULE, 都不开为 0
     */
    protected Integer computeScheduleStatus(Integer isSchedule, Integer anyTimeOrder) {
        // Calling equals on ON avoids unboxing a null flag; for example, isSchedule 1 with
        // anyTimeOrder 0 gives IS_SCHEDULE, and both 0 give 0.
        boolean schedule = ON.equals(isSchedule);
        boolean anyTime = ON.equals(anyTimeOrder);
        if (schedule && anyTime) {
            return Constants.ANY_TIME_ORDER_AND_SCHEDULE;
        }
        if (schedule) {
            return Constants.IS_SCHEDULE;
        }
        return anyTime ? Constants.ANY_TIME_ORDER : 0;
    }

    private BaseResponse synchroniseCloud(DocServiceConfigParam docServiceConfigParam, String url) {
        // The path is joined by plain concatenation and has no leading slash, so cloud.domain must
        // end with a slash.
        BaseResponse response = DocServiceManageServiceImpl.doJsonPost(docServiceConfigParam, domain + url);
        return response != null ? response : BaseResponse.error("调用云上服务配置同步失败");
    }
}
