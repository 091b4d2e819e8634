package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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
    }

    /** A place name without its trailing 省 or 市. */
    static String regionName(String name) {
        return name.trim().replaceAll("[省市]$", "");
    }
}
