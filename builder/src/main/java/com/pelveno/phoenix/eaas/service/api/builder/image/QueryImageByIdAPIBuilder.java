/*
 * Builds a GET for one image by appending its id to the image path; build installs the list
 * response parser, as GetAllImagesAPIBuilder does.
 */
package com.pelveno.phoenix.eaas.service.api.builder.image;

import com.pelveno.phoenix.eaas.service.core.caller.param.DefaultGetEaasAPIBuilder;
import com.pelveno.phoenix.eaas.service.core.caller.param.EAASServiceAPICallParam;

public class QueryImageByIdAPIBuilder extends DefaultGetEaasAPIBuilder {
    public QueryImageByIdAPIBuilder resourceUrl(String resourceIp, String imageId){
        this.url = resourceIp+"/eaas-vmmgr/api/image/"+imageId;
        return this;
    }

    @Override
    public EAASServiceAPICallParam build(){
        EAASServiceAPICallParam param = super.build();
        param.setResponseParse(getListResponseParse());
        return param;
    }
}
