package com.zalnonix.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value settings, one SharedPreferences file. The Application calls init in
 * onCreate. getString also answers for a value stored as int (or any other type) with its
 * String.valueOf, since some keys (KEY_SERVICE_TYPE) are written as int and read as String. A
 * missing key (or, for getInt/getBoolean, a value of another type) gives "", 0 or the default.
 */
public class SpHelper {

    private static final String FILE_NAME = "sp_helper";

    private static Context appContext;
    private static final SpHelper INSTANCE = new SpHelper();

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static SpHelper getInstance() {
        return INSTANCE;
    }

    private SpHelper() {
    }

    private SharedPreferences prefs() {
        return appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores an Integer, Boolean, Long, Float or String (other objects as their String.valueOf);
     * null removes the key.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public String getString(String key) {
        Object value = prefs().getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        Object value = prefs().getAll().get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return defValue;
    }

    public boolean getBoolean(String key, boolean defValue) {
        Object value = prefs().getAll().get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return defValue;
    }
}
