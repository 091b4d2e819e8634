package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

/**
 * The violation-card paths (Illegalcard/, with and without index.php/): saved queries and their
 * violations, the cards of the card bag, binding a car, using a card on the violations of its car
 * (use logs: do_status 0 not yet used, 1 waiting for review, 2 handling, 3 cancelled, 4 done),
 * and the redeem codes that give a card to another user.
 */
final class IllegalCardEndpoints {

    private IllegalCardEndpoints() {
    }

    static void register(final BackendServer server) {
        // the plate prefixes with the engine (engineno) and frame (classno) characters they need
        server.on("index.php/Illegalcard/get_provinces", request -> server.ok(server.table("illegal_provinces")));
        // the user's saved queries, each with its violations summed, fifteen a page
        server.on("index.php/Illegalcard/get_illegal_list", request -> {
            JsonObject user = Endpoints.user(server, request);
            JsonArray queries = new JsonArray();
            for (JsonElement row : user == null ? new JsonArray() : Endpoints.rowsOf(server, "illegal_queries", "user_id", user.get("user_id").getAsString())) {
                JsonObject query = row.getAsJsonObject().deepCopy();
                JsonArray violations = Endpoints.rowsOf(server, "illegal_violations", "car_no", query.get("car_no").getAsString());
                JsonObject city = IllegalEndpoints.city(server, query.get("city_code").getAsString());
                query.addProperty("city", city == null ? "" : city.get("cityname").getAsString());
                query.addProperty("count", String.valueOf(violations.size()));
                query.addProperty("money", IllegalEndpoints.sum(violations, "money"));
                query.addProperty("fen", IllegalEndpoints.sum(violations, "fen"));
                queries.add(query);
            }
            return listReply(server, user, Endpoints.page(queries, request.getInt("page", 1), 15));
        });
        server.on("index.php/Illegalcard/delete_illegal_record", request -> {
            JsonObject user = Endpoints.user(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            for (Iterator<JsonElement> it = server.table("illegal_queries").iterator(); it.hasNext(); ) {
                JsonObject query = it.next().getAsJsonObject();
                if (query.get("user_id").equals(user.get("user_id")) && query.get("car_no").getAsString().equals(request.get("car_no"))
                        && query.get("city_code").getAsString().equals(request.get("city_code"))
                        && query.get("province_code").getAsString().equals(request.get("province"))) {
                    it.remove();
                    return server.ok(null);
                }
            }
            return server.fail("查询记录不存在");
        });
        // the violations of a car, its numbers checked by the rules of its plate prefix; the query
        // is kept in the user's saved queries
        server.on("index.php/Illegalcard/query_illegal", request -> {
            JsonObject user = Endpoints.user(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            JsonObject province = null;
            for (JsonElement row : Endpoints.rowsOf(server, "illegal_provinces", "province_code", request.get("province"))) {
                province = row.getAsJsonObject();
            }
            String carNo = request.get("car_no").trim().toUpperCase();
            String fault = province == null ? "请选择车牌归属地" : numbersFault(province, carNo, request.get("engineno"), request.get("classno"));
            if (fault != null) {
                return server.fail(fault);
            }
            for (Iterator<JsonElement> it = server.table("illegal_queries").iterator(); it.hasNext(); ) {
                JsonObject old = it.next().getAsJsonObject();
                if (old.get("user_id").equals(user.get("user_id")) && old.get("car_no").getAsString().equals(carNo)) {
                    it.remove();
                }
            }
            JsonObject query = new JsonObject();
            query.add("user_id", user.get("user_id"));
            query.addProperty("car_no", carNo);
            query.add("city_code", province.get("city_code"));
            query.add("province_code", province.get("province_code"));
            query.addProperty("engineno", request.get("engineno").trim().toUpperCase());
            query.addProperty("classno", request.get("classno").trim().toUpperCase());
            server.table("illegal_queries").add(query);
            return server.ok(violationsOf(server, Endpoints.rowsOf(server, "illegal_violations", "car_no", carNo)));
        });
        // the user's cards, each with its state: 0 usable, 1 used up, 2 expired
        server.on("index.php/Illegalcard/get_illegal_bags", request -> {
            JsonObject user = Endpoints.user(server, request);
            JsonArray bags = new JsonArray();
            for (JsonElement row : user == null ? new JsonArray() : Endpoints.rowsOf(server, "illegal_cards", "user_id", user.get("user_id").getAsString())) {
                JsonObject card = row.getAsJsonObject();
                JsonObject bag = new JsonObject();
                for (String field : new String[]{"card_id", "card_number", "card_name", "car_number", "left_count", "end_time"}) {
                    bag.add(field, card.get(field));
                }
                bag.addProperty("card_status", status(card));
                bags.add(bag);
            }
            return listReply(server, user, Endpoints.page(bags, request.getInt("page", 1), 15));
        });
        // removes a used-up or expired card
        server.on("index.php/Illegalcard/del_illegal_card", request -> {
            JsonObject card = cardOf(server, request, request.get("card_id"));
            if (card == null) {
                return server.fail("违章卡不存在");
            }
            if (status(card) == 0) {
                return server.fail("违章卡还可使用，不能删除");
            }
            server.table("illegal_cards").remove(card);
            return server.ok(null);
        });
        // binds a usable card without a car to the car province + car_no, and readies its use on
        // the car's violations (use logs not yet used)
        server.on("index.php/Illegalcard/bind_card", request -> {
            JsonObject card = cardOf(server, request, request.get("card_id"));
            if (card == null) {
                return server.fail("违章卡不存在");
            }
            if (status(card) != 0 || !card.get("car_number").getAsString().isEmpty()) {
                return server.fail("该违章卡不能绑定车辆");
            }
            JsonObject province = null;
            for (JsonElement row : Endpoints.rowsOf(server, "illegal_provinces", "province", request.get("province"))) {
                province = row.getAsJsonObject();
            }
            String carNo = request.get("province") + request.get("car_no").trim().toUpperCase();
            String fault = province == null ? "请选择车牌归属地" : numbersFault(province, carNo, request.get("engineno"), request.get("classno"));
            if (fault != null) {
                return server.fail(fault);
            }
            card.addProperty("car_number", carNo);
            card.addProperty("engineno", request.get("engineno").trim().toUpperCase());
            card.addProperty("classno", request.get("classno").trim().toUpperCase());
            card.addProperty("user_datetime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            JsonArray logs = server.table("illegal_card_logs");
            for (JsonElement violation : Endpoints.rowsOf(server, "illegal_violations", "car_no", carNo)) {
                JsonObject log = new JsonObject();
                log.addProperty("log_id", String.valueOf(Endpoints.nextId(logs, "log_id")));
                log.add("card_id", card.get("card_id"));
                log.addProperty("car_no", carNo);
                log.add("illegal_no", violation.getAsJsonObject().get("illegal_no"));
                log.addProperty("do_status", "0");
                log.addProperty("order_sn", "");
                log.addProperty("add_datetime", "");
                log.addProperty("order_info", "");
                logs.add(log);
            }
            return server.ok(null);
        });
        // the card and violations of the not yet used logs named in log_id ("1,2")
        server.on("index.php/Illegalcard/confirm_use_illegal_card", request -> {
            JsonArray logs = unusedLogs(server, request);
            if (logs == null) {
                return server.fail("违章记录不存在或已使用");
            }
            JsonObject card = cardOf(server, request, logs.get(0).getAsJsonObject().get("card_id").getAsString());
            JsonArray violations = new JsonArray();
            for (JsonElement log : logs) {
                violations.addAll(Endpoints.rowsOf(server, "illegal_violations", "illegal_no", log.getAsJsonObject().get("illegal_no").getAsString()));
            }
            JsonObject data = violationsOf(server, violations);
            data.add("card_id", card.get("card_id"));
            data.add("card_number", card.get("card_number"));
            data.add("card_type", card.get("card_type"));
            return server.ok(data);
        });
        // uses the card once for each log named in log_id: the logs wait for review
        server.on("index.php/Illegalcard/commit_use_illegal_card", request -> {
            JsonArray logs = unusedLogs(server, request);
            if (logs == null) {
                return server.fail("违章记录不存在或已使用");
            }
            JsonObject card = cardOf(server, request, logs.get(0).getAsJsonObject().get("card_id").getAsString());
            if (!card.get("car_number").getAsString().equals(request.get("car_no"))) {
                return server.fail("车辆与违章卡不符");
            }
            if (status(card) != 0 || card.get("left_count").getAsInt() < logs.size()) {
                return server.fail("违章卡剩余次数不足");
            }
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            for (JsonElement row : logs) {
                JsonObject log = row.getAsJsonObject();
                log.addProperty("do_status", "1");
                log.addProperty("add_datetime", now);
                log.addProperty("order_sn", "WK" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", log.get("log_id").getAsInt()));
                log.addProperty("order_info", "已提交，等待审核" + (request.get("phone").isEmpty() ? "" : "，联系电话" + request.get("phone")));
            }
            card.addProperty("left_count", String.valueOf(card.get("left_count").getAsInt() - logs.size()));
            return server.ok(null);
        });
        // the card's redeem code and what the card is (CarWashApi: the user's fields come first)
        server.on("Illegalcard/illegal_redeem_code_info", request -> {
            JsonObject card = cardOf(server, request, request.get("card_id"));
            if (card == null) {
                return server.fail("违章卡不存在");
            }
            JsonObject data = new JsonObject();
            data.add("card_id", card.get("card_id"));
            data.add("card_number", card.get("card_number"));
            data.add("card_amount", card.get("card_amount"));
            data.add("add_datetime", card.get("add_datetime"));
            data.add("end_datetime", card.get("end_time"));
            data.add("user_datetime", card.get("user_datetime"));
            data.add("binding_carno", card.get("car_number"));
            data.addProperty("is_binding", card.get("car_number").getAsString().isEmpty() ? "0" : "1");
            data.add("surplus_number", card.get("left_count"));
            data.addProperty("used_number", String.valueOf(card.get("total_count").getAsInt() - card.get("left_count").getAsInt()));
            data.add("is_give", card.get("is_give"));
            data.add("redeem_code", card.get("redeem_code"));
            return server.ok(data);
        });
        // makes the redeem code of a usable card without a car, once
        server.on("Illegalcard/illegal_redeem_code", request -> {
            JsonObject card = cardOf(server, request, request.get("card_id"));
            if (card == null) {
                return server.fail("违章卡不存在");
            }
            if (status(card) != 0 || !card.get("car_number").getAsString().isEmpty() || !card.get("redeem_code").getAsString().isEmpty()) {
                return server.fail("该违章卡不能赠送");
            }
            String code = Endpoints.md5(card.get("card_number").getAsString() + card.get("user_id").getAsString() + System.nanoTime()).substring(0, 8).toUpperCase();
            card.addProperty("redeem_code", code);
            JsonObject reply = server.ok(null);
            reply.addProperty("data", code);
            return reply;
        });
        // gives the card behind a redeem code to the user who enters it
        server.on("Illegalcard/illegal_redeem_code_change", request -> {
            JsonObject user = Endpoints.user(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            String code = request.get("redeem_code").trim().toUpperCase();
            for (JsonElement row : server.table("illegal_cards")) {
                JsonObject card = row.getAsJsonObject();
                if (!code.isEmpty() && card.get("redeem_code").getAsString().equals(code)) {
                    if (card.get("user_id").equals(user.get("user_id"))) {
                        return server.fail("不能兑换自己赠送的违章卡");
                    }
                    card.add("user_id", user.get("user_id"));
                    card.addProperty("redeem_code", "");
                    card.addProperty("is_give", "1");
                    return server.ok(null);
                }
            }
            return server.fail("兑换码无效");
        });
        // the uses of a card, newest first, ten a page; none is a failure
        server.on("Illegalcard/illegal_card_use_log", request -> {
            JsonObject card = cardOf(server, request, request.get("card_id"));
            if (card == null) {
                return server.fail("违章卡不存在");
            }
            JsonArray records = new JsonArray();
            JsonArray logs = Endpoints.rowsOf(server, "illegal_card_logs", "card_id", card.get("card_id").getAsString());
            for (int i = logs.size() - 1; i >= 0; i--) {
                JsonObject log = logs.get(i).getAsJsonObject();
                if (!log.get("do_status").getAsString().equals("0")) {
                    JsonObject record = new JsonObject();
                    record.add("log_id", log.get("log_id"));
                    record.add("order_sn", log.get("order_sn"));
                    record.add("do_status", log.get("do_status"));
                    record.add("add_datetime", log.get("add_datetime"));
                    record.add("act", violation(server, log).get("act"));
                    records.add(record);
                }
            }
            JsonArray page = Endpoints.page(records, request.getInt("page", 1), 10);
            if (page.size() == 0) {
                return server.fail("暂无使用记录");
            }
            return server.ok(page);
        });
        server.on("Illegalcard/illegal_card_use_orderinfo", request -> {
            JsonObject log = usedLog(server, request);
            if (log == null) {
                return server.fail("使用记录不存在");
            }
            JsonObject card = cardOf(server, request, log.get("card_id").getAsString());
            JsonObject data = log.deepCopy();
            for (String field : new String[]{"date_time", "area", "act", "money", "fen"}) {
                data.add(field, violation(server, log).get(field));
            }
            data.add("card_number", card.get("card_number"));
            data.add("surplus_number", card.get("left_count"));
            data.add("order_status", log.get("do_status"));
            return server.ok(data);
        });
        // cancels a use that waits for review; the card gets the use back
        server.on("Illegalcard/illegal_card_order_canel", request -> {
            JsonObject log = usedLog(server, request);
            if (log == null) {
                return server.fail("使用记录不存在");
            }
            if (!log.get("do_status").getAsString().equals("1")) {
                return server.fail("该订单已在处理，不能取消");
            }
            JsonObject card = cardOf(server, request, log.get("card_id").getAsString());
            log.addProperty("do_status", "3");
            log.addProperty("order_info", "已取消");
            card.addProperty("left_count", String.valueOf(card.get("left_count").getAsInt() + 1));
            return server.ok(null);
        });
        Endpoints.page(server, "illegal/problems", "常见问题");
        // the card bag's buy button opens the site's root with the user's fields
        Endpoints.page(server, "", "购买违章卡");
    }

    /** A list reply: the rows, or a failure that still carries an empty list. */
    private static JsonObject listReply(BackendServer server, JsonObject user, JsonArray rows) {
        JsonObject reply = user == null ? server.fail("请先登录") : server.ok(null);
        reply.add("data", rows);
        return reply;
    }

    /** What is wrong with a plate and its engine and frame numbers under a prefix's rules, or null. */
    private static String numbersFault(JsonObject province, String carNo, String engine, String frame) {
        String prefix = province.get("province").getAsString();
        if (!carNo.startsWith(prefix) || carNo.length() <= prefix.length()) {
            return "车牌号码不正确";
        }
        if (engine.trim().length() < province.get("engineno").getAsInt()) {
            return "请输入发动机号后" + province.get("engineno").getAsString() + "位";
        }
        if (frame.trim().length() < province.get("classno").getAsInt()) {
            return "请输入车架号后" + province.get("classno").getAsString() + "位";
        }
        return null;
    }

    /** IllegalUseBean's data: the violations and their count, fines and points. */
    private static JsonObject violationsOf(BackendServer server, JsonArray violations) {
        JsonArray list = new JsonArray();
        for (JsonElement row : violations) {
            JsonObject violation = row.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("carno", violation.get("car_no"));
            for (String field : new String[]{"area", "date_time", "act", "money", "fen"}) {
                item.add(field, violation.get(field));
            }
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", String.valueOf(violations.size()));
        data.addProperty("money", IllegalEndpoints.sum(violations, "money"));
        data.addProperty("fen", IllegalEndpoints.sum(violations, "fen"));
        data.add("list", list);
        return data;
    }

    private static int status(JsonObject card) {
        if (card.get("left_count").getAsInt() == 0) {
            return 1;
        }
        return card.get("end_time").getAsString().compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0 ? 2 : 0;
    }

    /** The card of the signed user, or null. */
    private static JsonObject cardOf(BackendServer server, BackendServer.Request request, String cardId) {
        JsonObject user = Endpoints.user(server, request);
        for (JsonElement row : Endpoints.rowsOf(server, "illegal_cards", "card_id", cardId)) {
            if (user != null && row.getAsJsonObject().get("user_id").equals(user.get("user_id"))) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** The not yet used logs named in log_id, all of one card of the signed user, or null. */
    private static JsonArray unusedLogs(BackendServer server, BackendServer.Request request) {
        JsonArray logs = new JsonArray();
        for (String id : request.get("log_id").split(",")) {
            for (JsonElement row : Endpoints.rowsOf(server, "illegal_card_logs", "log_id", id.trim())) {
                JsonObject log = row.getAsJsonObject();
                if (log.get("do_status").getAsString().equals("0") && cardOf(server, request, log.get("card_id").getAsString()) != null
                        && (logs.size() == 0 || logs.get(0).getAsJsonObject().get("card_id").equals(log.get("card_id")))) {
                    logs.add(log);
                }
            }
        }
        return logs.size() == 0 || logs.size() != request.get("log_id").split(",").length ? null : logs;
    }

    /** The used log named in log_id, of a card of the signed user, or null. */
    private static JsonObject usedLog(BackendServer server, BackendServer.Request request) {
        for (JsonElement row : Endpoints.rowsOf(server, "illegal_card_logs", "log_id", request.get("log_id"))) {
            JsonObject log = row.getAsJsonObject();
            if (!log.get("do_status").getAsString().equals("0") && cardOf(server, request, log.get("card_id").getAsString()) != null) {
                return log;
            }
        }
        return null;
    }

    private static JsonObject violation(BackendServer server, JsonObject log) {
        JsonArray rows = Endpoints.rowsOf(server, "illegal_violations", "illegal_no", log.get("illegal_no").getAsString());
        return rows.size() == 0 ? new JsonObject() : rows.get(0).getAsJsonObject();
    }
}
