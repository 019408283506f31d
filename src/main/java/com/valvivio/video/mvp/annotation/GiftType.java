/*
 * Gift category codes as int constants grouped in a source-retained annotation, so the annotation
 * is dropped at compile time while the constants stay usable; FREE is 10 and BEAN 11 despite their
 * declaration order.
 */
package com.valvivio.video.mvp.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 礼物类型
 */
@Retention(RetentionPolicy.SOURCE)
public @interface GiftType {
    int EMOJI = 0;
    int DIAMOND = 1;
    int GIFT = 2;
    int ENTITY = 3;
    int UNKNOWN = 4;
    int LUCK = 5;
    int TOOL = 6;
    int NOBLE = 7;
    int GUARDIAN = 8;
    int GAME = 9;
    int BEAN = 11;
    int FREE = 10;
    int FANS = 12;
    int GRAFFITI = 13;
    int TREASURE_CHEST = 14;
}
