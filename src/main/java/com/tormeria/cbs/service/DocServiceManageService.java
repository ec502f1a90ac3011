/*
 * Admin-side operations for opening, updating and configuring doctors' services, each answering a
 * BaseResponse without a typed payload.
 */
package com.tormeria.cbs.service;

import com.tormeria.cbs.model.doctor.BatchServiceConfigReqVo;
import com.tormeria.cbs.model.doctor.DocServiceManageReqVo;
import com.tormeria.cbs.model.doctor.DoctorServerReqVo;
import com.tormeria.framework.response.BaseResponse;

import java.util.List;

/**
 * 医生管理端开通服务
 */
public interface DocServiceManageService {

    BaseResponse setDoctorService(DoctorServerReqVo doctorServerReqVo);

    BaseResponse updateDoctorService(DoctorServerReqVo doctorServerReqVo);

    /**
     * Applies one service to every doctor of a profession; the tests read the affected doctor
     * count from the response data.
     */
    BaseResponse batchSetDoctorService(BatchServiceConfigReqVo batchServiceConfigReqVo);

    BaseResponse manageDocService(DocServiceManageReqVo docServiceManageReqVo);

    BaseResponse editDocService(DocServiceManageReqVo docServiceManageReqVo);

    BaseResponse batchOpenService(List<DocServiceManageReqVo> docServiceManageReqVos);
}
