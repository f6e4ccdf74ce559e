/*
 * Sends changed image fields as a fastjson-serialized body by HTTP PUT to the image path carrying
 * the image id, and parses the reply with the shared DefaultResponseParse. Compared with
 * CreateImageAPIBuilder the verbs are swapped, with update using PUT and create using POST, and
 * only five fields can be set here.
 */
package com.pelveno.phoenix.eaas.service.api.builder.image;

import com.alibaba.fastjson.JSON;
import com.pelveno.phoenix.eaas.service.core.builder.AbstractEaasAPIBuilder;
import com.pelveno.phoenix.eaas.service.core.caller.EAASRequestType;
import com.pelveno.phoenix.eaas.service.core.caller.param.EAASServiceAPICallParam;
import com.pelveno.phoenix.eaas.service.core.caller.responseparse.DefaultResponseParse;

public class UpdateImageAPIBuilder extends AbstractEaasAPIBuilder {
    public UpdateImageAPIBuilder resourceUrl(String resourceIp, String id){
        this.url = resourceIp+"/eaas-vmmgr/api/image/"+id;
        return this;
    }

    public UpdateImageAPIBuilder name(String name){
        // Unlike the create builder's setters, these put the key even for a null argument, so
        // whether a null reaches the body depends on how fastjson serializes the map.
        params.put("name",name);
        return this;
    }

    public UpdateImageAPIBuilder flavor(String flavor){
        params.put("flavor",flavor);
        return this;
    }

    public UpdateImageAPIBuilder uuid(String uuid){
        params.put("uuid", uuid);
        return this;
    }

    public UpdateImageAPIBuilder type(String type){
        params.put("type",type);
        return this;
    }

    public UpdateImageAPIBuilder os(String os){
        params.put("os", os);
        return this;
    }

    @Override
    public EAASServiceAPICallParam build(){
        EAASServiceAPICallParam param = super.build();
        param.setRequestBody(JSON.toJSON(params).toString());
        param.setRequestType(EAASRequestType.HTTP_PUT);
        param.setResponseParse(DefaultResponseParse.getInstance());
        return param;
    }
}
