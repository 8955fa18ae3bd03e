/*
 * Converts an OkGo HTTP response into the Class passed to the constructor: String or org.json
 * objects from the full body text, any other type through Convert.fromJson over the streamed body.
 * When no Class is given, the result is null.
 */
package com.telnenix.master.httpManage;

import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConvert<T> implements Converter<T> {

    private Class<T> clazz;
    private Type type;

    public JsonConvert() {
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }


    @Override
    public T convertResponse(Response response) throws Throwable {


        return parseClass(response, clazz);
    }

    private T parseClass(Response response, Class<?> rawType) throws Exception {
        if (rawType == null) return null;
        T t = null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        if (rawType == String.class) {
            t = (T) body.string();
        } else if (rawType == JSONObject.class) {
            t = (T) new JSONObject(body.string());
        } else if (rawType == JSONArray.class) {
            t = (T) new JSONArray(body.string());
        } else {
            // The finally releases the response whether or not parsing succeeds; body.string() in
            // the other branches closes the body itself.
            try {
                t = Convert.<T>fromJson(jsonReader, rawType);
            } finally {
                response.close();
            }
        }
        return t;
    }

}
