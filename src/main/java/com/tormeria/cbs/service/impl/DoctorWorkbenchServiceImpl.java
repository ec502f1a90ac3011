/*
 * Builds a doctor's workbench summary by querying several remote services one after another and
 * copying their counts into a single DoctorWorkbenchRespVO. The prescription, consultation and
 * patient-relation services, plus the simplified-prescribing service for one app code, are reached
 * through static helpers that send fastjson-serialized requests via HxHttpClient and return null
 * on any exception. Online-consultation counts come from AdmissionCilent instead. The
 * treatment-room total is derived from two earlier results, so it must stay after both of those
 * calls.
 */
package com.tormeria.cbs.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.cbs.constant.Constants;
import com.tormeria.cbs.model.doctor.DoctorWorkbenchReqVO;
import com.tormeria.cbs.model.doctor.DoctorWorkbenchRespVO;
import com.tormeria.cbs.model.doctor.PrescriptionReqVO;
import com.tormeria.cbs.service.DoctorWorkbenchService;
import com.tormeria.cbs.util.HxHttpClient;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.onlineoutpatient.cilent.AdmissionCilent;
import com.tormeria.onlineoutpatient.common.vo.doctor.RequestCountDoctorOrders;
import com.tormeria.onlineoutpatient.common.vo.doctor.ResponseCountDoctorOrders;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class DoctorWorkbenchServiceImpl implements DoctorWorkbenchService {
    private static final Logger log = LoggerFactory.getLogger(DoctorWorkbenchServiceImpl.class);
    /**
     * 处方查询
     */
    private String prescriptionUrl = "cloud/medicalcloud/api/prescription/v1/count";
    /**
     * 医患关系查询
     */
    private String patientUrl = "cloud/doctorbasedata/doc_patient_relation/getDoctorFocusCount";
    /**
     * 远程会诊查询
     */
    private String doctorConsultationUrl = "cloud/consultation/api/v1/consultation/statistic/getStatistic";
    /**
     * 极简开方查询
     */
    private String jsgyUrl = "/netinquiry-jsgy/doctor/countDoctorOrders";

    /**
     * Endpoint paths are joined to this value by plain concatenation, so it must end with a
     * separator: three paths have no leading slash, and jsgyUrl is appended after the app code.
     */
    @Value("${cloud.domain}")
    private String domainUrl;

    @Autowired
    private AdmissionCilent admissionCilent;

    @Override
    public BaseResponse<DoctorWorkbenchRespVO> polymerizeDoctorWorkbench(DoctorWorkbenchReqVO doctorWorkbenchReqVO) {
        log.info("=====查询医生工作台,入参:{}", JSON.toJSONString(doctorWorkbenchReqVO));
        DoctorWorkbenchRespVO respVO = new DoctorWorkbenchRespVO();
        //处方查询
        PrescriptionReqVO prescriptionReqVO = new PrescriptionReqVO();
        // Organ and doctor ids are narrowed with intValue() for PrescriptionReqVO, so both must be
        // non-null here or a NullPointerException ends the whole aggregation.
        prescriptionReqVO.setOrganId(doctorWorkbenchReqVO.getOrganId().intValue());
        prescriptionReqVO.setDoctorId(doctorWorkbenchReqVO.getDoctorId().intValue());
        prescriptionReqVO.setAppCode(doctorWorkbenchReqVO.getAppCode());
        // Besides sitting in the JSON body, appCode is handed separately to HxHttpClient.post2
        // through doJsonPost2.
        BaseResponse<Map<String, Object>> prescriptionResponse = doJsonPost2(prescriptionReqVO, domainUrl + prescriptionUrl, doctorWorkbenchReqVO.getAppCode());
        log.info("调用处方服务信息返回信息:{}", JSON.toJSONString(prescriptionResponse));
        // A code of "1" marks success. Only then are the counts read; otherwise, or when the call
        // failed (null), the fields keep their defaults.
        if (prescriptionResponse != null && prescriptionResponse.getCode().equals("1")) {
            Map<String, Object> prescriptionCounts = prescriptionResponse.getData();
            // Each key is checked on its own, so a response carrying only one count still fills
            // that one. Values are cast to Integer, which matches how fastjson parses JSON
            // integers that fit in an int.
            if (prescriptionCounts.containsKey("workTableCount")) {
                respVO.setPrescriptionNumber(((Integer) prescriptionCounts.get("workTableCount")).intValue());
            }
            if (prescriptionCounts.containsKey("workTableAuditCount")) {
                respVO.setAuditNumber(((Integer) prescriptionCounts.get("workTableAuditCount")).intValue());
            }
        }

        //远程会诊服务
        String doctorConsultationUrls = domainUrl + doctorConsultationUrl + "?doctorId=" + doctorWorkbenchReqVO.getDoctorId();
        // doctorId is appended to the query string unencoded, while appCode in the next query is
        // URL-encoded.
        BaseResponse<Map<String, Object>> consultationResponse = doJsonGet(doctorConsultationUrls);
        log.info("调用远程会诊服务信息返回信息:{}", JSON.toJSONString(consultationResponse));
        if (consultationResponse != null && consultationResponse.getCode().equals("1")) {
            Map<String, Object> consultationCounts = consultationResponse.getData();
            if (consultationCounts.containsKey("consultationNumber")) {
                respVO.setDoctorConsultationNumber(((Integer) consultationCounts.get("consultationNumber")).intValue());
            }
            if (consultationCounts.containsKey("finishConsultationNumber")) {
                respVO.setFinishConsultationNumber(((Integer) consultationCounts.get("finishConsultationNumber")).intValue());
            }
        }

        //查询医患关系数量
        String patientUrls = domainUrl + patientUrl + "?appCode=" + encodeQueryParam(doctorWorkbenchReqVO.getAppCode())
                + "&doctorId=" + doctorWorkbenchReqVO.getDoctorId();
        // The raw BaseResponse type is used because data here is a single number rather than a map
        // of counts.
        BaseResponse patientResponse = doJsonGet(patientUrls);
        log.info("调用医患关系服务信息返回信息:{}", JSON.toJSONString(patientResponse));
        if (patientResponse != null && patientResponse.getCode().equals("1") && patientResponse.getData() != null) {
            respVO.setPatientNumber((Integer) patientResponse.getData());
        }

        //在线问诊
        RequestCountDoctorOrders reqVo = new RequestCountDoctorOrders();
        // copyProperties copies every same-named property with a readable source and writable
        // target, so reqVo receives whichever request fields match.
        BeanUtils.copyProperties(doctorWorkbenchReqVO, reqVo);

        // Unlike the other calls, this one goes through AdmissionCilent rather than the static
        // HTTP helpers.
        BaseResponse<ResponseCountDoctorOrders> response = admissionCilent.countDoctorOrders(reqVo);

        log.info("调用在线问诊服务信息返回信息:{}", response);
        if (response.getCode().equals("1") && response.getData() != null) {
            respVO.setOnlineConsultingNumber(response.getData().getInService());
            respVO.setTotalOrders(response.getData().getTotalOrders());
        }
        //诊间台订单量
        int treatmentCountNumber = respVO.getTotalOrders() + respVO.getFinishConsultationNumber();
        // The total is totalOrders plus finishConsultationNumber, for example 12 + 3 = 15. If
        // either call failed, that part keeps whatever value the field holds when never set.
        respVO.setTreatmentCountNumber(treatmentCountNumber);
        //极简开方
        if (Constants.NCZK.equals(doctorWorkbenchReqVO.getAppCode())) {
            // Reached only when the app code equals Constants.NCZK. The request is built field by
            // field rather than copied.
            RequestCountDoctorOrders requestCountDoctorOrders = new RequestCountDoctorOrders();
            requestCountDoctorOrders.setOrganId(doctorWorkbenchReqVO.getOrganId());
            requestCountDoctorOrders.setDoctorId(doctorWorkbenchReqVO.getDoctorId());
            requestCountDoctorOrders.setAppCode(doctorWorkbenchReqVO.getAppCode());
            // The app code becomes a path segment: domainUrl, then appCode, then
            // "/netinquiry-jsgy/...".
            String jsgyUrls = domainUrl + doctorWorkbenchReqVO.getAppCode() + jsgyUrl;
            log.info("调用极速开方服务入参信息:{}", JSON.toJSONString(requestCountDoctorOrders));
            BaseResponse baseResponse = doJsonPost(requestCountDoctorOrders, jsgyUrls);
            log.info("调用极速开方服务信息返回信息:{}", JSON.toJSONString(baseResponse));
            if (baseResponse != null && baseResponse.getCode().equals("1")) {
                // doJsonPost returns an untyped BaseResponse whose data is generic parsed JSON.
                // The response is therefore serialized again, its "data" object taken out and
                // bound to ResponseCountDoctorOrders to read totalOrders.
                JSONObject jsonobject = JSON.parseObject(JSON.toJSONString(baseResponse)).getJSONObject("data");
                ResponseCountDoctorOrders responseCountDoctorOrders = JSONObject.toJavaObject(jsonobject, ResponseCountDoctorOrders.class);
                respVO.setJskfNumber(responseCountDoctorOrders.getTotalOrders());
            }
        }
        log.info("-*-*-*-*-*工作台数据返回信息:{}", respVO);
        // Success is returned even when every downstream call failed, in which case respVO holds
        // only its default values.
        return BaseResponse.success(respVO);
    }

    /**
     * String.valueOf turns null into the text "null" before encoding. Spaces become "+" and
     * reserved characters are percent-encoded, e.g. "a b&c" becomes "a+b%26c".
     */
    private static String encodeQueryParam(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 support is required of every Java platform, so this only converts the checked
            // exception.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 调用系统  传 json
     *
     * @param param 参数
     * @param url   路径
     * @return
     */
    public static BaseResponse doJsonPost(Object param, String url) {
        // Any exception, from the HTTP call or from parsing, is logged and turned into a null
        // return, which is why every caller checks for null before reading the code.
        try {
            log.info("post调用云上路径:{},入参[{}]", url, JSON.toJSONString(param));
            String response = HxHttpClient.post(url, JSON.toJSONString(param));
            log.info("post调用云上路径返回[{}]", response);
            return JSON.parseObject(response, BaseResponse.class);
        } catch (Exception e) {
            log.error("远程调用出错", e);
            return null;
        }
    }

    /**
     * Same contract as doJsonPost for GET requests; the caller must build the full URL, including
     * any encoded query string.
     */
    public static BaseResponse doJsonGet(String url) {
        try {
            log.info("get调用云上url[{}]", url);
            String response = HxHttpClient.get(url);
            log.info("get调用云上路径返回[{}]", response);
            return JSON.parseObject(response, BaseResponse.class);
        } catch (Exception e) {
            log.error("远程调用出错", e);
            return null;
        }
    }

    /**
     * 带 appCode 调用系统  传 json
     *
     * @param param 参数
     * @param url   路径
     * @return
     */
    public static BaseResponse doJsonPost2(Object param, String url, String appCode) {
        // Same as doJsonPost except that appCode is passed to HxHttpClient.post2 alongside the
        // body.
        try {
            log.info("post调用云上路径:{},入参[{}]", url, JSON.toJSONString(param));
            String response = HxHttpClient.post2(url, JSON.toJSONString(param), appCode);
            log.info("post调用云上路径返回[{}]", response);
            return JSON.parseObject(response, BaseResponse.class);
        } catch (Exception e) {
            log.error("远程调用出错", e);
            return null;
        }
    }
}
