/*
 * Drives the app from system properties inside one Robolectric test. It builds an intent for a
 * screen class in the mvp.view package, opens it, then replays taps by visible text and follows
 * whatever each tap starts. A GET_CONTENT request is answered with the file named by pick; any
 * other started activity becomes the current screen. After each step settle() spends three seconds
 * running the main looper, and walk() both finds views by text and collects the final screen's
 * visible texts for printing.
 */
package com.valvivio.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The start command (README): Robolectric as the app's host. Starts the stand-in, opens the
 * launcher or -Dscreen with -Dextras, taps -Dclick views, hands -Dpick to the system picker and
 * prints what the screen shows.
 */
public class AppStart extends StandInTest {

    @Test
    public void start() throws Exception {
        // screen is a simple class name: -Dscreen=RankDetailsActivity resolves to
        // com.valvivio.video.mvp.view.RankDetailsActivity.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(),
                "com.valvivio.video.mvp.view." + System.getProperty("screen", "LauncherActivity"));
        // extras is comma-separated key=value; the split limit of 2 keeps later '=' in the value,
        // so a=b=c puts "b=c" under a. Entries without '=', including the empty default, are
        // skipped, and every value is a String.
        for (String extra : System.getProperty("extras", "").split(",")) {
            String[] pair = extra.split("=", 2);
            if (pair.length == 2) {
                intent.putExtra(pair[0], pair[1]);
            }
        }
        Activity activity = open(intent);
        // click holds ';'-separated texts; a leading ~ asks for a long click, so "~Delete"
        // long-clicks the view showing Delete.
        for (String click : System.getProperty("click", "").split(";")) {
            if (click.isEmpty()) {
                continue;
            }
            // Uses the first shown TextView, depth first, whose text matches exactly; the
            // StringBuilder here only collects text that is thrown away.
            View view = walk(activity.getWindow().getDecorView(), click.replaceFirst("^~", ""), new StringBuilder());
            if (view == null) {
                throw new AssertionError("nothing shows " + click);
            }
            // A view that reports it did not handle the click stops the run instead of letting
            // later taps act on an unchanged screen.
            if (click.startsWith("~") ? !view.performLongClick() : !view.performClick()) {
                throw new AssertionError(click + " takes no tap");
            }
            settle();
            IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            // Answers the picker as if the user chose the file at -Dpick; without that property,
            // new File(null) throws.
            if (next != null && Intent.ACTION_GET_CONTENT.equals(next.intent.getAction())) {
                shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK,
                        new Intent().setData(Uri.fromFile(new File(System.getProperty("pick")))));
                settle();
            } else if (next != null) {
                // Later taps search the newly opened screen.
                activity = open(next.intent);
            }
        }
        StringBuilder shown = new StringBuilder("---- " + activity.getTitle() + "\n");
        walk(activity.getWindow().getDecorView(), null, shown);
        System.out.println(shown + "---- toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static Activity open(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        settle();
        return activity;
    }

    /** Lets the requests in flight answer. */
    private static void settle() throws InterruptedException {
        // A fixed wait: the condition only turns true after 3 s, and await idles the main looper
        // every 20 ms meanwhile.
        long end = System.currentTimeMillis() + 3000;
        await(() -> System.currentTimeMillis() > end);
    }

    /** The shown texts, a line each, and the view that shows text (null when none). */
    private static View walk(View view, String text, StringBuilder shown) {
        View found = null;
        // Only shown TextViews count, so hidden ones neither print nor match; a null text matches
        // nothing, which lets the final call just collect.
        if (view instanceof TextView && view.isShown()) {
            shown.append(((TextView) view).getText()).append('\n');
            found = ((TextView) view).getText().toString().equals(text) ? view : null;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View inChild = walk(((ViewGroup) view).getChildAt(i), text, shown);
            // Keeps the earliest match, this view before its children and earlier children before
            // later ones, yet still walks every child so all shown text is collected.
            found = found != null ? found : inChild;
        }
        return found;
    }
}
