package backend;

import static backend.Endpoints.money;
import static backend.Endpoints.row;
import static backend.Endpoints.url;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The mall's paths: goods categories, brands, hot words and goods lists; the goods page with its
 * skus, promotions and the user's collection; the cart; flash sales. The CarWashApi paths (those
 * without index.php/) get user_id and user_token from the app's interceptor.
 */
final class MallEndpoints {

    private MallEndpoints() {
    }

    static void register(final BackendServer server) {
        // the top-level categories in cate_sort order, each with its children
        server.on("shop/get_all_goods_cate", request -> {
            JsonArray tops = new JsonArray();
            for (JsonObject top : sorted(Endpoints.rowsOf(server, "goods_cates", "parent_id", "0"), "cate_sort")) {
                JsonObject group = new JsonObject();
                group.add("cate_sort", top.get("cate_sort"));
                group.add("cate_name", top.get("cate_name"));
                JsonArray children = new JsonArray();
                for (JsonObject child : sorted(Endpoints.rowsOf(server, "goods_cates", "parent_id", text(top, "cate_id")), "cate_sort")) {
                    children.add(child);
                }
                group.add("child", children);
                tops.add(group);
            }
            return server.ok(tops);
        });
        // the brand pictures of the category page, grouped under their titles
        server.on("advertiseimage/brand_img", request -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonElement element : server.table("brand_imgs")) {
                JsonObject row = element.getAsJsonObject();
                JsonObject brand = row(server, "brands", "brand_id", text(row, "brand_id"));
                if (brand != null) {
                    JsonObject item = new JsonObject();
                    item.addProperty("img", url(text(row, "img")));
                    item.add("brand_id", brand.get("brand_id"));
                    item.add("brand_name", brand.get("brand_name"));
                    groups.computeIfAbsent(text(row, "title"), title -> new JsonArray()).add(item);
                }
            }
            JsonArray data = new JsonArray();
            for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("title", group.getKey());
                item.add("list", group.getValue());
                data.add(item);
            }
            return server.ok(data);
        });
        // every brand, by first letter, then brand_sort
        server.on("brand/get_all_brands", request -> {
            List<JsonObject> brands = sorted(server.table("brands"), "brand_sort");
            brands.sort(Comparator.comparing(brand -> text(brand, "first_chr")));
            return server.ok(array(brands));
        });
        server.on("shop/get_hot_search", request -> {
            JsonArray words = new JsonArray();
            for (JsonObject row : sorted(server.table("hot_searches"), "sort")) {
                words.add(row.get("word"));
            }
            JsonObject data = new JsonObject();
            data.add("list", words);
            return server.ok(data);
        });
        // goods on sale of a brand and/or a category (with its children), whose name holds
        // goods_name; sorted by type (2 sales down, 3 sales up, 4 price up, 5 price down), ten a page
        server.on("brand/get_brand_goods", request -> {
            String brandId = request.get("brand_id");
            String cateId = request.get("cate_id");
            String name = request.get("goods_name").trim();
            JsonObject brand = row(server, "brands", "brand_id", brandId);
            JsonObject cate = row(server, "goods_cates", "cate_id", cateId);
            if (!brandId.isEmpty() && brand == null) {
                return server.fail("品牌不存在");
            }
            if (!cateId.isEmpty() && cate == null) {
                return server.fail("分类不存在");
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : server.table("goods")) {
                JsonObject goods = element.getAsJsonObject();
                JsonObject goodsCate = row(server, "goods_cates", "cate_id", text(goods, "cate_id"));
                if (onSale(server, goods) && (brand == null || text(goods, "brand_id").equals(brandId))
                        && (cate == null || text(goods, "cate_id").equals(cateId) || goodsCate != null && text(goodsCate, "parent_id").equals(cateId))
                        && text(goods, "goods_name").contains(name)) {
                    JsonObject item = new JsonObject();
                    for (String field : new String[]{"goods_id", "cate_id", "goods_name", "brand_id", "market_price", "goods_thumb_img"}) {
                        item.add(field, goods.get(field));
                    }
                    item.addProperty("shop_price", price(server, goods, null));
                    found.add(item);
                }
            }
            int type = request.getInt("type", 1);
            if (type == 2 || type == 3) {
                found.sort(Comparator.comparingInt(item -> Integer.parseInt(text(row(server, "goods", "goods_id", text(item, "goods_id")), "sales"))));
            } else if (type == 4 || type == 5) {
                found.sort(Comparator.comparingDouble(item -> Double.parseDouble(text(item, "shop_price"))));
            }
            if (type == 2 || type == 5) {
                java.util.Collections.reverse(found);
            }
            JsonObject user = Endpoints.user(server, request);
            JsonObject data = new JsonObject();
            data.addProperty("cart_num", user == null ? "0" : cartCount(server, text(user, "user_id")));
            data.addProperty("title", brand != null ? text(brand, "brand_name") : cate != null ? text(cate, "cate_name") : "");
            data.add("list", Endpoints.page(array(found), request.getInt("page", 1), 10));
            return server.ok(data);
        });
        // the number of goods in the user's cart
        server.on("cart/get_num", request -> {
            JsonObject user = Endpoints.user(server, request);
            return user == null ? server.fail("请先登录") : server.ok(cartCount(server, text(user, "user_id")));
        });

        server.on("index.php/Goods/get_goods_detail", request -> {
            JsonObject goods = row(server, "goods", "goods_id", request.get("goods_id"));
            if (goods == null) {
                return server.fail("商品不存在");
            }
            JsonObject user = Endpoints.user(server, request);
            JsonObject data = goodsPage(server, goods);
            data.addProperty("is_collect", user != null && collection(server, text(user, "user_id"), text(goods, "goods_id")) != null ? 1 : 0);
            data.add("has_store", info(server, goods).get("has_store"));
            data.add("sku_info", skuInfo(server, goods, null));
            return server.ok(data);
        });
        // the promotions that hold for one goods (a row without goods_id holds for all)
        server.on("index.php/Goods/get_goods_discount", request -> {
            if (row(server, "goods", "goods_id", request.get("goods_id")) == null) {
                return server.fail("商品不存在");
            }
            JsonObject data = new JsonObject();
            data.add("discount_list", discounts(server, request.get("goods_id")));
            return server.ok(data);
        });
        // the goods with one sku value chosen: its price, and the values of the second attribute
        BackendServer.Endpoint skuPage = request -> {
            JsonObject goods = row(server, "goods", "goods_id", request.get("goods_id"));
            JsonObject sku = goods == null ? null : sku(server, goods, request.get("sku_info"));
            if (sku == null) {
                return server.fail("商品规格不存在");
            }
            JsonObject data = new JsonObject();
            data.add("goods_info", goodsInfo(server, goods, sku));
            data.add("sku_info", skuInfo(server, goods, sku));
            return server.ok(data);
        };
        server.on("index.php/Goods/get_sku_info", skuPage);
        server.on("index.php/Seckill/get_sku_info", skuPage);
        // the goods pages the app opens in a web view: a plain page of the goods
        for (String path : new String[]{"goods_pic", "goods_para", "goods_share"}) {
            server.on("index.php/Goods/" + path, request -> {
                JsonObject goods = row(server, "goods", "goods_id", request.get("goods_id"));
                String title = goods == null ? "商品不存在" : text(goods, "goods_name");
                return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                        + title + "</h1>" + (goods == null ? "" : "<p>¥" + price(server, goods, null) + "</p>") + "</body></html>";
            });
        }
        // collects the goods, or drops it from the user's collection when it is there
        server.on("index.php/Goods/collect_goods", request -> {
            JsonObject user = Endpoints.user(server, request);
            JsonObject goods = row(server, "goods", "goods_id", request.get("goods_id"));
            if (user == null) {
                return server.fail("请先登录");
            }
            if (goods == null) {
                return server.fail("商品不存在");
            }
            JsonObject collected = collection(server, text(user, "user_id"), text(goods, "goods_id"));
            JsonObject data = new JsonObject();
            if (collected != null) {
                server.table("collections").remove(collected);
                data.addProperty("is_collect", 0);
                return BackendServer.reply(true, "已取消收藏", data, server.gson);
            }
            JsonObject row = new JsonObject();
            row.add("user_id", user.get("user_id"));
            row.add("goods_id", goods.get("goods_id"));
            row.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
            server.table("collections").add(row);
            data.addProperty("is_collect", 1);
            return BackendServer.reply(true, "收藏成功", data, server.gson);
        });
        // the user's collected goods, the last collected first, ten a page
        server.on("index.php/Goods/get_collect_goods", request -> {
            JsonObject user = Endpoints.user(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            JsonArray list = new JsonArray();
            JsonArray rows = Endpoints.rowsOf(server, "collections", "user_id", text(user, "user_id"));
            for (int i = rows.size() - 1; i >= 0; i--) {
                JsonObject goods = row(server, "goods", "goods_id", text(rows.get(i).getAsJsonObject(), "goods_id"));
                JsonObject item = new JsonObject();
                item.add("goods_id", goods.get("goods_id"));
                item.add("goods_name", goods.get("goods_name"));
                item.addProperty("goods_price", price(server, goods, null));
                item.add("goods_img", goods.get("goods_thumb_img"));
                list.add(item);
            }
            return server.ok(Endpoints.page(list, request.getInt("page", 1), 10));
        });

        // adds goods_number of one goods and sku to the user's cart; a goods with skus needs a
        // value of its last attribute
        server.on("index.php/Cart/add_cart", request -> {
            JsonObject user = Endpoints.user(server, request);
            JsonObject goods = row(server, "goods", "goods_id", request.get("goods_id"));
            int number = request.getInt("goods_number", 0);
            if (user == null) {
                return server.fail("请先登录");
            }
            if (goods == null || !onSale(server, goods)) {
                return server.fail("商品已下架");
            }
            String skuId = buyableSku(server, goods, request.get("sku_value_id"));
            if (skuId == null) {
                return server.fail("请选择商品属性");
            }
            if (number < 1) {
                return server.fail("商品数量有误");
            }
            JsonObject line = cartLine(server, text(user, "user_id"), text(goods, "goods_id"), skuId);
            if (line == null) {
                line = new JsonObject();
                line.add("user_id", user.get("user_id"));
                line.add("goods_id", goods.get("goods_id"));
                line.addProperty("sku_value_id", skuId);
                line.addProperty("goods_number", "0");
                server.table("carts").add(line);
            }
            line.addProperty("goods_number", String.valueOf(Integer.parseInt(text(line, "goods_number")) + number));
            return BackendServer.reply(true, "已加入购物车", null, server.gson);
        });
        server.on("index.php/Cart/get_cart_goods", request -> {
            JsonObject user = Endpoints.user(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            JsonArray list = new JsonArray();
            for (JsonElement line : Endpoints.rowsOf(server, "carts", "user_id", text(user, "user_id"))) {
                JsonObject item = goodsLine(server, text(line.getAsJsonObject(), "goods_id"), text(line.getAsJsonObject(), "sku_value_id"));
                item.add("goods_number", line.getAsJsonObject().get("goods_number"));
                list.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("goods_list", list);
            return server.ok(data);
        });
        server.on("index.php/Cart/update_cart_goods", request -> {
            JsonObject user = Endpoints.user(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            JsonObject line = cartLine(server, text(user, "user_id"), request.get("goods_id"), request.get("sku_value_id"));
            if (line == null) {
                return server.fail("购物车中没有该商品");
            }
            if (request.getInt("goods_number", 0) < 1) {
                return server.fail("商品数量有误");
            }
            line.addProperty("goods_number", String.valueOf(request.getInt("goods_number", 0)));
            return BackendServer.reply(true, "已修改数量", null, server.gson);
        });
        // goods_arr: a JSON array of goods_id and sku_value_id pairs
        server.on("index.php/Cart/delete_cart_goods", request -> {
            JsonObject user = Endpoints.user(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            List<JsonObject> lines = new ArrayList<>();
            for (JsonElement pair : jsonArray(request.get("goods_arr"))) {
                JsonObject line = cartLine(server, text(user, "user_id"), text(pair.getAsJsonObject(), "goods_id"), text(pair.getAsJsonObject(), "sku_value_id"));
                if (line != null) {
                    lines.add(line);
                }
            }
            if (lines.isEmpty()) {
                return server.fail("购物车中没有这些商品");
            }
            for (JsonObject line : lines) {
                server.table("carts").remove(line);
            }
            return BackendServer.reply(true, "已删除", null, server.gson);
        });

        // the flash sale of a goods: its page with the sale price and start, skus while in stock
        server.on("index.php/Seckill/get_seckill_detail", request -> {
            JsonObject goods = row(server, "goods", "goods_id", request.get("goods_id"));
            JsonObject sale = goods == null ? null : row(server, "seckills", "goods_id", text(goods, "goods_id"));
            if (sale == null) {
                return server.fail("该商品没有秒杀活动");
            }
            JsonObject data = goodsPage(server, goods);
            data.get("goods_info").getAsJsonObject().add("goods_seckill_price", sale.get("seckill_price"));
            data.add("sku_info", Integer.parseInt(text(sale, "stock")) > 0 ? skuInfo(server, goods, null) : skuInfo(server, null, null));
            data.addProperty("now_time", String.valueOf(System.currentTimeMillis() / 1000));
            data.add("seckill_datetime", sale.get("start_time"));
            return server.ok(data);
        });
        // stores within 10 km of lat, lng (of the region, when one is given), the nearest first
        server.on("index.php/Seckill/get_nearby_stores", request -> {
            double lat;
            double lng;
            try {
                lat = Double.parseDouble(request.get("lat"));
                lng = Double.parseDouble(request.get("lng"));
            } catch (NumberFormatException e) {
                return server.fail("定位失败");
            }
            List<JsonObject> near = new ArrayList<>();
            for (JsonElement element : server.table("stores")) {
                JsonObject store = element.getAsJsonObject().deepCopy();
                String region = request.get("region_id");
                double km = Endpoints.distanceKm(lat, lng, Double.parseDouble(text(store, "shop_lat")), Double.parseDouble(text(store, "shop_lng")));
                if (km <= 10 && (region.isEmpty() || region.equals(text(store, "shop_city")) || region.equals(text(store, "shop_district")))) {
                    store.addProperty("distance", String.format("%.1fkm", km));
                    near.add(store);
                }
            }
            near.sort(Comparator.comparingDouble(store -> Double.parseDouble(text(store, "distance").replace("km", ""))));
            return server.ok(Endpoints.page(array(near), 1, Math.max(request.getInt("per_page", 5), 1)));
        });
        // whether goods_number of the goods can be bought in the sale act_id now
        server.on("index.php/Seckill/get_seckill_status", request -> {
            String refused = saleRefusal(server, request.get("act_id"), request.get("goods_id"), request.getInt("goods_number", 0));
            return refused != null ? server.fail(refused) : BackendServer.reply(true, "正在秒杀，可以抢购", null, server.gson);
        });
        server.on("index.php/Seckill/confirm_seckill", request -> {
            String refused = saleRefusal(server, request.get("act_id"), request.get("goods_id"), request.getInt("goods_number", 0));
            if (refused == null && buyableSku(server, row(server, "goods", "goods_id", request.get("goods_id")), request.get("sku_id")) == null) {
                refused = "请选择商品属性";
            }
            return refused != null ? server.fail(refused) : BackendServer.reply(true, "抢购成功，请填写收货信息", null, server.gson);
        });
        // the order of a running sale of the goods: kept, its number taken from the stock
        server.on("index.php/Seckill/submit_seckill_order", request -> {
            JsonObject sale = row(server, "seckills", "goods_id", request.get("goods_id"));
            int number = request.getInt("goods_number", 0);
            String refused = sale == null ? "该商品没有秒杀活动" : saleRefusal(server, text(sale, "act_id"), request.get("goods_id"), number);
            if (refused == null && request.get("address").trim().isEmpty()) {
                refused = "请填写收货地址";
            }
            if (refused != null) {
                return server.fail(refused);
            }
            sale.addProperty("stock", String.valueOf(Integer.parseInt(text(sale, "stock")) - number));
            JsonObject order = new JsonObject();
            order.add("act_id", sale.get("act_id"));
            order.add("goods_id", sale.get("goods_id"));
            order.addProperty("address", request.get("address").trim());
            order.addProperty("goods_number", String.valueOf(number));
            order.addProperty("goods_buyer_note", request.get("goods_buyer_note"));
            order.addProperty("order_money", money(Double.parseDouble(text(sale, "seckill_price")) * number));
            server.table("seckill_orders").add(order);
            return BackendServer.reply(true, "秒杀订单已提交", null, server.gson);
        });
    }

    /** Why number of the goods cannot be bought in sale actId now, or null. */
    private static String saleRefusal(BackendServer server, String actId, String goodsId, int number) {
        JsonObject sale = row(server, "seckills", "act_id", actId);
        long now = System.currentTimeMillis() / 1000;
        if (sale == null || !text(sale, "goods_id").equals(goodsId)) {
            return "秒杀活动不存在";
        }
        if (now < Long.parseLong(text(sale, "start_time"))) {
            return "秒杀活动尚未开始";
        }
        if (now > Long.parseLong(text(sale, "end_time"))) {
            return "秒杀活动已结束";
        }
        if (number < 1) {
            return "商品数量有误";
        }
        return Integer.parseInt(text(sale, "stock")) < number ? "已抢光" : null;
    }

    /** The fields of the goods page and the flash-sale page that come from the goods alone. */
    private static JsonObject goodsPage(BackendServer server, JsonObject goods) {
        String query = "?goods_id=" + text(goods, "goods_id");
        JsonObject data = new JsonObject();
        data.add("goods_info", goodsInfo(server, goods, null));
        JsonArray pics = new JsonArray();
        for (JsonElement pic : info(server, goods).getAsJsonArray("goods_pics")) {
            pics.add(url(pic.getAsString()));
        }
        data.add("goods_pics", pics);
        data.addProperty("pic_url", url("index.php/Goods/goods_pic" + query));
        data.addProperty("good_para_url", url("index.php/Goods/goods_para" + query));
        data.add("wx_share_title", goods.get("goods_name"));
        data.addProperty("wx_share_desc", "仅售¥" + price(server, goods, null));
        data.add("wx_share_img_url", pics.size() > 0 ? pics.get(0) : goods.get("goods_thumb_img"));
        data.addProperty("wx_share_link", url("index.php/Goods/goods_share" + query));
        return data;
    }

    /** goods_info of the goods page, at the price of the sku when one is given. */
    private static JsonObject goodsInfo(BackendServer server, JsonObject goods, JsonObject sku) {
        JsonObject info = new JsonObject();
        for (String field : new String[]{"goods_id", "goods_name", "goods_thumb_img", "market_price"}) {
            info.add(field, goods.get(field));
        }
        String price = price(server, goods, sku);
        info.addProperty("shop_price", price);
        info.addProperty("goods_price", price);
        info.addProperty("is_on_sale", Integer.parseInt(text(info(server, goods), "is_on_sale")));
        return info;
    }

    /**
     * sku1_list and sku2_list ("{}" when there are none): the first attribute's values, and the
     * second attribute's values under the chosen first value (under the first one before a choice).
     */
    private static JsonObject skuInfo(BackendServer server, JsonObject goods, JsonObject chosen) {
        JsonObject info = new JsonObject();
        JsonArray firsts = goods == null ? new JsonArray() : skus(server, text(goods, "goods_id"), "0");
        String first = chosen == null ? (firsts.size() > 0 ? text(firsts.get(0).getAsJsonObject(), "sku_value_id") : "")
                : text(chosen, "parent_id").equals("0") ? text(chosen, "sku_value_id") : text(chosen, "parent_id");
        info.add("sku1_list", skuList(firsts, chosen));
        info.add("sku2_list", skuList(goods == null ? new JsonArray() : skus(server, text(goods, "goods_id"), first), chosen));
        return info;
    }

    private static JsonObject skuList(JsonArray values, JsonObject chosen) {
        JsonObject list = new JsonObject();
        if (values.size() == 0) {
            return list;
        }
        JsonArray items = new JsonArray();
        for (JsonElement element : values) {
            JsonObject value = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("sku_value_id", value.get("sku_value_id"));
            item.add("sku1_name", value.get("sku_value"));
            item.addProperty("is_selected", chosen != null && text(chosen, "sku_value_id").equals(text(value, "sku_value_id")) ? 1 : 0);
            items.add(item);
        }
        list.add("sku_name", values.get(0).getAsJsonObject().get("sku_name"));
        list.add("list", items);
        return list;
    }

    /** The sku values of a goods under parentId ("0": its first attribute). */
    private static JsonArray skus(BackendServer server, String goodsId, String parentId) {
        JsonArray values = new JsonArray();
        for (JsonElement sku : Endpoints.rowsOf(server, "goods_skus", "goods_id", goodsId)) {
            if (text(sku.getAsJsonObject(), "parent_id").equals(parentId)) {
                values.add(sku);
            }
        }
        return values;
    }

    private static JsonObject sku(BackendServer server, JsonObject goods, String skuValueId) {
        JsonObject sku = row(server, "goods_skus", "sku_value_id", skuValueId);
        return sku != null && text(sku, "goods_id").equals(text(goods, "goods_id")) ? sku : null;
    }

    /**
     * The sku a goods is bought in: "0" for a goods without skus, else skuValueId when it is a value
     * of the goods' last attribute; null when it is not.
     */
    static String buyableSku(BackendServer server, JsonObject goods, String skuValueId) {
        if (goods == null) {
            return null;
        }
        if (Endpoints.rowsOf(server, "goods_skus", "goods_id", text(goods, "goods_id")).size() == 0) {
            return "0";
        }
        JsonObject sku = sku(server, goods, skuValueId);
        return sku != null && skus(server, text(goods, "goods_id"), skuValueId).size() == 0 ? skuValueId : null;
    }

    /** The price of the goods, or of its sku: "0.00" form. */
    static String price(BackendServer server, JsonObject goods, JsonObject sku) {
        if (sku == null) {
            JsonArray firsts = skus(server, text(goods, "goods_id"), "0");
            sku = firsts.size() > 0 ? firsts.get(0).getAsJsonObject() : null;
        }
        return sku != null ? text(sku, "sku_price") : text(goods, "shop_price");
    }

    /**
     * One goods in one sku as the cart and the order confirmation show it: names, picture, price,
     * the attribute names and values, and whether it is on sale.
     */
    static JsonObject goodsLine(BackendServer server, String goodsId, String skuValueId) {
        JsonObject goods = row(server, "goods", "goods_id", goodsId);
        JsonObject sku = sku(server, goods, skuValueId);
        JsonObject parent = sku == null ? null : row(server, "goods_skus", "sku_value_id", text(sku, "parent_id"));
        JsonObject first = parent != null ? parent : sku;
        JsonObject second = parent != null ? sku : null;
        JsonObject line = new JsonObject();
        for (String field : new String[]{"goods_id", "goods_name", "goods_thumb_img", "market_price"}) {
            line.add(field, goods.get(field));
        }
        line.addProperty("sku_value_id", skuValueId);
        line.addProperty("goods_price", price(server, goods, sku));
        line.addProperty("sku1_id", first == null ? "0" : text(first, "sku_value_id"));
        line.addProperty("sku1_name", first == null ? "" : text(first, "sku_name"));
        line.addProperty("sku1_value", first == null ? "" : text(first, "sku_value"));
        line.addProperty("sku2_id", second == null ? "0" : text(second, "sku_value_id"));
        line.addProperty("sku2_name", second == null ? "" : text(second, "sku_name"));
        line.addProperty("sku2_value", second == null ? "" : text(second, "sku_value"));
        line.addProperty("is_on_sale", Integer.parseInt(text(info(server, goods), "is_on_sale")));
        return line;
    }

    static boolean onSale(BackendServer server, JsonObject goods) {
        return text(info(server, goods), "is_on_sale").equals("1");
    }

    /** The goods' row of goods_infos: sale state, store service, pictures. */
    private static JsonObject info(BackendServer server, JsonObject goods) {
        JsonObject info = row(server, "goods_infos", "goods_id", text(goods, "goods_id"));
        return info != null ? info : JsonParser.parseString("{\"is_on_sale\":\"1\",\"has_store\":\"0\",\"goods_pics\":[]}").getAsJsonObject();
    }

    /** The promotions that hold for a goods: its own and those without goods_id. */
    static JsonArray discounts(BackendServer server, String goodsId) {
        JsonArray found = new JsonArray();
        for (JsonElement row : server.table("goods_discounts")) {
            String of = text(row.getAsJsonObject(), "goods_id");
            if (of.isEmpty() || of.equals(goodsId)) {
                found.add(row);
            }
        }
        return found;
    }

    static String cartCount(BackendServer server, String userId) {
        int count = 0;
        for (JsonElement line : Endpoints.rowsOf(server, "carts", "user_id", userId)) {
            count += Integer.parseInt(text(line.getAsJsonObject(), "goods_number"));
        }
        return String.valueOf(count);
    }

    static JsonObject cartLine(BackendServer server, String userId, String goodsId, String skuValueId) {
        for (JsonElement line : Endpoints.rowsOf(server, "carts", "user_id", userId)) {
            if (text(line.getAsJsonObject(), "goods_id").equals(goodsId) && text(line.getAsJsonObject(), "sku_value_id").equals(skuValueId)) {
                return line.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject collection(BackendServer server, String userId, String goodsId) {
        for (JsonElement row : Endpoints.rowsOf(server, "collections", "user_id", userId)) {
            if (text(row.getAsJsonObject(), "goods_id").equals(goodsId)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** A field as text; "" when it is absent. */
    static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A JSON array text as an array; an empty one when it is not one. */
    static JsonArray jsonArray(String text) {
        try {
            return JsonParser.parseString(text).getAsJsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    private static List<JsonObject> sorted(JsonArray rows, String numericField) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement row : rows) {
            list.add(row.getAsJsonObject());
        }
        list.sort(Comparator.comparingInt(row -> Integer.parseInt(text(row, numericField))));
        return list;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }
}
