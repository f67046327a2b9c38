// Stand-in for the Weibo SDK (the served 11.11.1 has only a 3-arg shareMessage and native code): a web page to share.
package com.sina.weibo.sdk.api;

public class WebpageObject {
    public String identify, title, description, actionUrl, defaultText;
    public byte[] thumbData;
}
