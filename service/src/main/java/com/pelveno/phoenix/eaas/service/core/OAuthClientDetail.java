package com.pelveno.phoenix.eaas.service.core;

/**
 * The OAuth client a client token is requested for.
 */
public class OAuthClientDetail {

	/**
	 * Used when no client is given.
	 */
	public static final OAuthClientDetail DEFAULT_OAUTH_CLIENT = new OAuthClientDetail(
			"eaas-client", "eaas-secret");

	private final String clientId;

	private final String clientSecret;

	public OAuthClientDetail(String clientId, String clientSecret) {
		this.clientId = clientId;
		this.clientSecret = clientSecret;
	}

	public String getClientId() {
		return clientId;
	}

	public String getClientSecret() {
		return clientSecret;
	}
}
