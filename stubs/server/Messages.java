// Stand-in for the app's backend: the user's messages (1 系统通知, 2 评论回复, 3 点赞, 4 报名进度),
// feedback and the follow list.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.StandInServer.ok;
import static server.Store.i;
import static server.Store.l;
import static server.Store.s;

final class Messages {
    static void register(Map<String, StandInServer.Api> routes) {
        routes.put("/api/message/groupList", Messages::groups);
        routes.put("/api/message/getList", Messages::list);
        routes.put("/api/message/detail", Messages::detail);
        routes.put("/api/message/delete", Messages::delete);
        routes.put("/api/message/getMessageCount", r -> ok(unread(i(r.user(), "id"))));
        routes.put("/api/message/setFeedback", Messages::feedback);
        routes.put("/api/message/getFollowList", Messages::follows);
    }

    private static Store store() {
        return StandInServer.store();
    }

    static int unread(int userId) {
        return store().rows("messages", m -> i(m, "user_id") == userId && i(m, "is_read") == 0).size();
    }

    static void notify(int userId, int type, String title, String content) {
        JsonObject message = new JsonObject();
        message.addProperty("user_id", userId);
        message.addProperty("msg_type", type);
        message.addProperty("title", title);
        message.addProperty("content", content);
        message.addProperty("is_read", 0);
        store().insert("messages", message);
    }

    private static List<JsonObject> mine(int userId, int type) {
        List<JsonObject> list = store().rows("messages", m -> i(m, "user_id") == userId && (type == 0 || i(m, "msg_type") == type));
        list.sort(Comparator.comparingLong((JsonObject m) -> l(m, "createtime")).reversed()
                .thenComparing(Comparator.comparingInt((JsonObject m) -> i(m, "id")).reversed()));
        return list;
    }

    private static JsonObject view(JsonObject m) {
        JsonObject item = new JsonObject();
        item.add("id", m.get("id"));
        item.add("msg_type", m.get("msg_type"));
        item.add("title", m.get("title"));
        item.add("content", m.get("content"));
        item.addProperty("create_time", Store.date(l(m, "createtime"), "yyyy-MM-dd HH:mm"));
        item.add("is_read", m.get("is_read"));
        return item;
    }

    /** One row per message type: its latest message, unread while any of the type is unread. */
    private static StandInServer.Answer groups(Req r) throws StandInServer.Refused {
        int id = i(r.user(), "id");
        Map<Integer, JsonObject> latest = new LinkedHashMap<>();
        for (JsonObject m : mine(id, 0)) {
            int type = i(m, "msg_type");
            if (!latest.containsKey(type)) {
                latest.put(type, view(m));
            }
            if (i(m, "is_read") == 0) {
                latest.get(type).addProperty("is_read", 0);
            }
        }
        JsonArray list = new JsonArray();
        latest.values().forEach(list::add);
        return ok(list);
    }

    private static StandInServer.Answer list(Req r) throws StandInServer.Refused {
        int id = i(r.user(), "id");
        JsonArray list = new JsonArray();
        for (JsonObject m : mine(id, r.num("msg_type", 0))) {
            list.add(view(m));
        }
        return ok(list);
    }

    private static JsonObject own(Req r) throws StandInServer.Refused {
        int id = i(r.user(), "id");
        JsonObject m = store().find("messages", r.num("id", 0));
        if (m == null || i(m, "user_id") != id) {
            throw new StandInServer.Refused("消息不存在");
        }
        return m;
    }

    private static StandInServer.Answer detail(Req r) throws StandInServer.Refused {
        JsonObject m = own(r);
        m.addProperty("is_read", 1);
        return ok(view(m));
    }

    private static StandInServer.Answer delete(Req r) throws StandInServer.Refused {
        JsonObject m = own(r);
        int type = r.num("msg_type", 0);
        if (type != 0 && type != i(m, "msg_type")) {
            throw new StandInServer.Refused("消息不存在");
        }
        store().delete("messages", m);
        return ok("删除成功", null);
    }

    private static StandInServer.Answer feedback(Req r) throws StandInServer.Refused {
        int id = i(r.user(), "id");
        if (r.str("content").isEmpty()) {
            throw new StandInServer.Refused("请填写反馈内容");
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("user_id", id);
        feedback.addProperty("title", r.str("title"));
        feedback.addProperty("content", r.str("content"));
        store().insert("feedbacks", feedback);
        return ok("感谢您的反馈，我们会尽快处理", null);
    }

    /** Whom the user follows; with a keyword, every other user whose name holds it. */
    private static StandInServer.Answer follows(Req r) throws StandInServer.Refused {
        int id = i(r.user(), "id");
        String keyword = r.str("keyword");
        List<JsonObject> users = keyword.isEmpty()
                ? store().rows("users", u -> Posts.follows(id, i(u, "id")))
                : store().rows("users", u -> i(u, "id") != id && s(u, "username").contains(keyword));
        JsonArray list = new JsonArray();
        for (JsonObject u : users) {
            JsonObject item = new JsonObject();
            item.add("user_id", u.get("id"));
            item.add("username", u.get("username"));
            item.add("avatar", u.get("avatar"));
            item.addProperty("isFollow", Posts.follows(id, i(u, "id")) ? 1 : 0);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("data", list);
        return ok(data);
    }
}
