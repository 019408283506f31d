/*
 * Robolectric tests of smaller app pieces against the local server: the share-option adapter
 * driven by a stored JSON list, the saved-account popup, the recharge helper, headers of the
 * Retrofit clients, error toasts and gift list parsing. store() writes values straight into the
 * app's SharedPreferences file that Preferences reads. A plain Activity serves as each test's
 * context.
 */
package com.valvivio.video.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ccvideo.R;
import com.valvivio.video.StandInTest;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.bean.GiftAllBean;
import com.valvivio.video.bean.IDAccount;
import com.valvivio.video.db.Preferences;
import com.valvivio.video.mvp.adapter.ShareIconAdapter;
import com.valvivio.video.mvp.annotation.GiftType;
import com.valvivio.video.mvp.net.ApiService;
import com.valvivio.video.mvp.net.IApi;
import com.valvivio.video.mvp.net.base.ChatUrl;
import com.valvivio.video.mvp.net.base.RetrofitChatHelper;
import com.valvivio.video.mvp.net.base.RetrofitHelper;
import com.valvivio.video.mvp.net.exception.SimpleObserverErrorWithToast;
import com.valvivio.video.mvp.view.live_pager.GiftListTypeToken;
import com.valvivio.video.net.ApiConstant;
import com.sun.net.httpserver.Headers;
import com.valvivio.video.view.popwindow.PopWindowUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ToolkitTest extends StandInTest {
    /**
     * JUnit creates a new instance per test, so each test gets its own freshly set-up activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void store(String key, String value) {
        // commit() writes before returning, so the next read sees the value.
        RuntimeEnvironment.getApplication().getSharedPreferences(Preferences.NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /** The share options as a RecyclerView shows them; a click on the first is reported as its id. */
    private String shareOptions(String storedList) {
        store(ShareDialogUtils.KEY_SHARE_LIST, storedList);
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ShareIconAdapter adapter = new ShareIconAdapter(activity);
        recyclerView.setAdapter(adapter);
        // Measuring and laying out at 500 by 500 makes the RecyclerView create its child views,
        // which it would not do unlaid out.
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 500, 500);
        StringBuilder shown = new StringBuilder();
        // Records "copy" for the copy-link menu id and the raw id for any other.
        adapter.setOnShareIconClickListener(id -> shown.append(id == R.id.menu_share_copy_url ? "copy" : id));
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            shown.append(((TextView) recyclerView.getChildAt(i).findViewById(com.showmethemoney2021.R.id.share_icon_name)).getText()).append(';');
        }
        // Needs at least one option; the click's record follows the names, giving e.g.
        // "Link;copy".
        recyclerView.getChildAt(0).performClick();
        return shown.toString();
    }

    @Test
    public void shareOptionsFollowTheStoredPreferenceList() {
        // null, a blank title and an entry of another type all leave the single default copy-link
        // option; a type 8 entry with a title renames it.
        assertEquals("Copy link;copy", shareOptions(null));
        assertEquals("Link;copy", shareOptions("[{\"type\":8,\"title\":\"Link\"}]"));
        assertEquals("Copy link;copy", shareOptions("[{\"type\":8,\"title\":\"\"}]"));
        assertEquals("Copy link;copy", shareOptions("[{\"type\":3,\"title\":\"WeChat\"}]"));
    }

    @Test
    public void savedAccountPopupHandsTheClickedAccountBack() {
        Button anchor = new Button(activity);
        activity.setContentView(anchor);
        List<IDAccount> picked = new ArrayList<>();
        // A null or an empty account list shows no popup.
        PopWindowUtils.showLoginAccountList(anchor, null, picked::add);
        PopWindowUtils.showLoginAccountList(anchor, new ArrayList<>(), picked::add);
        shadowOf(activity.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        PopWindowUtils.showLoginAccountList(anchor, new ArrayList<>(List.of(new IDAccount("a1"), new IDAccount("b2"))), picked::add);
        shadowOf(activity.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.recycler_view);
        // Rows are simple_list_item_1 TextViews bound by IDAccountAdapterItem, so the second row
        // shows b2.
        assertEquals("b2", ((TextView) list.getChildAt(1)).getText().toString());
        list.getChildAt(1).performClick();
        // A pick dismisses the popup and hands that account to the callback.
        assertEquals(false, popup.isShowing());
        assertEquals("b2", picked.get(0).id);
    }

    @Test
    public void rechargeOpensTheStoredPathWithTheSessionOrRunsTheAlternative() {
        List<String> ran = new ArrayList<>();
        // With no stored path the alternative runs; once a path and session are stored, the helper
        // opens the path with ?sessionid= appended instead, so "again" is never added.
        RechargeUtils.INSTANCE.doRechargeAction(activity, () -> ran.add("alternative") ? Unit.INSTANCE : null);
        store("key_live_room_recharge_path", "https://pay.example/recharge");
        store(YZBApplication.KEY_SESSION_ID, "s1");
        RechargeUtils.INSTANCE.doRechargeAction(activity, () -> ran.add("again") ? Unit.INSTANCE : null);
        assertEquals(List.of("alternative"), ran);
        assertEquals("https://pay.example/recharge?sessionid=s1", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void signedPlainAndChatRequestsAndARefusalToasted() throws Exception {
        store(YZBApplication.KEY_SESSION_ID, "s1");
        List<Object> answers = new ArrayList<>();
        // The signed client posts form parameters: expected are POST, the body count=1, the
        // session in EL-AUTH and a 64-character EL-SIGN.
        IApi.INSTANCE.getMyViewedVideoList(Map.of("count", "1")).subscribe(answers::add);
        await(() -> answers.size() == 1);
        Headers headers = server.last.get("/viewed/list").getRequestHeaders();
        assertEquals("POST count=1 s1 64", server.last.get("/viewed/list").getRequestMethod() + " " + server.lastBody.get("/viewed/list")
                + " " + headers.getFirst("EL-AUTH") + " " + headers.getFirst("EL-SIGN").length());
        // The plain client sends the device language, the session id and a user agent starting
        // with the package name and '/', 12 characters in all, as getAppUA builds it.
        RetrofitHelper.INSTANCE.getService(false, ApiService.class).getMyViewedVideoList(Map.of()).blockingFirst();
        headers = server.last.get("/viewed/list").getRequestHeaders();
        assertEquals("en s1 com.ccvideo/", headers.getFirst("HTTP_ACCEPT_LANGUAGE") + " " + headers.getFirst("sessionid")
                + " " + headers.getFirst("User-Agent").substring(0, 12));
        // Retrofit base URLs must end in '/', hence the appended slash.
        ChatUrl.INSTANCE.setCHAT_HOSTS(ApiConstant.HOST + "/");
        // The chat client must decode the same answer, whose getNext reads -1.
        assertEquals(-1, RetrofitChatHelper.INSTANCE.getService(ChatUrl.INSTANCE.getCHAT_HOSTS(), ApiService.class)
                .getMyViewedVideoList(Map.of()).blockingFirst().getNext());
        // vid none is refused; the observer shows the server's message as a toast.
        IApi.INSTANCE.deleteMyViewedVideoById(Map.of("vid", "none")).subscribe(SimpleObserverErrorWithToast.getInstance());
        await(() -> "No such record: none".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void giftListReadsWithItsTypeToken() {
        // The token's type makes Gson build GiftsBean entries; the numeric type field must come
        // out equal to GiftType.FREE.
        List<GiftAllBean.GiftsBean> gifts = GsonUtil.fromJson("[{\"id\":3,\"name\":\"Rose\",\"type\":10}]", new GiftListTypeToken().getType());
        assertEquals(GiftType.FREE, gifts.get(0).type);
        assertEquals("Rose", gifts.get(0).name);
    }
}
