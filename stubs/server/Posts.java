// Stand-in for the app's backend: the information feed (platform articles and users' posts),
// comments and replies, likes, follows, collections and shares.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.StandInServer.ok;
import static server.Store.i;
import static server.Store.l;
import static server.Store.s;

final class Posts {
    private static final int PER_PAGE = 10;

    static void register(Map<String, StandInServer.Api> routes) {
        routes.put("/api/information/getCategory", Posts::categories);
        routes.put("/api/information/index", Posts::feed);
        routes.put("/api/information/add", Posts::add);
        routes.put("/api/information/detail", Posts::detail);
        routes.put("/api/information/setLike", Posts::like);
        routes.put("/api/information/setFollow", Posts::follow);
        routes.put("/api/information/setCollection", Posts::collect);
        routes.put("/api/information/getCommentList", Posts::comments);
        routes.put("/api/information/getCommentDetail", Posts::comment);
        routes.put("/api/information/setComment", Posts::addComment);
        routes.put("/api/information/setShareLog", Posts::share);
        routes.put("/api/user/myInformation", Posts::mine);
        routes.put("/api/user/myCollection", Posts::collection);
    }

    private static Store store() {
        return StandInServer.store();
    }

    static boolean follows(int userId, int followed) {
        return store().first("follows", f -> i(f, "user_id") == userId && i(f, "follow_user_id") == followed) != null;
    }

    private static JsonObject likeOf(int userId, int type, int objectId) {
        return store().first("likes", k -> i(k, "user_id") == userId && i(k, "type") == type && i(k, "object_id") == objectId);
    }

    private static int likes(int type, int objectId) {
        return store().rows("likes", k -> i(k, "type") == type && i(k, "object_id") == objectId).size();
    }

    private static int commentCount(int postId) {
        return store().rows("comments", c -> i(c, "post_id") == postId).size();
    }

    private static JsonObject post(Req r, String key) throws StandInServer.Refused {
        JsonObject post = store().find("posts", r.num(key, 0));
        if (post == null) {
            throw new StandInServer.Refused("资讯不存在");
        }
        return post;
    }

    private static StandInServer.Answer categories(Req r) throws StandInServer.Refused {
        r.user();
        JsonArray list = new JsonArray();
        for (JsonObject c : store().rows("categories")) {
            list.add(c.deepCopy());
        }
        return ok(list);
    }

    /** Type 1: platform articles of a category (0 all); 2: users' posts; 3: posts of followed users. */
    private static StandInServer.Answer feed(Req r) throws StandInServer.Refused {
        int me = i(r.user(), "id");
        int type = r.num("type", 2);
        int category = r.num("category_id", 0);
        List<JsonObject> posts = store().rows("posts", p -> type == 1
                ? s(p, "platform").equals("1") && (category == 0 || i(p, "category_id") == category)
                : s(p, "platform").equals("0") && (type != 3 || follows(me, i(p, "user_id"))));
        posts.sort(Comparator.comparingLong((JsonObject p) -> l(p, "createtime")).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : posts) {
            rows.add(view(p, me, r.base));
        }
        return ok(Store.page(rows, r.page(), PER_PAGE));
    }

    private static JsonObject view(JsonObject p, int me, String base) {
        JsonObject author = store().user(i(p, "user_id"));
        int id = i(p, "id");
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "user_id", "platform", "category_id", "title", "content"}) {
            item.add(key, p.get(key));
        }
        item.add("images", p.get("images").deepCopy());
        item.add("username", author.get("username"));
        item.add("avatar", author.get("avatar"));
        item.addProperty("publish_time_text", Store.ago(l(p, "createtime")));
        item.addProperty("share_url", base + "/share/information/" + id);
        item.addProperty("comment_num", commentCount(id));
        item.addProperty("share_num", store().rows("shares", sh -> i(sh, "post_id") == id).size());
        item.addProperty("like_num", likes(1, id));
        item.addProperty("is_like", likeOf(me, 1, id) == null ? 0 : 1);
        return item;
    }

    private static StandInServer.Answer add(Req r) throws StandInServer.Refused {
        int me = i(r.user(), "id");
        String content = r.str("content");
        if (content.isEmpty()) {
            throw new StandInServer.Refused("请填写要发布的内容");
        }
        String title = r.str("title");
        if (title.isEmpty()) {
            title = content.length() > 20 ? content.substring(0, 20) : content;
        }
        JsonArray images = new JsonArray();
        for (String image : r.str("images").split(",")) {
            if (!image.trim().isEmpty()) {
                images.add(image.trim());
            }
        }
        JsonObject post = new JsonObject();
        post.addProperty("user_id", me);
        post.addProperty("platform", "0");
        post.addProperty("category_id", 0);
        post.addProperty("title", title);
        post.addProperty("content", content);
        post.add("images", images);
        store().insert("posts", post);
        return ok("发布成功", null);
    }

    private static StandInServer.Answer detail(Req r) throws StandInServer.Refused {
        int me = i(r.user(), "id");
        JsonObject p = post(r, "id");
        int id = i(p, "id");
        JsonObject info = view(p, me, r.base);
        info.addProperty("create_time", String.valueOf(l(p, "createtime")));
        info.addProperty("is_collection", collectionOf(me, id) == null ? 0 : 1);
        info.addProperty("is_follow", follows(me, i(p, "user_id")) ? 1 : 0);
        JsonObject page = commentPage(id, me, 1);
        info.add("total", page.get("total"));
        JsonObject data = new JsonObject();
        data.add("info", info);
        data.add("commentList", page);
        return ok(data);
    }

    private static JsonObject collectionOf(int me, int postId) {
        return store().first("collections", c -> i(c, "user_id") == me && i(c, "post_id") == postId);
    }

    private static StandInServer.Answer like(Req r) throws StandInServer.Refused {
        JsonObject user = r.user();
        int me = i(user, "id");
        int type = r.num("type", 0);
        int objectId = r.num("object_id", 0);
        JsonObject target = type == 1 ? store().find("posts", objectId) : type == 2 ? store().find("comments", objectId) : null;
        if (target == null) {
            throw new StandInServer.Refused(type == 1 || type == 2 ? "内容不存在" : "点赞类型不正确");
        }
        JsonObject like = likeOf(me, type, objectId);
        if (like != null) {
            store().delete("likes", like);
        } else {
            like = new JsonObject();
            like.addProperty("user_id", me);
            like.addProperty("type", type);
            like.addProperty("object_id", objectId);
            store().insert("likes", like);
            if (i(target, "user_id") != me) {
                Messages.notify(i(target, "user_id"), 3, s(user, "username") + (type == 1 ? "赞了你的动态" : "赞了你的评论"),
                        type == 1 ? s(target, "title") : s(target, "content"));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_like", likeOf(me, type, objectId) == null ? 0 : 1);
        data.addProperty("like_num", likes(type, objectId));
        return ok(data.get("is_like").getAsInt() == 1 ? "点赞成功" : "已取消点赞", data);
    }

    private static StandInServer.Answer follow(Req r) throws StandInServer.Refused {
        int me = i(r.user(), "id");
        int other = r.num("follow_user_id", 0);
        if (store().user(other) == null) {
            throw new StandInServer.Refused("用户不存在");
        }
        if (other == me) {
            throw new StandInServer.Refused("不能关注自己");
        }
        JsonObject follow = store().first("follows", f -> i(f, "user_id") == me && i(f, "follow_user_id") == other);
        if (follow != null) {
            store().delete("follows", follow);
        } else {
            follow = new JsonObject();
            follow.addProperty("user_id", me);
            follow.addProperty("follow_user_id", other);
            store().insert("follows", follow);
        }
        boolean now = follows(me, other);
        JsonObject data = new JsonObject();
        data.addProperty("follow_num", store().rows("follows", f -> i(f, "follow_user_id") == other).size());
        data.addProperty("is_follow", now ? 1 : 0);
        return ok(now ? "关注成功" : "已取消关注", data);
    }

    private static StandInServer.Answer collect(Req r) throws StandInServer.Refused {
        int me = i(r.user(), "id");
        int id = i(post(r, "object_id"), "id");
        JsonObject collection = collectionOf(me, id);
        if (collection != null) {
            store().delete("collections", collection);
        } else {
            collection = new JsonObject();
            collection.addProperty("user_id", me);
            collection.addProperty("post_id", id);
            store().insert("collections", collection);
        }
        boolean now = collectionOf(me, id) != null;
        JsonObject data = new JsonObject();
        data.addProperty("is_collection", now ? 1 : 0);
        return ok(now ? "收藏成功" : "已取消收藏", data);
    }

    private static StandInServer.Answer comments(Req r) throws StandInServer.Refused {
        int me = i(r.user(), "id");
        return ok(commentPage(i(post(r, "id"), "id"), me, r.page()));
    }

    private static JsonObject commentPage(int postId, int me, int page) {
        List<JsonObject> top = store().rows("comments", c -> i(c, "post_id") == postId && i(c, "parent_id") == 0);
        top.sort(Comparator.comparingLong((JsonObject c) -> l(c, "createtime")).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : top) {
            rows.add(commentView(c, me));
        }
        return Store.page(rows, page, PER_PAGE);
    }

    /** A top comment with its like figures and its replies, oldest reply first. */
    private static JsonObject commentView(JsonObject c, int me) {
        JsonObject item = reply(c);
        int id = i(c, "id");
        item.addProperty("like_num", likes(2, id));
        item.addProperty("is_like", likeOf(me, 2, id) == null ? 0 : 1);
        List<JsonObject> replies = store().rows("comments", x -> i(x, "parent_id") == id);
        replies.sort(Comparator.comparingLong((JsonObject x) -> l(x, "createtime")));
        JsonArray children = new JsonArray();
        for (JsonObject x : replies) {
            children.add(reply(x));
        }
        item.add("childlist", children);
        return item;
    }

    private static JsonObject reply(JsonObject c) {
        JsonObject author = store().user(i(c, "user_id"));
        JsonObject item = new JsonObject();
        item.add("id", c.get("id"));
        item.add("user_id", c.get("user_id"));
        item.add("avatar", author.get("avatar"));
        item.add("nickname", author.get("username"));
        item.addProperty("create_time", Store.date(l(c, "createtime"), "yyyy-MM-dd HH:mm"));
        item.add("content", c.get("content"));
        return item;
    }

    private static StandInServer.Answer comment(Req r) throws StandInServer.Refused {
        int me = i(r.user(), "id");
        JsonObject c = store().find("comments", r.num("id", 0));
        if (c == null) {
            throw new StandInServer.Refused("评论不存在");
        }
        if (i(c, "parent_id") != 0) {
            c = store().find("comments", i(c, "parent_id"));
        }
        return ok(commentView(c, me));
    }

    private static StandInServer.Answer addComment(Req r) throws StandInServer.Refused {
        JsonObject user = r.user();
        int me = i(user, "id");
        JsonObject p = post(r, "object_id");
        String content = r.str("content");
        if (content.isEmpty()) {
            throw new StandInServer.Refused("评论内容不能为空");
        }
        JsonObject parent = null;
        int parentId = r.num("parent_id", 0);
        if (parentId > 0) {
            parent = store().find("comments", parentId);
            if (parent == null || i(parent, "post_id") != i(p, "id")) {
                throw new StandInServer.Refused("评论不存在");
            }
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("post_id", i(p, "id"));
        comment.addProperty("user_id", me);
        comment.addProperty("parent_id", parent == null ? 0 : i(parent, "parent_id") != 0 ? i(parent, "parent_id") : i(parent, "id"));
        comment.addProperty("content", content);
        store().insert("comments", comment);
        int to = parent == null ? i(p, "user_id") : i(parent, "user_id");
        if (to != me) {
            Messages.notify(to, 2, s(user, "username") + (parent == null ? "评论了你的动态" : "回复了你的评论"), content);
        }
        return ok(parent == null ? "评论成功" : "回复成功", null);
    }

    private static StandInServer.Answer share(Req r) throws StandInServer.Refused {
        int me = i(r.user(), "id");
        JsonObject p = post(r, "object_id");
        JsonObject share = new JsonObject();
        share.addProperty("user_id", me);
        share.addProperty("post_id", i(p, "id"));
        store().insert("shares", share);
        return ok("分享成功", null);
    }

    private static StandInServer.Answer mine(Req r) throws StandInServer.Refused {
        int me = i(r.user(), "id");
        String keyword = r.str("keyword");
        List<JsonObject> posts = store().rows("posts", p -> i(p, "user_id") == me
                && (keyword.isEmpty() || s(p, "title").contains(keyword) || s(p, "content").contains(keyword)));
        posts.sort(Comparator.comparingLong((JsonObject p) -> l(p, "createtime")).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : posts) {
            int id = i(p, "id");
            JsonObject item = new JsonObject();
            item.add("id", p.get("id"));
            item.add("title", p.get("title"));
            item.addProperty("create_time", String.valueOf(l(p, "createtime")));
            item.addProperty("like_num", likes(1, id));
            item.addProperty("comment_num", commentCount(id));
            rows.add(item);
        }
        return ok(Store.page(rows, r.page(), PER_PAGE));
    }

    private static StandInServer.Answer collection(Req r) throws StandInServer.Refused {
        int me = i(r.user(), "id");
        List<JsonObject> mine = store().rows("collections", c -> i(c, "user_id") == me);
        mine.sort(Comparator.comparingInt((JsonObject c) -> i(c, "id")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject c : mine) {
            JsonObject p = store().find("posts", i(c, "post_id"));
            JsonObject item = new JsonObject();
            item.add("id", p.get("id"));
            item.add("title", p.get("title"));
            item.add("username", store().user(i(p, "user_id")).get("username"));
            item.addProperty("publish_time_text", Store.ago(l(p, "createtime")));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("data", list);
        return ok(data);
    }
}
