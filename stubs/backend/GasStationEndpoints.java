package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Gas stations: those within reach of a position, nearest first, and the explanation the map's
 * dialog shows.
 */
final class GasStationEndpoints {

    /** How far, in kilometres, a station may be to count as nearby. */
    private static final double REACH_KM = 20;

    private GasStationEndpoints() {
    }

    static void register(final BackendServer server) {
        server.on("index.php/Gasstation/get_gas_station_list", request -> server.ok(server.table("gas_station_notes")));
        server.on("index.php/Gasstation/get_station_detail", request -> {
            double lat;
            double lng;
            try {
                lat = Double.parseDouble(request.get("latitude"));
                lng = Double.parseDouble(request.get("longitude"));
            } catch (NumberFormatException e) {
                return server.fail("位置信息有误");
            }
            List<JsonObject> near = new ArrayList<>();
            for (JsonElement row : server.table("gas_stations")) {
                JsonObject station = row.getAsJsonObject().deepCopy();
                double km = Endpoints.distanceKm(lat, lng, station.get("lat").getAsDouble(), station.get("lon").getAsDouble());
                if (km <= REACH_KM) {
                    station.addProperty("distance", Math.round(km * 1000));
                    station.addProperty("position", station.get("lon").getAsString() + "," + station.get("lat").getAsString());
                    near.add(station);
                }
            }
            if (near.isEmpty()) {
                return server.fail("附近暂无加油站");
            }
            near.sort(Comparator.comparingLong(station -> station.get("distance").getAsLong()));
            JsonArray data = new JsonArray();
            near.forEach(data::add);
            return server.ok(data);
        });
    }
}
