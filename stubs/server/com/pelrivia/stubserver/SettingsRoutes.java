package com.pelrivia.stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi.*;

/**
 * Stub server, settings (J81, J82, J107, J109): each user's share link, friend settings (remark, stealth, hiding
 * their dynamics), the help questions and the customer-service contacts, and a woman's call prices and whether men
 * may message or video-call her. Profiles (MineRoutes.profile) show the viewer what these settings decide.
 */
public class SettingsRoutes {
    /** Friend settings "fromId>toId" -> {remark, isinvisible, notDongtaiState}. */
    public static final Map<String, String[]> friends = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Women who do not take men's messages (user ids). Video calls: User.shipinstate "0". */
    public static final Set<Integer> noChat = Collections.synchronizedSet(new LinkedHashSet<>());
    /** Help: question -> answer (a test may add its own). */
    public static final Map<String, String> help = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Customer service: way -> address. */
    public static final Map<String, String> contact = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The highest price a woman may ask per minute (diamonds). */
    public static final int MAX_PRICE = 500;

    static {
        help.put("如何充值钻石？", "在「我的」→「钱包」选择充值金额，用微信或支付宝付款即可。");
        help.put("视频通话怎么收费？", "按对方设置的每分钟价格收取钻石，不足一分钟按一分钟计算。");
        help.put("如何修改个人资料？", "在「我的」点击头像进入编辑资料，修改后保存即可。");
        contact.put("客服电话", "400-820-0000");
        contact.put("客服微信", "kefu_service");
        contact.put("客服邮箱", "service@example.com");
        contact.put("服务时间", "每天 9:00-22:00");
    }

    static void install(Router r) {
        Store db = r.db;
        // Router's own answer, with the user's share link (the page the share targets open)
        r.on(APP_FRIEND_SETTING, q -> {
            User u = r.me(q), o = MineRoutes.other(db, q);
            if (o == u) throw new Router.Fail(1, "不能设置自己");
            String remark = q.p("remark").trim(), stealth = q.p("isinvisible"), hide = q.p("notDongtaiState");
            if (remark.length() > 12) throw new Router.Fail(1, "备注最多12个字");
            if (!stealth.matches("[01]") || !hide.matches("[01]")) throw new Router.Fail(1, "参数错误");
            friends.put(u.id + ">" + o.id, new String[]{remark, stealth, hide});
            return Router.reply(0, "设置成功", null);
        });
        r.on(APP_HELP_LIST, q -> {
            r.me(q);
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (help) {
                for (Map.Entry<String, String> e : help.entrySet()) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", out.size() + 1);
                    m.put("title", e.getKey());
                    m.put("content", e.getValue());
                    out.add(m);
                }
            }
            return Router.ok(out);
        });
        r.on(APP_CONTACT_US, q -> {
            r.me(q);
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (contact) {
                for (Map.Entry<String, String> e : contact.entrySet()) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("name", e.getKey());
                    m.put("value", e.getValue());
                    out.add(m);
                }
            }
            return Router.ok(out);
        });
        r.on(APP_WOMAN_SETTING, q -> {
            User u = woman(r, q);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("videoPrice", CallsRoutes.videoPrice.getOrDefault(u.id, 60));
            d.put("voicePrice", CallsRoutes.voicePrice.getOrDefault(u.id, 30));
            d.put("maxPrice", MAX_PRICE);
            d.put("isCanSay", noChat.contains(u.id) ? 0 : 1);
            d.put("isCanVideo", "1".equals(u.shipinstate) ? 1 : 0);
            return Router.ok(d);
        });
        r.on(APP_SET_PRICE, q -> {
            User u = woman(r, q);
            int video = price(q.p("videoPrice")), voice = price(q.p("voicePrice"));
            CallsRoutes.videoPrice.put(u.id, video);
            CallsRoutes.voicePrice.put(u.id, voice);
            return Router.reply(0, "保存成功", null);
        });
        r.on(APP_SET_PRIVATE, q -> {
            User u = woman(r, q);
            String say = q.p("isCanSay"), video = q.p("isCanVideo");
            if (!say.matches("[01]") || !video.matches("[01]")) throw new Router.Fail(1, "参数错误");
            if (say.equals("1")) noChat.remove(u.id);
            else noChat.add(u.id);
            u.shipinstate = video;
            return Router.reply(0, "设置成功", null);
        });
    }

    static User woman(Router r, Req q) {
        User u = r.me(q);
        if (u.sex != 2) throw new Router.Fail(1, "仅女用户可设置");
        return u;
    }

    static int price(String s) {
        int p;
        try {
            p = Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new Router.Fail(1, "请输入价格");
        }
        if (p < 1 || p > MAX_PRICE) throw new Router.Fail(1, "价格需在1-" + MAX_PRICE + "钻石/分钟之间");
        return p;
    }

    /** Whether me chose not to see the dynamics of this user (friend settings): the feed leaves them out. */
    static boolean hidesDynamics(User me, int userId) {
        String[] f = friends.get(me.id + ">" + userId);
        return f != null && f[2].equals("1");
    }

    /** What the viewer (me) sees of o that the settings decide: my remark and settings for o, her switches, her prices. */
    static void profileFields(User me, User o, Map<String, Object> d) {
        String[] f = friends.get(me.id + ">" + o.id);
        d.put("bgbeizhu", f == null ? "" : f[0]);
        d.put("isinvisible", f == null ? "0" : f[1]);
        d.put("notDongtaiState", f == null ? 0 : Integer.parseInt(f[2]));
        boolean toHer = me.sex == 1 && o.sex == 2;
        d.put("isCanSay", toHer && noChat.contains(o.id) ? 0 : 1);
        d.put("isCanVideo", toHer && !"1".equals(o.shipinstate) ? 0 : 1);
        d.put("videoPrice", CallsRoutes.price(me, o, true));
        d.put("voicePrice", CallsRoutes.price(me, o, false));
    }
}
