/*
 * Checks that a call to a port with no listener throws EAASAPIRequestFailedException and that its
 * message contains the request URL. That exception's constructor appends the URL to the message.
 */
package com.pelveno.phoenix.eaas.service.api;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pelveno.phoenix.eaas.service.api.exception.EAASAPIRequestFailedException;
import com.pelveno.phoenix.eaas.service.core.caller.param.DefaultGetEaasAPIBuilder;
import com.pelveno.phoenix.eaas.service.core.caller.param.EAASServiceAPICallParam;

import java.net.ServerSocket;

import org.junit.Test;

public class EAASServiceAPIRestProxyTest {

	@Test
	public void callToClosedPortFailsNamingTheUrl() throws Exception {
		int port;
		// Binding port 0 lets the OS pick a free port. Closing the socket right away leaves that
		// port with nothing listening, so the connection is refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		String url = "http://127.0.0.1:" + port + "/eaas-vmmgr/api/vm";
		EAASServiceAPICallParam param = new DefaultGetEaasAPIBuilder().resourceIp(url).build();
		// Set after build(), so it overrides whatever the builder chose.
		param.setNeedClientToken(false);
		try {
			new EAASServiceAPIRestProxy<Object>().callApi(param);
			fail("expected EAASAPIRequestFailedException");
		} catch (EAASAPIRequestFailedException e) {
			// This passes because the exception message is the given message, then ": ", then the
			// URL.
			assertTrue(e.getMessage().contains(url));
		}
	}
}
