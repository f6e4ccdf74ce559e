/*
 * Builds a GET without a client token against whatever URL it is given; build turns the token off
 * and applies the parser the caller supplied.
 */
package com.pelveno.phoenix.eaas.service.api.builder.health;

import com.pelveno.phoenix.eaas.service.core.caller.EAASRequestType;
import com.pelveno.phoenix.eaas.service.core.caller.param.DefaultGetEaasAPIBuilder;
import com.pelveno.phoenix.eaas.service.core.caller.param.EAASServiceAPICallParam;
import com.pelveno.phoenix.eaas.service.core.caller.responseparse.ResponseParse;

public class HealthAPIBuilder extends DefaultGetEaasAPIBuilder {

    @Override
    public HealthAPIBuilder resourceIp(String resourceIp) {
        // The argument is used as the full URL with no service path appended, so callers must pass
        // the complete health endpoint.
        url = resourceIp;
        return this;
    }

    public HealthAPIBuilder responseParse(ResponseParse responseParse) {
        this.responseParse = responseParse;
        return this;
    }

    @Override
    public EAASServiceAPICallParam build() {
        EAASServiceAPICallParam param = super.build();
        param.setNeedClientToken(false);
        param.setRequestType(EAASRequestType.HTTP_GET);
        param.setResponseParse(responseParse);
        return param;
    }
}
