package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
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
                reply.add(section.getKey(), section.getValue());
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
