/*
 * Assembles the call for creating an app. resourceIp fixes the target URL, and the four setters
 * collect their fields into the inherited params map. build then serializes that map with fastjson
 * as the JSON request body and sends it as an HTTP PUT. The setters can be called in any order,
 * and each returns this for chaining.
 */
package com.pelveno.phoenix.eaas.service.api.builder.app;

import com.alibaba.fastjson.JSON;
import com.pelveno.phoenix.eaas.service.core.builder.AbstractEaasAPIBuilder;
import com.pelveno.phoenix.eaas.service.core.caller.EAASRequestType;
import com.pelveno.phoenix.eaas.service.core.caller.param.EAASServiceAPICallParam;

public class CreateAppAPIBuilder extends AbstractEaasAPIBuilder{
    public CreateAppAPIBuilder resourceIp(String resourceIp){
        this.url = resourceIp+"/eaas-appmgr/api/app/";
        return this;
    }

    public CreateAppAPIBuilder appId(String appId){
        // A null argument leaves the key out of the body entirely instead of sending a null field;
        // the same holds for the other three setters.
        if(appId!=null)
            params.put("appId",appId);
        return this;
    }

    public CreateAppAPIBuilder appName(String appName){
        if(appName!=null)
            params.put("appName", appName);
        return this;
    }

    public CreateAppAPIBuilder appStyle(Integer appStyle){
        if(appStyle!=null)
            params.put("appStyle", appStyle);
        return this;
    }

    public CreateAppAPIBuilder command(String command){
        if(command!=null)
            params.put("command", command);
        return this;
    }

    @Override
    public EAASServiceAPICallParam build(){
        EAASServiceAPICallParam param = super.build();
        param.setRequestBody(JSON.toJSON(params).toString());
        param.setRequestType(EAASRequestType.HTTP_PUT);
        param.setResponseParse(getResponseParse());
        return  param;
    }
}
