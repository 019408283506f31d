package com.valvivio.video.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.valvivio.video.app.YZBApplication;

/** The app's stored settings. */
public class Preferences {
    public static final String NAME = "preferences";
    private final SharedPreferences preferences;

    private Preferences(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** A view of the stored settings (the platform keeps them once in memory). */
    public static Preferences getInstance() {
        return new Preferences(YZBApplication.getApp());
    }

    /** The stored value, "" when unset. */
    public String getString(String key) {
        return preferences.getString(key, "");
    }
}
