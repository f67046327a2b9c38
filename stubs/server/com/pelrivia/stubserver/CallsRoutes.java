package com.pelrivia.stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi.*;

/**
 * Stub server, calls / video (J68-J76): who takes calls, the caller's balance against the callee's price, paid calls
 * (started, billed every 30 s at half the price per minute, paid to the callee), duration and snapshot reports, the
 * men's auto-match switch, and match rooms (a man opens one, a woman joins it).
 */
public class CallsRoutes {
    /** Diamonds per minute of a woman's calls (a test may set its own). */
    public static final Map<Integer, Integer> videoPrice = Collections.synchronizedMap(new LinkedHashMap<>()),
            voicePrice = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Reports: "duration from>to leixing num", "snapshot userId>otherId pic". */
    public static final List<String> reports = Collections.synchronizedList(new ArrayList<>());

    /** A paid call: the man pays the woman. */
    public static class Call {
        public String id;
        public int payer, payee, paid;
    }

    public static final Map<String, Call> calls = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Open match rooms by id: host user id, and the joined user id (0 while waiting). */
    public static final Map<Integer, int[]> rooms = Collections.synchronizedMap(new LinkedHashMap<>());
    static int nextRoom = 5001, nextCall = 1;

    static void install(Router r) {
        Store db = r.db;
        r.on(APP_USERCHATSTATUS, q -> {
            User o = byCode(db, q.p("toUserId"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("voiceStatus", "1");
            d.put("videoStatus", "1".equals(o.shipinstate) ? "1" : "0");
            return Router.ok(d);
        });
        r.on(isHAVEBALANCE, q -> {
            User u = r.me(q), o = byCode(db, q.p("tengxuncode"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("free", u.freetime > 0 ? "1" : "0");
            d.put("isEnoughVideo", u.freetime > 0 || u.diamonds >= price(u, o, true) ? "1" : "0");
            d.put("isEnoughVoice", u.diamonds >= price(u, o, false) ? "1" : "0");
            return Router.ok(d);
        });
        r.on(APP_whetherToMatchInTheVideo, q -> {
            User u = r.me(q), o = byCode(db, q.p("txCode"));
            boolean busy = o.sex == u.sex || calls.values().stream().anyMatch(c -> c.payer == o.id || c.payee == o.id);
            return Router.ok(Collections.singletonMap("jieguo", busy ? "0" : "1"));
        });
        r.on(APP_ISBLACK, q -> {
            User u = r.me(q), o = byCode(db, q.p("tengxuncode"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("diamonds", u.diamonds);
            d.put("videoPrice", String.valueOf(price(u, o, true)));
            d.put("voicePrice", String.valueOf(price(u, o, false)));
            d.put("freetime", u.freetime);
            d.put("otherId", String.valueOf(o.id));
            return Router.ok(d);
        });
        r.on(APP_GETBALANCE, q -> {
            User u = r.me(q);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("diamonds", String.valueOf(u.diamonds));
            d.put("freetime", u.freetime);
            return Router.ok(d);
        });
        r.on(START_CALL, q -> {
            User u = r.me(q), o = byCode(db, q.p("otherCode"));
            if (!q.p("myCode").equals(String.valueOf(u.tengxuncode))) throw new Router.Fail(1, "参数错误");
            Call c = new Call();
            c.id = "C" + (nextCall++);
            c.payer = u.sex == 1 ? u.id : o.id;
            c.payee = u.sex == 1 ? o.id : u.id;
            calls.put(c.id, c);
            return Router.ok(c.id);
        });
        r.on(APP_feeDeduction, q -> {
            User u = r.me(q), o = byCode(db, q.p("txCode"));
            Call c = calls.get(q.p("callId"));
            if (c == null || c.payer != u.id || c.payee != o.id) throw new Router.Fail(1, "通话不存在");
            int fee = price(u, o, "3".equals(q.p("type"))) / 2;
            synchronized (db) {
                if (u.diamonds < fee) {
                    calls.remove(c.id);
                    throw new Router.Fail(1002, "钻石不足，请充值");
                }
                u.diamonds -= fee;
                o.jinbi += fee;
                String kind = "3".equals(q.p("type")) ? "视频通话" : "语音通话";
                Store.ledger(u, "zuanshi", -fee, kind);
                Store.ledger(o, "jinbi", fee, kind);
                c.paid += fee;
            }
            return Router.ok(null);
        });
        r.on(CHECK_INCOME_LAST_MINUTE, q -> {
            User u = r.me(q), man = byCode(db, q.p("nanTxCode"));
            if (!q.p("nvTxCode").equals(String.valueOf(u.tengxuncode))) throw new Router.Fail(1, "参数错误");
            if (man.diamonds < price(man, u, true) / 2) throw new Router.Fail(1002, "对方余额不足");
            return Router.ok(null);
        });
        r.on(APP_REPORT_CALL_DURATION, q -> {
            User u = r.me(q);
            if (!q.p("formtxcode").equals(String.valueOf(u.tengxuncode))) throw new Router.Fail(1, "参数错误");
            User o = byCode(db, q.p("totxcode"));
            calls.values().removeIf(c -> (c.payer == u.id && c.payee == o.id) || (c.payer == o.id && c.payee == u.id));
            reports.add("duration " + u.tengxuncode + ">" + o.tengxuncode + " " + q.p("leixing") + " " + q.p("num"));
            return Router.ok(null);
        });
        r.on(APP_REPORT_VIDEO_SNAPSHOT, q -> {
            User u = r.me(q);
            if (q.p("pic").isEmpty()) throw new Router.Fail(1, "图片为空");
            reports.add("snapshot " + u.tengxuncode + ">" + q.p("otherId") + " " + q.p("pic"));
            return Router.ok(null);
        });
        r.on(APP_UPDATE_DISTURB, q -> {
            User u = r.me(q);
            String v = q.p("isStealth");
            if (!v.equals("1") && !v.equals("2")) throw new Router.Fail(1, "参数错误");
            u.isdisturb = Integer.parseInt(v);
            return Router.reply(0, v.equals("1") ? "已开启匹配" : "已关闭匹配", null);
        });
        r.on(IM_CREATE_ROOM, q -> {
            User u = r.me(q);
            if (u.sex != 1) throw new Router.Fail(1, "仅男用户可创建房间");
            if (u.freetime <= 0 && u.diamonds < 100) throw new Router.Fail(1002, "钻石不足，请充值");
            int id = openRoom(u);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("roomId", String.valueOf(id));
            d.put("roomSig", db.hex());
            return Router.ok(d);
        });
        r.on(IM_ROOM_LIST, q -> {
            r.me(q);
            int page = Math.max(1, num(q.p("page"))), size = Math.max(1, num(q.p("pageSize")));
            List<Map<String, Object>> out = new ArrayList<>();
            List<Map.Entry<Integer, int[]>> open = new ArrayList<>();
            synchronized (rooms) {
                for (Map.Entry<Integer, int[]> e : rooms.entrySet()) if (e.getValue()[1] == 0) open.add(e);
            }
            for (int k = (page - 1) * size; k < Math.min(open.size(), page * size); k++) {
                User h = db.user(open.get(k).getValue()[0]);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("roomId", String.valueOf(open.get(k).getKey()));
                m.put("pic", h.pic);
                m.put("diamond", String.valueOf(videoPrice.getOrDefault(r.me(q).id, 60)));
                m.put("tengxuncode", String.valueOf(h.tengxuncode));
                m.put("nick", h.nick);
                out.add(m);
            }
            return Router.ok(out);
        });
        r.on(IM_JOIN_ROOM, q -> {
            User u = r.me(q);
            int[] room = rooms.get(num(q.p("roomId")));
            if (room == null) throw new Router.Fail(1, "房间已解散");
            if (room[1] != 0) throw new Router.Fail(1, "房间已满");
            room[1] = u.id;
            return Router.ok(db.hex());
        });
        r.on(IM_DISBAND_ROOM, q -> {
            rooms.remove(num(q.p("roomId")));
            return Router.ok(null);
        });
    }

    /** A waiting room of this man (as IM_CREATE_ROOM opens it); its id. */
    public static synchronized int openRoom(User host) {
        int id = nextRoom++;
        rooms.put(id, new int[]{host.id, 0});
        return id;
    }

    static int num(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Price per minute that u pays to talk with o: a man pays the woman's price, a woman pays nothing. */
    static int price(User u, User o, boolean video) {
        if (u.sex != 1 || o.sex != 2) return 0;
        return (video ? videoPrice : voicePrice).getOrDefault(o.id, video ? 60 : 30);
    }

    static User byCode(Store db, String code) {
        for (User u : db.users()) if (String.valueOf(u.tengxuncode).equals(code)) return u;
        throw new Router.Fail(1, "用户不存在");
    }
}
