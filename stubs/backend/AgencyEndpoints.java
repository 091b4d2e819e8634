package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * The oil-card agency: its fee, the ID-card photos, a new application and its correction, the
 * user's applications, and the payment of the fee. These paths send user_id without a token: the
 * user is the one that id names.
 */
final class AgencyEndpoints {

    private static final String[] STATUS_INFO = {"资料审核中", "审核通过", "审核未通过"};

    private AgencyEndpoints() {
    }

    static void register(final BackendServer server) {
        server.on("index.php/Oilcard/get_agency_info", request -> {
            JsonObject reply = server.ok(null);
            for (Map.Entry<String, JsonElement> field : server.data.getAsJsonObject("agency_info").entrySet()) {
                reply.add(field.getKey(), field.getValue());
            }
            return reply;
        });
        // one photo a call, in the part file_: kept in memory, answered with its address
        server.on("index.php/Oilcard/upload_image", request -> {
            byte[] photo = request.files.get("file_");
            if (photo == null || photo.length == 0) {
                return server.fail("请选择图片");
            }
            JsonObject upload = new JsonObject();
            upload.addProperty("url", System.getProperty(BackendServer.BASE_URL_PROPERTY) + "uploads/" + (server.table("uploads").size() + 1) + ".jpg");
            upload.addProperty("bytes", photo.length);
            server.table("uploads").add(upload);
            JsonArray urls = new JsonArray();
            urls.add(upload.get("url"));
            return server.ok(urls);
        });
        // a new application, unpaid until its fee is paid; data is its order number
        server.on("index.php/Oilcard/submit_oil_card_handle_with_images", request -> {
            String missing = Endpoints.row(server, "users", "user_id", request.get("user_id")) == null ? "请先登录" : missing(request, "card_type", "apply_truename", "amount",
                    "apply_mobile", "id_card", "idcard_face_img", "idcard_back_img");
            if (missing != null) {
                return server.fail(missing);
            } else if (!request.get("card_type").matches("[12]")) {
                return server.fail("请选择油卡类型");
            } else if (!request.get("apply_mobile").matches("1\\d{10}")) {
                return server.fail("手机号码格式不正确");
            } else if (!request.get("id_card").matches("\\d{17}[\\dXx]")) {
                return server.fail("身份证号码格式不正确");
            } else if (!request.get("amount").equals(server.data.getAsJsonObject("agency_info").get("agency_amount").getAsString())) {
                return server.fail("代办费用有误");
            }
            JsonObject order = new JsonObject();
            order.addProperty("order_sn", "DB" + System.currentTimeMillis() + server.table("agency_orders").size());
            order.addProperty("user_id", request.get("user_id"));
            for (String field : new String[]{"card_type", "apply_truename", "apply_mobile", "id_card", "idcard_face_img", "idcard_back_img"}) {
                order.addProperty(field, request.get(field));
            }
            order.addProperty("apply_address", "");
            order.addProperty("order_money", request.get("amount"));
            order.addProperty("pay_type", "");
            order.addProperty("pay_status", "0");
            order.addProperty("order_status", 0);
            order.addProperty("order_fail_reason", "");
            order.addProperty("shipping_status", "0");
            order.addProperty("yundan_name", "");
            order.addProperty("yundan_code", "");
            order.addProperty("invoice_no", "");
            order.addProperty("add_time", System.currentTimeMillis() / 1000);
            server.table("agency_orders").add(order);
            JsonObject reply = server.ok(null);
            reply.addProperty("info", "提交成功");
            reply.addProperty("data", order.get("order_sn").getAsString());
            return reply;
        });
        server.on("index.php/Oilcard/get_agency_records", request -> {
            if (Endpoints.row(server, "users", "user_id", request.get("user_id")) == null) {
                return server.fail("请先登录");
            }
            JsonArray records = new JsonArray();
            JsonArray orders = Endpoints.rowsOf(server, "agency_orders", "user_id", request.get("user_id"));
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject order = orders.get(i).getAsJsonObject();
                JsonObject record = new JsonObject();
                for (String field : new String[]{"order_sn", "yundan_code", "invoice_no", "card_type", "apply_truename", "shipping_status", "order_status"}) {
                    record.add(field, order.get(field));
                }
                record.addProperty("order_status_info", statusInfo(order));
                records.add(record);
            }
            return server.ok(Endpoints.page(records, request.getInt("page", 1), 10));
        });
        // an application of the user, by its order number (the app names it handle_id)
        server.on("index.php/Oilcard/get_oil_card_handle_info", request -> {
            JsonObject order = order(server, request, request.get("handle_id"));
            if (order == null) {
                return server.fail("代办记录不存在");
            }
            JsonObject data = new JsonObject();
            for (String field : new String[]{"apply_truename", "apply_mobile", "apply_address", "shipping_status", "order_status",
                    "invoice_no", "yundan_name", "order_fail_reason", "idcard_face_img", "idcard_back_img"}) {
                data.add(field, order.get(field));
            }
            data.addProperty("order_status_info", statusInfo(order));
            data.addProperty("add_datetime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(order.get("add_time").getAsLong() * 1000)));
            data.addProperty("order_paid", order.get("pay_status").getAsString().equals("1") ? order.get("order_money").getAsString() + "元" : "未支付");
            data.addProperty("card_type", order.get("card_type").getAsString().equals("1") ? "中国石化" : "中国石油");
            return server.ok(data);
        });
        // a rejected application corrected: back under review
        server.on("index.php/Oilcard/submit_oil_card_handle", request -> {
            JsonObject order = order(server, request, request.get("order_sn"));
            String missing = missing(request, "apply_mobile", "apply_truename", "apply_address", "idcard_face_img", "idcard_back_img");
            if (order == null) {
                return server.fail("代办记录不存在");
            } else if (order.get("order_status").getAsInt() != 2) {
                return server.fail("该申请无需修改");
            } else if (missing != null) {
                return server.fail(missing);
            }
            for (String field : new String[]{"apply_mobile", "apply_truename", "apply_address", "idcard_face_img", "idcard_back_img"}) {
                order.addProperty(field, request.get(field));
            }
            order.addProperty("order_status", 0);
            order.addProperty("order_fail_reason", "");
            JsonObject reply = server.ok(null);
            reply.addProperty("info", "提交成功,请等待审核");
            return reply;
        });
        // the fee of an unpaid application, to pay by pay_type 5 (WeChat) or 4 (Alipay)
        server.on("index.php/Pay/submit_order", request -> {
            JsonObject order = order(server, request, request.get("order_sn"));
            if (order == null) {
                return server.fail("订单不存在");
            } else if (!order.get("pay_status").getAsString().equals("0")) {
                return server.fail("订单已支付");
            } else if (!request.get("pay_type").matches("[45]")) {
                return server.fail("请选择支付方式");
            }
            order.addProperty("pay_type", request.get("pay_type"));
            JsonObject data = new JsonObject();
            data.addProperty("order_sn", order.get("order_sn").getAsString());
            data.addProperty("order_money", order.get("order_money").getAsString());
            return server.ok(data);
        });
    }

    private static JsonObject order(BackendServer server, BackendServer.Request request, String orderSn) {
        for (JsonElement row : Endpoints.rowsOf(server, "agency_orders", "order_sn", orderSn)) {
            if (row.getAsJsonObject().get("user_id").getAsString().equals(request.get("user_id"))) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private static String statusInfo(JsonObject order) {
        return order.get("pay_status").getAsString().equals("0") ? "待支付代办费" : STATUS_INFO[order.get("order_status").getAsInt()];
    }

    /** The reason a required field is empty, or null. */
    private static String missing(BackendServer.Request request, String... fields) {
        for (String field : fields) {
            if (request.get(field).trim().isEmpty()) {
                return "请确保资料填写完整!";
            }
        }
        return null;
    }
}
