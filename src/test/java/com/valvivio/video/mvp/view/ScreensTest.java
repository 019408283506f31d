/*
 * Robolectric tests of list screens against the local server whose address StandInTest puts in
 * HOST. Each test opens an activity with string extras, then polls with await until the visible
 * list or state text reaches the expected lines. open() builds and fully sets up a screen, and
 * shown() flattens what the user would read into one string, so expectations are plain text
 * comparisons. Some tests also read the server's per-path request counts to check that a request
 * was or was not sent.
 */
package com.valvivio.video.mvp.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ccvideo.R;
import com.valvivio.video.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends StandInTest {

    /**
     * extras are key, value pairs in order; an odd count throws ArrayIndexOutOfBoundsException
     * when reading the missing value.
     */
    static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The lines of a list, or its state text when that shows. */
    static String shown(Activity screen, int list) {
        TextView state = screen.findViewById(R.id.state);
        // State text first, then each row's text followed by ';': rows A and B with the state
        // hidden give "A;B;", and a shown state over a hidden list gives just the state text.
        StringBuilder lines = new StringBuilder(state.isShown() ? state.getText() : "");
        ViewGroup group = screen.findViewById(list);
        // Every child of the list is cast to TextView; a hidden list adds nothing.
        for (int i = 0; group.isShown() && i < group.getChildCount(); i++) {
            lines.append(((TextView) group.getChildAt(i)).getText()).append(';');
        }
        return lines.toString();
    }

    @Test
    public void launcherOpensEachScreenButPublish() {
        // Each button click must start exactly one activity; the expected string lists each
        // target's class name and its extras Bundle (null when none) in button order, six targets
        // with no publish screen among them.
        ViewGroup buttons = open(LauncherActivity.class).findViewById(R.id.buttons);
        StringBuilder opened = new StringBuilder();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            buttons.getChildAt(i).performClick();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The replace strips the package so only the class name remains.
            opened.append(next.getComponent().getShortClassName().replace("com.valvivio.video.mvp.view.", "")).append(next.getExtras()).append(';');
        }
        assertEquals("ChangeAvatarActivitynull;RankDetailsActivityBundle[{type=day}];ShortVideoActivityBundle[{tab=hot}];"
                + "AnchorGuardActivityBundle[{anchor=1001}];MyViewedActivitynull;GuildManagementActivitynull;", opened.toString());
    }

    @Test
    public void rankOfATypeHighestFirst() throws Exception {
        Activity rank = open(RankDetailsActivity.class, "type", "week");
        // The rows arrive asynchronously from the server; the expected order checks that higher
        // scores come first.
        await(() -> shown(rank, R.id.list).equals("1. Mia  2800;2. Leo  2100;3. Ava  1400;4. Kai  700;"));
    }

    @Test
    public void shortVideosPageByTenAndAnEmptyFirstPageShowsTheEmptyState() throws Exception {
        Activity videos = open(ShortVideoActivity.class, "tab", "hot");
        View more = videos.findViewById(R.id.more);
        // Two pages of ten: wait for 10 rows with an enabled More and click, then 20 rows and
        // click again; the third request adds nothing and More disappears.
        for (int lines = 10; lines <= 20; lines += 10) {
            // Copied into an effectively final local so the lambda can read it.
            int expected = lines;
            await(() -> shown(videos, R.id.list).split(";").length == expected && more.isShown() && more.isEnabled());
            more.performClick();
        }
        await(() -> !more.isShown());
        assertEquals(20, shown(videos, R.id.list).split(";").length);
        // tab=none gets an empty first page, which shows the empty-state text in place of rows.
        Activity none = open(ShortVideoActivity.class, "tab", "none");
        await(() -> shown(none, R.id.list).equals("Nothing here yet"));
    }

    @Test
    public void guardsOfAnAnchorOrTheErrorStateWhenRefused() throws Exception {
        Activity guards = open(AnchorGuardActivity.class, "anchor", "1001");
        await(() -> shown(guards, R.id.list).equals("Guard Mia;Guard Leo;"));
        // The server refuses anchor 7, so the error state shows instead of rows.
        Activity refused = open(AnchorGuardActivity.class, "anchor", "7");
        await(() -> shown(refused, R.id.list).equals("Could not load, try again later"));
    }

    @Test
    public void historyListsDeletesOneAndClears() throws Exception {
        Activity history = open(MyViewedActivity.class);
        await(() -> shown(history, R.id.list).equals("Hot video 1;Hot video 2;Hot video 3;"));
        ((ViewGroup) history.findViewById(R.id.list)).getChildAt(1).performLongClick();
        await(() -> shown(history, R.id.list).equals("Hot video 1;Hot video 3;"));
        history.findViewById(R.id.clear).performClick();
        await(() -> shown(history, R.id.list).equals("Nothing here yet"));
    }

    @Test
    public void historyOfflineSendsNoRequest() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network the screen must refuse both requests itself.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Both counts are joined into one string so a single assertion covers both paths; a path
        // never requested reads as "null".
        Object before = server.counts.get("/viewed/list") + "" + server.counts.get("/viewed/clear");
        Activity history = open(MyViewedActivity.class);
        // Asserted right after open, so the offline state must already show once setup ends.
        assertEquals("Could not load, try again later", shown(history, R.id.list));
        history.findViewById(R.id.clear).performClick();
        assertEquals("No network connection", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.counts.get("/viewed/list") + "" + server.counts.get("/viewed/clear"));
    }

    @Test
    public void guildManagementDataIsRequestedOnOpen() throws Exception {
        // getOrDefault counts from 0 when the path was never requested; opening must add exactly
        // one request.
        int before = server.counts.getOrDefault("/guild/manager", 0);
        open(GuildManagementActivity.class);
        await(() -> server.counts.getOrDefault("/guild/manager", 0) == before + 1);
    }
}
