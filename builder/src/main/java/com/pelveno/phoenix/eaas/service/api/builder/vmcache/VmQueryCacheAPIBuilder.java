/*
 * Builds a GET request that searches vm caches by optional filters sent as query parameters. Each
 * setter adds its filter only when the argument is non-null, so absent filters are left out
 * instead of being sent empty. build then sets GET and the list response parser.
 */
package com.pelveno.phoenix.eaas.service.api.builder.vmcache;

import com.pelveno.phoenix.eaas.service.core.caller.EAASRequestType;
import com.pelveno.phoenix.eaas.service.core.caller.param.DefaultGetEaasAPIBuilder;
import com.pelveno.phoenix.eaas.service.core.caller.param.EAASServiceAPICallParam;

/**
 * 查询vmCache REST API的构建者
 *
 */
public class VmQueryCacheAPIBuilder extends DefaultGetEaasAPIBuilder {

    @Override
    public VmQueryCacheAPIBuilder resourceIp(String resourceIp) {
        this.url = resourceIp + "/eaas-vmmgr/api/vmcache";
        return this;
    }

    /**
     * vmCache的id
     *
     * @param id id
     * @return builder
     */
    public VmQueryCacheAPIBuilder id(String id) {
        // A null argument leaves the map untouched, so calling id("a") then id(null) still filters
        // on "a".
        if (id != null) {
            this.queryParam.put("id", id);
        }
        return this;
    }

    /**
     * vmCache的imageid
     *
     * @param imageId imageId
     * @return builder
     */
    public VmQueryCacheAPIBuilder imageId(String imageId) {
        if (imageId != null) {
            this.queryParam.put("imageId", imageId);
        }
        return this;
    }

    /**
     * vmCache的网络id
     *
     * @param networkId networkId
     * @return builder
     */
    public VmQueryCacheAPIBuilder networkId(String networkId) {
        if (networkId != null) {
            this.queryParam.put("networkId", networkId);
        }
        return this;
    }

    /**
     * vmCache的maxSize
     *
     * @param maxSize maxSize
     * @return builder
     */
    public VmQueryCacheAPIBuilder maxSize(Integer maxSize) {
        if (maxSize != null) {
            // Query values are strings, so integers are converted first: maxSize 512 becomes
            // "512".
            this.queryParam.put("maxSize", String.valueOf(maxSize));
        }
        return this;
    }

    /**
     * vmCache的size
     *
     * @param size size
     * @return builder
     */
    public VmQueryCacheAPIBuilder size(Integer size) {
        if (size != null) {
            this.queryParam.put("size", String.valueOf(size));
        }
        return this;
    }


    @Override
    public EAASServiceAPICallParam build() {
        EAASServiceAPICallParam callParam = super.build();
        // The type is set explicitly here, so this request is GET whatever super.build chose.
        callParam.setRequestType(EAASRequestType.HTTP_GET);
        callParam.setResponseParse(getListResponseParse());
        return callParam;
    }
}
