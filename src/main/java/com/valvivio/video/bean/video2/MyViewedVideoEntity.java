/*
 * A viewing-history record: vid names it for delete, title is shown.
 */
package com.valvivio.video.bean.video2;

public class MyViewedVideoEntity {
    public String vid;
    public String title;
}
