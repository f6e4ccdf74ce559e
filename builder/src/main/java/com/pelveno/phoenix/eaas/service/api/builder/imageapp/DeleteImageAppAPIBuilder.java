/*
 * Points an inherited delete builder at one image app by putting appId into the app path.
 */
package com.pelveno.phoenix.eaas.service.api.builder.imageapp;

import com.pelveno.phoenix.eaas.service.core.caller.param.DefaultDeleteEaasAPIBuilder;

public class DeleteImageAppAPIBuilder extends DefaultDeleteEaasAPIBuilder {

	public DeleteImageAppAPIBuilder resourceUrl(String resourceIp, String appId) {
		// appId "a1" gives resourceIp + "/eaas-vmmgr/api/app/a1". A null appId is concatenated as
		// the text "null".
		url = resourceIp + "/eaas-vmmgr/api/app" + "/" + appId;
		return this;
	}
}
