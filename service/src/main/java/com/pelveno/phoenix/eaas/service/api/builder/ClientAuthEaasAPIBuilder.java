/*
 * Builds the client-credentials token request, which is posted as a form to the auth server and
 * parsed by AuthResponseParse.
 */
package com.pelveno.phoenix.eaas.service.api.builder;

import com.pelveno.phoenix.eaas.service.core.builder.AbstractEaasAPIBuilder;
import com.pelveno.phoenix.eaas.service.core.caller.EAASRequestType;
import com.pelveno.phoenix.eaas.service.core.caller.param.EAASServiceAPICallParam;
import com.pelveno.phoenix.eaas.service.core.caller.responseparse.AuthResponseParse;

public class ClientAuthEaasAPIBuilder extends AbstractEaasAPIBuilder {

	public ClientAuthEaasAPIBuilder clientId(String clientId) {
		params.put("client_id", clientId);
		return this;
	}

	public ClientAuthEaasAPIBuilder clientSecret(String clientSecret) {
		params.put("client_secret", clientSecret);
		return this;
	}

	public ClientAuthEaasAPIBuilder authServerIp(String authServerIp) {
		this.url = authServerIp + "/eaas-clienttoken/oauth/token";
		return this;
	}

	public EAASServiceAPICallParam build() {
		params.put("grant_type", "thirdParty");
		params.put("type", "Client");
		EAASServiceAPICallParam callParam = super.build();
		// The token request is sent without asking for a client token of its own.
		callParam.setNeedClientToken(false);
		callParam.setRequestType(EAASRequestType.HTTP_POST);
		callParam.setRequestByForm(true);
		callParam.setResponseParse(AuthResponseParse.getInstance());
		return callParam;
	}
}
