/*
 * Registers two servlet filters with Spring Boot, an XSS filter and a CORS filter. Because no URL
 * patterns are set, each uses the default mapping to every request. The lower order value runs
 * first, so the XSS filter comes before the CORS filter.
 */
package com.pelveno.phoenix.common.filter;

import com.pelveno.phoenix.common.cors.CORSDefaultProperties;
import com.pelveno.phoenix.common.cors.CORSFilter;
import com.pelveno.phoenix.common.xss.XssPreventionFilter;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.embedded.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.Ordered;

@Configuration
public class FilterRegistrationBeanConfiguration {

    @Autowired
    CORSDefaultProperties properties;

    /**
     * SpEL reads the JVM system property xt.cors.enableCORS; when it is absent, the Elvis operator
     * yields true, so CORS stays on unless the property is set.
     */
    @Value("#{systemProperties['xt.cors.enableCORS'] ?: true }")
    private Boolean enableCORS;


    @Bean
    FilterRegistrationBean xssPreventionFilterRegistrationBean(){
        FilterRegistrationBean registrationBean = new FilterRegistrationBean();
        XssPreventionFilter xssPreventionFilter = new XssPreventionFilter();
        registrationBean.setFilter(xssPreventionFilter);
        // HIGHEST_PRECEDENCE is Integer.MIN_VALUE, so adding 200 cannot overflow, and this value
        // sorts just ahead of the CORS filter's +201.
        registrationBean.setOrder(Ordered.HIGHEST_PRECEDENCE + 200);
        return registrationBean;
    }

    @Bean
    FilterRegistrationBean corsFilterRegistrationBean(){
        FilterRegistrationBean registrationBean = new FilterRegistrationBean();
        CORSFilter corsFilter = new CORSFilter();
        // The filter is created with new, not by Spring, so the injected properties and flag reach
        // it only through these setters.
        corsFilter.setProperties(properties);
        corsFilter.setEnableCORS(enableCORS);
        registrationBean.setFilter(corsFilter);
        registrationBean.setOrder(Ordered.HIGHEST_PRECEDENCE + 201);
        return registrationBean;
    }

}
