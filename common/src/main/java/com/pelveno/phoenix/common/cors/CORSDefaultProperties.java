/*
 * Holds the values of the four CORS headers, bound by Spring Boot from xt.cors.* properties, with
 * the defaults below used when a property is unset; CORSFilter reads them on each request it
 * handles.
 */
package com.pelveno.phoenix.common.cors;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * The CORS headers' values, set with xt.cors.* properties.
 */
@Component
@ConfigurationProperties(prefix = "xt.cors")
public class CORSDefaultProperties {

    /**
     * "*" lets any origin read the answers; the web test overrides this default through its
     * properties.
     */
    private String allowOrigin = "*";

    private String allowMethods = "GET, POST, PUT, DELETE, OPTIONS";

    private String allowHeaders = "Content-Type, Authorization";

    /**
     * In seconds (3600 is one hour); the filter sends it as the string "3600".
     */
    private long maxAge = 3600;

    public String getAllowOrigin() {
        return allowOrigin;
    }

    public void setAllowOrigin(String allowOrigin) {
        this.allowOrigin = allowOrigin;
    }

    public String getAllowMethods() {
        return allowMethods;
    }

    public void setAllowMethods(String allowMethods) {
        this.allowMethods = allowMethods;
    }

    public String getAllowHeaders() {
        return allowHeaders;
    }

    public void setAllowHeaders(String allowHeaders) {
        this.allowHeaders = allowHeaders;
    }

    public long getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(long maxAge) {
        this.maxAge = maxAge;
    }
}
