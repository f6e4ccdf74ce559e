package com.pelveno.phoenix.common.exception;

import com.pelveno.phoenix.common.dto.ResponseDTO;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletResponse;

import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Keeps one handler per exception type, and answers an ApplicationException with the handler
 * registered for its class or for its nearest registered superclass.
 */
@ControllerAdvice
public class EaasExceptionHandlerFactory {

    private final Map<Class, ApplicationExceptionHandler> handlers = new ConcurrentHashMap<>();

    /**
     * Registering a type again replaces its handler.
     */
    public void registry(Class exceptionType, ApplicationExceptionHandler handler) {
        handlers.put(exceptionType, handler);
    }

    @ExceptionHandler(ApplicationException.class)
    @ResponseBody
    public ResponseDTO handle(HttpServletResponse response, ApplicationException e) {
        for (Class type = e.getClass(); type != null; type = type.getSuperclass()) {
            ApplicationExceptionHandler handler = handlers.get(type);
            if (handler != null) {
                return handler.handlerException(response, e);
            }
        }
        throw e;
    }
}
