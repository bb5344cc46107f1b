package com.zalvovan.game.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalvovan.game.MyApplication;

/**
 * The app's key-value store, in the private preferences file "SaveMap" (the one the game SDK
 * opens too). Values are stored by their type; get returns the stored value read by the type of
 * the default.
 */
public class SharedPreferencesUtils {
    public static final String FILE_NAME = "SaveMap";
    private static final String REGISTRATION_ID = "registrationId";

    private SharedPreferencesUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores a String, Integer, Boolean, Long or Float as that type; any other value is stored as
     * its text, and null as the empty string.
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            editor.putString(key, object == null ? "" : object.toString());
        }
        editor.apply();
    }

    /**
     * Reads key by the type of defaultObject (a String when the default is null or of another
     * type). A value stored under another type comes back as it was stored.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = prefs(context);
        try {
            if (defaultObject instanceof Integer) {
                return sp.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(key, (Long) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(key, (Float) defaultObject);
            }
            return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
        } catch (ClassCastException e) {
            return sp.getAll().get(key);
        }
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    /** Stores the JPush registration ID. */
    public static void saveRegistrationId(String registrationId) {
        put(MyApplication.getInstance(), REGISTRATION_ID, registrationId);
    }

    /** The stored JPush registration ID, or "" when none was stored. */
    public static String getRegistrationId() {
        return (String) get(MyApplication.getInstance(), REGISTRATION_ID, "");
    }
}
