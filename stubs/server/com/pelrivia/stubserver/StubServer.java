package com.pelrivia.stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Stub of the app's backend: a loopback HTTP server, in memory, answering the BaseNetWorkAllApi paths
 * ({@link Router}) from its {@link Store}. Tests: {@code StubServer s = StubServer.start(0);} then point the
 * app at {@code s.baseUrl()} (system property "app.server"), read codes with {@link #smsCode}, mark orders
 * paid with {@link #markPaid}, and {@code s.stop()}.
 * Standalone: {@code java com.pelrivia.stubserver.StubServer [port]} (0 or none = a free port); it prints
 * its base URL, each request and each SMS code sent.
 */
public class StubServer {
    private final Store store = new Store();
    private final HttpServer http;
    private final Router router;
    private final String baseUrl;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        router = new Router(this);
        http.createContext("/", router);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    /** "http://127.0.0.1:PORT/" — the paths are relative to it. */
    public String baseUrl() { return baseUrl; }

    public int port() { return http.getAddress().getPort(); }

    public Store store() { return store; }

    /** The SMS code last sent to this phone (as the user would read it), or null if none is waiting. */
    public String smsCode(String phone) { return store.smsCode(phone); }

    /** A one-tap login token for this phone number, to hand to the app as the carrier SDK would. */
    public String oneKeyToken(String phone) { return store.oneKeyToken(phone); }

    /** Puts a SIM with this number in the device: the one-tap page's tokens then stand for it (null = no SIM). */
    public void simNumber(String phone) { store.simNumber = phone; }

    /** A WeChat auth code for this WeChat user (openid), to hand to the app as WeChat would. */
    public String weChatCode(String openid) { return store.weChatCode(openid); }

    /** Marks an order paid (its diamonds are credited); orders stay unpaid otherwise. */
    public boolean markPaid(String orderNo) { return store.markPaid(orderNo); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        s.router.verbose = true;
        System.out.println("StubServer listening on " + s.baseUrl());
    }
}
