/*
 * Configures a GET to the authority check endpoint with appId and clientId as query parameters;
 * build is inherited unchanged from the GET base builder.
 */
package com.pelveno.phoenix.eaas.service.api.builder.appclient;

import com.pelveno.phoenix.eaas.service.core.caller.param.DefaultGetEaasAPIBuilder;

public class GetAppClientRelationAPIBuilder extends DefaultGetEaasAPIBuilder{
    public GetAppClientRelationAPIBuilder appId(String appId){
        // Both setters store their value even when it is null.
        queryParam.put("appId", appId);
        return this;
    }

    public GetAppClientRelationAPIBuilder clientId(String clientId){
        queryParam.put("clientId", clientId);
        return this;
    }

    @Override
    public GetAppClientRelationAPIBuilder resourceIp(String resourceIp){
        this.url=resourceIp+"/eaas-appmgr/api/app/client/authority/check";
        return this;
    }
}
