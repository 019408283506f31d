/*
 * Keeps the running Application in a static field set in onCreate, so Preferences.getInstance can
 * reach it without a Context. The session id is read from the stored settings.
 */
package com.valvivio.video.app;

import android.app.Application;

import com.valvivio.video.db.Preferences;

public class YZBApplication extends Application {
    public static final String KEY_SESSION_ID = "key_param_session_id";
    private static YZBApplication app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    public static YZBApplication getApp() {
        return app;
    }

    /** The stored session id, "" when no user is logged in. */
    public static String getSessionId() {
        return Preferences.getInstance().getString(KEY_SESSION_ID);
    }
}
