/*
 * Wraps each request so that getParameter and getParameterValues return HTML-escaped values, e.g.
 * "<b>x</b>" becomes "&lt;b&gt;x&lt;/b&gt;", and passes the wrapper down the chain. Only these two
 * accessors are overridden; getParameterMap, headers and the body come through unchanged.
 */
package com.pelveno.phoenix.common.xss;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.springframework.web.util.HtmlUtils;

/**
 * Passes on a request whose parameters come back HTML-escaped.
 */
public class XssPreventionFilter implements Filter {

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException {
        // The cast requires an HTTP request; the response is passed through as it is.
        chain.doFilter(new XssRequestWrapper((HttpServletRequest) request), response);
    }

    @Override
    public void destroy() {
    }

    static class XssRequestWrapper extends HttpServletRequestWrapper {

        XssRequestWrapper(HttpServletRequest request) {
            super(request);
        }

        @Override
        public String getParameter(String name) {
            String value = super.getParameter(name);
            // A missing parameter stays null instead of being escaped.
            return value == null ? null : HtmlUtils.htmlEscape(value);
        }

        @Override
        public String[] getParameterValues(String name) {
            String[] values = super.getParameterValues(name);
            if (values == null) {
                return null;
            }
            // The escaped values go into a new array, so the array from the wrapped request is
            // left as it was.
            String[] escaped = new String[values.length];
            for (int i = 0; i < values.length; i++) {
                escaped[i] = HtmlUtils.htmlEscape(values[i]);
            }
            return escaped;
        }
    }
}
