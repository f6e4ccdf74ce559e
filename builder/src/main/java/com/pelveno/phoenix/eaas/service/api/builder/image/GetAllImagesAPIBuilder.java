/*
 * Builds a GET on the image root path of the VM manager service, and build reads the reply with
 * the list response parser.
 */
package com.pelveno.phoenix.eaas.service.api.builder.image;

import com.pelveno.phoenix.eaas.service.core.caller.param.DefaultGetEaasAPIBuilder;
import com.pelveno.phoenix.eaas.service.core.caller.param.EAASServiceAPICallParam;

public class GetAllImagesAPIBuilder extends DefaultGetEaasAPIBuilder {
    @Override
    public GetAllImagesAPIBuilder resourceIp(String resourceIp) {
        // This is the same URL that CreateImageAPIBuilder posts to; only the verb differs.
        this.url = resourceIp+"/eaas-vmmgr/api/image/";
        return this;
    }

    @Override
    public EAASServiceAPICallParam build(){
        EAASServiceAPICallParam param = super.build();
        param.setResponseParse(getListResponseParse());
        return param;
    }
}
