/*
 * Builds a GET for a single app's configuration, selected by an appId query parameter on the
 * config path, and reads the reply with the single-object response parser.
 */
package com.pelveno.phoenix.eaas.service.api.builder.appconfig;

import com.pelveno.phoenix.eaas.service.core.caller.param.DefaultGetEaasAPIBuilder;
import com.pelveno.phoenix.eaas.service.core.caller.param.EAASServiceAPICallParam;

public class QueryAppConfigAPIBuilder extends DefaultGetEaasAPIBuilder {

    @Override
    public QueryAppConfigAPIBuilder resourceIp(String resourceIp){
        this.url = resourceIp+"/eaas-appmgr/api/app/config";
        return this;
    }

    public QueryAppConfigAPIBuilder appId(String appId){
        // This goes through the inherited queryParam method rather than writing to the queryParam
        // map directly, as the appclient builders do.
        this.queryParam("appId", appId);
        return this;
    }

    @Override
    public EAASServiceAPICallParam build(){
        EAASServiceAPICallParam param = super.build();
        param.setResponseParse(getResponseParse());
        return param;
    }
}
