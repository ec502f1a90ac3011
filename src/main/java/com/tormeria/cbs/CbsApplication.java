/*
 * Boots the Spring application and turns on Feign client scanning in the three listed packages, so
 * the client interfaces found there become injectable beans.
 */
package com.tormeria.cbs;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;

@SpringBootApplication
@EnableFeignClients(basePackages = {"com.tormeria.onlineoutpatient.cilent", "com.tormeria.family.doctor.client",
        "com.tormeria.forward.client.feignclient"})
public class CbsApplication {

    public static void main(String[] args) {
        SpringApplication.run(CbsApplication.class, args);
    }
}
