// Stand-in for the app's backend: the invite team, income figures, U币 (score) and withdrawals,
// the ranking, and membership (levels, orders, codes, agency applications).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.StandInServer.ok;
import static server.Store.i;
import static server.Store.l;
import static server.Store.s;

final class Money {
    private static final int PER_PAGE = 10;

    static void register(Map<String, StandInServer.Api> routes) {
        routes.put("/api/user/getQrcode", Money::qrcode);
        routes.put("/api/user/personNum", Money::personNum);
        routes.put("/api/user/priceNum", Money::priceNum);
        routes.put("/api/user/myPopular", Money::popular);
        routes.put("/api/user/myTeamPage", Money::myTeam);
        routes.put("/api/user/myChildrenPage", Money::myChildren);
        routes.put("/api/user/myTeam2", Money::theirChildren);
        routes.put("/api/user/getEstimatedEarnings", Money::estimatedEarnings);
        routes.put("/api/user/withdrawalData", Money::withdrawalData);
        routes.put("/api/user/getWithdrawalExplain", Money::withdrawalExplain);
        routes.put("/api/user/getWithdrawalAccountList", Money::accounts);
        routes.put("/api/user/setWithdrawalAccount", Money::setAccount);
        routes.put("/api/user/withdrawalDo", Money::withdraw);
        routes.put("/api/user/userScoreMoneyLog", Money::scoreLog);
        routes.put("/api/index/ranking", Money::ranking);
        routes.put("/api/user/getVipLevel", Money::vipLevel);
        routes.put("/api/user/getVipInfo", Money::vipInfo);
        routes.put("/api/user/buyVip", Money::buyVip);
        routes.put("/api/user/checkOrderStatus", Money::orderStatus);
        routes.put("/api/user/convertVip", Money::convertVip);
        routes.put("/api/user/applyAgency", Money::applyAgency);
    }

    private static Store store() {
        return StandInServer.store();
    }

    // ---- figures shared with other groups ----

    /** Sum of a user's income records in [from, to); status and level -1 mean any. */
    static int income(int userId, long from, long to, int status, int level) {
        int sum = 0;
        for (JsonObject in : store().rows("incomes")) {
            long t = l(in, "createtime");
            if (i(in, "user_id") == userId && t >= from && t < to
                    && (status < 0 || i(in, "status") == status) && (level < 0 || i(in, "level") == level)) {
                sum += i(in, "score");
            }
        }
        return sum;
    }

    static String money(int score) {
        return String.valueOf(score);
    }

    /** The membership shown for a user: the level's name, "代理合伙人" or "普通用户". */
    static String levelName(JsonObject user) {
        if (i(user, "group_id") == 2) {
            return "代理合伙人";
        }
        if (store().isMember(user)) {
            JsonObject level = store().first("vip_levels", v -> i(v, "level") == i(user, "level"));
            if (level != null) {
                return s(level, "name");
            }
        }
        return "普通用户";
    }

    static String mask(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    // ---- team ----

    private static StandInServer.Answer qrcode(Req r) throws StandInServer.Refused {
        JsonObject user = r.user();
        JsonObject data = new JsonObject();
        data.addProperty("extension_qrcode", store().picture("/uploads/qrcode-" + s(user, "extension_code") + ".png"));
        data.add("qrcode_backgroud", store().config().get("qrcode_backgroud"));
        data.addProperty("invitation_rule", store().text("invitation_rule"));
        return ok(data);
    }

    private static StandInServer.Answer personNum(Req r) throws StandInServer.Refused {
        int id = i(r.user(), "id");
        List<JsonObject> team = store().team(id);
        List<JsonObject> children = store().children(id);
        JsonObject data = new JsonObject();
        for (String group : new String[]{"team", "children"}) {
            List<JsonObject> members = group.equals("team") ? team : children;
            data.add(group + "_total", joinCurve(members, "total"));
            data.add(group + "_current_month", joinCurve(members, "month"));
            data.add(group + "_last_month", joinCurve(members, "last_month"));
            data.add(group + "_current_week", joinCurve(members, "week"));
        }
        return ok(data);
    }

    /** How many members joined in the period, and a curve of joins over it. */
    private static JsonObject joinCurve(List<JsonObject> members, String period) {
        List<String> xs = new ArrayList<>();
        List<long[]> spans = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        if (period.equals("total")) {
            c.setTimeInMillis(Store.since("month") * 1000);
            c.add(Calendar.MONTH, -5);
            for (int k = 0; k < 6; k++) {
                long from = c.getTimeInMillis() / 1000;
                xs.add((c.get(Calendar.MONTH) + 1) + "月");
                c.add(Calendar.MONTH, 1);
                spans.add(new long[]{from, c.getTimeInMillis() / 1000});
            }
        } else {
            c.setTimeInMillis(Store.since(period) * 1000);
            long end = period.equals("last_month") ? Store.since("month") : Store.since("today") + 86400;
            if (period.equals("week")) {
                end = Store.since("week") + 7 * 86400;
            }
            String[] week = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
            for (int k = 0; c.getTimeInMillis() / 1000 < end; k++) {
                long from = c.getTimeInMillis() / 1000;
                xs.add(period.equals("week") ? week[k] : c.get(Calendar.DAY_OF_MONTH) + "日");
                c.add(Calendar.DAY_OF_MONTH, 1);
                spans.add(new long[]{from, c.getTimeInMillis() / 1000});
            }
        }
        long from = period.equals("total") ? 0 : spans.get(0)[0];
        long to = spans.get(spans.size() - 1)[1];
        int num = 0;
        int max = 0;
        JsonArray points = new JsonArray();
        for (int k = 0; k < spans.size(); k++) {
            int y = 0;
            for (JsonObject m : members) {
                long t = l(m, "jointime");
                if (t >= spans.get(k)[0] && t < spans.get(k)[1]) {
                    y++;
                }
            }
            max = Math.max(max, y);
            JsonObject point = new JsonObject();
            point.addProperty("x", xs.get(k));
            point.addProperty("y", y);
            points.add(point);
        }
        for (JsonObject m : members) {
            long t = l(m, "jointime");
            if (t >= from && t < to) {
                num++;
            }
        }
        JsonObject pop = new JsonObject();
        pop.addProperty("num", num);
        pop.addProperty("max", Math.max(5, (max + 4) / 5 * 5));
        pop.add("data", points);
        return pop;
    }

    private static StandInServer.Answer priceNum(Req r) throws StandInServer.Refused {
        int id = i(r.user(), "id");
        long end = Store.now() + 1;
        JsonObject mine = new JsonObject();
        mine.addProperty("total", income(id, 0, end, 1, -1));
        mine.addProperty("current_week", income(id, Store.since("week"), end, 1, -1));
        mine.addProperty("current_month", income(id, Store.since("month"), end, 1, -1));
        mine.addProperty("last_month", income(id, Store.since("last_month"), Store.since("month"), 1, -1));
        JsonObject data = new JsonObject();
        data.add("mine", mine);
        data.add("children", split(id, 1));
        data.add("team", split(id, 2));
        return ok(data);
    }

    /** Received (status 1) and expected (status 0) income from one invite level. */
    private static JsonObject split(int id, int level) {
        long end = Store.now() + 1;
        JsonObject out = new JsonObject();
        out.addProperty("incomeTotal", income(id, 0, end, 1, level));
        out.addProperty("incomeMonth", income(id, Store.since("month"), end, 1, level));
        out.addProperty("incomeWeek", income(id, Store.since("week"), end, 1, level));
        out.addProperty("predictTotal", income(id, 0, end, 0, level));
        out.addProperty("predictMonth", income(id, Store.since("month"), end, 0, level));
        out.addProperty("predictWeek", income(id, Store.since("week"), end, 0, level));
        return out;
    }

    private static StandInServer.Answer popular(Req r) throws StandInServer.Refused {
        int id = i(r.user(), "id");
        int goal = i(store().settings(), "popular_goal");
        JsonArray list = new JsonArray();
        for (JsonObject child : store().children(id)) {
            JsonObject hired = store().first("signups", su -> i(su, "user_id") == i(child, "id") && i(su, "status") == 4);
            if (hired != null) {
                JsonObject item = new JsonObject();
                item.add("avatar", child.get("avatar"));
                item.add("name", child.get("username"));
                item.addProperty("date", Store.date(l(hired, "createtime"), "yyyy-MM-dd"));
                list.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("goal", String.valueOf(goal));
        data.addProperty("num", list.size());
        data.addProperty("lack", Math.max(0, goal - list.size()));
        data.addProperty("percent", Math.min(100, list.size() * 100 / goal) + "%");
        data.add("list", list);
        return ok(data);
    }

    private static StandInServer.Answer myTeam(Req r) throws StandInServer.Refused {
        JsonObject user = r.user();
        int id = i(user, "id");
        JsonObject inviter = store().user(i(user, "parent_id"));
        JsonObject parent = null;
        if (inviter != null) {
            parent = new JsonObject();
            parent.add("username", inviter.get("username"));
            parent.add("avatar", inviter.get("avatar"));
            parent.addProperty("mobile", mask(s(inviter, "mobile")));
        }
        JsonObject data = new JsonObject();
        data.add("parent", parent);
        data.add("team", Store.page(teamRows(store().children(id), id), r.page(), PER_PAGE));
        return ok(data);
    }

    private static StandInServer.Answer myChildren(Req r) throws StandInServer.Refused {
        int id = i(r.user(), "id");
        List<JsonObject> below = store().team(id);
        below.removeAll(store().children(id));
        JsonObject data = new JsonObject();
        data.add("parent", null);
        data.add("team", Store.page(teamRows(below, id), r.page(), PER_PAGE));
        return ok(data);
    }

    private static StandInServer.Answer theirChildren(Req r) throws StandInServer.Refused {
        int id = i(r.user(), "id");
        int of = r.num("user_id", 0);
        JsonObject member = store().user(of);
        if (member == null) {
            throw new StandInServer.Refused("用户不存在");
        }
        if (of != id && !store().team(id).contains(member)) {
            throw new StandInServer.Refused("只能查看自己团队的成员");
        }
        return ok(Store.page(teamRows(store().children(of), id), r.page(), PER_PAGE));
    }

    /** Team rows as seen by viewer: their team size, what they brought the viewer, their income. */
    private static List<JsonObject> teamRows(List<JsonObject> members, int viewer) {
        List<JsonObject> rows = new ArrayList<>();
        long end = Store.now() + 1;
        members.sort(Comparator.comparingLong((JsonObject m) -> l(m, "jointime")).reversed());
        for (JsonObject m : members) {
            int mid = i(m, "id");
            Set<Integer> branch = new HashSet<>();
            branch.add(mid);
            for (JsonObject t : store().team(mid)) {
                branch.add(i(t, "id"));
            }
            int brought = 0;
            for (JsonObject in : store().rows("incomes", in -> i(in, "user_id") == viewer)) {
                if (branch.contains(i(in, "from_user_id"))) {
                    brought += i(in, "score");
                }
            }
            JsonObject parent = store().user(i(m, "parent_id"));
            JsonObject row = new JsonObject();
            row.addProperty("id", mid);
            row.add("username", m.get("username"));
            row.add("avatar", m.get("avatar"));
            row.addProperty("mobile", mask(s(m, "mobile")));
            row.addProperty("jointime", Store.date(l(m, "jointime"), "yyyy-MM-dd"));
            row.addProperty("child", String.valueOf(store().children(mid).size()));
            row.addProperty("parent_name", parent == null ? "" : s(parent, "username"));
            row.addProperty("group_total_num", String.valueOf(branch.size() - 1));
            row.addProperty("my_income", money(brought));
            row.addProperty("income", money(income(mid, 0, end, -1, -1)));
            rows.add(row);
        }
        return rows;
    }

    private static StandInServer.Answer estimatedEarnings(Req r) throws StandInServer.Refused {
        int id = i(r.user(), "id");
        long from = 0;
        long to = Store.now() + 1;
        switch (r.num("type", 0)) {
            case 1:
                from = Store.since("yesterday");
                to = Store.since("today");
                break;
            case 2:
                from = Store.since("today");
                break;
            case 3:
                from = Store.since("week");
                break;
            case 4:
                from = Store.since("month");
                break;
            default:
                break;
        }
        long a = from;
        long b = to;
        List<JsonObject> records = store().rows("incomes",
                in -> i(in, "user_id") == id && l(in, "createtime") >= a && l(in, "createtime") < b);
        records.sort(Comparator.comparingLong((JsonObject in) -> l(in, "createtime")).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject in : records) {
            JsonObject from2 = store().user(i(in, "from_user_id"));
            JsonObject parent = from2 == null ? null : store().user(i(from2, "parent_id"));
            JsonObject row = new JsonObject();
            row.addProperty("username", from2 == null ? "" : s(from2, "username"));
            row.addProperty("avatar", from2 == null ? "" : s(from2, "avatar"));
            row.addProperty("mobile", from2 == null ? "" : mask(s(from2, "mobile")));
            row.addProperty("level", i(in, "level") == 1 ? "直推" : "团队");
            row.addProperty("parent_name", parent == null ? "" : s(parent, "username"));
            row.add("company_name", in.get("company_name"));
            row.addProperty("score", money(i(in, "score")));
            row.addProperty("execute_time", String.valueOf(l(in, "createtime")));
            rows.add(row);
        }
        return ok(Store.page(rows, r.page(), PER_PAGE));
    }

    // ---- U币 and withdrawals ----

    private static StandInServer.Answer withdrawalData(Req r) throws StandInServer.Refused {
        JsonObject user = r.user();
        JsonObject data = new JsonObject();
        data.addProperty("score", String.valueOf(i(user, "score")));
        data.add("score_exchange_cash_rate", store().config().get("score_exchange_cash_rate"));
        data.add("score_exchange_cash_rate_text", store().settings().get("score_exchange_cash_rate_text"));
        return ok(data);
    }

    private static StandInServer.Answer withdrawalExplain(Req r) throws StandInServer.Refused {
        r.user();
        return ok(store().text("withdrawal_explain"));
    }

    private static StandInServer.Answer accounts(Req r) throws StandInServer.Refused {
        int id = i(r.user(), "id");
        JsonArray list = new JsonArray();
        for (JsonObject a : store().rows("withdrawal_accounts", a -> i(a, "user_id") == id)) {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"id", "type", "account", "name", "avatar"}) {
                item.add(key, a.get(key));
            }
            list.add(item);
        }
        return ok(list);
    }

    private static StandInServer.Answer setAccount(Req r) throws StandInServer.Refused {
        int id = i(r.user(), "id");
        int type = r.num("type", 0);
        if (type != 1 && type != 2) {
            throw new StandInServer.Refused("账户类型不正确");
        }
        if (r.str("account").isEmpty() || r.str("name").isEmpty()) {
            throw new StandInServer.Refused("请填写账号和姓名");
        }
        JsonObject account = store().first("withdrawal_accounts", a -> i(a, "user_id") == id && i(a, "type") == type);
        boolean bound = account != null;
        if (!bound) {
            account = new JsonObject();
            account.addProperty("user_id", id);
            account.addProperty("type", type);
        }
        account.addProperty("account", r.str("account"));
        account.addProperty("name", r.str("name"));
        account.addProperty("avatar", r.str("avatar"));
        if (!bound) {
            store().insert("withdrawal_accounts", account);
        }
        return ok(bound ? "提现账户已更换" : "绑定成功", null);
    }

    private static StandInServer.Answer withdraw(Req r) throws StandInServer.Refused {
        JsonObject user = r.user();
        int id = i(user, "id");
        JsonObject account = store().find("withdrawal_accounts", r.num("account_id", 0));
        if (account == null || i(account, "user_id") != id) {
            throw new StandInServer.Refused("请先绑定提现账户");
        }
        int score = r.num("score", 0);
        if (score <= 0) {
            throw new StandInServer.Refused("请输入正确的U币数量");
        }
        int min = i(store().settings(), "min_withdrawal");
        if (score < min) {
            throw new StandInServer.Refused("每次提现不少于" + min + "U币");
        }
        if (score > i(user, "score")) {
            throw new StandInServer.Refused("U币余额不足");
        }
        user.addProperty("score", i(user, "score") - score);
        String to = i(account, "type") == 1 ? "支付宝" : "微信";
        JsonObject log = new JsonObject();
        log.addProperty("user_id", id);
        log.addProperty("score", -score);
        log.addProperty("memo", "提现到" + to);
        store().insert("score_logs", log);
        double rate = Double.parseDouble(s(store().config(), "score_exchange_cash_rate"));
        JsonObject withdrawal = new JsonObject();
        withdrawal.addProperty("user_id", id);
        withdrawal.addProperty("account_id", i(account, "id"));
        withdrawal.addProperty("score", score);
        withdrawal.addProperty("money", String.format("%.2f", score * rate));
        withdrawal.addProperty("status", 0);
        store().insert("withdrawals", withdrawal);
        return ok("提现申请已提交", null);
    }

    private static StandInServer.Answer scoreLog(Req r) throws StandInServer.Refused {
        int id = i(r.user(), "id");
        int type = r.num("type", 0);
        List<JsonObject> logs = store().rows("score_logs", g -> i(g, "user_id") == id
                && (type == 0 || (type == 1 && i(g, "score") > 0) || (type == 2 && i(g, "score") < 0)));
        logs.sort(Comparator.comparingLong((JsonObject g) -> l(g, "createtime")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject g : logs) {
            JsonObject item = new JsonObject();
            item.add("memo", g.get("memo"));
            item.addProperty("score", (i(g, "score") > 0 ? "+" : "") + i(g, "score"));
            item.addProperty("createtime", Store.date(l(g, "createtime"), "yyyy-MM-dd HH:mm"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("data", list);
        return ok(data);
    }

    // ---- ranking ----

    private static StandInServer.Answer ranking(Req r) throws StandInServer.Refused {
        r.user();
        int type = r.num("type", 1);
        String keyword = r.str("keyword");
        long from = type == 2 ? Store.since("month") : 0;
        long end = Store.now() + 1;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : store().rows("users")) {
            int uid = i(u, "id");
            int total = income(uid, from, end, -1, -1);
            if (total <= 0 || (!keyword.isEmpty() && !s(u, "username").contains(keyword))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", uid);
            row.add("username", u.get("username"));
            row.add("avatar", u.get("avatar"));
            row.addProperty("total_price", (double) total);
            row.addProperty("group_total_num", store().team(uid).size());
            rows.add(row);
        }
        rows.sort(Comparator.comparingDouble((JsonObject row) -> row.get("total_price").getAsDouble())
                .thenComparingInt(row -> i(row, "group_total_num")).reversed());
        return ok(Store.page(rows, r.page(), PER_PAGE));
    }

    // ---- membership ----

    private static StandInServer.Answer vipLevel(Req r) throws StandInServer.Refused {
        JsonObject user = r.user();
        JsonObject data = new JsonObject();
        data.addProperty("level", i(user, "group_id") == 2 ? 5 : store().isMember(user) ? i(user, "level") : 0);
        JsonArray list = new JsonArray();
        for (JsonObject v : store().rows("vip_levels")) {
            list.add(v.deepCopy());
        }
        data.add("list", list);
        return ok(data);
    }

    private static StandInServer.Answer vipInfo(Req r) throws StandInServer.Refused {
        JsonObject user = r.user();
        boolean member = store().isMember(user);
        JsonObject data = new JsonObject();
        data.addProperty("level_name", levelName(user));
        data.addProperty("vip_endtime", member ? Store.date(l(user, "vip_endtime"), "yyyy-MM-dd") : "");
        data.add("vip_number", member ? user.get("vip_number") : null);
        data.add("content", store().settings().get("vip_compare_image"));
        return ok(data);
    }

    private static StandInServer.Answer buyVip(Req r) throws StandInServer.Refused {
        JsonObject user = r.user();
        JsonObject level = store().find("vip_levels", r.num("id", 0));
        if (level == null) {
            throw new StandInServer.Refused("会员等级不存在");
        }
        int payType = r.num("pay_type", 0);
        if (payType != 1 && payType != 2) {
            throw new StandInServer.Refused("不支持的支付方式");
        }
        if (store().isMember(user) && i(user, "level") >= i(level, "level")) {
            throw new StandInServer.Refused("您已是" + levelName(user) + "，无需重复购买");
        }
        JsonObject order = new JsonObject();
        order.addProperty("user_id", i(user, "id"));
        order.addProperty("vip_level_id", i(level, "id"));
        order.addProperty("pay_type", payType);
        order.add("amount", level.get("price"));
        order.addProperty("status", 0);
        store().insert("vip_orders", order);
        order.addProperty("out_trade_no", "VIP" + Store.date(Store.now(), "yyyyMMddHHmmss") + String.format("%04d", i(order, "id")));
        JsonObject data = new JsonObject();
        data.add("out_trade_no", order.get("out_trade_no"));
        data.add("amount", order.get("amount"));
        return ok("订单已创建", data);
    }

    private static StandInServer.Answer orderStatus(Req r) throws StandInServer.Refused {
        int id = i(r.user(), "id");
        String no = r.str("out_trade_no");
        JsonObject order = store().first("vip_orders", o -> no.equals(s(o, "out_trade_no")) && i(o, "user_id") == id);
        if (order == null) {
            throw new StandInServer.Refused("订单不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", i(order, "status"));
        return ok(i(order, "status") == 1 ? "支付成功" : "订单未支付", data);
    }

    private static StandInServer.Answer convertVip(Req r) throws StandInServer.Refused {
        JsonObject user = r.user();
        String code = r.str("code");
        if (code.isEmpty()) {
            throw new StandInServer.Refused("请输入兑换码");
        }
        JsonObject found = store().first("vip_codes", c -> code.equalsIgnoreCase(s(c, "code")));
        if (found == null) {
            throw new StandInServer.Refused("兑换码不存在");
        }
        if (i(found, "used_by") != 0) {
            throw new StandInServer.Refused("兑换码已被使用");
        }
        JsonObject level = store().find("vip_levels", i(found, "vip_level_id"));
        found.addProperty("used_by", i(user, "id"));
        user.addProperty("level", i(level, "level"));
        user.addProperty("vip_endtime", Math.max(Store.now(), l(user, "vip_endtime")) + i(level, "days") * 86400L);
        return ok("兑换成功，您已成为" + s(level, "name"), null);
    }

    private static StandInServer.Answer applyAgency(Req r) throws StandInServer.Refused {
        int id = i(r.user(), "id");
        if (r.str("name").isEmpty() || r.str("tel").isEmpty()) {
            throw new StandInServer.Refused("姓名或手机号不能为空");
        }
        if (!r.str("tel").matches("1\\d{10}")) {
            throw new StandInServer.Refused("请输入正确手机号");
        }
        if (store().first("agency_applications", a -> i(a, "user_id") == id && i(a, "status") == 0) != null) {
            throw new StandInServer.Refused("您已提交过申请，请耐心等待审核");
        }
        JsonObject application = new JsonObject();
        application.addProperty("user_id", id);
        application.addProperty("name", r.str("name"));
        application.addProperty("tel", r.str("tel"));
        application.addProperty("status", 0);
        store().insert("agency_applications", application);
        return ok("申请已提交，工作人员会尽快与您联系", null);
    }
}
