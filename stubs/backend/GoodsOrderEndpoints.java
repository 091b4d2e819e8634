package backend;

import static backend.Endpoints.money;
import static backend.Endpoints.row;
import static backend.MallEndpoints.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The goods orders: pricing and placing one (address or service store, promotions, a coupon,
 * freight), paying it, the user's orders and their states (cancel, remind, receive, refund), the
 * reviews of their goods, and the deletion of an order of any kind.
 */
final class GoodsOrderEndpoints {

    /** Delivery to an address costs POST_FEE below FREE_SHIPPING of goods; a store delivers free. */
    private static final double POST_FEE = 10;
    private static final double FREE_SHIPPING = 500;

    private GoodsOrderEndpoints() {
    }

    /** A request the data refuses, with the reason the app shows. */
    private static final class Refused extends Exception {
        Refused(String reason) {
            super(reason);
        }
    }

    /** An answer that may be refused. */
    private interface Answer {
        Object answer(BackendServer.Request request, JsonObject user) throws Refused;
    }

    /** Registers a path of the signed-in user: no user, or a refusal, fails with its reason. */
    private static void signed(BackendServer server, String path, Answer answer) {
        server.on(path, request -> {
            JsonObject user = Endpoints.user(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            try {
                return answer.answer(request, user);
            } catch (Refused refused) {
                return server.fail(refused.getMessage());
            }
        });
    }

    static void register(final BackendServer server) {
        // the order as it would be placed: goods, address or store, freight, promotions, coupon
        signed(server, "index.php/Order/get_order_confirm", (request, user) -> server.ok(confirm(server, user, request)));
        // places the order: kept unpaid; its coupon is used and its goods leave the cart
        signed(server, "index.php/Order/create_goods_order", (request, user) -> {
            JsonObject confirm = confirm(server, user, request);
            JsonObject addr = confirm.has("addr") ? confirm.getAsJsonObject("addr") : null;
            JsonObject shop = confirm.has("shop") ? confirm.getAsJsonObject("shop") : null;
            if (addr == null && shop == null) {
                throw new Refused("请选择收货地址或配送门店");
            }
            JsonObject goodsInfo = confirm.getAsJsonObject("goods_info");
            int id = server.table("goods_orders").size() + 1;
            for (JsonElement order : server.table("goods_orders")) {
                id = Math.max(id, Integer.parseInt(text(order.getAsJsonObject(), "order_id")) + 1);
            }
            String sn = "GO" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id);
            String coupon = request.get("coupon_id");
            double reduce = goodsInfo.get("reduce_total_price").getAsDouble();
            JsonObject order = new JsonObject();
            order.addProperty("order_id", String.valueOf(id));
            order.addProperty("order_sn", sn);
            order.add("user_id", user.get("user_id"));
            order.addProperty("add_datetime", String.valueOf(System.currentTimeMillis() / 1000));
            order.addProperty("order_state", "待付款");
            order.addProperty("pay_status", "0");
            order.addProperty("pay_type", "");
            order.addProperty("consignee", addr == null ? "" : text(addr, "consignee"));
            order.addProperty("user_mobile", addr == null ? "" : text(addr, "mobile"));
            order.addProperty("address", addr == null ? "" : text(addr, "province_name") + text(addr, "city_name")
                    + text(addr, "district_name") + text(addr, "address"));
            order.addProperty("shop_id", shop == null ? "" : text(shop, "shop_id"));
            order.addProperty("coupon_id", coupon);
            order.add("goods_amount", goodsInfo.get("goods_total_price"));
            order.add("shipping_amount", confirm.get("post_fee"));
            order.addProperty("discount_type", !coupon.isEmpty() ? "3" : reduce > 0 ? "1" : "0");
            order.addProperty("discount_money", money(reduce + goodsInfo.get("coupon_money").getAsDouble()));
            order.add("order_money", confirm.get("pay_money"));
            order.addProperty("is_refund", 0);
            order.addProperty("refund_info", "");
            order.addProperty("is_comment", 0);
            for (String field : new String[]{"yundan_name", "yundan_code", "invoice_no"}) {
                order.addProperty(field, "");
            }
            server.table("goods_orders").add(order);
            for (JsonElement element : goodsInfo.getAsJsonArray("goods_list")) {
                JsonObject line = element.getAsJsonObject();
                JsonObject bought = new JsonObject();
                bought.addProperty("order_sn", sn);
                bought.add("goods_id", line.get("goods_id"));
                bought.add("sku_value_id", line.get("sku_value_id"));
                bought.add("goods_price", line.get("goods_price"));
                bought.add("buy_number", line.get("goods_number"));
                bought.addProperty("is_comment", 0);
                server.table("goods_order_goods").add(bought);
                JsonObject cart = MallEndpoints.cartLine(server, text(user, "user_id"), text(line, "goods_id"), text(line, "sku_value_id"));
                if (cart != null) {
                    server.table("carts").remove(cart);
                }
            }
            if (!coupon.isEmpty()) {
                row(server, "coupons", "coupon_id", coupon).addProperty("coupon_status", "1");
            }
            JsonObject data = new JsonObject();
            data.addProperty("order_sn", sn);
            return server.ok(data);
        });
        // the user's unused goods coupons that an order of goods_amount may use, the largest first
        signed(server, "index.php/Coupon/get_goods_coupons", (request, user) -> {
            double amount;
            try {
                amount = Double.parseDouble(request.get("goods_amount"));
            } catch (NumberFormatException e) {
                throw new Refused("订单金额有误");
            }
            List<JsonObject> usable = CardBagEndpoints.usableCoupons(server, user, "goods", amount);
            usable.sort(Comparator.comparingDouble(coupon -> -Double.parseDouble(text(coupon, "coupon_money"))));
            JsonArray list = new JsonArray();
            for (JsonObject coupon : usable) {
                JsonObject item = new JsonObject();
                for (String field : new String[]{"coupon_id", "coupon_name", "coupon_money", "min_money"}) {
                    item.add(field, coupon.get(field));
                }
                item.add("end_time", coupon.get("coupon_time"));
                list.add(item);
            }
            return server.ok(Endpoints.page(list, request.getInt("page", 1), 15));
        });
        // the client parameters of an unpaid order's payment: for alipay the order string, for
        // wechat the WeChat request (the pay stand-ins answer unpaid)
        signed(server, "index.php/Pay/goods_order_pay", (request, user) -> {
            JsonObject order = order(server, user, request.get("order_sn"));
            String channel = request.get("pay_type");
            if (!order.get("order_state").getAsString().equals("待付款")) {
                throw new Refused("该订单不是待付款订单");
            }
            if (!channel.equals("alipay") && !channel.equals("wechat")) {
                throw new Refused("请选择支付方式");
            }
            BackendServer.Request pay = new BackendServer.Request("index.php/Pay/" + channel);
            pay.fields.put("out_trade_no", text(order, "order_sn"));
            pay.fields.put("total_fee", String.valueOf(Math.round(Double.parseDouble(text(order, "order_money")) * 100)));
            pay.fields.put("body", "商品订单");
            // The pay parameters come from Endpoints.payRequest. It only records an unpaid payment
            // and builds its values locally from an MD5 of channel, order number and fee, with a
            // fixed appid and partnerid. In real WeChat Pay the prepayid comes from WeChat's
            // unified order call, and a real Alipay app order string carries the merchant's RSA
            // signature; neither happens in this stub.
            JsonObject reply = Endpoints.payRequest(server, pay, channel);
            return server.ok(channel.equals("alipay") ? reply.get("zhifubao") : reply);
        });
        // the red package of a paid order, once: a xidou for every ten yuan paid, at least one
        signed(server, "index.php/Order/open_red_package", (request, user) -> {
            JsonObject order = order(server, user, request.get("order_sn"));
            if (!text(order, "pay_status").equals("2")) {
                throw new Refused("订单未支付");
            }
            if (row(server, "red_packages", "order_sn", text(order, "order_sn")) != null) {
                throw new Refused("红包已经领取过了");
            }
            JsonObject opened = new JsonObject();
            opened.add("order_sn", order.get("order_sn"));
            opened.add("user_id", user.get("user_id"));
            opened.addProperty("xidou", Math.max(1, (int) (Double.parseDouble(text(order, "order_money")) / 10)));
            server.table("red_packages").add(opened);
            return server.ok(opened);
        });
        // the user's goods orders, the newest first, fifteen a page; count is their number
        signed(server, "index.php/Order/get_goods_orders", (request, user) -> {
            List<JsonObject> orders = new ArrayList<>();
            for (JsonElement order : Endpoints.rowsOf(server, "goods_orders", "user_id", text(user, "user_id"))) {
                orders.add(order.getAsJsonObject());
            }
            orders.sort(Comparator.comparingLong(order -> -Long.parseLong(text(order, "add_datetime"))));
            JsonArray list = new JsonArray();
            for (JsonObject order : orders) {
                JsonArray goods = Endpoints.rowsOf(server, "goods_order_goods", "order_sn", text(order, "order_sn"));
                JsonObject first = row(server, "goods", "goods_id", text(goods.get(0).getAsJsonObject(), "goods_id"));
                int number = 0;
                for (JsonElement line : goods) {
                    number += Integer.parseInt(text(line.getAsJsonObject(), "buy_number"));
                }
                JsonObject item = new JsonObject();
                item.add("order_sn", order.get("order_sn"));
                item.add("order_status", order.get("order_state"));
                item.add("order_money", order.get("order_money"));
                item.addProperty("goods_number", String.valueOf(number));
                item.add("goods_name", first.get("goods_name"));
                item.add("goods_img", first.get("goods_thumb_img"));
                list.add(item);
            }
            JsonObject reply = server.ok(Endpoints.page(list, request.getInt("page", 1), 15));
            reply.addProperty("count", String.valueOf(list.size()));
            return reply;
        });
        // deletes an order of the user: a goods order, or a wash or service order (the app sends
        // no token here, only user_id)
        server.on("index.php/Order/delete_order", request -> {
            for (String table : new String[]{"goods_orders", "service_orders"}) {
                for (JsonElement order : Endpoints.rowsOf(server, table, "order_sn", request.get("order_sn"))) {
                    if (!request.get("user_id").isEmpty() && text(order.getAsJsonObject(), "user_id").equals(request.get("user_id"))) {
                        server.table(table).remove(order);
                        for (Iterator<JsonElement> lines = server.table("goods_order_goods").iterator(); lines.hasNext(); ) {
                            if (text(lines.next().getAsJsonObject(), "order_sn").equals(request.get("order_sn"))) {
                                lines.remove();
                            }
                        }
                        return BackendServer.reply(true, "订单已删除", null, server.gson);
                    }
                }
            }
            return server.fail("订单不存在");
        });
        signed(server, "index.php/Order/get_goods_order_detail", (request, user) -> {
            JsonObject order = order(server, user, request.get("order_sn"));
            JsonObject detail = order.deepCopy();
            JsonObject shop = row(server, "stores", "store_id", text(order, "shop_id"));
            detail.addProperty("order_type", shop == null ? "快递配送" : "门店配送");
            detail.addProperty("shop_name", shop == null ? "" : text(shop, "shop_name"));
            detail.addProperty("shop_address", shop == null ? "" : text(shop, "shop_address"));
            detail.addProperty("shop_mobile", shop == null ? "" : text(shop, "shop_tel"));
            detail.addProperty("shop_banner", shop == null ? "" : text(shop, "shop_banner"));
            detail.add("goods_info", orderGoods(server, order));
            return server.ok(detail);
        });
        // the logistics page of a sent order: a plain page of the server's with its carrier and state
        server.on("index.php/Shop/user_wuliu", request -> {
            JsonObject order = request.get("yundan_code").isEmpty() ? null : row(server, "goods_orders", "yundan_code", request.get("yundan_code"));
            String title = order == null ? "暂无物流信息" : text(order, "yundan_name") + " " + text(order, "yundan_code");
            // The page shows only the stored carrier name, waybill code and order state. No
            // tracking events are looked up from any carrier in this stub.
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>物流信息</title></head><body><h1>" + title
                    + "</h1>" + (order == null ? "" : "<p>" + text(order, "order_state") + "</p>") + "</body></html>";
        });
        // the state moves: 待付款 → 已取消 (its coupon comes back), 待收货 → 已完成; a reminder of a
        // 待发货 order is kept, one a day
        signed(server, "index.php/Order/cancel_goods_order", (request, user) -> {
            JsonObject order = order(server, user, request.get("order_sn"), "待付款", "该订单不能取消");
            order.addProperty("order_state", "已取消");
            JsonObject coupon = row(server, "coupons", "coupon_id", text(order, "coupon_id"));
            if (coupon != null) {
                coupon.addProperty("coupon_status", "0");
            }
            return BackendServer.reply(true, "订单已取消", null, server.gson);
        });
        signed(server, "index.php/Order/remind_send_goods", (request, user) -> {
            JsonObject order = order(server, user, request.get("order_sn"), "待发货", "该订单不是待发货订单");
            long now = System.currentTimeMillis() / 1000;
            if (order.has("remind_time") && now - order.get("remind_time").getAsLong() < 24 * 3600) {
                throw new Refused("今天已经提醒过商家了");
            }
            order.addProperty("remind_time", now);
            return BackendServer.reply(true, "已提醒商家尽快发货", null, server.gson);
        });
        signed(server, "index.php/Order/confirm_receive_goods", (request, user) -> {
            order(server, user, request.get("order_sn"), "待收货", "该订单不是待收货订单").addProperty("order_state", "已完成");
            return BackendServer.reply(true, "已确认收货", null, server.gson);
        });
        // what sharing a paid order shows
        signed(server, "index.php/Order/get_order_share_info", (request, user) -> {
            JsonObject order = order(server, user, request.get("order_sn"));
            if (!text(order, "pay_status").equals("2")) {
                throw new Refused("订单未支付");
            }
            JsonObject goods = row(server, "goods", "goods_id", text(orderGoods(server, order).get(0).getAsJsonObject(), "goods_id"));
            JsonObject share = new JsonObject();
            share.addProperty("setTitle", "我在商城买了" + text(goods, "goods_name"));
            share.addProperty("setText", "订单实付¥" + text(order, "order_money"));
            share.addProperty("setSiteUrl", Endpoints.url("index.php/Goods/goods_share?goods_id=" + text(goods, "goods_id")));
            share.add("imagePath", goods.get("goods_thumb_img"));
            JsonObject data = new JsonObject();
            data.add("user_id", user.get("user_id"));
            data.addProperty("get_device_type", request.get("get_device_type"));
            data.add("data", share);
            return server.ok(data);
        });
        // a refund of a paid order not yet sent: the order is cancelled and the refund waits
        signed(server, "index.php/Order/apply_drawback", (request, user) -> {
            JsonObject order = order(server, user, request.get("order_sn"), "待发货", "该订单不能申请退款");
            double refund;
            try {
                refund = Double.parseDouble(request.get("refund_money"));
            } catch (NumberFormatException e) {
                refund = 0;
            }
            if (refund <= 0 || refund > Double.parseDouble(text(order, "order_money"))) {
                throw new Refused("退款金额有误");
            }
            if (request.get("reason").trim().isEmpty()) {
                throw new Refused("请选择退款原因");
            }
            JsonObject applied = new JsonObject();
            applied.add("order_sn", order.get("order_sn"));
            applied.add("user_id", user.get("user_id"));
            applied.addProperty("refund_money", money(refund));
            applied.add("pay_name", order.get("pay_type"));
            applied.addProperty("reason", request.get("reason").trim());
            applied.addProperty("remark", request.get("remark").trim());
            applied.addProperty("refund_status", "1");
            server.table("refunds").add(applied);
            order.addProperty("order_state", "已取消");
            order.addProperty("is_refund", 1);
            order.addProperty("refund_info", request.get("reason").trim());
            return BackendServer.reply(true, "退款申请已提交", null, server.gson);
        });
        signed(server, "index.php/Order/get_drawback_details", (request, user) -> {
            JsonObject order = order(server, user, request.get("order_sn"));
            JsonObject refund = row(server, "refunds", "order_sn", text(order, "order_sn"));
            if (refund == null) {
                throw new Refused("该订单没有退款申请");
            }
            JsonObject data = new JsonObject();
            data.add("pay_name", refund.get("pay_name"));
            data.add("reason_reason", refund.get("reason"));
            data.addProperty("refund_money", Double.parseDouble(text(refund, "refund_money")));
            data.addProperty("refund_status", Integer.parseInt(text(refund, "refund_status")));
            data.add("remark", refund.get("remark"));
            data.addProperty("type", "仅退款");
            return server.ok(data);
        });

        // the goods of a finished order, each with whether it has been reviewed
        signed(server, "index.php/Comment/get_select_comment_goods", (request, user) ->
                server.ok(orderGoods(server, order(server, user, request.get("order_sn"), "已完成", "订单完成后才能评价"))));
        signed(server, "index.php/Comment/get_goods_comment", (request, user) -> {
            JsonObject order = order(server, user, request.get("order_sn"));
            JsonObject comment = comment(server, text(order, "order_sn"), request.get("goods_id"));
            if (comment == null) {
                throw new Refused("该商品还没有评价");
            }
            JsonObject data = new JsonObject();
            data.add("comment_content", comment.get("comment_content"));
            data.add("comment_level", comment.get("comment_level"));
            data.add("goods_img", row(server, "goods", "goods_id", request.get("goods_id")).get("goods_thumb_img"));
            JsonArray images = new JsonArray();
            for (JsonElement photo : comment.getAsJsonArray("photos")) {
                JsonObject image = new JsonObject();
                image.addProperty("photo_source", Endpoints.url(photo.getAsString()));
                images.add(image);
            }
            data.add("comment_img", images);
            return server.ok(data);
        });
        // the review of one goods of a finished order: level 1-5, text, anonymity, photo1..photo5
        signed(server, "index.php/Comment/add_goods_comment", (request, user) -> {
            JsonObject order = order(server, user, request.get("order_sn"), "已完成", "订单完成后才能评价");
            JsonObject line = null;
            for (JsonElement bought : Endpoints.rowsOf(server, "goods_order_goods", "order_sn", text(order, "order_sn"))) {
                if (text(bought.getAsJsonObject(), "goods_id").equals(request.get("goods_id"))) {
                    line = bought.getAsJsonObject();
                }
            }
            int level = request.getInt("comment_level", 0);
            if (line == null) {
                throw new Refused("订单中没有该商品");
            }
            if (comment(server, text(order, "order_sn"), request.get("goods_id")) != null) {
                throw new Refused("该商品已经评价过了");
            }
            if (level < 1 || level > 5) {
                throw new Refused("请选择评分");
            }
            if (request.get("comment_content").trim().isEmpty()) {
                throw new Refused("请输入评价内容");
            }
            JsonArray photos = new JsonArray();
            for (Map.Entry<String, byte[]> file : request.files.entrySet()) {
                if (file.getKey().matches("photo[1-5]")) {
                    // Only the byte count of each photo is recorded in the uploads table. The file
                    // content itself is dropped here, unlike a real upload, which stores the image
                    // that its address points to.
                    String path = "uploads/" + (server.table("uploads").size() + 1) + ".jpg";
                    JsonObject upload = new JsonObject();
                    upload.addProperty("url", Endpoints.url(path));
                    upload.addProperty("bytes", file.getValue().length);
                    server.table("uploads").add(upload);
                    photos.add(path);
                }
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("comment_id", String.valueOf(server.table("goods_comments").size() + 1));
            comment.add("order_sn", order.get("order_sn"));
            comment.addProperty("goods_id", request.get("goods_id"));
            comment.add("user_id", user.get("user_id"));
            comment.addProperty("comment_level", String.valueOf(level));
            comment.addProperty("comment_content", request.get("comment_content").trim());
            comment.addProperty("is_anonymous", request.get("is_anonymous").equals("1") ? "1" : "0");
            comment.add("photos", photos);
            comment.addProperty("add_datetime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            server.table("goods_comments").add(comment);
            line.addProperty("is_comment", 1);
            boolean all = true;
            for (JsonElement bought : Endpoints.rowsOf(server, "goods_order_goods", "order_sn", text(order, "order_sn"))) {
                all &= text(bought.getAsJsonObject(), "is_comment").equals("1");
            }
            order.addProperty("is_comment", all ? 1 : 0);
            return BackendServer.reply(true, "评价成功", null, server.gson);
        });
    }

    /**
     * The order confirmation of goods_arr (goods_id, sku_value_id, goods_number) for the user:
     * addr (address_id, else the default address) unless a store (shop_id) delivers, goods_info
     * with the goods total, the promotions' reduction and the coupon's money, post_fee and
     * pay_money.
     */
    private static JsonObject confirm(BackendServer server, JsonObject user, BackendServer.Request request) throws Refused {
        JsonArray lines = new JsonArray();
        double total = 0;
        for (JsonElement element : MallEndpoints.jsonArray(request.get("goods_arr"))) {
            JsonObject item = element.getAsJsonObject();
            JsonObject goods = row(server, "goods", "goods_id", text(item, "goods_id"));
            int number;
            try {
                number = item.get("goods_number").getAsInt();
            } catch (RuntimeException e) {
                number = 0;
            }
            if (goods == null || !MallEndpoints.onSale(server, goods)) {
                throw new Refused("商品已下架");
            }
            String sku = MallEndpoints.buyableSku(server, goods, text(item, "sku_value_id"));
            if (sku == null) {
                throw new Refused("请选择商品属性");
            }
            if (number < 1) {
                throw new Refused("商品数量有误");
            }
            JsonObject line = MallEndpoints.goodsLine(server, text(goods, "goods_id"), sku);
            line.addProperty("goods_number", String.valueOf(number));
            lines.add(line);
            total += Double.parseDouble(text(line, "goods_price")) * number;
        }
        if (lines.size() == 0) {
            throw new Refused("请选择商品");
        }
        double reduce = 0;
        for (JsonElement element : server.table("goods_discounts")) {
            JsonObject discount = element.getAsJsonObject();
            double sum = 0;
            for (JsonElement line : lines) {
                String of = text(discount, "goods_id");
                if (of.isEmpty() || of.equals(text(line.getAsJsonObject(), "goods_id"))) {
                    sum += Double.parseDouble(text(line.getAsJsonObject(), "goods_price")) * line.getAsJsonObject().get("goods_number").getAsInt();
                }
            }
            if (text(discount, "active_type").equals("1") && sum > 0 && sum >= Double.parseDouble(text(discount, "active_money"))) {
                reduce += Double.parseDouble(text(discount, "active_discount"));
            }
        }
        double couponMoney = 0;
        String couponId = request.get("coupon_id");
        if (!couponId.isEmpty()) {
            JsonObject coupon = row(server, "coupons", "coupon_id", couponId);
            if (coupon == null || !CardBagEndpoints.usableCoupons(server, user, "goods", total).contains(coupon)) {
                throw new Refused("该优惠券不可用");
            }
            couponMoney = Double.parseDouble(text(coupon, "coupon_money"));
        }
        JsonObject data = new JsonObject();
        JsonObject store = row(server, "stores", "store_id", request.get("shop_id"));
        if (!request.get("shop_id").isEmpty()) {
            if (store == null) {
                throw new Refused("配送门店不存在");
            }
            JsonObject shop = new JsonObject();
            shop.add("shop_id", store.get("store_id"));
            for (String field : new String[]{"shop_name", "shop_banner", "shop_address"}) {
                shop.add(field, store.get(field));
            }
            shop.add("distance", store.get("shop_district_name"));
            data.add("shop", shop);
        } else {
            JsonObject address = null;
            for (JsonElement element : Endpoints.rowsOf(server, "addresses", "user_id", text(user, "user_id"))) {
                JsonObject row = element.getAsJsonObject();
                if (request.get("address_id").isEmpty() ? address == null || text(row, "is_default").equals("1")
                        : text(row, "address_id").equals(request.get("address_id"))) {
                    address = row;
                }
            }
            if (address == null && !request.get("address_id").isEmpty()) {
                throw new Refused("收货地址不存在");
            }
            if (address != null) {
                JsonObject addr = address.deepCopy();
                addr.add("province_name", address.get("province"));
                addr.add("city_name", address.get("city"));
                addr.add("district_name", address.get("district"));
                data.add("addr", addr);
            }
        }
        double postFee = store != null || total >= FREE_SHIPPING ? 0 : POST_FEE;
        JsonObject goodsInfo = new JsonObject();
        goodsInfo.addProperty("can_use_coupon", CardBagEndpoints.usableCoupons(server, user, "goods", total).isEmpty() ? 0 : 1);
        goodsInfo.addProperty("coupon_money", couponMoney);
        goodsInfo.addProperty("reduce_total_price", reduce);
        goodsInfo.addProperty("goods_total_price", money(total));
        goodsInfo.add("goods_list", lines);
        data.add("goods_info", goodsInfo);
        data.addProperty("coupon_money", money(couponMoney));
        data.addProperty("post_fee", money(postFee));
        data.addProperty("pay_money", money(Math.max(0, total - reduce - couponMoney) + postFee));
        return data;
    }

    /** The user's unused, unexpired goods coupons whose threshold an order of amount reaches. */
    private static JsonObject order(BackendServer server, JsonObject user, String orderSn) throws Refused {
        JsonObject order = row(server, "goods_orders", "order_sn", orderSn);
        if (order == null || !text(order, "user_id").equals(text(user, "user_id"))) {
            throw new Refused("订单不存在");
        }
        return order;
    }

    /** The user's order, which must be in state; otherwise refused for reason. */
    private static JsonObject order(BackendServer server, JsonObject user, String orderSn, String state, String reason) throws Refused {
        JsonObject order = order(server, user, orderSn);
        if (!text(order, "order_state").equals(state)) {
            throw new Refused(reason);
        }
        return order;
    }

    /** The goods of an order as the detail and the review list show them. */
    private static JsonArray orderGoods(BackendServer server, JsonObject order) {
        JsonArray goods = new JsonArray();
        for (JsonElement element : Endpoints.rowsOf(server, "goods_order_goods", "order_sn", text(order, "order_sn"))) {
            JsonObject bought = element.getAsJsonObject();
            JsonObject line = MallEndpoints.goodsLine(server, text(bought, "goods_id"), text(bought, "sku_value_id"));
            line.add("goods_soure_img", line.get("goods_thumb_img"));
            line.add("goods_shop_price", bought.get("goods_price"));
            line.add("buy_number", bought.get("buy_number"));
            line.add("is_comment", bought.get("is_comment"));
            goods.add(line);
        }
        return goods;
    }

    private static JsonObject comment(BackendServer server, String orderSn, String goodsId) {
        for (JsonElement comment : Endpoints.rowsOf(server, "goods_comments", "order_sn", orderSn)) {
            if (text(comment.getAsJsonObject(), "goods_id").equals(goodsId)) {
                return comment.getAsJsonObject();
            }
        }
        return null;
    }
}
