/*
 * Collects the fields of a new image and sends them as a JSON body by HTTP POST to the image path
 * of the VM manager service. resourceIp fixes the URL, and each of the nine setters adds its field
 * only when the argument is non-null, so omitted fields are absent from the body rather than null.
 * build serializes params with fastjson and parses the reply with the shared DefaultResponseParse
 * instance.
 */
package com.pelveno.phoenix.eaas.service.api.builder.image;

import com.alibaba.fastjson.JSON;
import com.pelveno.phoenix.eaas.service.core.builder.AbstractEaasAPIBuilder;
import com.pelveno.phoenix.eaas.service.core.caller.EAASRequestType;
import com.pelveno.phoenix.eaas.service.core.caller.param.EAASServiceAPICallParam;
import com.pelveno.phoenix.eaas.service.core.caller.responseparse.DefaultResponseParse;

public class CreateImageAPIBuilder extends AbstractEaasAPIBuilder {

    public CreateImageAPIBuilder resourceIp(String resourceIp) {
        this.url = resourceIp+"/eaas-vmmgr/api/image/";
        return this;
    }

    public CreateImageAPIBuilder uuid(String uuid){
        if (uuid!=null)
            params.put("uuid", uuid);
        return this;
    }

    /**
     * The key written is "_id", with a leading underscore, even though the method is named id;
     * uuid is stored under its own separate key.
     */
    public CreateImageAPIBuilder id(String id){
        if (id!=null)
            params.put("_id",id);
        return this;
    }

    public CreateImageAPIBuilder name(String name){
        if (name!=null)
            params.put("name", name);
        return this;
    }

    public CreateImageAPIBuilder desc(String desc){
        if (desc!=null)
            params.put("desc",desc);
        return this;
    }

    public CreateImageAPIBuilder flavor(String flavor){
        if (flavor!=null)
            params.put("flavor",flavor);
        return this;
    }

    /**
     * weight and published keep their boxed types, so they serialize as a JSON number and a JSON
     * boolean rather than as strings.
     */
    public CreateImageAPIBuilder weight(Integer weight){
        if (weight!=null)
            params.put("weight",weight);
        return this;
    }

    public CreateImageAPIBuilder type(String type){
        if (type!=null)
            params.put("type",type);
        return this;
    }

    public CreateImageAPIBuilder published(Boolean published){
        if (published!=null)
            params.put("published", published);
        return this;
    }

    public CreateImageAPIBuilder os(String os){
        if (os!=null)
            params.put("os",os);
        return this;
    }

    @Override
    public EAASServiceAPICallParam build(){
        EAASServiceAPICallParam param = super.build();
        param.setRequestType(EAASRequestType.HTTP_POST);
        param.setRequestBody(JSON.toJSON(params).toString());
        param.setResponseParse(DefaultResponseParse.getInstance());
        return param;
    }
}
