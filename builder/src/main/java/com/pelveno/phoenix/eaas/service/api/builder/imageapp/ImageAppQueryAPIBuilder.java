/*
 * Queries image apps by filter. appId, imageId and appname add entries to the inherited queryParam
 * map on the app collection URL. build marks the call as a GET whose response goes to the list
 * parser.
 */
package com.pelveno.phoenix.eaas.service.api.builder.imageapp;

import com.pelveno.phoenix.eaas.service.core.caller.EAASRequestType;
import com.pelveno.phoenix.eaas.service.core.caller.param.DefaultGetEaasAPIBuilder;
import com.pelveno.phoenix.eaas.service.core.caller.param.EAASServiceAPICallParam;

public class ImageAppQueryAPIBuilder extends DefaultGetEaasAPIBuilder{

	public ImageAppQueryAPIBuilder(){
	}

	@Override
	public ImageAppQueryAPIBuilder resourceIp(String resourceIp) {
		url = resourceIp + "/eaas-vmmgr/api/app";
		return this;
	}

	public ImageAppQueryAPIBuilder appId(String appId) {
		// A null filter is skipped, so an unset filter leaves its key out of the query instead of
		// sending it.
		if (appId != null) {
			queryParam.put("appId", appId);
		}
		return this;
	}

	public ImageAppQueryAPIBuilder imageId(String imageId) {
		if (imageId != null) {
			queryParam.put("imageId", imageId);
		}
		return this;
	}

	public ImageAppQueryAPIBuilder appname(String appname) {
		if (appname != null) {
			// The method name is lowercase, but the key sent is "appName", the same key
			// CreateImageAppAPIBuilder writes into its body.
			queryParam.put("appName", appname);
		}
		return this;
	}

	@Override
	public EAASServiceAPICallParam build() {
		EAASServiceAPICallParam param = super.build();
		// Set after super.build, so GET and the list parser are what the returned param carries.
		param.setRequestType(EAASRequestType.HTTP_GET);
		param.setResponseParse(getListResponseParse());
		return param;
	}

}
