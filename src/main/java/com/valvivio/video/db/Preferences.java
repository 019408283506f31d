package com.valvivio.video.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.valvivio.video.app.YZBApplication;

/**
 * The app's stored settings.
 */
public class Preferences {
    public static final String NAME = "preferences";
    private static Preferences instance;
    private final SharedPreferences preferences;

    private Preferences(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized Preferences getInstance() {
        if (instance == null) {
            instance = new Preferences(YZBApplication.getApp());
        }
        return instance;
    }

    /**
     * The stored value, "" when unset.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }
}
