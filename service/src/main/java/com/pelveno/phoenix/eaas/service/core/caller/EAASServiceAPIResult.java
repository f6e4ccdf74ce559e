/*
 * Holds what a parser made of one reply. It has the success flag, the error code and message, the
 * typed data, and the token handed to the parser with the reply. getParseResult reads the same
 * field as getData.
 */
package com.pelveno.phoenix.eaas.service.core.caller;

import com.pelveno.phoenix.eaas.service.api.IEAASServiceAPIResult;

/**
 * What a response parser makes of a reply.
 */
public class EAASServiceAPIResult<T> implements IEAASServiceAPIResult<T> {

	/**
	 * This is boxed, so it stays null until a parser sets it. isSuccess then returns null, and
	 * unboxing that, as assertTrue does, throws a NullPointerException.
	 */
	private Boolean success;

	private String errorCode;

	private String message;

	private T data;

	private String token;

	public Boolean isSuccess() {
		return success;
	}

	public void setSuccess(Boolean success) {
		this.success = success;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

	/**
	 * This reads the same field as getData, so the two names always agree.
	 */
	public T getParseResult() {
		return data;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
