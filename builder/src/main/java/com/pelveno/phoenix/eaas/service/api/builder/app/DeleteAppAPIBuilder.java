/*
 * Targets one app for deletion by appending its id to the app path; the verb and response parsing
 * come from the parent delete builder.
 */
package com.pelveno.phoenix.eaas.service.api.builder.app;

import com.pelveno.phoenix.eaas.service.core.caller.param.DefaultDeleteEaasAPIBuilder;

public class DeleteAppAPIBuilder extends DefaultDeleteEaasAPIBuilder{
    public DeleteAppAPIBuilder resourceIp(String resourceIp, String appId){
        this.url = resourceIp+"/eaas-appmgr/api/app/"+appId;
        return this;
    }
}
