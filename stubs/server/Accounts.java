// Stand-in for the app's backend: accounts (SMS codes, register, the logins, profile, settings),
// the app's common settings and texts, uploads and the help topics.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

import static server.StandInServer.ok;
import static server.Store.i;
import static server.Store.s;

final class Accounts {
    private static final String DEFAULT_AVATAR = "/uploads/seed/avatar-default.png";

    static void register(Map<String, StandInServer.Api> routes) {
        routes.put("/api/sms/send", Accounts::send);
        routes.put("/api/common/register", Accounts::registerUser);
        routes.put("/api/common/login", Accounts::login);
        routes.put("/api/common/mobilelogin", Accounts::mobileLogin);
        routes.put("/api/common/third", Accounts::third);
        routes.put("/api/token/check", Accounts::check);
        routes.put("/api/user/resetpwd", Accounts::resetPassword);
        routes.put("/api/common/findpwd", Accounts::findPassword);
        routes.put("/api/user/changemobile", Accounts::changeMobile);
        routes.put("/api/user/getUserInfo", Accounts::userInfo);
        routes.put("/api/user/editInfo", Accounts::editInfo);
        routes.put("/api/user/firstEdit", Accounts::firstEdit);
        routes.put("/api/user/setting", Accounts::setting);
        routes.put("/api/user/index", Accounts::summary);
        routes.put("/api/user/setRegistrationId", Accounts::setRegistrationId);
        routes.put("/api/common/init", Accounts::init);
        routes.put("/api/common/getRegisterAgreement", r -> ok(store().text("agreement")));
        routes.put("/api/common/getConfig", Accounts::config);
        routes.put("/api/index/getBaseUrl", r -> ok(r.base + "/"));
        routes.put("/api/common/getRongCloudIMToken", Accounts::imToken);
        routes.put("/api/common/uploadQiniu", Accounts::upload);
        routes.put("/api/user/getHelpList", Accounts::helpList);
        routes.put("/api/user/getHelpInfo", Accounts::helpInfo);
    }

    private static Store store() {
        return StandInServer.store();
    }

    // ---- codes and logins ----

    private static StandInServer.Answer send(Req r) throws StandInServer.Refused {
        String mobile = mobile(r);
        String event = r.str("event");
        if (event.isEmpty()) {
            throw new StandInServer.Refused("缺少短信类型");
        }
        JsonObject user = store().userByMobile(mobile);
        if ((event.equals("register") || event.equals("changemobile")) && user != null) {
            throw new StandInServer.Refused("该手机号已注册");
        }
        if ((event.equals("resetpwd") || event.equals("findpwd")) && user == null) {
            throw new StandInServer.Refused("该手机号未注册");
        }
        store().sendCode(mobile, event);
        return ok("验证码已发送", null);
    }

    private static StandInServer.Answer registerUser(Req r) throws StandInServer.Refused {
        String mobile = mobile(r);
        String password = newPassword(r);
        if (store().userByMobile(mobile) != null) {
            throw new StandInServer.Refused("该手机号已注册");
        }
        JsonObject inviter = null;
        String invite = r.str("extension_code");
        if (!invite.isEmpty()) {
            inviter = store().first("users", u -> invite.equalsIgnoreCase(s(u, "extension_code")));
            if (inviter == null) {
                throw new StandInServer.Refused("邀请码不存在");
            }
        }
        code(mobile, r.str("captcha"), "register");
        JsonObject user = newUser(mobile, "用户" + mobile.substring(7), null, 0);
        user.addProperty("password", password);
        user.addProperty("parent_id", inviter == null ? 0 : i(inviter, "id"));
        return ok("注册成功", userinfo(user));
    }

    private static StandInServer.Answer login(Req r) throws StandInServer.Refused {
        String account = r.str("account");
        String password = r.str("password");
        if (account.isEmpty() || password.isEmpty()) {
            throw new StandInServer.Refused("账号和密码不能为空");
        }
        JsonObject user = store().first("users",
                u -> (account.equals(s(u, "mobile")) || account.equals(s(u, "username"))) && password.equals(s(u, "password")));
        if (user == null) {
            throw new StandInServer.Refused("账号或密码错误");
        }
        return ok("登录成功", userinfo(user));
    }

    private static StandInServer.Answer mobileLogin(Req r) throws StandInServer.Refused {
        String mobile = mobile(r);
        code(mobile, r.str("captcha"), "mobilelogin");
        JsonObject user = store().userByMobile(mobile);
        if (user == null) {
            user = newUser(mobile, "用户" + mobile.substring(7), null, 0);
        }
        return ok("登录成功", userinfo(user));
    }

    private static StandInServer.Answer third(Req r) throws StandInServer.Refused {
        String platform = r.str("platform");
        String openid = r.str("openid");
        if (!platform.equals("wechat") && !platform.equals("qq")) {
            throw new StandInServer.Refused("不支持的登录方式");
        }
        if (openid.isEmpty()) {
            throw new StandInServer.Refused("授权信息不完整");
        }
        JsonObject link = store().first("third_accounts",
                t -> platform.equals(s(t, "platform")) && openid.equals(s(t, "openid")));
        JsonObject user;
        if (link == null) {
            String name = r.str("nickname").isEmpty() ? (platform.equals("qq") ? "QQ用户" : "微信用户") : r.str("nickname");
            user = newUser("", name, r.str("avatar").isEmpty() ? null : r.str("avatar"), r.num("gender", 0));
            link = new JsonObject();
            link.addProperty("platform", platform);
            link.addProperty("openid", openid);
            link.addProperty("user_id", i(user, "id"));
            store().insert("third_accounts", link);
        } else {
            user = store().user(i(link, "user_id"));
        }
        return ok("登录成功", userinfo(user));
    }

    private static StandInServer.Answer check(Req r) throws StandInServer.Refused {
        r.user();
        JsonObject data = new JsonObject();
        data.addProperty("token", r.token);
        data.addProperty("expires_in", 30 * 86400);
        return ok("登录有效", data);
    }

    private static StandInServer.Answer resetPassword(Req r) throws StandInServer.Refused {
        JsonObject user = r.user();
        if (!r.str("oldpassword").equals(s(user, "password"))) {
            throw new StandInServer.Refused("原密码不正确");
        }
        user.addProperty("password", newPassword(r));
        return ok("密码修改成功", null);
    }

    private static StandInServer.Answer findPassword(Req r) throws StandInServer.Refused {
        String mobile = mobile(r);
        String password = newPassword(r);
        JsonObject user = store().userByMobile(mobile);
        if (user == null) {
            throw new StandInServer.Refused("该手机号未注册");
        }
        code(mobile, r.str("captcha"), "resetpwd", "findpwd");
        user.addProperty("password", password);
        return ok("密码已重置，请重新登录", null);
    }

    private static StandInServer.Answer changeMobile(Req r) throws StandInServer.Refused {
        JsonObject user = r.user();
        String mobile = mobile(r);
        JsonObject owner = store().userByMobile(mobile);
        if (owner != null) {
            throw new StandInServer.Refused(owner == user ? "新手机号不能与原手机号相同" : "该手机号已被占用");
        }
        code(mobile, r.str("captcha"), "changemobile");
        user.addProperty("mobile", mobile);
        return ok("手机号修改成功", null);
    }

    // ---- profile and settings ----

    private static StandInServer.Answer userInfo(Req r) throws StandInServer.Refused {
        JsonObject user = r.user();
        JsonObject data = new JsonObject();
        for (String key : new String[]{"id", "username", "avatar", "mobile", "gender", "birthday", "education", "workdate", "resume_phone"}) {
            data.add(key, user.get(key));
        }
        return ok(data);
    }

    private static final String[] PROFILE = {"avatar", "username", "gender", "resume_phone", "birthday", "education", "workdate"};

    private static StandInServer.Answer editInfo(Req r) throws StandInServer.Refused {
        JsonObject user = r.user();
        int changed = 0;
        for (String key : PROFILE) {
            if (r.has(key) && !r.str(key).isEmpty()) {
                checkProfile(key, r.str(key), user);
                setProfile(user, key, r.str(key));
                changed++;
            }
        }
        if (changed == 0) {
            throw new StandInServer.Refused("没有要修改的资料");
        }
        return ok("资料已保存", null);
    }

    private static StandInServer.Answer firstEdit(Req r) throws StandInServer.Refused {
        JsonObject user = r.user();
        if (r.str("username").isEmpty()) {
            throw new StandInServer.Refused("请填写姓名");
        }
        for (String key : PROFILE) {
            if (!r.str(key).isEmpty()) {
                checkProfile(key, r.str(key), user);
            }
        }
        for (String key : PROFILE) {
            if (!r.str(key).isEmpty()) {
                setProfile(user, key, r.str(key));
            }
        }
        user.addProperty("first_edit", 1);
        return ok("资料已完善", null);
    }

    private static void checkProfile(String key, String value, JsonObject user) throws StandInServer.Refused {
        if (key.equals("gender") && !value.matches("[012]")) {
            throw new StandInServer.Refused("性别不正确");
        }
        if (key.equals("resume_phone") && !value.matches("1\\d{10}")) {
            throw new StandInServer.Refused("联系电话格式不正确");
        }
        if (key.equals("username")) {
            if (value.length() > 20) {
                throw new StandInServer.Refused("姓名不能超过20个字");
            }
            JsonObject other = store().first("users", u -> value.equals(s(u, "username")));
            if (other != null && other != user) {
                throw new StandInServer.Refused("该昵称已被使用");
            }
        }
    }

    private static void setProfile(JsonObject user, String key, String value) {
        if (key.equals("gender")) {
            user.addProperty(key, Integer.parseInt(value));
        } else {
            user.addProperty(key, value);
        }
    }

    private static StandInServer.Answer setting(Req r) throws StandInServer.Refused {
        JsonObject user = r.user();
        String[] keys = {"receive_msg_switch", "msg_audio_switch", "msg_shock_switch"};
        for (String key : keys) {
            if (r.has(key) && !r.str(key).matches("[01]")) {
                throw new StandInServer.Refused("设置值不正确");
            }
        }
        for (String key : keys) {
            if (r.has(key)) {
                user.addProperty(key, Integer.parseInt(r.str(key)));
            }
        }
        return ok("设置成功", null);
    }

    private static StandInServer.Answer summary(Req r) throws StandInServer.Refused {
        JsonObject user = r.user();
        int id = i(user, "id");
        JsonObject info = new JsonObject();
        for (String key : new String[]{"id", "username", "avatar", "extension_code", "score", "group_id",
                "receive_msg_switch", "msg_audio_switch", "msg_shock_switch"}) {
            info.add(key, user.get(key));
        }
        info.addProperty("level", Money.levelName(user));
        info.addProperty("red_point", Messages.unread(id) > 0 ? 1 : 0);
        JsonObject income = new JsonObject();
        long now = Store.now() + 1;
        income.addProperty("today", Money.money(Money.income(id, Store.since("today"), now, -1, -1)));
        income.addProperty("yesterday", Money.money(Money.income(id, Store.since("yesterday"), Store.since("today"), -1, -1)));
        income.addProperty("this_week", Money.money(Money.income(id, Store.since("week"), now, -1, -1)));
        income.addProperty("this_month", Money.money(Money.income(id, Store.since("month"), now, -1, -1)));
        JsonObject data = new JsonObject();
        data.add("userinfo", info);
        data.add("income", income);
        return ok(data);
    }

    private static StandInServer.Answer setRegistrationId(Req r) throws StandInServer.Refused {
        JsonObject user = r.user();
        if (r.str("registration_id").isEmpty()) {
            throw new StandInServer.Refused("缺少推送ID");
        }
        user.addProperty("registration_id", r.str("registration_id"));
        return ok("设置成功", null);
    }

    // ---- common ----

    private static StandInServer.Answer init(Req r) throws StandInServer.Refused {
        r.user();
        JsonObject data = new JsonObject();
        JsonObject app = store().settings();
        data.addProperty("version", s(app, "app_version"));
        data.addProperty("download_url", s(app, "app_download_url"));
        data.addProperty("content", s(app, "app_update_note"));
        data.addProperty("service_id", s(app, "rongcloud_service_id"));
        return ok(data);
    }

    private static StandInServer.Answer config(Req r) throws StandInServer.Refused {
        r.user();
        return ok(store().config());
    }

    private static StandInServer.Answer imToken(Req r) throws StandInServer.Refused {
        JsonObject user = r.user();
        if (s(user, "im_token").isEmpty()) {
            user.addProperty("im_token", "rc" + i(user, "id") + "-" + UUID.randomUUID().toString().replace("-", ""));
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", s(user, "im_token"));
        return ok(data);
    }

    private static StandInServer.Answer upload(Req r) throws StandInServer.Refused {
        r.user();
        Store.Upload file = r.files.get("file");
        if (file == null && !r.files.isEmpty()) {
            file = r.files.values().iterator().next();
        }
        if (file == null || file.bytes.length == 0) {
            throw new StandInServer.Refused("请选择要上传的文件");
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", store().keep(file));
        return ok("上传成功", data);
    }

    // ---- help ----

    private static StandInServer.Answer helpList(Req r) throws StandInServer.Refused {
        r.user();
        JsonArray list = new JsonArray();
        for (JsonObject topic : store().rows("help")) {
            JsonObject item = new JsonObject();
            item.add("id", topic.get("id"));
            item.add("title", topic.get("title"));
            list.add(item);
        }
        return ok(list);
    }

    private static StandInServer.Answer helpInfo(Req r) throws StandInServer.Refused {
        r.user();
        JsonObject topic = store().find("help", r.num("id", 0));
        if (topic == null) {
            throw new StandInServer.Refused("帮助内容不存在");
        }
        return ok(topic);
    }

    // ---- helpers ----

    private static String mobile(Req r) throws StandInServer.Refused {
        String mobile = r.str("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new StandInServer.Refused("手机号格式不正确");
        }
        return mobile;
    }

    private static String newPassword(Req r) throws StandInServer.Refused {
        String password = r.str("password");
        if (password.length() < 6 || password.length() > 16) {
            throw new StandInServer.Refused("密码长度为6-16位");
        }
        if (!password.equals(r.str("repassword"))) {
            throw new StandInServer.Refused("两次输入的密码不一致");
        }
        return password;
    }

    private static void code(String mobile, String captcha, String... events) throws StandInServer.Refused {
        if (!store().takeCode(mobile, captcha, events)) {
            throw new StandInServer.Refused("验证码不正确");
        }
    }

    private static JsonObject newUser(String mobile, String name, String avatar, int gender) {
        JsonObject user = new JsonObject();
        String username = name;
        for (int n = 2; taken(username); n++) {
            username = name + n;
        }
        user.addProperty("username", username);
        user.addProperty("mobile", mobile);
        user.addProperty("password", "");
        user.addProperty("avatar", avatar == null ? store().picture(DEFAULT_AVATAR) : avatar);
        user.addProperty("gender", gender);
        user.addProperty("birthday", "");
        user.addProperty("education", "");
        user.addProperty("workdate", "");
        user.addProperty("resume_phone", mobile);
        user.addProperty("extension_code", store().newInviteCode());
        user.addProperty("parent_id", 0);
        user.addProperty("level", 0);
        user.addProperty("vip_endtime", 0);
        user.add("vip_number", null);
        user.addProperty("group_id", 1);
        user.addProperty("score", 0);
        user.addProperty("jointime", Store.now());
        user.addProperty("first_edit", 0);
        user.addProperty("receive_msg_switch", 1);
        user.addProperty("msg_audio_switch", 1);
        user.addProperty("msg_shock_switch", 1);
        user.addProperty("registration_id", "");
        store().insert("users", user);
        JsonObject welcome = new JsonObject();
        welcome.addProperty("user_id", i(user, "id"));
        welcome.addProperty("msg_type", 1);
        welcome.addProperty("title", "欢迎加入U聘");
        welcome.addProperty("content", "欢迎加入U聘！完善个人资料后即可报名心仪的职位，邀请好友入职还能获得U币奖励。");
        welcome.addProperty("is_read", 0);
        store().insert("messages", welcome);
        return user;
    }

    private static boolean taken(String username) {
        return store().first("users", u -> username.equals(s(u, "username"))) != null;
    }

    /** The userinfo every login answers, with a new token. */
    private static JsonObject userinfo(JsonObject user) {
        JsonObject info = new JsonObject();
        info.add("id", user.get("id"));
        info.add("username", user.get("username"));
        info.add("mobile", user.get("mobile"));
        info.add("avatar", user.get("avatar"));
        info.addProperty("token", store().issueToken(i(user, "id")));
        info.addProperty("is_first_login", i(user, "first_edit") == 0 ? 1 : 0);
        JsonObject data = new JsonObject();
        data.add("userinfo", info);
        return data;
    }
}
