/*
 * Builds GET requests for the shared template, adding encoded query params to the URL only when
 * the map is non-empty. One eager instance serves all calls.
 */
package com.pelveno.phoenix.eaas.service.core.caller.impl;

import com.github.kevinsawicki.http.HttpRequest;
import com.pelveno.phoenix.eaas.service.api.IEAASServiceAPICallParam;
import com.pelveno.phoenix.eaas.service.core.caller.EAASRequestType;

import java.util.Map;

public class HttpGetAPIRequest extends AbstractAPIRequest {
	private static HttpGetAPIRequest instance = new HttpGetAPIRequest();

	public static HttpGetAPIRequest getInstance() {
		return instance;
	}

	private HttpGetAPIRequest() {

	}

	@Override
	protected HttpRequest buildRequest(IEAASServiceAPICallParam param) {
		Map<String, Object> queryParams = param.getQueryParams();
		HttpRequest request = null;
		// The third argument asks the library to URL-encode the resulting address, so a space in a
		// value is sent escaped.
		if (queryParams != null && queryParams.size() > 0)
			request = HttpRequest.get(param.getRequestUrl(), queryParams, true);
		else
			request = HttpRequest.get(param.getRequestUrl());
		return request;
	}

	public EAASRequestType getRequestType() {
		return EAASRequestType.HTTP_GET;
	}

}
