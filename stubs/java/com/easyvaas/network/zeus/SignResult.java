/*
 * Stand-in for the Zeus SDK's sign result (see ZeusHelper): the body to send and the EL-* header values.
 */
package com.easyvaas.network.zeus;

public class SignResult {
    private final String body, contentType, elauth, elect, elns, elsign, elver;

    SignResult(String body, String contentType, String elauth, String elect, String elns, String elsign, String elver) {
        this.body = body;
        this.contentType = contentType;
        this.elauth = elauth;
        this.elect = elect;
        this.elns = elns;
        this.elsign = elsign;
        this.elver = elver;
    }

    public String getBody() { return body; }

    public String getContentType() { return contentType; }

    public String getElauth() { return elauth; }

    public String getElect() { return elect; }

    public String getElns() { return elns; }

    public String getElsign() { return elsign; }

    public String getElver() { return elver; }
}
