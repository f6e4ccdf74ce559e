/*
 * Targets one image for deletion by appending its id to the image path; the verb and response
 * parsing come from the parent delete builder.
 */
package com.pelveno.phoenix.eaas.service.api.builder.image;

import com.pelveno.phoenix.eaas.service.core.caller.param.DefaultDeleteEaasAPIBuilder;

public class RemoveImageAPIBuilder extends DefaultDeleteEaasAPIBuilder {
    public RemoveImageAPIBuilder resourceUrl(String resourceIp, String imageId){
        this.url = resourceIp+"/eaas-vmmgr/api/image/"+imageId;
        return this;
    }
}
