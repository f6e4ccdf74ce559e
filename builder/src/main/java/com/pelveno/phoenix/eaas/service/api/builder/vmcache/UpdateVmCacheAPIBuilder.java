/*
 * Builds a PUT request that updates one vm cache. resourceUrl puts the id in the path, the setters
 * fill the params map, and build serializes the map as the JSON body. Only maxSize, size and name
 * can be changed here, and the id travels in the URL, not the body.
 */
package com.pelveno.phoenix.eaas.service.api.builder.vmcache;

import com.alibaba.fastjson.JSON;
import com.pelveno.phoenix.eaas.service.core.builder.AbstractEaasAPIBuilder;
import com.pelveno.phoenix.eaas.service.core.caller.EAASRequestType;
import com.pelveno.phoenix.eaas.service.core.caller.param.EAASServiceAPICallParam;
import com.pelveno.phoenix.eaas.service.core.caller.responseparse.DefaultResponseParse;

/**
 * 更新vmCache REST API的构建者
 *
 */
public class UpdateVmCacheAPIBuilder extends AbstractEaasAPIBuilder {
    /**
     * Must be called with the cache id because, unlike the create builder, no setter here puts the
     * id into the body.
     */
    public UpdateVmCacheAPIBuilder resourceUrl(String resourceIp, String vmCacheId) {
        this.url = resourceIp + "/eaas-vmmgr/api/vmcache/" + vmCacheId;
        return this;
    }

    /**
     * vmcache的最大缓存容量
     *
     * @param maxSize maxSize
     * @return builder
     */
    public UpdateVmCacheAPIBuilder maxSize(Integer maxSize) {
        this.params.put("maxSize", maxSize);
        return this;
    }

    /**
     * vmcache的实际缓存容量
     *
     * @param size size
     * @return builder
     */
    public UpdateVmCacheAPIBuilder size(Integer size) {
        this.params.put("size", size);
        return this;
    }

    /**
     * vmcache的name
     *
     * @param name name
     * @return builder
     */
    public UpdateVmCacheAPIBuilder name(String name) {
        this.params.put("name", name);
        return this;
    }


    @Override
    public EAASServiceAPICallParam build() {
        EAASServiceAPICallParam callParam = super.build();
        callParam.setRequestBody(JSON.toJSON(params).toString());
        // Uses PUT and the DefaultResponseParse singleton, the same parse as create, set after
        // super.build so these values take effect.
        callParam.setRequestType(EAASRequestType.HTTP_PUT);
        callParam.setResponseParse(DefaultResponseParse.getInstance());
        return callParam;
    }
}
