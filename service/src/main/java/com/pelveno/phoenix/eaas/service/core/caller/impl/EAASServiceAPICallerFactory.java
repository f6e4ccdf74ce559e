/*
 * Maps each request type to one shared caller. The static block registers the DELETE, GET, POST
 * and PUT callers under the type each one reports. RPC_REQUEST therefore has no entry, and
 * getAPIRequest returns null for it.
 */
package com.pelveno.phoenix.eaas.service.core.caller.impl;

import com.pelveno.phoenix.eaas.service.core.caller.EAASRequestType;
import com.pelveno.phoenix.eaas.service.core.caller.EAASServiceAPICaller;

import java.util.HashMap;
import java.util.Map;

public class EAASServiceAPICallerFactory {
	private static EAASServiceAPICallerFactory instance = new EAASServiceAPICallerFactory();
	private static Map<EAASRequestType, EAASServiceAPICaller> mapping = new HashMap<>();

	static {
		// This block runs after mapping is created because static initializers execute in textual
		// order; if it were moved above that field, registry would hit a null map.
		EAASServiceAPICallerFactory.registry(HttpDeleteAPIRequest
				.getInstance().getRequestType(), HttpDeleteAPIRequest
				.getInstance());
		EAASServiceAPICallerFactory.registry(HttpGetAPIRequest.getInstance()
				.getRequestType(), HttpGetAPIRequest.getInstance());
		EAASServiceAPICallerFactory.registry(HttpPostAPIRequest.getInstance()
				.getRequestType(), HttpPostAPIRequest.getInstance());
		EAASServiceAPICallerFactory.registry(HttpPutAPIRequest.getInstance()
				.getRequestType(), HttpPutAPIRequest.getInstance());
	}

	private EAASServiceAPICallerFactory() {
	}

	public static EAASServiceAPICallerFactory getInstance() {
		return instance;
	}

	public static void registry(EAASRequestType type,
			EAASServiceAPICaller request) {
		// A repeated type replaces the earlier caller.
		mapping.put(type, request);
	}

	public static EAASServiceAPICaller getAPIRequest(EAASRequestType type) {
		return mapping.get(type);
	}
}
