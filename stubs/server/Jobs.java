// Stand-in for the app's backend: slides, companies and positions with their filters, sign-ups,
// the company information form and the share permission.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.StandInServer.ok;
import static server.Store.d;
import static server.Store.i;
import static server.Store.l;
import static server.Store.s;

final class Jobs {
    private static final int PER_PAGE = 10;
    private static final String[] LIST_FIELDS = {"id", "position_type", "position_name", "country", "work_area",
            "start_price", "end_price", "settlement_type", "settlement_unit", "is_high_return_fee", "return_fee_type",
            "return_more", "person_back", "recommend", "label"};
    private static final String[] INFO_FIELDS = {"id", "company_id", "position_name", "country", "work_area", "lat", "lng",
            "start_price", "end_price", "price", "settlement_type", "is_high_return_fee", "return_fee_type", "return_more",
            "pay_plan", "salary_explanation", "food_situation", "room_situation", "social_security_benefits",
            "other_benefits", "work_content", "work_time", "work_mode", "requirement_age", "requirement_education",
            "requirement_gender", "requirement_other", "ad_images"};

    static void register(Map<String, StandInServer.Api> routes) {
        routes.put("/api/common/getSlideList", Jobs::slides);
        routes.put("/api/position/getPositionList", Jobs::positions);
        routes.put("/api/position/getPositionInfo", Jobs::position);
        routes.put("/api/user/checkSignUp", Jobs::checkSignUp);
        routes.put("/api/position/signUp", Jobs::signUp);
        routes.put("/api/user/mySignUp", Jobs::mySignUps);
        routes.put("/api/position/getCompanyInfo", Jobs::company);
        routes.put("/api/index/setCompanyForm", Jobs::companyForm);
        routes.put("/api/user/CheckShare", Jobs::checkShare);
    }

    private static Store store() {
        return StandInServer.store();
    }

    private static StandInServer.Answer slides(Req r) throws StandInServer.Refused {
        r.user();
        int position = r.num("position", 0);
        JsonArray list = new JsonArray();
        for (JsonObject slide : store().rows("slides", sl -> i(sl, "position") == position)) {
            list.add(slide.deepCopy());
        }
        return ok(list);
    }

    private static StandInServer.Answer positions(Req r) throws StandInServer.Refused {
        r.user();
        String type = r.str("position_type");
        String keyword = r.str("keyword");
        List<String> countries = list(r.str("country"));
        String province = r.str("province");
        String city = r.str("city");
        String district = r.str("district");
        String name = r.str("position");
        List<String> educations = list(r.str("education"));
        List<String> settlements = list(r.str("settlement_type"));
        String[] area = r.str("price_area").split("-");
        boolean recommended = r.str("recommend").equals("1");
        List<JsonObject> found = store().rows("positions", p -> {
            JsonObject company = store().find("companies", i(p, "company_id"));
            return (type.isEmpty() || type.equals("0") || type.equals(s(p, "position_type")))
                    && (keyword.isEmpty() || s(company, "name").contains(keyword) || s(p, "position_name").contains(keyword)
                    || s(p, "work_area").contains(keyword))
                    && (countries.isEmpty() || countries.contains(s(p, "country")))
                    && place(province, s(p, "province")) && place(city, s(p, "city")) && place(district, s(p, "district"))
                    && (name.isEmpty() || Arrays.asList(s(p, "position_name").split(",")).contains(name))
                    && (educations.isEmpty() || educations.contains(s(p, "education")) || s(p, "education").equals("不限"))
                    && (settlements.isEmpty() || settlements.contains(s(p, "settlement_type")))
                    && (area.length != 2 || inArea(p, area))
                    && (!recommended || s(p, "recommend").equals("1"));
        });
        Comparator<JsonObject> order;
        switch (r.str("order")) {
            case "new":
                order = Comparator.comparingLong((JsonObject p) -> l(p, "createtime")).reversed();
                break;
            case "price":
                order = Comparator.comparingInt(Jobs::returnFee).reversed();
                break;
            default:
                order = Comparator.comparing((JsonObject p) -> s(p, "recommend")).reversed()
                        .thenComparing(Comparator.comparingInt((JsonObject p) -> i(p, "weigh")).reversed());
                break;
        }
        found.sort(order.thenComparing(Comparator.comparingInt((JsonObject p) -> i(p, "id")).reversed()));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : found) {
            JsonObject company = store().find("companies", i(p, "company_id"));
            JsonObject row = new JsonObject();
            for (String key : LIST_FIELDS) {
                row.add(key, p.get(key).deepCopy());
            }
            row.add("company_name", company.get("name"));
            row.add("logo_image", company.get("logo_image"));
            rows.add(row);
        }
        return ok(Store.page(rows, r.page(), PER_PAGE));
    }

    private static List<String> list(String joined) {
        List<String> out = new ArrayList<>();
        for (String part : joined.split(",")) {
            if (!part.trim().isEmpty() && !part.trim().equals("不限")) {
                out.add(part.trim());
            }
        }
        return out;
    }

    /** A region filter matches when empty, "不限"/"全国", or the same place with or without 省/市/区/县. */
    private static boolean place(String wanted, String actual) {
        if (wanted.isEmpty() || wanted.equals("不限") || wanted.equals("全国")) {
            return true;
        }
        return bare(wanted).equals(bare(actual));
    }

    private static String bare(String place) {
        return place.replaceAll("(省|市|区|县|自治区|特别行政区)$", "");
    }

    /** Salary range overlap, counted per month: a day as 26 days' pay, an hour as 8 hours a day. */
    private static boolean inArea(JsonObject p, String[] area) {
        try {
            double low = Double.parseDouble(area[0]);
            double high = Double.parseDouble(area[1]);
            double factor = i(p, "settlement_type") == 2 ? 26 : i(p, "settlement_type") == 3 ? 8 * 26 : 1;
            double start = d(p, "start_price") * factor;
            double end = d(p, "end_price") * factor;
            return end >= low && (high <= 0 || start <= high);
        } catch (NumberFormatException e) {
            return true;
        }
    }

    private static int returnFee(JsonObject p) {
        int sum = 0;
        for (JsonElement step : p.getAsJsonArray("return_more")) {
            sum += step.getAsJsonObject().get("score").getAsInt();
        }
        return sum;
    }

    private static StandInServer.Answer position(Req r) throws StandInServer.Refused {
        JsonObject user = r.user();
        JsonObject p = store().find("positions", r.num("id", 0));
        if (p == null) {
            throw new StandInServer.Refused("职位不存在");
        }
        JsonObject company = store().find("companies", i(p, "company_id"));
        JsonObject data = new JsonObject();
        for (String key : INFO_FIELDS) {
            data.add(key, p.get(key).deepCopy());
        }
        data.add("company_name", company.get("name"));
        data.add("logo_image", company.get("logo_image"));
        data.add("industry", company.get("industry"));
        data.add("company_address", company.get("address"));
        data.addProperty("is_sign", activeSignUp(i(user, "id"), i(p, "id")) == null ? 0 : 1);
        data.addProperty("share_url", r.base + "/share/position/" + i(p, "id"));
        data.add("customer_service_phone", store().config().get("customer_service_phone"));
        return ok(data);
    }

    /** A sign-up of this user for this position that is neither finished (5) nor refused (6). */
    private static JsonObject activeSignUp(int userId, int positionId) {
        return store().first("signups", su -> i(su, "user_id") == userId && i(su, "position_id") == positionId
                && i(su, "status") != 5 && i(su, "status") != 6);
    }

    private static void mayApply(JsonObject user) throws StandInServer.Refused {
        if (!store().isMember(user)) {
            throw new StandInServer.Refused("开通会员后才能报名职位");
        }
    }

    private static StandInServer.Answer checkSignUp(Req r) throws StandInServer.Refused {
        mayApply(r.user());
        return ok("可以报名", null);
    }

    private static StandInServer.Answer signUp(Req r) throws StandInServer.Refused {
        JsonObject user = r.user();
        JsonObject p = store().find("positions", r.num("id", 0));
        if (p == null) {
            throw new StandInServer.Refused("职位不存在");
        }
        String name = r.str("position_name");
        if (!Arrays.asList(s(p, "position_name").split(",")).contains(name)) {
            throw new StandInServer.Refused("请先选择职位再报名");
        }
        mayApply(user);
        if (activeSignUp(i(user, "id"), i(p, "id")) != null) {
            throw new StandInServer.Refused("您已报名该职位，请勿重复报名");
        }
        JsonObject signUp = new JsonObject();
        signUp.addProperty("user_id", i(user, "id"));
        signUp.addProperty("position_id", i(p, "id"));
        signUp.addProperty("position_name", name);
        signUp.addProperty("status", 1);
        store().insert("signups", signUp);
        JsonObject company = store().find("companies", i(p, "company_id"));
        Messages.notify(i(user, "id"), 4, "报名成功",
                "您已成功报名" + s(company, "name") + "的" + name + "岗位，工作人员会尽快与您联系。");
        return ok("报名成功", null);
    }

    private static StandInServer.Answer mySignUps(Req r) throws StandInServer.Refused {
        int id = i(r.user(), "id");
        List<JsonObject> mine = store().rows("signups", su -> i(su, "user_id") == id);
        mine.sort(Comparator.comparingLong((JsonObject su) -> l(su, "createtime")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject su : mine) {
            JsonObject p = store().find("positions", i(su, "position_id"));
            JsonObject company = store().find("companies", i(p, "company_id"));
            JsonObject item = new JsonObject();
            item.add("id", su.get("id"));
            item.add("position_id", su.get("position_id"));
            item.add("company_name", company.get("name"));
            item.add("position_name", su.get("position_name"));
            item.add("start_price", p.get("start_price"));
            item.add("end_price", p.get("end_price"));
            item.add("work_area", p.get("work_area"));
            item.add("country", p.get("country"));
            item.add("status", su.get("status"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("data", list);
        return ok(data);
    }

    private static StandInServer.Answer company(Req r) throws StandInServer.Refused {
        r.user();
        JsonObject company = store().find("companies", r.num("id", 0));
        if (company == null) {
            throw new StandInServer.Refused("企业不存在");
        }
        JsonObject data = new JsonObject();
        data.add("id", company.get("id"));
        data.add("company_name", company.get("name"));
        data.add("logo_image", company.get("logo_image"));
        data.add("industry", company.get("industry"));
        data.add("company_address", company.get("address"));
        data.add("content", company.get("introduce"));
        return ok(data);
    }

    private static StandInServer.Answer companyForm(Req r) throws StandInServer.Refused {
        JsonObject user = r.user();
        if (r.str("name").isEmpty() || r.str("phone").isEmpty()) {
            throw new StandInServer.Refused("请填写企业名称和联系电话");
        }
        if (!r.str("phone").matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}")) {
            throw new StandInServer.Refused("联系电话格式不正确");
        }
        JsonObject form = new JsonObject();
        form.addProperty("user_id", i(user, "id"));
        for (String key : new String[]{"name", "phone", "position", "wages", "welfare", "room_board", "holiday", "explain", "remarks"}) {
            form.addProperty(key, r.str(key));
        }
        store().insert("company_forms", form);
        return ok("提交成功，我们会尽快与您联系", null);
    }

    private static StandInServer.Answer checkShare(Req r) throws StandInServer.Refused {
        JsonObject user = r.user();
        JsonObject data = new JsonObject();
        boolean member = store().isMember(user);
        data.addProperty("permission", member ? 1 : 0);
        return ok(member ? "可以分享" : "开通会员后才能分享", data);
    }
}
