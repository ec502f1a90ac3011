/*
 * Runs the application under the prod profile and makes one request fail inside the controller. It
 * then checks that exactly one alarm reached the webhook path and that its text carries the
 * service name, the profile, the level, a timestamp and the exception message.
 */
package com.tormeria.cbs.logback;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.tormeria.cbs.StandInTest;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.ActiveProfiles;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@ActiveProfiles("prod")
class WebhookAlarmAppenderTest extends StandInTest {

    @Test
    void anExceptionLeavingTheControllerInProdSendsOneAlarm() {
        JSONObject refused = new JSONObject().fluentPut("doctorId", 9).fluentPut("organId", 1)
                .fluentPut("doctorServerEnum", "zxmz").fluentPut("serverConfig", "{}").fluentPut("authStatus", 1);
        // The answer is not checked; the test only looks at what was posted to the alarm path.
        post("/serviceDoctor/setDoctorServer", refused);

        // received lists the bodies in the order they arrived, or an empty list if none came, so a
        // missing alarm fails on the size.
        List<JSONObject> alarms = STAND_IN.received("/alarm/webhook");
        assertEquals(1, alarms.size());
        String text = alarms.get(0).getString("text");
        assertTrue(text.startsWith("服务名: cbs \n"), text);
        assertTrue(text.contains("ACTIVE=prod"), text);
        assertTrue(text.contains("日志等级: ERROR"), text);
        // (?s) lets the dots cross the line breaks, so the yyyy-MM-dd HH:mm:ss timestamp may sit
        // on any line of the text.
        assertTrue(text.matches("(?s).*异常时间: \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d.*"), text);
        assertTrue(text.contains("异常描述: java.lang.RuntimeException: 调用医生端色设置服务信息失败"), text);
    }
}
