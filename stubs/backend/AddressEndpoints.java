package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The delivery addresses of the signed-in user (one default each) and the service stores that
 * deliver in a city.
 */
final class AddressEndpoints {

    private static final String[] ADDRESS_FIELDS = {"consignee", "mobile", "province", "city", "district", "address", "is_default"};

    private AddressEndpoints() {
    }

    static void register(final BackendServer server) {
        // the user's addresses, the default one first
        server.on("address/query", request -> {
            JsonObject user = Endpoints.user(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            JsonArray sorted = new JsonArray();
            for (String isDefault : new String[]{"1", "0"}) {
                for (JsonElement row : Endpoints.rowsOf(server, "addresses", "user_id", user.get("user_id").getAsString())) {
                    if (isDefault.equals("1") == "1".equals(row.getAsJsonObject().get("is_default").getAsString())) {
                        sorted.add(row);
                    }
                }
            }
            return server.ok(sorted);
        });
        server.on("address/add", request -> {
            JsonObject user = Endpoints.user(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            String wrong = checkAddress(request);
            if (wrong != null) {
                return server.fail(wrong);
            }
            int id = 0;
            for (JsonElement row : server.table("addresses")) {
                id = Math.max(id, row.getAsJsonObject().get("address_id").getAsInt());
            }
            JsonObject address = new JsonObject();
            address.addProperty("address_id", String.valueOf(id + 1));
            address.add("user_id", user.get("user_id"));
            write(server, request, address);
            server.table("addresses").add(address);
            return server.ok(null);
        });
        server.on("address/edit", request -> {
            JsonObject user = Endpoints.user(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            JsonObject address = addressOf(server, user, request.get("address_id"));
            if (address == null) {
                return server.fail("地址不存在");
            }
            String wrong = checkAddress(request);
            if (wrong != null) {
                return server.fail(wrong);
            }
            write(server, request, address);
            return server.ok(null);
        });
        // address_id_arr: a JSON array of {"address_id": ...}
        server.on("address/delete", request -> {
            JsonObject user = Endpoints.user(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            String wrong = deleteListed(server, "addresses", "address_id", user, request.get("address_id_arr"), "地址");
            return wrong == null ? server.ok(null) : server.fail(wrong);
        });
        // the stores of a city (its name with or without 市), nearest to lat/lng first, ten a page
        server.on("store/query_peisong_store", request -> {
            String city = Endpoints.regionName(request.get("city"));
            if (city.isEmpty()) {
                return server.fail("请先选择城市");
            }
            double lat;
            double lng;
            try {
                lat = Double.parseDouble(request.get("lat"));
                lng = Double.parseDouble(request.get("lng"));
            } catch (NumberFormatException e) {
                return server.fail("请先定位");
            }
            List<JsonObject> shops = new ArrayList<>();
            for (JsonElement row : server.table("stores")) {
                JsonObject store = row.getAsJsonObject();
                if (!Endpoints.regionName(store.get("city_name").getAsString()).equals(city)) {
                    continue;
                }
                double km = Endpoints.distanceKm(lat, lng, store.get("shop_lat").getAsDouble(), store.get("shop_lng").getAsDouble());
                JsonObject shop = new JsonObject();
                shop.add("id", store.get("store_id"));
                shop.add("store_name", store.get("shop_name"));
                shop.add("store_img", store.get("shop_banner"));
                shop.add("store_address", store.get("shop_address"));
                shop.addProperty("km", km);
                shop.addProperty("distance", String.format("%.1fkm", km));
                shop.add("store_tel", store.get("shop_tel"));
                shops.add(shop);
            }
            shops.sort((a, b) -> Double.compare(a.get("km").getAsDouble(), b.get("km").getAsDouble()));
            JsonArray rows = new JsonArray();
            for (JsonObject shop : shops) {
                shop.remove("km");
                rows.add(shop);
            }
            return server.ok(Endpoints.page(rows, request.getInt("page", 1), 10));
        });
    }

    private static JsonObject addressOf(BackendServer server, JsonObject user, String id) {
        return rowOf(server, "addresses", user.get("user_id").getAsString(), "address_id", id);
    }

    /** The user's row of table whose idField is id, or null. */
    static JsonObject rowOf(BackendServer server, String table, String userId, String idField, String id) {
        for (JsonElement row : Endpoints.rowsOf(server, table, "user_id", userId)) {
            if (row.getAsJsonObject().get(idField).getAsString().equals(id)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Removes the user's rows of table that ids, a JSON array of {idField: ...}, names: null when
     * done, else why none was removed.
     */
    static String deleteListed(BackendServer server, String table, String idField, JsonObject user, String ids, String what) {
        List<JsonObject> found = new ArrayList<>();
        try {
            for (JsonElement item : JsonParser.parseString(ids).getAsJsonArray()) {
                JsonElement id = item.getAsJsonObject().get(idField);
                JsonObject row = id == null ? null : rowOf(server, table, user.get("user_id").getAsString(), idField, id.getAsString());
                if (row == null) {
                    return what + "不存在";
                }
                found.add(row);
            }
        } catch (RuntimeException e) {
            return what + "参数错误";
        }
        if (found.isEmpty()) {
            return "请选择要删除的" + what;
        }
        for (Iterator<JsonElement> rows = server.table(table).iterator(); rows.hasNext(); ) {
            if (found.contains(rows.next().getAsJsonObject())) {
                rows.remove();
            }
        }
        return null;
    }

    /** Why the address sent cannot be kept, or null. */
    private static String checkAddress(BackendServer.Request request) {
        if (request.get("consignee").trim().isEmpty()) {
            return "请输入收货人姓名";
        }
        if (!request.get("mobile").matches("1\\d{10}")) {
            return "请输入正确的手机号";
        }
        if (request.get("province").isEmpty() || request.get("city").isEmpty() || request.get("district").isEmpty()) {
            return "请选择所在地区";
        }
        if (request.get("address").trim().isEmpty()) {
            return "请输入详细地址";
        }
        return null;
    }

    /** Writes the request's fields into the address; a new default one clears the user's old. */
    private static void write(BackendServer server, BackendServer.Request request, JsonObject address) {
        boolean isDefault = request.get("is_default").equals("1");
        if (isDefault) {
            for (JsonElement row : Endpoints.rowsOf(server, "addresses", "user_id", address.get("user_id").getAsString())) {
                row.getAsJsonObject().addProperty("is_default", "0");
            }
        }
        for (String field : ADDRESS_FIELDS) {
            address.addProperty(field, request.get(field).trim());
        }
        address.addProperty("is_default", isDefault ? "1" : "0");
    }
}
