package com.pelrivia.stubserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi.*;

/**
 * Stub server, one-key hi (J46-J51): greeting material (1 text, 2 voice, 3 image; 5 of each at most), combos of
 * one of each, batch greetings, the men's daily recommended women, and the AI greeting templates.
 */
public class OneKeyHiRoutes {
    /** A greeting, sent as OneKeyHiBean. */
    public static class Item {
        public int id, type, imageShoot, voiceSize, oneChatSendNum, oneChatReplyNum, oneChatstate = 1;
        public String content;
        transient int owner;
    }

    /** A combo, sent as OneKeyHiGroupBean. */
    public static class Group {
        public int id, imageShoot, voiceSize;
        public String name, txt, image, voice, ids;
        transient int owner;
    }

    /** A say-hi template (GreetingBean: sayType, content). */
    public static class Template {
        public int id, sayType;
        public String content;
    }

    static final List<Item> items = new ArrayList<>();
    static final List<Group> groups = new ArrayList<>();
    /** greetings sent: "fromId>toId" */
    public static final List<String> greeted = new ArrayList<>();
    /** AI say-hi templates by user id (set up by the greeting screens, or a test). */
    public static final Map<Integer, List<Template>> templates = new LinkedHashMap<>();
    /** Diamonds a beckoning gift (hi to one user) costs. */
    public static int beckonPrice = 10;
    static int nextId = 1;

    static void install(Router r) {
        Store db = r.db;
        r.on(ONE_KEY_LIST_INFO, q -> {
            User u = own(r, q);
            int t = type(q);
            List<Item> out = new ArrayList<>();
            synchronized (items) { for (Item i : items) if (i.owner == u.id && i.type == t) out.add(i); }
            return Router.ok(out);
        });
        r.on(ONE_KEY_ADD, q -> {
            User u = own(r, q);
            int t = type(q);
            String c = q.p("content");
            if (c.isEmpty()) throw new Router.Fail(1, "请填写内容");
            if (t == 1 && c.length() > 50) throw new Router.Fail(1, "最多50个字");
            synchronized (items) {
                if (items.stream().filter(i -> i.owner == u.id && i.type == t).count() >= 5) throw new Router.Fail(1, "最多添加5条");
                Item i = new Item();
                i.id = nextId++;
                i.owner = u.id;
                i.type = t;
                i.content = c;
                i.imageShoot = q.p("imageShoot").equals("1") ? 1 : 0;
                i.voiceSize = num(q.p("voiceSize"));
                items.add(i);
            }
            return Router.reply(0, "添加成功", null);
        });
        r.on(ONE_KEY_DEL, q -> {
            User u = own(r, q);
            int id = num(q.p("id"));
            synchronized (items) {
                if (!items.removeIf(i -> i.owner == u.id && i.id == id)) throw new Router.Fail(1, "内容不存在");
                groups.removeIf(g -> ("," + g.ids + ",").contains("," + id + ","));   // a combo without it is gone
            }
            return Router.reply(0, "删除成功", null);
        });
        r.on(ONE_KEY_GROUP_SET, q -> {
            User u = own(r, q);
            Group g = new Group();
            g.owner = u.id;
            synchronized (items) {
                for (String s : q.p("ids").split(",")) {
                    Item i = items.stream().filter(x -> x.owner == u.id && x.id == num(s)).findFirst().orElse(null);
                    if (i == null) throw new Router.Fail(1, "请选择搭讪组合");
                    if (i.type == 1 && g.txt == null) g.txt = i.content;
                    else if (i.type == 2 && g.voice == null) { g.voice = i.content; g.voiceSize = i.voiceSize; }
                    else if (i.type == 3 && g.image == null) { g.image = i.content; g.imageShoot = i.imageShoot; }
                    else throw new Router.Fail(1, "每种内容只能选一条");
                }
                g.ids = q.p("ids");
                g.id = nextId++;
                g.name = "搭讪组合" + g.id;
                groups.add(g);
            }
            return Router.reply(0, "保存成功", null);
        });
        r.on(ONE_KEY_GROUP_LIST_INFO, q -> {
            User u = own(r, q);
            List<Group> out = new ArrayList<>();
            synchronized (items) { for (Group g : groups) if (g.owner == u.id) out.add(g); }
            return Router.ok(out);
        });
        r.on(ONE_KEY_GROUP_DEL, q -> {
            User u = own(r, q);
            int id = num(q.p("id"));
            synchronized (items) { if (!groups.removeIf(g -> g.owner == u.id && g.id == id)) throw new Router.Fail(1, "组合不存在"); }
            return Router.reply(0, "删除成功", null);
        });
        // women: the men not greeted yet
        r.on(ONE_KEY_USER_LIST, q -> {
            User u = r.me(q);
            List<Map<String, Object>> out = new ArrayList<>();
            for (User o : others(db, u)) {
                if (out.size() == 10) break;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", o.id);
                m.put("tengxuncode", String.valueOf(o.tengxuncode));
                m.put("nick", o.nick);
                m.put("pic", o.pic);
                out.add(m);
            }
            return Router.ok(out);
        });
        r.on(ONE_KEY_SEND_ALL, q -> {
            User u = own(r, q);
            if (!q.p("myTengxuncode").equals(String.valueOf(u.tengxuncode))) throw new Router.Fail(1, "参数错误");
            int gid = num(q.p("groupsId"));
            List<User> to = new ArrayList<>();
            for (String s : q.p("tengxuncodes").split(",")) {
                User o = db.users().stream().filter(x -> String.valueOf(x.tengxuncode).equals(s)).findFirst().orElse(null);
                if (o == null || o.sex == u.sex) throw new Router.Fail(1, "用户不存在");
                to.add(o);
            }
            synchronized (items) {
                Group g = groups.stream().filter(x -> x.owner == u.id && x.id == gid).findFirst().orElse(null);
                if (g == null) throw new Router.Fail(1, "请选择搭讪组合");
                for (Item i : items) if (("," + g.ids + ",").contains("," + i.id + ",")) i.oneChatSendNum += to.size();
            }
            for (User o : to) greet(u, o);
            return Router.reply(0, "已向" + to.size() + "位用户打招呼", null);
        });
        // men: today's recommended women, and greeting the ones shown
        r.on(HI_GIRL, q -> {
            User u = r.me(q);
            if (u.sex != 1) throw new Router.Fail(1, "暂无推荐");
            List<Map<String, Object>> out = new ArrayList<>();
            for (User o : others(db, u)) {
                if (out.size() == 6) break;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", o.id);
                m.put("pic", o.pic);
                m.put("nick", o.nick);
                m.put("address", o.address);
                m.put("tengxuncode", String.valueOf(o.tengxuncode));
                out.add(m);
            }
            return Router.ok(out);
        });
        r.on(ONEKEY_HI_GIRL, q -> {
            User u = r.me(q);
            int n = 0;
            if (q.json != null && q.json.isJsonArray()) {
                for (JsonElement e : q.json.getAsJsonArray()) {
                    User o = db.user(e.getAsJsonObject().get("id").getAsInt());
                    if (o != null && o.sex != u.sex && o != u) { greet(u, o); n++; }
                }
            }
            if (n == 0) throw new Router.Fail(1, "请选择打招呼的用户");
            return Router.reply(0, "已向" + n + "位女生打招呼", null);
        });
        r.on(getSayHiList, q -> Router.ok(templates.getOrDefault(r.me(q).id, new ArrayList<>())));
        r.on(APP_beckoningGift, q -> {   // say hi to one user with a beckoning gift (J50)
            User u = r.me(q), o = db.user(num(q.p("userid")));
            if (o == null || o == u || o.sex == u.sex) throw new Router.Fail(1, "用户不存在");
            if (greeted(u, o)) throw new Router.Fail(1, "已经打过招呼了");
            HomeRoutes.pay(u, beckonPrice, "心动打招呼");
            greet(u, o);
            return Router.reply(0, "心动成功", null);
        });
        r.on(SAY_HI_SAVE, q -> {   // the user's own AI greetings: a picture first, then up to 3 texts / voices
            User u = r.me(q);
            if (q.json == null || !q.json.isJsonArray() || q.json.getAsJsonArray().size() == 0) throw new Router.Fail(1, "请设置打招呼内容");
            if (q.json.getAsJsonArray().size() > 4) throw new Router.Fail(1, "最多设置3条打招呼内容");
            List<Template> list = new ArrayList<>();
            for (JsonElement e : q.json.getAsJsonArray()) {
                Template t = new Template();
                t.id = list.size() + 1;
                t.sayType = e.getAsJsonObject().has("sayType") ? e.getAsJsonObject().get("sayType").getAsInt() : 0;
                t.content = e.getAsJsonObject().has("content") ? e.getAsJsonObject().get("content").getAsString() : "";
                if (t.sayType < 1 || t.sayType > 3 || t.content.isEmpty()) throw new Router.Fail(1, "参数错误");
                list.add(t);
            }
            if (list.get(0).sayType != 2) throw new Router.Fail(1, "请选择图片");
            templates.put(u.id, list);
            return Router.reply(0, "设置成功", null);
        });
    }

    /** A text greeting of the user and a combo of it, as the combo screens make them (for a test's set-up). */
    public static void addCombo(User u, String text) {
        synchronized (items) {
            Item i = new Item();
            i.id = nextId++;
            i.owner = u.id;
            i.type = 1;
            i.content = text;
            items.add(i);
            Group g = new Group();
            g.id = nextId++;
            g.owner = u.id;
            g.txt = text;
            g.ids = String.valueOf(i.id);
            g.name = "搭讪组合" + g.id;
            groups.add(g);
        }
    }

    /** The session's user, who must be the userId the app sent. */
    static User own(Router r, Req q) {
        User u = r.me(q);
        if (num(q.p("userId")) != u.id) throw new Router.Fail(1, "参数错误");
        return u;
    }

    static int type(Req q) {
        int t = num(q.p("oneChatType"));
        if (t < 1 || t > 3) throw new Router.Fail(1, "参数错误");
        return t;
    }

    static int num(String s) {
        try { return (int) Double.parseDouble(s); } catch (NumberFormatException e) { return -1; }
    }

    /** Users of the other sex with a complete profile, not greeted by u yet. */
    static List<User> others(Store db, User u) {
        List<User> out = new ArrayList<>(), all = db.users();
        java.util.Collections.reverse(all);   // newest first
        for (User o : all) {
            if (o != u && o.iswanshan == 1 && o.sex != 0 && o.sex != u.sex && !greeted(u, o)) out.add(o);
        }
        return out;
    }

    static boolean greeted(User u, User o) {
        synchronized (greeted) { return greeted.contains(u.id + ">" + o.id); }
    }

    static void greet(User u, User o) {
        synchronized (greeted) { if (!greeted.contains(u.id + ">" + o.id)) greeted.add(u.id + ">" + o.id); }
    }
}
