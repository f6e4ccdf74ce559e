/*
 * Builds the DELETE counterpart of AppClientRelationAPIBuilder, using the same client-id path and
 * the same appId query parameter, with no request body.
 */
package com.pelveno.phoenix.eaas.service.api.builder.appclient;

import com.pelveno.phoenix.eaas.service.core.builder.AbstractEaasAPIBuilder;
import com.pelveno.phoenix.eaas.service.core.caller.EAASRequestType;
import com.pelveno.phoenix.eaas.service.core.caller.param.EAASServiceAPICallParam;
import com.pelveno.phoenix.eaas.service.core.caller.responseparse.DefaultResponseParse;

public class RemoveAppClientRelationAPIBuilder extends AbstractEaasAPIBuilder {

    public RemoveAppClientRelationAPIBuilder appId(String appId) {
        queryParam.put("appId", appId);
        return this;
    }

    public RemoveAppClientRelationAPIBuilder resourceUrl(String resourceIp, String clientId) {
        // For example, client id c7 gives the path ending "/client/center/c7/", trailing slash
        // included.
        this.url = resourceIp+"/eaas-appmgr/api/app/client/center"+"/"+clientId+"/";
        return this;
    }

    @Override
    public EAASServiceAPICallParam build() {
        EAASServiceAPICallParam param = super.build();
        param.setRequestType(EAASRequestType.HTTP_DELETE);
        // This uses the shared DefaultResponseParse instance rather than getResponseParse from the
        // base class, which the PUT counterpart uses.
        param.setResponseParse(DefaultResponseParse.getInstance());
        return param;
    }
}
