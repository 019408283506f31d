/*
 * A share option as shown: id, label, icon resource, share type and the isTarget flag, all set
 * once by the constructor.
 */
package com.valvivio.video.mvp.bean;

public class ShareIconBean {
    public int id;
    public String name;
    public int iconResId;
    public int type;
    public boolean isTarget;

    public ShareIconBean(int id, String name, int iconResId, int type, boolean isTarget) {
        this.id = id;
        this.name = name;
        this.iconResId = iconResId;
        this.type = type;
        this.isTarget = isTarget;
    }
}
