package com.valvivio.video.utils;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.valvivio.video.bean.serverparam.ShareEntity;
import com.valvivio.video.db.Preferences;

import java.util.List;

public class ShareDialogUtils {
    public static final String KEY_SHARE_LIST = "key_preference_share_list";

    /** The share types stored as a JSON list; null when none is stored or it can't be read. */
    public static List<ShareEntity> getPreferenceShareList(Context context) {
        return GsonUtil.fromJson(Preferences.getInstance().getString(KEY_SHARE_LIST),
                new TypeToken<List<ShareEntity>>() { }.getType());
    }
}
