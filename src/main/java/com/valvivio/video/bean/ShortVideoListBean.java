/*
 * One short video in a list: its id and the title shown.
 */
package com.valvivio.video.bean;

public class ShortVideoListBean {
    public int id;
    public String title;
}
