/*
 * Makes each concrete handler register itself with the shared factory, keyed by the exception type
 * it reports.
 */
package com.pelveno.phoenix.common.exception;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;

public abstract class AbstractEaasApplicationExceptionHandler implements ApplicationExceptionHandler {

    @Autowired
    EaasExceptionHandlerFactory exceptionHandlerFactory;

    /**
     * Runs only after injection, so the factory is already set when registry is called.
     */
    @PostConstruct
    protected void init() {
        exceptionHandlerFactory.registry(getHandlerExceptionType(),this);
    }
}
