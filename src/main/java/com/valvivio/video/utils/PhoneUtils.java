package com.valvivio.video.utils;

import java.util.Locale;

public class PhoneUtils {
    /** The device language, such as "en" or "zh". */
    public static String getLanguageId() {
        return Locale.getDefault().getLanguage();
    }
}
