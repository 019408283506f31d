/*
 * Wraps SwipeItemUser, a nested type with no fields either.
 */
package com.valvivio.video.bean.swipe;

public class SwipeBean {

    public static class SwipeItemUser {
    }
}
