package com.pelrivia.stubserver;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stub server: the in-memory data (accounts, codes, orders, settings). All methods lock the store. */
public class Store {
    private final SecureRandom rnd = new SecureRandom();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();     // phone -> code
    private final Map<String, String> oneKeyTokens = new HashMap<>(); // one-tap token -> phone
    private final Map<String, String> weChatCodes = new HashMap<>();  // WeChat auth code -> openid
    private final Map<String, String> pending = new HashMap<>();      // device oaid -> credential of app_load_url
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private int nextId = 100001;
    /** Tracking calls (agreement, call), "path userId {params}". */
    public final List<String> tracking = java.util.Collections.synchronizedList(new ArrayList<>());

    // settings
    /** Store-review mode: app_load_url answers data "0" instead of "1". */
    public volatile boolean reviewMode;
    public final List<String> definitions = new ArrayList<>(Arrays.asList("聊搭子", "饭搭子", "游戏搭子", "旅游搭子"));
    public volatile String officialGroup = "@TGS#official";
    /** Newest app version; updateState 1 = optional, 2 = forced; forSex "3" = everyone, "1"/"2" one sex. */
    public volatile int latestVerint = 300, updateState = 1;
    public volatile String latestVername = "3.0.0", updateContent = "", downloadUrl = "", forSex = "3";

    public static class Order {
        public final String no;
        public final int userId, diamonds;
        public final String money;
        public boolean paid;
        /** What a paid order gives besides its diamonds (VIP, nobility); null for a recharge. */
        public java.util.function.Consumer<User> grant;

        Order(String no, int userId, String money, int diamonds) {
            this.no = no; this.userId = userId; this.money = money; this.diamonds = diamonds;
        }
    }

    String random(int digits) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) b.append(rnd.nextInt(10));
        return b.toString();
    }

    String hex() {
        return String.format("%016x%016x", rnd.nextLong(), rnd.nextLong());
    }

    /** A new account (profile not completed) with the given phone (may be null). */
    public synchronized User newUser(String phone) {
        User u = new User();
        u.id = nextId++;
        u.tengxuncode = 10000000 + u.id;
        u.phone = phone;
        u.loginname = phone == null ? "" : phone;
        u.usercode = String.valueOf(u.id);
        do u.code = random(6); while (byInvite(u.code) != null);
        u.invitationcode = u.code;   // one invite code: the invite page and share dialogs show code, the profile link this
        u.createtime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        users.put(u.id, u);
        return u;
    }

    public synchronized User user(int id) { return users.get(id); }

    public synchronized List<User> users() { return new ArrayList<>(users.values()); }

    public synchronized User byPhone(String phone) {
        for (User u : users.values()) if (phone != null && phone.equals(u.phone)) return u;
        return null;
    }

    public synchronized User byToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (User u : users.values()) if (token.equals(u.token)) return u;
        return null;
    }

    public synchronized User byThird(String third) {
        for (User u : users.values()) if (u.thirdIds.contains(third)) return u;
        return null;
    }

    public synchronized User byInvite(String code) {
        for (User u : users.values()) if (code.equalsIgnoreCase(u.invitationcode)) return u;
        return null;
    }

    /** Starts a session: a new token replaces the old one (one device at a time). */
    public synchronized String login(User u) {
        u.token = hex();
        return u.token;
    }

    // SMS codes
    synchronized String sendSms(String phone) {
        String c = random(6);
        smsCodes.put(phone, c);
        return c;
    }

    /** The code last sent to this phone (what the user reads on the phone), or null. */
    public synchronized String smsCode(String phone) { return smsCodes.get(phone); }

    /** True when the code matches; a matching code is used up when consume is set. */
    synchronized boolean checkSms(String phone, String code, boolean consume) {
        boolean ok = code != null && !code.isEmpty() && code.equals(smsCodes.get(phone));
        if (ok && consume) smsCodes.remove(phone);
        return ok;
    }

    // one-tap login and WeChat: the outside services turn a token/code into an identity
    /** Issues a one-tap login token for the phone's own number (what the carrier SDK hands the app). */
    public synchronized String oneKeyToken(String phone) {
        String t = hex();
        oneKeyTokens.put(t, phone);
        return t;
    }

    /**
     * The number of the SIM in the device under test (null = none): the carrier answers a one-tap token it did
     * not issue through {@link #oneKeyToken} with this number, as it knows the device asking. Each token works once.
     */
    public volatile String simNumber;
    private final java.util.Set<String> usedOneKey = new java.util.HashSet<>();

    synchronized String phoneOfOneKey(String token) {
        if (token == null || token.isEmpty() || !usedOneKey.add(token)) return null;
        String p = oneKeyTokens.remove(token);
        return p != null ? p : simNumber;
    }

    /** Issues a WeChat auth code for a WeChat user (what WeChat hands the app after SendAuth). */
    public synchronized String weChatCode(String openid) {
        String c = hex();
        weChatCodes.put(c, openid);
        return c;
    }

    synchronized String openidOfWeChat(String code) { return code == null ? null : weChatCodes.remove(code); }

    synchronized void setPending(String device, String credential) { pending.put(device, credential); }

    synchronized String takePending(String device) { return pending.remove(device); }

    // orders: unpaid until a test marks them paid
    public synchronized Order newOrder(int userId, String money, int diamonds) {
        Order o = new Order("SO" + System.currentTimeMillis() + random(4), userId, money, diamonds);
        orders.put(o.no, o);
        return o;
    }

    public synchronized Order order(String no) { return orders.get(no); }

    public synchronized List<Order> orders() { return new ArrayList<>(orders.values()); }

    /** Marks an order paid and credits its diamonds once. False if there is no such order. */
    public synchronized boolean markPaid(String no) {
        Order o = orders.get(no);
        if (o == null) return false;
        if (!o.paid) {
            o.paid = true;
            User u = users.get(o.userId);
            if (u != null) u.diamonds += o.diamonds;
            if (u != null && o.diamonds > 0) ledger(u, "zuanshi", o.diamonds, "充值");
            if (u != null && o.grant != null) o.grant.accept(u);
        }
        return true;
    }

    /** One balance change of a user: currency "zuanshi" / "jinbi" / "meili", the signed amount, why, when. */
    public static class Entry {
        public final String currency, kind, time;
        public final int amount;

        Entry(String currency, int amount, String kind) {
            this.currency = currency; this.amount = amount; this.kind = kind;
            this.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        }
    }

    /**
     * The ledger: records a balance change the server has just made (call it next to every change of diamonds,
     * coins or charm). Newest first in {@link User#ledger}; the bill and the detail lists read it.
     */
    public static void ledger(User u, String currency, int amount, String kind) {
        if (amount == 0) return;
        synchronized (u.ledger) { u.ledger.add(0, new Entry(currency, amount, kind)); }
    }

    // uploaded files
    synchronized void putFile(String name, byte[] data) { files.put(name, data); }

    public synchronized byte[] file(String name) { return files.get(name); }
}
