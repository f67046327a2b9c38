package com.pelrivia.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi.*;

/**
 * Stub server, society groups (J17, J29): a group chat found by its short code in the special tab (GROUP_INFO answers
 * type 2 for it), its preview (members, jackpot, sign-ins) and joining it, which makes it the user's society
 * (profile: societyId, isJoinSociety 2, group {id}, societyName, societyHeads). A user has one society.
 */
public class GroupRoutes {
    /** A society group: id is its IM group id, shortId the code users type. */
    public static class Group {
        public String id, shortId, name, heads = "";
        public int jackpot, signinNum;
        public final Set<Integer> members = new LinkedHashSet<>();
    }

    public static final Map<String, Group> groups = new LinkedHashMap<>();

    /** A new society group with this IM id and name; its code is 7xxxxx. */
    public static synchronized Group create(String imId, String name) {
        Group g = new Group();
        g.id = imId;
        g.name = name;
        g.shortId = String.valueOf(700000 + groups.size() * 13 + (int) (Math.random() * 13));
        groups.put(g.id, g);
        return g;
    }

    static void install(Router r) {
        Store db = r.db;
        r.on(GROUP_PREVIEW, q -> {
            r.me(q);
            synchronized (GroupRoutes.class) {
                Group g = group(q.p("groupId"));
                Map<String, Object> m = new LinkedHashMap<>(), jackpot = new LinkedHashMap<>();
                m.put("userNum", g.members.size());
                jackpot.put("surplusDia", g.jackpot);
                jackpot.put("signinNum", g.signinNum);
                m.put("rongMinGroupJackpot", jackpot);
                m.put("SignInList", new ArrayList<>());
                List<Object> users = new ArrayList<>();
                for (int id : g.members) {
                    User u = db.user(id);
                    if (u == null) continue;
                    Map<String, Object> x = new LinkedHashMap<>();
                    x.put("userId", u.id);
                    x.put("nick", u.nick);
                    x.put("pic", u.pic);
                    users.add(x);
                }
                m.put("allGroupUser", users);
                return Router.ok(m);
            }
        });
        r.on(GROUP_JOIN, q -> {
            User u = r.me(q);
            synchronized (GroupRoutes.class) {
                Group g = group(q.p("groupId"));
                if (g.members.contains(u.id)) throw new Router.Fail(1, "你已在群中");
                if (u.isJoinSociety == 2) throw new Router.Fail(1, "你已加入社团：" + u.societyName);
                g.members.add(u.id);
                u.societyId = g.shortId;
                u.isJoinSociety = 2;
                u.group = Map.of("id", g.id);
                u.societyName = g.name;
                u.societyHeads = g.heads;
                return Router.ok(null);
            }
        });
    }

    /** GroupInfoBean of the society group with this code (type 2), or null (GROUP_INFO then looks at circles). */
    static synchronized Map<String, Object> info(User u, String code) {
        for (Group g : groups.values()) {
            if (!g.shortId.equals(code)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", 2);
            m.put("id", g.id);
            m.put("shortId", g.shortId);
            m.put("minGroupName", g.name);
            m.put("groupHeads", g.heads);
            m.put("userNum", g.members.size());
            m.put("isJoin", g.members.contains(u.id) ? 2 : 1);
            return m;
        }
        return null;
    }

    static Group group(String idOrCode) {
        for (Group g : groups.values()) if (g.id.equals(idOrCode) || g.shortId.equals(idOrCode)) return g;
        throw new Router.Fail(1, "群不存在");
    }
}
