/*
 * Describes one outgoing call: its URL, request type, form params or raw body, query params,
 * timeout and response parser, plus an optional bearer token that the proxy may set before
 * sending.
 */
package com.pelveno.phoenix.eaas.service.api;

import com.pelveno.phoenix.eaas.service.core.caller.EAASRequestType;
import com.pelveno.phoenix.eaas.service.core.caller.responseparse.ResponseParse;

import java.util.Map;

public interface IEAASServiceAPICallParam {
	public Map<String, Object> getParams();

	public Map<String, Object> getQueryParams();

	public boolean isRequestByForm();

	public String getRequestBody();

	public int getTimeout();

	public boolean isHttps();

	public ResponseParse getResponseParse();

	public String getRequestUrl();

	public EAASRequestType getEAASRequestType();

	public boolean needAuthByToken();

	public void setToken(String token);

	public String getToken();

}
