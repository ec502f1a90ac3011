/*
 * Fallback DoctorServer registered under COMMON_SERVER: opening only checks that a config is
 * present and logs, and the sync step copies the identity and status fields into a fresh
 * InDoServiceStatus without calling any remote service.
 */
package com.tormeria.cbs.service.impl;

import com.tormeria.cbs.constant.Constants;
import com.tormeria.cbs.model.InDoServiceStatus;
import com.tormeria.cbs.model.doctor.DocServiceSetParam;
import com.tormeria.cbs.service.DoctorServer;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 医生服务的通用实现, 用于没有自己实现的服务
 */
@Service(Constants.COMMON_SERVER)
public class CommonDoctorServer implements DoctorServer {

    private static final Logger log = LoggerFactory.getLogger(CommonDoctorServer.class);

    @Override
    public void openServer(DocServiceSetParam docServiceSetParam) {
        // A blank serviceInfo, including whitespace only, is logged and turned into a
        // RuntimeException carrying SERVICE_CONFIG_IGNORE; the tests see this as HTTP status 500
        // from setDoctorServer.
        if (StringUtils.isBlank(docServiceSetParam.getServiceInfo())) {
            log.error("开通服务失败,服务配置为空,服务编码:{}", docServiceSetParam.getServiceCode());
            throw new RuntimeException(Constants.SERVICE_CONFIG_IGNORE);
        }
        log.info("开通服务:{},医生:{}", docServiceSetParam.getServiceCode(), docServiceSetParam.getDoctorId());
    }

    @Override
    public InDoServiceStatus synchronizeService(DocServiceSetParam docServiceSetParam) {
        InDoServiceStatus inDoServiceStatus = new InDoServiceStatus();
        inDoServiceStatus.setDoctorId(docServiceSetParam.getDoctorId());
        inDoServiceStatus.setOrganId(docServiceSetParam.getOrganId());
        inDoServiceStatus.setAppCode(docServiceSetParam.getAppCode());
        inDoServiceStatus.setServiceCode(docServiceSetParam.getServiceCode());
        // remark and serviceInfo are not carried over.
        inDoServiceStatus.setStatus(docServiceSetParam.getStatus());
        return inDoServiceStatus;
    }
}
