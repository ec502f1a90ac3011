/*
 * Picks a service handler bean by the enum's handler name from the map Spring fills with every
 * DocServiceHandler bean, keyed by bean name.
 */
package com.tormeria.cbs.factory;

import com.tormeria.cbs.constant.Constants;
import com.tormeria.cbs.enums.DocServiceEnum;
import com.tormeria.cbs.service.handler.DocServiceHandler;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 按服务枚举的 handlerName 取服务处理器, 没有自己处理器的服务用通用处理器
 */
@Component
public class DocServiceFactory {

    @Autowired
    private Map<String, DocServiceHandler> docServiceHandlers;

    public DocServiceHandler getDocServiceHandler(DocServiceEnum docServiceEnum) {
        DocServiceHandler docServiceHandler = docServiceHandlers.get(docServiceEnum.getHandlerName());
        // An enum whose handler name matches no bean falls back to the COMMON_SERVICE bean rather
        // than null.
        return docServiceHandler != null ? docServiceHandler : docServiceHandlers.get(Constants.COMMON_SERVICE);
    }
}
