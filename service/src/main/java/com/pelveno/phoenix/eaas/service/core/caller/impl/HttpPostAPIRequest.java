/*
 * Builds POST requests from the URL alone. Query params are not read here, so data goes through
 * the form or body that the template sends.
 */
package com.pelveno.phoenix.eaas.service.core.caller.impl;

import com.github.kevinsawicki.http.HttpRequest;
import com.pelveno.phoenix.eaas.service.api.IEAASServiceAPICallParam;
import com.pelveno.phoenix.eaas.service.core.caller.EAASRequestType;

public class HttpPostAPIRequest extends AbstractAPIRequest {
	private static HttpPostAPIRequest instance = new HttpPostAPIRequest();

	private HttpPostAPIRequest() {

	}

	public static HttpPostAPIRequest getInstance() {
		return instance;
	}

	@Override
	protected HttpRequest buildRequest(IEAASServiceAPICallParam param) {
		return HttpRequest.post(param.getRequestUrl());
	}

	public EAASRequestType getRequestType() {
		return EAASRequestType.HTTP_POST;
	}

}
