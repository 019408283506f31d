/*
 * Builds the start screen at run time: each add call appends a button to the buttons container,
 * and the button starts a prepared intent. The rank, short video and guard screens get fixed
 * extras (type day, tab hot, anchor 1001) because their onCreate reads them. The avatar, history
 * and guild screens take none.
 */
package com.valvivio.video.mvp.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ccvideo.R;

/**
 * The app's start: one button per screen. The rank type, video tab and anchor that other
 * screens of the app would hand on are given here.
 */
public class LauncherActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        LinearLayout buttons = findViewById(R.id.buttons);
        add(buttons, R.string.screen_avatar, new Intent(this, ChangeAvatarActivity.class));
        add(buttons, R.string.screen_rank, new Intent(this, RankDetailsActivity.class)
                .putExtra(RankDetailsActivity.EXTRA_TYPE, "day"));
        add(buttons, R.string.screen_short_video, new Intent(this, ShortVideoActivity.class)
                .putExtra(ShortVideoActivity.EXTRA_TAB, "hot"));
        add(buttons, R.string.screen_guard, new Intent(this, AnchorGuardActivity.class)
                .putExtra(AnchorGuardActivity.EXTRA_ANCHOR, "1001"));
        add(buttons, R.string.screen_history, new Intent(this, MyViewedActivity.class));
        add(buttons, R.string.screen_guild, new Intent(this, GuildManagementActivity.class));
    }

    private void add(LinearLayout buttons, int label, Intent intent) {
        Button button = new Button(this);
        button.setText(label);
        // Each button keeps its own intent, so every tap starts that same intent.
        button.setOnClickListener(v -> startActivity(intent));
        buttons.addView(button);
    }
}
