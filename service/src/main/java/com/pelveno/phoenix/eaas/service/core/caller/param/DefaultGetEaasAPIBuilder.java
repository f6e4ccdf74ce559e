/*
 * Fluent builder for GET calls: the setters fill the inherited url, query parameters and response
 * parser, and build() turns that state into call parameters tagged HTTP_GET.
 */
package com.pelveno.phoenix.eaas.service.core.caller.param;

import com.pelveno.phoenix.eaas.service.core.builder.AbstractEaasAPIBuilder;
import com.pelveno.phoenix.eaas.service.core.caller.EAASRequestType;
import com.pelveno.phoenix.eaas.service.core.caller.responseparse.ResponseParse;

public class DefaultGetEaasAPIBuilder extends AbstractEaasAPIBuilder {

    /**
     * Stores the value in the inherited url field and returns this, so setters can be chained
     * before build().
     */
    public DefaultGetEaasAPIBuilder resourceIp(String resourceIp) {
        this.url = resourceIp;
        return this;
    }

    /**
     * Adds the pair to the inherited queryParam field; unlike the POST and PUT builders, only this
     * builder exposes query parameters.
     */
    public DefaultGetEaasAPIBuilder queryParam(String key,String value){
        this.queryParam.put(key,value);
        return this;
    }


    /**
     * Sets the parser that will turn the response text into a result for this call.
     */
    public DefaultGetEaasAPIBuilder resposneParse(ResponseParse responseParse) {
        this.responseParse=responseParse;
        return this;
    }

    @Override
    public EAASServiceAPICallParam build() {
        EAASServiceAPICallParam eaasServiceAPICallParam = super.build();
        eaasServiceAPICallParam.setRequestType(EAASRequestType.HTTP_GET);
        return eaasServiceAPICallParam;
    }
}
