package com.pelrivia.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.pelrivia.stubserver.Router.Fail;
import static com.pelrivia.stubserver.Router.ok;
import static com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi.*;

/**
 * Stub server, circles (小圈): circles found by their ID code, joined free or through a paid order, posts by tab
 * (likes, pin / essence, delete, paid posts), the owner's WeChat unlock, notice, settings, daily sign-in,
 * greetings, online members, city / chat talents (the talents' own cards too), guards, the sign-in list. Roles: 2 owner,
 * 1 member, 0 none; isJoin 2 joined, 1 not; isMoney 2 = paid circle, 1 = free. Paid things count once their order is
 * paid (server.markPaid). Money moves only through those orders ({@link #order}); nothing here changes a balance but
 * the daily sign-in's diamonds (CIRCLE_SIGN_IN).
 */
public final class CirclesRoutes {
    private CirclesRoutes() {}

    public static class Circle {
        public int id, ownerId, isMoney = 1, isLookWechat, wechatNumMoney = 20, isSignLook, isOnlineLook = 1, isShare = 1,
                isExplicit, trendsFreeLimits = 1, trendsPayLimits = 2, displayCityChat, cityChatType, chatLugSend, signTaskType = 1,
                manDia = 10, woManDia = 20, guardState, groupState, trendsLimits = 1;
        public String shortId, name, content = "", moneyNum = "0", wechatNum = "", noticeTitle = "", noticeContent = "",
                cityChatMoney = "0", createTime = now(), nanMoney = "", nvMoney = "", vipMonth = "30", vipYear = "298",
                vipEternity = "998";
        public final Map<Integer, Integer> members = new LinkedHashMap<>();   // userId -> role
        public final Set<Integer> noticeRead = new HashSet<>(), visitors = new java.util.LinkedHashSet<>();
        public final Map<Integer, String> signedOn = new LinkedHashMap<>();    // userId -> day
        public final List<String> topics = new ArrayList<>(List.of("日常", "求助", "分享"));
        public List<Object> greetings = new ArrayList<>();
        public final List<Map<String, Object>> guides = new ArrayList<>();    // city talents (CityTalentBean)
        public final List<Map<String, Object>> signIns = new ArrayList<>();   // sign-in posts, newest first (CircleSignInListBean)
    }

    public static class Post {
        public int id, groupId, userId, isTop, isEssence, isMoneyimage, isMoneyimageNum, isMoneyVideo, isMoneyvoice, isMoney, multimediaType;
        public String title = "", content = "", trendsLabel = "", image = "", video = "", voice = "", moneyNum = "0",
                position = "", createTime = now();
        public final Set<Integer> likes = new HashSet<>();
    }

    /** A paid thing waiting for its order: kind "join" / "wx" / "post" / "talent" / "tabs" / "guard", target id, buyer. */
    record Buy(String kind, int target, int userId) {}

    static final Map<Integer, Circle> circles = new LinkedHashMap<>();
    static final List<Post> posts = new ArrayList<>();
    static final Map<String, Buy> buys = new LinkedHashMap<>();
    static int nextId = 1, nextPost = 1;
    static Store db;

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String today() { return new SimpleDateFormat("yyyy-MM-dd").format(new Date()); }

    /** A new circle owned by this user, with a 6-digit ID code. */
    public static synchronized Circle newCircle(User owner, String name) {
        Circle c = new Circle();
        c.id = nextId++;
        c.shortId = String.valueOf(600000 + c.id * 7 + (int) (Math.random() * 7));
        c.name = name;
        c.ownerId = owner.id;
        c.members.put(owner.id, 2);
        circles.put(c.id, c);
        return c;
    }

    public static synchronized Post newPost(Circle c, User author, String content) {
        Post p = new Post();
        p.id = nextPost++;
        p.groupId = c.id;
        p.userId = author.id;
        p.content = content;
        posts.add(0, p);
        return p;
    }

    public static synchronized List<Post> posts(Circle c) {
        List<Post> out = new ArrayList<>();
        for (Post p : posts) if (p.groupId == c.id) out.add(p);
        return out;
    }

    /** The order numbers the user was given for this kind of purchase of this target ("join", "wx", "post", "talent", "tabs"). */
    public static synchronized List<String> orders(String kind, int target, User u) {
        List<String> out = new ArrayList<>();
        buys.forEach((no, b) -> { if (b.equals(new Buy(kind, target, u.id))) out.add(no); });
        return out;
    }

    static boolean bought(String kind, int target, int userId) {
        for (Map.Entry<String, Buy> e : buys.entrySet()) {
            Store.Order o = db.order(e.getKey());
            if (e.getValue().equals(new Buy(kind, target, userId)) && o != null && o.paid) return true;
        }
        return false;
    }

    static int role(Circle c, int userId) {
        if (!c.members.containsKey(userId) && bought("join", c.id, userId)) c.members.put(userId, 1);
        return c.members.getOrDefault(userId, 0);
    }

    static Circle circle(Req r) {
        Circle c = circles.get(num(r.p("groupId", "circleId")));
        if (c == null) throw new Fail(1, "圈子不存在");
        return c;
    }

    static int num(String s) {
        try { return (int) Double.parseDouble(s); } catch (NumberFormatException e) { return -1; }
    }

    static Circle member(Req r, User u) {
        Circle c = circle(r);
        if (role(c, u.id) == 0) throw new Fail(1, "请先加入圈子");
        return c;
    }

    static Circle owned(Req r, User u) {
        Circle c = circle(r);
        if (c.ownerId != u.id) throw new Fail(1, "只有圈主可以操作");
        return c;
    }

    static Post post(Req r) {
        int id = num(r.p("dynamicId", "id"));
        for (Post p : posts) if (p.id == id) return p;
        throw new Fail(1, "帖子不存在");
    }

    /** The circle as CircleBean, seen by this user. */
    static Map<String, Object> bean(Circle c, User u) {
        int role = role(c, u.id);
        User owner = db.user(c.ownerId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("shortId", c.shortId);
        m.put("minGroupName", c.name);
        m.put("groupHeads", "");
        m.put("content", c.content);
        m.put("userId", c.ownerId);
        m.put("userNick", owner == null ? "" : owner.nick);
        m.put("type", 1);
        m.put("role", role);
        m.put("isJoin", role == 0 ? 1 : 2);
        m.put("isMoney", c.isMoney);
        m.put("moneyNum", c.moneyNum);
        m.put("userNum", c.members.size());
        m.put("trendsNum", posts(c).size());
        m.put("createTime", c.createTime);
        m.put("noticeTitle", c.noticeTitle);
        m.put("noticeContent", c.noticeContent);
        m.put("isUpNotice", role != 0 && !c.noticeRead.contains(u.id) && !(c.noticeTitle + c.noticeContent).isEmpty() ? 1 : 0);
        m.put("isLookWechat", c.isLookWechat);
        boolean wx = c.ownerId == u.id || bought("wx", c.id, u.id);
        m.put("isBuyWechat", wx ? 1 : 0);
        m.put("wechatNum", wx ? c.wechatNum : "");
        m.put("wechatNumMoney", c.wechatNumMoney);
        for (String k : new String[]{"isSignLook", "isOnlineLook", "isShare", "isExplicit", "trendsFreeLimits", "trendsPayLimits",
                "displayCityChat", "cityChatType", "chatLugSend", "guardState", "groupState", "trendsLimits", "nanMoney", "nvMoney",
                "vipMonth", "vipYear", "vipEternity"}) {
            try { m.put(k, Circle.class.getField(k).get(c)); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
        }
        m.put("cityChatMoney", c.cityChatMoney);
        m.put("isBuyGuard", guarded(c, u.id) ? 1 : 0);
        boolean tabsOpen = tabsOpen(c, u.id);
        List<Map<String, Object>> tabs = new ArrayList<>();
        tabs.add(tab(1, "最新", 0));
        tabs.add(tab(2, "精华", 0));
        for (String t : c.topics) tabs.add(tab(5, t, 0));
        if (c.isSignLook == 1) tabs.add(tab(5, "签到", 0));   // opens the sign-in list
        if (c.displayCityChat != 0) {
            tabs.add(tab(3, "聊搭子", tabsOpen ? 0 : 1));
            tabs.add(tab(4, "城市达人", tabsOpen ? 0 : 1));
        }
        m.put("trendsLabelNew", tabs);
        return m;
    }

    /** The talent tabs: open, or paid for (cityChatType 3) or guarded (cityChatType 2) by this user. */
    static boolean tabsOpen(Circle c, int userId) {
        return c.cityChatType == 0 || c.cityChatType == 1 || role(c, userId) == 2 || bought("tabs", c.id, userId)
                || c.cityChatType == 2 && guarded(c, userId);
    }

    /** A guard order's days (30 month, 365 year, 0 lifetime) and when it was paid: a guard lasts its days from then. */
    static final Map<String, Integer> guardDays = new LinkedHashMap<>();
    static final Map<String, Long> guardPaidAt = new java.util.concurrent.ConcurrentHashMap<>();   // set by markPaid (Store's lock)

    /** A paid guard order of this user for this circle that has not run out. */
    static boolean guarded(Circle c, int userId) {
        for (Map.Entry<String, Buy> e : buys.entrySet()) if (e.getValue().equals(new Buy("guard", c.id, userId)) && current(e.getKey())) return true;
        return false;
    }

    static boolean current(String no) {
        Long at = guardPaidAt.get(no);
        int days = guardDays.getOrDefault(no, 0);
        return at != null && (days == 0 || at + days * 86_400_000L > System.currentTimeMillis());
    }

    /** The circle's guards (CircleGuardBean), ranked by intimacy: what each paid for guarding it (paid orders only). */
    static List<Map<String, Object>> guards(Circle c) {
        Map<Integer, Double> paid = new LinkedHashMap<>();
        for (Map.Entry<String, Buy> e : buys.entrySet()) {
            Store.Order o = db.order(e.getKey());
            Buy b = e.getValue();
            if (b.kind().equals("guard") && b.target() == c.id && o != null && o.paid && current(e.getKey())) paid.merge(b.userId(), Double.parseDouble(o.money), Double::sum);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        paid.entrySet().stream().sorted((a, b) -> Double.compare(b.getValue(), a.getValue())).forEach(e -> {
            User x = db.user(e.getKey());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userid", x.id);
            m.put("nick", x.nick);
            m.put("pic", x.pic);
            m.put("intimacy", (int) Math.round(e.getValue()));
            out.add(m);
        });
        return out;
    }

    static Map<String, Object> tab(int id, String content, int mask) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("content", content);
        m.put("isMask", mask);
        return m;
    }

    static Map<String, Object> postBean(Post p, User me) {
        User a = db.user(p.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("groupId", p.groupId);
        m.put("userId", p.userId);
        m.put("nick", a == null ? "" : a.nick);
        m.put("pic", a == null ? "" : a.pic);
        m.put("sex", a == null ? 0 : a.sex);
        for (String k : new String[]{"title", "content", "trendsLabel", "image", "video", "voice", "moneyNum", "position", "createTime"}) {
            try { m.put(k, Post.class.getField(k).get(p)); } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
        }
        m.put("isMoneyimage", p.isMoneyimage);
        m.put("isMoneyimageNum", p.isMoneyimageNum);
        m.put("isMoneyVideo", p.isMoneyVideo);
        m.put("isMoneyvoice", p.isMoneyvoice);
        m.put("isMoney", p.isMoney);
        m.put("multimediaType", p.multimediaType);
        m.put("isBuy", p.userId == me.id || bought("post", p.id, me.id) ? 1 : 0);
        m.put("isTop", p.isTop);
        m.put("isEssence", p.isEssence);
        m.put("laudCount", p.likes.size());
        m.put("action", p.likes.contains(me.id) ? 1 : 0);
        return m;
    }

    /** A new order for the user's purchase; the reply carries what the chosen channel needs (1 Alipay, 2 WeChat, 4 H5). */
    static Object order(User u, String kind, int target, String money, String payType) {
        if (num(money) <= 0 && !money.matches("\\d+(\\.\\d+)?")) throw new Fail(1, "价格错误");
        Store.Order o = db.newOrder(u.id, money, 0);
        buys.put(o.no, new Buy(kind, target, u.id));
        // The Alipay reply is only the trade number and amount, with no app id or signature,
        // unlike the signed order string that the Alipay SDK's pay call takes.
        if (payType.equals("1")) return ok("out_trade_no=" + o.no + "&total_amount=" + money);
        Map<String, Object> m = new LinkedHashMap<>();
        // The H5 link points at a .invalid host, a reserved name that never resolves, so no
        // payment page opens from it.
        if (payType.equals("4")) m.put("mwebUrl", "https://pay.invalid/h5?order=" + o.no);
        else {
            // In WeChat Pay, partnerid is the merchant's own id and prepayid comes from WeChat's
            // unified order. The sign is computed over these fields with the merchant key. Here
            // partnerid is fixed, prepayid is the local order number, and noncestr and sign are
            // separate db.hex values.
            m.put("partnerid", "1900000109");
            m.put("prepayid", o.no);
            m.put("package", "Sign=WXPay");
            m.put("noncestr", db.hex());
            m.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            m.put("sign", db.hex());
        }
        return ok(m);
    }

    static void install(Router r) {
        db = r.db;
        r.on(GROUP_INFO, q -> {
            User u = r.me(q);
            synchronized (CirclesRoutes.class) {
                for (Circle c : circles.values()) {
                    if (c.shortId.equals(q.p("code"))) {   // GroupInfoBean: what the code box needs
                        Map<String, Object> m = new LinkedHashMap<>(), b = bean(c, u);
                        for (String k : new String[]{"type", "isJoin", "shortId", "minGroupName", "groupHeads", "role", "userNum"}) m.put(k, b.get(k));
                        m.put("id", String.valueOf(c.id));
                        return ok(m);
                    }
                }
            }
            Map<String, Object> g = GroupRoutes.info(u, q.p("code"));   // a society group's code
            if (g != null) return ok(g);
            throw new Fail(1, "没有找到该圈子");
        });
        r.on(CIRCLE_DETAIL, q -> { User u = r.me(q); synchronized (CirclesRoutes.class) { return ok(bean(circle(q), u)); } });
        r.on(CIRCLE_BROWSE, q -> { User u = r.me(q); synchronized (CirclesRoutes.class) { circle(q).visitors.add(u.id); } return ok(null); });
        r.on(CIRCLE_VISITORS, q -> {
            User u = r.me(q);
            List<Object> out = new ArrayList<>();
            synchronized (CirclesRoutes.class) {
                Circle c = owned(q, u);
                for (int id : c.visitors) {
                    User x = db.user(id);
                    if (x == null || x.id == u.id) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("gustid", x.id);
                    m.put("gustname", x.nick);
                    m.put("gustpic", x.pic);
                    m.put("gustsex", x.sex);
                    m.put("groupId", c.id);
                    m.put("minGroupName", c.name);
                    out.add(m);
                }
            }
            return ok(out);
        });
        r.on(CIRCLE_READ_NOTICE, q -> { User u = r.me(q); synchronized (CirclesRoutes.class) { circle(q).noticeRead.add(u.id); } return ok(null); });
        r.on(CIRCLE_JOIN, q -> {
            User u = r.me(q);
            synchronized (CirclesRoutes.class) {
                Circle c = circle(q);
                if (role(c, u.id) != 0) throw new Fail(1, "你已在圈子中");
                if (c.isMoney == 2) return order(u, "join", c.id, c.moneyNum, q.p("payType").isEmpty() ? "2" : q.p("payType"));
                c.members.put(u.id, 1);
                return Router.reply(0, "加入成功", null);
            }
        });
        r.on(CIRCLE_MY_ALL, q -> {
            User u = r.me(q);
            List<Object> out = new ArrayList<>();
            synchronized (CirclesRoutes.class) { for (Circle c : circles.values()) if (role(c, u.id) != 0) out.add(bean(c, u)); }
            return ok(out);
        });
        r.on(CIRCLE_RECOMMEND, q -> {
            User u = r.me(q);
            List<Object> out = new ArrayList<>();
            synchronized (CirclesRoutes.class) { for (Circle c : circles.values()) if (role(c, u.id) == 0) out.add(bean(c, u)); }
            return ok(out);
        });
        r.on(CIRCLE_SEARCH, q -> {
            User u = r.me(q);
            String k = q.p("content");
            if (k.isEmpty()) throw new Fail(1, "请输入搜索内容");
            Map<String, Object> data = new LinkedHashMap<>();
            List<Object> cs = new ArrayList<>(), us = new ArrayList<>();
            synchronized (CirclesRoutes.class) {
                for (Circle c : circles.values()) if (c.shortId.equals(k) || c.name.contains(k)) cs.add(bean(c, u));
            }
            for (User x : db.users()) {
                if (k.equals(x.usercode)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", x.id);
                    m.put("nick", x.nick);
                    m.put("pic", x.pic);
                    m.put("usercode", x.usercode);
                    us.add(m);
                }
            }
            data.put("circle", cs);
            data.put("user", us);
            return ok(data);
        });
        r.on(CIRCLE_DYNAMIC_LIST, q -> {
            User u = r.me(q);
            synchronized (CirclesRoutes.class) {
                Circle c = circle(q);
                if (c.isExplicit == 1 && role(c, u.id) == 0) throw new Fail(1, "加入圈子后才能查看帖子");
                int type = num(q.p("trendstype")), page = Math.max(1, num(q.p("page"))), size = Math.max(1, num(q.p("pageSize")));
                String label = q.p("trendsLabel");
                List<Post> all = new ArrayList<>();
                for (Post p : posts(c)) {
                    if (type == 2 ? p.isEssence == 2 : type == 1 || label.isEmpty() || label.equals(p.trendsLabel)) all.add(p);
                }
                all.sort((a, b) -> Integer.compare(b.isTop == 2 ? 1 : 0, a.isTop == 2 ? 1 : 0));
                List<Object> out = new ArrayList<>();
                for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) out.add(postBean(all.get(i), u));
                return ok(out);
            }
        });
        r.on(CIRCLE_DYNAMIC_LIKE, q -> {
            User u = r.me(q);
            synchronized (CirclesRoutes.class) {
                Post p = post(q);
                member(paramsOf(q, p), u);
                if (!p.likes.add(u.id)) throw new Fail(1, "已经点过赞了");
                return ok("1");
            }
        });
        r.on(CIRCLE_DYNAMIC_LIKE_CANCEL, q -> {
            User u = r.me(q);
            synchronized (CirclesRoutes.class) {
                if (!post(q).likes.remove(u.id)) throw new Fail(1, "还没有点赞");
                return ok(null);
            }
        });
        r.on(CIRCLE_DYNAMIC_DELETE, q -> {
            User u = r.me(q);
            synchronized (CirclesRoutes.class) {
                Post p = post(q);
                if (p.userId != u.id && circles.get(p.groupId).ownerId != u.id) throw new Fail(1, "只能删除自己的帖子");
                posts.remove(p);
                return Router.reply(0, "删除成功", null);
            }
        });
        r.on(CIRCLE_DYNAMIC_TOP, q -> {
            User u = r.me(q);
            synchronized (CirclesRoutes.class) {
                Post p = post(q);
                owned(paramsOf(q, p), u);
                switch (q.p("type")) {
                    case "1": p.isTop = 0; break;
                    case "2": p.isTop = 2; break;
                    case "3": p.isEssence = 2; break;
                    case "4": p.isEssence = 0; break;
                    default: throw new Fail(1, "参数错误");
                }
                return ok(null);
            }
        });
        r.on(CIRCLE_DYNAMIC_TAB, q -> {
            r.me(q);
            List<Object> out = new ArrayList<>();
            synchronized (CirclesRoutes.class) {
                Circle c = circle(q);
                for (int i = 0; i < c.topics.size(); i++) {
                    Map<String, Object> m = tab(i + 1, c.topics.get(i), 0);
                    m.put("type", 1);
                    out.add(m);
                }
            }
            return ok(out);
        });
        r.on(CIRCLE_RELEASE_DYNAMIC, q -> {
            User u = r.me(q);
            synchronized (CirclesRoutes.class) {
                Circle c = member(q, u);
                boolean paid = q.p("isMoney").equals("1");
                if (c.ownerId != u.id && (paid ? c.trendsPayLimits : c.trendsFreeLimits) != 1) throw new Fail(1, "圈主未开放发帖权限");
                if (q.p("content", "image", "video", "voice").isEmpty() && q.p("image").replace(",", "").isEmpty()
                        && q.p("video").isEmpty() && q.p("voice").isEmpty()) throw new Fail(1, "请输入提交内容");
                Post p = newPost(c, u, q.p("content"));
                p.title = q.p("title");
                p.trendsLabel = q.p("trendsLabel");
                p.image = q.p("image").replaceAll("^,+|,+$", "");
                p.video = q.p("video");
                p.voice = q.p("voice");
                p.position = q.p("position");
                p.multimediaType = num(q.p("multimediaType"));
                if (paid) {
                    p.isMoney = 1;
                    p.moneyNum = q.p("moneyNum");
                    p.isMoneyimage = num(q.p("isMoneyimage")) == 1 ? 1 : 0;
                    p.isMoneyVideo = num(q.p("isMoneyVideo")) == 1 ? 1 : 0;
                    p.isMoneyvoice = num(q.p("isMoneyvoice")) == 1 ? 1 : 0;
                    p.isMoneyimageNum = Math.max(0, num(q.p("isMoneyimageNum")));
                }
                return Router.reply(0, "发布成功", null);
            }
        });
        r.on(CIRCLE_DYNAMIC_PAY, q -> {
            User u = r.me(q);
            synchronized (CirclesRoutes.class) {
                Post p = post(q);
                member(paramsOf(q, p), u);
                if (p.isMoney != 1 || p.userId == u.id || bought("post", p.id, u.id)) throw new Fail(1, "无需解锁");
                return order(u, "post", p.id, p.moneyNum, q.p("payType"));
            }
        });
        r.on(CIRCLE_UNLOCK_WX_STATUS, q -> {
            User u = r.me(q);
            synchronized (CirclesRoutes.class) {
                Map<String, Object> b = bean(member(q, u), u), m = new LinkedHashMap<>();
                for (String k : new String[]{"isBuyWechat", "wechatNum", "wechatNumMoney"}) m.put(k, b.get(k));
                return ok(m);
            }
        });
        r.on(CIRCLE_UNLOCK_WX_PAY, q -> {
            User u = r.me(q);
            synchronized (CirclesRoutes.class) {
                Circle c = member(q, u);
                if (c.isLookWechat != 1) throw new Fail(1, "圈主未开放微信");
                if (c.ownerId == u.id || bought("wx", c.id, u.id)) throw new Fail(1, "已解锁");
                return order(u, "wx", c.id, String.valueOf(c.wechatNumMoney), q.p("payType"));
            }
        });
        r.on(APP_CREATE_UNLOCK_TALENT, q -> {
            User u = r.me(q);
            synchronized (CirclesRoutes.class) {
                Circle c = member(q, u);
                if (c.cityChatType != 3) throw new Fail(1, "无需解锁");
                return order(u, "tabs", c.id, c.cityChatMoney, q.p("type"));
            }
        });
        r.on(CIRCLE_UPDATE, q -> {
            User u = r.me(q);
            synchronized (CirclesRoutes.class) {
                Circle c = owned(paramsOf(q, null), u);
                if (num(q.p("isMoney")) == 2 && num(q.p("moneyNum")) <= 0) throw new Fail(1, "请设置加入价格");
                if (num(q.p("guardState")) == 1) {
                    for (String k : new String[]{"vipMonth", "vipYear", "vipEternity"}) if (num(q.p(k)) <= 0) throw new Fail(1, "请设置守护价格");
                }
                if (num(q.p("groupState")) == 0 && c.groupState != 0) q.params.remove("groupState");   // an upgrade stays
                for (String k : new String[]{"isShare", "isExplicit", "isOnlineLook", "isSignLook", "cityChatType", "displayCityChat",
                        "chatLugSend", "isLookWechat", "trendsFreeLimits", "trendsPayLimits", "isMoney", "guardState", "groupState",
                        "trendsLimits"}) {
                    if (!q.p(k).isEmpty()) Circle.class.getField(k).setInt(c, num(q.p(k)));
                }
                for (String k : new String[]{"nanMoney", "nvMoney", "vipMonth", "vipYear", "vipEternity"}) {
                    if (!q.p(k).isEmpty()) Circle.class.getField(k).set(c, q.p(k));
                }
                if (!q.p("minGroupName").isEmpty()) c.name = q.p("minGroupName");
                if (!q.p("content").isEmpty()) c.content = q.p("content");
                if (!q.p("cityChatMoney").isEmpty()) c.cityChatMoney = q.p("cityChatMoney");
                if (!q.p("moneyNum").isEmpty()) c.moneyNum = q.p("moneyNum");
                if (!q.p("wechatNum").isEmpty()) c.wechatNum = q.p("wechatNum");
                return Router.reply(0, "修改成功", bean(c, u));
            }
        });
        r.on(GROUP_MODIFY_NOTICE, q -> {
            User u = r.me(q);
            synchronized (CirclesRoutes.class) {
                Circle c = owned(q, u);
                if (q.p("title").isEmpty() && q.p("content").isEmpty()) throw new Fail(1, "请输入公告内容");
                c.noticeTitle = q.p("title");
                c.noticeContent = q.p("content");
                c.noticeRead.clear();
                c.noticeRead.add(u.id);
                return Router.reply(0, "修改成功", null);
            }
        });
        r.on(CIRCLE_ONLINE_USER, q -> {
            User u = r.me(q);
            List<Object> out = new ArrayList<>();
            synchronized (CirclesRoutes.class) {
                for (int id : member(q, u).members.keySet()) {
                    User x = db.user(id);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", x.id);
                    m.put("nick", x.nick);
                    m.put("pic", x.pic);
                    m.put("tengxuncode", x.tengxuncode);
                    m.put("onlinestatus", 1);
                    out.add(m);
                }
            }
            return ok(out);
        });
        r.on(CIRCLE_SIGN_IN_INFO, q -> {
            User u = r.me(q);
            synchronized (CirclesRoutes.class) {
                Circle c = member(q, u);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.id);
                m.put("groupId", c.id);
                m.put("isSign", c.isSignLook == 1 && !today().equals(c.signedOn.get(u.id)) ? 1 : 0);
                m.put("taskType", c.signTaskType);
                m.put("taskContent", c.signTaskType == 1 ? "发一张今天的照片" : c.signTaskType == 2 ? "发一段视频" : "录一段语音");
                m.put("manDia", c.manDia);
                m.put("woManDia", c.woManDia);
                m.put("signinNum", c.signedOn.size());
                return ok(m);
            }
        });
        r.on(CIRCLE_SIGN_IN, q -> {
            User u = r.me(q);
            synchronized (CirclesRoutes.class) {
                Circle c = member(q, u);
                if (c.isSignLook != 1) throw new Fail(1, "圈子未开启签到");
                if (today().equals(c.signedOn.get(u.id))) throw new Fail(1, "今天已经签到过了");
                if (!q.p("taskType").equals(String.valueOf(c.signTaskType)) || q.p("sourceAddr").isEmpty()) throw new Fail(1, "请完成签到任务");
                signIn(c, u, q.p("title"), q.p("content"), q.p("sourceAddr"), Math.max(0, num(q.p("sourceTime"))));
                int dia = u.sex == 2 ? c.woManDia : c.manDia;
                u.diamonds += dia;
                Store.ledger(u, "zuanshi", dia, "圈子签到");
                return ok("获得" + dia + "钻石");
            }
        });
        r.on(CIRCLE_SIGN_IN_LIST, q -> {
            User u = r.me(q);
            synchronized (CirclesRoutes.class) {
                List<Map<String, Object>> all = member(q, u).signIns;
                int page = Math.max(1, num(q.p("page"))), size = num(q.p("pageSize")) > 0 ? num(q.p("pageSize")) : 20;
                return ok(new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size))));
            }
        });
        r.on(CIRCLE_GUARD_LIST, q -> {
            User u = r.me(q);
            synchronized (CirclesRoutes.class) { return ok(guards(member(q, u))); }
        });
        r.on(CIRCLE_GUARD_BUY, q -> {
            User u = r.me(q);
            synchronized (CirclesRoutes.class) {
                Circle c = member(q, u);
                if (c.guardState != 1) throw new Fail(1, "圈主未开启守护");
                if (c.ownerId == u.id) throw new Fail(1, "圈主无需开通守护");
                String price = switch (q.p("type")) {
                    case "1" -> c.vipMonth;
                    case "2" -> c.vipYear;
                    case "3" -> c.vipEternity;
                    default -> throw new Fail(1, "请选择守护时长");
                };
                Object reply = order(u, "guard", c.id, price, q.p("payType"));
                List<String> mine = orders("guard", c.id, u);
                String no = mine.get(mine.size() - 1);
                guardDays.put(no, q.p("type").equals("1") ? 30 : q.p("type").equals("2") ? 365 : 0);
                db.order(no).grant = x -> guardPaidAt.put(no, System.currentTimeMillis());
                return reply;
            }
        });
        r.on(CIRCLE_SAY_HI_LIST, q -> {
            r.me(q);
            synchronized (CirclesRoutes.class) { return ok(circle(q).greetings); }
        });
        r.on(CIRCLE_SAY_HI_DEFAULT, q -> {
            User u = r.me(q);
            JsonElement j = q.json;
            if (j == null || !j.isJsonArray() || j.getAsJsonArray().size() == 0) throw new Fail(1, "请设置打招呼内容");
            if (j.getAsJsonArray().size() > 4) throw new Fail(1, "最多设置3条打招呼内容");
            synchronized (CirclesRoutes.class) {
                String gid = j.getAsJsonArray().get(0).getAsJsonObject().get("groupId").getAsString();
                Circle c = circles.get(num(gid));
                if (c == null || c.ownerId != u.id) throw new Fail(1, "只有圈主可以操作");
                c.greetings = new Gson().fromJson(j, List.class);
            }
            return Router.reply(0, "保存成功", null);
        });
        r.on(APP_CIRCLE_CITY_GUIDE_LIST, q -> {
            User u = r.me(q);
            synchronized (CirclesRoutes.class) {
                Circle c = member(q, u);
                if (!tabsOpen(c, u.id)) throw new Fail(1, "需要解锁后查看");
                return ok(c.guides);
            }
        });
        r.on(APP_CIRCLE_CITY_TALENT_DETAIL, q -> {
            r.me(q);
            int id = num(q.p("cityGuide"));
            synchronized (CirclesRoutes.class) {
                for (Circle c : circles.values()) for (Map<String, Object> g : c.guides) if (g.get("id").equals(id)) return ok(g);
            }
            throw new Fail(1, "达人不存在");
        });
        r.on(APP_CIRCLE_ADD_CITY_TALENT, q -> {
            User u = r.me(q);
            synchronized (CirclesRoutes.class) {
                Circle c = member(q, u);
                if (c.displayCityChat != 1 && c.displayCityChat != 2) throw new Fail(1, "圈子未开启城市达人");
                if (guideOf(u) != null) throw new Fail(1, "你已发布过城市达人");
                Map<String, Object> form = new LinkedHashMap<>();
                fillGuide(form, q);
                Map<String, Object> g = newGuide(c, u, "", "", "");
                g.putAll(form);
                u.isSendCityGuideByGroup = 1;
                u.cityGuideIdByGroup = String.valueOf(g.get("id"));
                return Router.reply(0, "发布成功", null);
            }
        });
        r.on(APP_CIRCLE_UPDATE_CITY_TALENT, q -> {
            User u = r.me(q);
            synchronized (CirclesRoutes.class) {
                Map<String, Object> g = guideOf(u);
                if (g == null || !g.get("id").equals(num(q.p("cityGuideId")))) throw new Fail(1, "达人不存在");
                fillGuide(g, q);
                return Router.reply(0, "修改成功", null);
            }
        });
        r.on(APP_DEL_CITY_TALENT, q -> {
            User u = r.me(q);
            synchronized (CirclesRoutes.class) {
                Map<String, Object> g = guideOf(u);
                if (g == null || !g.get("id").equals(num(q.p("cityGuideId")))) throw new Fail(1, "达人不存在");
                for (Circle c : circles.values()) c.guides.remove(g);
                u.isSendCityGuideByGroup = 0;
                u.cityGuideIdByGroup = "";
                return Router.reply(0, "删除成功", null);
            }
        });
        r.on(APP_TALENT_WCHAT_STATUS, q -> {
            User u = r.me(q);
            User o = db.user(num(q.p("otherId")));
            if (o == null) throw new Fail(1, "用户不存在");
            boolean paid = o.id == u.id || bought("talent", o.id, u.id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("isPay", paid ? "1" : "0");
            m.put("wechatMoney", "10");
            m.put("wechatNum", paid ? o.wechatNum : "");
            return paid ? ok(m) : Router.reply(1002, "解锁微信需要10元", m);   // 1002: still locked, the app offers payment
        });
        r.on(APP_TALENT_WCHAT_UNLOCK, q -> {
            User u = r.me(q);
            User o = db.user(num(q.p("otherId")));
            if (o == null) throw new Fail(1, "用户不存在");
            synchronized (CirclesRoutes.class) { return order(u, "talent", o.id, "10", q.p("type")); }
        });
        r.on(APP_CIRCLE_CHAT_TALENT_LIST, q -> {
            User u = r.me(q);
            List<Object> out = new ArrayList<>();
            synchronized (CirclesRoutes.class) {
                Circle c = member(q, u);
                for (int id : c.members.keySet()) {
                    User x = db.user(id);
                    if (x.id == u.id || x.sex == u.sex) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", x.id);
                    m.put("nick", x.nick);
                    m.put("pic", x.pic);
                    m.put("sex", x.sex);
                    m.put("age", HomeRoutes.age(x.birthday));
                    m.put("tengxuncode", String.valueOf(x.tengxuncode));
                    m.put("definition", x.definition);
                    m.put("onlinestatus", 1);
                    out.add(m);
                }
            }
            return ok(out);
        });
    }

    /** The request's params with the circle of this post (or none) as groupId, for the circle checks. */
    static Req paramsOf(Req q, Post p) {
        if (p != null) q.params.put("groupId", String.valueOf(p.groupId));
        else if (num(q.p("groupId")) <= 0) q.params.put("groupId", q.p("id"));   // a whole CircleBean: groupId 0, id set
        return q;
    }

    /** The user signs in to the circle today with this proof (of the circle's task type): a row of its sign-in list. */
    public static synchronized void signIn(Circle c, User u, String title, String content, String sourceAddr, int sourceTime) {
        c.signedOn.put(u.id, today());
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("userId", u.id);
        s.put("nick", u.nick);
        s.put("pic", u.pic);
        s.put("taskType", c.signTaskType);
        s.put("title", title);
        s.put("content", content);
        s.put("sourceAddr", sourceAddr);
        s.put("sourceTime", sourceTime);
        s.put("createTime", now());
        c.signIns.add(0, s);
    }

    /** The user's own city-talent card (one per user), or null. */
    static Map<String, Object> guideOf(User u) {
        for (Circle c : circles.values()) for (Map<String, Object> g : c.guides) if (g.get("userId").equals(String.valueOf(u.id))) return g;
        return null;
    }

    /** Sets a card's fields from the publish form (CityTalentBean); every field is needed. */
    static void fillGuide(Map<String, Object> g, Req q) {
        for (String k : new String[]{"city", "guideType", "idleTime", "vehicle", "hobby", "guidePrice", "content", "image"}) {
            if (q.p(k).replace(",", "").isEmpty()) throw new Fail(1, "请完善达人信息");
        }
        for (String k : new String[]{"city", "guideType", "idleTime", "vehicle", "hobby", "guidePrice", "content"}) g.put(k, q.p(k));
        g.put("image", q.p("image").replaceAll("^,+|,+$", ""));
        g.put("releaseType", num(q.p("releaseType")));
    }

    /** A city-talent card of this user in this circle (what the talent's own publish form sends). */
    public static synchronized Map<String, Object> newGuide(Circle c, User u, String city, String guideType, String price) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("id", nextPost++);
        g.put("cityGuideId", g.get("id"));
        g.put("userId", String.valueOf(u.id));
        g.put("groupId", String.valueOf(c.id));
        g.put("nick", u.nick);
        g.put("sex", u.sex);
        g.put("tengxuncode", u.tengxuncode);
        g.put("headImage", u.pic);
        g.put("city", city);
        g.put("guideType", guideType);
        g.put("guidePrice", price);
        g.put("idleTime", "周末");
        g.put("vehicle", "自驾");
        g.put("hobby", "摄影");
        g.put("content", "带你逛" + city);
        g.put("image", "");
        g.put("createTime", now());
        c.guides.add(g);
        return g;
    }
}
