/*
 * Boots WebTestApplication on a random port and checks through HTTP that the common module's
 * pieces are active: the exception handler answering ApplicationException, the XSS filter escaping
 * parameters, and the CORS filter adding headers and answering preflights. The last test starts a
 * second context with CORS turned off by a system property.
 */
package com.pelveno.phoenix.webtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.pelveno.phoenix.common.dto.ResponseDTO;
import com.pelveno.phoenix.common.errorhandle.IErrorCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.context.embedded.EmbeddedWebApplicationContext;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * allowOrigin is overridden here, so the Access-Control-Allow-Origin header below differs from the
 * "*" default, while methods, headers and max age keep their defaults.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, classes = WebTestApplication.class,
        properties = "xt.cors.allowOrigin=http://127.0.0.1:3000")
public class CommonWebTest {

    @Autowired
    private TestRestTemplate rest;

    @Test
    public void applicationExceptionIsAnsweredByTheRegisteredHandler() {
        ResponseEntity<ResponseDTO> answer = rest.getForEntity("/fail", ResponseDTO.class);
        assertEquals(409, answer.getStatusCodeValue());
        assertFalse(answer.getBody().isSuccess());
        assertEquals(Integer.valueOf(IErrorCode.ERROR_CODE_APP_NOT_EXIST), answer.getBody().getErrorCode());
        assertEquals("no such app", answer.getBody().getMessage());

        // /fail-session throws a subclass that has no handler of its own; the 409 and its session
        // error code show that the handler for ApplicationException answered it.
        answer = rest.getForEntity("/fail-session", ResponseDTO.class);
        assertEquals(409, answer.getStatusCodeValue());
        assertEquals(Integer.valueOf(IErrorCode.ERROR_CODE_SESSION_NOT_EXIST), answer.getBody().getErrorCode());
    }

    @Test
    public void requestParametersReachControllersEscaped() {
        // The URI template encodes "<b>x</b>", and the controller's echo comes back escaped, so
        // the parameter was escaped before it reached the controller.
        assertEquals("&lt;b&gt;x&lt;/b&gt;", rest.getForObject("/echo?text={text}", String.class, "<b>x</b>"));
    }

    @Test
    public void responsesCarryCorsHeadersAndPreflightIsAnswered() {
        HttpHeaders headers = rest.getForEntity("/echo?text=a", String.class).getHeaders();
        assertEquals("http://127.0.0.1:3000", headers.getFirst("Access-Control-Allow-Origin"));
        assertEquals("GET, POST, PUT, DELETE, OPTIONS", headers.getFirst("Access-Control-Allow-Methods"));
        assertEquals("3600", headers.getFirst("Access-Control-Max-Age"));

        // The preflight gets 200 and the allowed headers from the filter, without an OPTIONS
        // mapping on /echo.
        ResponseEntity<String> preflight = rest.exchange("/echo", HttpMethod.OPTIONS, HttpEntity.EMPTY, String.class);
        assertEquals(200, preflight.getStatusCodeValue());
        assertEquals("Content-Type, Authorization", preflight.getHeaders().getFirst("Access-Control-Allow-Headers"));
    }

    @Test
    public void corsIsOffWhenTheSystemPropertySaysSo() {
        // Set before the second context starts so that its binding reads false, and cleared in
        // finally so that contexts started afterwards are not affected.
        System.setProperty("xt.cors.enableCORS", "false");
        try (ConfigurableApplicationContext context = SpringApplication.run(WebTestApplication.class,
                "--server.port=0")) {
            // Port 0 makes the embedded container pick a free port, which is read back from it.
            int port = ((EmbeddedWebApplicationContext) context).getEmbeddedServletContainer().getPort();
            ResponseEntity<String> answer = new TestRestTemplate()
                    .getForEntity("http://127.0.0.1:" + port + "/echo?text=a", String.class);
            // The plain echo still works, but no CORS header is added.
            assertEquals("a", answer.getBody());
            assertNull(answer.getHeaders().getFirst("Access-Control-Allow-Origin"));
        } finally {
            System.clearProperty("xt.cors.enableCORS");
        }
    }
}
