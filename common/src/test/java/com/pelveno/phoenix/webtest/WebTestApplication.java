/*
 * Test application scanning both the common module's package and this one, so that the common
 * filters, properties and exception handling are loaded together with the controller and handler
 * below. The controller throws ApplicationException or a subclass of it, and TestExceptionHandler
 * turns either into a 409 ResponseDTO.
 */
package com.pelveno.phoenix.webtest;

import com.pelveno.phoenix.common.dto.ResponseDTO;
import com.pelveno.phoenix.common.errorhandle.IErrorCode;
import com.pelveno.phoenix.common.exception.AbstractEaasApplicationExceptionHandler;
import com.pelveno.phoenix.common.exception.ApplicationException;

import javax.servlet.http.HttpServletResponse;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * An application's part for the tests: one controller and one handler subclass.
 */
@SpringBootApplication(scanBasePackages = { "com.pelveno.phoenix.common", "com.pelveno.phoenix.webtest" })
public class WebTestApplication {

    // A subclass with no handler of its own, used to show that handling falls back to its
    // superclass.
    public static class SessionMissingException extends ApplicationException {
        public SessionMissingException(String message) {
            super(IErrorCode.ERROR_CODE_SESSION_NOT_EXIST, message);
        }
    }

    @RestController
    public static class TestController {

        @GetMapping("/echo")
        public String echo(@RequestParam String text) {
            return text;
        }

        /**
         * Always throws, so the answer comes only from the exception handler.
         */
        @GetMapping("/fail")
        public String fail() {
            throw new ApplicationException(IErrorCode.ERROR_CODE_APP_NOT_EXIST, "no such app");
        }

        @GetMapping("/fail-session")
        public String failSession() {
            throw new SessionMissingException("no such session");
        }
    }

    @Component
    public static class TestExceptionHandler extends AbstractEaasApplicationExceptionHandler {

        /**
         * ApplicationException here also covers its subclasses, as the /fail-session test shows.
         */
        @Override
        public Class getHandlerExceptionType() {
            return ApplicationException.class;
        }

        @Override
        public ResponseDTO handlerException(HttpServletResponse response, ApplicationException e) {
            // 409 with success false, plus the exception's error code and message copied into the
            // body.
            response.setStatus(HttpServletResponse.SC_CONFLICT);
            ResponseDTO dto = new ResponseDTO();
            dto.setSuccess(false);
            dto.setErrorCode(e.getErrorCode());
            dto.setMessage(e.getMessage());
            return dto;
        }
    }
}
