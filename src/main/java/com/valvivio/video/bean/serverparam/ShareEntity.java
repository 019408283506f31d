package com.valvivio.video.bean.serverparam;

/** A share type in the stored preference list, with the label to show for it. */
public class ShareEntity {
    public int type;
    public String title;
}
