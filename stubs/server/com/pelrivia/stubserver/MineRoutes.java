package com.pelrivia.stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi.*;

/**
 * Stub server, mine / profile / settings (J77-J113): wallet preview, the seven-day sign-in, another user's profile
 * (base and lazy part), follow / unfollow and the follow lists, the gift-effect and anonymous switches, write-off;
 * editing my profile (J83: avatar, nick, signature, photos, labels, 搭子 type), the level table and service rules
 * (J86), the task centre (J87), the dress-up and exchange malls and the backpack (J88).
 */
public class MineRoutes {
    /** follows "fromId>toId" */
    public static final Set<String> follows = new LinkedHashSet<>();
    /** blocks "fromId>toId"; reports "fromId>toId leixing reason" */
    public static final Set<String> blocks = new LinkedHashSet<>();
    public static final List<String> reports = new ArrayList<>();
    /** feedback "userId content" */
    public static final List<String> feedback = new ArrayList<>();
    /** sign-in streaks by user id: {day of the streak, epoch day of the last sign-in} */
    static final Map<Integer, long[]> signs = new HashMap<>();
    /** the reward of each day of the streak (diamonds) */
    public static final int[] REWARD = {10, 10, 20, 20, 30, 30, 50};
    /** the labels a user may choose (at most MAX_LABELS) */
    public static final List<String> LABELS = new ArrayList<>(List.of("旅行", "美食", "电影", "音乐", "健身", "游戏", "宠物", "摄影"));
    static final int MAX_LABELS = 5;
    /** mall items {id, type (1 dress-up, paid in diamonds; 2 exchange, paid in coins), name, price} */
    static final Object[][] MALL = {
            {101, 1, "头像框·星光", 100}, {102, 1, "聊天气泡·粉心", 50}, {103, 1, "座驾·跑车", 300},
            {201, 2, "玫瑰", 10}, {202, 2, "爱心", 100}};
    /** the backpack: user id -> item id -> count */
    public static final Map<Integer, Map<Integer, Integer>> backpack = new HashMap<>();
    /**
     * level tables, row n-1 is Lv n: {what it takes (0 = registering), what it gives}; women's goddess levels by charm,
     * men's wealth levels by paid recharges in yuan (levels())
     */
    static final Object[][] GODDESS_LEVELS = {{0, "视频通话收益50%"}, {1000, "视频通话收益55%"}, {5000, "视频通话收益60%"},
            {20000, "视频通话收益65%"}};
    static final Object[][] WEALTH_LEVELS = {{0, ""}, {100, "专属聊天气泡"}, {500, "专属头像框"}, {2000, "专属座驾"}};
    /** the store (the orders, for the wealth level) */
    static Store db;
    /** the goddess service rules {type (1 adds, 2 takes off), category, index, points} */
    static final Object[][] SERVICE_RULES = {{1, "通话", "接听视频通话", "+1分/次"}, {1, "消息", "5分钟内回复消息", "+1分/次"},
            {2, "通话", "拒接视频通话", "-2分/次"}, {2, "举报", "被举报并核实", "-10分/次"}};

    static void install(Router r) {
        Store db = MineRoutes.db = r.db;
        r.on(APP_wallet_list, q -> {
            User u = r.me(q);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("zuanshi", String.valueOf(u.diamonds));
            d.put("jinbi", String.valueOf(u.jinbi));
            d.put("meili", String.valueOf(u.charmvalue));
            d.put("xianjin", WalletRoutes.cash(u));
            d.put("duihuan", String.valueOf(u.jinbi));
            return Router.ok(d);
        });
        r.on(APP_SIGN_RECORD, q -> Router.ok(signRecord(r.me(q))));
        r.on(APP_qiandao, q -> signIn(r.me(q)));
        r.on(APP_appshezhi_liwu, q -> {
            User u = r.me(q);
            String v = q.p("leixing");
            if (!v.equals("1") && !v.equals("2")) throw new Router.Fail(1, "参数错误");
            u.giftfunction = v;
            return Router.reply(0, v.equals("1") ? "礼物特效已开启" : "礼物特效已关闭", "");
        });
        r.on(SET_ANONYMOUS, q -> {
            User u = r.me(q);
            String v = q.p("state");
            if (!v.equals("0") && !v.equals("1")) throw new Router.Fail(1, "参数错误");
            u.anonymous = Integer.parseInt(v);
            return Router.ok(null);
        });
        r.on(APP_USER_BASE_INFO, q -> Router.ok(profile(r.me(q), other(db, q))));
        r.on(APP_USER_LAZY_INFO, q -> Router.ok(profile(r.me(q), other(db, q))));
        r.on(APP_appguanzhuandfensi, q -> {
            User u = r.me(q), o = other(db, q);
            if (o == u) throw new Router.Fail(1, "不能关注自己");
            String v = q.p("leixing"), key = u.id + ">" + o.id;
            synchronized (follows) {
                if (v.equals("1")) {
                    if (!follows.add(key)) throw new Router.Fail(1, "已关注");
                } else if (v.equals("2")) {
                    if (!follows.remove(key)) throw new Router.Fail(1, "未关注");
                } else throw new Router.Fail(1, "参数错误");
                counts(u);
                counts(o);
            }
            return Router.reply(0, v.equals("1") ? "关注成功" : "已取消关注", null);
        });
        r.on(APP_FOLLOW_LIST, q -> {
            User u = r.me(q);
            boolean fans = q.p("type").equals("2");
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (follows) {
                for (String f : follows) {
                    String[] ab = f.split(">");
                    int mine = Integer.parseInt(fans ? ab[1] : ab[0]), them = Integer.parseInt(fans ? ab[0] : ab[1]);
                    User o = db.user(them);
                    if (mine == u.id && o != null) out.add(profile(u, o));
                }
            }
            return Router.ok(out);
        });
        r.on(APP_applaheit_userlahei, q -> {
            User u = r.me(q), o = other(db, q);
            if (o == u) throw new Router.Fail(1, "不能拉黑自己");
            synchronized (blocks) { if (!blocks.add(u.id + ">" + o.id)) throw new Router.Fail(1, "已在黑名单中"); }
            return Router.reply(0, "已拉黑", null);
        });
        r.on(APP_REMOVE_BLACK, q -> {
            User u = r.me(q), o = other(db, q);
            synchronized (blocks) { if (!blocks.remove(u.id + ">" + o.id)) throw new Router.Fail(1, "不在黑名单中"); }
            return Router.reply(0, "已移出黑名单", null);
        });
        r.on(APP_BLACK_LIST, q -> {
            User u = r.me(q);
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (blocks) {
                for (String b : blocks) {
                    User o = b.startsWith(u.id + ">") ? db.user(Integer.parseInt(b.substring(b.indexOf('>') + 1))) : null;
                    if (o != null) out.add(profile(u, o));
                }
            }
            return Router.ok(out);
        });
        r.on(APP_REPORT_USER, q -> {
            User u = r.me(q), o = other(db, q);
            if (q.p("content").isEmpty()) throw new Router.Fail(1, "请选择举报原因");
            synchronized (reports) { reports.add(u.id + ">" + o.id + " " + q.p("leixing") + " " + q.p("content")); }
            return Router.reply(0, "举报成功，我们会尽快处理", null);
        });
        r.on(APP_FEEDBACK, q -> {
            User u = r.me(q);
            if (q.p("content").isEmpty()) throw new Router.Fail(1, "请输入反馈内容");
            synchronized (feedback) { feedback.add(u.id + " " + q.p("content")); }
            return Router.reply(0, "提交成功，感谢您的反馈", null);
        });
        r.on(APP_SET_CONTACT, q -> {
            User u = r.me(q);
            String wx = q.p("wechatNum"), m = q.p("mobileNum");
            if (wx.isEmpty() && m.isEmpty()) throw new Router.Fail(1, "请填写微信号或手机号");
            if (!m.isEmpty() && !m.matches("1\\d{10}")) throw new Router.Fail(1, "请输入正确的手机号");
            u.wechatNum = wx;
            u.mobileNum = m;
            return Router.reply(0, "保存成功", null);
        });
        r.on(APP_UPDATE_INFO, q -> updateInfo(r.me(q), q));
        r.on(APP_UPDATE_SM, q -> {
            User u = r.me(q);
            if (!db.definitions.contains(q.p("definition"))) throw new Router.Fail(1, "请选择类型");
            u.definition = q.p("definition");
            return Router.reply(0, "修改成功", null);
        });
        r.on(APP_LABEL_LIST, q -> { r.me(q); return Router.ok(LABELS); });
        r.on(APP_UPDATE_LABEL, q -> {
            User u = r.me(q);
            List<String> chosen = new ArrayList<>();
            for (String l : q.p("biaoqianname").split(",")) if (!l.isEmpty() && !chosen.contains(l)) chosen.add(l);
            if (chosen.isEmpty()) throw new Router.Fail(1, "请选择标签");
            if (chosen.size() > MAX_LABELS) throw new Router.Fail(1, "最多选择" + MAX_LABELS + "个标签");
            if (!LABELS.containsAll(chosen)) throw new Router.Fail(1, "标签不存在");
            u.biaoqianname = String.join(",", chosen);
            return Router.reply(0, "保存成功", null);
        });
        r.on(APP_LEVEL_LIST, q -> {
            boolean goddess = r.me(q).sex == 2;
            Object[][] t = goddess ? GODDESS_LEVELS : WEALTH_LEVELS;
            List<Map<String, Object>> out = new ArrayList<>();
            for (int k = 0; k < t.length; k++) {
                int at = (int) t[k][0];
                String gives = (String) t[k][1], takes = at == 0 ? "注册即可获得" : goddess ? "魅力值达到" + at : "累计充值" + at + "元";
                out.add(Map.of("level", "Lv" + (k + 1), "content", gives.isEmpty() ? takes : takes + "，" + gives));
            }
            return Router.ok(out);
        });
        r.on(GSR_LIST, q -> {
            r.me(q);
            List<Map<String, Object>> rules = new ArrayList<>();
            for (Object[] g : SERVICE_RULES) rules.add(Map.of("type", g[0], "category", g[1], "index", g[2], "serviceNum", g[3]));
            return Router.ok(Map.of("rules", rules));
        });
        r.on(APP_TASK_LIST, q -> Router.ok(tasks(db, r.me(q))));
        r.on(APP_MALL_LIST, q -> {
            User u = r.me(q);
            int type = q.p("type").equals("2") ? 2 : 1;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] m : MALL) {
                if ((int) m[1] != type) continue;
                Map<String, Object> i = new LinkedHashMap<>();
                i.put("id", m[0]);
                i.put("name", m[2]);
                i.put("price", m[3]);
                i.put("picture", "");
                i.put("amount", owned(u, (int) m[0]));
                list.add(i);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("balance", type == 1 ? u.diamonds : u.jinbi);
            d.put("list", list);
            return Router.ok(d);
        });
        r.on(APP_MALL_BUY, q -> buy(r.me(q), q.p("id")));
        r.on(APP_getMeKnapsack, q -> Router.ok(knapsack(r.me(q))));
        r.on(APP_WRITEOFF, q -> {
            User u = r.me(q);
            u.token = null;
            u.phone = null;    // the number may register anew
            u.states = 3;
            return Router.reply(0, "账号已注销", null);
        });
    }

    /** from follows to (what the follow button does; for a test's set-up). */
    public static void follow(User from, User to) {
        synchronized (follows) {
            follows.add(from.id + ">" + to.id);
            counts(from);
            counts(to);
        }
    }

    static User other(Store db, Req q) {
        User o;
        try { o = db.user(Integer.parseInt(q.p("userId", "userid", "lhuserid", "jubaoid"))); } catch (NumberFormatException e) { o = null; }
        if (o == null || o.states == 3) throw new Router.Fail(1, "用户不存在");
        return o;
    }

    static void counts(User u) {
        int g = 0, f = 0;
        for (String s : follows) {
            if (s.startsWith(u.id + ">")) g++;
            if (s.endsWith(">" + u.id)) f++;
        }
        u.guanzhu = String.valueOf(g);
        u.fansnum = u.fansnumall = String.valueOf(f);
    }

    /** Another user's profile as the viewer sees it (GetOtherUserDataBean / UserInfoBean data). */
    static Map<String, Object> profile(User me, User o) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", o.id);
        d.put("usercode", o.usercode);
        d.put("tengxuncode", String.valueOf(o.tengxuncode));
        d.put("nick", o.nick);
        d.put("pic", o.pic);
        d.put("sex", o.sex);
        int age = 0;
        try { age = LocalDate.now().getYear() - Integer.parseInt(o.birthday.substring(0, 4)); } catch (RuntimeException ignored) { }
        if (age > 0) d.put("age", age);
        d.put("region", o.address);
        d.put("address", o.address);
        d.put("mysign", o.mysign);
        d.put("xingxiang", o.xingxiang);
        d.put("biaoqianname", o.biaoqianname);
        d.put("onlinestatus", Integer.parseInt(o.onlinestatus));
        d.put("definition", o.definition);
        d.put("vipMap", o.vipMap);
        d.put("states", o.states);
        SettingsRoutes.profileFields(me, o, d);
        d.putAll(levels(o));
        synchronized (follows) { d.put("guanzhuState", follows.contains(me.id + ">" + o.id) ? 1 : 2); }
        return d;
    }

    /** The user's goddess level (by charm) and wealth level (by paid recharges, yuan), by the tables APP_LEVEL_LIST serves. */
    static Map<String, Object> levels(User u) {
        return Map.of("goddessLevel", level(GODDESS_LEVELS, u.charmvalue),
                "wealthLevel", level(WEALTH_LEVELS, WalletRoutes.paid(db, u.id, false)));
    }

    static int level(Object[][] table, double figure) {
        int l = 0;
        for (Object[] row : table) if (figure >= (int) row[0]) l++;
        return l;
    }

    static Map<String, Object> signRecord(User u) {
        long[] s = streak(u);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("onDay", (int) s[0]);
        d.put("todaySigned", s[1] == LocalDate.now().toEpochDay() ? 1 : 0);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int day = 1; day <= 7; day++) {
            Map<String, Object> i = new LinkedHashMap<>();
            i.put("day", day);
            i.put("giveDiamonds", String.valueOf(REWARD[day - 1]));
            i.put("giveType", 1);
            i.put("isSign", day <= s[0] ? 1 : 0);
            list.add(i);
        }
        d.put("list", list);
        return d;
    }

    /** The streak as it stands today: broken (0) when yesterday was missed, restarted after day 7. */
    static long[] streak(User u) {
        synchronized (signs) {
            long[] s = signs.computeIfAbsent(u.id, k -> new long[]{0, Long.MIN_VALUE / 2});
            long today = LocalDate.now().toEpochDay();
            if (s[1] < today - 1 || (s[1] == today - 1 && s[0] >= 7)) s[0] = 0;
            return s;
        }
    }

    static Object signIn(User u) {
        synchronized (signs) {
            long[] s = streak(u);
            long today = LocalDate.now().toEpochDay();
            if (s[1] == today) throw new Router.Fail(1, "今日已签到");
            s[0]++;
            s[1] = today;
            int give = REWARD[(int) s[0] - 1];
            u.diamonds += give;
            Store.ledger(u, "zuanshi", give, "签到");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("onDay", (int) s[0]);
            d.put("giveType", 1);
            d.put("giveDiamonds", String.valueOf(give));
            return Router.reply(0, "签到成功", d);
        }
    }

    // ---- J83 my profile

    /** Saves what the edit page sent: the avatar and photos must be files on this server, the nick may not be empty. */
    static Object updateInfo(User u, Req q) {
        String pic = q.p("pic"), nick = q.p("nick"), sign = q.p("mysign");
        List<String> photos = new ArrayList<>();
        for (String p : q.p("xingxiang").split(",")) if (!p.isEmpty()) photos.add(p);
        if (nick.isEmpty()) throw new Router.Fail(1, "请输入昵称");
        if (nick.length() > 12) throw new Router.Fail(1, "昵称最多12个字");
        if (sign.length() > 50) throw new Router.Fail(1, "签名最多50个字");
        if (photos.size() > 9) throw new Router.Fail(1, "最多9张照片");
        String files = WalletRoutes.base(q) + APP_UPLOAD;
        for (String p : photos) if (!p.startsWith(files)) throw new Router.Fail(1, "请上传照片");
        if (!pic.isEmpty() && !pic.startsWith(files) && !pic.equals(u.pic)) throw new Router.Fail(1, "请上传头像");
        if (!pic.isEmpty()) u.pic = pic;
        u.nick = nick;
        u.mysign = sign;
        u.xingxiang = String.join(",", photos);
        return Router.reply(0, "保存成功", null);
    }

    /** what the Mine tab checks: avatar, signature, photos and video all there */
    static boolean profileComplete(User u) {
        return !u.pic.isEmpty() && !u.mysign.isEmpty() && !u.xingxiang.isEmpty() && !u.video.isEmpty();
    }

    // ---- J87 task centre

    /** The tasks with their reward and whether this user has done them, from what the server holds. */
    static List<Map<String, Object>> tasks(Store db, User u) {
        long[] s = streak(u);
        boolean signed = s[1] == LocalDate.now().toEpochDay();
        boolean invited = false;
        for (User o : db.users()) invited |= o.fromUserId == u.id;
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(task("sign", "每日签到", "+" + REWARD[signed ? (int) s[0] - 1 : (int) s[0] % 7] + "钻石", signed));
        out.add(task("profile", "完善个人资料", "", profileComplete(u)));   // the app gives no reward for it
        out.add(task("realPerson", "真人认证", "+" + WalletRoutes.AUTH_REWARD + "钻石", u.isReal == 2));
        out.add(task("realName", "实名认证", "+" + WalletRoutes.AUTH_REWARD + "钻石", u.status == 2));
        out.add(task("invite", "邀请好友", "好友充值的" + WalletRoutes.DIVIDE + "%", invited));
        return out;
    }

    static Map<String, Object> task(String key, String name, String reward, boolean done) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("key", key);
        m.put("name", name);
        m.put("reward", reward);
        m.put("done", done ? 1 : 0);
        return m;
    }

    // ---- J88 malls and backpack

    static int owned(User u, int item) {
        synchronized (backpack) { return backpack.getOrDefault(u.id, Map.of()).getOrDefault(item, 0); }
    }

    /** A dress-up item costs diamonds (1002 when short), an exchange item coins; either lands in the backpack. */
    static Object buy(User u, String id) {
        Object[] item = null;
        for (Object[] m : MALL) if (String.valueOf(m[0]).equals(id)) item = m;
        if (item == null) throw new Router.Fail(1, "商品不存在");
        boolean coins = (int) item[1] == 2;
        balance(u, coins, -(int) item[3], "购买" + item[2]);
        synchronized (backpack) { backpack.computeIfAbsent(u.id, k -> new LinkedHashMap<>()).merge((int) item[0], 1, Integer::sum); }
        return Router.reply(0, coins ? "兑换成功" : "购买成功", null);
    }

    /** The backpack as MyBeiBaoBean rows: what the user bought or exchanged, with the count. */
    static List<Map<String, Object>> knapsack(User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (backpack) {
            backpack.getOrDefault(u.id, Map.of()).forEach((id, n) -> {
                for (Object[] m : MALL) {
                    if ((int) m[0] != id) continue;
                    Map<String, Object> i = new LinkedHashMap<>();
                    i.put("id", id);
                    i.put("giftname", m[2]);
                    i.put("picture", "");
                    i.put("goldmoney", m[3]);
                    i.put("liwushuliang", n);
                    i.put("status", 1);
                    out.add(i);
                }
            });
        }
        return out;
    }

    /**
     * The one place where this area changes a balance: diamonds, or coins (jinbi) when coins is set; a negative
     * amount spends, refused when short (1002 for diamonds, which the app answers with the recharge dialog).
     */
    static void balance(User u, boolean coins, int amount, String why) {
        synchronized (u) {
            int have = coins ? u.jinbi : u.diamonds;
            if (have + amount < 0) throw coins ? new Router.Fail(1, "金币不足") : new Router.Fail(1002, "钻石不足，请充值");
            if (coins) u.jinbi += amount;
            else u.diamonds += amount;
        }
        Store.ledger(u, coins ? "jinbi" : "zuanshi", amount, why);
    }
}
