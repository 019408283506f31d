/*
 * Stand-in for the maker's Zeus signing SDK (not served by any registry). It does not encrypt:
 * the body stays the params unchanged, sent as a form, and the sign is the SHA-256 hex of the
 * path, session and body.
 */
package com.easyvaas.network.zeus;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ZeusHelper {

    public static SignResult getSignResult(String path, String sessionId, String params, int ns, boolean auth) {
        String sign;
        try {
            sign = String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256")
                    .digest((path + "\n" + sessionId + "\n" + params).getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return new SignResult(params, "application/x-www-form-urlencoded", auth ? sessionId : "",
                "0", String.valueOf(ns), sign, "1");
    }
}
