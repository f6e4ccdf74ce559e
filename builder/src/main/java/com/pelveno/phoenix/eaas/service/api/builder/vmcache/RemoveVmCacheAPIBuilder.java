/*
 * Builds a delete request for one vm cache by placing its id in the URL path; everything else
 * comes from the delete base builder.
 */
package com.pelveno.phoenix.eaas.service.api.builder.vmcache;

import com.pelveno.phoenix.eaas.service.core.caller.param.DefaultDeleteEaasAPIBuilder;

/**
 * 根据id删除vmCache REST API的构建者
 *
 */
public class RemoveVmCacheAPIBuilder extends DefaultDeleteEaasAPIBuilder {

    public RemoveVmCacheAPIBuilder resourceUrl(String resourceIp, String vmCacheId) {
        this.url = resourceIp + "/eaas-vmmgr/api/vmcache/" + vmCacheId;
        return this;
    }

}
