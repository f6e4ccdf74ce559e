/*
 * Contract that every response parser implements: turn raw response text, together with the token
 * used for the call, into a typed result.
 */
package com.pelveno.phoenix.eaas.service.core.caller.responseparse;

import com.pelveno.phoenix.eaas.service.core.caller.EAASServiceAPIResult;

public interface ResponseParse<T> {

    /**
     * 处理EAAS RESPONSE消息
     * @param responseResult 响应结果
     */
    EAASServiceAPIResult<T> handlerResponse(String responseResult, String token);
}
