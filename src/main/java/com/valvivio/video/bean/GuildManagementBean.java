package com.valvivio.video.bean;

/** A guild member as the server sends it; the app does not read it yet. */
public class GuildManagementBean {
}
