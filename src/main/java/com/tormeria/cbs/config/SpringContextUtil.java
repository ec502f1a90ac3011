/*
 * Keeps the Spring context in a static field once the container hands it over, so static callers
 * can read the active profile and environment properties; both readers answer null until then.
 */
package com.tormeria.cbs.config;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 供 Spring 之外的代码(如 logback 的 appender)读取运行中的环境; 容器启动前都返回 null
 */
@Component
public class SpringContextUtil implements ApplicationContextAware {

    private static ApplicationContext applicationContext;

    @Override
    public void setApplicationContext(ApplicationContext context) {
        SpringContextUtil.applicationContext = context;
    }

    /**
     * 当前生效的第一个 profile, 没有时返回 null
     */
    public static String getActiveProfile() {
        if (applicationContext == null) {
            return null;
        }
        String[] profiles = applicationContext.getEnvironment().getActiveProfiles();
        // Only the first of several active profiles is returned, and an empty array, as when no
        // profile is active, gives null.
        return profiles.length == 0 ? null : profiles[0];
    }

    public static String getEnvironmentProperty(String key) {
        return applicationContext == null ? null : applicationContext.getEnvironment().getProperty(key);
    }
}
