package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The store tab: service types, the districts of the city, and the stores of the city filtered by
 * district, service type and keyword, sorted and paged, each with its distance from the user's
 * position. The stores within NEARBY_KM come first (get_nearby_stores), the others page after
 * them (get_store_list).
 */
final class StoreListEndpoints {

    private static final double NEARBY_KM = 3;
    private static final int PAGE_SIZE = 10;

    private StoreListEndpoints() {
    }

    static void register(final BackendServer server) {
        // service_cate_id 0 is the first entry: all stores
        server.on("index.php/Store/get_server_types", request -> {
            JsonArray types = new JsonArray();
            types.add(serverType("全部门店", 0));
            for (JsonElement row : server.table("service_cates")) {
                types.add(serverType(row.getAsJsonObject().get("cate_name").getAsString(), row.getAsJsonObject().get("service_cate_id").getAsInt()));
            }
            return server.ok(types);
        });
        // the city's districts after an entry for the whole city; the city is region_id, else the
        // one the position lies in
        server.on("index.php/Store/get_city_regions", request -> {
            JsonObject city = city(server, request.get("region_id"), request.get("lat"), request.get("lng"));
            if (city == null) {
                return server.fail("请先选择城市");
            }
            JsonObject all = city.deepCopy();
            all.addProperty("region_name", "全部区域");
            JsonArray regions = new JsonArray();
            regions.add(all);
            regions.addAll(Endpoints.rowsOf(server, "regions", "parent_id", city.get("region_id").getAsString()));
            return server.ok(regions);
        });
        server.on("index.php/Store/get_nearby_stores", request -> stores(server, request, true));
        server.on("index.php/Store/get_store_list", request -> stores(server, request, false));
    }

    private static JsonObject serverType(String name, int id) {
        JsonObject type = new JsonObject();
        type.addProperty("cate_name", name);
        type.addProperty("service_cate_id", id);
        return type;
    }

    private static JsonObject stores(BackendServer server, BackendServer.Request request, boolean nearby) {
        JsonObject city = city(server, request.get("city"), request.get("lat"), request.get("lng"));
        if (city == null) {
            return server.fail("请先选择城市");
        }
        String orderBy = request.get("order_by");
        if (!orderBy.matches("[0457]?")) {
            return server.fail("排序方式错误");
        }
        Double lat = number(request.get("lat"));
        Double lng = number(request.get("lng"));
        String district = request.get("district");
        String cate = request.get("service_cate_id");
        String keyword = request.get("keyword");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement row : Endpoints.rowsOf(server, "stores", "shop_city", city.get("region_id").getAsString())) {
            JsonObject store = row.getAsJsonObject().deepCopy();
            String id = store.get("store_id").getAsString();
            if (!district.isEmpty() && !district.equals(store.get("shop_district").getAsString()) && !district.equals(store.get("shop_city").getAsString())) {
                continue;
            }
            JsonObject service = null;
            boolean named = store.get("shop_name").getAsString().contains(keyword) || store.get("shop_address").getAsString().contains(keyword);
            List<String> cates = new ArrayList<>();
            for (JsonElement item : Endpoints.rowsOf(server, "services", "store_id", id)) {
                JsonObject one = item.getAsJsonObject();
                String cateId = one.get("service_cate_id").getAsString();
                if (service == null && (cate.isEmpty() || cate.equals("0") || cate.equals(cateId))) {
                    service = one;
                }
                for (JsonElement name : Endpoints.rowsOf(server, "service_cates", "service_cate_id", cateId)) {
                    if (!cates.contains(name.getAsJsonObject().get("cate_name").getAsString())) {
                        cates.add(name.getAsJsonObject().get("cate_name").getAsString());
                    }
                }
                named |= one.get("service_name").getAsString().contains(keyword);
            }
            Double km = lat == null || lng == null ? null
                    : Endpoints.distanceKm(lat, lng, store.get("shop_lat").getAsDouble(), store.get("shop_lng").getAsDouble());
            if (service == null || !named || (km != null && km <= NEARBY_KM) != nearby) {
                continue;
            }
            for (String field : new String[]{"service_cate_id", "service_id", "service_name", "service_price"}) {
                store.add(field, service.get(field));
            }
            JsonArray cateList = new JsonArray();
            for (String name : cates) {
                JsonObject one = new JsonObject();
                one.addProperty("cate_name", name);
                cateList.add(one);
            }
            store.add("service_cate_list", cateList);
            store.addProperty("km", km == null ? Double.MAX_VALUE : km);
            store.addProperty("distance", km == null ? "" : String.format("%.1fkm", km));
            int sum = Endpoints.rowsOf(server, "service_orders", "store_id", id).size();
            store.addProperty("sum", String.valueOf(sum));
            boolean gone = false;
            for (JsonElement order : Endpoints.rowsOf(server, "service_orders", "store_id", id)) {
                gone |= order.getAsJsonObject().get("user_id").getAsString().equals(request.get("user_id"));
            }
            store.addProperty("has_go", gone ? 1 : 0);
            LocalTime now = LocalTime.now(StoreEndpoints.ZONE);
            boolean open = !now.isBefore(LocalTime.parse(store.get("shop_opentime").getAsString()))
                    && now.isBefore(LocalTime.parse(store.get("shop_closetime").getAsString()));
            store.addProperty("shop_open_info", open ? "营业中" : "休息中");
            found.add(store);
        }
        Comparator<JsonObject> order;
        switch (orderBy) {
            case "5":
                order = Comparator.comparingDouble(store -> store.get("km").getAsDouble());
                break;
            case "4":
                order = Comparator.comparingDouble(store -> -store.get("service_score").getAsDouble());
                break;
            case "7":
                order = Comparator.comparingInt(store -> -store.get("sum").getAsInt());
                break;
            default:
                order = Comparator.comparingInt(store -> store.get("store_id").getAsInt());
        }
        found.sort(order);
        JsonArray rows = new JsonArray();
        for (JsonObject store : found) {
            store.remove("km");
            rows.add(store);
        }
        return server.ok(Endpoints.page(rows, request.getInt("page", 1), PAGE_SIZE));
    }

    /** The city region_id names, else the city whose centre is nearest the position. */
    private static JsonObject city(BackendServer server, String regionId, String lat, String lng) {
        if (regionId.isEmpty()) {
            Double atLat = number(lat);
            Double atLng = number(lng);
            double best = Double.MAX_VALUE;
            for (JsonElement row : atLat == null || atLng == null ? new JsonArray() : server.table("region_centers")) {
                JsonObject centre = row.getAsJsonObject();
                double km = Endpoints.distanceKm(atLat, atLng, centre.get("lat").getAsDouble(), centre.get("lng").getAsDouble());
                if (km < best) {
                    best = km;
                    regionId = centre.get("region_id").getAsString();
                }
            }
        }
        for (JsonElement row : Endpoints.rowsOf(server, "regions", "region_id", regionId)) {
            if (row.getAsJsonObject().get("region_type").getAsString().equals("2")) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private static Double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
