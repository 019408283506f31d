/*
 * Holder of GuardEntity, one guard, whose nickname a list line shows.
 */
package com.valvivio.video.bean.guard;

public class GuardListEntityArray {

    public static class GuardEntity {
        public String nickname;
    }
}
