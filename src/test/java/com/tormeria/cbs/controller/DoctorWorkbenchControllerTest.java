/*
 * Checks the doctor workbench endpoint end to end. Each test posts an organ, a doctor and an app
 * code to polymerizeDoctorWorkbench over a real HTTP port, then reads the counters from the data
 * of the answer. The outer tests compare each counter with fixed figures for one doctor under two
 * app codes and for a doctor without data. The nested class runs with the cloud address pointing
 * at a port where nothing answers, to show which counters drop to zero and which are still
 * counted.
 */
package com.tormeria.cbs.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.cbs.StandInTest;
import com.tormeria.framework.response.BaseResponse;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.TestPropertySource;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class DoctorWorkbenchControllerTest extends StandInTest {

    /**
     * Each call asserts the success code "1" before it returns the data, so a refused request
     * fails here rather than showing up as a wrong counter; organId is always 1.
     */
    private JSONObject workbench(long doctorId, String appCode) {
        JSONObject request = new JSONObject().fluentPut("organId", 1).fluentPut("doctorId", doctorId).fluentPut("appCode", appCode);
        JSONObject response = JSON.parseObject(post("/doctorWorkbench/polymerizeDoctorWorkbench", request));
        assertEquals("1", response.getString("code"));
        return response.getJSONObject("data");
    }

    @Test
    void countsEveryCounterFromTheDoctorsData() {
        // Doctor 1001 under NCZK is the reference case that the other tests compare against.
        JSONObject counts = workbench(1001, "NCZK");
        assertEquals(3, counts.getIntValue("prescriptionNumber"));
        assertEquals(1, counts.getIntValue("auditNumber"));
        assertEquals(3, counts.getIntValue("doctorConsultationNumber"));
        assertEquals(2, counts.getIntValue("finishConsultationNumber"));
        assertEquals(2, counts.getIntValue("patientNumber"));
        assertEquals(1, counts.getIntValue("onlineConsultingNumber"));
        assertEquals(3, counts.getIntValue("totalOrders"));
        assertEquals(5, counts.getIntValue("treatmentCountNumber"));
        assertEquals(2, counts.getIntValue("jskfNumber"));
    }

    @Test
    void fastPrescriptionCountsOnlyUnderNczkAndADoctorWithoutDataGetsZeros() {
        // The same doctor under HXYY gets smaller counts and a jskfNumber of 0, which matches the
        // test name: fast prescriptions are counted only under NCZK.
        JSONObject other = workbench(1001, "HXYY");
        assertEquals(1, other.getIntValue("prescriptionNumber"));
        assertEquals(1, other.getIntValue("patientNumber"));
        assertEquals(1, other.getIntValue("totalOrders"));
        assertEquals(0, other.getIntValue("jskfNumber"));

        JSONObject none = workbench(1003, "NCZK");
        // totalOrders is left out of this loop, so the doctor without data is not required to have
        // zero orders.
        for (String counter : new String[] {"prescriptionNumber", "auditNumber", "doctorConsultationNumber",
                "finishConsultationNumber", "patientNumber", "onlineConsultingNumber", "treatmentCountNumber", "jskfNumber"}) {
            // The counter name is passed as the failure message, so a failing run shows which
            // counter was wrong.
            assertEquals(0, none.getIntValue(counter), counter);
        }
    }

    /**
     * Its own service, whose cloud address answers nothing; the online orders still come from the stand-in.
     */
    @Nested
    @TestPropertySource(properties = "cloud.domain=http://localhost:1/")
    class WhenTheCloudIsUnreachable extends StandInTest {

        @Test
        void keepsDefaultsForTheCloudCountsAndStillCountsTheOnlineOrders() {
            BaseResponse<Object> response = call("/doctorWorkbench/polymerizeDoctorWorkbench",
                    new JSONObject().fluentPut("organId", 1).fluentPut("doctorId", 1001).fluentPut("appCode", "NCZK"));
            // The code is still "1", so failing cloud calls leave their counters at the default
            // instead of turning the whole answer into a failure.
            assertEquals("1", response.getCode());
            JSONObject counts = (JSONObject) response.getData();
            assertEquals(0, counts.getIntValue("prescriptionNumber"));
            assertEquals(0, counts.getIntValue("patientNumber"));
            assertEquals(0, counts.getIntValue("jskfNumber"));
            // totalOrders keeps the same 3 as in the outer test, so the online order count is
            // still fetched while the cloud calls fail.
            assertEquals(3, counts.getIntValue("totalOrders"));
        }
    }
}
