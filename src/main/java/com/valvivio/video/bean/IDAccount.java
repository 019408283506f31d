package com.valvivio.video.bean;

/** A saved login account. */
public class IDAccount {
    public String id;

    public IDAccount(String id) {
        this.id = id;
    }
}
