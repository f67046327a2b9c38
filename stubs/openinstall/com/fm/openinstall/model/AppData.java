// Stand-in for the openinstall SDK (not served): install parameters (channel code, custom data JSON).
package com.fm.openinstall.model;

public class AppData {
    public String channel = "";
    public String data = "";

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }
}
