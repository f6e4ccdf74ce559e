/*
 * Builds a PUT to the session join path. sessionId and userId are carried as a JSON body, and an
 * optional call timeout and response parser come from setters.
 */
package com.pelveno.phoenix.eaas.service.api.builder.session;

import com.alibaba.fastjson.JSON;
import com.pelveno.phoenix.eaas.service.core.builder.AbstractEaasAPIBuilder;
import com.pelveno.phoenix.eaas.service.core.caller.EAASRequestType;
import com.pelveno.phoenix.eaas.service.core.caller.param.EAASServiceAPICallParam;
import com.pelveno.phoenix.eaas.service.core.caller.responseparse.ResponseParse;

public class JoinSessionAPIBuilder extends AbstractEaasAPIBuilder {

	public JoinSessionAPIBuilder() {
	}
	public JoinSessionAPIBuilder sessionId(String sessionId) {
		// There is no null check, so a null is stored under the key and passed to the serializer.
		params.put("sessionId", sessionId);
		return this;
	}

	public JoinSessionAPIBuilder resourceIp(String resourceIp) {
		url = resourceIp + "/eaas-sessionmgrv3/api/session/join";
		return this;
	}

	public JoinSessionAPIBuilder userId(String userId) {
		params.put("userId", userId);
		return this;
	}

    public JoinSessionAPIBuilder timeout(int timeout) {
        // Stored in the inherited timeOut field rather than in params, so it never appears in the
        // request body.
        this.timeOut = timeout;
        return this;
    }

    public JoinSessionAPIBuilder responseParse(ResponseParse responseParse){
		// Kept in the inherited field that build attaches to the returned param.
		this.responseParse = responseParse;
		return this;
	}

	@Override
	public EAASServiceAPICallParam build() {
		EAASServiceAPICallParam param = super.build();
		// params is serialized at build time, so every body value must be set before build.
		param.setRequestBody(JSON.toJSON(params).toString());
		param.setRequestType(EAASRequestType.HTTP_PUT);
		param.setResponseParse(responseParse);
		return param;
	}
}
