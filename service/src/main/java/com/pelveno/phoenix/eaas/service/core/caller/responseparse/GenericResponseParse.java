/*
 * Parses a JSON envelope into a result whose data is a single object of a fixed class. On success
 * the data value is turned back into text and bound by Gson to that class; otherwise parseErrorMsg
 * copies the error message and code. The class is fixed per instance by the constructor.
 */
package com.pelveno.phoenix.eaas.service.core.caller.responseparse;

import com.google.gson.Gson;
import com.pelveno.phoenix.eaas.service.core.caller.EAASServiceAPIResult;
import com.pelveno.phoenix.eaas.service.util.JsonUtil;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * EAAS响应解析配置
 */
public class GenericResponseParse<T> extends AbstractResponseParse implements ResponseParse<T> {

    private static Logger logger= LoggerFactory.getLogger(GenericResponseParse.class);

    /**
     * Target class for data; set once in the constructor and never changed.
     */
    private Class<T> clazz;

    public GenericResponseParse(Class<T> clazz) {
        this.clazz = clazz;
    }


    public EAASServiceAPIResult<T> handlerResponse(String responseResult,String token) {

        if (logger.isInfoEnabled()) {
            logger.info("responseResult:" + responseResult);
        }


        EAASServiceAPIResult<T> apiResult=new EAASServiceAPIResult<T>();
        Map result = JsonUtil.getMap4Json(responseResult);
        // A missing success key leaves null, which is stored and then takes the error branch; a
        // non-Boolean value throws ClassCastException.
        Boolean resultBoolean= (Boolean) result.get("success");
        apiResult.setSuccess(resultBoolean);
        apiResult.setToken(token);
        if (resultBoolean != null && resultBoolean) {
            Object data = result.get("data");
            // When success is true but data is absent, the result carries no data.
            if (data == null)
                return apiResult;
            Gson gson=new Gson();
            // String.valueOf turns the parsed map value back into text, then Gson binds that text
            // to clazz.
            T t = gson.fromJson(String.valueOf(data),clazz);
            // Gson yields null for text such as null, and then data stays unset while success
            // stays true.
            if (t != null) {
                apiResult.setData(t);
            }
        } else {
            parseErrorMsg(result,apiResult);
        }
        return apiResult;
    }


}
