/*
 * Builds a PUT that links an app to a client. The client id sits in the path and the app id
 * travels as a query parameter, and no request body is set.
 */
package com.pelveno.phoenix.eaas.service.api.builder.appclient;

import com.pelveno.phoenix.eaas.service.core.builder.AbstractEaasAPIBuilder;
import com.pelveno.phoenix.eaas.service.core.caller.EAASRequestType;
import com.pelveno.phoenix.eaas.service.core.caller.param.EAASServiceAPICallParam;

public class AppClientRelationAPIBuilder extends AbstractEaasAPIBuilder{
    public AppClientRelationAPIBuilder appId(String appId){
        // There is no null check here, unlike the app builders' setters, so a null appId is still
        // stored under the appId key.
        queryParam.put("appId",appId);
        return this;
    }

    public AppClientRelationAPIBuilder resourceUrl(String resourceIp, String clientId){
        this.url=resourceIp+"/eaas-appmgr/api/app/client/center"+"/"+clientId+"/";
        return this;
    }

    @Override
    public EAASServiceAPICallParam build() {
        EAASServiceAPICallParam param = super.build();
        param.setRequestType(EAASRequestType.HTTP_PUT);
        param.setResponseParse(getResponseParse());
        return param;
    }
}
