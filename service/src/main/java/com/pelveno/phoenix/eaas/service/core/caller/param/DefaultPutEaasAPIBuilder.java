/*
 * Builds call parameters from the inherited builder state and tags them as HTTP PUT; only the url
 * can be set through this subclass.
 */
package com.pelveno.phoenix.eaas.service.core.caller.param;

import com.pelveno.phoenix.eaas.service.core.builder.AbstractEaasAPIBuilder;
import com.pelveno.phoenix.eaas.service.core.caller.EAASRequestType;

public class DefaultPutEaasAPIBuilder extends AbstractEaasAPIBuilder {

    /**
     * Writes the inherited url field and returns this for chaining before build().
     */
    public DefaultPutEaasAPIBuilder resourceIp(String resourceIp) {
        this.url = resourceIp;
        return this;
    }

    @Override
    public EAASServiceAPICallParam build() {
        EAASServiceAPICallParam eaasServiceAPICallParam = super.build();
        eaasServiceAPICallParam.setRequestType(EAASRequestType.HTTP_PUT);
        return eaasServiceAPICallParam;
    }


}
