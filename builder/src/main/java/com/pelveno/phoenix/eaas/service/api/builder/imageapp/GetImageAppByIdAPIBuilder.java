/*
 * Fetches one image app through a GET builder, with the id in the URL path and the response handed
 * to the list response parser.
 */
package com.pelveno.phoenix.eaas.service.api.builder.imageapp;

import com.pelveno.phoenix.eaas.service.core.caller.param.DefaultGetEaasAPIBuilder;
import com.pelveno.phoenix.eaas.service.core.caller.param.EAASServiceAPICallParam;

public class GetImageAppByIdAPIBuilder extends DefaultGetEaasAPIBuilder {

	public GetImageAppByIdAPIBuilder() {
	}

	public GetImageAppByIdAPIBuilder resourceUrl(String resourceIp, String appId) {
		// appId "a1" gives resourceIp + "/eaas-vmmgr/api/app/a1". A null appId is concatenated as
		// "null".
		url = resourceIp + "/eaas-vmmgr/api/app" + "/" + appId;
		return this;
	}

	@Override
	public EAASServiceAPICallParam build() {
		EAASServiceAPICallParam param = super.build();
		// This replaces any parser chosen by super.build, so the returned param uses the list
		// parser.
		param.setResponseParse(getListResponseParse());
		return param;
	}

}
