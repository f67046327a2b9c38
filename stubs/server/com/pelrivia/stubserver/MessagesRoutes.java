package com.pelrivia.stubserver;

import static com.pelrivia.stubserver.Router.ok;
import static com.pelrivia.stubserver.Router.reply;
import static com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi.*;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stub server, Messages / IM area: the other user's card in the chat, online state, the paid 1-to-1 messages
 * (a man writing to a woman pays PRICE diamonds a message: record → deduction, 1002 without diamonds), intimacy
 * (1 diamond = 1 point), the quick phrases.
 */
final class MessagesRoutes {
    /** Diamonds a man pays for each message to a woman. */
    static final int PRICE = 10;
    static final String[] WORDS = {"你好呀，很高兴认识你", "在干嘛呢？", "今天过得怎么样"};
    /** "a-b" (ids, a < b) -> intimacy; "a>b" -> messages a recorded to b. */
    static final Map<String, Integer> pairs = new HashMap<>();
    /** user id -> own quick phrases (id -> content). */
    static final Map<Integer, Map<Integer, String>> words = new HashMap<>();
    static int nextWord = 1000;

    /** The gift panel: {id, name, price in diamonds}; the counts {id, num, name}, biggest first. */
    static final Object[][] GIFTS = {{1, "玫瑰", 1}, {2, "爱心", 10}, {3, "跑车", 520}};
    static final Object[][] COUNTS = {{3, 99, "长长久久"}, {2, 10, "十全十美"}, {1, 1, "一心一意"}};

    private MessagesRoutes() {}

    static void install(Router r) {
        Store db = r.db;
        // the chat asks by IM id, the profile page by account id: both are served (installed after MineRoutes)
        r.on(APP_USER_BASE_INFO, q -> ok(card(r.me(q), other(db, q.p("userId", "userid")))));
        r.on(APP_USER_LAZY_INFO, q -> ok(card(r.me(q), other(db, q.p("userId", "userid")))));
        r.on(getUserOnLine, q -> {
            r.me(q);
            List<Object> out = new ArrayList<>();
            for (String id : q.p("ids").split(",")) {
                User u = user(db, id);
                if (u == null) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("userId", id);
                m.put("onlinestatus", "1".equals(u.onlinestatus) ? 1 : 3);
                out.add(m);
            }
            return ok(out);
        });
        r.on(APP_RECORD_CHAT_NEW_1006, q -> record(r.me(q), other(db, q.p("otherId")), q.p("content")));
        r.on(APP_TEXTFEEDEDUCTION, q -> deduct(r.me(q), other(db, q.p("txCode"))));
        r.on(APP_giftnum_gift, q -> ok(giftPanel(r.me(q))));
        r.on(APP_giftnum_giftnum, q -> {
            List<Object> out = new ArrayList<>();
            for (Object[] c : COUNTS) out.add(Map.of("id", c[0], "num", c[1], "name", c[2]));
            return ok(Map.of("list", out));
        });
        r.on(APP_getMeKnapsack, q -> { r.me(q); return ok(new ArrayList<>()); });
        r.on(APP_1v1songli, q -> sendGift(r.me(q), other(db, q.p("userid")), q.p("giftid"), q.p("giftnumid")));
        r.on(APP_EXPRESSIONSLIST, q -> ok(words(r.me(q))));
        r.on(APP_EXPRESSIONSADD, q -> {
            String c = q.p("content").trim();
            if (c.isEmpty()) throw new Router.Fail(1, "请输入常用语");
            if (c.length() > 30) throw new Router.Fail(1, "常用语最多30字");
            synchronized (words) { own(r.me(q)).put(nextWord++, c); }
            return reply(0, "添加成功", null);
        });
        r.on(APP_EXPRESSIONSDEL, q -> {
            synchronized (words) {
                if (own(r.me(q)).remove(Integer.parseInt(q.p("id"))) == null) throw new Router.Fail(1, "常用语不存在");
            }
            return reply(0, "删除成功", null);
        });
    }

    /** A user by account id or IM id. */
    static User user(Store db, String id) {
        for (User u : db.users()) if (id.equals(String.valueOf(u.id)) || id.equals(String.valueOf(u.tengxuncode))) return u;
        return null;
    }

    static User other(Store db, String id) {
        User u = user(db, id);
        if (u == null) throw new Router.Fail(1, "用户不存在");
        return u;
    }

    static String key(User a, User b) {
        return Math.min(a.id, b.id) + "-" + Math.max(a.id, b.id);
    }

    static int intimacy(User a, User b) {
        synchronized (pairs) { return pairs.getOrDefault(key(a, b), 0); }
    }

    static int price(User me, User to) {
        return me.sex == 1 && to.sex == 2 ? PRICE : 0;
    }

    /** The profile (MineRoutes) plus what the chat reads of the pair (UserInfoBean.DataBean). */
    static Map<String, Object> card(User me, User u) {
        if (u.states == 3) throw new Router.Fail(1, "用户不存在");
        Map<String, Object> m = MineRoutes.profile(me, u);
        int in = intimacy(me, u);
        m.put("intimacy", in);
        m.put("diaIntimacy", String.valueOf(in));
        m.put("wechatNum", u.wechatNum);
        m.put("userAuthDtoList", u.userAuthDtoList);
        m.put("zhiyename", u.zhiyename);
        m.put("shengao", u.shengao);
        m.put("wealthLevel", 1);
        m.put("goddessLevel", "1");
        m.put("userSetting", new HashMap<>());
        return m;
    }

    /** A message about to be sent: refused (1007) when it gives a phone or WeChat number; data.money = its price. */
    static Object record(User me, User to, String content) {
        if (content.replaceAll("\\D", "").length() >= 7 || content.toLowerCase().matches(".*(微信|vx|wx).*\\w{5,}.*"))
            throw new Router.Fail(1007, "请勿发送联系方式");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("money", String.valueOf(price(me, to)));
        int n;
        synchronized (pairs) { pairs.merge(me.id + ">" + to.id, n = 1, Integer::sum); n = pairs.get(me.id + ">" + to.id); }
        // the first paid message carries the price as a tip line
        return n == 1 && price(me, to) > 0 ? reply(1006, "每条消息消耗" + PRICE + "钻石", data) : ok(data);
    }

    /** Charges the message: 1002 without enough diamonds; the diamonds become the receiver's charm and the pair's intimacy. */
    static Object deduct(User me, User to) {
        int p = price(me, to);
        synchronized (me) {
            if (me.diamonds < p) throw new Router.Fail(1002, "钻石不足，请充值");
            me.diamonds -= p;
        }
        to.charmvalue += p;
        synchronized (pairs) { pairs.merge(key(me, to), p, Integer::sum); }
        return ok(null);
    }

    static Map<String, Object> giftPanel(User me) {
        List<Object> gifts = new ArrayList<>();
        for (Object[] g : GIFTS) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", g[0]);
            m.put("giftname", g[1]);
            m.put("goldmoney", g[2]);
            m.put("goumaifangshi", 1);
            m.put("picture", "");
            m.put("svgaaddress", "");
            gifts.add(m);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("giftList", gifts);
        d.put("fensiList", new ArrayList<>());
        d.put("guizuList", new ArrayList<>());
        d.put("diamonds", String.valueOf(me.diamonds));
        d.put("jinbi", String.valueOf(me.jinbi));
        d.put("meili", String.valueOf(me.charmvalue));
        return d;
    }

    static Object[] row(Object[][] t, String id) {
        for (Object[] x : t) if (String.valueOf(x[0]).equals(id)) return x;
        throw new Router.Fail(1, "礼物不存在");
    }

    /** A gift of count × price diamonds (1002 without them): the receiver's charm and the pair's intimacy grow by it. */
    static Object sendGift(User me, User to, String giftId, String countId) {
        if (me == to) throw new Router.Fail(1, "不能给自己送礼物");
        int cost = (int) row(GIFTS, giftId)[2] * (int) row(COUNTS, countId)[1];
        synchronized (me) {
            if (me.diamonds < cost) throw new Router.Fail(1002, "钻石不足，请充值");
            me.diamonds -= cost;
        }
        to.charmvalue += cost;
        synchronized (pairs) { pairs.merge(key(me, to), cost, Integer::sum); }
        HomeRoutes.gift(me, to, (String) row(GIFTS, giftId)[1], (int) row(COUNTS, countId)[1]);
        return ok(Map.of("money", String.valueOf(cost)));
    }

    static Map<Integer, String> own(User u) {
        return words.computeIfAbsent(u.id, k -> new LinkedHashMap<>());
    }

    /** The defaults (isCommon 1), the user's own (isCommon 0), then the "add" entry (isCommon -1). */
    static List<Object> words(User u) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < WORDS.length; i++) out.add(word(i + 1, WORDS[i], 1));
        synchronized (words) { own(u).forEach((id, c) -> out.add(word(id, c, 0))); }
        out.add(word(0, "+ 添加常用语", -1));
        return out;
    }

    static Map<String, Object> word(int id, String content, int isCommon) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("content", content);
        m.put("isCommon", isCommon);
        return m;
    }
}
