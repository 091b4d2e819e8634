/*
 * Registers the oil recharge paths over the server's oil_packages, oil_money_types,
 * oil_instant_amounts, oil_cards and oil_orders tables and its oil_recharge settings. price() is
 * shared by the price preview and order submission: it takes the monthly money times the package's
 * return months as total_money, cuts the discounted total to whole yuan, and subtracts a usable
 * coupon, never going below zero. For example, 500 a month over 12 months at 0.95 gives a total of
 * 6000, cash of 5700 and, with a 50 coupon, an order_money of 5650. moneyError accepts only
 * multiples of 100 from 100 up to max_money. A submitted order is stored with order_status "0";
 * the notices and package counts read only rows whose status is "1". The share helpers build
 * addresses from the base URL system property.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The oil recharge's paths: money types, packages, instant amounts, the default card, the price
 * of a recharge with its coupon, the recharge order and its payment, and the share of a paid
 * recharge. Package "1" is the instant recharge, as the app sends it.
 */
final class OilEndpoints {

    private OilEndpoints() {
    }

    static void register(final BackendServer server) {
        // the monthly amounts of the package recharge
        server.on("index.php/Oilcard/get_money_type", request -> server.ok(server.table("oil_money_types")));
        // the packages (the instant one aside), the highest monthly amount, banners and help page
        server.on("index.php/Oilcard/get_add_oil_data", request -> {
            JsonArray packages = new JsonArray();
            for (JsonElement row : server.table("oil_packages")) {
                if (!row.getAsJsonObject().get("package_id").getAsString().equals("1")) {
                    packages.add(row);
                }
            }
            JsonObject reply = server.ok(packages);
            JsonObject settings = server.data.getAsJsonObject("oil_recharge");
            reply.add("max_money", settings.get("max_money"));
            reply.add("banner", settings.get("banner"));
            reply.addProperty("help_url", System.getProperty(BackendServer.BASE_URL_PROPERTY) + "index.php/Oilcard/oil_question?get_device_type=android");
            return reply;
        });
        // the notices: the latest paid recharges, newest first
        server.on("index.php/Oilcard/query_oil_cards", request -> {
            JsonArray notices = new JsonArray();
            JsonArray orders = server.table("oil_orders");
            for (int i = orders.size() - 1; i >= 0 && notices.size() < 5; i--) {
                JsonObject order = orders.get(i).getAsJsonObject();
                JsonObject user = Endpoints.rowsOf(server, "users", "user_id", order.get("user_id").getAsString()).get(0).getAsJsonObject();
                if (order.get("order_status").getAsString().equals("1")) {
                    notices.add(user.get("user_mobile").getAsString().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2")
                            + " 充值了" + order.get("package_name").getAsString() + " " + order.get("total_money").getAsString() + "元");
                }
            }
            return server.ok(notices);
        });
        server.on("index.php/Oilcard/get_default_oil_card", request -> {
            JsonObject user = Endpoints.user(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            for (JsonElement row : Endpoints.rowsOf(server, "oil_cards", "user_id", user.get("user_id").getAsString())) {
                if (row.getAsJsonObject().get("is_default").getAsString().equals("1")) {
                    return server.ok(row);
                }
            }
            return server.fail("请添加加油卡");
        });
        // how many recharged the package, what they saved, and a notice for the chosen card
        server.on("index.php/Oilcard/get_package_detail", request -> {
            if (Endpoints.row(server, "oil_packages", "package_id", request.get("package_id")) == null) {
                return server.fail("套餐不存在");
            }
            int people = 0;
            double saved = 0;
            boolean paying = false;
            for (JsonElement element : server.table("oil_orders")) {
                JsonObject order = element.getAsJsonObject();
                if (order.get("order_status").getAsString().equals("1")) {
                    if (order.get("package_id").getAsString().equals(request.get("package_id"))) {
                        people++;
                        saved += order.get("total_money").getAsDouble() - order.get("order_money").getAsDouble();
                    }
                    paying |= order.get("card_id").getAsString().equals(request.get("card_id")) && order.get("package_left_number").getAsInt() > 0;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("recharge_people", people + "人");
            data.addProperty("save_money", yuan(saved) + "元");
            data.addProperty("notice", paying ? "该油卡尚有套餐在按月到账，新套餐将另行按月到账" : "");
            return server.ok(data);
        });
        // a custom monthly amount
        server.on("index.php/Oilcard/add_oil_change_money", request -> {
            if (Endpoints.user(server, request) == null) {
                return server.fail("请先登录");
            }
            String error = moneyError(server, request.getInt("money", 0));
            return error == null ? server.ok(null) : server.fail(error);
        });
        // the check before paying: the package exists and the user has a default card
        server.on("index.php/Oilcard/add_oil_card", request -> {
            JsonObject user = Endpoints.user(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            if (Endpoints.row(server, "oil_packages", "package_id", request.get("package_id")) == null) {
                return server.fail("套餐不存在");
            }
            for (JsonElement card : Endpoints.rowsOf(server, "oil_cards", "user_id", user.get("user_id").getAsString())) {
                if (card.getAsJsonObject().get("is_default").getAsString().equals("1")) {
                    return server.ok(null);
                }
            }
            return server.fail("请先添加加油卡");
        });
        // share text of a recharge: type 1 package, 2 instant
        server.on("index.php/Oilcard/update_oil_card", request -> {
            if (Endpoints.rowsOf(server, "users", "user_id", request.get("user_id")).size() == 0) {
                return server.fail("请先登录");
            }
            if (!request.get("type").matches("[12]")) {
                return server.fail("分享类型有误");
            }
            boolean instant = request.get("type").equals("2");
            return server.ok(share(server, "index.php/Oilcard/oil_share?type=" + request.get("type") + "&user_id=" + request.get("user_id"),
                    instant ? "加油卡即时充值，99折到账" : "加油卡套餐充值，最低95折",
                    instant ? "充多少到多少，2小时内到账" : "按月到账，充得越久省得越多", request));
        });
        server.on("index.php/Oilcard/get_instant_recharge", request -> {
            double discount = Endpoints.row(server, "oil_packages", "package_id", "1").get("package_discount").getAsDouble();
            JsonArray amounts = new JsonArray();
            for (JsonElement row : server.table("oil_instant_amounts")) {
                JsonObject amount = row.getAsJsonObject().deepCopy();
                amount.addProperty("discount_info", "售价" + (int) (amount.get("package_amount").getAsInt() * discount) + "元");
                amounts.add(amount);
            }
            return server.ok(amounts);
        });
        // the price of a recharge of money a month with the package's discount, less the coupon
        server.on("index.php/Oilcard/get_oil_order_info", request -> {
            JsonObject user = Endpoints.user(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            JsonObject order = price(server, user, request);
            if (order.has("error")) {
                return server.fail(order.get("error").getAsString());
            }
            int months = order.get("package_return_number").getAsInt();
            double total = order.get("total_money").getAsDouble();
            double cash = order.get("package_cash").getAsDouble();
            JsonObject data = new JsonObject();
            data.addProperty("package_amount", request.get("money"));
            data.addProperty("package_cash", yuan(cash));
            data.addProperty("package_info", request.get("money") + "元×" + months + "个月");
            data.addProperty("package_zhekou", BigDecimal.valueOf(order.get("package_discount").getAsDouble() * 10).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "折");
            data.addProperty("package_support", yuan(total - cash) + "元");
            data.addProperty("order_money", yuan(order.get("order_money").getAsDouble()) + "元");
            data.addProperty("order_support", yuan(total - order.get("order_money").getAsDouble()) + "元");
            data.addProperty("coupon_id", request.get("coupon_id"));
            data.addProperty("coupon_name", order.get("coupon_name").getAsString());
            data.addProperty("coupon_price", order.get("coupon_price").getAsString());
            data.addProperty("counpon_num", CardBagEndpoints.usableCoupons(server, user, "oil", total).size());
            return server.ok(data);
        });
        // the recharge order, kept unpaid until its payment is made
        server.on("index.php/Oilcard/submit_oil_order", request -> {
            JsonObject user = Endpoints.user(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            JsonObject card = Endpoints.row(server, "oil_cards", "card_id", request.get("card_id"));
            if (card == null || !card.get("user_id").equals(user.get("user_id"))) {
                return server.fail("请选择您的加油卡");
            }
            if (!request.get("pay_type").matches("[45]")) {
                return server.fail("请选择支付方式");
            }
            JsonObject order = price(server, user, request);
            if (order.has("error")) {
                return server.fail(order.get("error").getAsString());
            }
            JsonArray orders = server.table("oil_orders");
            order.addProperty("order_id", String.valueOf(orders.size() + 1));
            order.addProperty("order_sn", "YK" + System.currentTimeMillis() / 1000 + String.format("%04d", orders.size() + 1));
            order.addProperty("user_id", user.get("user_id").getAsString());
            order.addProperty("card_id", request.get("card_id"));
            order.addProperty("coupon_id", request.get("coupon_id"));
            order.addProperty("pay_type", request.get("pay_type"));
            order.addProperty("order_status", "0");
            order.addProperty("add_datetime", System.currentTimeMillis() / 1000);
            order.addProperty("order_paytime", "");
            order.remove("package_discount");
            order.remove("package_cash");
            order.remove("coupon_name");
            order.remove("coupon_price");
            orders.add(order);
            JsonObject data = new JsonObject();
            data.add("order_id", order.get("order_id"));
            data.add("order_sn", order.get("order_sn"));
            return server.ok(data);
        });
        // how an unpaid recharge (or oil-card agency) order is paid
        server.on("index.php/Pay/get_pay_types", request -> {
            for (String[] kind : new String[][]{{"oil_orders", "order_status", "加油卡充值"}, {"agency_orders", "pay_status", "油卡代办"}}) {
                for (JsonElement element : Endpoints.rowsOf(server, kind[0], "order_sn", request.get("order_sn"))) {
                    JsonObject order = element.getAsJsonObject();
                    if (!order.get("user_id").getAsString().equals(request.get("user_id"))) {
                        return server.fail("订单不存在");
                    }
                    if (!order.get(kind[1]).getAsString().equals("0")) {
                        return server.fail("订单已支付");
                    }
                    return Endpoints.payTypes(server, request.get("order_sn"), kind[2], order.get("order_money").getAsDouble());
                }
            }
            return server.fail("订单不存在");
        });
        server.on("index.php/Oilcard/get_oil_share_info", request -> {
            JsonObject user = Endpoints.user(server, request);
            JsonObject order = Endpoints.row(server, "oil_orders", "order_id", request.get("order_id"));
            if (user == null || order == null || !order.get("user_id").equals(user.get("user_id"))) {
                return server.fail(user == null ? "请先登录" : "订单不存在");
            }
            JsonObject data = share(server, "index.php/Oilcard/oil_share?order_id=" + request.get("order_id"), "我刚给加油卡充值了"
                    + order.get("package_name").getAsString(), "充值" + order.get("total_money").getAsString() + "元，只付"
                    + order.get("order_money").getAsString() + "元", request);
            return server.ok(data);
        });
        server.on("index.php/Washcard/get_wash_share_info", request -> {
            JsonObject user = Endpoints.user(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            for (JsonElement order : Endpoints.rowsOf(server, "wash_card_orders", "order_sn", request.get("order_id"))) {
                if (order.getAsJsonObject().get("user_id").equals(user.get("user_id"))) {
                    return server.ok(share(server, "index.php/Washcard/wash_share?order_sn=" + request.get("order_id"),
                            "我买了洗车卡，洗车更省钱", "合作门店洗车，余额直接抵扣", request));
                }
            }
            return server.fail("订单不存在");
        });
        Endpoints.page(server, "index.php/Oilcard/oil_question", "加油卡充值常见问题");
        Endpoints.page(server, "index.php/Oilcard/oli_agreement", "加油卡充值用户使用协议");
        Endpoints.page(server, "index.php/Oilcard/oil_share", "加油卡充值");
        Endpoints.page(server, "index.php/Washcard/wash_share", "洗车卡");
    }

    /**
     * The recharge a request asks for (package_id, money a month, coupon_id): its package fields,
     * total_money, package_cash (the total at the package's discount, cut to whole yuan, as the
     * screens show it), the coupon and order_money; or an error.
     */
    private static JsonObject price(BackendServer server, JsonObject user, BackendServer.Request request) {
        JsonObject order = new JsonObject();
        JsonObject pack = Endpoints.row(server, "oil_packages", "package_id", request.get("package_id"));
        String error = pack == null ? "套餐不存在" : moneyError(server, request.getInt("money", 0));
        if (error != null) {
            order.addProperty("error", error);
            return order;
        }
        int months = pack.get("package_return_number").getAsInt();
        int total = request.getInt("money", 0) * months;
        int cash = (int) (total * pack.get("package_discount").getAsDouble());
        String couponName = "";
        String couponPrice = "0";
        if (!request.get("coupon_id").isEmpty()) {
            JsonObject coupon = null;
            for (JsonElement usable : CardBagEndpoints.usableCoupons(server, user, "oil", total)) {
                if (usable.getAsJsonObject().get("coupon_id").getAsString().equals(request.get("coupon_id"))) {
                    coupon = usable.getAsJsonObject();
                }
            }
            if (coupon == null) {
                order.addProperty("error", "该优惠券不可用");
                return order;
            }
            couponName = coupon.get("coupon_name").getAsString();
            couponPrice = coupon.get("coupon_money").getAsString();
        }
        order.add("package_id", pack.get("package_id"));
        order.add("package_name", pack.get("package_name"));
        order.addProperty("package_amount", request.get("money"));
        order.addProperty("package_return_number", String.valueOf(months));
        order.addProperty("package_left_number", String.valueOf(months));
        order.addProperty("total_money", String.valueOf(total));
        order.add("package_discount", pack.get("package_discount"));
        order.addProperty("package_cash", String.valueOf(cash));
        order.addProperty("coupon_name", couponName);
        order.addProperty("coupon_price", couponPrice);
        order.addProperty("order_money", yuan(Math.max(0, cash - Double.parseDouble(couponPrice))));
        return order;
    }

    /** Why a monthly amount cannot be recharged, or null. */
    private static String moneyError(BackendServer server, int money) {
        int max = server.data.getAsJsonObject("oil_recharge").get("max_money").getAsInt();
        if (money < 100 || money % 100 != 0) {
            return "充值金额须为100元的整数倍";
        }
        return money > max ? "充值金额不能超过" + max + "元" : null;
    }

    /** PayResultShareBean's data: the page to share and its texts. */
    private static JsonObject share(BackendServer server, String path, String title, String text, BackendServer.Request request) {
        String url = System.getProperty(BackendServer.BASE_URL_PROPERTY) + path;
        JsonObject page = new JsonObject();
        page.addProperty("setTitle", title);
        page.addProperty("setText", text);
        page.addProperty("setUrl", url);
        page.addProperty("setSiteUrl", url);
        page.addProperty("setTitleUrl", url);
        page.addProperty("setSite", "加油卡充值");
        page.addProperty("setComment", "");
        page.addProperty("imagePath", System.getProperty(BackendServer.BASE_URL_PROPERTY) + "index.php/Index/logo");
        JsonObject data = new JsonObject();
        data.addProperty("user_id", request.get("user_id"));
        data.addProperty("get_device_type", request.get("get_device_type"));
        data.addProperty("noncestr", Endpoints.md5(url).substring(0, 16));
        data.addProperty("timestamp", System.currentTimeMillis() / 1000);
        data.add("data", page);
        return data;
    }

    /** An amount of yuan: whole, or with two decimals. */
    static String yuan(double money) {
        return money == Math.rint(money) ? String.valueOf((long) money) : String.format(Locale.US, "%.2f", money);
    }

    static String date(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }
}
