/*
 * Queries sessions on the session manager's query path. Optional userId, appId, status and
 * includeHistory filters go into the inherited queryParam map. build makes the call a GET whose
 * response goes to the list parser.
 */
package com.pelveno.phoenix.eaas.service.api.builder.session;

import com.pelveno.phoenix.eaas.service.core.caller.EAASRequestType;
import com.pelveno.phoenix.eaas.service.core.caller.param.DefaultGetEaasAPIBuilder;
import com.pelveno.phoenix.eaas.service.core.caller.param.EAASServiceAPICallParam;

public class SessionQueryAPIBuilder extends DefaultGetEaasAPIBuilder{

	public SessionQueryAPIBuilder(){
	}

	@Override
	public SessionQueryAPIBuilder resourceIp(String resourceIp) {
		// Each call overwrites the URL, and resourceIp is joined as passed.
		url = resourceIp + "/eaas-sessionmgrv3/api/session/query";
		return this;
	}

	public SessionQueryAPIBuilder userId(String userId) {
		if (userId != null) {
			// A null filter is skipped, so an unset value leaves its key out of the query.
			queryParam.put("userId", userId);
		}
		return this;
	}

	public SessionQueryAPIBuilder appId(String appId) {
		if (appId != null) {
			queryParam.put("appId", appId);
		}
		return this;
	}

	public SessionQueryAPIBuilder status(String status) {
		if (status != null) {
			queryParam.put("status", status);
		}
		return this;
	}

	public SessionQueryAPIBuilder includeHistory(Boolean includeHistory) {
		// A boxed Boolean lets null mean "no filter", while false is still stored and sent as a
		// filter.
		if (includeHistory != null) {
			queryParam.put("includeHistory", includeHistory);
		}
		return this;
	}

	@Override
	public EAASServiceAPICallParam build() {
		EAASServiceAPICallParam param = super.build();
		param.setRequestType(EAASRequestType.HTTP_GET);
		// Set after super.build, so GET and the list parser are what the returned param carries.
		param.setResponseParse(getListResponseParse());
		return param;
	}

}
