/*
 * Gathers request settings through chained setters that return the builder, then turns them into
 * one EAASServiceAPICallParam in build(). build() reads the fields as they stand at that moment,
 * so every setter must run before it, and url must be set or the scheme check in buildRequestUrl
 * fails on null. The two parser helpers create parsers from the class or list type recorded
 * earlier.
 */
package com.pelveno.phoenix.eaas.service.core.builder;

import com.pelveno.phoenix.eaas.service.core.caller.EAASRequestType;
import com.pelveno.phoenix.eaas.service.core.caller.param.EAASServiceAPICallParam;
import com.pelveno.phoenix.eaas.service.core.caller.responseparse.GenericListResponseParse;
import com.pelveno.phoenix.eaas.service.core.caller.responseparse.GenericResponseParse;
import com.pelveno.phoenix.eaas.service.core.caller.responseparse.ResponseParse;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sun.reflect.generics.reflectiveObjects.ParameterizedTypeImpl;

public abstract class AbstractEaasAPIBuilder implements EAASAPIBuilder {
	protected String url;
	/**
	 * Zero or below makes build() fall back to 30000 ms.
	 */
	protected int timeOut = -1;
	protected Map<String, Object> params = new HashMap<>();
	protected ResponseParse responseParse = null;
	protected EAASRequestType requestType = null;
	protected Map<String, Object> queryParam = new HashMap<>();
	protected Map<String, Object> param = new HashMap<>();
	protected boolean isHttps = true;
	protected Class reponseClassType;
	protected Type type;

	/**
	 * Defaults: not form-encoded, client token needed. Method and parser come from subclass
	 * fields.
	 */
	public EAASServiceAPICallParam build() {
		EAASServiceAPICallParam param = new EAASServiceAPICallParam();
		// Runs first so the request URL carries a scheme before the other settings are copied
		// over.
		buildRequestUrl(param);
		param.setQueryParams(queryParam);
		param.setHttps(true);
		if (timeOut > 0)
			param.setTimeout(timeOut);
		else
			param.setTimeout(30000);
		param.setRequestByForm(false);
		param.setNeedClientToken(true);
		param.setRequestByForm(false);
		param.setParams(params);
		param.setResponseParse(this.responseParse);
		param.setRequestType(this.requestType);
		return param;
	}

	private void buildRequestUrl(EAASServiceAPICallParam param) {
		if(url.indexOf("http")<0){
			if(this.isHttps)
				param.setRequestUrl("https://"+url);
			else
				param.setRequestUrl("http://"+url);
		}else
			param.setRequestUrl(url);
		
	}

	public AbstractEaasAPIBuilder usingHttps(boolean usingHttps){
		this.isHttps = usingHttps;
		return this;
	}

	public AbstractEaasAPIBuilder responseClassType(Class reponseClassType) {
		this.reponseClassType = reponseClassType;
		return this;
	}

	/**
	 * Builds the List<clazz> type that getListResponseParse hands to its parser.
	 */
	public AbstractEaasAPIBuilder responseListClassType(Class clazz) {
		// type stays null until this runs, so getListResponseParse called earlier builds its
		// parser with null.
		this.type = ParameterizedTypeImpl.make(List.class,
				new Type[] { clazz }, null);
		return this;
	}

	/**
	 * A new parser on each call, bound to the class set by responseClassType.
	 */
	protected GenericResponseParse getResponseParse() {
		// reponseClassType is null unless responseClassType ran first.
		return new GenericResponseParse<>(this.reponseClassType);
	}

	protected GenericListResponseParse getListResponseParse() {
		return new GenericListResponseParse<>(this.type);
	}
}
