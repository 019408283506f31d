package com.valvivio.video.mvp.util;

import android.util.Log;

public class LogUtil {
    private static final int MAX = 4000;

    /** Logs a message longer than one log line in pieces. */
    public static void longlog(String tag, String message) {
        for (int i = 0; i < message.length(); i += MAX) {
            Log.i(tag, message.substring(i, Math.min(message.length(), i + MAX)));
        }
    }
}
