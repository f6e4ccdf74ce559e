/*
 * Converts a JSON envelope into a result holding a typed list: the success flag chooses between
 * decoding data with Gson into the configured Type and copying error details through
 * parseErrorMsg. The Type is set in the constructor and can be replaced with setType, so an
 * instance shared between callers also shares that setting. The static toList and toEntity offer a
 * separate path that decodes a JSON array element by element into a given class.
 */
package com.pelveno.phoenix.eaas.service.core.caller.responseparse;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.pelveno.phoenix.eaas.service.core.caller.EAASServiceAPIResult;
import com.pelveno.phoenix.eaas.service.util.JsonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * EAAS响应解析配置
 */
public class GenericListResponseParse<T> extends AbstractResponseParse implements ResponseParse {

    private static Logger logger= LoggerFactory.getLogger(GenericListResponseParse.class);

    /**
     * Full generic type for Gson, such as a List of some DTO built with TypeToken; a plain Class
     * cannot express the element type.
     */
    private Type type;

    public GenericListResponseParse(Type type) {
        this.type = type;
    }
    /**
     * Type of a list of raw JsonObject, used by toList to split an array before binding each
     * element.
     */
    private static final Type JSON_OBJECT_TYPE = new TypeToken<List<JsonObject>>() {}.getType();
    private static final Gson GSON = new Gson();

    /**
     * Replaces the target type for later calls; a call already running keeps reading the field.
     */
    public void setType(Type type) {
        this.type = type;
    }

    public EAASServiceAPIResult<List<T>> handlerResponse(String responseResult,String token) {

        if (logger.isInfoEnabled()) {
            logger.info("responseResult:" + responseResult);
        }


        EAASServiceAPIResult<List<T>> apiResult=new EAASServiceAPIResult<List<T>>();
        Map result = JsonUtil.getMap4Json(responseResult);
        // As in the other parsers, a missing success key leaves null here, which leads to the
        // error branch.
        Boolean resultBoolean= (Boolean) result.get("success");
        apiResult.setSuccess(resultBoolean);
        apiResult.setToken(token);
        if (resultBoolean != null && resultBoolean) {
            // On success, data must be a JSONArray. It is turned back into text so Gson can read
            // it with type. When data is absent, the result carries no data.
            JSONArray data = (JSONArray) result.get("data");
            if (data == null)
                return apiResult;
            String value=data.toString();
            Gson gson=new Gson();
            // An empty array yields an empty list, which is still stored; Gson gives null only for
            // text such as null, and then data stays unset.
            List<T> dtos = gson.fromJson(value,type);
            if (dtos != null) {
                apiResult.setData(dtos);
            }
        } else {
            parseErrorMsg(result,apiResult);
        }
        return apiResult;
    }
    /**
     * Binds each array element on its own: for example, [{"a":1},{"a":2}] with some class gives a
     * list of two instances, in array order.
     */
    public static <T> List<T> toList(String json, Class<T> typeOfT){
        // Each element must be a JSON object, so an array of numbers or strings fails at this
        // step.
        List<JsonObject> jsonObjectList = GSON.fromJson(json, JSON_OBJECT_TYPE);
        List<T> list = new ArrayList<T>();
        for (JsonObject jsonObject : jsonObjectList)
            list.add(toEntity(jsonObject.toString(), typeOfT));
        return list;
    }
    /**
     * Binds a single JSON object text to classOfT with the shared static Gson instance.
     */
    public static <T> T toEntity(String json, Class<T> classOfT) {
        return GSON.fromJson(json, classOfT);
    }
}
