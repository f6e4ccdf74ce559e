/*
 * Carries the connection settings a proxy is built from: the OAuth client, the auth and resource
 * addresses, and the scheme used to complete a bare auth address.
 */
package com.pelveno.phoenix.eaas.service.api.dto;

import com.pelveno.phoenix.eaas.service.core.OAuthClientDetail;

public class BaseDTO {
	private OAuthClientDetail oauthDetail = OAuthClientDetail.DEFAULT_OAUTH_CLIENT;
	private String authServiceIp;
	private String resourceIp;

	private boolean isHttps = true;

	public OAuthClientDetail getOauthDetail() {
		return oauthDetail;
	}

	public void setOauthDetail(OAuthClientDetail oauthDetail) {
		this.oauthDetail = oauthDetail;
	}

	public String getAuthServerviceIp() {
		if (authServiceIp == null)
			return "";
		if (authServiceIp.indexOf("http") >= 0)
			return authServiceIp;
		if (isHttps)
			return "https://" + authServiceIp;
		else
			return "http://" + authServiceIp;
	}

	public void setAuthServerIp(String authDns) {
		this.authServiceIp = authDns;
	}

	public String getResourceIp() {
		return resourceIp;
	}

	public void setResourceIp(String resourceIp) {
		this.resourceIp = resourceIp;
	}

	public boolean isHttps() {
		return isHttps;
	}

	public void setHttps(boolean isHttps) {
		this.isHttps = isHttps;
	}

}
