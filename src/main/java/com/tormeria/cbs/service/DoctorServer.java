package com.tormeria.cbs.service;

import com.tormeria.cbs.model.InDoServiceStatus;
import com.tormeria.cbs.model.doctor.DocServiceSetParam;

/**
 * 医生服务: 开通服务, 生成同步到云上的服务状态; 按服务编码取实现, 没有自己实现的服务用 Constants.COMMON_SERVER
 */
public interface DoctorServer {

    /**
     * 开通服务, 不能开通时抛出 RuntimeException
     */
    void openServer(DocServiceSetParam docServiceSetParam);

    /**
     * Builds the status record sent to the cloud for this service.
     */
    InDoServiceStatus synchronizeService(DocServiceSetParam docServiceSetParam);
}
