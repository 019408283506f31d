/*
 * A type with no members; an instance stores no data.
 */
package com.valvivio.video.mvp.bean;

public class TeaseBean {
}
