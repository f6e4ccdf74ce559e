/*
 * Example application that starts the web common module with one controller and one handler,
 * scanning both packages so that the common filters and exception handling load with them. The
 * handler answers every ApplicationException with status 404 and a ResponseDTO that carries the
 * exception's code and message.
 */
package com.pelveno.phoenix.example;

import com.pelveno.phoenix.common.dto.ResponseDTO;
import com.pelveno.phoenix.common.errorhandle.IErrorCode;
import com.pelveno.phoenix.common.exception.AbstractEaasApplicationExceptionHandler;
import com.pelveno.phoenix.common.exception.ApplicationException;

import javax.servlet.http.HttpServletResponse;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * A Spring Boot application on the web common module: /echo?text= answers its parameter (escaped
 * by the XSS filter, with the CORS headers), and /apps/{appId} throws an ApplicationException that
 * the handler below answers with a ResponseDTO.
 */
@SpringBootApplication(scanBasePackages = { "com.pelveno.phoenix.common", "com.pelveno.phoenix.example" })
public class CommonWebExample {

    public static void main(String[] args) {
        SpringApplication.run(CommonWebExample.class, args);
    }

    @RestController
    public static class ExampleController {

        /**
         * The parameter reaches this method already escaped, so "<b>" comes back as "&lt;b&gt;".
         */
        @GetMapping("/echo")
        public String echo(@RequestParam String text) {
            return text;
        }

        @GetMapping("/apps/{appId}")
        public String app(@PathVariable String appId) {
            // Always throws; the message includes the path value, e.g. /apps/abc gives "no app
            // abc".
            throw new ApplicationException(IErrorCode.ERROR_CODE_APP_NOT_EXIST, "no app " + appId);
        }
    }

    @Component
    public static class ExampleExceptionHandler extends AbstractEaasApplicationExceptionHandler {

        @Override
        public Class getHandlerExceptionType() {
            // Keyed on the base ApplicationException type, so its subclasses are answered here
            // too.
            return ApplicationException.class;
        }

        @Override
        public ResponseDTO handlerException(HttpServletResponse response, ApplicationException e) {
            // Status 404; success is false and the code and message are copied from the exception.
            response.setStatus(HttpServletResponse.SC_NOT_FOUND);
            ResponseDTO dto = new ResponseDTO();
            dto.setSuccess(false);
            dto.setErrorCode(e.getErrorCode());
            dto.setMessage(e.getMessage());
            return dto;
        }
    }
}
