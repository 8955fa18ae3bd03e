/*
 * Room type converters that turn a list of LocalMedia into JSON text for storage and turn that
 * text back into a list. A null value stays null in both directions, and one shared Gson instance
 * does both jobs.
 */
package com.telnenix.master.db;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * Stores the picture list of an answer (MinorTopicEntity.imgs) as JSON text in its column.
 */
public class TypeConverters {

    private static final Gson GSON = new Gson();

    @TypeConverter
    public static String fromMediaArrayList(ArrayList<LocalMedia> list) {
        return list == null ? null : GSON.toJson(list);
    }

    @TypeConverter
    public static ArrayList<LocalMedia> fromMediaString(String value) {
        if (value == null) {
            return null;
        }
        // The anonymous TypeToken keeps the generic element type, so Gson builds LocalMedia
        // objects rather than generic maps.
        return GSON.fromJson(value, new TypeToken<ArrayList<LocalMedia>>() {
        }.getType());
    }
}
