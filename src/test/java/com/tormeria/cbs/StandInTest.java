package com.tormeria.cbs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.stub.StandInServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

/**
 * Starts the stand-in server of stubs/ on a free port before the service, and points the service's
 * settings at it.
 */
public abstract class StandInTest {

    /**
     * A static field, so the server starts once when the class is initialised, and every subclass
     * shares it and its request log.
     */
    protected static final StandInServer STAND_IN = startStandIn();

    @Autowired
    protected TestRestTemplate rest;

    private static StandInServer startStandIn() {
        try {
            // Port 0 picks any free port, and port() reads back the one chosen.
            StandInServer standIn = StandInServer.start(0, Paths.get("stubs/stand-in-data.json"));
            System.setProperty("services.base-url", "http://localhost:" + standIn.port() + "/");
            return standIn;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    protected String post(String path, Object body) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        return rest.postForObject(path, new HttpEntity<>(JSON.toJSONString(body), headers), String.class);
    }

    protected BaseResponse<Object> call(String path, Object body) {
        // Parses into the raw BaseResponse class, so data arrives as fastjson's own type, such as
        // an Integer for a count.
        return JSON.parseObject(post(path, body), BaseResponse.class);
    }

    /**
     * What the stand-in got on the path for the doctor, in order.
     */
    protected static List<JSONObject> sent(String path, long doctorId) {
        // getLongValue gives 0 for a missing doctorId, so such requests match only doctor 0.
        return STAND_IN.received(path).stream()
                .filter(request -> request.getLongValue("doctorId") == doctorId)
                .collect(Collectors.toList());
    }
}
