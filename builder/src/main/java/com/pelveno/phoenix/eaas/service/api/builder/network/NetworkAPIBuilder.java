/*
 * Queries networks on the vmmgr network path. Optional id, name, gateway and subnet filters are
 * held in the inherited queryParam map. build makes the call a GET whose response goes to the list
 * parser.
 */
package com.pelveno.phoenix.eaas.service.api.builder.network;

import com.pelveno.phoenix.eaas.service.core.caller.EAASRequestType;
import com.pelveno.phoenix.eaas.service.core.caller.param.DefaultGetEaasAPIBuilder;
import com.pelveno.phoenix.eaas.service.core.caller.param.EAASServiceAPICallParam;

import org.apache.commons.lang.StringUtils;

public class NetworkAPIBuilder extends DefaultGetEaasAPIBuilder{

	public NetworkAPIBuilder(){
	}

	@Override
	public NetworkAPIBuilder resourceIp(String resourceIp) {
		// Each call overwrites the URL, and resourceIp is joined exactly as passed.
		url = resourceIp + "/eaas-vmmgr/api/network";
		return this;
	}

	public NetworkAPIBuilder id(String id) {
		// Unlike the null-only checks in the app and session builders, isNotBlank also drops ""
		// and whitespace-only values such as "  ". Blank input therefore adds no filter.
		if (StringUtils.isNotBlank(id)) {
			queryParam.put("id", id);
		}
		return this;
	}

	public NetworkAPIBuilder name(String name) {
		if (StringUtils.isNotBlank(name)) {
			queryParam.put("name", name);
		}
		return this;
	}

	public NetworkAPIBuilder gateway(String gateway) {
		if (StringUtils.isNotBlank(gateway)) {
			queryParam.put("gateway", gateway);
		}
		return this;
	}

	public NetworkAPIBuilder subnet(String subnet) {
		if (StringUtils.isNotBlank(subnet)) {
			queryParam.put("subnet", subnet);
		}
		return this;
	}

	@Override
	public EAASServiceAPICallParam build() {
		EAASServiceAPICallParam param = super.build();
		// Set after super.build, so these values are the ones in the returned param.
		param.setRequestType(EAASRequestType.HTTP_GET);
		param.setResponseParse(getListResponseParse());
		return param;
	}

}
