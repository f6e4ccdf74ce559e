/*
 * Builds a POST to the session start path. Most setters put one value into the inherited params
 * map, and preProcess collects per-action settings into nested maps. build folds those maps in
 * under "preprocess", serializes params as the JSON body and attaches the response parser given to
 * responseParse. The setters have no null checks, so a null String or Long argument is stored as
 * is. Values keep their Java types, so boolean flags and Long timeouts reach the serializer as
 * booleans and numbers.
 */
package com.pelveno.phoenix.eaas.service.api.builder.session;

import com.alibaba.fastjson.JSON;
import com.pelveno.phoenix.eaas.service.core.builder.AbstractEaasAPIBuilder;
import com.pelveno.phoenix.eaas.service.core.caller.EAASRequestType;
import com.pelveno.phoenix.eaas.service.core.caller.param.EAASServiceAPICallParam;
import com.pelveno.phoenix.eaas.service.core.caller.responseparse.ResponseParse;

import java.util.HashMap;
import java.util.Map;

public class CreateSessionAPIBuilder extends AbstractEaasAPIBuilder {

    
    /**
     * Keyed by action name. It stays null until the first preProcess call, so a session started
     * without it sends no "preprocess" key.
     */
    public Map<String,PreprocessMap> preprocess;

	public CreateSessionAPIBuilder() {
	}

        /**
         * Holds the settings for one action. build returns the outer builder so the chain can
         * continue, and the outer build still produces the call param.
         */
        public class PreprocessMap extends HashMap {
            CreateSessionAPIBuilder builder;

            public PreprocessMap(CreateSessionAPIBuilder builder) {
                this.builder = builder;
            }

            public PreprocessMap param(String key,Object value){
                // A repeated key overwrites the earlier value for that action.
                this.put(key, value);
                return this;
            }

            public CreateSessionAPIBuilder build(){
                return builder;
            }

        }

        public PreprocessMap preProcess(String action) {
            if(preprocess == null) {
                preprocess = new HashMap<String,PreprocessMap>();
            }
            // A second call with the same action returns the existing map. For example,
            // preProcess("a").param("k",1) and then preProcess("a").param("j",2) leave
            // {"k":1,"j":2} under "a".
            PreprocessMap processMap = preprocess.get(action);
            if(processMap == null) {
                processMap = new PreprocessMap(this);
                preprocess.put(action, processMap);
            }
            return processMap;
        }
	public CreateSessionAPIBuilder appId(String appId) {
		params.put("appId", appId);
		return this;
	}

	public CreateSessionAPIBuilder fileId(String fileId) {
		params.put("fileId", fileId);
		return this;
	}

	public CreateSessionAPIBuilder fileVersion(String fileVersion) {
		params.put("fileVersion", fileVersion);
		return this;
	}

	public CreateSessionAPIBuilder fileName(String fileName) {
		params.put("fileName", fileName);
		return this;
	}

	public CreateSessionAPIBuilder userId(String userId) {
		params.put("userId", userId);
		return this;
	}

	public CreateSessionAPIBuilder groupId(String groupId) {
		params.put("groupId", groupId);
		return this;
	}

	public CreateSessionAPIBuilder type(String type) {
		params.put("type", type);
		return this;
	}

	public CreateSessionAPIBuilder isReadOnlyMode(boolean isReadOnlyMode) {
		// The primitive is autoboxed, so once this setter is called the flag is always present,
		// false included.
		params.put("isReadOnlyMode", isReadOnlyMode);
		return this;
	}

	public CreateSessionAPIBuilder isDFSMode(boolean isDFSMode) {
		params.put("isDFSMode", isDFSMode);
		return this;
	}

	public CreateSessionAPIBuilder canSaveFile(boolean canSaveFile) {
		params.put("canSaveFile", canSaveFile);
		return this;
	}

	public CreateSessionAPIBuilder canExportFile(boolean canExportFile) {
		params.put("canExportFile", canExportFile);
		return this;
	}

	public CreateSessionAPIBuilder canCopyPasteOut(boolean canCopyPasteOut) {
		params.put("canCopyPasteOut", canCopyPasteOut);
		return this;
	}

	public CreateSessionAPIBuilder filePath(String filePath) {
		params.put("filePath", filePath);
		return this;
	}

	public CreateSessionAPIBuilder appUrl(String appUrl) {
		params.put("appUrl", appUrl);
		return this;
	}

	public CreateSessionAPIBuilder disconnectTimeout(Long disconnectTimeout) {
		params.put("disconnectTimeout", disconnectTimeout);
		return this;
	}

	public CreateSessionAPIBuilder userIdleTimeout(Long userIdleTimeout) {
		params.put("userIdleTimeout", userIdleTimeout);
		return this;
	}

	public CreateSessionAPIBuilder resourceIp(String resourceIp) {
		// Each call overwrites the URL, and resourceIp is joined as passed.
		url = resourceIp + "/eaas-sessionmgrv3/api/session/start";
		return this;
	}

	public CreateSessionAPIBuilder supportProfile(Boolean supportProfile) {
		// This is a boxed Boolean, so unlike the boolean flags it can also store null.
		params.put("supportProfile", supportProfile);
		return this;
	}

	@Override
	public EAASServiceAPICallParam build() {
                // This must happen before serialization for the nested maps to appear in the body.
                if (preprocess != null) {
                    params.put("preprocess", preprocess);
                }
		EAASServiceAPICallParam param = super.build();
		param.setRequestBody(JSON.toJSON(params).toString());
		param.setRequestType(EAASRequestType.HTTP_POST);
		// Uses whatever the responseParse setter below stored in the inherited field.
		param.setResponseParse(responseParse);

		return param;
	}

    public CreateSessionAPIBuilder responseParse(ResponseParse responseParse) {
        // Returns the builder so the parser can be set inside the same chain before build.
        this.responseParse =responseParse;
        return this;
    }
}
