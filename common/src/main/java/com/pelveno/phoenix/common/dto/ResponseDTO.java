package com.pelveno.phoenix.common.dto;

/**
 * The JSON body an exception handler answers with: the success flag, errorCode, message and data
 * that the EAAS response parsers read.
 */
public class ResponseDTO {

    private boolean success;

    private Integer errorCode;

    private String message;

    private Object data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
