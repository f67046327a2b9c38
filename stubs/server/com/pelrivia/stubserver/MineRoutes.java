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
 * (base and lazy part), follow / unfollow and the follow lists, the gift-effect and anonymous switches, write-off.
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

    static void install(Router r) {
        Store db = r.db;
        r.on(APP_wallet_list, q -> {
            User u = r.me(q);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("zuanshi", String.valueOf(u.diamonds));
            d.put("jinbi", String.valueOf(u.jinbi));
            d.put("meili", String.valueOf(u.charmvalue));
            d.put("xianjin", "0");
            d.put("duihuan", "0");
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
        synchronized (follows) { d.put("guanzhuState", follows.contains(me.id + ">" + o.id) ? 1 : 2); }
        return d;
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
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("onDay", (int) s[0]);
            d.put("giveType", 1);
            d.put("giveDiamonds", String.valueOf(give));
            return Router.reply(0, "签到成功", d);
        }
    }
}
