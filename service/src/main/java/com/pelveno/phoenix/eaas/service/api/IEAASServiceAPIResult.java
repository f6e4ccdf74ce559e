/*
 * Outcome of one call: success flag, error code, message, raw data and parsed result.
 */
package com.pelveno.phoenix.eaas.service.api;

public interface IEAASServiceAPIResult<T> {
	public Boolean isSuccess() ;

	public String getErrorCode() ;

	public String getMessage();

	public Object getData();

	public T getParseResult();

}
