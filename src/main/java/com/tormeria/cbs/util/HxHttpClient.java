/*
 * Static helpers that send JSON POSTs or plain GETs through one shared JDK HttpClient fixed to
 * HTTP/1.1, returning the body as UTF-8 text. The body comes back whatever the HTTP status, so
 * callers get error replies as ordinary strings; only transport failures and interrupts throw.
 */
package com.tormeria.cbs.util;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * 调用云上接口的 http 工具, 返回响应体
 */
public class HxHttpClient {

    /**
     * Shared by all calls, with 10 seconds to connect, while each request adds its own 30-second
     * overall timeout.
     */
    private static final HttpClient CLIENT = HttpClient.newBuilder()
            .version(HttpClient.Version.HTTP_1_1)
            .connectTimeout(Duration.ofSeconds(10))
            .build();

    private HxHttpClient() {
    }

    public static String post(String url, String json) throws IOException, InterruptedException {
        return send(jsonPost(url, json).build());
    }

    /**
     * 带 appCode 请求头的 post
     */
    public static String post2(String url, String json, String appCode) throws IOException, InterruptedException {
        HttpRequest.Builder builder = jsonPost(url, json);
        // A null appCode sends the request without that header rather than failing.
        if (appCode != null) {
            builder.header("appCode", appCode);
        }
        return send(builder.build());
    }

    public static String get(String url) throws IOException, InterruptedException {
        return send(HttpRequest.newBuilder(URI.create(url)).timeout(Duration.ofSeconds(30)).GET().build());
    }

    private static HttpRequest.Builder jsonPost(String url, String json) {
        return HttpRequest.newBuilder(URI.create(url))
                .timeout(Duration.ofSeconds(30))
                .header("Content-Type", "application/json;charset=UTF-8")
                .POST(HttpRequest.BodyPublishers.ofString(json, StandardCharsets.UTF_8));
    }

    private static String send(HttpRequest request) throws IOException, InterruptedException {
        // HttpClient.send blocks the calling thread until the response arrives or the timeout
        // elapses.
        return CLIENT.send(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8)).body();
    }
}
