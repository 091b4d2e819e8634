package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;

/**
 * The back end's paths, one answer each, computed from the request and the data.
 */
final class Endpoints {

    private Endpoints() {
    }

    static void register(final BackendServer server) {
        // the home screen: its banner, oil entries, blocks and explanations
        server.on("index.php/Index/get_home_page", request -> {
            JsonObject reply = server.ok(null);
            for (Map.Entry<String, JsonElement> section : server.data.getAsJsonObject("home_page").entrySet()) {
                reply.add(section.getKey(), HomeEndpoints.absoluteUrls(section.getValue()));
            }
            return reply;
        });
        // today's oil prices of a province or city, named with or without its 省/市
        server.on("index.php/Index/get_oil_price", request -> {
            String place = regionName(request.get("city"));
            for (JsonElement row : server.table("oil_prices")) {
                if (!place.isEmpty() && regionName(row.getAsJsonObject().get("city").getAsString()).equals(place)) {
                    return server.ok(row);
                }
            }
            return server.fail("暂无该地区油价");
        });
        // the signed-in user's oil cards, ten a page
        server.on("index.php/Oilcard/get_user_oil_list", request -> {
            JsonObject user = user(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            return server.ok(page(rowsOf(server, "oil_cards", "user_id", user.get("user_id").getAsString()), request.getInt("page", 1), 10));
        });
        // uploaded images: kept in memory, answered with the address of each
        server.on("login/multi_upload", request -> {
            JsonArray urls = new JsonArray();
            for (Map.Entry<String, byte[]> file : request.files.entrySet()) {
                JsonObject upload = new JsonObject();
                upload.addProperty("url", System.getProperty(BackendServer.BASE_URL_PROPERTY) + "uploads/" + (server.table("uploads").size() + 1) + ".jpg");
                upload.addProperty("bytes", file.getValue().length);
                server.table("uploads").add(upload);
                urls.add(upload.get("url"));
            }
            return urls.size() == 0 ? server.fail("没有文件") : server.ok(urls);
        });
        // the pay requests that the interface_url (WeChat) and zhifubao_url (Alipay) of payTypes()
        // name: each is kept unpaid and answered with the client parameters of its channel
        server.on("index.php/Pay/wxpay", request -> payRequest(server, request, "wechat"));
        server.on("index.php/Pay/alipay", request -> payRequest(server, request, "alipay"));
        AddressEndpoints.register(server);
        CarEndpoints.register(server);
        MessageEndpoints.register(server);
        OilEndpoints.register(server);
        CardBagEndpoints.register(server);
        CarWashEndpoints.register(server);
        AgencyEndpoints.register(server);
        GasStationEndpoints.register(server);
        IllegalEndpoints.register(server);
        IllegalCardEndpoints.register(server);
        AccountEndpoints.register(server);
        HomeEndpoints.register(server);
        StoreListEndpoints.register(server);
        StoreEndpoints.register(server);
        TechnicianEndpoints.register(server);
        MallEndpoints.register(server);
        GoodsOrderEndpoints.register(server);
    }

    /**
     * The reply of a pay-types path (AddOilPayTypeBean): success as the string "true", the two
     * pay URLs of this server and the fields the app posts back to the one it chooses.
     */
    static JsonObject payTypes(BackendServer server, String orderSn, String body, double money) {
        JsonObject data = new JsonObject();
        data.addProperty("attach", orderSn);
        data.addProperty("body", body);
        data.addProperty("out_trade_no", orderSn);
        data.addProperty("pay_id", 1);
        data.addProperty("pay_name", body);
        data.addProperty("total_fee", Math.round(money * 100));
        JsonObject reply = server.ok(data);
        reply.addProperty("success", "true");
        reply.addProperty("interface_url", System.getProperty(BackendServer.BASE_URL_PROPERTY) + "index.php/Pay/wxpay");
        reply.addProperty("zhifubao_url", System.getProperty(BackendServer.BASE_URL_PROPERTY) + "index.php/Pay/alipay");
        return reply;
    }

    static JsonObject payRequest(BackendServer server, BackendServer.Request request, String channel) {
        String orderSn = request.get("out_trade_no");
        int fee = request.getInt("total_fee", 0);
        if (orderSn.isEmpty() || fee <= 0) {
            return server.fail("订单信息不完整");
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("out_trade_no", orderSn);
        payment.addProperty("channel", channel);
        payment.addProperty("total_fee", fee);
        payment.addProperty("status", "unpaid");
        server.table("payments").add(payment);
        String sign = md5(channel + orderSn + fee);
        if (channel.equals("alipay")) {
            JsonObject reply = server.ok(null);
            reply.addProperty("zhifubao", "out_trade_no=" + orderSn + "&subject=" + request.get("body")
                    + "&total_fee=" + String.format("%.2f", fee / 100.0) + "&sign=" + sign);
            return reply;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("appid", "wx0000000000000000");
        reply.addProperty("partnerid", "1000000001");
        reply.addProperty("prepayid", "wx" + sign.substring(0, 20));
        reply.addProperty("package", "Sign=WXPay");
        reply.addProperty("noncestr", sign.substring(20));
        reply.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        reply.addProperty("sign", sign);
        return reply;
    }

    /** Registers a plain page of the server's at path, a stand-in for that page of the H5 site. */
    static void page(BackendServer server, String path, String title) {
        server.on(path, request -> "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1></body></html>");
    }

    /** Kilometres between two points given in degrees. */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * The user a request is signed by: its user_token must be the app's derived token,
     * md5(md5(user_id + salt) + md5(the token the server gave at login)).
     */
    static JsonObject user(BackendServer server, BackendServer.Request request) {
        for (JsonElement row : server.table("users")) {
            JsonObject user = row.getAsJsonObject();
            String id = user.get("user_id").getAsString();
            if (id.equals(request.get("user_id"))
                    && md5(md5(id + "YOUR_TOKEN_SALT") + md5(user.get("server_token").getAsString())).equals(request.get("user_token"))) {
                return user;
            }
        }
        return null;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static JsonArray rowsOf(BackendServer server, String table, String field, String value) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : server.table(table)) {
            if (value.equals(row.getAsJsonObject().get(field).getAsString())) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The first row of table whose field is value, or null. */
    static JsonObject row(BackendServer server, String table, String field, String value) {
        JsonArray rows = rowsOf(server, table, field, value);
        return rows.size() == 0 ? null : rows.get(0).getAsJsonObject();
    }

    /** One more than the highest numeric id field of the rows (1 for none). */
    static int nextId(JsonArray rows, String field) {
        int max = 0;
        for (JsonElement row : rows) {
            max = Math.max(max, row.getAsJsonObject().get(field).getAsInt());
        }
        return max + 1;
    }

    /** An amount of money with two decimals. */
    static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    /** A path of this server as a full address; empty links and full ones stay. */
    static String url(String link) {
        return link.isEmpty() || link.matches("^[a-z]+:.*") ? link : System.getProperty(BackendServer.BASE_URL_PROPERTY) + link;
    }

    /** Page number page (from 1) of size rows. */
    static JsonArray page(JsonArray rows, int page, int size) {
        JsonArray one = new JsonArray();
        for (int i = (Math.max(page, 1) - 1) * size; i < rows.size() && one.size() < size; i++) {
            one.add(rows.get(i));
        }
        return one;
    }

    /** A place name without its trailing 省 or 市. */
    static String regionName(String name) {
        return name.trim().replaceAll("[省市]$", "");
    }
}
