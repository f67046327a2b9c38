package com.pelrivia.stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi.*;

/**
 * Stub server, home (J08-J18): banners, the gift wall and the platform events of the barrage, the user lists
 * (recommended, new, online, nearby), quick match (each pairing is a barrage event; the profile's corneaNum counts
 * today's) and same-city speed dating.
 * Lists hold the other sex's users with a complete profile (all others in review mode), 10 a page.
 */
public class HomeRoutes {
    /** A banner (HomeBannerBean): state 2 = home page. */
    public static class Banner {
        public int id;
        public String image, url, title;
        public transient int state;
    }

    /** A gift-wall / barrage line: type 1 gift (from, to, gift), 2 diamonds bought, 3 VIP bought, 4 entered, 5 paired. */
    public static class Event {
        public int type, giftNum;
        public String fromUserName, toUserName, giftName, giftPic, diamond;
        public transient LocalDate day = LocalDate.now();
    }

    public static final List<Banner> banners = Collections.synchronizedList(new ArrayList<>());
    public static final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    /** Voice intros: user id -> {url, seconds}. */
    public static final Map<Integer, String[]> voices = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The first page number each user asks of each list ("userId type"): the 新人 tab counts from 5, the others from 1. */
    static final Map<String, Integer> firstPages = new java.util.concurrent.ConcurrentHashMap<>();
    /** Same-city broadcasts sent: "userId city matchNumId textContent". */
    public static final List<String> cityMatches = Collections.synchronizedList(new ArrayList<>());
    /** Prices in diamonds: a match minute by type (1 voice, 2 video); same-city options {id, people, price}. */
    public static int voiceMatch = 10, videoMatch = 20;
    static final String[][] CITY = {{"1", "5", "50"}, {"2", "10", "90"}, {"3", "20", "160"}};

    static void install(Router r) {
        Store db = r.db;
        r.on(APP_getBanner, q -> {
            r.me(q);
            List<Banner> out = new ArrayList<>();
            synchronized (banners) { for (Banner b : banners) if (String.valueOf(b.state).equals(q.p("state"))) out.add(b); }
            return Router.ok(out);
        });
        r.on(TV_WALL, q -> {   // gifts: type 1 with a picture, 2 without
            List<Map<String, Object>> out = new ArrayList<>();
            for (Event e : recent(e -> e.type == 1)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("fromUserName", e.fromUserName);
                m.put("toUserName", e.toUserName);
                m.put("giftName", e.giftName);
                m.put("giftPic", e.giftPic);
                m.put("giftNum", e.giftNum);
                m.put("type", e.giftPic == null || e.giftPic.isEmpty() ? 2 : 1);
                out.add(m);
            }
            return Router.ok(out);
        });
        r.on(APP_SCROLL_SCREEN, q -> {
            r.me(q);
            List<Event> out = recent(e -> true);
            String pic = "http://" + q.ex.getLocalAddress().getHostString() + ":" + q.ex.getLocalAddress().getPort() + "/" + APP_UPLOAD + GIFT_PIC;
            for (Event e : out) if (e.type == 1 && (e.giftPic == null || e.giftPic.isEmpty())) e.giftPic = pic;   // a gift's icon
            return Router.ok(out);
        });
        db.putFile(GIFT_PIC, PNG);
        r.on(HOME_QUICK_MATCH, q -> {
            User u = r.me(q);
            String t = q.p("type");
            if (!t.equals("1") && !t.equals("2")) throw new Router.Fail(1, "参数错误");
            for (User o : db.users()) {
                if (!listed(u, o, true) || !o.onlinestatus.equals("1") || !(t.equals("2") ? o.shipinzb : o.yinpinzb).equals("1")) continue;
                if (CallsRoutes.calls.values().stream().anyMatch(c -> c.payer == o.id || c.payee == o.id)) continue;
                Event e = new Event();
                e.type = 5;
                e.fromUserName = u.nick;
                e.toUserName = o.nick;
                events.add(e);
                return Router.ok(row(u, o));
            }
            throw new Router.Fail(1, "暂无在线的" + (u.sex == 1 ? "女生" : "男生") + "，请稍后再试");
        });
        r.on(APP_RECOMMENTLIST, q -> page(db, r.me(q), q, 1));
        r.on(APP_NEW_USER_LIST, q -> page(db, r.me(q), q, num(q.p("type"))));
        r.on(APP_appfujinren_list, q -> page(db, r.me(q), q, 2));
        r.on(APP_DIAMONDENOUGH, q -> {
            User u = r.me(q);
            String t = q.p("type");
            if (!t.equals("1") && !t.equals("2")) throw new Router.Fail(1, "参数错误");
            if (u.freetime <= 0 && u.diamonds < (t.equals("2") ? videoMatch : voiceMatch)) throw new Router.Fail(1002, "钻石不足，请先充值");
            return Router.reply(0, "success", null);
        });
        r.on(APP_GETSAMECITYSETTING, q -> {
            User u = r.me(q);
            Map<String, Object> d = new LinkedHashMap<>();
            List<Map<String, String>> nums = new ArrayList<>();
            for (String[] c : CITY) nums.add(Map.of("id", c[0], "num", c[1], "diamonds", c[2]));
            d.put("matchNumList", nums);
            d.put("textList", List.of("Hi，我也在" + (u.address.isEmpty() ? "这座城市" : u.address) + "，一起出来玩吗？"));
            d.put("diamonds", String.valueOf(u.diamonds));
            return Router.ok(d);
        });
        r.on(APP_SAMECITYMATCH, q -> {
            User u = r.me(q);
            String[] c = null;
            for (String[] x : CITY) if (x[0].equals(q.p("matchNumId"))) c = x;
            if (c == null) throw new Router.Fail(1, "请选择速配人数");
            if (q.p("textContent").isEmpty()) throw new Router.Fail(1, "请输入速配内容");
            if (u.address.isEmpty()) throw new Router.Fail(1, "请先开启定位");
            long n = db.users().stream().filter(o -> listed(u, o, true) && u.address.equals(o.address)).count();
            if (n == 0) throw new Router.Fail(1, "附近暂无同城用户");
            pay(u, Integer.parseInt(c[2]), "同城速配");
            cityMatches.add(u.id + " " + u.address + " " + c[0] + " " + q.p("textContent"));
            return Router.reply(0, "已向" + Math.min(n, Integer.parseInt(c[1])) + "位同城用户发送速配", null);
        });
    }

    static void pay(User u, int price, String what) {
        synchronized (u) {
            if (u.diamonds < price) throw new Router.Fail(1002, "钻石不足，请先充值");
            u.diamonds -= price;
            Store.ledger(u, "zuanshi", -price, what);
        }
    }

    /** Today's matches on the platform (the profile's corneaNum, shown on the special tab). */
    static String todayMatches() {
        return String.valueOf(recent(e -> e.type == 5 && LocalDate.now().equals(e.day), Integer.MAX_VALUE).size());
    }

    static List<Event> recent(java.util.function.Predicate<Event> f) {
        return recent(f, 20);
    }

    static List<Event> recent(java.util.function.Predicate<Event> f, int max) {
        List<Event> out = new ArrayList<>();
        synchronized (events) { for (Event e : events) if (f.test(e)) out.add(e); }
        return out.subList(Math.max(0, out.size() - max), out.size());
    }

    /** A gift sent (barrage and gift wall). */
    static void gift(User from, User to, String giftName, int num) {
        Event e = new Event();
        e.type = 1;
        e.fromUserName = from.nick;
        e.toUserName = to.nick;
        e.giftName = giftName;
        e.giftNum = num;
        events.add(e);
    }

    static final String GIFT_PIC = "gift/icon.png";
    /** A 1x1 PNG: the gifts' icon. */
    static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /** Another user who may be listed to u: complete profile, not banned, of the other sex (any sex in review mode). */
    static boolean listed(User u, User o, boolean otherSex) {
        return o != u && o.iswanshan == 1 && o.states == 1 && o.sex != 0 && (!otherSex || o.sex != u.sex);
    }

    /**
     * One page (10 a page, the first at the smallest pageno the user asks of the list: firstPages) of a list: 1 recommended
     * (real-person checked, then online, then newest), 4 newest, 6/7 online with video/voice calls on, 2 nearby (same city
     * first); others as 1.
     */
    static Object page(Store db, User u, Req q, int type) {
        int p = num(q.p("pageno")), g = num(q.p("gender"));
        if (p < 1) throw new Router.Fail(1, "参数错误");
        p -= firstPages.merge(u.id + " " + type, p, Math::min) - 1;
        List<User> all = new ArrayList<>();
        for (User o : db.users()) {
            if (!listed(u, o, false) || (g > 0 && o.sex != g)) continue;
            if ((type == 6 || type == 7) && !(o.onlinestatus.equals("1") && (type == 6 ? o.shipinzb : o.yinpinzb).equals("1"))) continue;
            all.add(o);
        }
        Comparator<User> newest = Comparator.comparingInt((User o) -> -o.id);
        Comparator<User> c = type == 4 ? newest
                : type == 2 ? Comparator.comparingInt((User o) -> u.address.isEmpty() || !u.address.equals(o.address) ? 1 : 0).thenComparing(newest)
                : Comparator.comparingInt((User o) -> o.isReal == 2 ? 0 : 1).thenComparingInt(o -> o.onlinestatus.equals("1") ? 0 : 1).thenComparing(newest);
        all.sort(c);
        List<Map<String, Object>> out = new ArrayList<>();
        for (User o : all.subList(Math.min(all.size(), (p - 1) * 10), Math.min(all.size(), p * 10))) out.add(row(u, o));
        return Router.ok(out);
    }

    /** A user as NearbyPeopleBean.DataBean. */
    static Map<String, Object> row(User u, User o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userid", o.id);
        m.put("usercode", num(o.usercode));
        m.put("texcode", String.valueOf(o.tengxuncode));
        m.put("usernick", o.nick);
        m.put("usericon", o.pic);
        m.put("usersex", o.sex);
        m.put("age", age(o.birthday));
        m.put("address", o.address);
        m.put("shengao", o.shengao);
        m.put("zhiyename", o.zhiyename);
        m.put("qianming", o.mysign);
        m.put("isReal", o.isReal);
        m.put("status", o.status);
        m.put("onlinestatus", num(o.onlinestatus));
        String[] v = voices.get(o.id);
        if (v != null) { m.put("voiceSignature", v[0]); m.put("voiceSignatureSeconds", v[1]); }
        m.put("definition", o.definition);
        m.put("freetime", o.freetime);
        m.put("isBeckoning", OneKeyHiRoutes.greeted(u, o) ? 1 : 0);
        m.put("wealthLevel", MineRoutes.levels(o).get("wealthLevel"));
        return m;
    }

    static int age(String birthday) {
        try {
            LocalDate b = LocalDate.parse(birthday.replaceAll("-(\\d)(?=-|$)", "-0$1"));
            return java.time.Period.between(b, LocalDate.now()).getYears();
        } catch (Exception e) {
            return 0;
        }
    }

    static int num(String s) {
        try { return (int) Double.parseDouble(s); } catch (NumberFormatException e) { return -1; }
    }
}
