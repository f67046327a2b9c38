/*
 * Answers the app's wallet, recharge, VIP, nobility, invite, team and authentication calls from
 * in-memory state. install binds handlers to API constants on the Router; the handlers find the
 * caller with r.me and answer errors by throwing Router.Fail with a code and message.
 * Store.newOrder creates unpaid orders, and VIP and nobility orders carry a grant callback that
 * raises the user's rank. paid() sums paid orders and reads the day from the millisecond time
 * inside SO order numbers. Withdraw, convert and real-name change balances under the Store's lock
 * and log them with Store.ledger, while invite, free-time, export and review data sit in static
 * collections guarded by the class lock.
 */
package com.pelrivia.stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi.*;

/**
 * Stub server, wallet / recharge / invite / authentication (J89-J102): recharge packages and orders (unpaid until
 * a test marks them paid), free-time records, the invite page with its bindings and e-mail, and the authentications
 * (real-name checked and rewarded at once, real-person sent to review).
 */
public class WalletRoutes {
    /** diamonds per yuan; packages {id, yuan, diamonds, bonus} */
    static final int RATIO = 10;
    static final int[][] PACKS = {{1, 6, 60, 0}, {2, 30, 300, 30}, {3, 98, 980, 120}, {4, 298, 2980, 500}};
    /** invite share of an invitee's recharges, in percent */
    static final int DIVIDE = 10, AUTH_REWARD = 10;
    /** accounts the operator allowed to bind invitees / export records */
    public static final Set<Integer> bindAuth = new HashSet<>(), fromsAuth = new HashSet<>();
    static final Map<Integer, List<Map<String, Object>>> freeTime = new HashMap<>(), bindings = new HashMap<>();
    static final Map<Integer, String> emails = new HashMap<>();
    /** export requests "userId email start end" */
    public static final List<String> exports = new ArrayList<>();
    /** real-person submissions by user id: {realPic, image} */
    public static final Map<Integer, String[]> realPics = new HashMap<>();

    static String base(Req q) { return "http://127.0.0.1:" + q.ex.getLocalAddress().getPort() + "/"; }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    /** Gives free call minutes (source = why), kept as a card-bag record. */
    public static synchronized void grantFreeTime(User u, int minutes, String source) {
        u.freetime += minutes;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("leixing", 1);
        m.put("neirong", "视频通话免费时长" + minutes + "分钟");
        m.put("qianshu", String.valueOf(minutes));
        m.put("time", now());
        m.put("source", source);
        freeTime.computeIfAbsent(u.id, k -> new ArrayList<>()).add(0, m);
    }

    static <T> List<T> page(List<T> all, String pageno) {
        int p = Math.max(1, parse(pageno, 1)), from = Math.min(all.size(), (p - 1) * 10);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10)));
    }

    static int parse(String s, int dflt) {
        try { return Integer.parseInt(s); } catch (NumberFormatException e) { return dflt; }
    }

    /** Paid recharges of a user in yuan (today only if today). */
    static double paid(Store db, int userId, boolean today) {
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        double sum = 0;
        for (Store.Order o : db.orders()) {
            if (o.paid && o.userId == userId && (!today || o.no.startsWith("SO") && day.equals(
                    new SimpleDateFormat("yyyyMMdd").format(new Date(Long.parseLong(o.no.substring(2, o.no.length() - 4))))))) {
                sum += Double.parseDouble(o.money);
            }
        }
        return sum;
    }

    static String yuan(double d) {
        return java.math.BigDecimal.valueOf(d).setScale(2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** A new unpaid order from the package id and the amount the app sent: the package's price gets its bonus. */
    static Store.Order order(Router r, Req q) {
        User u = r.me(q);
        int[] pack = null;
        for (int[] p : PACKS) if (String.valueOf(p[0]).equals(q.p("id"))) pack = p;
        double money;
        try { money = Double.parseDouble(q.p("money")); } catch (NumberFormatException e) { money = 0; }
        if (pack == null) throw new Router.Fail(1, "请选择充值金额");
        if (money < 1 || money > 5000) throw new Router.Fail(1, "充值金额须在1到5000元之间");
        int diamonds = money == pack[1] ? pack[2] + pack[3] : (int) (money * RATIO);
        return r.db.newOrder(u.id, yuan(money), diamonds);
    }

    static void install(Router r) {
        Store db = r.db;
        r.on(APP_getRechargeAmountList, q -> {
            User u = r.me(q);
            List<Map<String, Object>> list = new ArrayList<>();
            for (int[] p : PACKS) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", p[0]);
                m.put("name", p[1] + "元");
                m.put("money", p[1]);
                m.put("diamonds", String.valueOf(p[2]));
                m.put("give", String.valueOf(p[3]));
                list.add(m);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", list);
            d.put("yue", String.valueOf(u.diamonds));
            d.put("rechargeRatio", RATIO);
            return Router.ok(d);
        });
        r.on(RECHARGE_REMIND, q -> {
            double today = paid(db, r.me(q).id, true);
            if (today > 0) throw new Router.Fail(1002, "您今日已充值" + yuan(today) + "元，请理性消费，确定继续充值吗？");
            return Router.ok(null);
        });
        r.on(APP_alipay_diamondRecharge, q -> {
            Store.Order o = order(r, q);
            return alipayAnswer(o, o.diamonds + "钻石");
        });
        r.on(APP_diamondRecharge, q -> wxAnswer(order(r, q)));
        r.on(H5_WX_PAY, q -> h5Answer(q, order(r, q)));
        r.on(APP_freetimelist, q -> {
            User u = r.me(q);
            synchronized (WalletRoutes.class) {
                return Router.ok(page(freeTime.getOrDefault(u.id, new ArrayList<>()), q.p("pageno")));
            }
        });
        // invite
        r.on(INVITE_INFO, q -> inviteInfo(r, q));
        r.on(INVITE_BINDING_USER, q -> bindUser(r, q));
        r.on(INVITE_BINDING_RECORD, q -> {
            User u = r.me(q);
            Map<String, Object> d = new LinkedHashMap<>();
            synchronized (WalletRoutes.class) {
                d.put("list", page(bindings.getOrDefault(u.id, new ArrayList<>()), q.p("pageno")));
            }
            return Router.ok(d);
        });
        r.on(INVITE_BINDING_EMAIL, q -> {
            User u = r.me(q);
            String e = q.p("email");
            if (!e.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) throw new Router.Fail(1, "邮箱格式不正确");
            synchronized (WalletRoutes.class) { emails.put(u.id, e); }
            return Router.reply(0, "绑定成功", null);
        });
        r.on(INVITE_RECORD, q -> {
            User u = r.me(q);
            String e, s = q.p("startDate"), t = q.p("endDate");
            synchronized (WalletRoutes.class) {
                if (!fromsAuth.contains(u.id)) throw new Router.Fail(1, "暂无权限");
                e = emails.get(u.id);
                if (e == null) throw new Router.Fail(1, "请先绑定邮箱");
                if (!s.matches("\\d{4}-\\d{2}-\\d{2}") || !t.matches("\\d{4}-\\d{2}-\\d{2}") || s.compareTo(t) > 0) throw new Router.Fail(1, "请选择正确的时间");
                exports.add(u.id + " " + e + " " + s + " " + t);
            }
            return Router.reply(0, "邀请记录已发送至" + e, null);
        });
        // authentication
        r.on(APP_AUTH_LIST, q -> {
            User u = r.me(q);
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(auth("REAL_AUTH", "真人认证", u.isReal));
            list.add(auth("REAL_NAME_AUTH", "实名认证", u.status));
            list.add(auth("MOBILE_AUTH", "手机认证", u.phone == null ? 0 : 2));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", list);
            return Router.ok(d);
        });
        r.on(APP_realNameAuth, q -> {
            User u = r.me(q);
            String name = q.p("realName"), id = q.p("idNum").toUpperCase();
            if (!name.matches("[\\u4e00-\\u9fa5·]{2,20}")) throw new Router.Fail(1, "请输入真实姓名");
            if (!idCard(id)) throw new Router.Fail(1, "身份证号码不正确");
            synchronized (db) {
                if (u.status == 2) throw new Router.Fail(1, "已完成实名认证");
                u.status = 2;
                u.diamonds += AUTH_REWARD;
                Store.ledger(u, "zuanshi", AUTH_REWARD, "实名认证奖励");
            }
            return Router.reply(0, "认证成功", null);
        });
        r.on(APP_REALAUTH, q -> realPerson(r, q));
        r.on(APP_REALAUTH_AUTO, q -> realPerson(r, q));
        // records, withdrawing, converting, VIP, nobility, team
        r.on(WALLET_RECORD_LIST, q -> Router.ok(page(records(r.me(q), q.p("currency")), q.p("pageno"))));
        r.on(WALLET_WITHDRAW, q -> withdraw(r, q));
        r.on(WALLET_CONVERT_RATE, q -> {
            r.me(q);
            return Router.ok(Map.of("rate", CONVERT_RATE));
        });
        r.on(WALLET_CONVERT, q -> convert(r, q));
        r.on(VIP_PRICE_LIST, q -> {
            r.me(q);
            int type = parse(q.p("type"), 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] v : VIPS) if ((int) v[4] == (type == 1 ? 6 : 1)) list.add(price(v));
            return Router.ok(list);
        });
        r.on(VIP_ORDER, q -> {
            User u = r.me(q);
            Object[] v = row(VIPS, q.p("id"));
            Store.Order o = db.newOrder(u.id, String.valueOf(v[3]), 0);
            o.grant = x -> {
                x.vipstate = Math.max(x.vipstate, (int) v[4]);
                x.vipMap.isVip = "1";
            };
            return payAnswer(q, o, (String) v[1]);
        });
        r.on(NOBILITY_LIST, q -> {
            r.me(q);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] v : NOBLES) list.add(price(v));
            return Router.ok(list);
        });
        r.on(NOBILITY_ORDER, q -> {
            User u = r.me(q);
            Object[] v = row(NOBLES, q.p("id"));
            Store.Order o = db.newOrder(u.id, String.valueOf(v[3]), 0);
            o.grant = x -> {
                x.isguizu = 1;
                x.nobleid = (int) v[0];
                x.guizutime = java.time.LocalDate.now().plusDays((int) v[2]).toString();
            };
            return payAnswer(q, o, (String) v[1]);
        });
        r.on(TEAM_LIST, q -> team(r, q));
    }

    /** coins per yuan of cash; diamonds per coin when converting */
    static final int CASH_RATE = 10, CONVERT_RATE = 1;
    /** VIP terms {id, name, days, yuan, vipstate}: 1 VIP, 6 super VIP */
    static final Object[][] VIPS = {{1, "VIP 1个月", 30, 30, 1}, {2, "VIP 3个月", 90, 68, 1}, {3, "VIP 12个月", 365, 198, 1},
            {4, "超级VIP 1个月", 30, 68, 6}, {5, "超级VIP 3个月", 90, 168, 6}, {6, "超级VIP 12个月", 365, 498, 6}};
    /** nobility ranks {nobleid, name, days, yuan} */
    static final Object[][] NOBLES = {{1, "骑士", 30, 30}, {2, "子爵", 30, 98}, {3, "伯爵", 30, 198}, {4, "侯爵", 30, 398},
            {5, "公爵", 30, 698}, {6, "国王", 30, 998}, {7, "大帝", 30, 1998}};
    /** withdrawal requests "userId yuan account" */
    public static final List<String> withdrawals = new ArrayList<>();
    static final Map<String, String> CURRENCIES = Map.of("zuanshi", "钻石", "jinbi", "金币", "meili", "魅力值");

    /** The cash value of the coins, in yuan (the wallet's xianjin). */
    static String cash(User u) { return yuan((double) u.jinbi / CASH_RATE); }

    static Object[] row(Object[][] t, String id) {
        for (Object[] v : t) if (String.valueOf(v[0]).equals(id)) return v;
        throw new Router.Fail(1, "请选择开通时长");
    }

    static Map<String, Object> price(Object[] v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", v[0]);
        m.put("name", v[1]);
        m.put("days", v[2]);
        m.put("money", String.valueOf(v[3]));
        return m;
    }

    /** The answer that starts paying an order, as the recharge answers: Alipay order string in msg, WeChat params, or the H5 page. */
    static Object payAnswer(Req q, Store.Order o, String subject) {
        switch (q.p("payType")) {
            case "1":
                return alipayAnswer(o, subject);
            case "2":
                return wxAnswer(o);
            case "3":
                return h5Answer(q, o);
            default:
                throw new Router.Fail(1, "请选择支付方式");
        }
    }

    /** Alipay: the order string in msg. */
    static Object alipayAnswer(Store.Order o, String subject) {
        // The sign is only the hash code of the order number, not the RSA signature over the
        // parameters that real Alipay app-pay order strings carry, so the real Alipay SDK would
        // not accept this string.
        return Router.reply(0, "app_id=stub&method=alipay.trade.app.pay&charset=utf-8&biz_content={\"out_trade_no\":\""
                + o.no + "\",\"total_amount\":\"" + o.money + "\",\"subject\":\"" + subject + "\"}&sign=" + o.no.hashCode(), null);
    }

    /** WeChat app pay: the SDK's parameters. */
    static Object wxAnswer(Store.Order o) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("appid", "YOUR_WECHAT_APP_ID");
        d.put("partnerid", "1900000109");
        // prepayid is this server's order number, whereas in WeChat app pay it is the id returned
        // by WeChat's unified order API; likewise the sign below is the order number's hash code,
        // not the signature WeChat expects over these parameters made with the merchant key.
        d.put("prepayid", o.no);
        d.put("package", "Sign=WXPay");
        d.put("noncestr", o.no);
        d.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        d.put("sign", String.valueOf(o.no.hashCode()));
        return Router.ok(d);
    }

    /** WeChat H5 pay: the page that pays the order. */
    static Object h5Answer(Req q, Store.Order o) {
        Map<String, Object> d = new LinkedHashMap<>();
        // mwebUrl points at a page on this server, not at the mweb_url that WeChat's H5 unified
        // order returns.
        d.put("mwebUrl", base(q) + "html/wxpay?orderNo=" + o.no);
        d.put("orderNo", o.no);
        return Router.ok(d);
    }

    /** The user's ledger entries of one currency ("" = all) as record rows: leixing 1 in / 2 out. */
    static List<Map<String, Object>> records(User u, String currency) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (u.ledger) {
            for (Store.Entry e : u.ledger) {
                if (!currency.isEmpty() && !currency.equals(e.currency)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("leixing", e.amount > 0 ? 1 : 2);
                m.put("qianshu", String.valueOf(Math.abs(e.amount)));
                m.put("neirong", e.kind);
                m.put("time", e.time);
                m.put("source", CURRENCIES.getOrDefault(e.currency, e.currency));
                out.add(m);
            }
        }
        return out;
    }

    /** A withdrawal request of whole yuan up to the cash value; its coins leave the balance at once. */
    static Object withdraw(Router r, Req q) {
        User u = r.me(q);
        int money = parse(q.p("money"), 0);
        if (money <= 0) throw new Router.Fail(1, "请输入提现金额");
        if (q.p("account").isEmpty()) throw new Router.Fail(1, "请输入提现账号");
        synchronized (r.db) {
            if (money * CASH_RATE > u.jinbi) throw new Router.Fail(1, "可提现金额不足");
            u.jinbi -= money * CASH_RATE;
            Store.ledger(u, "jinbi", -money * CASH_RATE, "提现");
        }
        synchronized (WalletRoutes.class) { withdrawals.add(u.id + " " + money + " " + q.p("account")); }
        return Router.reply(0, "提现申请已提交", null);
    }

    /** Coins into diamonds at CONVERT_RATE. */
    static Object convert(Router r, Req q) {
        User u = r.me(q);
        int coins = parse(q.p("jinbi"), 0);
        if (coins <= 0) throw new Router.Fail(1, "请输入兑换数量");
        synchronized (r.db) {
            if (coins > u.jinbi) throw new Router.Fail(1, "可兑换金币不足");
            u.jinbi -= coins;
            u.diamonds += coins * CONVERT_RATE;
            Store.ledger(u, "jinbi", -coins, "兑换钻石");
            Store.ledger(u, "zuanshi", coins * CONVERT_RATE, "金币兑换");
        }
        return Router.reply(0, "兑换成功", null);
    }

    /** The invitees with their earnings from the ledger (coins and charm by kind) and their own invite income. */
    static Object team(Router r, Req q) {
        User u = r.me(q);
        List<Map<String, Object>> list = new ArrayList<>();
        for (User v : r.db.users()) {
            if (v.fromUserId != u.id) continue;
            Map<String, Integer> by = new HashMap<>();
            synchronized (v.ledger) {
                for (Store.Entry e : v.ledger) if (e.amount > 0 && !e.currency.equals("zuanshi")) by.merge(e.kind, e.amount, Integer::sum);
            }
            double invite = 0;
            for (User w : r.db.users()) if (w.fromUserId == v.id) invite += paid(r.db, w.id, false) * DIVIDE / 100;
            int voice = by.getOrDefault("语音通话", 0), video = by.getOrDefault("视频通话", 0), gift = by.getOrDefault("礼物", 0), text = by.getOrDefault("私信", 0);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("pic", v.pic);
            m.put("nick", v.nick);
            m.put("usercode", v.usercode);
            m.put("createtime", v.createtime);
            m.put("onlinestatus", v.onlinestatus);
            m.put("voiceIncome", String.valueOf(voice));
            m.put("videoIncome", String.valueOf(video));
            m.put("giftIncome", String.valueOf(gift));
            m.put("textIncome", String.valueOf(text));
            m.put("inviteIncome", yuan(invite));
            m.put("totalIncome", yuan(voice + video + gift + text + invite));
            list.add(m);
        }
        return Router.ok(page(list, q.p("pageno")));
    }

    /** The verification rules page: the authentications and their reward. */
    static String authRulePage() {
        return "<html><head><meta charset=\"utf-8\"><title>认证规则</title></head><body><h1>认证规则</h1>"
                + "<p>真人认证：上传本人照片并完成自拍比对，审核通过后获得" + AUTH_REWARD + "钻石。</p>"
                + "<p>实名认证：填写真实姓名和身份证号码，核验通过后获得" + AUTH_REWARD + "钻石。</p>"
                + "<p>手机认证：绑定本人手机号即完成认证。</p></body></html>";
    }

    static Map<String, Object> auth(String en, String name, int status) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("authNameEn", en);
        m.put("authName", name);
        m.put("give", String.valueOf(AUTH_REWARD));
        m.put("status", status);
        m.put("logo", "");
        return m;
    }

    /** 18-digit ID number with its ISO 7064 check character. */
    static boolean idCard(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int s = 0;
        for (int i = 0; i < 17; i++) s += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(s % 11) == id.charAt(17);
    }

    /** Both pictures must be files uploaded to this server; the check then waits for review. */
    static Object realPerson(Router r, Req q) {
        User u = r.me(q);
        String pic = q.p("realPic"), img = q.p("image"), up = base(q) + APP_UPLOAD;
        if (!pic.startsWith(up) || !img.startsWith(up)) throw new Router.Fail(1, "请上传照片");
        if (r.db.file(pic.substring(up.length())) == null || r.db.file(img.substring(up.length())) == null) throw new Router.Fail(1, "照片不存在");
        synchronized (r.db) {
            if (u.isReal == 2) throw new Router.Fail(1, "已完成真人认证");
            u.isReal = 1;
        }
        synchronized (WalletRoutes.class) { realPics.put(u.id, new String[]{pic, img}); }
        return Router.reply(0, "提交成功，请等待审核", null);
    }

    static Object inviteInfo(Router r, Req q) {
        User u = r.me(q);
        int sex = parse(q.p("sex"), 1);
        String code = q.p("usercode");
        List<Map<String, Object>> list = new ArrayList<>();
        double total = 0;
        for (User v : r.db.users()) {
            if (v.fromUserId != u.id) continue;
            double paid = paid(r.db, v.id, false);
            total += paid * DIVIDE / 100;
            if (v.sex != sex || !code.isEmpty() && !code.equals(v.usercode)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("nick", v.nick);
            m.put("usercode", v.usercode);
            m.put("pic", v.pic);
            m.put("yesterdayIncome", "0");
            m.put("leijichongzhi", yuan(paid));
            m.put("totalIncome", yuan(paid * DIVIDE / 100));
            m.put("endonlinetime", v.endonlinetime);
            m.put("isReal", v.isReal);
            list.add(m);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("ruleTxt", "好友通过你的邀请码注册，你可获得其充值金额" + DIVIDE + "%的奖励");
        synchronized (WalletRoutes.class) {
            d.put("email", emails.getOrDefault(u.id, ""));
            d.put("bindAuth", bindAuth.contains(u.id) ? 1 : 0);
            d.put("fromsAuth", fromsAuth.contains(u.id) ? 1 : 0);
        }
        d.put("isLookDivided", 1);
        d.put("divideChong", String.valueOf(DIVIDE));
        d.put("girlsDividedOne", String.valueOf(DIVIDE));
        d.put("todayIncome", "0");
        d.put("totalIncome", yuan(total));
        d.put("list", page(list, q.p("pageno")));
        return Router.ok(d);
    }

    /** A binding request: the other account (by its ID) must exist, have no inviter yet and not be asked for already. */
    static Object bindUser(Router r, Req q) {
        User u = r.me(q);
        String code = q.p("usercode");
        User v = null;
        for (User x : r.db.users()) if (!code.isEmpty() && code.equals(x.usercode)) v = x;
        synchronized (WalletRoutes.class) {
            if (!bindAuth.contains(u.id)) throw new Router.Fail(1, "暂无权限");
            if (v == null) throw new Router.Fail(1, "用户不存在");
            if (v == u) throw new Router.Fail(1, "不能绑定自己");
            if (v.fromUserId != 0) throw new Router.Fail(1, "该用户已有邀请人");
            List<Map<String, Object>> mine = bindings.computeIfAbsent(u.id, k -> new ArrayList<>());
            for (Map<String, Object> b : mine) if (code.equals(b.get("othercode")) && (int) b.get("state") == 0) throw new Router.Fail(1, "已提交，请等待审核");
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("createtime", now());
            b.put("othercode", code);
            b.put("state", 0);
            b.put("nick", v.nick);
            b.put("pic", v.pic);
            b.put("images", q.p("images"));
            mine.add(0, b);
        }
        return Router.reply(0, "提交成功，请等待审核", null);
    }
}
