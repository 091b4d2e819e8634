package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

/**
 * The home tabs: the mall tab's head, specials and hot goods, the discover tab, the oil coupons
 * of the home screen, the regions of the city choice, and the H5 pages these and the web screen
 * open (plain pages of this server; the links handed out are absolute, on its base).
 */
final class HomeEndpoints {

    /** Hot goods a page: a shorter page is the last. */
    private static final int HOT_GOODS_PAGE = 6;

    /** The fields of the data that hold a page's link, and those that title it. */
    private static final List<String> LINKS = Arrays.asList("url", "link", "icon_url", "zt_url");
    private static final List<String> TITLES = Arrays.asList("title", "icon_name", "zt_title");

    private HomeEndpoints() {
    }

    static void register(final BackendServer server) {
        // HomeHeadBean at the top level; a goods icon is named after its category
        server.on("index.php/Index/get_home_head", request -> {
            JsonObject reply = server.ok(null);
            for (Map.Entry<String, JsonElement> section : absoluteUrls(server.data.get("home_head")).getAsJsonObject().entrySet()) {
                reply.add(section.getKey(), section.getValue());
            }
            for (JsonElement icon : reply.getAsJsonArray("index_icon")) {
                for (JsonElement cate : Endpoints.rowsOf(server, "goods_cates", "cate_id", icon.getAsJsonObject().get("goods_cate_id").getAsString())) {
                    icon.getAsJsonObject().add("icon_name", cate.getAsJsonObject().get("cate_name"));
                }
            }
            return reply;
        });
        // each special with its goods
        server.on("index.php/Index/get_home_special", request -> {
            JsonArray specials = absoluteUrls(server.table("home_specials")).getAsJsonArray();
            for (JsonElement special : specials) {
                JsonArray goods = new JsonArray();
                for (String id : special.getAsJsonObject().get("goods_ids").getAsString().split(",")) {
                    goods.addAll(Endpoints.rowsOf(server, "goods", "goods_id", id));
                }
                special.getAsJsonObject().add("goods_list", goods);
            }
            return server.ok(specials);
        });
        // hot goods, best selling first
        server.on("index.php/Index/get_hot_goods", request -> {
            int page = request.getInt("page", 0);
            if (page < 1) {
                return server.fail("页码错误");
            }
            List<JsonObject> hot = new ArrayList<>();
            for (JsonElement row : Endpoints.rowsOf(server, "goods", "is_hot", "1")) {
                hot.add(row.getAsJsonObject());
            }
            hot.sort((a, b) -> Integer.compare(b.get("sales").getAsInt(), a.get("sales").getAsInt()));
            JsonArray rows = new JsonArray();
            hot.forEach(rows::add);
            return server.ok(Endpoints.page(rows, page, HOT_GOODS_PAGE));
        });
        // FindBean at the top level
        server.on("index.php/Index/get_find_data", request -> {
            JsonObject reply = server.ok(null);
            for (Map.Entry<String, JsonElement> section : absoluteUrls(server.data.get("find_data")).getAsJsonObject().entrySet()) {
                reply.add(section.getKey(), section.getValue());
            }
            return reply;
        });
        // the regions below parent_id ("0": the provinces)
        server.on("index.php/Index/get_regions", request -> {
            String parent = request.get("parent_id");
            if (parent.isEmpty()) {
                return server.fail("请选择上级地区");
            }
            if (!parent.equals("0") && Endpoints.rowsOf(server, "regions", "region_id", parent).size() == 0) {
                return server.fail("地区不存在");
            }
            return server.ok(Endpoints.rowsOf(server, "regions", "parent_id", parent));
        });
        // the oil coupons the signed user holds unused
        server.on("index.php/Coupon/get_oil_coupon", request -> {
            JsonObject user = Endpoints.user(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            JsonArray coupons = new JsonArray();
            for (JsonElement row : Endpoints.rowsOf(server, "coupons", "user_id", user.get("user_id").getAsString())) {
                if (row.getAsJsonObject().get("kind").getAsString().equals("oil")
                        && row.getAsJsonObject().get("coupon_status").getAsString().equals("0")) {
                    coupons.add(row);
                }
            }
            return AccountEndpoints.couponPopup(server, coupons);
        });
        // the pages the data links to, then those the app's own links name
        for (String section : new String[]{"home_page", "home_head", "home_specials", "find_data"}) {
            registerPages(server, server.data.get(section));
        }
        String[][] pages = {{"index.php/Oilcard/oli_service", "加油卡服务"}, {"index.php/Oilcard/handle_oil_card", "油卡代办"},
                {"index.php/Oilcard/sinopec_agreement", "中石化加油卡协议"}, {"index.php/Oilcard/petro_agreement", "中石油加油卡协议"},
                {"index.php/Oilcard/cxx_agreement", "用户服务协议"}, {"index.php/Zhuanpan/share_success", "分享成功"},
                {"index.php/Index/logo", "xi6666"}};
        for (String[] page : pages) {
            Endpoints.page(server, page[0], page[1]);
        }
    }

    /** A copy of the tree with each link field absolute. */
    static JsonElement absoluteUrls(JsonElement tree) {
        JsonElement copy = tree.deepCopy();
        walk(copy, (row, field) -> row.addProperty(field, Endpoints.url(row.get(field).getAsString())));
        return copy;
    }

    private static void registerPages(final BackendServer server, JsonElement tree) {
        walk(tree, (row, field) -> {
            String link = row.get(field).getAsString();
            if (!link.isEmpty() && !link.matches("^[a-z]+:.*")) {
                String title = "";
                for (String name : TITLES) {
                    title = row.has(name) && title.isEmpty() ? row.get(name).getAsString() : title;
                }
                Endpoints.page(server, link.replaceFirst("\\?.*", ""), title);
            }
        });
    }

    private static void walk(JsonElement tree, BiConsumer<JsonObject, String> link) {
        if (tree.isJsonArray()) {
            for (JsonElement item : tree.getAsJsonArray()) {
                walk(item, link);
            }
        } else if (tree.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : tree.getAsJsonObject().entrySet()) {
                if (LINKS.contains(field.getKey()) && field.getValue().isJsonPrimitive()) {
                    link.accept(tree.getAsJsonObject(), field.getKey());
                } else {
                    walk(field.getValue(), link);
                }
            }
        }
    }
}
