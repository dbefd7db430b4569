/*
 * Converts HashMap<String, String> values to and from JSON text with Gson so that Room can keep
 * them in TEXT columns. The TypeToken holds the generic map type Gson needs to rebuild the map.
 */
package com.belbevo.database;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

public class Converters {

    @TypeConverter
    public static HashMap<String, String> stringToHashmap(String value) {
        Type stringHashmap = new TypeToken<HashMap<String, String>>(){}.getType();
        return new Gson().fromJson(value, stringHashmap);
    }

    @TypeConverter
    public static String hashmapToString(HashMap<String, String> map) {
        return new Gson().toJson(map);
    }
}
