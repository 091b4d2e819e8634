package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The car wash: its banner and store list, the wash-card packages and their purchase, service
 * orders (confirm, cashier, wash-card deduction) and the user's wash and service orders.
 */
final class CarWashEndpoints {

    private CarWashEndpoints() {
    }

    static void register(final BackendServer server) {
        server.on("Store/get_Advertising", request -> {
            JsonArray banners = new JsonArray();
            for (JsonElement row : server.table("wash_banners")) {
                JsonObject banner = new JsonObject();
                banner.addProperty("img", System.getProperty(BackendServer.BASE_URL_PROPERTY) + row.getAsJsonObject().get("img").getAsString());
                banners.add(banner);
            }
            return server.ok(banners);
        });
        // stores offering a service of the category (0 or none: any, one row a store), by keyword,
        // city and sort
        server.on("Store/store_washcar", request -> {
            String keyword = request.get("keyword").trim();
            String cate = request.get("service_cate_id");
            boolean anyCate = cate.isEmpty() || cate.equals("0");
            List<JsonObject> rows = new ArrayList<>();
            List<String> listed = new ArrayList<>();
            for (JsonElement element : server.table("services")) {
                JsonObject service = element.getAsJsonObject();
                JsonObject store = Endpoints.rowsOf(server, "stores", "store_id", service.get("store_id").getAsString()).get(0).getAsJsonObject();
                if ((anyCate || cate.equals(service.get("service_cate_id").getAsString()))
                        && (keyword.isEmpty() || store.get("shop_name").getAsString().contains(keyword) || service.get("service_name").getAsString().contains(keyword))
                        && (request.get("city").isEmpty() || request.get("city").equals(store.get("shop_city").getAsString())
                        || request.get("city").equals(store.get("shop_district").getAsString()))
                        && !(anyCate && listed.contains(store.get("store_id").getAsString()))) {
                    listed.add(store.get("store_id").getAsString());
                    rows.add(storeService(request, store, service));
                }
            }
            rows.sort(sort(server, request.get("order_by")));
            JsonArray all = new JsonArray();
            rows.forEach(all::add);
            return server.ok(Endpoints.page(all, request.getInt("page", 1), request.getInt("page_size", 15)));
        });
        server.on("index.php/Washcard/get_wash_package", request -> server.ok(server.table("wash_packages")));
        // a package bought: an unpaid order of the signed user (the app names the package store_id)
        server.on("index.php/Washcard/create_order", request -> {
            JsonObject user = Endpoints.user(server, request);
            JsonArray packages = Endpoints.rowsOf(server, "wash_packages", "package_id", request.get("store_id"));
            if (user == null) {
                return server.fail("请先登录");
            } else if (packages.size() == 0) {
                return server.fail("套餐不存在");
            }
            JsonObject order = new JsonObject();
            order.addProperty("order_sn", "XK" + System.currentTimeMillis() + server.table("wash_card_orders").size());
            order.addProperty("user_id", user.get("user_id").getAsString());
            order.addProperty("package_id", request.get("store_id"));
            order.addProperty("pay_type", "");
            order.addProperty("pay_status", "0");
            order.addProperty("add_time", System.currentTimeMillis() / 1000);
            server.table("wash_card_orders").add(order);
            return server.ok(order);
        });
        // what the order costs: the package's price, its bonus and the value the card gets
        server.on("index.php/Washcard/get_pay_data", request -> {
            JsonObject order = washCardOrder(server, request);
            if (order == null) {
                return server.fail("订单不存在");
            }
            JsonObject pack = Endpoints.rowsOf(server, "wash_packages", "package_id", order.get("package_id").getAsString()).get(0).getAsJsonObject();
            double price = pack.get("package_cash_amount").getAsDouble();
            double given = pack.get("package_given_amount").getAsDouble();
            JsonObject data = new JsonObject();
            data.addProperty("order_sn", order.get("order_sn").getAsString());
            data.addProperty("package_cash_amount", Endpoints.money(price));
            data.addProperty("shop_coupon", Endpoints.money(given));
            data.addProperty("total_amount", Endpoints.money(price + given));
            data.addProperty("order_total", Endpoints.money(price));
            return server.ok(data);
        });
        server.on("index.php/Washcard/verify_order", request -> {
            JsonObject order = washCardOrder(server, request);
            if (order == null) {
                return server.fail("订单不存在");
            } else if (!order.get("pay_status").getAsString().equals("0")) {
                return server.fail("订单已支付");
            } else if (!request.get("pay_type").equals("4") && !request.get("pay_type").equals("5")) {
                return server.fail("请选择支付方式");
            }
            order.addProperty("pay_type", request.get("pay_type"));
            return server.ok(order);
        });
        server.on("index.php/Washcard/get_pay_info", request -> {
            JsonObject order = washCardOrder(server, request);
            if (order == null || !order.get("pay_type").getAsString().equals(request.get("pay_type"))) {
                return server.fail("订单未确认");
            }
            JsonObject pack = Endpoints.rowsOf(server, "wash_packages", "package_id", order.get("package_id").getAsString()).get(0).getAsJsonObject();
            return Endpoints.payTypes(server, order.get("order_sn").getAsString(), pack.get("package_name").getAsString(), pack.get("package_cash_amount").getAsDouble());
        });
        // the confirmation of a service: a new unpaid order of the signed user
        server.on("Orderconfirm/service_order", request -> {
            JsonObject user = Endpoints.user(server, request);
            JsonArray services = Endpoints.rowsOf(server, "services", "service_id", request.get("service_id"));
            if (user == null) {
                return server.fail("请先登录");
            } else if (services.size() == 0) {
                return server.fail("服务不存在");
            }
            JsonObject service = services.get(0).getAsJsonObject();
            JsonObject order = new JsonObject();
            order.addProperty("order_id", String.valueOf(Endpoints.nextId(server.table("service_orders"), "order_id")));
            order.addProperty("order_sn", "FW" + System.currentTimeMillis() + order.get("order_id").getAsString());
            order.addProperty("user_id", user.get("user_id").getAsString());
            order.addProperty("store_id", service.get("store_id").getAsString());
            order.addProperty("service_id", service.get("service_id").getAsString());
            order.addProperty("kind", service.get("service_cate_id").getAsString().equals("1") ? "wash" : "server");
            order.addProperty("order_money", service.get("service_price").getAsString());
            order.addProperty("pay_money", "0.00");
            order.addProperty("order_status", "待付款");
            order.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
            server.table("service_orders").add(order);
            JsonObject store = store(server, order);
            JsonObject data = new JsonObject();
            data.addProperty("order_sn", order.get("order_sn").getAsString());
            data.addProperty("shop_name", store.get("shop_name").getAsString());
            data.addProperty("shop_address", store.get("shop_address").getAsString());
            data.addProperty("service_name", service.get("service_name").getAsString());
            data.addProperty("service_price", service.get("service_price").getAsString());
            data.addProperty("user_mobile", user.get("user_mobile").getAsString());
            return server.ok(data);
        });
        // the cashier: without pay_id what is to pay, with 5 (WeChat) or 4 (Alipay) its pay request
        server.on("Pay/service_pay", request -> {
            JsonObject order = unpaidServiceOrder(server, request);
            if (order == null) {
                return server.fail("订单不存在或已支付");
            }
            double due = order.get("order_money").getAsDouble() - cardShare(server, order);
            JsonObject data = new JsonObject();
            data.addProperty("order_sn", order.get("order_sn").getAsString());
            data.addProperty("shop_name", store(server, order).get("shop_name").getAsString());
            data.addProperty("service_name", service(server, order).get("service_name").getAsString());
            data.addProperty("order_amount", Endpoints.money(order.get("order_money").getAsDouble()));
            data.addProperty("pay_amount", Endpoints.money(due));
            JsonObject card = washCard(server, order);
            data.addProperty("card_balance", card == null ? "0.00" : Endpoints.money(card.get("washcard_cash_amount").getAsDouble()));
            BackendServer.Request pay = new BackendServer.Request(request.path);
            pay.fields.put("out_trade_no", order.get("order_sn").getAsString());
            pay.fields.put("total_fee", String.valueOf(Math.round(due * 100)));
            pay.fields.put("body", data.get("service_name").getAsString());
            if (request.get("pay_id").equals("5")) {
                data.add("wxpay", Endpoints.payRequest(server, pay, "wechat"));
            } else if (request.get("pay_id").equals("4")) {
                data.add("zhifubao", Endpoints.payRequest(server, pay, "alipay").get("zhifubao"));
            } else if (!request.get("pay_id").isEmpty()) {
                return server.fail("不支持的支付方式");
            }
            return server.ok(data);
        });
        // the wash card put to use (1) or taken off (0): its share and what is left to pay
        server.on("pay/update_order_pay", request -> {
            JsonObject order = unpaidServiceOrder(server, request);
            if (order == null) {
                return server.fail("订单不存在或已支付");
            } else if (!request.get("use_status").equals("0") && !request.get("use_status").equals("1")) {
                return server.fail("参数错误");
            } else if (request.get("use_status").equals("1") && cardBalance(server, order) <= 0) {
                return server.fail("洗车卡余额不足");
            }
            order.addProperty("use_washcard", request.get("use_status"));
            double share = cardShare(server, order);
            JsonObject data = new JsonObject();
            data.addProperty("use_status", request.get("use_status"));
            data.addProperty("card_amount", Endpoints.money(share));
            data.addProperty("pay_amount", Endpoints.money(order.get("order_money").getAsDouble() - share));
            return server.ok(data);
        });
        // the wash card pays the whole order: its balance goes down and it logs the use
        server.on("pay/washcard_pay", request -> {
            JsonObject order = unpaidServiceOrder(server, request);
            double money = order == null ? 0 : order.get("order_money").getAsDouble();
            if (order == null) {
                return server.fail("订单不存在或已支付");
            } else if (cardShare(server, order) < money) {
                return server.fail("洗车卡余额不足");
            }
            StoreEndpoints.cardLog(server, washCard(server, order), "2",
                    store(server, order).get("shop_name").getAsString() + " " + service(server, order).get("service_name").getAsString(), -money);
            order.addProperty("pay_money", Endpoints.money(money));
            order.addProperty("order_status", "已付款");
            return server.ok(null);
        });
        server.on("index.php/Order/get_wash_orders", request -> serviceOrders(server, request, "wash"));
        server.on("index.php/Order/get_server_orders", request -> serviceOrders(server, request, "server"));
        server.on("index.php/Order/get_service_order_detail", request -> {
            JsonObject user = Endpoints.user(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            for (JsonElement element : Endpoints.rowsOf(server, "service_orders", "order_sn", request.get("order_sn"))) {
                JsonObject order = element.getAsJsonObject();
                if (order.get("user_id").getAsString().equals(user.get("user_id").getAsString())
                        && (request.get("order_id").isEmpty() || request.get("order_id").equals(order.get("order_id").getAsString()))) {
                    JsonObject store = store(server, order);
                    JsonObject data = listRow(server, order);
                    data.addProperty("shop_img", store.get("shop_banner").getAsString());
                    data.addProperty("business_time", store.get("shop_opentime").getAsString() + "-" + store.get("shop_closetime").getAsString());
                    data.addProperty("shop_score", store.get("service_score").getAsString());
                    data.addProperty("shop_address", store.get("shop_address").getAsString());
                    data.addProperty("add_datetime", order.get("add_time").getAsLong());
                    return server.ok(data);
                }
            }
            return server.fail("订单不存在");
        });
    }

    /** A row of the car-wash list: the store, its service and how far it is from lat/lng. */
    private static JsonObject storeService(BackendServer.Request request, JsonObject store, JsonObject service) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"store_id", "shop_name", "shop_banner", "shop_address", "shop_opentime", "shop_closetime", "service_score"}) {
            row.add(field, store.get(field));
        }
        for (String field : new String[]{"service_id", "service_name", "service_price"}) {
            row.add(field, service.get(field));
        }
        try {
            double km = Endpoints.distanceKm(Double.parseDouble(request.get("lat")), Double.parseDouble(request.get("lng")),
                    store.get("shop_lat").getAsDouble(), store.get("shop_lng").getAsDouble());
            row.addProperty("km", km);
            row.addProperty("distance", km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km));
        } catch (NumberFormatException e) {
            row.addProperty("km", 0);
            row.addProperty("distance", "");
        }
        return row;
    }

    /** order_by: 5 nearest, 2 cheapest, 4 and 3 best scored, 6 and 7 most ordered; else as listed. */
    private static Comparator<JsonObject> sort(BackendServer server, String orderBy) {
        switch (orderBy) {
            case "5":
                return Comparator.comparingDouble(row -> row.get("km").getAsDouble());
            case "2":
                return Comparator.comparingDouble(row -> row.get("service_price").getAsDouble());
            case "3":
            case "4":
                return Comparator.comparingDouble(row -> -row.get("service_score").getAsDouble());
            case "6":
            case "7":
                return Comparator.comparingInt(row -> -Endpoints.rowsOf(server, "service_orders", "store_id", row.get("store_id").getAsString()).size());
            default:
                return (a, b) -> 0;
        }
    }

    /** The signed user's orders of a kind, newest first, fifteen a page; count is all of them. */
    private static JsonObject serviceOrders(BackendServer server, BackendServer.Request request, String kind) {
        JsonObject user = Endpoints.user(server, request);
        if (user == null) {
            return server.fail("请先登录");
        }
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement element : Endpoints.rowsOf(server, "service_orders", "user_id", user.get("user_id").getAsString())) {
            if (element.getAsJsonObject().get("kind").getAsString().equals(kind)) {
                orders.add(element.getAsJsonObject());
            }
        }
        orders.sort(Comparator.comparingLong(order -> -order.get("add_time").getAsLong()));
        JsonArray rows = new JsonArray();
        for (JsonObject order : orders) {
            rows.add(listRow(server, order));
        }
        JsonObject reply = server.ok(Endpoints.page(rows, request.getInt("page", 1), 15));
        reply.addProperty("count", String.valueOf(rows.size()));
        return reply;
    }

    /** An order as the order lists show it (WashOrderBean, ServerOrderBean). */
    private static JsonObject listRow(BackendServer server, JsonObject order) {
        JsonObject store = store(server, order);
        JsonObject service = service(server, order);
        JsonObject row = new JsonObject();
        row.addProperty("service_id", service.get("service_id").getAsString());
        row.addProperty("shop_id", store.get("store_id").getAsString());
        row.addProperty("order_amount", Endpoints.money(order.get("order_money").getAsDouble()));
        row.addProperty("service_order_id", order.get("order_id").getAsString());
        row.addProperty("service_name", service.get("service_name").getAsString());
        row.addProperty("shop_name", store.get("shop_name").getAsString());
        row.addProperty("order_status", order.get("order_status").getAsString());
        row.addProperty("pay_status", order.get("order_status").getAsString().matches("已付款|已完成") ? "1" : "0");
        row.addProperty("cate_img", Endpoints.rowsOf(server, "service_cates", "service_cate_id", service.get("service_cate_id").getAsString())
                .get(0).getAsJsonObject().get("cate_img").getAsString());
        row.addProperty("order_sn", order.get("order_sn").getAsString());
        return row;
    }

    private static JsonObject washCardOrder(BackendServer server, BackendServer.Request request) {
        JsonObject user = Endpoints.user(server, request);
        for (JsonElement row : Endpoints.rowsOf(server, "wash_card_orders", "order_sn", request.get("order_sn"))) {
            if (user != null && row.getAsJsonObject().get("user_id").getAsString().equals(user.get("user_id").getAsString())) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** The signed user's unpaid service order named by order_sn, or null. */
    private static JsonObject unpaidServiceOrder(BackendServer server, BackendServer.Request request) {
        JsonObject user = Endpoints.user(server, request);
        for (JsonElement row : Endpoints.rowsOf(server, "service_orders", "order_sn", request.get("order_sn"))) {
            JsonObject order = row.getAsJsonObject();
            if (user != null && order.get("user_id").getAsString().equals(user.get("user_id").getAsString())
                    && order.get("order_status").getAsString().equals("待付款")) {
                return order;
            }
        }
        return null;
    }

    private static JsonObject washCard(BackendServer server, JsonObject order) {
        return Endpoints.row(server, "wash_cards", "user_id", order.get("user_id").getAsString());
    }

    private static double cardBalance(BackendServer server, JsonObject order) {
        JsonObject card = washCard(server, order);
        return card == null ? 0 : card.get("washcard_cash_amount").getAsDouble();
    }

    /** What the wash card takes of the order: none unless it is put to use, at most its balance. */
    private static double cardShare(BackendServer server, JsonObject order) {
        if (!order.has("use_washcard") || !order.get("use_washcard").getAsString().equals("1")) {
            return 0;
        }
        return Math.min(cardBalance(server, order), order.get("order_money").getAsDouble());
    }

    private static JsonObject store(BackendServer server, JsonObject order) {
        return Endpoints.rowsOf(server, "stores", "store_id", order.get("store_id").getAsString()).get(0).getAsJsonObject();
    }

    private static JsonObject service(BackendServer server, JsonObject order) {
        return Endpoints.rowsOf(server, "services", "service_id", order.get("service_id").getAsString()).get(0).getAsJsonObject();
    }
}
