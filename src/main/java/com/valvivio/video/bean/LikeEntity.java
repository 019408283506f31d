/*
 * Declares no fields or methods, so an instance holds nothing.
 */
package com.valvivio.video.bean;

public class LikeEntity {
}
