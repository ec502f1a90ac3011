/*
 * Turns ERROR log events into alert text for a subclass's monitor method. append filters hard: it
 * acts only on ERROR events that carry a throwable while the active profile is "prod", and it
 * drops exceptions whose text contains "Exceptions" or a Spring MVC argument-type mismatch. For
 * the rest it builds the service name from springAppName plus an optional app code, then fills a
 * six-field template. The fields are that name, the context properties minus FILE_PATTERN, the
 * level, the current time, the exception text cut to 1000 characters and the stack trace cut to
 * 1888 characters. Any failure while building is reported through addError instead of being thrown
 * into the logging call.
 */
package com.tormeria.cbs.logback;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.spi.IThrowableProxy;
import ch.qos.logback.classic.spi.LoggerContextVO;
import ch.qos.logback.classic.spi.LoggingEvent;
import ch.qos.logback.classic.spi.ThrowableProxy;
import ch.qos.logback.core.AppenderBase;

import com.tormeria.cbs.config.SpringContextUtil;
import com.tormeria.framework.utils.DateTimeUtil;

import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractAlarmAppender extends AppenderBase<LoggingEvent> {

    private static final Logger log = LoggerFactory.getLogger(AbstractAlarmAppender.class);


    /**
     * The six %s slots are filled in this order: name, environment, level, time, description,
     * detail. The "environment" slot receives the whole filtered property map, not only the
     * profile.
     */
    private final static String template_offline = "服务名: %s \n"
        + "当前环境: %s \n"
        + "日志等级: %s \n"
        + "异常时间: %s \n"
        + "异常描述: %s \n"
        + "异常详细信息: %s";

    @Override
    protected void append(LoggingEvent eventObject) {
        try {

            Level level = eventObject.getLevel();
            if (Level.ERROR != level) {
                return;
            }

            LoggerContextVO loggerContextVO = eventObject.getLoggerContextVO();
            IThrowableProxy proxy = eventObject.getThrowableProxy();
            Map<String, String> propertyMap = loggerContextVO.getPropertyMap();

            // The profile is read from the context properties first. On a miss it is fetched from
            // Spring and written back under ACTIVE, so the check here finds it the next time this
            // map is read.
            String active = propertyMap.get("ACTIVE");
            if (StringUtils.isEmpty(active)) {
                active = SpringContextUtil.getActiveProfile();
                propertyMap.put("ACTIVE", active);
            }
            // Any profile other than exactly "prod", including null, ends processing with no
            // alert.
            if ("prod".equals(active) == false) {
                return;
            }
            if (null == proxy) {
                return;
            }

            // The cast expects logback's ThrowableProxy. Any other IThrowableProxy would throw
            // ClassCastException, which the catch below reports.
            Throwable t = ((ThrowableProxy)proxy).getThrowable();

            // toString includes the class name and the message, so a match in either one
            // suppresses the alert and logs the stack trace at info instead.
            if (t.toString().contains("Exceptions")) {
                log.info("自定义异常信息：{}",Arrays.toString(t.getStackTrace()));
                return;
            }

            // Checks both the message and toString, so the mismatch is caught whether it is the
            // thrown class or only mentioned in a wrapper's message.
            if ((t.getMessage() != null
                    && t.getMessage().contains("org.springframework.web.method.annotation.MethodArgumentTypeMismatchException"))
                    || t.toString().contains("MethodArgumentTypeMismatchException")) {
                log.info("mvc异常信息：{}",Arrays.toString(t.getStackTrace()));
                return;
            }
            String appCode = SpringContextUtil.getEnvironmentProperty("projprops.nodeAppCode");
            log.info("appCode={}", appCode);
            String name = propertyMap.get("springAppName");
            if (StringUtils.isNotEmpty(appCode)) {
                // For example, springAppName "cbs" and appCode "A01" give "cbs-A01". A missing
                // springAppName yields "null-A01", which is not blank and so skips the
                // context-name fallback.
                name=name + "-" + appCode;
            }

            log.info("propertyMap过滤前={}", propertyMap);
            // Collectors.toMap throws on a null value, and the catch below would then report that
            // instead of sending an alert.
            Map<String, String> filterMap = propertyMap.entrySet().stream()
                .filter(entry -> !"FILE_PATTERN".equalsIgnoreCase(entry.getKey()))
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
            log.info("propertyMap过滤后={}", filterMap);
            // Text over 1000 characters is cut to its first 1000. Shorter exceptions pass the
            // Throwable itself, which %s renders through the same toString.
            String messageText = String.format(template_offline,
                StringUtils.isBlank(name) ? loggerContextVO.getName() : name,
                filterMap,
                eventObject.getLevel(),
                DateTimeUtil.formatTime(new Date(), "yyyy-MM-dd HH:mm:ss"),
                t.toString().length() > 1000 ? t.toString().substring(0, 1000) : t,
                Arrays.toString(t.getStackTrace()).length() > 1888 ? Arrays.toString(t.getStackTrace())
                    .substring(0, 1888) : Arrays.toString(t.getStackTrace()));
            log.info("发送消息={}", messageText);
            // Called once per event that passes every filter, with the final text.
            monitor(messageText);
        } catch (Exception e) {
            // Reports the failure through the appender's status rather than rethrowing, so the
            // original log call still completes.
            addError("日志报警异常，异常原因:{}", e);
        }
    }


    /**
     * Cuts text to at most len bytes of the platform default charset. If the last kept byte is
     * negative, meaning part of a multi-byte character, it keeps len - 1 bytes instead. len must
     * be at least 1 when text is longer than len bytes, or bt[len - 1] is out of range.
     */
    private static String subStr4Byte(String text, Integer len) {
        String strRet = text;
        if (text != null) {
            byte[] bt = text.getBytes();
            if (bt.length > len) {
                if (bt[len - 1] < 0) {// 中文后半部分
                    strRet = new String(bt, 0, len - 1);
                } else {
                    strRet = new String(bt, 0, len);
                }
            }
        }
        return strRet;
    }

    /**
     * Subclasses deliver the formatted alert text. Any exception it throws lands in append's
     * catch.
     */
    protected abstract void monitor(String message);


}
