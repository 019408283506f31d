package com.valvivio.video.mvp.bean;

public class ShareIconBean {
    public int id;
    public String nameResId;
    public int iconResId;
    public int type;
    public boolean isTarget;

    public ShareIconBean(int id, String nameResId, int iconResId, int type, boolean isTarget) {
        this.id = id;
        this.nameResId = nameResId;
        this.iconResId = iconResId;
        this.type = type;
        this.isTarget = isTarget;
    }
}
