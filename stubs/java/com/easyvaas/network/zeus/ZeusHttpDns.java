/*
 * Stand-in for the Zeus SDK's HTTP DNS: resolves through the system resolver.
 */
package com.easyvaas.network.zeus;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

public class ZeusHttpDns implements Dns {

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return Dns.SYSTEM.lookup(hostname);
    }
}
