package com.valvivio.video.utils;

import android.content.Context;
import android.widget.Toast;

/** One toast at a time: a new message replaces the one showing. */
public class SingleToast {
    private static Toast toast;

    public static void show(Context context, String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
