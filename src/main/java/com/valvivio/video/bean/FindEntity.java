/*
 * Data type without fields; instances carry no values at all.
 */
package com.valvivio.video.bean;

public class FindEntity {
}
