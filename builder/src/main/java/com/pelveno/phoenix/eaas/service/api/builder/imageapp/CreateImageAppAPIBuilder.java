/*
 * Builds the call parameters for a POST that creates an image app. resourceIp sets the target URL,
 * and appId, appName and imageId add entries to the inherited params map. build then turns that
 * map into the JSON request body.
 */
package com.pelveno.phoenix.eaas.service.api.builder.imageapp;

import com.alibaba.fastjson.JSON;
import com.pelveno.phoenix.eaas.service.core.builder.AbstractEaasAPIBuilder;
import com.pelveno.phoenix.eaas.service.core.caller.EAASRequestType;
import com.pelveno.phoenix.eaas.service.core.caller.param.EAASServiceAPICallParam;

public class CreateImageAppAPIBuilder extends AbstractEaasAPIBuilder {

	public CreateImageAppAPIBuilder() {
	}

	public CreateImageAppAPIBuilder resourceIp(String resourceIp) {
		// This overwrites the URL on every call. resourceIp is joined as given, so "svc" gives
		// "svc/eaas-vmmgr/api/app", and a trailing slash on resourceIp would produce a doubled
		// slash.
		url = resourceIp + "/eaas-vmmgr/api/app";
		return this;
	}

	public CreateImageAppAPIBuilder appId(String appId) {
		// A null is skipped, so the key is left out of the JSON body instead of being stored
		// without a value.
		if (appId != null) {
			params.put("appId", appId);
		}
		return this;
	}

	public CreateImageAppAPIBuilder appName(String appName) {
		if (appName != null) {
			params.put("appName", appName);
		}
		return this;
	}

	public CreateImageAppAPIBuilder imageId(String imageId) {
		if (imageId != null) {
			params.put("imageId", imageId);
		}
		return this;
	}

	@Override
	public EAASServiceAPICallParam build() {
		EAASServiceAPICallParam param = super.build();
		param.setRequestType(EAASRequestType.HTTP_POST);
		// params is serialized when build runs, so setter calls made after build do not reach the
		// returned body.
		param.setRequestBody(JSON.toJSON(params).toString());
		return param;
	}

}
