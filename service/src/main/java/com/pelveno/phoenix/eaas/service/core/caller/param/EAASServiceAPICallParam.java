/*
 * Carries one call's settings from a builder to the proxy: the URL, request type, parameters, form
 * flag and body, timeout, https flag, response parser, client-token flag and the token itself. The
 * fields are plain and have getters and setters. Nothing is checked or filled in here, so an unset
 * field keeps Java's default of null, false or 0.
 */
package com.pelveno.phoenix.eaas.service.core.caller.param;

import com.pelveno.phoenix.eaas.service.api.IEAASServiceAPICallParam;
import com.pelveno.phoenix.eaas.service.core.caller.EAASRequestType;
import com.pelveno.phoenix.eaas.service.core.caller.responseparse.ResponseParse;

import java.util.Map;

/**
 * The parameters of one call, as a builder sets them.
 */
public class EAASServiceAPICallParam implements IEAASServiceAPICallParam {
	private Map<String, Object> params;
	private Map<String, Object> queryParams;
	private boolean requestByForm;
	private String requestBody;
	/**
	 * This stays 0 when no builder or caller sets it.
	 */
	private int timeout;
	private boolean https;
	private ResponseParse responseParse;
	private String requestUrl;
	private EAASRequestType requestType;
	/**
	 * This is read through needAuthByToken, not through a getter of its own name. The proxy test
	 * clears it after build(), overriding the builder's value.
	 */
	private boolean needClientToken;
	private String token;

	public Map<String, Object> getParams() {
		return params;
	}

	public void setParams(Map<String, Object> params) {
		this.params = params;
	}

	public Map<String, Object> getQueryParams() {
		return queryParams;
	}

	public void setQueryParams(Map<String, Object> queryParams) {
		this.queryParams = queryParams;
	}

	public boolean isRequestByForm() {
		return requestByForm;
	}

	public void setRequestByForm(boolean requestByForm) {
		this.requestByForm = requestByForm;
	}

	public String getRequestBody() {
		return requestBody;
	}

	public void setRequestBody(String requestBody) {
		this.requestBody = requestBody;
	}

	public int getTimeout() {
		return timeout;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public boolean isHttps() {
		return https;
	}

	public void setHttps(boolean https) {
		this.https = https;
	}

	public ResponseParse getResponseParse() {
		return responseParse;
	}

	public void setResponseParse(ResponseParse responseParse) {
		this.responseParse = responseParse;
	}

	public String getRequestUrl() {
		return requestUrl;
	}

	public void setRequestUrl(String requestUrl) {
		this.requestUrl = requestUrl;
	}

	/**
	 * The getter is named getEAASRequestType while the setter is setRequestType, so the pair does
	 * not follow bean naming.
	 */
	public EAASRequestType getEAASRequestType() {
		return requestType;
	}

	public void setRequestType(EAASRequestType requestType) {
		this.requestType = requestType;
	}

	/**
	 * Reports needClientToken; it is false unless setNeedClientToken(true) was called.
	 */
	public boolean needAuthByToken() {
		return needClientToken;
	}

	public void setNeedClientToken(boolean needClientToken) {
		this.needClientToken = needClientToken;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getToken() {
		return token;
	}

	/**
	 * Logged by the proxy, so it leaves the token out.
	 */
	@Override
	public String toString() {
		// params and requestBody are also left out, so only the type, URL and query parameters
		// show.
		return "EAASServiceAPICallParam [requestType=" + requestType
				+ ", requestUrl=" + requestUrl + ", queryParams=" + queryParams
				+ "]";
	}
}
