/*
 * Empty type: nothing is declared inside, so it holds no data.
 */
package com.valvivio.video.bean.pay;

public class MyAssetEntity {
}
