// Stand-in: one local HTTP server for the other teams' services that this service calls (online
// outpatient, family doctor, doctor workspace, the cloud's doctorbasedata, prescription,
// consultation and fast-prescription paths, and the alarm webhook). It is none of their code: it
// answers in BaseResponse's form, counting from the data file, keeps in memory what it is sent,
// and logs each call. A call for a doctor, or a doctor lookup for organs, that the data does not
// hold is refused with "0".
package com.tormeria.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tormeria.framework.response.BaseResponse;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StandInServer {

    private static final Logger log = LoggerFactory.getLogger(StandInServer.class);

    /**
     * Calls that only hand data over: kept, and answered with success.
     */
    private static final Set<String> SAVES = Set.of(
            "/alarm/webhook",
            "/cloud/doctorbasedata/doctor/service/synchronous",
            "/cloud/doctorbasedata/doc_service/manageDocService",
            "/cloud/doctorbasedata/doc_service/editDocService",
            "/online-outpatient/serviceConfig/saveServiceInfo",
            "/family-doctor/serviceConfig/saveServiceInfo",
            "/doctor-workspace/doctorWorkService/saveDoctorServiceAccess",
            "/doctor-workspace/doctorWorkService/saveDoctorWorkService");

    private final HttpServer server;

    private final JSONObject data;

    private final Map<String, List<JSONObject>> received = new ConcurrentHashMap<>();

    private StandInServer(HttpServer server, JSONObject data) {
        this.server = server;
        this.data = data;
    }

    /**
     * Arguments: port (default 18090), data file (default stubs/stand-in-data.json).
     */
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18090,
                Paths.get(args.length > 1 ? args[1] : "stubs/stand-in-data.json"));
    }

    public static StandInServer start(int port, Path dataFile) throws IOException {
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
        StandInServer standIn = new StandInServer(HttpServer.create(new InetSocketAddress("localhost", port), 0), data);
        standIn.server.createContext("/", standIn::handle);
        standIn.server.setExecutor(Executors.newCachedThreadPool());
        standIn.server.start();
        log.info("stand-in server on port {}", standIn.port());
        return standIn;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * What was sent to the path, in order.
     */
    public List<JSONObject> received(String path) {
        return received.getOrDefault(path, List.of());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JSONObject request = "GET".equals(exchange.getRequestMethod())
                ? query(exchange.getRequestURI().getRawQuery())
                : JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        if (request == null) {
            request = new JSONObject();
        }
        BaseResponse<Object> answer;
        try {
            answer = answer(path, request, exchange.getRequestHeaders().getFirst("appCode"));
        } catch (RuntimeException e) {
            answer = BaseResponse.error("请求参数错误: " + e.getMessage());
        }
        received.computeIfAbsent(path, key -> new CopyOnWriteArrayList<>()).add(request);
        byte[] body = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        // Logged after answering: in the tests the service's alarm appender, which holds its lock
        // while it posts here, shares this logback.
        log.info("{} {} {} -> {}", exchange.getRequestMethod(), path, request, answer.getCode());
    }

    private BaseResponse<Object> answer(String path, JSONObject request, String appCodeHeader) {
        if (path.equals("/cloud/doctorbasedata/doctor/getOrganProfessionDoctor")) {
            List<Long> organIds = request.getJSONArray("organIds").toJavaList(Long.class);
            List<JSONObject> organDoctors = rows("doctors").stream()
                    .filter(doctor -> organIds.contains(doctor.getLong("organId"))).collect(Collectors.toList());
            if (organDoctors.isEmpty()) {
                return BaseResponse.error("机构不存在: " + organIds);
            }
            return BaseResponse.success(organDoctors.stream()
                    .filter(doctor -> doctor.getString("professionCode").equals(request.getString("professionCode")))
                    .collect(Collectors.toList()));
        }
        Long doctorId = request.getLong("doctorId");
        if (doctorId != null && rows("doctors").stream().noneMatch(doctor -> doctorId.equals(doctor.getLong("doctorId")))) {
            return BaseResponse.error("医生不存在: " + doctorId);
        }
        if (SAVES.contains(path)) {
            return BaseResponse.success();
        }
        JSONObject doctor = new JSONObject().fluentPut("doctorId", doctorId);
        switch (path) {
            case "/cloud/medicalcloud/api/prescription/v1/count": {
                List<JSONObject> prescriptions = matching("prescriptions", doctor
                        .fluentPut("organId", request.get("organId")).fluentPut("appCode", appCodeHeader));
                return BaseResponse.success(new JSONObject()
                        .fluentPut("workTableCount", count(prescriptions, "role", "prescribe"))
                        .fluentPut("workTableAuditCount", count(prescriptions, "role", "audit")));
            }
            case "/cloud/consultation/api/v1/consultation/statistic/getStatistic": {
                List<JSONObject> consultations = matching("consultations", doctor);
                return BaseResponse.success(new JSONObject()
                        .fluentPut("consultationNumber", count(consultations, "status", "WAIT_SIGN", "WAIT_PAY", "WAIT_ACCEPT"))
                        .fluentPut("finishConsultationNumber", count(consultations, "status", "FINISHED")));
            }
            case "/cloud/doctorbasedata/doc_patient_relation/getDoctorFocusCount":
                return BaseResponse.success(matching("relations", doctor.fluentPut("appCode", request.get("appCode"))).size());
            case "/online-outpatient/doctor/countDoctorOrders": {
                List<JSONObject> orders = matching("orders", doctor.fluentPut("service", "online")
                        .fluentPut("organId", request.get("organId")).fluentPut("appCode", request.get("appCode")));
                return BaseResponse.success(new JSONObject().fluentPut("inService", count(orders, "status", "IN_SERVICE"))
                        .fluentPut("totalOrders", orders.size()));
            }
            default:
                break;
        }
        if (path.endsWith("/netinquiry-jsgy/doctor/countDoctorOrders")) {
            String appCode = path.split("/")[1];
            return BaseResponse.success(new JSONObject().fluentPut("totalOrders",
                    matching("orders", doctor.fluentPut("service", "jskf").fluentPut("appCode", appCode)).size()));
        }
        return BaseResponse.error("未知接口: " + path);
    }

    private List<JSONObject> rows(String table) {
        JSONArray rows = data.getJSONArray(table);
        return rows == null ? List.of() : rows.toJavaList(JSONObject.class);
    }

    /**
     * Rows of the table whose fields equal every value of the match.
     */
    private List<JSONObject> matching(String table, JSONObject match) {
        return rows(table).stream()
                .filter(row -> match.entrySet().stream()
                        .allMatch(field -> String.valueOf(field.getValue()).equals(row.getString(field.getKey()))))
                .collect(Collectors.toList());
    }

    private static int count(List<JSONObject> rows, String field, String... values) {
        return (int) rows.stream().filter(row -> Arrays.asList(values).contains(row.getString(field))).count();
    }

    private static JSONObject query(String rawQuery) {
        JSONObject query = new JSONObject();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] nameValue = Arrays.copyOf(pair.split("=", 2), 2);
                query.put(nameValue[0], nameValue[1] == null ? "" : URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
            }
        }
        return query;
    }
}
