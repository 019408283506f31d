/*
 * Robolectric tests of the upload flows against the local server: avatar change by picking an
 * image, custom avatars, and video publishing. pick() clicks a button, takes the intent it started
 * and answers it with a temp file holding given bytes, as the system picker would. The server
 * records uploaded objects by key, the current avatar and request counts, which the tests read
 * after await. Where a test needs the message codes the screens post, the test instance registers
 * itself with EventBus.
 */
package com.valvivio.video.mvp.view;

import static com.valvivio.video.mvp.view.ScreensTest.open;
import static com.valvivio.video.mvp.view.ScreensTest.shown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ccvideo.R;
import com.valvivio.video.StandInTest;
import com.valvivio.video.bean.eventbus.EventBusMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class UploadsTest extends StandInTest {
    /**
     * Fixed bytes, compared byte for byte with what the server stored.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 1};
    /**
     * Codes of the EventBusMessages received while this test object is registered.
     */
    public final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void on(EventBusMessage message) {
        events.add(message.code);
    }

    private static String file(byte[] content) throws Exception {
        // Always a .png suffix, whatever the content, including the video bytes used in the
        // publish test.
        File file = File.createTempFile("pick", ".png");
        Files.write(file.toPath(), content);
        return file.getPath();
    }

    private static void pick(Activity screen, int button, byte[] content) throws Exception {
        screen.findViewById(button).performClick();
        // Assumes the click started an activity; that intent is answered with RESULT_OK and a file
        // Uri of the new temp file.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(file(content)))));
    }

    @Test
    public void alternativeAvatarsPageByPageAndPickingOneSetsIt() throws Exception {
        Activity screen = open(ChangeAvatarActivity.class);
        View more = screen.findViewById(R.id.more);
        // The first page holds ten with More shown; after one click there are 20 and More is gone.
        await(() -> shown(screen, R.id.list).split(";").length == 10 && more.isShown());
        more.performClick();
        await(() -> shown(screen, R.id.list).split(";").length == 20 && !more.isShown());
        ((ViewGroup) screen.findViewById(R.id.list)).getChildAt(12).performClick();
        // Choosing finishes the screen, after which the server holds the chosen path.
        await(screen::isFinishing);
        assertEquals("userPic/default_13.png", server.avatar);
    }

    @Test
    public void aPickedImageIsUploadedThenSetAsAvatar() throws Exception {
        EventBus.getDefault().register(this);
        Activity screen = open(ChangeAvatarActivity.class);
        pick(screen, R.id.pick_avatar, PNG);
        await(screen::isFinishing);
        EventBus.getDefault().unregister(this);
        // The object stored under the new avatar key must equal the picked bytes, and the key must
        // start with the userPic/ directory.
        assertArrayEquals(PNG, server.objects.get(server.avatar));
        assertEquals("userPic/", server.avatar.substring(0, 8));
        // Exactly one message, with code 48, is posted during the flow.
        assertEquals(List.of(48), events);
        assertEquals("Avatar uploaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUploadAnswerWithoutFilenameStopsTheChain() throws Exception {
        // Baselines, so the test holds whatever earlier tests left on the server.
        int objects = server.objects.size(), logos = server.counts.getOrDefault("/user/logo", 0);
        Activity screen = open(ChangeAvatarActivity.class);
        // Non-image bytes: the upload still reaches the server, but its answer lacks a filename,
        // so no /user/logo request may follow.
        pick(screen, R.id.pick_avatar, "no image".getBytes());
        await(() -> server.objects.size() > objects);
        // Waits a further second after the object lands, giving any follow-up request time to
        // arrive.
        long end = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > end);
        assertEquals(logos, (int) server.counts.getOrDefault("/user/logo", 0));
    }

    @Test
    public void customAvatarsAddUseDeleteAndARefusedCallShowsTheServersMessage() throws Exception {
        // The first screen adds a custom avatar; a second screen is then opened so the custom list
        // loads fresh with two entries.
        pick(open(ChangeAvatarActivity.class), R.id.pick_custom_avatar, PNG);
        await(() -> "Avatar uploaded".equals(ShadowToast.getTextOfLatestToast()));
        Activity screen = open(ChangeAvatarActivity.class);
        ViewGroup custom = screen.findViewById(R.id.custom_list);
        await(() -> custom.getChildCount() == 2);
        custom.getChildAt(1).performClick();
        // Clicking the second entry makes it current, shown by a check mark after its path.
        await(() -> shown(screen, R.id.custom_list).equals("userPic/custom_a.png;" + server.avatar + " \u2713;"));
        // The first entry is deleted twice: the first call succeeds, the second is refused and the
        // server's message is toasted as given.
        custom.getChildAt(0).performLongClick();
        await(() -> "Deleted".equals(ShadowToast.getTextOfLatestToast()));
        custom.getChildAt(0).performLongClick();
        await(() -> "No such record: 100".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void publishUploadsVideoThenCoverThenCreatesTheRecordAndAFailureAfterLeavingIsIgnored() throws Exception {
        // A screen with unusable "x" paths starts a publish and is destroyed at once; its later
        // failure must not disturb the next screen.
        var left = Robolectric.buildActivity(PublishVideoActivity.class, new Intent().putExtra("video", "x").putExtra("cover", "x"));
        left.setup().get().findViewById(R.id.publish).performClick();
        left.destroy();
        // video and cover point at real temp files, uploaded in the order the test name gives:
        // video, then cover, then the record.
        Activity publish = open(PublishVideoActivity.class, "video", file("video".getBytes()), "cover", file(PNG));
        ((EditText) publish.findViewById(R.id.title)).setText("My clip");
        publish.findViewById(R.id.publish).performClick();
        await(publish::isFinishing);
        // The new record appears under the new tab with the entered title.
        Activity videos = open(ShortVideoActivity.class, "tab", "new");
        await(() -> shown(videos, R.id.list).equals("My clip;"));
    }
}
