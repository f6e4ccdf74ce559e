/*
 * Builds a request for one vm cache whose id goes in the URL path, not a query parameter.
 */
package com.pelveno.phoenix.eaas.service.api.builder.vmcache;

import com.pelveno.phoenix.eaas.service.core.caller.param.DefaultGetEaasAPIBuilder;
import com.pelveno.phoenix.eaas.service.core.caller.param.EAASServiceAPICallParam;

/**
 * 根据id获取vmCache REST API的构建者
 *
 */
public class GetVmCachesByIdAPIBuilder extends DefaultGetEaasAPIBuilder {

    /**
     * With resourceIp R and id c1 the URL is R + "/eaas-vmmgr/api/vmcache/c1"; a null id becomes
     * the text "null".
     */
    public GetVmCachesByIdAPIBuilder resourceUrl(String resourceIp, String vmCacheId) {
        this.url = resourceIp + "/eaas-vmmgr/api/vmcache/" + vmCacheId;
        return this;
    }

    @Override
    public EAASServiceAPICallParam build() {
        EAASServiceAPICallParam callParam = super.build();
        callParam.setResponseParse(getListResponseParse());
        return callParam;
    }
}
