/*
 * Builds a request that fetches every vm cache from the fixed vmcache endpoint with no filters;
 * build only switches the response parser to the list parser.
 */
package com.pelveno.phoenix.eaas.service.api.builder.vmcache;

import com.pelveno.phoenix.eaas.service.core.caller.param.DefaultGetEaasAPIBuilder;
import com.pelveno.phoenix.eaas.service.core.caller.param.EAASServiceAPICallParam;

/**
 * 获取所有vmCache REST API的构建者
 *
 */
public class GetAllVmCachesAPIBuilder extends DefaultGetEaasAPIBuilder {

    @Override
    public GetAllVmCachesAPIBuilder resourceIp(String resourceIp) {
        this.url = resourceIp + "/eaas-vmmgr/api/vmcache";
        return this;
    }

    @Override
    public EAASServiceAPICallParam build() {
        EAASServiceAPICallParam callParam = super.build();
        callParam.setResponseParse(getListResponseParse());
        return callParam;
    }
}
