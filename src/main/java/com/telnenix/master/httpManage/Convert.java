/*
 * Shares one Gson instance to read a value of the given type from a JsonReader. The reader is not
 * closed here.
 */
package com.telnenix.master.httpManage;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

/**
 * Gson reading of response bodies into beans.
 */
public class Convert {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(JsonReader reader, Type type) {
        return GSON.fromJson(reader, type);
    }
}
