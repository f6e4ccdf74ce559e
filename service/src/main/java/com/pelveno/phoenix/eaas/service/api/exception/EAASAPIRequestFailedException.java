package com.pelveno.phoenix.eaas.service.api.exception;

/**
 * A call that could not be made or read; names the URL it was sent to.
 */
public class EAASAPIRequestFailedException extends RuntimeException {

	private final String requestUrl;

	public EAASAPIRequestFailedException(String requestUrl, String message,
			Throwable cause) {
		super(message + ": " + requestUrl, cause);
		this.requestUrl = requestUrl;
	}

	public String getRequestUrl() {
		return requestUrl;
	}
}
