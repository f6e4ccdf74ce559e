/*
 * Builds call parameters from the inherited builder state, then marks the request as an HTTP
 * DELETE before returning it.
 */
package com.pelveno.phoenix.eaas.service.core.caller.param;

import com.pelveno.phoenix.eaas.service.core.builder.AbstractEaasAPIBuilder;
import com.pelveno.phoenix.eaas.service.core.caller.EAASRequestType;

public class DefaultDeleteEaasAPIBuilder extends AbstractEaasAPIBuilder{
    @Override
    public EAASServiceAPICallParam build() {
        EAASServiceAPICallParam eaasServiceAPICallParam = super.build();
        // Set after super.build(), so the returned object always carries DELETE as its request
        // type.
        eaasServiceAPICallParam.setRequestType(EAASRequestType.HTTP_DELETE);
        return eaasServiceAPICallParam;
    }
}
