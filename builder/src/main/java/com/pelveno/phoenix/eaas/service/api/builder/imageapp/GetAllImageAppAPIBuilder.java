/*
 * Lists all image apps through a GET builder whose URL is the app collection and whose response
 * goes to the list response parser.
 */
package com.pelveno.phoenix.eaas.service.api.builder.imageapp;

import com.pelveno.phoenix.eaas.service.core.caller.param.DefaultGetEaasAPIBuilder;
import com.pelveno.phoenix.eaas.service.core.caller.param.EAASServiceAPICallParam;

public class GetAllImageAppAPIBuilder extends DefaultGetEaasAPIBuilder {

    public GetAllImageAppAPIBuilder() {
    }

    @Override
    public GetAllImageAppAPIBuilder resourceIp(String resourceIp) {
        // Replaces the base resourceIp so the URL is the app collection path. Each call overwrites
        // the previous URL.
        url = resourceIp + "/eaas-vmmgr/api/app";
        return this;
    }

    @Override
	public EAASServiceAPICallParam build() {
		EAASServiceAPICallParam param = super.build();
		// Set after super.build, so the list parser is the one the returned param carries.
		param.setResponseParse(getListResponseParse());
		return param;
	}

}
