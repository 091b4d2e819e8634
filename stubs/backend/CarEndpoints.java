package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Car brands with their types, years and engines, and the signed-in user's cars (user_cars, one
 * default each, keyed by the engine's car_id).
 */
final class CarEndpoints {

    private static final String[] CAR_FIELDS = {"car_brand", "car_chexing", "car_displacemen", "car_kilometre",
            "car_nianfen", "car_pailiang", "car_plate"};

    private CarEndpoints() {
    }

    static void register(final BackendServer server) {
        server.on("brand/get_brand_car_v2", request -> server.ok(server.table("car_brands")));
        server.on("brand/get_car_number", request -> {
            if (Endpoints.rowsOf(server, "car_brands", "brand_number", request.get("brand_number")).size() == 0) {
                return server.fail("品牌不存在");
            }
            JsonArray types = new JsonArray();
            for (JsonElement row : Endpoints.rowsOf(server, "car_types", "brand_number", request.get("brand_number"))) {
                JsonObject type = new JsonObject();
                type.add("cartype_number", row.getAsJsonObject().get("cartype_number"));
                type.add("cartype_name", row.getAsJsonObject().get("cartype_name"));
                types.add(type);
            }
            return server.ok(types);
        });
        server.on("brand/get_tyep_year", request -> {
            if (typeOf(server, request.get("cartype_number")) == null) {
                return server.fail("车型不存在");
            }
            JsonArray years = new JsonArray();
            for (JsonElement row : Endpoints.rowsOf(server, "car_years", "cartype_number", request.get("cartype_number"))) {
                JsonObject year = new JsonObject();
                year.add("year", row.getAsJsonObject().get("year"));
                years.add(year);
            }
            return server.ok(years);
        });
        // the engines of a type of the brand, grouped by displacement in the order first met
        server.on("brand/get_displacement", request -> {
            JsonObject type = typeOf(server, request.get("cartype_number"));
            if (type == null || !type.get("brand_number").getAsString().equals(request.get("brand_number"))) {
                return server.fail("车型不存在");
            }
            JsonArray groups = new JsonArray();
            for (JsonElement row : Endpoints.rowsOf(server, "car_engines", "cartype_number", request.get("cartype_number"))) {
                JsonObject engine = row.getAsJsonObject();
                JsonObject group = null;
                for (JsonElement known : groups) {
                    if (known.getAsJsonObject().get("pailiang").equals(engine.get("pailiang"))) {
                        group = known.getAsJsonObject();
                    }
                }
                if (group == null) {
                    group = new JsonObject();
                    group.add("pailiang", engine.get("pailiang"));
                    group.add("list", new JsonArray());
                    groups.add(group);
                }
                JsonObject item = new JsonObject();
                item.add("car_id", engine.get("car_id"));
                item.add("car_displacement", engine.get("car_displacement"));
                group.getAsJsonArray("list").add(item);
            }
            return server.ok(groups);
        });
        server.on("brand/get_mycar", request -> {
            JsonObject user = Endpoints.user(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            return server.ok(Endpoints.rowsOf(server, "user_cars", "user_id", user.get("user_id").getAsString()));
        });
        // adds the engine car_id as the user's car, or rewrites the user's car of that car_id;
        // is_default "1" makes it the only default one
        server.on("Brand/add_mycar", request -> {
            JsonObject user = Endpoints.user(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            JsonArray engines = Endpoints.rowsOf(server, "car_engines", "car_id", request.get("car_id"));
            if (engines.size() == 0) {
                return server.fail("请选择车型");
            }
            String userId = user.get("user_id").getAsString();
            JsonObject car = AddressEndpoints.rowOf(server, "user_cars", userId, "car_id", request.get("car_id"));
            if (car == null) {
                car = new JsonObject();
                car.addProperty("car_id", request.get("car_id"));
                car.addProperty("user_id", userId);
                JsonObject type = typeOf(server, engines.get(0).getAsJsonObject().get("cartype_number").getAsString());
                JsonElement brand = Endpoints.rowsOf(server, "car_brands", "brand_number", type.get("brand_number").getAsString()).get(0);
                car.add("car_logo", brand.getAsJsonObject().get("brand_logo"));
                server.table("user_cars").add(car);
            }
            boolean isDefault = request.get("is_default").equals("1");
            if (isDefault) {
                for (JsonElement row : Endpoints.rowsOf(server, "user_cars", "user_id", userId)) {
                    row.getAsJsonObject().addProperty("is_default", "0");
                }
            }
            for (String field : CAR_FIELDS) {
                car.addProperty(field, request.get(field));
            }
            car.addProperty("is_default", isDefault ? "1" : "0");
            return server.ok(null);
        });
        // car_id_arr: a JSON array of {"car_id": ...}
        server.on("Brand/del_mycar", request -> {
            JsonObject user = Endpoints.user(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            String wrong = AddressEndpoints.deleteListed(server, "user_cars", "car_id", user, request.get("car_id_arr"), "车辆");
            return wrong == null ? server.ok(null) : server.fail(wrong);
        });
    }

    private static JsonObject typeOf(BackendServer server, String cartypeNumber) {
        JsonArray types = Endpoints.rowsOf(server, "car_types", "cartype_number", cartypeNumber);
        return types.size() == 0 ? null : types.get(0).getAsJsonObject();
    }
}
