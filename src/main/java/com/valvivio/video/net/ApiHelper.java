/*
 * Turns each backend call into one form POST through post. The path is joined to the signed host,
 * the request carries the caller's tag, and the name and value pairs become form fields.
 * executeLotus then sends the request with the typed callback. Each public method only chooses a
 * path and its fields; getGuardList flattens a map into such pairs.
 */
package com.valvivio.video.net;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.LotusCallback;
import com.lzy.okgo.request.PostRequest;
import com.valvivio.video.bean.GuildManagementBean;
import com.valvivio.video.bean.PageBean;
import com.valvivio.video.bean.ShortVideoListBean;
import com.valvivio.video.bean.TypeImageInfo;
import com.valvivio.video.bean.VideoPushBean;
import com.valvivio.video.bean.guard.GuardListEntityArray;

import java.util.Map;

/** The backend's calls, each a form POST to the signed host whose answer goes to the callback. */
public class ApiHelper {

    /** params: name, value, name, value, ... */
    private static <T> void post(Object tag, String path, LotusCallback<T> callback, Object... params) {
        // getLotusHost has no trailing slash, so each path starts with one, as in host +
        // "/guard/list".
        PostRequest<T> request = OkGo.<T>post(ApiConstant.getLotusHost() + path).tag(tag);
        // Steps two at a time, so params must hold an even count: names at even indexes, each
        // followed by its value.
        for (int i = 0; i < params.length; i += 2) {
            // Values become text, so page 2 is sent as the field page=2.
            request.params((String) params[i], String.valueOf(params[i + 1]));
        }
        request.executeLotus(callback);
    }

    public static void alternativeAvatar(Object tag, int page, int count, LotusCallback<PageBean<TypeImageInfo>> callback) {
        post(tag, "/avatar/alternative", callback, "page", page, "count", count);
    }

    public static void getCustomAvatarList(Object tag, LotusCallback<PageBean<TypeImageInfo>> callback) {
        // No fields: this call posts only the path, with the tag.
        post(tag, "/avatar/custom/list", callback);
    }

    public static void checkCustom(Object tag, String file, int id, LotusCallback<String> callback) {
        post(tag, "/avatar/custom/check", callback, "file", file, "id", id);
    }

    public static void uploadCustomHead(Object tag, String objectKey, LotusCallback<String> callback) {
        post(tag, "/avatar/custom/add", callback, "file", objectKey);
    }

    public static void customHeadDelete(Object tag, int id, LotusCallback<String> callback) {
        post(tag, "/avatar/custom/delete", callback, "id", id);
    }

    public static void uploadLogo(Object tag, String objectKey, LotusCallback<String> callback) {
        post(tag, "/user/logo", callback, "file", objectKey);
    }

    public static void getGuildManager(Object tag, LotusCallback<PageBean<GuildManagementBean>> callback) {
        post(tag, "/guild/manager", callback);
    }

    public static void getGuardList(Object tag, Map<String, String> params,
                                    LotusCallback<PageBean<GuardListEntityArray.GuardEntity>> callback) {
        // Each entry becomes a name followed by its value, so {start=0, count=20} gives start, 0,
        // count, 20 in the map's iteration order. The order of the pairs does not matter for form
        // fields.
        post(tag, "/guard/list", callback, params.entrySet().stream()
                .flatMap(e -> java.util.stream.Stream.of(e.getKey(), e.getValue())).toArray());
    }

    public static void getShortVideoList(Object tag, String tab, int start, int count,
                                         LotusCallback<PageBean<ShortVideoListBean>> callback) {
        post(tag, "/video/list", callback, "tab", tab, "start", start, "count", count);
    }

    public static void createShortVideo(Object tag, VideoPushBean video, LotusCallback<String> callback) {
        post(tag, "/video/create", callback, "playUrl", video.playUrl, "thumb", video.thumb, "title", video.title);
    }
}
