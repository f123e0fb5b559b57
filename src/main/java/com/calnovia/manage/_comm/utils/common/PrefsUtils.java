/*
 * Static helpers that read and write SharedPreferences values of several types and Gson-encoded
 * lists. Each short overload passes a null file name, which selects the default preferences file
 * and makes the mode irrelevant; the long overloads open a named file with the given mode. Writes
 * go through commit, so they block until stored.
 */
package com.calnovia.manage._comm.utils.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class PrefsUtils {


    public static boolean getBoolean(Context context, String key, boolean defValue) {
        // Reads from the default preferences; same as the five-argument form with a null file
        // name.
        return getBoolean(context, null, key, defValue, 0);
    }

    /**
     * @param flag sp模式
     */
    public static boolean getBoolean(Context context, String fileName, String key,
                                     boolean defValue, int flag) {
        SharedPreferences sp = getPrefs(context, fileName, flag);
        return sp.getBoolean(key, defValue);
    }

    public static String getString(Context context, String key,
                                   String defValue) {
        return getString(context, null, key, defValue, 0);
    }

    /**
     * @param flag sp模式
     */
    public static String getString(Context context, String fileName, String key, String defValue,
                                   int flag) {
        SharedPreferences sp = getPrefs(context, fileName, flag);
        return sp.getString(key, defValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getInt(context, null, key, defaultValue, 0);
    }

    public static int getInt(Context context, String fileName, String key, int defaultValue, int flag) {
        SharedPreferences sp = getPrefs(context, fileName, flag);
        return sp.getInt(key, defaultValue);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return getLong(context, null, key, defaultValue, 0);
    }

    public static long getLong(Context context, String fileName, String key, long defaultValue, int flag) {
        SharedPreferences sp = getPrefs(context, fileName, flag);
        return sp.getLong(key, defaultValue);
    }


    /**
     * A null fileName returns the default preferences and ignores flag; otherwise the named file
     * is opened with flag as its mode, 0 being MODE_PRIVATE.
     */
    public static SharedPreferences getPrefs(Context context, String fileName, int flag) {
        if (fileName == null) {
            return PreferenceManager.getDefaultSharedPreferences(context);
        } else {
            return context.getSharedPreferences(fileName, flag);
        }
    }

    /**
     * A missing key yields an empty list; if one element fails to convert, the elements converted
     * before it stay in the returned list and the error is only printed.
     */
    public static <T> List<T> getList(Context context, String key, Class<T> clazz) {
        List<T> list = new ArrayList<T>();
        SharedPreferences sp = getPrefs(context, null, Context.MODE_PRIVATE);
        String jsonStr = sp.getString(key, null);
        if (jsonStr == null)
            return list;
        try {
            Gson gson = new Gson();
            // The stored string must be a JSON array; an object or scalar makes getAsJsonArray
            // throw, which the catch turns into an empty result.
            JsonArray arr = new JsonParser().parse(jsonStr)
                    .getAsJsonArray();
            for (JsonElement jsonElement : arr) {
                T value = gson.fromJson(jsonElement, clazz);
                list.add(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static void putLong(Context context, String key, long value) {
        putLong(context, null, key, value, 0);
    }

    public static void putString(Context context, String key, String value) {
        putString(context, null, key, value, 0);
    }

    public static void putInt(Context context, String fileName, String key, int value, int flag) {
        SharedPreferences.Editor editor = getPrefs(context, fileName, flag).edit();
        editor.putInt(key, value);
        // commit writes synchronously and returns whether it succeeded; that result is dropped
        // here, as in the other setters.
        editor.commit();
    }

    public static void putLong(Context context, String fileName, String key, long value, int flag) {
        SharedPreferences.Editor editor = getPrefs(context, fileName, flag).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static void putString(Context context, String fileName, String key, String value, int flag) {
        SharedPreferences.Editor editor = getPrefs(context, fileName, flag).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static void putBoolean(Context context, String fileName, String key,
                                  boolean value, int flag) {
        SharedPreferences.Editor editor = getPrefs(context, fileName, 0).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void putBoolean(Context context, String key,
                                  boolean value) {
        putBoolean(context, null, key, value, 0);
    }

    public static <T> void putList(Context context, String key, List<T> list) {
        // A null or empty list is stored as the empty JSON array "[]", so getList later returns an
        // empty list for this key.
        if (list == null || list.size() <= 0) {
            list = new ArrayList<T>();
        }
        SharedPreferences.Editor editor = getPrefs(context, null, 0).edit();
        Gson gson = new Gson();
        // Gson writes the objects' fields, and getList reads each element back with the class it
        // is given, so stored items must match that class's shape.
        editor.putString(key, gson.toJson(list));
        editor.commit();
    }

    public static void putInt(Context context, String key, int value) {
        putInt(context, null, key, value, 0);
    }
}
