/*
 * Builds GET calls for apps in one of two URL forms, and build makes the reply parse as a list.
 */
package com.pelveno.phoenix.eaas.service.api.builder.app;

import com.pelveno.phoenix.eaas.service.core.caller.param.DefaultGetEaasAPIBuilder;
import com.pelveno.phoenix.eaas.service.core.caller.param.EAASServiceAPICallParam;

public class GetAppAPIBuilder extends DefaultGetEaasAPIBuilder{

    private static final String EAAS_APP_ROOT_URL="/eaas-appmgr/api/app/";

    @Override
    public GetAppAPIBuilder resourceIp(String resourceIp){
        this.url = resourceIp+EAAS_APP_ROOT_URL+"all";
        return this;
    }

    public GetAppAPIBuilder resourceWithClientId(String resourceIp, String appClientId){
        // For example, client id c7 yields the app root followed by "c7/client".
        this.url = resourceIp+EAAS_APP_ROOT_URL+appClientId+"/client";
        return this;
    }

    @Override
    public EAASServiceAPICallParam build(){
        EAASServiceAPICallParam param = super.build();
        param.setResponseParse(getListResponseParse());
        return param;
    }
}
