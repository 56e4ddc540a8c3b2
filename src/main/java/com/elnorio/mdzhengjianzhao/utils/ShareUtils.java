/*
 * Reads and writes single values in one private preferences file. The runtime type of the value or
 * default decides which typed getter or setter is used.
 */
package com.elnorio.mdzhengjianzhao.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to the preferences file that blankj SPUtils.getInstance() also uses.
 */
public class ShareUtils {
    private static final String FILE_NAME = "spUtils";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The type of defaultValue picks the type read: Boolean, Integer, Long or String.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        // Reading a key with a different type than it was stored with makes SharedPreferences
        // throw ClassCastException.
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // Any default that is not Boolean, Integer or Long, including null, is read as a String.
        return sp.getString(key, (String) defaultValue);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // A null value reaches putString(key, null), which SharedPreferences treats as
            // removing the key.
            editor.putString(key, (String) value);
        }
        // apply updates the in-memory values at once and writes to disk in the background, without
        // reporting failure.
        editor.apply();
    }
}
