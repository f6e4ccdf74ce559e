/*
 * Parses a JSON envelope with a success flag: on success the raw data value is stored without
 * conversion, otherwise parseErrorMsg copies the message and code. A single shared instance from
 * getInstance serves all callers.
 */
package com.pelveno.phoenix.eaas.service.core.caller.responseparse;

import com.pelveno.phoenix.eaas.service.core.caller.EAASServiceAPIResult;
import com.pelveno.phoenix.eaas.service.util.JsonUtil;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 基础返回
 */
public class DefaultResponseParse<T> extends AbstractResponseParse implements ResponseParse<T> {

    private static Logger logger= LoggerFactory.getLogger(AuthResponseParse.class);
    private static DefaultResponseParse instance=new DefaultResponseParse();

    public static DefaultResponseParse getInstance() {
        return instance;
    }

    /**
     * Private, so the instance from getInstance is the only one; the parser holds no per-call
     * state.
     */
    private DefaultResponseParse() {
    }

    public EAASServiceAPIResult<T> handlerResponse(String responseResult,String token) {

        if (logger.isInfoEnabled()) {
            logger.info("responseResult:" + responseResult);
        }
        Map<String,Object> result = JsonUtil.getMap4Json(responseResult);
        // A missing success key gives null, which is stored as is and sends control to the error
        // branch; a non-Boolean value throws ClassCastException.
        Boolean resultBoolean= (Boolean) result.get("success");
        EAASServiceAPIResult<T> apiResult=new EAASServiceAPIResult<T>();
        apiResult.setSuccess(resultBoolean);
        apiResult.setToken(token);
        if (resultBoolean != null && resultBoolean) {
            Object data = result.get("data");
            if (data != null) {
                // Unchecked cast: the map value is stored as JsonUtil produced it, with no
                // conversion to T, so a type mismatch surfaces only where the caller reads the
                // data.
                apiResult.setData((T) data);
            }
        } else {
            parseErrorMsg(result,apiResult);
        }
        return apiResult;
    }
}
