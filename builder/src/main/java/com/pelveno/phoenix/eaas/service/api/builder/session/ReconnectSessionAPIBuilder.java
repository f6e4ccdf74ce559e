/*
 * Builds a PUT to the session reconnect path. sessionId and userId are carried in a JSON body, and
 * the response parser is supplied through responseParse.
 */
package com.pelveno.phoenix.eaas.service.api.builder.session;

import com.alibaba.fastjson.JSON;
import com.pelveno.phoenix.eaas.service.core.builder.AbstractEaasAPIBuilder;
import com.pelveno.phoenix.eaas.service.core.caller.EAASRequestType;
import com.pelveno.phoenix.eaas.service.core.caller.param.EAASServiceAPICallParam;
import com.pelveno.phoenix.eaas.service.core.caller.responseparse.ResponseParse;

public class ReconnectSessionAPIBuilder extends AbstractEaasAPIBuilder {

	public ReconnectSessionAPIBuilder() {
	}

	public ReconnectSessionAPIBuilder sessionId(String sessionId) {
		// There is no null check, so a null is stored under the key and passed to the JSON
		// serializer.
		params.put("sessionId", sessionId);
		return this;
	}

	public ReconnectSessionAPIBuilder userId(String userId) {
		params.put("userId", userId);
		return this;
	}

	public ReconnectSessionAPIBuilder resourceIp(String resourceIp) {
		// Each call overwrites the URL, and resourceIp is joined exactly as given.
		url = resourceIp + "/eaas-sessionmgrv3/api/session/reconnect";
		return this;
	}

	public ReconnectSessionAPIBuilder responseParse(ResponseParse responseParse){
		// build copies this inherited field onto the returned param.
		this.responseParse = responseParse;
		return this;
	}

	@Override
	public EAASServiceAPICallParam build() {
		EAASServiceAPICallParam param = super.build();
		// The body is built from params when build runs, so later setter calls are not included.
		param.setRequestBody(JSON.toJSON(params).toString());
		param.setRequestType(EAASRequestType.HTTP_PUT);
		param.setResponseParse(responseParse);
		return param;
	}

}
