/*
 * Registers handlers on the server for account paths; each one reads request fields, checks them,
 * changes the JSON tables in server.data (sms_codes, users, logins, coupons, shares, reports,
 * new_custom_orders), and answers with server.ok or server.fail. A code login only works after
 * get_message has issued a code for that phone: a new code replaces the phone's old ones, and a
 * successful login uses it up. Each login adds a logins row, but coupons are given only while none
 * of the user's earlier rows lists any, so get_login_coupons, which reads the newest row, returns
 * coupons only after that first rewarding login. A share reward is paid once for each user, share
 * type and order number.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.Random;

/**
 * Accounts: SMS codes (the server is the SMS gateway's stand-in and keeps each code with its
 * phone), login by password or code (a new phone is registered by its code), passwords, logout,
 * the user's car, the coupons a login brings, the reports the app sends, and the new-customer
 * offer with its share rewards.
 */
final class AccountEndpoints {

    private static final Random RANDOM = new Random();

    private AccountEndpoints() {
    }

    static void register(final BackendServer server) {
        // a new code for the phone; data.is_new is 1 when no account uses the phone yet
        server.on("index.php/User/get_message", request -> {
            String phone = request.get("phone");
            if (!phone.matches("1\\d{10}")) {
                return server.fail("手机号码格式不正确");
            }
            for (JsonElement row : Endpoints.rowsOf(server, "sms_codes", "phone", phone)) {
                server.table("sms_codes").remove(row);
            }
            JsonObject code = new JsonObject();
            code.addProperty("phone", phone);
            code.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            server.table("sms_codes").add(code);
            JsonObject data = new JsonObject();
            data.addProperty("is_new", userByPhone(server, phone) == null ? 1 : 0);
            JsonObject reply = server.ok(data);
            reply.addProperty("info", "验证码已发送");
            return reply;
        });
        // password is the account's password or the phone's last code; a code registers a new phone
        server.on("index.php/User/login", request -> {
            String phone = request.get("phone");
            String secret = request.get("password");
            if (!phone.matches("1\\d{10}")) {
                return server.fail("手机号码格式不正确");
            }
            if (secret.isEmpty()) {
                return server.fail("密码不能为空");
            }
            JsonObject user = userByPhone(server, phone);
            JsonArray codes = Endpoints.rowsOf(server, "sms_codes", "phone", phone);
            String info = "登录成功";
            if (codes.size() > 0 && codes.get(0).getAsJsonObject().get("code").getAsString().equals(secret)) {
                server.table("sms_codes").remove(codes.get(0));
                if (user == null) {
                    user = new JsonObject();
                    user.addProperty("user_id", String.valueOf(Math.max(1001, Endpoints.nextId(server.table("users"), "user_id"))));
                    user.addProperty("user_mobile", phone);
                    user.addProperty("password", "");
                    user.addProperty("server_token", newToken(phone));
                    server.table("users").add(user);
                    info = "用户注册成功";
                }
            } else if (user == null) {
                return server.fail("该手机号尚未注册");
            } else if (user.get("password").getAsString().isEmpty() || !user.get("password").getAsString().equals(secret)) {
                return server.fail("密码或验证码错误");
            }
            giveLoginCoupons(server, user.get("user_id").getAsString());
            JsonObject data = new JsonObject();
            data.add("user_id", user.get("user_id"));
            data.add("user_token", user.get("server_token"));
            JsonObject reply = server.ok(data);
            reply.addProperty("info", info);
            return reply;
        });
        // data is the session's server token
        server.on("index.php/User/set_password", request -> {
            JsonArray users = Endpoints.rowsOf(server, "users", "user_id", request.get("user_id"));
            String password = request.get("password");
            if (users.size() == 0) {
                return server.fail("用户不存在");
            }
            if (password.length() < 6) {
                return server.fail("密码不能少于6位");
            }
            if (!password.equals(request.get("repassword"))) {
                return server.fail("两次输入的密码不一致");
            }
            JsonObject user = users.get(0).getAsJsonObject();
            user.addProperty("password", password);
            JsonObject reply = server.ok(user.get("server_token"));
            reply.addProperty("info", "密码设置成功");
            return reply;
        });
        // ends the session: the token the app holds is no longer valid
        server.on("index.php/User/logout", request -> {
            JsonObject user = Endpoints.user(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            user.addProperty("server_token", newToken(user.get("user_mobile").getAsString()));
            return server.ok(null);
        });
        // the logo of the user's default car (else of the first), empty without a car
        server.on("index.php/User/get_user_car", request -> {
            if (Endpoints.rowsOf(server, "users", "user_id", request.get("user_id")).size() == 0) {
                return server.fail("用户不存在");
            }
            String logo = "";
            for (JsonElement row : Endpoints.rowsOf(server, "user_cars", "user_id", request.get("user_id"))) {
                if (logo.isEmpty() || row.getAsJsonObject().get("is_default").getAsString().equals("1")) {
                    logo = row.getAsJsonObject().get("car_logo").getAsString();
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("user_car", logo);
            return server.ok(data);
        });
        // the coupons the user's last login brought
        server.on("index.php/Coupon/get_login_coupons", request -> {
            JsonObject user = Endpoints.user(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            JsonArray logins = Endpoints.rowsOf(server, "logins", "user_id", user.get("user_id").getAsString());
            String ids = logins.size() == 0 ? "" : logins.get(logins.size() - 1).getAsJsonObject().get("coupon_ids").getAsString();
            JsonArray coupons = new JsonArray();
            for (String id : ids.split(",")) {
                coupons.addAll(Endpoints.rowsOf(server, "coupons", "coupon_id", id));
            }
            return couponPopup(server, coupons);
        });
        // reports the app sends and does not read: kept with their kind
        report(server, "report_data", "data_sn");
        report(server, "report_buried_point", "action");
        report(server, "report_log", "log_type");
        registerNewCustom(server);
    }

    /** The reply AddOilPopuBean reads: is_receive 1 with the coupons when there are any. */
    static JsonObject couponPopup(BackendServer server, JsonArray coupons) {
        JsonObject data = new JsonObject();
        data.addProperty("is_receive", coupons.size() > 0 ? 1 : 0);
        data.add("coupon_list", coupons);
        return server.ok(data);
    }

    private static void report(BackendServer server, String kind, String required) {
        server.on("index.php/Report/" + kind, request -> {
            if (request.get(required).isEmpty()) {
                return server.fail("缺少" + required);
            }
            JsonObject row = server.gson.toJsonTree(request.fields).getAsJsonObject();
            row.addProperty("kind", kind);
            server.table("reports").add(row);
            return server.ok(null);
        });
    }

    private static void registerNewCustom(final BackendServer server) {
        // the offer: its banner and rules, and each group with its goods
        server.on("index.php/Newcustom/get_new_custom", request -> {
            JsonObject offer = server.data.getAsJsonObject("new_custom").deepCopy();
            for (JsonElement group : offer.getAsJsonArray("list")) {
                JsonArray goods = new JsonArray();
                for (String id : group.getAsJsonObject().remove("goods_ids").getAsString().split(",")) {
                    for (JsonElement row : Endpoints.rowsOf(server, "goods", "goods_id", id)) {
                        JsonObject item = new JsonObject();
                        item.add("goods_id", row.getAsJsonObject().get("goods_id"));
                        item.add("goods_name", row.getAsJsonObject().get("goods_name"));
                        item.add("goods_img", row.getAsJsonObject().get("goods_thumb_img"));
                        goods.add(item);
                    }
                }
                group.getAsJsonObject().add("goods", goods);
            }
            return server.ok(offer);
        });
        // the share text of the offer; not private, so the token is not checked
        server.on("index.php/Newcustom/get_new_custom_share", request -> {
            String link = Endpoints.url("index.php/Newcustom/share_page?inviter=" + request.get("user_id"));
            JsonObject share = new JsonObject();
            share.addProperty("setTitle", "新人专享");
            share.addProperty("setText", "新用户专享好礼，一元抢购");
            share.addProperty("setTitleUrl", link);
            share.addProperty("setSiteUrl", link);
            share.addProperty("setUrl", link);
            share.addProperty("setSite", "xi6666");
            share.addProperty("setComment", "");
            share.addProperty("imagePath", "");
            JsonObject data = new JsonObject();
            data.addProperty("user_id", request.get("user_id"));
            data.addProperty("user_token", request.get("user_token"));
            data.add("data", share);
            return server.ok(data);
        });
        Endpoints.page(server, "index.php/Newcustom/share_page", "新人专享");
        // the user's one new-customer purchase
        server.on("index.php/Newcustom/pay_new_custom", request -> {
            JsonObject user = Endpoints.user(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            String userId = user.get("user_id").getAsString();
            if (Endpoints.rowsOf(server, "new_custom_orders", "user_id", userId).size() > 0) {
                return server.fail("您已参加过新人专享");
            }
            JsonObject order = new JsonObject();
            order.addProperty("user_id", userId);
            server.table("new_custom_orders").add(order);
            return server.ok(new JsonPrimitive("新人专享购买成功"));
        });
        // the reward of a share: the new-customer share once per user, an order's once per order
        server.on("index.php/Newcustom/post_share_result", request -> shareReward(server, request, "new_custom", ""));
        server.on("index.php/Newcustom/post_share_order", request -> {
            if (request.get("order_sn").isEmpty()) {
                return server.fail("订单号不能为空");
            }
            return shareReward(server, request, request.get("share_type"), request.get("order_sn"));
        });
    }

    private static JsonObject shareReward(BackendServer server, BackendServer.Request request, String type, String orderSn) {
        JsonObject user = Endpoints.user(server, request);
        if (user == null) {
            return server.fail("请先登录");
        }
        String userId = user.get("user_id").getAsString();
        JsonArray rewards = Endpoints.rowsOf(server, "share_rewards", "share_type", type);
        if (rewards.size() == 0) {
            return server.fail("该分享没有奖励");
        }
        for (JsonElement row : Endpoints.rowsOf(server, "shares", "user_id", userId)) {
            if (row.getAsJsonObject().get("share_type").getAsString().equals(type)
                    && row.getAsJsonObject().get("order_sn").getAsString().equals(orderSn)) {
                return server.fail("您已领取过分享奖励");
            }
        }
        JsonObject share = new JsonObject();
        share.addProperty("user_id", userId);
        share.addProperty("share_type", type);
        share.addProperty("order_sn", orderSn);
        server.table("shares").add(share);
        JsonArray list = new JsonArray();
        int money = 0;
        for (JsonElement reward : rewards) {
            JsonObject coupon = giveCoupon(server, userId, reward.getAsJsonObject());
            JsonObject item = new JsonObject();
            item.add("coupon_title", coupon.get("coupon_name"));
            item.add("coupon_name", coupon.get("coupon_name"));
            item.add("coupon_money", coupon.get("coupon_money"));
            item.addProperty("coupon_use_text", "满" + coupon.get("min_money").getAsString() + "元可用");
            item.add("end_datetime", coupon.get("coupon_time"));
            item.addProperty("is_available", 1);
            item.addProperty("coupon_status", 0);
            list.add(item);
            money += coupon.get("coupon_money").getAsInt();
        }
        JsonObject data = new JsonObject();
        data.addProperty("user_id", userId);
        data.addProperty("get_device_type", request.get("get_device_type"));
        data.addProperty("share_type", type);
        data.addProperty("order_sn", orderSn);
        data.addProperty("money", money);
        data.addProperty("from_platform", "xi6666");
        data.addProperty("coupon_remark", "分享成功，获得" + list.size() + "张共" + money + "元优惠券");
        data.add("list", list);
        return server.ok(data);
    }

    /** The login package, once per user; each login is kept with the coupons it brought. */
    private static void giveLoginCoupons(BackendServer server, String userId) {
        boolean given = false;
        for (JsonElement row : Endpoints.rowsOf(server, "logins", "user_id", userId)) {
            given |= !row.getAsJsonObject().get("coupon_ids").getAsString().isEmpty();
        }
        StringBuilder ids = new StringBuilder();
        for (JsonElement reward : given ? new JsonArray() : server.table("login_coupons")) {
            ids.append(ids.length() > 0 ? "," : "").append(giveCoupon(server, userId, reward.getAsJsonObject()).get("coupon_id").getAsString());
        }
        JsonObject login = new JsonObject();
        login.addProperty("user_id", userId);
        login.addProperty("coupon_ids", ids.toString());
        server.table("logins").add(login);
    }

    /** A new unused coupon of the user, as the reward row describes it, valid for its days. */
    private static JsonObject giveCoupon(BackendServer server, String userId, JsonObject reward) {
        JsonObject coupon = new JsonObject();
        coupon.addProperty("coupon_id", String.valueOf(Endpoints.nextId(server.table("coupons"), "coupon_id")));
        coupon.addProperty("user_id", userId);
        coupon.add("coupon_name", reward.get("coupon_name"));
        coupon.add("coupon_money", reward.get("coupon_money"));
        coupon.add("min_money", reward.get("min_money"));
        coupon.add("kind", reward.get("kind"));
        coupon.addProperty("coupon_status", "0");
        coupon.addProperty("coupon_time", LocalDate.now().plusDays(reward.get("days").getAsLong()).toString());
        server.table("coupons").add(coupon);
        return coupon;
    }

    private static JsonObject userByPhone(BackendServer server, String phone) {
        JsonArray users = Endpoints.rowsOf(server, "users", "user_mobile", phone);
        return users.size() == 0 ? null : users.get(0).getAsJsonObject();
    }

    private static String newToken(String phone) {
        return Endpoints.md5(phone + System.nanoTime() + RANDOM.nextInt());
    }
}
