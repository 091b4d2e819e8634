package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The card bag's paths: the user's oil cards (default, add, delete, recharges and what is still
 * to arrive), coupons (list, redeem codes, exchange, delete, those usable on a recharge) and the
 * wash card with its uses and top-ups. Signed paths check the user as Endpoints.user does.
 */
final class CardBagEndpoints {

    private CardBagEndpoints() {
    }

    static void register(final BackendServer server) {
        // one default card per user
        server.on("index.php/Oilcard/update_default_oil", request -> {
            JsonObject card = usersCard(server, request);
            if (card == null) {
                return server.fail("油卡不存在");
            }
            for (JsonElement other : Endpoints.rowsOf(server, "oil_cards", "user_id", card.get("user_id").getAsString())) {
                other.getAsJsonObject().addProperty("is_default", other == card ? "1" : "0");
            }
            return server.ok(null);
        });
        server.on("index.php/Oilcard/del_oil_card", request -> deleteCard(server, request));
        server.on("index.php/Oilcard/delete_oil_card_by_user", request -> deleteCard(server, request));
        // a card the user has: its type follows from the number (Sinopec 100011…, 19 digits;
        // PetroChina 90…, 16 digits); the first card is the default
        server.on("index.php/Oilcard/act_add_oilcard", request -> {
            JsonObject user = Endpoints.user(server, request);
            String number = request.get("card_number");
            String type = number.matches("100011\\d{13}") ? "1" : number.matches("90\\d{14}") ? "2" : "";
            if (user == null) {
                return server.fail("请先登录");
            } else if (request.get("card_name").trim().isEmpty()) {
                return server.fail("请输入持卡人姓名");
            } else if (type.isEmpty()) {
                return server.fail("请输入正确的加油卡号");
            } else if (!request.get("user_mobile").matches("1\\d{10}")) {
                return server.fail("请输入正确的手机号");
            } else if (Endpoints.rowsOf(server, "oil_cards", "card_number", number).size() > 0) {
                return server.fail("该油卡已添加");
            }
            JsonArray cards = server.table("oil_cards");
            int id = 0;
            for (JsonElement card : cards) {
                id = Math.max(id, card.getAsJsonObject().get("card_id").getAsInt());
            }
            JsonObject card = new JsonObject();
            card.addProperty("card_id", String.valueOf(id + 1));
            card.add("user_id", user.get("user_id"));
            card.addProperty("card_name", request.get("card_name").trim());
            card.addProperty("card_number", number);
            card.addProperty("user_mobile", request.get("user_mobile"));
            card.addProperty("card_type", type);
            card.addProperty("card_status", "1");
            card.addProperty("is_default", Endpoints.rowsOf(server, "oil_cards", "user_id", user.get("user_id").getAsString()).size() == 0 ? "1" : "0");
            cards.add(card);
            return server.ok(null);
        });
        // what the card's paid recharges still have to pay out, and what they came to
        server.on("index.php/Oilcard/get_recharge_detail", request -> {
            JsonArray orders = paidOrders(server, request);
            if (orders == null) {
                return server.fail("油卡不存在");
            }
            double soon = 0;
            double all = 0;
            for (JsonElement element : orders) {
                JsonObject order = element.getAsJsonObject();
                soon += order.get("package_left_number").getAsInt() * order.get("package_amount").getAsDouble();
                all += order.get("total_money").getAsDouble();
            }
            JsonObject data = new JsonObject();
            data.addProperty("count_num", String.valueOf(orders.size()));
            data.addProperty("soon_money", OilEndpoints.yuan(soon));
            data.addProperty("daozhang_money", OilEndpoints.yuan(all - soon));
            data.addProperty("leiji_money", OilEndpoints.yuan(all));
            return server.ok(data);
        });
        // the card's paid recharges, newest first, ten a page
        server.on("index.php/Oilcard/get_recharge_list", request -> {
            JsonArray orders = paidOrders(server, request);
            if (orders == null) {
                return server.fail("油卡不存在");
            }
            JsonArray rows = new JsonArray();
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject order = orders.get(i).getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("order_paytime", order.get("order_paytime"));
                row.add("package_name", order.get("package_name"));
                row.addProperty("package_amount", order.get("total_money").getAsString() + "元");
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("data", Endpoints.page(rows, request.getInt("page", 1), 10));
            return server.ok(data);
        });
        // the card's packages with months still to pay out
        server.on("index.php/Oilcard/get_oil_not_already", request -> {
            JsonArray orders = paidOrders(server, request);
            if (orders == null) {
                return server.fail("油卡不存在");
            }
            JsonArray rows = new JsonArray();
            for (JsonElement order : orders) {
                if (order.getAsJsonObject().get("package_left_number").getAsInt() > 0) {
                    JsonObject row = order.getAsJsonObject().deepCopy();
                    row.add("package_cash", row.get("package_amount"));
                    rows.add(row);
                }
            }
            return server.ok(rows);
        });
        // the user's coupons: type "0" all, else those of that status (1 used, 2 expired)
        server.on("index.php/Coupon/get_coupons", request -> {
            JsonObject user = Endpoints.user(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            JsonArray coupons = new JsonArray();
            for (JsonElement element : Endpoints.rowsOf(server, "coupons", "user_id", user.get("user_id").getAsString())) {
                JsonObject row = element.getAsJsonObject();
                int status = status(row);
                if (request.get("type").equals("0") || request.get("type").equals(String.valueOf(status))) {
                    JsonObject coupon = new JsonObject();
                    coupon.add("coupon_id", row.get("coupon_id"));
                    coupon.add("coupon_name", row.get("coupon_name"));
                    coupon.add("coupon_money", row.get("coupon_money"));
                    coupon.addProperty("coupon_condition", row.get("min_money").getAsDouble() > 0 ? "满" + row.get("min_money").getAsString() + "元可用" : "无门槛");
                    String kind = row.get("kind").getAsString();
                    coupon.addProperty("coupon_type", kind.equals("oil") ? "加油券" : kind.equals("wash") ? "洗车券" : "商城券");
                    coupon.addProperty("coupon_use", kind.equals("oil") ? "限加油卡充值使用" : kind.equals("wash") ? "限洗车使用" : "限商城购物使用");
                    coupon.addProperty("coupon_time", "有效期至" + row.get("coupon_time").getAsString());
                    coupon.addProperty("coupon_status", status);
                    coupon.addProperty("is_exchange", exchangeOf(server, row) == null ? 0 : 1);
                    coupons.add(coupon);
                }
            }
            return server.ok(Endpoints.page(coupons, request.getInt("page", 1), 10));
        });
        // the oil coupons usable on a recharge of a package (order_id) at amount a month
        server.on("index.php/Coupon/get_use_coupon", request -> {
            JsonObject user = Endpoints.user(server, request);
            JsonObject pack = Endpoints.row(server, "oil_packages", "package_id", request.get("order_id"));
            if (user == null || pack == null) {
                return server.fail(user == null ? "请先登录" : "套餐不存在");
            }
            JsonArray coupons = new JsonArray();
            for (JsonElement element : usableCoupons(server, user, "oil", request.getInt("amount", 0) * pack.get("package_return_number").getAsInt())) {
                JsonObject coupon = new JsonObject();
                coupon.add("coupon_id", element.getAsJsonObject().get("coupon_id"));
                coupon.add("coupon_name", element.getAsJsonObject().get("coupon_name"));
                coupon.add("coupon_price", element.getAsJsonObject().get("coupon_money"));
                coupon.addProperty("coupon_time", "有效期至" + element.getAsJsonObject().get("coupon_time").getAsString());
                coupons.add(coupon);
            }
            return server.ok(Endpoints.page(coupons, request.getInt("page", 1), 10));
        });
        // a redeem code gives its coupon once
        server.on("index.php/Coupon/exchange_redeem_code", request -> {
            if (Endpoints.rowsOf(server, "users", "user_id", request.get("user_id")).size() == 0) {
                return server.fail("请先登录");
            }
            JsonObject code = Endpoints.row(server, "redeem_codes", "redeem_code", request.get("redeem_code").toUpperCase(Locale.US));
            if (code == null) {
                return server.fail("兑换码不存在");
            } else if (!code.get("user_id").getAsString().isEmpty()) {
                return server.fail("兑换码已被使用");
            }
            code.addProperty("user_id", request.get("user_id"));
            JsonArray coupons = server.table("coupons");
            int id = 0;
            for (JsonElement coupon : coupons) {
                id = Math.max(id, coupon.getAsJsonObject().get("coupon_id").getAsInt());
            }
            JsonObject coupon = new JsonObject();
            coupon.addProperty("coupon_id", String.valueOf(id + 1));
            coupon.addProperty("user_id", request.get("user_id"));
            for (String field : new String[]{"coupon_name", "coupon_money", "min_money", "kind"}) {
                coupon.add(field, code.get(field));
            }
            coupon.addProperty("coupon_status", "0");
            coupon.add("coupon_time", code.get("coupon_time"));
            coupons.add(coupon);
            JsonObject data = new JsonObject();
            data.addProperty("alert", "恭喜您获得" + code.get("coupon_money").getAsString() + "元" + code.get("coupon_name").getAsString());
            JsonObject reply = server.ok(data);
            reply.addProperty("info", "兑换成功");
            return reply;
        });
        // exchanges the user's coupon of that name that is still to be exchanged
        server.on("index.php/Coupon/bind_card", request -> {
            JsonObject user = Endpoints.user(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            for (JsonElement coupon : Endpoints.rowsOf(server, "coupons", "user_id", user.get("user_id").getAsString())) {
                JsonElement exchange = exchangeOf(server, coupon.getAsJsonObject());
                if (exchange != null && coupon.getAsJsonObject().get("coupon_name").getAsString().equals(request.get("name"))) {
                    server.table("coupon_exchanges").remove(exchange);
                    JsonObject reply = server.ok(null);
                    reply.addProperty("info", "兑换成功");
                    return reply;
                }
            }
            return server.fail("没有可兑换的优惠券");
        });
        server.on("index.php/Coupon/del_coupon", request -> {
            JsonObject user = Endpoints.user(server, request);
            JsonObject coupon = Endpoints.row(server, "coupons", "coupon_id", request.get("coupon_id"));
            if (user == null || coupon == null || !coupon.get("user_id").equals(user.get("user_id"))) {
                return server.fail(user == null ? "请先登录" : "优惠券不存在");
            }
            server.table("coupons").remove(coupon);
            JsonObject reply = server.ok(null);
            reply.addProperty("info", "删除成功");
            return reply;
        });
        // the user's wash cards with their rules
        server.on("index.php/Washcard/get_wash_card_info", request -> {
            JsonObject user = Endpoints.user(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            JsonArray cards = new JsonArray();
            for (JsonElement element : Endpoints.rowsOf(server, "wash_cards", "user_id", user.get("user_id").getAsString())) {
                JsonObject card = element.getAsJsonObject().deepCopy();
                long next = card.get("washcard_next_used_time").getAsLong();
                card.addProperty("washcard_next_used_time", next == 0 ? "随时可用" : OilEndpoints.date(next, "yyyy-MM-dd HH:mm") + "后可用");
                JsonObject explain = new JsonObject();
                explain.add("list", server.table("wash_card_explain"));
                card.add("explain", explain);
                cards.add(card);
            }
            return cards.size() == 0 ? server.fail("暂无洗车卡") : server.ok(cards);
        });
        // the uses and top-ups of the user's wash cards, newest first, ten a page, signed as they change the balance
        server.on("index.php/Washcard/get_wash_card_detail", request -> {
            JsonObject user = Endpoints.user(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            List<JsonObject> logs = new ArrayList<>();
            for (JsonElement card : Endpoints.rowsOf(server, "wash_cards", "user_id", user.get("user_id").getAsString())) {
                for (JsonElement log : Endpoints.rowsOf(server, "wash_card_logs", "washcard_id", card.getAsJsonObject().get("washcard_id").getAsString())) {
                    logs.add(log.getAsJsonObject());
                }
            }
            logs.sort((a, b) -> Long.compare(b.get("add_time").getAsLong(), a.get("add_time").getAsLong()));
            JsonArray rows = new JsonArray();
            for (JsonObject log : logs) {
                JsonObject row = log.deepCopy();
                boolean topUp = log.get("type").getAsString().equals("1");
                row.addProperty("add_time", OilEndpoints.date(log.get("add_time").getAsLong(), "yyyy-MM-dd HH:mm"));
                row.addProperty("type", topUp ? "充值" : "消费");
                row.addProperty("money", (topUp ? "+" : "-") + log.get("money").getAsString());
                rows.add(row);
            }
            return server.ok(Endpoints.page(rows, request.getInt("page", 1), 10));
        });
    }

    /**
     * The user's coupons of a kind (oil, goods) usable on a sum of total: unused, unexpired,
     * exchanged, threshold met.
     */
    static List<JsonObject> usableCoupons(BackendServer server, JsonObject user, String kind, double total) {
        List<JsonObject> usable = new ArrayList<>();
        for (JsonElement element : Endpoints.rowsOf(server, "coupons", "user_id", user.get("user_id").getAsString())) {
            JsonObject coupon = element.getAsJsonObject();
            if (coupon.get("kind").getAsString().equals(kind) && status(coupon) == 0 && exchangeOf(server, coupon) == null
                    && coupon.get("min_money").getAsDouble() <= total) {
                usable.add(coupon);
            }
        }
        return usable;
    }

    /** 0 usable, 1 used, 2 expired (its end date is past). */
    private static int status(JsonObject coupon) {
        if (coupon.get("coupon_status").getAsString().equals("1")) {
            return 1;
        }
        return coupon.get("coupon_time").getAsString().compareTo(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date())) < 0 ? 2 : 0;
    }

    /** The coupon's row in coupon_exchanges while it is still to be exchanged, else null. */
    private static JsonElement exchangeOf(BackendServer server, JsonObject coupon) {
        JsonArray rows = Endpoints.rowsOf(server, "coupon_exchanges", "coupon_id", coupon.get("coupon_id").getAsString());
        return rows.size() == 0 ? null : rows.get(0);
    }

    /** The signed user's card of card_id, else null. */
    private static JsonObject usersCard(BackendServer server, BackendServer.Request request) {
        JsonObject user = Endpoints.user(server, request);
        JsonObject card = Endpoints.row(server, "oil_cards", "card_id", request.get("card_id"));
        return user == null || card == null || !card.get("user_id").equals(user.get("user_id")) ? null : card;
    }

    /** Deletes the user's card; when it was the default, the user's first other card becomes it. */
    private static JsonObject deleteCard(BackendServer server, BackendServer.Request request) {
        JsonObject card = usersCard(server, request);
        if (card == null) {
            return server.fail("油卡不存在");
        }
        server.table("oil_cards").remove(card);
        JsonArray rest = Endpoints.rowsOf(server, "oil_cards", "user_id", card.get("user_id").getAsString());
        if (card.get("is_default").getAsString().equals("1") && rest.size() > 0) {
            rest.get(0).getAsJsonObject().addProperty("is_default", "1");
        }
        JsonObject reply = server.ok(null);
        reply.addProperty("info", "删除成功");
        return reply;
    }

    /** The paid recharges of the user's card card_no (or card_id), oldest first; null if not the user's card. */
    private static JsonArray paidOrders(BackendServer server, BackendServer.Request request) {
        JsonObject user = Endpoints.user(server, request);
        String cardId = request.fields.containsKey("card_no") ? request.get("card_no") : request.get("card_id");
        JsonObject card = Endpoints.row(server, "oil_cards", "card_id", cardId);
        if (user == null || card == null || !card.get("user_id").equals(user.get("user_id"))) {
            return null;
        }
        JsonArray paid = new JsonArray();
        for (JsonElement order : Endpoints.rowsOf(server, "oil_orders", "card_id", cardId)) {
            if (order.getAsJsonObject().get("order_status").getAsString().equals("1")) {
                paid.add(order);
            }
        }
        return paid;
    }
}
