package com.pelveno.phoenix.eaas.service.api.builder.vm;

import com.pelveno.phoenix.eaas.service.core.caller.EAASRequestType;
import com.pelveno.phoenix.eaas.service.core.caller.param.DefaultGetEaasAPIBuilder;
import com.pelveno.phoenix.eaas.service.core.caller.param.EAASServiceAPICallParam;

/**
 * vm REST API的构建者
 *
 */
public class VMAPIBuilder extends DefaultGetEaasAPIBuilder {

    @Override
    public VMAPIBuilder resourceIp(String resourceIp) {
        this.url = resourceIp + "/eaas-vmmgr/api/vm";
        return this;
    }

    /**
     * vm的name
     *
     * @param name name
     * @return builder
     */
    public VMAPIBuilder name(String name) {
        // Unlike VmQueryCacheAPIBuilder, these setters put the value with no null check.
        this.queryParam.put("name", name);
        return this;
    }

    /**
     * vm的id
     *
     * @param id id
     * @return builder
     */
    public VMAPIBuilder id(String id) {
        this.queryParam.put("id", id);
        return this;
    }

    /**
     * vm的imageId
     *
     * @param imageId imageId
     * @return builder
     */
    public VMAPIBuilder imageId(String imageId) {
        this.queryParam.put("imageId", imageId);
        return this;
    }

    /**
     * vm的state, 有多种取值情况
     *
     * @param state state
     * @return builder
     */
    public VMAPIBuilder state(String state) {
        this.queryParam.put("state", state);
        return this;
    }

    /**
     * vm的ip
     *
     * @param ip ip
     * @return builder
     */
    public VMAPIBuilder ip(String ip) {
        this.queryParam.put("ip", ip);
        return this;
    }


    /**
     * vm的networkId
     *
     * @param networkId networkId
     * @return builder
     */
    public VMAPIBuilder networkId(String networkId) {
        this.queryParam.put("networkId", networkId);
        return this;
    }


    @Override
    public EAASServiceAPICallParam build() {
        EAASServiceAPICallParam callParam = super.build();
        // This is set after super.build(), so it replaces whatever request type the base builder
        // chose.
        callParam.setRequestType(EAASRequestType.HTTP_GET);
        // A VM query can match several VMs, so the list parser is used.
        callParam.setResponseParse(getListResponseParse());
        return callParam;
    }
}
