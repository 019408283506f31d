package com.valvivio.video.net;

/** The backend's host: a setting, as ChatUrl.CHAT_HOSTS is; set it before the first request. */
public class ApiConstant {
    public static String HOST = "https://dev.backend.example";
    public static final String OSS_BUCKET = "ccvideo";

    /** The signed API's host, without a trailing slash. */
    public static String getLotusHost() {
        return HOST;
    }

    /** The plain API's base URL. */
    public static String getHost() {
        return HOST + "/";
    }

    public static String getLotusRank() {
        return HOST + "/rank/list";
    }
}
