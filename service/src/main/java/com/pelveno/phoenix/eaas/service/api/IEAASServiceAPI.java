/*
 * Single entry point that turns a call description into a typed result or throws
 * EAASAPIRequestFailedException.
 */
package com.pelveno.phoenix.eaas.service.api;

import com.pelveno.phoenix.eaas.service.api.exception.EAASAPIRequestFailedException;

public interface IEAASServiceAPI<T> {
	public IEAASServiceAPIResult<T> callApi(IEAASServiceAPICallParam param)
			throws EAASAPIRequestFailedException;

}
