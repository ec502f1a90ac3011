/*
 * Chooses the DoctorServer bean whose bean name equals the enum's value, from a map Spring fills
 * keyed by bean name.
 */
package com.tormeria.cbs.factory;

import com.tormeria.cbs.constant.Constants;
import com.tormeria.cbs.enums.DocServiceEnum;
import com.tormeria.cbs.service.DoctorServer;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 按服务编码取医生服务, 没有自己实现的服务用通用实现
 */
@Component
public class DoctorServerFactory {

    @Autowired
    private Map<String, DoctorServer> doctorServers;

    public DoctorServer getDoctorServer(DocServiceEnum docServiceEnum) {
        DoctorServer doctorServer = doctorServers.get(docServiceEnum.getValue());
        // Codes without a bean of their own get the COMMON_SERVER implementation instead of null.
        return doctorServer != null ? doctorServer : doctorServers.get(Constants.COMMON_SERVER);
    }
}
