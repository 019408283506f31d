package com.valvivio.video.mvp.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ccvideo.R;
import com.valvivio.video.db.Preferences;
import com.valvivio.video.utils.ShareDialogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareIconAdapterTest {

    private RecyclerView bind(String storedList) {
        Context app = RuntimeEnvironment.getApplication();
        if (storedList != null) {
            app.getSharedPreferences(Preferences.NAME, Context.MODE_PRIVATE).edit()
                    .putString(ShareDialogUtils.KEY_SHARE_LIST, storedList).commit();
        }
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new ShareIconAdapter(activity));
        activity.setContentView(recyclerView, new LinearLayout.LayoutParams(1000, 1000));
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 1000, 1000);
        return recyclerView;
    }

    private static List<String> labels(RecyclerView recyclerView) {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            labels.add(((TextView) recyclerView.getChildAt(i).findViewById(com.showmethemoney2021.R.id.share_icon_name)).getText().toString());
        }
        return labels;
    }

    @Test
    public void withoutStoredListOnlyCopyLinkShowsAndClickHandsOnItsId() {
        RecyclerView recyclerView = bind(null);
        assertEquals(List.of("Copy link"), labels(recyclerView));
        int[] clicked = {0};
        ((ShareIconAdapter) recyclerView.getAdapter()).setOnShareIconClickListener(id -> clicked[0] = id);
        recyclerView.getChildAt(0).performClick();
        assertEquals(R.id.menu_share_copy_url, clicked[0]);
    }
}
