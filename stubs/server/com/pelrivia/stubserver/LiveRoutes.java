package com.pelrivia.stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi.*;

/**
 * Stub server, live rooms (J114): each user's one room (voice 1 or video 2), opened by its host with its name, cover,
 * notice and password state, who is in it, closing it, and the rooms a user keeps as favourites (the app has no
 * button that adds one: a test calls {@link #collect}; the user's roomcollectnum follows the list).
 */
public class LiveRoutes {
    /** A room, sent as the app's VoiceRoomDataBean.DataBean (iscollect is computed per reader). */
    public static class Room {
        public int id, userid, roomcode, roomtypeid, passstate, roomstatus, onlinenum;
        public String roomname = "", roomimg = "", roomnotice = "", roomtypename = "", createtime = "";
        public transient String roompass = "";
        /** user ids of who is in the room, the host first */
        public transient final Set<Integer> members = new LinkedHashSet<>();
    }

    /** rooms by id (a host has one: opening it again sets it anew) */
    public static final Map<Integer, Room> rooms = new LinkedHashMap<>();
    /** favourites "userId>roomId" */
    public static final Set<String> collects = new LinkedHashSet<>();
    static int nextRoom = 8001;
    static Store db;

    static void install(Router r) {
        Store db = LiveRoutes.db = r.db;
        r.on(LIVE_ROOM_CREATE, q -> {
            User u = r.me(q);
            String name = q.p("roomname"), type = q.p("roomtypeid");
            if (name.isEmpty()) throw new Router.Fail(1, "请输入房间名称");
            if (!type.equals("1") && !type.equals("2")) throw new Router.Fail(1, "请选择房间类型");
            boolean pass = q.p("passstate").equals("1");
            if (pass && q.p("roompass").isEmpty()) throw new Router.Fail(1, "请输入房间密码");
            synchronized (rooms) {
                Room room = roomOf(u);
                if (room == null) room = newRoom(u, name, Integer.parseInt(type));
                room.roomname = name;
                room.roomtypeid = Integer.parseInt(type);
                room.roomtypename = typeName(room.roomtypeid);
                room.roomnotice = q.p("roomnotice");
                room.roomimg = q.p("roomimg").isEmpty() ? u.pic : q.p("roomimg");
                room.passstate = pass ? 1 : 0;
                room.roompass = pass ? q.p("roompass") : "";
                open(room, u);
                return Router.ok(view(room, u));
            }
        });
        r.on(LIVE_ROOM_USERS, q -> {
            r.me(q);
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (rooms) {
                for (int id : open(q).members) {
                    User m = db.user(id);
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("id", m.id);
                    d.put("nick", m.nick);
                    d.put("pic", m.pic);
                    d.put("tengxuncode", m.tengxuncode);
                    out.add(d);
                }
            }
            return Router.ok(out);
        });
        r.on(LIVE_ROOM_CLOSE, q -> {
            User u = r.me(q);
            synchronized (rooms) {
                Room room = open(q);
                if (room.userid != u.id) throw new Router.Fail(1, "只有房主可以关闭房间");
                room.roomstatus = 0;
                room.members.clear();
                room.onlinenum = 0;
            }
            return Router.reply(0, "房间已关闭", null);
        });
        r.on(LIVE_ROOM_COLLECT_LIST, q -> {
            User u = r.me(q);
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (rooms) {
                for (Room room : rooms.values()) if (collects.contains(u.id + ">" + room.id)) out.add(view(room, u));
            }
            return Router.ok(out);
        });
    }

    /** A user's room (open or closed), or null. */
    public static Room roomOf(User host) {
        synchronized (rooms) {
            for (Room room : rooms.values()) if (room.userid == host.id) return room;
            return null;
        }
    }

    /** A closed room of this host (what opening it the first time makes; tests seed others' rooms with it). */
    public static Room newRoom(User host, String name, int type) {
        synchronized (rooms) {
            Room room = new Room();
            room.id = nextRoom++;
            room.roomcode = room.id;
            room.userid = host.id;
            room.roomname = name;
            room.roomtypeid = type;
            room.roomtypename = typeName(type);
            room.roomimg = host.pic;
            room.createtime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            rooms.put(room.id, room);
            return room;
        }
    }

    /** The host opens the room: only the host is in it. */
    public static void open(Room room, User host) {
        synchronized (rooms) {
            room.roomstatus = 1;
            room.members.clear();
            room.members.add(host.id);
            room.onlinenum = room.members.size();
        }
    }

    /** The user keeps the room as a favourite (the count on the Mine tab follows). */
    public static void collect(User u, Room room) {
        synchronized (rooms) {
            collects.add(u.id + ">" + room.id);
            u.roomcollectnum = String.valueOf(collects.stream().filter(c -> c.startsWith(u.id + ">")).count());
        }
    }

    static String typeName(int type) {
        return type == 2 ? "视频房" : "语音房";
    }

    /** The open room the request names (roomid), else refused. */
    static Room open(Req q) {
        Room room = rooms.get(parse(q.p("roomid")));
        if (room == null || room.roomstatus != 1) throw new Router.Fail(1, "房间已关闭");
        return room;
    }

    static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The room as the reader sees it: its host's name, face and IM id as they are now, iscollect for the reader. */
    static Map<String, Object> view(Room room, User reader) {
        User host = db.user(room.userid);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", room.id);
        d.put("userid", room.userid);
        d.put("nick", host.nick);
        d.put("pic", host.pic);
        d.put("tengxuncode", host.tengxuncode);
        d.put("roomcode", room.roomcode);
        d.put("roomname", room.roomname);
        d.put("roomimg", room.roomimg);
        d.put("roomnotice", room.roomnotice);
        d.put("roomtypeid", room.roomtypeid);
        d.put("roomtypename", room.roomtypename);
        d.put("passstate", room.passstate);
        d.put("roomstatus", room.roomstatus);
        d.put("onlinenum", room.onlinenum);
        d.put("createtime", room.createtime);
        d.put("iscollect", collects.contains(reader.id + ">" + room.id) ? 1 : 0);
        return d;
    }
}
