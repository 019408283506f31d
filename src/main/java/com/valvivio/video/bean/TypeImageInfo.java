package com.valvivio.video.bean;

/** An avatar image: its id, its storage key, and whether it is the one in use. */
public class TypeImageInfo {
    public int id;
    public String key;
    public boolean selected;
}
