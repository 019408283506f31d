package com.valvivio.video.bean;

public class GiftAllBean {

    public static class GiftsBean {
        public int id;
        public String name;
        /** One of the GiftType codes. */
        public int type;
    }
}
