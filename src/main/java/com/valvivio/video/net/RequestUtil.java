/*
 * Builds two User-Agent strings: one from the app's package name, installed version name, Android
 * release and device model, and one read from the runtime's http.agent property.
 */
package com.valvivio.video.net;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.valvivio.video.app.YZBApplication;

public class RequestUtil {

    /** The app's user agent: name/version (Android release; model). */
    public static String getAppUA() throws PackageManager.NameNotFoundException {
        YZBApplication app = YZBApplication.getApp();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        return app.getPackageName() + "/" + info.versionName + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    public static String getDefaultUA() {
        // Falls back to "Android" when the http.agent system property is unset.
        return System.getProperty("http.agent", "Android");
    }
}
