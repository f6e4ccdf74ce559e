package com.pelveno.phoenix.eaas.service.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.sf.json.JSONNull;
import net.sf.json.JSONObject;

public class JsonUtil {

	/**
	 * The top-level fields of a JSON object. Nested objects and arrays stay json-lib's JSONObject
	 * and JSONArray; a JSON null becomes null.
	 */
	public static Map<String, Object> getMap4Json(String jsonString) {
		JSONObject jsonObject = JSONObject.fromObject(jsonString);
		Map<String, Object> valueMap = new HashMap<>();
		Iterator keys = jsonObject.keys();
		while (keys.hasNext()) {
			String key = (String) keys.next();
			Object value = jsonObject.get(key);
			valueMap.put(key, value instanceof JSONNull ? null : value);
		}
		return valueMap;
	}
}
