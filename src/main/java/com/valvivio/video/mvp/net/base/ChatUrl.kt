/*
 * Holds the chat base URL that ChatHttpApi reads each time it builds a service.
 */
package com.valvivio.video.mvp.net.base

object ChatUrl {
    var CHAT_HOSTS = "https://dev.backend.example/appgw/"
}
