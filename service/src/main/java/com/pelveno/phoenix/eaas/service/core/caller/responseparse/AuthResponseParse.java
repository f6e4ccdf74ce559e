/*
 * Parses an authorization response into a result whose data is the access token read from the
 * parsed JSON map. One shared instance serves all callers, since the parser keeps no state.
 */
package com.pelveno.phoenix.eaas.service.core.caller.responseparse;

import com.pelveno.phoenix.eaas.service.core.caller.EAASServiceAPIResult;
import com.pelveno.phoenix.eaas.service.core.common.Constants;
import com.pelveno.phoenix.eaas.service.util.JsonUtil;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AuthResponseParse implements ResponseParse<String> {

    private static Logger logger = LoggerFactory.getLogger(AuthResponseParse.class);
    /**
     * Created eagerly when the class loads; getInstance hands out this single instance.
     */
    private static AuthResponseParse instance=new AuthResponseParse();

    public static AuthResponseParse getInstance() {
        return instance;
    }

    public EAASServiceAPIResult<String> handlerResponse(String responseResult,String tokenPassed) {
        // the response carries the access token, so only its length is logged
        if (logger.isInfoEnabled()) {
            logger.info("responseResult length:" + (responseResult == null ? 0 : responseResult.length()));
        }
        String token=null;
        Map result = JsonUtil.getMap4Json(responseResult);
        // The cast requires a string value; a missing access_token key leaves the token null.
        token = (String) result.get(Constants.PARAM_ACCESS_TOKEN);
        // Only data is filled here; success, token and message stay at the defaults of
        // EAASServiceAPIResult.
        EAASServiceAPIResult<String> apiResult=new EAASServiceAPIResult<String>();
        apiResult.setData(token);
        return apiResult;
    }
}
