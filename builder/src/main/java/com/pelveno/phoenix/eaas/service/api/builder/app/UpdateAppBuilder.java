/*
 * Prepares an app update. resourceUrl puts the app id into the path, and the setters gather
 * non-null fields into params. build sends them as a fastjson-serialized body with HTTP POST. The
 * fields match CreateAppAPIBuilder's, but the verb is POST instead of PUT and the id is carried in
 * the URL as well.
 */
package com.pelveno.phoenix.eaas.service.api.builder.app;

import com.alibaba.fastjson.JSON;
import com.pelveno.phoenix.eaas.service.core.builder.AbstractEaasAPIBuilder;
import com.pelveno.phoenix.eaas.service.core.caller.EAASRequestType;
import com.pelveno.phoenix.eaas.service.core.caller.param.EAASServiceAPICallParam;

public class UpdateAppBuilder extends AbstractEaasAPIBuilder{
    public UpdateAppBuilder appId(String appId){
        // appId also goes into the body when it is non-null, separately from the id passed to
        // resourceUrl; nothing here checks the two against each other.
        if(appId!=null)
            params.put("appId",appId);
        return this;
    }

    public UpdateAppBuilder appName(String appName){
        if(appName!=null)
            params.put("appName",appName);
        return this;
    }

    public UpdateAppBuilder appStyle(Integer appStyle){
        if(appStyle!=null)
            params.put("appStyle",appStyle);
        return this;
    }

    public UpdateAppBuilder command(String command){
        if(command!=null)
            params.put("command",command);
        return this;
    }

    public UpdateAppBuilder resourceUrl(String resourceIp, String appId){
        this.url=resourceIp+"/eaas-appmgr/api/app/"+appId;
        return this;
    }

    @Override
    public EAASServiceAPICallParam build(){
        EAASServiceAPICallParam param = super.build();
        param.setRequestBody(JSON.toJSON(params).toString());
        param.setRequestType(EAASRequestType.HTTP_POST);
        param.setResponseParse(getResponseParse());

        return param;
    }
}
