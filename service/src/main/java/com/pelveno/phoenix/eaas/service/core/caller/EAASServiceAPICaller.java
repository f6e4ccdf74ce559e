/*
 * A call executor that reports the request type it is registered under.
 */
package com.pelveno.phoenix.eaas.service.core.caller;

import com.pelveno.phoenix.eaas.service.api.IEAASServiceAPI;

public interface EAASServiceAPICaller<T> extends IEAASServiceAPI<T> {
	public EAASRequestType getRequestType();
}
