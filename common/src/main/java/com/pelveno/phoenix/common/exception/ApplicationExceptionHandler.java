/*
 * Contract for handlers that each claim one exception class and turn an ApplicationException into
 * the response body, with the servlet response also passed in.
 */
package com.pelveno.phoenix.common.exception;

import com.pelveno.phoenix.common.dto.ResponseDTO;

import javax.servlet.http.HttpServletResponse;

public interface ApplicationExceptionHandler {

    /**
     * 获取用于处理异常类型
     */
    public Class getHandlerExceptionType();

    /**
     * 获取异常时对应响应的信息
     * @param response http的response
     * @param applicationException 业务异常
     */
    ResponseDTO handlerException(HttpServletResponse response, ApplicationException applicationException);

}
