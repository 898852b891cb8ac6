/*
 * Reads and writes single values in one private preferences file, choosing the typed getter or
 * setter from the runtime type of the default or value passed.
 */
package com.by.yuquan.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储，取值类型与默认值相同。
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "yuquan_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        // The default decides the getter, so asking with "" for a key that was stored as an int
        // makes getString throw ClassCastException.
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        }
        // Any other default, such as a Double, is read as a string; a null default returns null
        // for a missing key.
        return sp.getString(key, defaultObject == null ? null : String.valueOf(defaultObject));
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // Everything else is stored as its String.valueOf text: a Double 1.5 is saved as
            // "1.5", and null as "null".
            editor.putString(key, String.valueOf(object));
        }
        // commit writes synchronously on the calling thread and blocks until the file is saved.
        editor.commit();
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).commit();
    }
}
