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
 * (1 diamond = 1 point), the quick phrases, the contacts, wishes, the crazy-adventure red packs. Diamonds this area
 * takes or gives all go through {@link MineRoutes#balance}.
 */
final class MessagesRoutes {
    /** Diamonds a man pays for each message to a woman. */
    static final int PRICE = 10;
    static final String[] WORDS = {"你好呀，很高兴认识你", "在干嘛呢？", "今天过得怎么样"};
    /** The pick-up lines a man's chat offers after his 2nd message (the first) and his 4th (the second). */
    static final String[] PICK_UP = {"你的头像真好看，是在哪里拍的？", "周末一般喜欢做什么呀？"};
    /** "a-b" (ids, a < b) -> intimacy; "a>b" -> messages a recorded to b. */
    static final Map<String, Integer> pairs = new HashMap<>();
    /** user id -> own quick phrases (id -> content). */
    static final Map<Integer, Map<Integer, String>> words = new HashMap<>();
    static int nextWord = 1000;
    /** The relation gift that opens a couple zone: {id, name, price}. */
    static final Object[] RELATION_GIFT = {9, "陪伴之心", 99};
    /** The pair's daily tasks {id, task, companionship}; the companionship needed to see the partner's contact; the intimacy too. */
    static final Object[][] TASKS = {{"1", "互道早安", 60}, {"2", "分享今天的照片", 60}};
    static final int INTEGRAL_LOOK = 100, INTIMACY_LOOK = 50;
    /** The check-in stages by companionship: {integral, reward in diamonds}. */
    static final int[][] STAGES = {{100, 10}};
    /** "a-b" -> the pair's couple zone. */
    static final Map<String, Relation> relations = new HashMap<>();

    /** A couple zone: the man and the woman, its start, companionship, tasks done and stage rewards taken (by user). */
    static final class Relation {
        final int nanId, nvId;
        final String createTime = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        int integral, clockInDay;
        final java.util.Set<String> done = new java.util.HashSet<>(), awarded = new java.util.HashSet<>();

        Relation(int nanId, int nvId) {
            this.nanId = nanId; this.nvId = nvId;
        }
    }

    static Relation relation(User a, User b) {
        synchronized (pairs) { return relations.get(key(a, b)); }
    }

    static Object[] task(String id) {
        for (Object[] t : TASKS) if (t[0].equals(id)) return t;
        throw new Router.Fail(1, "任务不存在");
    }

    static Map<String, Object> relationGift() {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("id", RELATION_GIFT[0]);
        g.put("giftname", RELATION_GIFT[1]);
        g.put("goldmoney", RELATION_GIFT[2]);
        g.put("picture", "");
        g.put("svgaaddress", "");
        return g;
    }

    /** A check-in stage's reward, once per user: the pair's companionship must have reached it. */
    static Object award(User me, User to, String by, String value) {
        Relation rel = relation(me, to);
        if (rel == null) throw new Router.Fail(1, "尚未开通空间");
        for (int[] st : STAGES) {
            if (!String.valueOf(st[0]).equals(value) || !"integral".equals(by)) continue;
            synchronized (pairs) {
                if (rel.integral < st[0]) throw new Router.Fail(1, "陪伴值未达到");
                if (!rel.awarded.add(me.id + ":" + st[0])) throw new Router.Fail(1, "已领取");
            }
            MineRoutes.balance(me, false, st[1], "空间奖励");
            return reply(200, "领取成功，获得" + st[1] + "钻石", null);
        }
        throw new Router.Fail(1, "奖励不存在");
    }

    /** The red packs by id. */
    static final Map<String, RedPack> redPacks = new HashMap<>();
    static final java.util.concurrent.atomic.AtomicInteger nextRedPack = new java.util.concurrent.atomic.AtomicInteger(5001);

    /** A crazy-adventure red pack: its owner's diamonds, held until he approves a task (takenBy = who got them). */
    static final class RedPack {
        final String id, content;
        final int ownerId, playType, money;
        final List<Task> tasks = new ArrayList<>();
        int takenBy;

        RedPack(String id, int ownerId, int playType, int money, String content) {
            this.id = id; this.ownerId = ownerId; this.playType = playType; this.money = money; this.content = content;
        }
    }

    /** A task done for a red pack: state 0 waiting, 1 approved, 2 refused. */
    static final class Task {
        final String id, url;
        final int userId, duration;
        int state;

        Task(String id, int userId, String url, int duration) {
            this.id = id; this.userId = userId; this.url = url; this.duration = duration;
        }
    }

    static RedPack redPack(String id) {
        synchronized (redPacks) {
            RedPack rp = redPacks.get(id);
            if (rp == null) throw new Router.Fail(1, "红包不存在");
            return rp;
        }
    }

    /** The wishes recorded, "from>to giftId text". */
    static final List<String> wishes = new ArrayList<>();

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
        r.on(APP_1v1songli, q -> sendGift(r.me(q), other(db, q.p("userid")), q.p("giftid"), q.p("giftnumid")));
        r.on(APP_EXPRESSIONSLIST, q -> ok(words(r.me(q))));
        r.on(CHAT_PICK_UP_LIST, q -> { r.me(q); return ok(List.of(PICK_UP)); });
        r.on(APP_EXPRESSIONSADD, q -> {
            String c = q.p("content").trim();
            if (c.isEmpty()) throw new Router.Fail(1, "请输入常用语");
            if (c.length() > 30) throw new Router.Fail(1, "常用语最多30字");
            synchronized (words) { own(r.me(q)).put(nextWord++, c); }
            return reply(0, "添加成功", null);
        });
        r.on(GET_LINKMAN_LIST, q -> ok(linkmen(db, r.me(q), q.p("type"), Integer.parseInt(q.p("pageno")))));
        r.on(CHAT_WANT_GIFT_RECORD, q -> {
            User me = r.me(q), to = other(db, q.p("chatId"));
            row(GIFTS, q.p("giftsId"));
            if (q.p("text").trim().isEmpty()) throw new Router.Fail(1, "请输入心愿");
            synchronized (wishes) { wishes.add(me.id + ">" + to.id + " " + q.p("giftsId") + " " + q.p("text").trim()); }
            return ok(null);
        });
        // the crazy-adventure red packs: the man pays the diamonds in; a woman does the task; he approves (she gets them) or refuses
        r.on(GROUP_CREATE_RED_PACK, q -> {
            User me = r.me(q);
            int money = q.p("money").matches("\\d{1,6}") ? Integer.parseInt(q.p("money")) : 0;
            int type = q.p("playType").matches("[234]") ? Integer.parseInt(q.p("playType")) : 0;
            if (money <= 0 || type == 0) throw new Router.Fail(1, "请输入钻石数");
            if (q.p("content").isEmpty()) throw new Router.Fail(1, "请输入任务描述");
            MineRoutes.balance(me, false, -money, "红包");
            RedPack rp = new RedPack(String.valueOf(nextRedPack.getAndIncrement()), me.id, type, money, q.p("content"));
            synchronized (redPacks) { redPacks.put(rp.id, rp); }
            return ok(rp.id);
        });
        r.on(APP_RED_PACK_INFO, q -> {
            User me = r.me(q);
            RedPack rp = redPack(q.p("packetsId", "packetId"));
            Map<String, Object> m = new LinkedHashMap<>();
            synchronized (rp) {
                m.put("isGet", rp.takenBy != 0 ? (rp.takenBy == me.id ? 2 : 4) : rp.tasks.stream().anyMatch(t -> t.userId == me.id && t.state == 0) ? 3 : 1);
            }
            m.put("playType", rp.playType);
            return ok(m);
        });
        r.on(GROUP_SUBMIT_RED_PACK_TASK, q -> {
            User me = r.me(q);
            RedPack rp = redPack(q.p("packetsId"));
            if (rp.ownerId == me.id) throw new Router.Fail(1, "不能领取自己的红包");
            String url = q.p(rp.playType == 2 ? "voice" : rp.playType == 3 ? "video" : "img");
            if (url.isEmpty()) throw new Router.Fail(1, "请上传任务内容");
            Task t = new Task(rp.id + "-" + (rp.tasks.size() + 1), me.id, url,
                    q.p("voiceTime", "videoTime").matches("\\d+") ? Integer.parseInt(q.p("voiceTime", "videoTime")) : 0);
            synchronized (rp) {
                if (rp.takenBy != 0) throw new Router.Fail(1, "红包已被领取");
                rp.tasks.add(t);
            }
            Map<String, Object> media = new LinkedHashMap<>();
            media.put("id", t.id);
            media.put(rp.playType == 2 ? "voice" : rp.playType == 3 ? "video" : "img", t.url);
            media.put(rp.playType == 2 ? "voiceTime" : "videoTime", t.duration);
            return ok(Map.of("playType", rp.playType, "redPacketsMediaList", List.of(media)));
        });
        r.on(GROUP_MODIFY_RED_PACK_STATUS, q -> {
            User me = r.me(q);
            RedPack rp = redPack(q.p("packetId"));
            if (rp.ownerId != me.id) throw new Router.Fail(1, "只有发红包的人可以审核");
            synchronized (rp) {
                Task t = rp.tasks.stream().filter(x -> x.id.equals(q.p("mediaId"))).findFirst().orElseThrow(() -> new Router.Fail(1, "任务不存在"));
                if (t.state != 0) throw new Router.Fail(1, "已审核");
                if (rp.takenBy != 0) throw new Router.Fail(1, "红包已被领取");
                boolean agree = "1".equals(q.p("isAgree"));
                t.state = agree ? 1 : 2;
                if (agree) {
                    rp.takenBy = t.userId;
                    MineRoutes.balance(db.user(t.userId), false, rp.money, "红包");
                }
            }
            return ok(null);
        });
        r.on(GROUP_OPEN_RED_PACK, q -> {
            User me = r.me(q);
            RedPack rp = redPack(q.p("packetId", "packetsId"));
            User owner = db.user(rp.ownerId);
            Map<String, Object> m = new LinkedHashMap<>();
            synchronized (rp) {
                m.put("isGet", rp.takenBy == me.id ? 2 : rp.takenBy != 0 ? 4 : 1);
                m.put("diamonds", String.valueOf(rp.takenBy == 0 ? 0 : rp.money));
                m.put("playType", rp.playType);
                m.put("pic", owner.pic);
                m.put("nick", owner.nick);
                m.put("content", rp.content);
                m.put("money", String.valueOf(rp.money));
                List<Object> users = new ArrayList<>();
                if (rp.takenBy != 0) {
                    User u = db.user(rp.takenBy);
                    users.add(Map.of("nick", u.nick, "pic", u.pic, "diamonds", String.valueOf(rp.money)));
                }
                m.put("userList", users);
            }
            return ok(m);
        });
        // the couple zone: the man gives the relation gift (paid, 1002), the pair opens its zone; tasks add companionship
        r.on(CHAT_RELATION_GIFT, q -> {
            r.me(q);
            return ok(relationGift());
        });
        r.on(CHAT_GIVE_GIFT, q -> {
            User me = r.me(q), to = other(db, q.p("otherUserId"));
            if (me.sex == to.sex) throw new Router.Fail(1, "无法开通空间");
            MineRoutes.balance(me, false, -(int) RELATION_GIFT[2], "关系礼物");
            to.charmvalue += (int) RELATION_GIFT[2];
            Store.ledger(to, "meili", (int) RELATION_GIFT[2], "关系礼物");
            synchronized (pairs) {
                pairs.merge(key(me, to), (int) RELATION_GIFT[2], Integer::sum);
                relations.computeIfAbsent(key(me, to), k -> new Relation(me.sex == 1 ? me.id : to.id, me.sex == 1 ? to.id : me.id));
            }
            return ok(null);
        });
        r.on(CHAT_TASK_COMPLETE, q -> {
            User me = r.me(q), to = other(db, q.p("otherUserId"));
            Relation rel = relation(me, to);
            synchronized (pairs) {
                Object[] t = task(q.p("taskId"));
                if (rel == null || !rel.done.add((String) t[0])) throw new Router.Fail(1, "任务已完成");
                rel.integral += (int) t[2];
            }
            return ok(null);
        });
        r.on(ZONE_DYNAMIC_LIST, q -> {
            User me = r.me(q), to = other(db, q.p("targetId"));
            if (relation(me, to) == null) throw new Router.Fail(1, "尚未开通空间");
            int page = q.p("page").matches("\\d+") ? Integer.parseInt(q.p("page")) : 1;
            List<Object> out = new ArrayList<>();
            synchronized (DynamicsRoutes.posts) {
                for (DynamicsRoutes.Post x : DynamicsRoutes.posts) if (x.userid == me.id || x.userid == to.id) out.add(x);
            }
            int from = Math.max(0, (page - 1) * 20);
            return reply(200, "success", new ArrayList<>(out.subList(Math.min(from, out.size()), Math.min(from + 20, out.size()))));
        });
        r.on(ZONE_CLOCK_IN_AWARD, q -> award(r.me(q), other(db, q.p("targetId")), "day", q.p("day")));
        r.on(ZONE_CLOCK_IN_AWARD_INTEGRAL, q -> award(r.me(q), other(db, q.p("targetId")), "integral", q.p("integral")));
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
        // the couple zone, if the pair has one; what she lets a partner see of her contact
        Relation rel = relation(me, u);
        m.put("nanid", rel == null ? "" : String.valueOf(rel.nanId));
        m.put("nvid", rel == null ? "" : String.valueOf(rel.nvId));
        m.put("integral", rel == null ? 0 : rel.integral);
        m.put("clockInDay", rel == null ? 0 : rel.clockInDay);
        m.put("peibanCreateTime", rel == null ? "" : rel.createTime);
        m.put("integralLook", INTEGRAL_LOOK);
        List<Object> tasks = new ArrayList<>(), stages = new ArrayList<>();
        for (Object[] t : TASKS) {
            if (rel != null) tasks.add(Map.of("id", Integer.parseInt((String) t[0]), "task", t[1], "integral", t[2], "secondNum", "3600",
                    "isOk", rel.done.contains(t[0]) ? 1 : 0));
        }
        for (int[] st : STAGES) stages.add(Map.of("type", 2, "integral", st[0], "day", 0, "content", "陪伴礼物：" + st[1] + "钻石", "icon", ""));
        m.put("relationTasks", tasks);
        m.put("clockInsByIntegral", stages);
        m.put("mobileNum", u.mobileNum);
        Map<String, Object> setting = new LinkedHashMap<>();
        setting.put("isLookWechat", u.wechatNum.isEmpty() ? 0 : 1);
        setting.put("isLookMobile", u.mobileNum.isEmpty() ? 0 : 1);
        setting.put("intimacyLook", INTIMACY_LOOK);
        m.put("userSetting", setting);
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
        MineRoutes.balance(me, false, -p, "私信");
        to.charmvalue += p;
        Store.ledger(to, "meili", p, "私信");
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
        MineRoutes.balance(me, false, -cost, "礼物");
        to.charmvalue += cost;
        Store.ledger(to, "meili", cost, "礼物");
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

    /** Contacts, 20 a page: type 1 those I have written to or who wrote to me (recorded messages), 2 those I follow; qinmidu = the pair's intimacy. */
    static List<Object> linkmen(Store db, User me, String type, int page) {
        List<Object> all = new ArrayList<>();
        for (User u : db.users()) {
            if (u == me) continue;
            boolean in;
            if ("2".equals(type)) {
                synchronized (MineRoutes.follows) { in = MineRoutes.follows.contains(me.id + ">" + u.id); }
            } else {
                synchronized (pairs) { in = pairs.containsKey(me.id + ">" + u.id) || pairs.containsKey(u.id + ">" + me.id); }
            }
            if (!in) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", u.id);
            m.put("tengxuncode", String.valueOf(u.tengxuncode));
            m.put("nick", u.nick);
            m.put("pic", u.pic);
            m.put("ismoney", u.vipstate == 1 ? 1 : 0);
            m.put("qinmidu", String.valueOf(intimacy(me, u)));
            m.put("onlinestatus", "1".equals(u.onlinestatus) ? 1 : 3);
            all.add(m);
        }
        int from = Math.max(0, (page - 1) * 20);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + 20, all.size())));
    }
}
