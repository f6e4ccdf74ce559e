/*
 * Assembles a POST request that creates a vm cache. resourceIp sets the endpoint URL, each setter
 * stores one field in the inherited params map, and build serializes that map as the JSON body.
 * Setters return the same builder for chaining and may run in any order, but all must run before
 * build.
 */
package com.pelveno.phoenix.eaas.service.api.builder.vmcache;

import com.alibaba.fastjson.JSON;
import com.pelveno.phoenix.eaas.service.core.builder.AbstractEaasAPIBuilder;
import com.pelveno.phoenix.eaas.service.core.caller.EAASRequestType;
import com.pelveno.phoenix.eaas.service.core.caller.param.EAASServiceAPICallParam;
import com.pelveno.phoenix.eaas.service.core.caller.responseparse.DefaultResponseParse;

/**
 * 创建vmCache REST API的构建者
 *
 */
public class CreateVmCacheAPIBuilder extends AbstractEaasAPIBuilder {
    /**
     * The URL is replaced, not appended, so a second call wins; only the host part comes from the
     * caller.
     */
    public CreateVmCacheAPIBuilder resourceIp(String resourceIp) {
        this.url = resourceIp + "/eaas-vmmgr/api/vmcache";
        return this;
    }


    /**
     * vmcache的预热优先级，int
     *
     * @param priority priority
     * @return builder
     */
    public CreateVmCacheAPIBuilder priority(Integer priority) {
        // Integer values go into the map unconverted, so they appear as JSON numbers in the body,
        // e.g. priority 3 becomes "priority":3.
        this.params.put("priority", priority);
        return this;
    }

    /**
     * vmcache的最大可用容量
     *
     * @param maxSize maxSize
     * @return builder
     */
    public CreateVmCacheAPIBuilder maxSize(Integer maxSize) {
        this.params.put("maxSize", maxSize);
        return this;
    }

    /**
     * vmcache的实际缓存容量
     *
     * @param size size
     * @return builder
     */
    public CreateVmCacheAPIBuilder size(Integer size) {
        this.params.put("size", size);
        return this;
    }

    /**
     * vmcache的网络id
     *
     * @param networkId networkId
     * @return builder
     */
    public CreateVmCacheAPIBuilder networkId(String networkId) {
        this.params.put("networkId", networkId);
        return this;
    }

    /**
     * vmcache存储的镜像id
     *
     * @param imageId imageId
     * @return builder
     */
    public CreateVmCacheAPIBuilder imageId(String imageId) {
        this.params.put("imageId", imageId);
        return this;
    }

    /**
     * vmcache的id
     *
     * @param id id
     * @return builder
     */
    public CreateVmCacheAPIBuilder id(String id) {
        this.params.put("id", id);
        return this;
    }

    /**
     * vmcache的name
     *
     * @param name name
     * @return builder
     */
    public CreateVmCacheAPIBuilder name(String name) {
        this.params.put("name", name);
        return this;
    }


    @Override
    public EAASServiceAPICallParam build() {
        EAASServiceAPICallParam callParam = super.build();
        // The body is a snapshot of params taken here; setters called after build do not change
        // this call param's body.
        callParam.setRequestBody(JSON.toJSON(params).toString());
        callParam.setRequestType(EAASRequestType.HTTP_POST);
        callParam.setResponseParse(DefaultResponseParse.getInstance());
        return callParam;
    }
}
