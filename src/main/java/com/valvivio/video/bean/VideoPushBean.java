package com.valvivio.video.bean;

/** A video to publish: the uploaded video and cover keys, and its title. */
public class VideoPushBean {
    public String playUrl;
    public String thumb;
    public String title;
}
