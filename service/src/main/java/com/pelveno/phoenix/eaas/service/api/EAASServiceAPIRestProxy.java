/*
 * Forwards a call description to the HTTP caller registered for its request type, first fetching a
 * client token when the call needs one. The token comes from a second proxy that posts the client
 * id and secret to the auth server through the same factory path. The token is then written into
 * the param before dispatch. The factory and its callers are shared singletons; this proxy holds
 * only the auth address, the OAuth client and a scheme flag.
 */
package com.pelveno.phoenix.eaas.service.api;

import com.pelveno.phoenix.eaas.service.api.builder.ClientAuthEaasAPIBuilder;
import com.pelveno.phoenix.eaas.service.api.dto.BaseDTO;
import com.pelveno.phoenix.eaas.service.api.exception.EAASAPIRequestFailedException;
import com.pelveno.phoenix.eaas.service.core.OAuthClientDetail;
import com.pelveno.phoenix.eaas.service.core.caller.impl.EAASServiceAPICallerFactory;
import com.pelveno.phoenix.eaas.service.core.caller.param.EAASServiceAPICallParam;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EAASServiceAPIRestProxy<T> implements IEAASServiceAPI<T> {
	private static Logger logger = LoggerFactory
			.getLogger(IEAASServiceAPI.class);

	private EAASServiceAPICallerFactory factory = EAASServiceAPICallerFactory
			.getInstance();

	private OAuthClientDetail oauthDetail = OAuthClientDetail.DEFAULT_OAUTH_CLIENT;

	private String authServiceIp;

	/**
	 * Read only when building the token request; the main call's scheme comes from its own param.
	 */
	private boolean usingHttps = true;

	public EAASServiceAPIRestProxy() {

	}

	public EAASServiceAPIRestProxy(String authServiceIp) {
		this.authServiceIp = authServiceIp;
	}

	public EAASServiceAPIRestProxy(BaseDTO baseDto) {
		this.authServiceIp = baseDto.getAuthServerviceIp();
		this.oauthDetail = baseDto.getOauthDetail();
	}

	public EAASServiceAPIRestProxy(String authServiceIp,
			OAuthClientDetail oauthDetail) {
		this.authServiceIp = authServiceIp;
		this.oauthDetail = oauthDetail;
	}

	public EAASServiceAPIRestProxy<T> usingHttp() {
		this.usingHttps = false;
		return this;
	}

	public EAASServiceAPIRestProxy<T> usingHttps() {
		this.usingHttps = true;
		return this;
	}

	/**
	 * Returns null when the param needs no token, so callApi leaves the param's token untouched.
	 * Failures here are not caught by callApi and surface as the nested proxy's
	 * EAASAPIRequestFailedException.
	 */
	private String getAuthToken(IEAASServiceAPICallParam param,
			String authServerIp) {
		String token = null;
		if (param.needAuthByToken()) {
			IEAASServiceAPI<String> apiClient = new EAASServiceAPIRestProxy<>(
					authServerIp);
			EAASServiceAPICallParam tokenParam = new ClientAuthEaasAPIBuilder()
					.clientId(oauthDetail.getClientId())
					.clientSecret(oauthDetail.getClientSecret())
					.authServerIp(authServerIp).usingHttps(usingHttps).build();
			IEAASServiceAPIResult<String> result = apiClient
					.callApi(tokenParam);
			token = String.valueOf(result.getData());
		}
		return token;
	}

	public IEAASServiceAPIResult<T> callApi(IEAASServiceAPICallParam param)
			throws EAASAPIRequestFailedException {
		String token = getAuthToken(param, authServiceIp);
		if (token != null)
			param.setToken(token);
		// Any failure in dispatch or parsing, including a request type with no registered caller,
		// is rethrown as EAASAPIRequestFailedException carrying the request URL.
		try {
			if (logger.isInfoEnabled())
				logger.info("" + param);
			return factory.getAPIRequest(param.getEAASRequestType()).callApi(
					param);
		} catch (Throwable e) {
			e.printStackTrace();
			logger.error(e + "");
			throw new EAASAPIRequestFailedException(param.getRequestUrl(),
					"rest call failed ", e);
		}
	}

}
