/*
 * Builds a GET for the whole app configuration list: resourceIp appends the list path, and build
 * swaps in the list response parser so the reply is read as a collection.
 */
package com.pelveno.phoenix.eaas.service.api.builder.appconfig;

import com.pelveno.phoenix.eaas.service.core.caller.param.DefaultGetEaasAPIBuilder;
import com.pelveno.phoenix.eaas.service.core.caller.param.EAASServiceAPICallParam;

public class GetAllAppConfigAPIBuilder extends DefaultGetEaasAPIBuilder {

    @Override
    public GetAllAppConfigAPIBuilder resourceIp(String resourceIp){
        this.url = resourceIp+"/eaas-appmgr/api/app/config/list";
        return this;
    }

    @Override
    public EAASServiceAPICallParam build(){
        EAASServiceAPICallParam param = super.build();
        param.setResponseParse(getListResponseParse());
        return param;
    }
}
