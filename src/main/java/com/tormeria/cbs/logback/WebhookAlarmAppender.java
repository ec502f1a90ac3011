package com.tormeria.cbs.logback;

import com.alibaba.fastjson.JSON;
import com.tormeria.cbs.util.HxHttpClient;

import java.util.Collections;

/**
 * Posts each alarm text, as JSON {"text": ...}, to the webhook URL set in logback-spring.xml.
 */
public class WebhookAlarmAppender extends AbstractAlarmAppender {

    private String webhookUrl;

    public void setWebhookUrl(String webhookUrl) {
        this.webhookUrl = webhookUrl;
    }

    @Override
    protected void monitor(String message) {
        try {
            HxHttpClient.post(webhookUrl, JSON.toJSONString(Collections.singletonMap("text", message)));
        } catch (Exception e) {
            // Failures, including a null webhookUrl, go to logback's status via addError instead
            // of breaking the logging call.
            addError("发送报警消息失败", e);
        }
    }
}
