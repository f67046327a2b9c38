package com.pelrivia.stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.pelrivia.stubserver.Router.ok;
import static com.pelrivia.stubserver.Router.reply;
import static com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi.*;

/**
 * Stub server, dynamics area: the dynamics feed (newest first, by 搭子 category or by user), likes, publishing
 * (APP_DYNAMIC_NEW, the men's first-post reminder), the women's daily destiny-pool post (synced to the feed on
 * request) and the video wall. In memory.
 */
public final class DynamicsRoutes {
    /** A post; public fields are sent as the feed item (HotDynamicBean / FindDynamicBean), per viewer. */
    public static class Post {
        public int id, userid, sex, tengxuncode, imageType, seconds, givenum, dzstate = 2, commentnum, isJoin;
        public String nick, pic, message, createtime, fabuTime, image = "", city = "", lon = "", lat = "", definition;
        public List<String> imageList = new ArrayList<>();
        public transient final Set<Integer> likers = new LinkedHashSet<>();
    }

    /** A destiny-pool post: type 0 text, 1 image, 2 voice. */
    public static class PoolPost {
        public int userid, type;
        public String message, image, circle;
        public boolean synced;
    }

    public static final List<Post> posts = new ArrayList<>();
    public static final List<PoolPost> pool = new ArrayList<>();
    /** user id -> the video on the wall */
    public static final Map<Integer, String> wall = new LinkedHashMap<>();
    private static final Map<Integer, LocalDate> poolDay = new HashMap<>();
    private static final com.google.gson.Gson GSON = new com.google.gson.Gson();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private DynamicsRoutes() {}

    static void install(Router r) {
        r.on(APP_CLASS_DYNAMIC_LIST, q -> list(r.me(q), q));
        r.on(APP_updateDongtaiLike, q -> like(r.me(q), q));
        r.on(APP_DYNAMIC_NEW, q -> publish(r.me(q), q));
        r.on(DYNAMIC_RELEASE_REMIND, q -> {
            User u = r.me(q);
            return ok(u.sex == 1 && byUser(u.id) == 0 ? 1 : 0);
        });
        r.on(APP_DESTINY_POOL_RELEASE, q -> poolRelease(r.me(q), q));
        r.on(APP_MODIFY_VIDEO_WALL, q -> {
            User u = r.me(q);
            if (q.p("video").isEmpty()) throw new Router.Fail(1, "请上传视频");
            synchronized (posts) { wall.put(u.id, q.p("video")); }
            u.video = q.p("video");
            return reply(0, "上传成功", null);
        });
        r.on(APP_RECOMMEND_VIDEO_WALL_LIST, q -> videoWall(r, r.me(q), q));
    }

    /** Adds a post by this user (the app's publish, and tests' other users). */
    public static Post add(User u, String message, int imageType, String image, int seconds, String city, String circle) {
        synchronized (posts) {
            Post p = new Post();
            p.id = posts.size() + 1;
            p.userid = u.id;
            p.sex = u.sex;
            p.tengxuncode = u.tengxuncode;
            p.nick = u.nick;
            p.pic = u.pic;
            p.definition = u.definition;
            p.message = message;
            p.imageType = image.isEmpty() ? 0 : imageType;
            p.image = image;
            for (String s : image.split(",")) if (!s.isEmpty()) p.imageList.add(s);
            p.seconds = seconds;
            p.city = city;
            p.lon = circle;
            p.createtime = p.fabuTime = LocalDateTime.now().format(TIME);
            posts.add(0, p);
            u.dongtai = u.dongtaiall = String.valueOf(byUser(u.id));
            return p;
        }
    }

    static int byUser(int id) {
        synchronized (posts) { return (int) posts.stream().filter(p -> p.userid == id).count(); }
    }

    static Post post(String id) {
        synchronized (posts) {
            for (Post p : posts) if (String.valueOf(p.id).equals(id)) return p;
        }
        throw new Router.Fail(1, "动态不存在");
    }

    /** pageno from 1, pagesize; definition = a 搭子 category ("" all), userid = one user's posts. */
    static Object list(User me, Req q) {
        int page = Math.max(1, num(q.p("pageno"), 1)), size = Math.max(1, num(q.p("pagesize"), 10));
        String def = q.p("definition"), user = q.p("userid");
        List<Post> out = new ArrayList<>();
        synchronized (posts) {
            List<Post> all = new ArrayList<>();
            for (Post p : posts) {
                if (!def.isEmpty() && !def.equals(p.definition)) continue;
                if (!user.isEmpty() && !user.equals(String.valueOf(p.userid))) continue;
                if (user.isEmpty() && SettingsRoutes.hidesDynamics(me, p.userid)) continue;
                all.add(p);
            }
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                Post p = all.get(i);
                p.givenum = p.likers.size();
                p.dzstate = p.likers.contains(me.id) ? 1 : 2;
                out.add(GSON.fromJson(GSON.toJson(p), Post.class));   // this viewer's copy
            }
        }
        return ok(out);
    }

    /** type 1 like, 2 take the like back. */
    static Object like(User me, Req q) {
        Post p = post(q.p("dongtaiId"));
        String type = q.p("type");
        synchronized (posts) {
            if (type.equals("1")) {
                if (!p.likers.add(me.id)) throw new Router.Fail(1, "已经点过赞了");
                return reply(0, "点赞成功", null);
            }
            if (!type.equals("2")) throw new Router.Fail(1, "参数错误");
            if (!p.likers.remove(me.id)) throw new Router.Fail(1, "还没有点赞");
            return reply(0, "已取消点赞", null);
        }
    }

    /** imageType 1 pictures (comma list), 2 video (+ seconds), 3 voice (+ seconds, may be empty: text only). */
    static Object publish(User me, Req q) {
        String msg = q.p("message"), image = q.p("image");
        int type = num(q.p("imageType"), 0);
        if (msg.isEmpty()) throw new Router.Fail(1, "请输入想发表的内容");
        if (msg.length() > 500) throw new Router.Fail(1, "内容不能超过500字");
        if (type == 1 && image.isEmpty()) throw new Router.Fail(1, "请选择图片");
        if (type == 2 && image.isEmpty()) throw new Router.Fail(1, "请选择视频");
        if (type == 1 && image.split(",").length > 9) throw new Router.Fail(1, "最多9张图片");
        add(me, msg, type, image, num(q.p("seconds"), 0), q.p("city"), q.p("lon"));
        return reply(0, "发布成功", null);
    }

    /** Women, once a day; state 1 also posts it to the dynamics feed (image type 1 -> pictures, 2 -> voice). */
    static Object poolRelease(User me, Req q) {
        String msg = q.p("message"), image = q.p("image");
        int type = num(q.p("type"), 0);
        if (me.sex != 2) throw new Router.Fail(1, "仅限女生发布");
        if (msg.isEmpty()) throw new Router.Fail(1, "请填写发布内容");
        if (type != 0 && image.isEmpty()) throw new Router.Fail(1, "上传失败");
        synchronized (posts) {
            if (LocalDate.now().equals(poolDay.get(me.id))) throw new Router.Fail(1, "今天已经发布过了");
            PoolPost p = new PoolPost();
            p.userid = me.id;
            p.type = type;
            p.message = msg;
            p.image = image;
            p.circle = q.p("lon");
            p.synced = q.p("state").equals("1");
            pool.add(p);
            poolDay.put(me.id, LocalDate.now());
            me.sendDynamic = 0;
            if (p.synced) add(me, msg, type == 2 ? 3 : 1, image, 0, "", p.circle);
        }
        return reply(0, "发布成功", null);
    }

    /** Videos on the wall of the other sex (of one user first when userId is given), 10 a page. */
    static Object videoWall(Router r, User me, Req q) {
        int page = Math.max(1, num(q.p("page"), 1));
        String first = q.p("userId");
        List<Map<String, Object>> all = new ArrayList<>();
        synchronized (posts) {
            for (Map.Entry<Integer, String> e : wall.entrySet()) {
                User u = r.db.user(e.getKey());
                if (u == null || u.id == me.id || u.sex == me.sex) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", u.id);
                m.put("usercode", String.valueOf(u.tengxuncode));
                m.put("tengxuncode", String.valueOf(u.tengxuncode));
                m.put("nick", u.nick);
                m.put("sex", u.sex);
                m.put("onlinestatus", 1);
                m.put("video", e.getValue());
                if (String.valueOf(u.id).equals(first)) all.add(0, m);
                else all.add(m);
            }
        }
        return ok(all.subList(Math.min(all.size(), (page - 1) * 10), Math.min(all.size(), page * 10)));
    }

    static int num(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
