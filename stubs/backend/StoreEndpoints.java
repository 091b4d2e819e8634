/*
 * Registers the store paths over the server's in-memory tables, with times taken in the
 * Asia/Shanghai zone. bill() prices a store payment: it takes one yuan off for each full 50, then
 * lets an unused wash card pay up to its balance. For example, 120 with a balance of 100 gives a
 * minus_money of 2, a card_money of 100 and an order_money of 18, with is_dk 0, because is_dk is 1
 * only when the card leaves less than half a cent. create_store_order stores the bill as "待付款".
 * confirm_deduction then debits the card through cardLog and marks the order "已支付". userOrder
 * falls back to service_orders and gives such a row its evaluation fields the first time it is
 * read. An order has to be paid before it can be evaluated. After evaluation its red bag, 5% of
 * the amount paid rounded to cents with a minimum of 1, is credited to the wash card only while
 * red_bag_opened is "0". For the order above, that is 118 paid and 5.9 credited. Likes are rows in
 * comment_likes, added or removed by toggleLike.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The stores' paths: a store's detail and evaluations, paying at a store (the wash card deducts,
 * the rest goes to the cashier), evaluating a paid store order and its red bag, and the user's own
 * evaluations. Tables: store_evaluations, evaluation_labels, comment_likes, store_orders, the
 * mall's goods_comments, and the shared stores, services, service_cates, wash_cards, goods.
 */
final class StoreEndpoints {

    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    private StoreEndpoints() {
    }

    static void register(BackendServer server) {
        Endpoints.page(server, "index.php/Store/share_store", "门店分享");
        Endpoints.page(server, "index.php/Share/evaluate", "评价有礼");
        // the store detail of the store tab: open state, distance from the user, services by
        // category, the evaluations' tags counted, technicians and the share fields
        server.on("index.php/Store/get_store_detail", request -> {
            JsonObject store = Endpoints.row(server, "stores", "store_id", request.get("store_id"));
            if (store == null) {
                return server.fail("门店不存在");
            }
            JsonArray evaluations = evaluationsOf(server, store);
            JsonObject info = new JsonObject();
            for (String field : new String[]{"store_id", "user_id", "shop_name", "shop_address", "shop_province", "shop_city",
                    "shop_district", "province_name", "city_name", "shop_district_name", "shop_lat", "shop_lng", "shop_tel",
                    "shop_opentime", "shop_closetime", "service_score"}) {
                info.add(field, store.get(field));
            }
            info.addProperty("shop_banner", Endpoints.url(store.get("shop_banner").getAsString()));
            info.add("shop_bannerall", urls(store.getAsJsonArray("shop_bannerall")));
            info.addProperty("openstat", isOpen(store) ? 1 : 0);
            info.addProperty("distance", distance(store, request.get("lat"), request.get("lng")));
            info.addProperty("sum", String.valueOf(evaluations.size()));
            JsonArray labels = new JsonArray();
            for (JsonElement row : server.table("evaluation_labels")) {
                int count = 0;
                for (JsonElement evaluation : evaluations) {
                    count += labelIds(evaluation.getAsJsonObject()).contains(((JsonObject) row).get("label_id").getAsString()) ? 1 : 0;
                }
                if (count > 0) {
                    JsonObject label = new JsonObject();
                    label.add("label_name", ((JsonObject) row).get("label_name"));
                    label.addProperty("sum", String.valueOf(count));
                    labels.add(label);
                }
            }
            JsonArray servicelist = new JsonArray();
            for (JsonElement cate : categoriesOf(server, store)) {
                JsonObject category = cate.getAsJsonObject().deepCopy();
                category.add("shop_id", store.get("store_id"));
                JsonArray services = new JsonArray();
                for (JsonElement service : servicesOf(server, store, category.get("service_cate_id").getAsString())) {
                    services.add(service);
                }
                category.add("servicelist", services);
                servicelist.add(category);
            }
            JsonArray technicians = new JsonArray();
            for (JsonElement row : Endpoints.rowsOf(server, "technicians", "store_id", store.get("store_id").getAsString())) {
                JsonObject technician = row.getAsJsonObject().deepCopy();
                technician.add("js_desc", technician.remove("jishi_desc"));
                technician.addProperty("user_face", Endpoints.url(technician.get("user_face").getAsString()));
                technicians.add(technician);
            }
            JsonObject data = new JsonObject();
            data.add("storeinfo", info);
            data.add("label", labels);
            data.add("servicelist", servicelist);
            data.add("technicianinfo", technicians);
            data.add("wx_share", share(store));
            return server.ok(data);
        });
        // a store's evaluations for the store detail, newest first, ten a page
        server.on("index.php/Store/get_evaluate", request -> {
            JsonObject store = Endpoints.row(server, "stores", "store_id", request.get("store_id"));
            if (store == null) {
                return server.fail("门店不存在");
            }
            JsonArray discuss = new JsonArray();
            for (JsonElement row : Endpoints.page(evaluationsOf(server, store), request.getInt("page", 1), 10)) {
                JsonObject evaluation = row.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("discuss_id", evaluation.get("comment_id"));
                for (String field : new String[]{"add_datetime", "comment_content", "comment_level", "service_cate_id",
                        "service_order_sn", "user_mobile"}) {
                    item.add(field, evaluation.get(field));
                }
                item.add("shop_user_id", store.get("user_id"));
                item.addProperty("label_url", "");
                item.addProperty("zandot", Endpoints.rowsOf(server, "comment_likes", "comment_id", evaluation.get("comment_id").getAsString()).size());
                item.add("pl_pics", urls(evaluation.getAsJsonArray("comment_pics")));
                discuss.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("discuss", discuss);
            return server.ok(data);
        });
        // the signed user's wash card, as the store payment offers it
        server.on("index.php/Store/get_use_clean_card", request -> {
            JsonObject card = washCard(server, request.get("user_id"));
            if (card == null) {
                return server.fail("您还没有洗车卡");
            }
            JsonObject data = new JsonObject();
            data.add("washcard_id", card.get("washcard_id"));
            data.add("washcard_cash_amount", card.get("washcard_cash_amount"));
            data.add("can_use_money", card.get("washcard_cash_amount"));
            data.addProperty("is_used", card.get("is_used").getAsInt());
            data.addProperty("washcard_next_used_time", card.get("washcard_next_used_time").getAsInt());
            data.addProperty("washcard_remark", "洗车卡余额可直接抵扣门店消费，余额不足时差额在线支付");
            return server.ok(data);
        });
        // what an amount comes to: the reduction, the part the wash card pays and the rest
        server.on("index.php/Store/calculate_store_pay", request -> {
            if (Endpoints.row(server, "users", "user_id", request.get("user_id")) == null) {
                return server.fail("请先登录");
            }
            JsonObject bill = bill(server, request.get("user_id"), request.get("money"), request.get("is_use_wash_card"));
            return bill == null ? server.fail("请输入正确的金额") : server.ok(bill);
        });
        // a new store order of the amount: unpaid, to be deducted (is_dk 1) or paid at the cashier
        server.on("index.php/Store/create_store_order", request -> {
            if (Endpoints.row(server, "users", "user_id", request.get("user_id")) == null) {
                return server.fail("请先登录");
            }
            JsonObject store = Endpoints.row(server, "stores", "store_id", request.get("shop_id"));
            if (store == null) {
                return server.fail("门店不存在");
            }
            JsonObject bill = bill(server, request.get("user_id"), request.get("money"), request.get("is_use_wash_card"));
            if (bill == null) {
                return server.fail("请输入正确的金额");
            }
            JsonObject order = new JsonObject();
            order.addProperty("order_sn", "S" + LocalDateTime.now(ZONE).format(DateTimeFormatter.ofPattern("yyyyMMdd"))
                    + String.format(Locale.US, "%06d", server.table("store_orders").size() + 1));
            order.addProperty("user_id", request.get("user_id"));
            order.add("store_id", store.get("store_id"));
            order.addProperty("money", Endpoints.money(Double.parseDouble(request.get("money"))));
            for (String field : new String[]{"minus_money", "card_money", "order_money"}) {
                order.add(field, bill.get(field));
            }
            order.addProperty("is_dk", bill.get("is_dk").getAsString());
            order.addProperty("pay_type", "");
            order.addProperty("order_status", "待付款");
            order.addProperty("evaluated", "0");
            order.addProperty("red_bag_opened", "0");
            order.addProperty("add_datetime", LocalDateTime.now(ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            server.table("store_orders").add(order);
            JsonObject data = new JsonObject();
            data.add("order_sn", order.get("order_sn"));
            data.add("is_dk", bill.get("is_dk"));
            return server.ok(data);
        });
        // an order the wash card covers: its balance goes down, a use is logged, the order is paid
        server.on("index.php/Store/confirm_deduction", request -> {
            JsonObject order = Endpoints.row(server, "store_orders", "order_sn", request.get("order_sn"));
            if (order == null || !order.get("is_dk").getAsString().equals("1")) {
                return server.fail("订单不能抵扣");
            }
            if (!order.get("order_status").getAsString().equals("待付款")) {
                return server.fail("订单已支付");
            }
            JsonObject card = washCard(server, order.get("user_id").getAsString());
            double deduct = order.get("card_money").getAsDouble();
            if (card == null || card.get("washcard_cash_amount").getAsDouble() < deduct) {
                return server.fail("洗车卡余额不足");
            }
            cardLog(server, card, "2", "门店消费-" + shopName(server, order), -deduct);
            order.addProperty("order_status", "已支付");
            return BackendServer.reply(true, "抵扣成功", null, server.gson);
        });
        // the cashier: the pay type chosen, the order's detail and the pay request of its rest
        server.on("index.php/Store/update_store_order_pay_type", request -> {
            JsonObject order = unpaidOrder(server, request);
            if (order == null) {
                return server.fail("订单不存在或已支付");
            }
            if (!request.get("pay_type").equals("4") && !request.get("pay_type").equals("5")) {
                return server.fail("请选择支付方式");
            }
            order.addProperty("pay_type", request.get("pay_type"));
            JsonObject data = new JsonObject();
            data.add("order_sn", order.get("order_sn"));
            data.add("order_money", order.get("order_money"));
            return server.ok(data);
        });
        server.on("index.php/Store/get_store_order_detail", request -> {
            JsonObject order = userOrder(server, request.get("user_id"), request.get("order_id"));
            if (order == null) {
                return server.fail("订单不存在");
            }
            JsonObject data = new JsonObject();
            data.add("order_sn", order.get("order_sn"));
            data.add("add_datetime", order.get("add_datetime"));
            data.add("order_total", order.get("order_money"));
            data.addProperty("shop_name", shopName(server, order));
            data.add("order_status", order.get("order_status"));
            return server.ok(data);
        });
        server.on("index.php/Store/get_store_order_pay_info", request -> {
            JsonObject order = unpaidOrder(server, request);
            if (order == null) {
                return server.fail("订单不存在或已支付");
            }
            return Endpoints.payTypes(server, order.get("order_sn").getAsString(), "门店消费-" + shopName(server, order),
                    order.get("order_money").getAsDouble());
        });
        // evaluating a paid order: its tags, whether it holds a red bag, the amount paid, the
        // evaluation itself, then the red bag (credited to the wash card once) and the share
        server.on("index.php/Store/get_store_evaluate", request -> {
            if (Endpoints.row(server, "store_orders", "order_sn", request.get("order_sn")) == null
                    && serviceOrder(server, request.get("order_sn")) == null) {
                return server.fail("订单不存在");
            }
            JsonArray tags = new JsonArray();
            for (JsonElement row : server.table("evaluation_labels")) {
                JsonObject tag = new JsonObject();
                tag.add("label_name", ((JsonObject) row).get("label_name"));
                tag.add("sum", ((JsonObject) row).get("label_id"));
                tags.add(tag);
            }
            return server.ok(tags);
        });
        server.on("index.php/Store/get_shop_info", request -> {
            JsonObject order = userOrder(server, request.get("user_id"), request.get("order_sn"));
            if (order == null || !paid(order)
                    || order.get("evaluated").getAsString().equals("1")) {
                return server.fail("该订单没有红包");
            }
            return BackendServer.reply(true, "评价后可领红包", null, server.gson);
        });
        server.on("index.php/Store/get_likes", request -> {
            JsonObject order = userOrder(server, request.get("user_id"), request.get("order_sn"));
            if (order == null) {
                return server.fail("订单不存在");
            }
            return server.ok("实付金额:¥" + Endpoints.money(order.get("money").getAsDouble() - order.get("minus_money").getAsDouble()));
        });
        server.on("index.php/Store/submit_evaluate", request -> {
            JsonObject order = userOrder(server, request.get("user_id"), request.get("order_sn"));
            if (order == null) {
                return server.fail("订单不存在");
            }
            if (!paid(order)) {
                return server.fail("订单未支付");
            }
            if (order.get("evaluated").getAsString().equals("1")) {
                return server.fail("该订单已评价");
            }
            double star;
            try {
                star = Double.parseDouble(request.get("star"));
            } catch (NumberFormatException e) {
                star = 0;
            }
            if (request.get("content").trim().isEmpty() || star < 1 || star > 5) {
                return server.fail("请填写评价内容和评分");
            }
            List<String> labels = new ArrayList<>();
            for (String id : request.get("label_ids").split(",")) {
                if (Endpoints.row(server, "evaluation_labels", "label_id", id.trim()) != null) {
                    labels.add(id.trim());
                }
            }
            addEvaluation(server, order.get("store_id").getAsString(), request.get("user_id"), "", order.get("order_sn").getAsString(),
                    request.get("content").trim(), request.get("star"), String.join(",", labels), new JsonArray());
            order.addProperty("evaluated", "1");
            return BackendServer.reply(true, "评价成功", null, server.gson);
        });
        server.on("index.php/Store/get_replies", request -> {
            JsonObject order = userOrder(server, request.get("user_id"), request.get("order_sn"));
            if (order == null) {
                return server.fail("订单不存在");
            }
            if (!order.get("evaluated").getAsString().equals("1")) {
                return server.fail("评价后可领红包");
            }
            double redBag = redBag(order);
            JsonObject card = washCard(server, order.get("user_id").getAsString());
            if (card != null && order.get("red_bag_opened").getAsString().equals("0")) {
                cardLog(server, card, "1", "评价红包", redBag);
            }
            order.addProperty("red_bag_opened", "1");
            return server.ok(Endpoints.money(redBag));
        });
        server.on("index.php/Store/get_share_result", request -> {
            JsonObject user = Endpoints.user(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            String userId = user.get("user_id").getAsString();
            JsonObject share = new JsonObject();
            share.addProperty("setSiteUrl", request.get("url") + "evaluate?user_id=" + userId);
            share.addProperty("setTitle", "评价门店领红包");
            share.addProperty("setText", "我已评价" + Endpoints.rowsOf(server, "store_evaluations", "user_id", userId).size()
                    + "次门店服务，评价后就能领洗车卡红包");
            share.addProperty("imagePath", System.getProperty(BackendServer.BASE_URL_PROPERTY) + "index.php/Index/logo");
            JsonObject data = new JsonObject();
            data.addProperty("user_id", userId);
            data.addProperty("get_device_type", request.get("source"));
            data.add("data", share);
            return server.ok(data);
        });
        // the user's goods and service evaluations, newest first, fifteen a page
        server.on("index.php/Comment/get_evaluates", request -> {
            JsonObject user = Endpoints.user(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            JsonArray rows = newest(Endpoints.rowsOf(server, "goods_comments", "user_id", user.get("user_id").getAsString()));
            JsonArray data = new JsonArray();
            for (JsonElement row : Endpoints.page(rows, request.getInt("page", 1), 15)) {
                JsonObject evaluation = row.getAsJsonObject().deepCopy();
                JsonObject goods = Endpoints.row(server, "goods", "goods_id", evaluation.get("goods_id").getAsString());
                evaluation.add("goods_name", goods.get("goods_name"));
                evaluation.addProperty("goods_soure_img", Endpoints.url(goods.get("goods_thumb_img").getAsString()));
                evaluation.add("pl_pics", urls(evaluation.getAsJsonArray("photos")));
                data.add(evaluation);
            }
            return listed(server, rows.size(), data);
        });
        server.on("index.php/Comment/get_server_evaluate_list", request -> {
            if (Endpoints.row(server, "users", "user_id", request.get("user_id")) == null) {
                return server.fail("请先登录");
            }
            JsonArray rows = Endpoints.rowsOf(server, "store_evaluations", "user_id", request.get("user_id"));
            JsonArray data = new JsonArray();
            for (JsonElement row : Endpoints.page(newest(rows), request.getInt("page", 1), 15)) {
                JsonObject evaluation = row.getAsJsonObject();
                JsonObject store = Endpoints.row(server, "stores", "store_id", evaluation.get("store_id").getAsString());
                JsonObject cate = Endpoints.row(server, "service_cates", "service_cate_id", evaluation.get("service_cate_id").getAsString());
                JsonObject item = new JsonObject();
                item.addProperty("comment_level", String.valueOf(Math.round(evaluation.get("comment_level").getAsDouble())));
                item.add("add_datetime", evaluation.get("add_datetime"));
                item.add("comment_content", evaluation.get("comment_content"));
                item.add("store_id", store.get("store_id"));
                item.add("shop_name", store.get("shop_name"));
                item.addProperty("shop_banner", Endpoints.url(store.get("shop_banner").getAsString()));
                item.addProperty("service_name", cate == null ? "到店消费" : cate.get("cate_name").getAsString());
                data.add(item);
            }
            return listed(server, rows.size(), data);
        });

        // the old store detail (CarWashApi): the store, its categories, the services of one
        // category, technicians, the newest evaluations with the user's likes, share fields
        server.on("Store/store_detail", request -> {
            JsonObject store = Endpoints.row(server, "stores", "store_id", request.get("store_id"));
            if (store == null) {
                return server.fail("门店不存在");
            }
            JsonArray evaluations = evaluationsOf(server, store);
            JsonObject info = new JsonObject();
            for (String field : new String[]{"user_id", "shop_tel", "shop_name", "shop_address", "shop_lng", "shop_lat",
                    "shop_opentime", "shop_closetime", "service_score"}) {
                info.add(field, store.get(field));
            }
            info.addProperty("shop_banner", Endpoints.url(store.get("shop_banner").getAsString()));
            info.addProperty("distance", distance(store, request.get("lat"), request.get("lng")));
            info.addProperty("comment_num", String.valueOf(evaluations.size()));
            JsonArray items = new JsonArray();
            for (JsonElement service : servicesOf(server, store, request.get("service_cate_id"))) {
                JsonObject item = new JsonObject();
                for (String field : new String[]{"service_id", "service_name", "service_price"}) {
                    item.add(field, ((JsonObject) service).get(field));
                }
                items.add(item);
            }
            JsonArray technicians = new JsonArray();
            for (JsonElement row : Endpoints.rowsOf(server, "technicians", "store_id", store.get("store_id").getAsString())) {
                JsonObject technician = new JsonObject();
                technician.add("technician_id", ((JsonObject) row).get("technician_id"));
                technician.add("user_truename", ((JsonObject) row).get("user_truename"));
                technician.addProperty("user_face", Endpoints.url(((JsonObject) row).get("user_face").getAsString()));
                technicians.add(technician);
            }
            JsonObject user = Endpoints.user(server, request);
            JsonObject data = new JsonObject();
            data.add("storeinfo", info);
            data.add("servicelist", categoriesOf(server, store));
            data.add("serviceitem", items);
            data.add("technicianinfo", technicians);
            data.add("discussinfo", discussInfo(server, Endpoints.page(evaluations, 1, 3), user));
            data.add("wx_share", share(store));
            return server.ok(data);
        });
        // a store's evaluations by level (0 all, 1 good, 2 average, 3 bad), ten a page
        server.on("Store/get_owner_evaluate", request -> {
            JsonObject store = Endpoints.row(server, "stores", "store_id", request.get("shop_id"));
            if (store == null) {
                return server.fail("门店不存在");
            }
            int level = request.getInt("level", 0);
            JsonArray picked = new JsonArray();
            for (JsonElement row : evaluationsOf(server, store)) {
                double stars = ((JsonObject) row).get("comment_level").getAsDouble();
                if (level == 0 || level == 1 && stars >= 4 || level == 2 && stars >= 3 && stars < 4 || level == 3 && stars < 3) {
                    picked.add(row);
                }
            }
            return server.ok(discussInfo(server, Endpoints.page(picked, request.getInt("page", 1), 10), Endpoints.user(server, request)));
        });
        server.on("like/add_comment_like", request -> like(server, request, true));
        server.on("like/cancel_comment_like", request -> like(server, request, false));
        server.on("Service/get_service", request -> {
            JsonArray types = new JsonArray();
            for (JsonElement row : server.table("service_cates")) {
                JsonObject type = new JsonObject();
                type.add("service_cate_id", ((JsonObject) row).get("service_cate_id"));
                type.add("cate_name", ((JsonObject) row).get("cate_name"));
                types.add(type);
            }
            return server.ok(types);
        });
        // the categories a store (by its shop user id) serves, and an evaluation of it
        server.on("service/get_shop_service", request -> {
            JsonObject store = Endpoints.row(server, "stores", "user_id", request.get("shop_user_id"));
            return store == null ? server.fail("门店不存在") : server.ok(categoriesOf(server, store));
        });
        server.on("Comment/add_comment", request -> {
            JsonObject user = Endpoints.user(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            JsonObject store = Endpoints.row(server, "stores", "user_id", request.get("shop_user_id"));
            if (store == null) {
                return server.fail("门店不存在");
            }
            if (servicesOf(server, store, request.get("service_cate_id")).size() == 0) {
                return server.fail("请选择服务项目");
            }
            double level;
            try {
                level = Double.parseDouble(request.get("comment_level"));
            } catch (NumberFormatException e) {
                level = 0;
            }
            if (request.get("comment_content").trim().isEmpty() || level < 1 || level > 5) {
                return server.fail("请填写评价内容和评分");
            }
            addEvaluation(server, store.get("store_id").getAsString(), user.get("user_id").getAsString(), request.get("service_cate_id"),
                    request.get("service_order_sn"), request.get("comment_content").trim(), request.get("comment_level"), "", files(request.get("file")));
            return BackendServer.reply(true, "评价成功", null, server.gson);
        });
    }

    static JsonArray urls(JsonArray paths) {
        JsonArray urls = new JsonArray();
        for (JsonElement path : paths) {
            urls.add(Endpoints.url(path.getAsString()));
        }
        return urls;
    }

    /** Rows by their add_datetime, newest first. */
    static JsonArray newest(JsonArray rows) {
        List<JsonElement> sorted = new ArrayList<>();
        rows.forEach(sorted::add);
        sorted.sort((a, b) -> b.getAsJsonObject().get("add_datetime").getAsString()
                .compareTo(a.getAsJsonObject().get("add_datetime").getAsString()));
        JsonArray out = new JsonArray();
        sorted.forEach(out::add);
        return out;
    }

    private static JsonArray evaluationsOf(BackendServer server, JsonObject store) {
        return newest(Endpoints.rowsOf(server, "store_evaluations", "store_id", store.get("store_id").getAsString()));
    }

    private static List<String> labelIds(JsonObject evaluation) {
        List<String> ids = new ArrayList<>();
        for (String id : evaluation.get("label_ids").getAsString().split(",")) {
            ids.add(id.trim());
        }
        return ids;
    }

    private static JsonArray servicesOf(BackendServer server, JsonObject store, String cateId) {
        JsonArray services = new JsonArray();
        for (JsonElement row : Endpoints.rowsOf(server, "services", "store_id", store.get("store_id").getAsString())) {
            if (((JsonObject) row).get("service_cate_id").getAsString().equals(cateId)) {
                services.add(row);
            }
        }
        return services;
    }

    /** The service categories the store has services in. */
    private static JsonArray categoriesOf(BackendServer server, JsonObject store) {
        JsonArray categories = new JsonArray();
        for (JsonElement cate : server.table("service_cates")) {
            if (servicesOf(server, store, ((JsonObject) cate).get("service_cate_id").getAsString()).size() > 0) {
                categories.add(cate);
            }
        }
        return categories;
    }

    private static JsonArray discussInfo(BackendServer server, JsonArray evaluations, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement row : evaluations) {
            JsonObject evaluation = row.getAsJsonObject();
            JsonObject cate = Endpoints.row(server, "service_cates", "service_cate_id", evaluation.get("service_cate_id").getAsString());
            JsonObject item = new JsonObject();
            for (String field : new String[]{"comment_id", "user_mobile", "comment_content", "comment_level", "add_datetime"}) {
                item.add(field, evaluation.get(field));
            }
            item.addProperty("cate_img", cate == null ? "" : Endpoints.url(cate.get("cate_img").getAsString()));
            item.addProperty("is_like", user != null && liked(server, "comment_likes", "comment_id",
                    evaluation.get("comment_id").getAsString(), user.get("user_id").getAsString()) ? "1" : "0");
            item.add("comment_pics", urls(evaluation.getAsJsonArray("comment_pics")));
            list.add(item);
        }
        return list;
    }

    /** Whether the user has a row in a like table (comment_likes, question_likes) for the id. */
    static boolean liked(BackendServer server, String table, String idField, String id, String userId) {
        for (JsonElement like : Endpoints.rowsOf(server, table, idField, id)) {
            if (((JsonObject) like).get("user_id").getAsString().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /** Adds (like) or removes the user's row of a like table; a second like or an absent one fails. */
    static JsonObject toggleLike(BackendServer server, String table, String idField, String id, String userId, boolean like) {
        if (liked(server, table, idField, id, userId) == like) {
            return server.fail(like ? "您已经赞过了" : "您还没有点赞");
        }
        JsonArray likes = server.table(table);
        for (int i = likes.size() - 1; i >= 0; i--) {
            JsonObject row = likes.get(i).getAsJsonObject();
            if (row.get(idField).getAsString().equals(id) && row.get("user_id").getAsString().equals(userId)) {
                likes.remove(i);
            }
        }
        if (like) {
            JsonObject row = new JsonObject();
            row.addProperty(idField, id);
            row.addProperty("user_id", userId);
            likes.add(row);
        }
        return BackendServer.reply(true, like ? "点赞成功" : "已取消点赞", null, server.gson);
    }

    private static JsonObject like(BackendServer server, BackendServer.Request request, boolean like) {
        JsonObject user = Endpoints.user(server, request);
        if (user == null) {
            return server.fail("请先登录");
        }
        JsonObject evaluation = Endpoints.row(server, "store_evaluations", "comment_id", request.get("comment_id"));
        JsonObject store = Endpoints.row(server, "stores", "user_id", request.get("shop_user_id"));
        if (evaluation == null || store == null || !evaluation.get("store_id").equals(store.get("store_id"))) {
            return server.fail("评价不存在");
        }
        return toggleLike(server, "comment_likes", "comment_id", request.get("comment_id"), user.get("user_id").getAsString(), like);
    }

    /** The user's phone number as others see it, 138****0001. */
    static String masked(JsonObject user) {
        String mobile = user.get("user_mobile").getAsString();
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    /** The uploaded files' addresses an app sends joined by commas. */
    static JsonArray files(String joined) {
        JsonArray files = new JsonArray();
        for (String file : joined.split(",")) {
            if (!file.trim().isEmpty()) {
                files.add(file.trim());
            }
        }
        return files;
    }

    private static void addEvaluation(BackendServer server, String storeId, String userId, String cateId, String orderSn,
                                      String content, String level, String labels, JsonArray pics) {
        JsonObject evaluation = new JsonObject();
        evaluation.addProperty("comment_id", String.valueOf(server.table("store_evaluations").size() + 1));
        evaluation.addProperty("store_id", storeId);
        evaluation.addProperty("user_id", userId);
        evaluation.addProperty("user_mobile", masked(Endpoints.row(server, "users", "user_id", userId)));
        evaluation.addProperty("service_cate_id", cateId);
        evaluation.addProperty("service_order_sn", orderSn);
        evaluation.addProperty("comment_content", content);
        evaluation.addProperty("comment_level", level);
        evaluation.addProperty("label_ids", labels);
        evaluation.add("comment_pics", pics);
        evaluation.addProperty("add_datetime", LocalDateTime.now(ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        server.table("store_evaluations").add(evaluation);
    }

    private static JsonObject share(JsonObject store) {
        JsonObject share = new JsonObject();
        share.addProperty("wx_share_link", System.getProperty(BackendServer.BASE_URL_PROPERTY) + "index.php/Store/share_store?store_id="
                + store.get("store_id").getAsString());
        share.add("wx_share_title", store.get("shop_name"));
        share.add("wx_share_desc", store.get("shop_address"));
        share.addProperty("wx_share_img_url", Endpoints.url(store.get("shop_banner").getAsString()));
        return share;
    }

    private static boolean isOpen(JsonObject store) {
        LocalTime now = LocalTime.now(ZONE);
        return !now.isBefore(LocalTime.parse(store.get("shop_opentime").getAsString()))
                && now.isBefore(LocalTime.parse(store.get("shop_closetime").getAsString()));
    }

    private static String distance(JsonObject store, String lat, String lng) {
        try {
            double km = Endpoints.distanceKm(Double.parseDouble(lat), Double.parseDouble(lng),
                    store.get("shop_lat").getAsDouble(), store.get("shop_lng").getAsDouble());
            return km < 1 ? Math.round(km * 1000) + "m" : String.format(Locale.US, "%.1fkm", km);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    static JsonObject washCard(BackendServer server, String userId) {
        return Endpoints.row(server, "wash_cards", "user_id", userId);
    }

    /** Changes a wash card's balance by amount and logs it (type 1 top-up, 2 use). */
    static void cardLog(BackendServer server, JsonObject card, String type, String name, double amount) {
        card.addProperty("washcard_cash_amount", Endpoints.money(card.get("washcard_cash_amount").getAsDouble() + amount));
        JsonObject log = new JsonObject();
        log.add("washcard_id", card.get("washcard_id"));
        log.addProperty("type", type);
        log.addProperty("name", name);
        log.addProperty("money", Endpoints.money(Math.abs(amount)));
        log.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        server.table("wash_card_logs").add(log);
    }

    /**
     * What money comes to: one yuan off for each full 50 (minus_money); with the wash card, its
     * balance pays what it can (card_money); the rest is order_money; is_dk 1 when the card pays
     * all. Null for an amount that is not a positive number.
     */
    private static JsonObject bill(BackendServer server, String userId, String money, String useCard) {
        double amount;
        try {
            amount = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            return null;
        }
        if (!(amount > 0)) {
            return null;
        }
        double minus = Math.floor(amount / 50);
        double due = amount - minus;
        JsonObject card = washCard(server, userId);
        double byCard = useCard.equals("1") && card != null && card.get("is_used").getAsInt() == 0
                ? Math.min(card.get("washcard_cash_amount").getAsDouble(), due) : 0;
        JsonObject bill = new JsonObject();
        bill.addProperty("minus_money", Endpoints.money(minus));
        bill.addProperty("card_money", Endpoints.money(byCard));
        bill.addProperty("order_money", Endpoints.money(due - byCard));
        bill.addProperty("is_dk", byCard > 0 && due - byCard < 0.005 ? 1 : 0);
        return bill;
    }

    private static double redBag(JsonObject order) {
        double paid = order.get("money").getAsDouble() - order.get("minus_money").getAsDouble();
        return Math.max(1, Math.round(paid * 5) / 100.0);
    }

    private static JsonObject userOrder(BackendServer server, String userId, String orderSn) {
        JsonObject order = Endpoints.row(server, "store_orders", "order_sn", orderSn);
        if (order == null) {
            order = serviceOrder(server, orderSn);
        }
        return order == null || !order.get("user_id").getAsString().equals(userId) ? null : order;
    }

    /**
     * A service order (the car wash's cashier and order detail open its evaluation too), its row
     * taking the fields an evaluation reads: it was paid in full, with no reduction.
     */
    private static JsonObject serviceOrder(BackendServer server, String orderSn) {
        JsonObject order = Endpoints.row(server, "service_orders", "order_sn", orderSn);
        if (order != null && !order.has("evaluated")) {
            order.add("money", order.get("pay_money"));
            order.addProperty("minus_money", "0");
            order.addProperty("evaluated", "0");
            order.addProperty("red_bag_opened", "0");
        }
        return order;
    }

    private static boolean paid(JsonObject order) {
        String status = order.get("order_status").getAsString();
        return status.equals("已支付") || status.equals("已付款") || status.equals("已完成");
    }

    private static JsonObject unpaidOrder(BackendServer server, BackendServer.Request request) {
        JsonObject order = userOrder(server, request.get("user_id"), request.get("order_id"));
        return order == null || !order.get("order_status").getAsString().equals("待付款") ? null : order;
    }

    private static String shopName(BackendServer server, JsonObject order) {
        return Endpoints.row(server, "stores", "store_id", order.get("store_id").getAsString()).get("shop_name").getAsString();
    }

    private static JsonObject listed(BackendServer server, int count, JsonArray data) {
        JsonObject reply = BackendServer.reply(true, count == 0 ? "暂无评价" : "成功", data, server.gson);
        reply.addProperty("count", String.valueOf(count));
        return reply;
    }
}
