/*
 * Builds a PUT to the session manager's cancel path. The JSON body holds sessionId and userId,
 * taken from the inherited params map.
 */
package com.pelveno.phoenix.eaas.service.api.builder.session;

import com.alibaba.fastjson.JSON;
import com.pelveno.phoenix.eaas.service.core.builder.AbstractEaasAPIBuilder;
import com.pelveno.phoenix.eaas.service.core.caller.EAASRequestType;
import com.pelveno.phoenix.eaas.service.core.caller.param.EAASServiceAPICallParam;

public class CancelSessionAPIBuilder extends AbstractEaasAPIBuilder {

	public CancelSessionAPIBuilder() {
	}

	public CancelSessionAPIBuilder sessionId(String sessionId) {
		// There is no null check here: a null is stored under the key and handed to the JSON
		// serializer as is.
		params.put("sessionId", sessionId);
		return this;
	}

	public CancelSessionAPIBuilder resourceIp(String resourceIp) {
		url = resourceIp + "/eaas-sessionmgrv3/api/session/cancel";
		return this;
	}

	public CancelSessionAPIBuilder userId(String userId) {
		params.put("userId", userId);
		return this;
	}

	@Override
	public EAASServiceAPICallParam build() {
		EAASServiceAPICallParam param = super.build();
		// The body is serialized from params when build runs, so sessionId and userId must be set
		// before that call.
		param.setRequestBody(JSON.toJSON(params).toString());
		param.setRequestType(EAASRequestType.HTTP_PUT);
		return param;
	}
}
