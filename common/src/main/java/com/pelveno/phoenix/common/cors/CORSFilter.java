/*
 * Adds the CORS headers on each request while enableCORS is TRUE, using values read from
 * CORSDefaultProperties at the time of the request. An OPTIONS request ends here with status 200
 * and never reaches the rest of the chain. Both setters must be called before requests arrive:
 * enableCORS decides whether the filter acts, and properties must be non-null whenever it does.
 */
package com.pelveno.phoenix.common.cors;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Adds the CORS headers from CORSDefaultProperties and answers an OPTIONS preflight itself.
 * Disabled, it passes every request on untouched.
 */
public class CORSFilter implements Filter {

    private CORSDefaultProperties properties;

    /**
     * A Boolean, not a boolean: null, as when the setter is never called, counts as off.
     */
    private Boolean enableCORS;

    public void setProperties(CORSDefaultProperties properties) {
        this.properties = properties;
    }

    public void setEnableCORS(Boolean enableCORS) {
        this.enableCORS = enableCORS;
    }

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {
    }

    @Override
    public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain)
            throws IOException, ServletException {
        // Boolean.TRUE.equals treats both null and FALSE as disabled without risking a
        // NullPointerException.
        if (!Boolean.TRUE.equals(enableCORS)) {
            chain.doFilter(req, res);
            return;
        }
        HttpServletRequest request = (HttpServletRequest) req;
        HttpServletResponse response = (HttpServletResponse) res;
        // The headers are set before the OPTIONS check so that a preflight answer carries them
        // too.
        response.setHeader("Access-Control-Allow-Origin", properties.getAllowOrigin());
        response.setHeader("Access-Control-Allow-Methods", properties.getAllowMethods());
        response.setHeader("Access-Control-Allow-Headers", properties.getAllowHeaders());
        response.setHeader("Access-Control-Max-Age", String.valueOf(properties.getMaxAge()));
        // The method name is compared without regard to case; chain.doFilter is skipped, so
        // controllers never see a preflight.
        if ("OPTIONS".equalsIgnoreCase(request.getMethod())) {
            response.setStatus(HttpServletResponse.SC_OK);
            return;
        }
        chain.doFilter(req, res);
    }

    @Override
    public void destroy() {
    }
}
