package com.pelveno.phoenix.common.exception;

/**
 * 业务异常: carries one of the IErrorCode values and a message.
 */
public class ApplicationException extends RuntimeException {

    private final int errorCode;

    public ApplicationException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
