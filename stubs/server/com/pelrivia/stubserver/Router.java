package com.pelrivia.stubserver;

import com.google.gson.Gson;
import com.pelrivia.secondmoveliveproject.tracking.EventTrackingUrl;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi.*;

/**
 * Stub server: maps each BaseNetWorkAllApi path to a handler. Replies are {code, msg, data}:
 * 0 success, 1 refused (msg says why), 1001 not logged in / bad token, 1002 not enough diamonds.
 * The session token comes in the header "token" (or a "token" parameter).
 */
public class Router implements HttpHandler {
    interface H { Object handle(Req r) throws Exception; }

    /** A refusal: thrown by handlers, answered as {code, msg}. */
    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    private final Map<String, H> routes = new HashMap<>();
    private final Gson gson = new Gson();
    private final StubServer server;
    final Store db;
    boolean verbose;

    Router(StubServer server) {
        this.server = server;
        this.db = server.store();
        // config
        on(app_load_url, this::loadUrl);
        on(WEB_SERVICE_URL, r -> ok(server.baseUrl() + "html/service.html?"));
        // login
        on(APP_SEND_SMS, this::sendSms);
        on(APP_CHECK_SMS, r -> {
            if (!db.checkSms(phone(r), r.p("code"), false)) throw new Fail(1, "验证码错误");
            return ok(null);
        });
        on(APP_CODE_LOGIN, this::codeLogin);
        on(APP_PASSWORD_LOGIN, this::passwordLogin);
        on(APP_REGISTER, this::register);
        on(LOGIN_WECHAT, this::weChatLogin);
        on(APP_QUICK_LOGIN, r -> login(oneKeyUser(r.p("accessToken")), "登录成功"));
        on(APP_THIRDLOGIN, this::thirdLogin);
        on(APP_BIND_PHONE, this::bindPhone);
        // profile
        on(APP_getMessage, r -> {   // the profile, with its share links, levels and today's matches on the platform (special tab)
            User u = me(r);
            if (u.inviteUrl.isEmpty()) u.inviteUrl = WalletRoutes.base(r) + "html/invite.html?code=" + u.invitationcode;
            if (u.minGroupUrl.isEmpty()) u.minGroupUrl = WalletRoutes.base(r) + "html/circle.html";   // the circles' invite page
            u.corneaNum = HomeRoutes.todayMatches();
            com.google.gson.JsonObject d = gson.toJsonTree(u).getAsJsonObject();
            MineRoutes.levels(u).forEach((k, v) -> d.addProperty(k, (Number) v));
            return ok(d);
        });
        on(APP_completeMaterial, this::completeMaterial);
        on(APP_COMPLETEMATERIAL_TWO, this::completeMaterial);
        on(RANDOM_NICKNAME, r -> ok(randomNick()));
        on(APP_getUserSig, this::userSig);
        on(APP_DEFINITION_LIST, r -> ok(db.definitions));
        on(APP_updateWeiZhi, this::updateLocation);
        on(APP_appversion, this::appVersion);
        on(upDataAiSayHi, this::aiSayHi);
        on(EventTrackingUrl.ET_AGREEMENT, this::tracking);
        on(EventTrackingUrl.ET_CALL, this::tracking);
        // areas: one line each, XRoutes.install(this);
        WalletRoutes.install(this);
        HomeRoutes.install(this);
        CallsRoutes.install(this);
        OneKeyHiRoutes.install(this);
        MineRoutes.install(this);
        SettingsRoutes.install(this);
        MessagesRoutes.install(this);   // after MineRoutes: its user info also takes IM ids
        CirclesRoutes.install(this);
        DynamicsRoutes.install(this);
        LiveRoutes.install(this);
        GroupRoutes.install(this);
    }

    void on(String path, H h) { routes.put(path.replaceFirst("^/+", ""), h); }

    // ---- replies and helpers

    static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        if (data != null) m.put("data", data);
        return m;
    }

    static Map<String, Object> ok(Object data) { return reply(0, "success", data); }

    /** The logged-in user of this request, else 1001. */
    User me(Req r) {
        String t = r.header("token");
        User u = db.byToken(t.isEmpty() ? r.p("token") : t);
        if (u == null) throw new Fail(1001, "登录已失效，请重新登录");
        return u;
    }

    static String phone(Req r) {
        String p = r.p("phone");
        if (!p.matches("1\\d{10}")) throw new Fail(1, "请输入正确的手机号");
        return p;
    }

    /** The reply of every login: data {token, user, isBuilding "1"}; a new session token each time. */
    Map<String, Object> login(User u, String msg) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", db.login(u));
        data.put("user", u);
        data.put("isBuilding", "1");
        return reply(0, msg, data);
    }

    User inviter(String code) {
        if (code.isEmpty()) return null;
        User i = db.byInvite(code);
        if (i == null) throw new Fail(1, "邀请码不存在");
        return i;
    }

    String randomNick() {
        String[] a = {"快乐的", "安静的", "温柔的", "爱笑的", "勇敢的"}, b = {"小鹿", "星星", "海风", "橘子", "云朵"};
        return a[db.random(1).charAt(0) % 5] + b[db.random(1).charAt(0) % 5] + db.random(3);
    }

    // ---- config

    /** Hands out the API base URL (this server); one-tap token / WeChat code headers wait for LOGIN_WECHAT. */
    Object loadUrl(Req r) {
        String device = r.header("oaid");
        if (!r.header("accessToken").isEmpty()) db.setPending(device, "onekey:" + r.header("accessToken"));
        else if (!r.header("code").isEmpty()) db.setPending(device, "wx:" + r.header("code"));
        return reply(0, server.baseUrl(), db.reviewMode ? "0" : "1");
    }

    // ---- login

    Object sendSms(Req r) {
        String p = phone(r), c = db.sendSms(p);
        if (verbose) System.out.println("SMS to " + p + ": " + c);
        return reply(0, "验证码已发送", null);
    }

    Object codeLogin(Req r) {
        String p = phone(r);
        if (!db.checkSms(p, r.p("code"), true)) throw new Fail(1, "验证码错误");
        User u = db.byPhone(p);
        return login(u != null ? u : db.newUser(p), "登录成功");
    }

    /** Passwords travel and are kept as the app sends them: MD5 hex (register, profile page, login). */
    Object passwordLogin(Req r) {
        User u = db.byPhone(r.p("phone"));
        String pw = r.p("password");
        if (u == null || u.password == null || !u.password.equalsIgnoreCase(pw)) throw new Fail(1, "账号或密码错误");
        return login(u, "登录成功");
    }

    Object register(Req r) {
        String p = phone(r), pw = r.p("password");
        if (!pw.matches("[0-9a-fA-F]{32}")) throw new Fail(1, "请输入密码");
        if (db.byPhone(p) != null) throw new Fail(1, "该手机号已注册");
        User inv = inviter(r.p("yaoqingma"));
        if (!db.checkSms(p, r.p("code"), true)) throw new Fail(1, "验证码错误");
        User u = db.newUser(p);
        u.password = pw;
        if (inv != null) u.fromUserId = inv.id;
        return login(u, "注册成功");
    }

    /** With a code: WeChat login. Without: the one-tap token that app_load_url received from this device. */
    Object weChatLogin(Req r) {
        String code = r.p("code"), pend = db.takePending(r.header("oaid"));
        if (code.isEmpty() || code.equals("null")) {
            if (pend == null) throw new Fail(1, "登录失败，请重试");
            if (pend.startsWith("onekey:")) return login(oneKeyUser(pend.substring(7)), "登录成功");
            code = pend.substring(3);
        }
        String openid = db.openidOfWeChat(code);
        if (openid == null) throw new Fail(1, "微信授权失败");
        User u = db.byThird("weixin:" + openid);
        if (u == null) {
            u = db.newUser(null);
            u.thirdIds.add("weixin:" + openid);
        }
        return login(u, "登录成功");
    }

    User oneKeyUser(String token) {
        String p = db.phoneOfOneKey(token);
        if (p == null) throw new Fail(1, "一键登录失败，请使用其他方式登录");
        User u = db.byPhone(p);
        return u != null ? u : db.newUser(p);
    }

    /** A bound account logs in; an unknown one answers isBuilding "0" (the app then binds a phone). */
    Object thirdLogin(Req r) {
        String type = r.p("thirdType"), token = r.p("thirdToken");
        if (type.isEmpty() || token.isEmpty()) throw new Fail(1, "授权失败");
        User u = db.byThird(type + ":" + token);
        if (u != null) return login(u, "登录成功");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isBuilding", "0");
        return reply(0, "请绑定手机号", data);
    }

    Object bindPhone(Req r) {
        String p = phone(r), type = r.p("thirdType"), token = r.p("thirdToken");
        if (type.isEmpty() || token.isEmpty()) throw new Fail(1, "授权失败");
        if (db.byThird(type + ":" + token) != null) throw new Fail(1, "该账号已绑定");
        User u = db.byPhone(p);
        if (u != null && u.thirdIds.stream().anyMatch(t -> t.startsWith(type + ":"))) throw new Fail(1, "该手机号已绑定其他账号");
        if (!db.checkSms(p, r.p("code"), true)) throw new Fail(1, "验证码错误");
        if (u == null) u = db.newUser(p);
        u.thirdIds.add(type + ":" + token);
        return login(u, "绑定成功");
    }

    // ---- profile

    Object completeMaterial(Req r) {
        User u = me(r);
        String sex = r.p("sex"), birthday = r.p("shengri");
        if (!sex.equals("1") && !sex.equals("2")) throw new Fail(1, "请选择性别");
        if (u.iswanshan == 1 && u.sex != Integer.parseInt(sex)) throw new Fail(1, "性别不可修改");
        if (!birthday.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) throw new Fail(1, "请选择生日");
        User inv = inviter(r.p("yaoqingma"));
        if (inv == u) throw new Fail(1, "不能填写自己的邀请码");
        if (inv != null) u.fromUserId = inv.id;
        u.sex = Integer.parseInt(sex);
        u.birthday = birthday;
        u.pic = r.p("ossImage");
        u.nick = r.p("nicheng").isEmpty() ? (u.nick.isEmpty() ? randomNick() : u.nick) : r.p("nicheng");
        u.definition = r.p("definition");
        if (!r.p("password").isEmpty()) u.password = r.p("password");
        u.iswanshan = 1;
        return reply(0, "保存成功", null);
    }

    Object userSig(Req r) {
        User u = me(r);
        u.userSig = db.hex();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("logincode", String.valueOf(u.tengxuncode));
        data.put("userSig", u.userSig);
        data.put("gfqun", db.officialGroup);
        return ok(data);
    }

    Object updateLocation(Req r) {
        User u = me(r);
        u.lon = r.p("lon");
        u.lat = r.p("lat");
        if (!r.p("shi").isEmpty()) u.address = r.p("shi");
        return ok(null);
    }

    /** updatestate 0 when the app's verint is the newest, else the configured optional/forced update. */
    Object appVersion(Req r) {
        int verint;
        try { verint = Integer.parseInt(r.p("verint")); } catch (NumberFormatException e) { throw new Fail(1, "版本号错误"); }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("content", db.updateContent);
        data.put("updatestate", verint < db.latestVerint ? db.updateState : 0);
        data.put("url", db.downloadUrl);
        data.put("urlnew", db.downloadUrl);
        data.put("verint", String.valueOf(db.latestVerint));
        data.put("vername", db.latestVername);
        data.put("sex", db.forSex);
        return ok(data);
    }

    Object aiSayHi(Req r) {
        User u = me(r);
        String v = r.p("value");
        if (!v.equals("0") && !v.equals("1")) throw new Fail(1, "参数错误");
        u.matchingoff = Integer.parseInt(v);
        return ok(null);
    }

    /** Tracking events (agreement, call), kept as "path userId {params}" (userId 0 without a session). */
    Object tracking(Req r) {
        User u = db.byToken(r.header("token"));
        db.tracking.add(r.path + " " + (u == null ? 0 : u.id) + " " + new java.util.TreeMap<>(r.params));
        return ok(null);
    }

    // ---- files and pages (GET)

    /** GET APP_UPLOAD + name: the file. POST APP_UPLOAD (session; multipart dir, file): stored as dir + new name. */
    Object upload(Req r) {
        String name = r.path.substring(APP_UPLOAD.length());
        if (r.method.equals("GET")) {
            byte[] b = db.file(name);
            if (b == null) throw new Fail(404, "no such file");
            return b;
        }
        me(r);
        byte[] b = r.files.get("file");
        if (b == null || b.length == 0) throw new Fail(1, "上传失败");
        String dir = r.p("dir").replaceAll("[^A-Za-z0-9_/-]", "").replaceFirst("^/+", ""), file = r.fileNames.getOrDefault("file", "");
        if (!dir.isEmpty() && !dir.endsWith("/")) dir += "/";
        name = dir + db.hex() + file.replaceAll("^.*?(\\.[A-Za-z0-9]{1,5})?$", "$1");
        db.putFile(name, b);
        return ok(server.baseUrl() + APP_UPLOAD + name);
    }

    static String page(String path) {
        if (path.contains("authRule")) return WalletRoutes.authRulePage();
        String t = path.contains("privacy") ? "隐私协议" : path.contains("recharge") ? "充值协议"
                : path.contains("service") ? "客服" : "用户协议";
        return "<html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h1>" + t + "</h1></body></html>";
    }

    // ---- dispatch

    @Override
    public void handle(HttpExchange ex) {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Object out;
        int status = 200;
        try {
            Req r = new Req(ex, path);
            H h = routes.get(path);
            if (path.startsWith(APP_UPLOAD)) out = upload(r);
            else if (path.startsWith("html/")) out = page(path);
            else if (h == null) { status = 404; out = reply(404, "no such path: " + path, null); }
            else out = h.handle(r);
        } catch (Fail f) {
            status = f.code == 404 ? 404 : 200;
            out = reply(f.code, f.getMessage(), null);
        } catch (Exception e) {
            status = 500;
            out = reply(500, String.valueOf(e), null);
        }
        try (OutputStream os = ex.getResponseBody()) {
            String type = out instanceof byte[] ? "application/octet-stream"
                    : out instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8";
            byte[] b = out instanceof byte[] ? (byte[]) out
                    : (out instanceof String ? (String) out : gson.toJson(out)).getBytes(StandardCharsets.UTF_8);
            if (verbose) System.out.println(ex.getRequestMethod() + " /" + path + " -> " + status);
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
            if (b.length > 0) os.write(b);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
