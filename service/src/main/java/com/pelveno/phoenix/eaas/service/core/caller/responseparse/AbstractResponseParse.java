/*
 * Shared failure handling for the response parsers: copies the error fields of a parsed JSON map
 * into a result and marks it failed.
 */
package com.pelveno.phoenix.eaas.service.core.caller.responseparse;

import com.pelveno.phoenix.eaas.service.core.caller.EAASServiceAPIResult;
import com.pelveno.phoenix.eaas.service.core.common.Constants;

import java.util.Map;

/**
 * 基础返回
 */
public  abstract class AbstractResponseParse {

    /**
     * Always sets success to false; message and errorCode are copied as strings only when present,
     * and errorCode must be an Integer or the cast throws ClassCastException.
     */
    protected void parseErrorMsg(Map result,EAASServiceAPIResult apiResult) {
        apiResult.setSuccess(false);
        Integer errorCode = (Integer) result.get(Constants.ERROR_CODE);
        Object message = result.get(Constants.PARAM_MESSAGE);
        if (message != null) {
            apiResult.setMessage(String.valueOf(message));
        }
        if (errorCode != null) {
            apiResult.setErrorCode(String.valueOf(errorCode));
        }
    }
}
