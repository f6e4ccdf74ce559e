/*
 * Contract for builders that produce a finished call description.
 */
package com.pelveno.phoenix.eaas.service.core.builder;

import com.pelveno.phoenix.eaas.service.api.IEAASServiceAPICallParam;

public interface EAASAPIBuilder {
	public IEAASServiceAPICallParam build();
}
