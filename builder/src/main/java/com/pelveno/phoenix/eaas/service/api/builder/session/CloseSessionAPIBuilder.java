/*
 * Builds a PUT to the session close path. sessionId goes straight into params. preProcess groups
 * extra per-action settings into nested maps, which build folds into the JSON body under
 * "preprocess".
 */
package com.pelveno.phoenix.eaas.service.api.builder.session;

import com.alibaba.fastjson.JSON;
import com.pelveno.phoenix.eaas.service.core.builder.AbstractEaasAPIBuilder;
import com.pelveno.phoenix.eaas.service.core.caller.EAASRequestType;
import com.pelveno.phoenix.eaas.service.core.caller.param.EAASServiceAPICallParam;

import java.util.HashMap;
import java.util.Map;

public class CloseSessionAPIBuilder extends AbstractEaasAPIBuilder {

    
    /**
     * Keyed by action name. It stays null until preProcess is first called, which keeps
     * "preprocess" out of the body when it is not used.
     */
    public Map<String,PreprocessMap> preprocess;

	public CloseSessionAPIBuilder() {
	}

	public CloseSessionAPIBuilder sessionId(String sessionId) {
		params.put("sessionId", sessionId);
		return this;
	}

        /**
         * Holds the settings for one action. param chains entries, and build returns the owning
         * builder rather than a call param, so the outer build must still be called.
         */
        public class PreprocessMap extends HashMap {
            CloseSessionAPIBuilder builder;

            public PreprocessMap(CloseSessionAPIBuilder builder) {
                this.builder = builder;
            }

            public PreprocessMap param(String key,Object value){
                // A repeated key replaces the earlier value.
                this.put(key, value);
                return this;
            }

            public CloseSessionAPIBuilder build(){
                return builder;
            }

        }

        public PreprocessMap preProcess(String action) {
            if(preprocess == null) {
                preprocess = new HashMap<String,PreprocessMap>();
            }
            // The same action returns the same map, so entries added across calls accumulate.
            // preProcess("a").param("k",1) followed by preProcess("a").param("j",2) leaves
            // {"k":1,"j":2} under "a".
            PreprocessMap processMap = preprocess.get(action);
            if(processMap == null) {
                processMap = new PreprocessMap(this);
                preprocess.put(action, processMap);
            }
            return processMap;
        }

	public CloseSessionAPIBuilder resourceIp(String resourceIp) {
		url = resourceIp + "/eaas-sessionmgrv3/api/session/close";
		return this;
	}

	@Override
	public EAASServiceAPICallParam build() {
		// This is added to params before serialization, so the nested maps appear in the body as
		// "preprocess":{"a":{"k":1}}.
		if (preprocess != null) {
			params.put("preprocess", preprocess);
		}
		EAASServiceAPICallParam param = super.build();
		param.setRequestBody(JSON.toJSON(params).toString());
		param.setRequestType(EAASRequestType.HTTP_PUT);
		// Passes the inherited responseParse field along unchanged; this class has no setter of
		// its own for it.
		param.setResponseParse(responseParse);
		return param;
	}
}
