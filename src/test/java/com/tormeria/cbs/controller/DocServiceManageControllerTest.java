/*
 * Drives the admin service endpoints over HTTP and checks both the answer and the requests that
 * reached the StandInServer: workspace and cloud syncs, per-department saves to the online
 * outpatient and family doctor services, and the messages for unknown codes, failing configs and
 * failing remote answers. All tests share one request log, so most checks filter by doctor id or
 * service code, compare counts, or look only at the newest entries.
 */
package com.tormeria.cbs.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.cbs.StandInTest;
import com.tormeria.cbs.constant.Constants;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.response.IError;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class DocServiceManageControllerTest extends StandInTest {

    /**
     * Cloud path that receives the status of each service opened by set, update or batch set.
     */
    private static final String SYNCHRONOUS = "/cloud/doctorbasedata/doctor/service/synchronous";
    /**
     * Save path of the online outpatient service; srys, bmmz and jskfzy saves arrive here in these
     * tests.
     */
    private static final String ADMISSION = "/online-outpatient/serviceConfig/saveServiceInfo";
    private static final String FAMILY_DOCTOR = "/family-doctor/serviceConfig/saveServiceInfo";
    /**
     * Full config accepted for srys and bmmz, with isSchedule and anyTimeOrder both 1.
     */
    private static final String ZXFZ_CONFIG = "{\"numLimit\":10,\"replyLimit\":3,\"servicePrice\":20,"
            + "\"effectiveTime\":24,\"waitTimeLimit\":2,\"isSchedule\":1,\"anyTimeOrder\":1}";
    /**
     * Config for jskfzy; the check needs pharmaceuticalIds, as the 药房不能为空 case without them shows.
     */
    private static final String JSKF_CONFIG = "{\"effectiveTime\":24,\"pharmaceuticalIds\":\"7,8\"}";

    /**
     * Body for setDoctorServer and updateDoctorService: hospital 1, platform NCZK, an empty config
     * object and status 1.
     */
    private static JSONObject doctorServer(long doctorId, String serviceCode) {
        return new JSONObject().fluentPut("doctorId", doctorId).fluentPut("organId", 1).fluentPut("appCode", "NCZK")
                .fluentPut("doctorServerEnum", serviceCode).fluentPut("serverConfig", "{}").fluentPut("authStatus", 1);
    }

    /**
     * Body for the manage, edit and batch-open calls, always with departments 11 and 12.
     */
    private static JSONObject manage(long doctorId, String serviceCode, String config, int status) {
        return new JSONObject().fluentPut("doctorId", doctorId).fluentPut("organId", 1).fluentPut("appCode", "NCZK")
                .fluentPut("serviceCode", serviceCode).fluentPut("serviceConfig", config)
                .fluentPut("status", status).fluentPut("deptIds", List.of(11, 12));
    }

    private static List<String> codes(List<JSONObject> requests) {
        return requests.stream().map(request -> request.getString("serviceCode")).collect(Collectors.toList());
    }

    @Test
    void setDoctorServerOpensParentThenChildren() {
        // Two children cloned from one template that differ only in code, so each keeps the
        // property 处方.
        JSONObject child = new JSONObject().fluentPut("serviceCode", "ypcf").fluentPut("serverConfig", "{}")
                .fluentPut("authStatus", 1).fluentPut("property", "处方");
        JSONObject request = doctorServer(1001, "51110").fluentPut("childService",
                List.of(child, ((JSONObject) child.clone()).fluentPut("serviceCode", "hzgl")));

        assertEquals("1", call("/serviceDoctor/setDoctorServer", request).getCode());
        List<JSONObject> access = sent("/doctor-workspace/doctorWorkService/saveDoctorServiceAccess", 1001);
        // Only the last three saves are checked because the log may hold other tests' requests for
        // doctor 1001; the order shows the parent first, then the children in list order.
        assertEquals(List.of("51110", "ypcf", "hzgl"), codes(access.subList(access.size() - 3, access.size())));
        // The middle entry is ypcf, whose property arrives as the remark.
        assertEquals("处方", access.get(access.size() - 2).getString("remark"));
        List<JSONObject> synchronous = sent(SYNCHRONOUS, 1001);
        assertEquals(List.of("51110", "ypcf", "hzgl"), codes(synchronous.subList(synchronous.size() - 3, synchronous.size())));
    }

    @Test
    void updateDoctorServiceSavesTheDoctorsWorkService() {
        assertEquals("1", call("/serviceDoctor/updateDoctorService", doctorServer(1003, "ycjx")).getCode());
        // Update goes through saveDoctorWorkService rather than the access save that set uses.
        assertTrue(codes(sent("/doctor-workspace/doctorWorkService/saveDoctorWorkService", 1003)).contains("ycjx"));
        assertTrue(codes(sent(SYNCHRONOUS, 1003)).contains("ycjx"));
    }

    @Test
    void batchSetDoctorServiceSetsEveryDoctorOfTheProfession() {
        JSONObject request = new JSONObject().fluentPut("organId", 1).fluentPut("professionCode", "ZRYS")
                .fluentPut("appCode", "NCZK").fluentPut("doctorServerEnum", "dxkhz").fluentPut("serverConfig", "{}")
                .fluentPut("authStatus", 1);

        // The answer's data is the number of doctors set: two for profession ZRYS at hospital 1.
        assertEquals(2, call("/serviceDoctor/batchSetDoctorService", request).getData());
        // No other test here uses dxkhz, so filtering by code alone isolates this call's syncs.
        List<Long> doctors = STAND_IN.received(SYNCHRONOUS).stream()
                .filter(sync -> "dxkhz".equals(sync.getString("serviceCode")))
                .map(sync -> sync.getLong("doctorId")).collect(Collectors.toList());
        assertEquals(List.of(1001L, 1002L), doctors);
        // fluentPut changes the same request object, so this second call differs only in hospital
        // 9, which answers 查询医生列表失败.
        assertEquals("查询医生列表失败", call("/serviceDoctor/batchSetDoctorService", request.fluentPut("organId", 9)).getMsg());
    }

    @Test
    void editDocServiceSyncsTheDoctorSideThenEachDepartment() {
        // Edit syncs through the cloud editDocService path rather than the manage path.
        assertEquals("1", call("/serviceDoctor/editDocService", manage(1003, "srys", ZXFZ_CONFIG, 1)).getCode());
        assertTrue(codes(sent("/cloud/doctorbasedata/doc_service/editDocService", 1003)).contains("srys"));
        List<JSONObject> saved = sent(ADMISSION, 1003).stream()
                .filter(save -> "srys".equals(save.getString("serviceCode"))).collect(Collectors.toList());
        // One admission save per department, in the order 11, 12 given in deptIds.
        assertEquals(List.of(11, 12), saved.stream().map(save -> save.getInteger("deptId")).collect(Collectors.toList()));
        // Both flags set to 1 in ZXFZ_CONFIG come back as the combined scheduling status.
        assertEquals(Constants.ANY_TIME_ORDER_AND_SCHEDULE, saved.get(0).getInteger("isSchedule"));
    }

    @Test
    void manageDocServiceSyncsToTheServiceOfEachCode() {
        // Six codes for doctor 2001; Map.of has no fixed iteration order, so the later checks sort
        // or count instead of relying on call order.
        Map<String, String> config = Map.of("bmmz", ZXFZ_CONFIG, "srys", ZXFZ_CONFIG, "jskfzy", JSKF_CONFIG,
                "jtys", "{}", "jskfxysh", "{}", "zxmz", "{}");
        for (String code : config.keySet()) {
            assertEquals("1", call("/serviceDoctor/manageDocService", manage(2001, code, config.get(code), 1)).getCode());
        }
        // Three codes reach the online outpatient service, each twice for the two departments,
        // which gives six saves.
        assertEquals(List.of("bmmz", "jskfzy", "srys"),
                codes(sent(ADMISSION, 2001)).stream().distinct().sorted().collect(Collectors.toList()));
        assertEquals(6, sent(ADMISSION, 2001).size());
        // Only jtys reaches the family doctor service, once per department.
        assertEquals(List.of("jtys", "jtys"), codes(sent(FAMILY_DOCTOR, 2001)));
        // All six calls are synced to the cloud manage path, whichever service their code belongs
        // to.
        assertEquals(6, sent("/cloud/doctorbasedata/doc_service/manageDocService", 2001).size());
    }

    @Test
    void manageDocServiceWithStatusOffSkipsTheCheckAndTheServiceSync() {
        // Counted across all doctors, so any new save would show as growth.
        int before = STAND_IN.received(ADMISSION).size();
        assertEquals("1", call("/serviceDoctor/manageDocService", manage(1002, "bmmz", "{}", 0)).getCode());
        assertEquals(before, STAND_IN.received(ADMISSION).size());
    }

    @Test
    void batchOpenServiceOpensEachItem() {
        JSONArray items = new JSONArray(List.of(manage(1002, "jkgl", "{}", 1), manage(1003, "jkgl", "{}", 1)));
        assertEquals("1", call("/serviceDoctor/batchOpenService", items).getCode());
        // Both items reach the cloud manage path, in list order.
        assertEquals(List.of(1002L, 1003L), STAND_IN.received("/cloud/doctorbasedata/doc_service/manageDocService")
                .stream().filter(sync -> "jkgl".equals(sync.getString("serviceCode")))
                .map(sync -> sync.getLong("doctorId")).collect(Collectors.toList()));
    }

    @Test
    void unknownServiceCodeFailsTheParamCheck() {
        // All four endpoints answer the same param-check message for code nope.
        String failed = IError.PARAM_CHECK_FAILD.getMessage();
        assertEquals(failed, call("/serviceDoctor/setDoctorServer", doctorServer(1001, "nope")).getMsg());
        assertEquals(failed, call("/serviceDoctor/updateDoctorService", doctorServer(1001, "nope")).getMsg());
        assertEquals(failed, call("/serviceDoctor/manageDocService", manage(1001, "nope", "{}", 1)).getMsg());
        assertEquals(failed, call("/serviceDoctor/editDocService", manage(1001, "nope", "{}", 1)).getMsg());
    }

    @Test
    void configThatFailsItsCheckAnswersTheChecksMessage() {
        // A bmmz config without numLimit: the answer has code 0 and the check's own message.
        BaseResponse<Object> missingLimit = call("/serviceDoctor/editDocService",
                manage(1001, "bmmz", "{\"replyLimit\":3,\"servicePrice\":20,\"effectiveTime\":24,\"waitTimeLimit\":2}", 1));
        assertEquals("0", missingLimit.getCode());
        assertEquals("每日限额不能为空", missingLimit.getMsg());
        // The jskfzy config check still runs when the status is 0.
        assertEquals("药房不能为空",
                call("/serviceDoctor/manageDocService", manage(1001, "jskfzy", "{\"effectiveTime\":24}", 0)).getMsg());
        // A whitespace-only config counts as blank and gets SERVICE_CONFIG_IGNORE, as does the
        // empty srys config below.
        assertEquals(Constants.SERVICE_CONFIG_IGNORE,
                call("/serviceDoctor/manageDocService", manage(1001, "zxmz", " ", 1)).getMsg());
        assertEquals(Constants.SERVICE_CONFIG_IGNORE,
                call("/serviceDoctor/manageDocService", manage(1001, "srys", "", 1)).getMsg());
    }

    @Test
    void remoteAnswerOtherThanOneFails() {
        // setDoctorServer for doctor 9, or with a blank config, fails as an HTTP 500 body instead
        // of a business error code.
        assertTrue(post("/serviceDoctor/setDoctorServer", doctorServer(9, "zxmz")).contains("\"status\":500"));
        assertTrue(post("/serviceDoctor/setDoctorServer", doctorServer(1001, "zxmz").fluentPut("serverConfig", ""))
                .contains("\"status\":500"));
        // Edit and manage report the remote failure text in msg, with code 0.
        BaseResponse<Object> edit = call("/serviceDoctor/editDocService", manage(9, "zxmz", "{}", 1));
        assertEquals("0", edit.getCode());
        assertEquals("医生不存在: 9", edit.getMsg());
        assertEquals("医生不存在: 9", call("/serviceDoctor/manageDocService", manage(9, "zxmz", "{}", 1)).getMsg());
        assertTrue(STAND_IN.received("/alarm/webhook").isEmpty(), "no alarm outside the prod profile");
    }

    @Test
    void emptyBatchIsRefused() {
        // An empty JSON array gets 请选择要开通的服务 as its message.
        assertEquals("请选择要开通的服务", call("/serviceDoctor/batchOpenService", new JSONArray()).getMsg());
    }
}
