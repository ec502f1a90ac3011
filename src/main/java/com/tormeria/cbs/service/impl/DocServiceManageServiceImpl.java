/*
 * Opens, updates and batch-configures doctor services for the management side. setDoctorService
 * and updateDoctorService split one request into a parent entry plus one entry per child service,
 * run each through the DoctorServer chosen by the service enum, record it with the doctor-side
 * Feign client, then POST the resulting status to the cloud synchronization endpoint built from
 * the configured domain. batchSetDoctorService looks up the doctors holding a profession in one
 * organ and calls setDoctorService for each. manageDocService and editDocService convert the
 * request to a DocServiceConfigParam and let a DocServiceHandler validate it, sync the cloud, then
 * sync the services. doJsonPost is the shared HTTP helper and returns null when anything fails.
 */
package com.tormeria.cbs.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.doctor.basedata.api.utils.ValidateResult;
import com.doctoruser.api.pojo.base.bo.DoctorWorkingServiceReq;
import com.doctoruser.api.pojo.base.vo.BaseDoctorInfoVo;
import com.tormeria.cbs.enums.DocServiceEnum;
import com.tormeria.cbs.factory.DocServiceFactory;
import com.tormeria.cbs.factory.DoctorServerFactory;
import com.tormeria.cbs.model.InDoServiceStatus;
import com.tormeria.cbs.model.doctor.BatchServiceConfigReqVo;
import com.tormeria.cbs.model.doctor.DocChildServiceVo;
import com.tormeria.cbs.model.doctor.DocServiceConfigParam;
import com.tormeria.cbs.model.doctor.DocServiceManageReqVo;
import com.tormeria.cbs.model.doctor.DocServiceSetParam;
import com.tormeria.cbs.model.doctor.DoctorServerReqVo;
import com.tormeria.cbs.model.doctor.OrganProfessionDoctorReqVo;
import com.tormeria.cbs.service.DocServiceManageService;
import com.tormeria.cbs.service.DoctorServer;
import com.tormeria.cbs.service.handler.DocServiceHandler;
import com.tormeria.cbs.util.HxHttpClient;
import com.tormeria.forward.client.feignclient.DoctorWorkServiceClient;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.response.IError;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * @description：医生管理端开通服务
 */
@Service
public class DocServiceManageServiceImpl implements DocServiceManageService {

    /**
     * Static because doJsonPost is static and logs through it.
     */
    private static final Logger log = LoggerFactory.getLogger(DocServiceManageServiceImpl.class);

    /**
     * Picks the DoctorServer implementation for a DocServiceEnum; used by setDoctorService and
     * updateDoctorService.
     */
    @Autowired
    private DoctorServerFactory doctorServerFactory;

    /**
     * Picks the DocServiceHandler for a DocServiceEnum; used by manageDocService and
     * editDocService.
     */
    @Autowired
    private DocServiceFactory docServiceFactory;

    /**
     * Feign client behind setDoctorServerAccess and saveDoctorWorkService.
     */
    @Autowired
    private DoctorWorkServiceClient doctorWorkServiceClient;

    /**
     * Prefix for every remote URL here; the paths appended to it start without a slash, so the
     * property value has to supply its own trailing separator.
     */
    @Value("${cloud.domain}")
    private String domain;


    /**
     * An unknown service code returns PARAM_CHECK_FAILD before any remote call. Otherwise each
     * entry goes through openServer, the access save, synchronizeService and the cloud POST, in
     * that order. An exception on one entry stops the loop, and this method does nothing to undo
     * entries already done.
     */
    @Override
    public BaseResponse setDoctorService( DoctorServerReqVo doctorServerReqVo) {
        // 查询服务编码，调用不同的实现类
        DocServiceEnum docServiceEnum = DocServiceEnum.getEnumByValue(doctorServerReqVo.getDoctorServerEnum());
        if (Objects.isNull(docServiceEnum)) {
            return BaseResponse.error(IError.PARAM_CHECK_FAILD);
        }
        // The list holds the parent service first and then the children, so the parent is opened
        // and synced before any child.
        List<DocServiceSetParam> docServiceSetParamList = convertServiceSetParam(doctorServerReqVo);
        DoctorServer doctorServer = doctorServerFactory.getDoctorServer(docServiceEnum);
        for (DocServiceSetParam docServiceSetParam : docServiceSetParamList) {
            // Logs the whole request on every pass, not the entry being processed.
            log.info("调用管理端开通服务,接口入参:{}",JSON.toJSONString(doctorServerReqVo));
            doctorServer.openServer(docServiceSetParam);
            log.info("调用各服务设置完成,开始同步到医生服务");
            // 新增医生权限
            setDoctorServerAccess(docServiceSetParam);
            log.info("=====开始调用云上医生同步服务信息======");
            // The status is built only after openServer and the access save have run for this
            // entry.
            InDoServiceStatus inDoServiceStatus = doctorServer.synchronizeService(docServiceSetParam);
            log.info("=====调用云上医生同步服务信息入参:{}",JSON.toJSONString(doctorServerReqVo));
            // 同步消息
            String synchronizeServiceUrl = domain + "cloud/doctorbasedata/doctor/service/synchronous";
            // The URL is rebuilt on every pass from the domain property.
            BaseResponse response = doJsonPost(inDoServiceStatus, synchronizeServiceUrl);
            log.info("调用云上医生同步服务信息返回信息:{}",JSON.toJSONString(response));
            // Null means doJsonPost caught an error in the call or the parsing. Any code other
            // than "1" also counts as failure, and the exception skips the remaining entries and
            // the success result.
            if (response == null || !response.getCode().equals("1")){
                log.error("调用云上医生同步服务信息失败,入参:{},错误代码:{}",JSON.toJSONString(inDoServiceStatus),JSON.toJSONString(response));
                throw new RuntimeException("调用云上医生同步服务信息失败");
            }
        }
        return BaseResponse.success();
    }

    /**
     * Same flow as setDoctorService except that the doctor side is updated through
     * saveDoctorWorkService instead of setDoctorServerAccess.
     */
    @Override
    public BaseResponse updateDoctorService( DoctorServerReqVo doctorServerReqVo) {
        // 查询服务编码，调用不同的实现类
        DocServiceEnum docServiceEnum = DocServiceEnum.getEnumByValue(doctorServerReqVo.getDoctorServerEnum());
        if (Objects.isNull(docServiceEnum)) {
            return BaseResponse.error(IError.PARAM_CHECK_FAILD);
        }
        List<DocServiceSetParam> docServiceSetParamList = convertServiceSetParam(doctorServerReqVo);
        DoctorServer doctorServer = doctorServerFactory.getDoctorServer(docServiceEnum);
        for (DocServiceSetParam docServiceSetParam : docServiceSetParamList) {
            doctorServer.openServer(docServiceSetParam);
            log.info("调用各服务设置完成,开始同步到医生服务");
            // 同步医生权限
            saveDoctorWorkService(docServiceSetParam);
            log.info("=====开始调用云上医生同步服务信息======");
            InDoServiceStatus inDoServiceStatus = doctorServer.synchronizeService(docServiceSetParam);
            log.info("=====调用云上医生同步服务信息入参:{}",JSON.toJSONString(doctorServerReqVo));
            // 同步消息
            String synchronizeServiceUrl = domain + "cloud/doctorbasedata/doctor/service/synchronous";
            BaseResponse response = doJsonPost(inDoServiceStatus, synchronizeServiceUrl);
            log.info("调用云上医生同步服务信息返回信息:{}",JSON.toJSONString(response));
            // Same failure rule as in setDoctorService: null or a code other than "1" throws and
            // stops the remaining entries.
            if (response == null || !response.getCode().equals("1")){
                log.error("调用云上医生同步服务信息失败,入参:{},错误代码:{}",JSON.toJSONString(inDoServiceStatus),JSON.toJSONString(response));
                throw new RuntimeException("调用云上医生同步服务信息失败");
            }
        }
        return BaseResponse.success();
    }

    /**
     * 远程调用方法
     */
    public static  BaseResponse doJsonPost(Object param, String url) {
        // Serializes param with fastjson, posts it through HxHttpClient and parses the body into a
        // BaseResponse. Any exception from the post or the parse is logged and swallowed, so
        // callers receive null and must check for it.
        BaseResponse baseResponse = null;
        try {
            log.info("远程调用路径:{},调用入参[{}]", url, JSON.toJSONString(param));
            String response = HxHttpClient.post(url, JSON.toJSONString(param));
            log.info("远程调用路径返回[{}]", response);
            baseResponse = JSON.parseObject(response, BaseResponse.class);
        } catch (Exception e) {
            log.error("远程调用出错", e);
        }
        return baseResponse;
    }

    @Override
    public BaseResponse batchSetDoctorService(BatchServiceConfigReqVo batchServiceConfigReqVo) {
        // 查询担任某职务的医生列表
        OrganProfessionDoctorReqVo organProfessionDoctorReqVo = new OrganProfessionDoctorReqVo();
        // The profession lookup takes a list of organs, but here it always holds exactly the one
        // organ from the request.
        List<Long> ids = new ArrayList<>();
        Long organId = batchServiceConfigReqVo.getOrganId();
        ids.add(organId);
        organProfessionDoctorReqVo.setOrganIds(ids);
        organProfessionDoctorReqVo.setProfessionCode(batchServiceConfigReqVo.getProfessionCode());
        // Asks the cloud base-data service which doctors in that organ hold the given profession
        // code.
        BaseResponse baseResponse = doJsonPost(organProfessionDoctorReqVo, domain + "cloud/doctorbasedata/doctor/getOrganProfessionDoctor");
        int count = 0;
        // A failed lookup (null from doJsonPost, a code other than "1", or no data) is an error.
        if (Objects.nonNull(baseResponse) && "1".equals(baseResponse.getCode()) && Objects.nonNull(baseResponse.getData())){
            // Casts the data to JSONArray, serializes it again and parses it into typed
            // BaseDoctorInfoVo objects.
            JSONArray jsonArray = (JSONArray) baseResponse.getData();
            List<BaseDoctorInfoVo> baseDoctorInfoVos = JSON.parseArray(jsonArray.toJSONString(), BaseDoctorInfoVo.class);
            log.info("处理后的医生基本信息[{}]",JSON.toJSONString(baseDoctorInfoVos));
            for (BaseDoctorInfoVo baseDoctorInfoVo : baseDoctorInfoVos){
                // Each per-doctor request takes app code, auth status, service code and config
                // from the batch request, but doctor id and organ id from the looked-up doctor. No
                // child services are set, so only the parent entry is processed.
                DoctorServerReqVo doctorServerReqVo = new DoctorServerReqVo();
                doctorServerReqVo.setAppCode(batchServiceConfigReqVo.getAppCode());
                doctorServerReqVo.setAuthStatus(batchServiceConfigReqVo.getAuthStatus());
                doctorServerReqVo.setDoctorId(baseDoctorInfoVo.getDoctorId());
                doctorServerReqVo.setDoctorServerEnum(batchServiceConfigReqVo.getDoctorServerEnum());
                doctorServerReqVo.setOrganId(baseDoctorInfoVo.getOrganId());
                doctorServerReqVo.setServerConfig(batchServiceConfigReqVo.getServerConfig());
                // An exception or an error answer (an unknown service code) stops the batch.
                // Doctors handled before it keep their settings.
                BaseResponse response = setDoctorService(doctorServerReqVo);
                // Here setDoctorService can only return an error for an unknown service code, so
                // the first doctor hits it and nothing is changed.
                if (!"1".equals(response.getCode())) {
                    return response;
                }
                // For example, with 3 doctors all succeeding, the result is success(3).
                count = count + 1;
            }
            return BaseResponse.success(count);
        }
        // Reached when the lookup itself failed, so no doctor was processed.
        return BaseResponse.error("查询医生列表失败");
    }

    /**
     * @Description: 医生端 设置服务
     */
    private void setDoctorServerAccess(DocServiceSetParam docServiceSetParam){
        // BeanUtils copies the properties whose names and types match; properties of
        // DoctorWorkingServiceReq without a counterpart are left unset.
        DoctorWorkingServiceReq doctorWorkingServiceReq = new DoctorWorkingServiceReq();
        BeanUtils.copyProperties(docServiceSetParam,doctorWorkingServiceReq);
        log.info("医生端设置服务信息入参:{}",JSON.toJSONString(doctorWorkingServiceReq));
        BaseResponse baseResponse = doctorWorkServiceClient.saveDoctorServiceAccess(doctorWorkingServiceReq);
        log.info("医生端设置服务返回信息:{}",JSON.toJSONString(baseResponse));
        // A code other than "1" throws. In setDoctorService this aborts the entry before its cloud
        // sync and skips all later entries.
        if (!"1".equals(baseResponse.getCode())){
            throw new RuntimeException("调用医生端色设置服务信息失败");
        }

    }

    /**
     * Counterpart of setDoctorServerAccess used by updateDoctorService: same property copy, but a
     * different endpoint, and it logs the request before throwing.
     */
    private void saveDoctorWorkService(DocServiceSetParam docServiceSetParam){
        DoctorWorkingServiceReq doctorWorkingServiceReq = new DoctorWorkingServiceReq();
        BeanUtils.copyProperties(docServiceSetParam,doctorWorkingServiceReq);
        log.info("医生端设置服务信息入参:{}",JSON.toJSONString(doctorWorkingServiceReq));
        BaseResponse baseResponse = doctorWorkServiceClient.saveDoctorWorkService(doctorWorkingServiceReq);
        log.info("医生端设置服务返回信息:{}",JSON.toJSONString(baseResponse));
        if (!baseResponse.getCode().equals("1")){
            log.error("医生端设置医生服务失败:{}",JSON.toJSONString(doctorWorkingServiceReq));
            throw new RuntimeException("调用医生端色设置服务信息失败");
        }
    }
    /**
     * 所有服务转化成一个list集合
     */
    private List<DocServiceSetParam> convertServiceSetParam(DoctorServerReqVo doctorServerReqVo){
        // The parent entry uses the request's top-level service code, config and auth status and
        // an empty remark.
        List<DocServiceSetParam> docServiceSetParamList = new ArrayList<>();
        // 创建父服务供后面往里面塞入参数
        DocServiceSetParam docServiceSetParam = new DocServiceSetParam();
        docServiceSetParam.setDoctorId(doctorServerReqVo.getDoctorId());
        docServiceSetParam.setOrganId(doctorServerReqVo.getOrganId());
        docServiceSetParam.setRemark("");
        docServiceSetParam.setServiceCode(doctorServerReqVo.getDoctorServerEnum());
        docServiceSetParam.setServiceInfo(doctorServerReqVo.getServerConfig());
        docServiceSetParam.setAppCode(doctorServerReqVo.getAppCode());
        docServiceSetParam.setStatus(doctorServerReqVo.getAuthStatus());
        docServiceSetParamList.add(docServiceSetParam);
        // A null child list yields only the parent entry. For example, a parent with 2 children
        // gives a list of 3, processed parent first.
        if (Objects.nonNull(doctorServerReqVo.getChildService())){
            for (DocChildServiceVo docChildServiceVo : doctorServerReqVo.getChildService()){
                // Each child keeps the parent's doctor, organ and app code but has its own service
                // code, config and status. Its property goes into the remark.
                DocServiceSetParam serviceSetParam = new DocServiceSetParam();
                serviceSetParam.setDoctorId(doctorServerReqVo.getDoctorId());
                serviceSetParam.setOrganId(doctorServerReqVo.getOrganId());
                serviceSetParam.setRemark(docChildServiceVo.getProperty());
                serviceSetParam.setServiceCode(docChildServiceVo.getServiceCode());
                serviceSetParam.setServiceInfo(docChildServiceVo.getServerConfig());
                serviceSetParam.setAppCode(doctorServerReqVo.getAppCode());
                serviceSetParam.setStatus(docChildServiceVo.getAuthStatus());
                docServiceSetParamList.add(serviceSetParam);
            }
        }
        return docServiceSetParamList;
    }
    @Override
    public BaseResponse manageDocService(DocServiceManageReqVo docServiceManageReqVo) {
        // Management-side open or close. The handler does the cloud sync and the per-service
        // setup, and both steps depend on the service code and status.
        log.info("管理端开通服务,接口入参 service :{}", JSON.toJSONString(docServiceManageReqVo));
        // 查询服务编码，调用不同的实现类
        DocServiceEnum docServiceEnum = DocServiceEnum.getEnumByValue(docServiceManageReqVo.getServiceCode());
        if (docServiceEnum == null) {
            return BaseResponse.error(IError.PARAM_CHECK_FAILD);
        }
        //转换参数
        DocServiceConfigParam docServiceConfigParam = new DocServiceConfigParam();
        BeanUtils.copyProperties(docServiceManageReqVo,docServiceConfigParam);
        // deptIds is set by hand because the copy only matches same-named properties, and the
        // target field is deptId.
        docServiceConfigParam.setDeptId(docServiceManageReqVo.getDeptIds());
        //根据服务类型选择不同的实现服务
        DocServiceHandler docServiceHandler = docServiceFactory.getDocServiceHandler(docServiceEnum);

        // 配置服务配置信息校验
        if (docServiceManageReqVo.getServiceCode().equals(DocServiceEnum.JSKF.getValue()) ||
                docServiceManageReqVo.getServiceCode().equals(DocServiceEnum.JSKFZY.getValue()) ||
                1 == docServiceManageReqVo.getStatus()){
            // Validation runs for JSKF and JSKFZY whatever the status, and for other services only
            // when status is 1. For example, any other service with status 0 skips validation and
            // the service sync below.
            ValidateResult validateResult = docServiceHandler.validateServiceConfig(docServiceConfigParam);
            if (!validateResult.isSuccess()) {
                return BaseResponse.error(validateResult.getMessage());
            }
        }
        log.info("管理端开通服务,接口入参:{}",JSON.toJSONString(docServiceConfigParam));
        BaseResponse baseResponse = docServiceHandler.executeManageSynchroniseCloud(docServiceConfigParam);
        // Only code "0" counts as failure here. editDocService instead requires "1", so any other
        // code lets this method carry on.
        if ("0".equals(baseResponse.getCode())){
            return BaseResponse.error(baseResponse.getMsg());
        }

        if (docServiceManageReqVo.getServiceCode().equals(DocServiceEnum.JSKF.getValue()) ||
                docServiceManageReqVo.getServiceCode().equals(DocServiceEnum.JSKFZY.getValue())
                || 1 == docServiceManageReqVo.getStatus()){
            log.info("=====开始调用各服务设置====");
            // Same condition as the validation above. The sync result is only logged, so a failed
            // sync still returns success.
            BaseResponse synResponse = docServiceHandler.executeSynchroniseService(docServiceConfigParam);
            log.info("调用各服务设置完成:{}",JSON.toJSONString(synResponse));
        }
        return BaseResponse.success();
    }

    @Override
    public BaseResponse editDocService(DocServiceManageReqVo docServiceManageReqVo) {
        // 查询服务编码，调用不同的实现类
        DocServiceEnum docServiceEnum = DocServiceEnum.getEnumByValue(docServiceManageReqVo.getServiceCode());
        if (docServiceEnum == null) {
            return BaseResponse.error(IError.PARAM_CHECK_FAILD);
        }
        DocServiceConfigParam docServiceConfigParam = new DocServiceConfigParam();
        BeanUtils.copyProperties(docServiceManageReqVo,docServiceConfigParam);
        docServiceConfigParam.setDeptId(docServiceManageReqVo.getDeptIds());
        DocServiceHandler docServiceHandler = docServiceFactory.getDocServiceHandler(docServiceEnum);
        ValidateResult validateResult = docServiceHandler.validateServiceConfig(docServiceConfigParam);
        if (!validateResult.isSuccess()) {
            return BaseResponse.error(validateResult.getMessage());
        }
        log.info("管理端开通服务,接口入参:{}",JSON.toJSONString(docServiceConfigParam));
        BaseResponse baseResponse = docServiceHandler.executeDoctorSynchroniseCloud(docServiceConfigParam);
        if (!"1".equals(baseResponse.getCode())){
            return BaseResponse.error(baseResponse.getMsg());
        }

        log.info("=====开始调用各服务设置====");
        // The sync result is only logged and does not affect the returned success.
        BaseResponse synResponse = docServiceHandler.executeSynchroniseService(docServiceConfigParam);
        log.info("调用各服务设置完成:{}",JSON.toJSONString(synResponse));
        return BaseResponse.success();
    }

    /**
     * @description 批量开通服务
     */
    @Override
    public BaseResponse batchOpenService(List<DocServiceManageReqVo> docServiceManageReqVos) {
        log.info("开通服务的入参：{}", JSON.toJSONString(docServiceManageReqVos));
        // A null or empty list returns an error without calling anything.
        if (docServiceManageReqVos != null && !docServiceManageReqVos.isEmpty()){
            for (DocServiceManageReqVo docServiceManageReqVo: docServiceManageReqVos
            ) {
                // The response of each manageDocService call is discarded, so error answers
                // neither stop the loop nor change the success result. An exception stops the
                // remaining items.
                manageDocService(docServiceManageReqVo);
            }

        }else {
            return BaseResponse.error("请选择要开通的服务");
        }
        return BaseResponse.success();
    }
}
