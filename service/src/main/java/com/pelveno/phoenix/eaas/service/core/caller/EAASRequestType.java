/*
 * Request kinds used to pick a caller from EAASServiceAPICallerFactory.
 */
package com.pelveno.phoenix.eaas.service.core.caller;

public enum EAASRequestType {
	HTTP_PUT, HTTP_GET, HTTP_POST, HTTP_DELETE, RPC_REQUEST;
}
