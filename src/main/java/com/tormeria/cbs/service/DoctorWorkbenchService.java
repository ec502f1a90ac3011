/*
 * A single call gathers a doctor's workbench statistics and returns them wrapped in a typed
 * BaseResponse.
 */
package com.tormeria.cbs.service;

import com.tormeria.cbs.model.doctor.DoctorWorkbenchReqVO;
import com.tormeria.cbs.model.doctor.DoctorWorkbenchRespVO;
import com.tormeria.framework.response.BaseResponse;

/**
 * 医生工作台
 */
public interface DoctorWorkbenchService {

    BaseResponse<DoctorWorkbenchRespVO> polymerizeDoctorWorkbench(DoctorWorkbenchReqVO doctorWorkbenchReqVO);
}
