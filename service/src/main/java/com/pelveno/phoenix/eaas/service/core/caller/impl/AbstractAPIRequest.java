/*
 * Template for the HTTP callers. callApi has the subclass build the request, then adds headers and
 * timeout, sends the form or body, logs the raw response and hands it to a parser. Subclasses
 * supply only buildRequest and their request type. The steps run in this order because headers and
 * timeout must be set before sending opens the connection.
 */
package com.pelveno.phoenix.eaas.service.core.caller.impl;

import com.github.kevinsawicki.http.HttpRequest;
import com.pelveno.phoenix.eaas.service.api.IEAASServiceAPICallParam;
import com.pelveno.phoenix.eaas.service.core.caller.EAASServiceAPICaller;
import com.pelveno.phoenix.eaas.service.core.caller.EAASServiceAPIResult;
import com.pelveno.phoenix.eaas.service.core.caller.responseparse.DefaultResponseParse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractAPIRequest<T> implements EAASServiceAPICaller<T> {
	private static Logger logger = LoggerFactory
			.getLogger(AbstractAPIRequest.class);

	public EAASServiceAPIResult<T> callApi(IEAASServiceAPICallParam param) {
		HttpRequest request = buildRequest(param);
		setRequestParameters(param, request);
		String responseResult = sendRequest(param, request);
		if (logger.isInfoEnabled())
			logger.info("response:" + responseResult);
		return parseResponse(param, responseResult);
	}

	protected abstract HttpRequest buildRequest(IEAASServiceAPICallParam param);

	protected void setRequestParameters(IEAASServiceAPICallParam param,
			HttpRequest request) {
		request.header("Content-Type", "application/json");
		if (param.getToken() != null)
			request.header("Authorization", "Bearer " + param.getToken());
		// A timeout of zero or less leaves the library default in place; only the connect timeout
		// is set.
		if (param.getTimeout() > 0)
			request.connectTimeout(param.getTimeout());
	}

	protected String sendRequest(IEAASServiceAPICallParam param,
			HttpRequest request) {
		String responseResult = null;
		if (param.isRequestByForm()) {
			responseResult = request.form(param.getParams()).body();
		} else {
			// With no body, body("") reads the response without writing anything to the request.
			if (param.getRequestBody() == null)
				responseResult = request.body("");
			else
				responseResult = request.send(param.getRequestBody()).body();
		}
		return responseResult;
	}

	protected EAASServiceAPIResult<T> parseResponse(
			IEAASServiceAPICallParam param, String responseResult) {
		// The param's own parser wins; otherwise DefaultResponseParse is used, and either one
		// receives the token.
		if (param.getResponseParse() != null)
			return param.getResponseParse().handlerResponse(responseResult,
					param.getToken());
		return DefaultResponseParse.getInstance().handlerResponse(
				responseResult, param.getToken());
	}
}
