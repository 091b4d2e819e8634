package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

/**
 * The violation paths (index.php/Illegal/): saved cars and their violations, agency orders, owner
 * documents, the violation records with banner and the native fine payment.
 */
final class IllegalEndpoints {

    private IllegalEndpoints() {
    }

    static void register(final BackendServer server) {
        // the plate prefixes of the cities that can be queried
        server.on("index.php/Illegal/get_cities", request -> {
            JsonArray names = new JsonArray();
            for (JsonElement city : server.table("illegal_cities")) {
                names.add(city.getAsJsonObject().get("fixname"));
            }
            return server.ok(names);
        });
        // a city's rules, by its id or its plate prefix
        server.on("index.php/Illegal/get_city_info", request -> {
            JsonObject city = city(server, request.get("city_id"));
            return city == null ? server.fail("暂不支持该城市") : server.ok(city);
        });
        // the saved cars of the user (cars kept with the user's phone), with their violations summed
        server.on("index.php/Illegal/get_illegal_list", request -> {
            JsonObject user = Endpoints.row(server, "users", "user_id", request.get("user_id"));
            if (user == null) {
                return server.fail("请先登录");
            }
            JsonArray cars = new JsonArray();
            for (JsonElement row : Endpoints.rowsOf(server, "illegal_cars", "mobile_phone", user.get("user_mobile").getAsString())) {
                JsonObject car = row.getAsJsonObject().deepCopy();
                JsonArray violations = Endpoints.rowsOf(server, "illegal_violations", "car_no", car.get("carnumber").getAsString());
                car.addProperty("total", String.valueOf(violations.size()));
                car.addProperty("money", sum(violations, "money"));
                car.addProperty("degree", sum(violations, "fen"));
                cars.add(car);
            }
            return server.ok(Endpoints.page(cars, request.getInt("page", 1), 10));
        });
        server.on("index.php/Illegal/remove_illegal", request -> {
            JsonObject user = Endpoints.row(server, "users", "user_id", request.get("user_id"));
            if (user == null) {
                return server.fail("请先登录");
            }
            for (Iterator<JsonElement> it = server.table("illegal_cars").iterator(); it.hasNext(); ) {
                JsonObject car = it.next().getAsJsonObject();
                if (car.get("mobile_phone").getAsString().equals(user.get("user_mobile").getAsString())
                        && car.get("carnumber").getAsString().equals(request.get("car_number"))) {
                    it.remove();
                    return server.ok(null);
                }
            }
            return server.fail("车辆不存在");
        });
        // a new car: its plate must begin with the city's prefix and its engine and frame numbers
        // have the lengths the city asks for ("0": not needed); it is kept with the phone given
        server.on("index.php/Illegal/add_illegal", request -> {
            JsonObject city = city(server, request.get("city_id"));
            String carNumber = request.get("car_number").trim().toUpperCase();
            String phone = request.get("phone").trim();
            if (city == null) {
                return server.fail("请选择车牌归属地");
            }
            String prefix = city.get("fixname").getAsString();
            if (!carNumber.startsWith(prefix) || carNumber.length() <= prefix.length()) {
                return server.fail("车牌号与归属地不符");
            }
            if (!fits(request.get("engine_no"), city.get("enginelength").getAsString())) {
                return server.fail("请输入发动机号后" + city.get("enginelength").getAsString() + "位");
            }
            if (!fits(request.get("frame_no"), city.get("framelength").getAsString())) {
                return server.fail("请输入车架号后" + city.get("framelength").getAsString() + "位");
            }
            if (!phone.matches("1\\d{10}")) {
                return server.fail("手机号格式不正确");
            }
            for (JsonElement row : Endpoints.rowsOf(server, "illegal_cars", "mobile_phone", phone)) {
                if (row.getAsJsonObject().get("carnumber").getAsString().equals(carNumber)) {
                    return server.fail("该车辆已添加");
                }
            }
            JsonObject car = new JsonObject();
            car.addProperty("id", String.valueOf(Endpoints.nextId(server.table("illegal_cars"), "id")));
            car.addProperty("carnumber", carNumber);
            car.addProperty("city_id", city.get("cityid").getAsString());
            car.addProperty("enginno", request.get("engine_no").trim());
            car.addProperty("frameno", request.get("frame_no").trim());
            car.addProperty("mobile_phone", phone);
            car.addProperty("data_addtime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            server.table("illegal_cars").add(car);
            return server.ok(null);
        });
        // the agency orders of one status (1 unpaid, 2 handling, 3 done, 4 returned), newest
        // first; none is a failure that still carries the empty list, as the order tabs read it
        server.on("index.php/Illegal/get_orders", request -> {
            JsonArray orders = new JsonArray();
            for (JsonElement row : Endpoints.rowsOf(server, "illegal_orders", "user_id", request.get("user_id"))) {
                if (row.getAsJsonObject().get("order_status").getAsString().equals(request.get("status"))) {
                    orders.add(row);
                }
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = orders.size() - 1; i >= 0; i--) {
                newestFirst.add(orders.get(i));
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", orders.size());
            data.add("list", Endpoints.page(newestFirst, request.getInt("page", 1), 10));
            JsonObject reply = server.ok(data);
            if (data.getAsJsonArray("list").size() == 0) {
                reply.addProperty("success", false);
                reply.addProperty("info", "暂无订单");
            }
            return reply;
        });
        // deletes an agency order of the user; one being handled stays
        server.on("index.php/Illegal/query_orders", request -> {
            for (Iterator<JsonElement> it = server.table("illegal_orders").iterator(); it.hasNext(); ) {
                JsonObject order = it.next().getAsJsonObject();
                if (order.get("order_id").getAsString().equals(request.get("order_id"))
                        && order.get("user_id").getAsString().equals(request.get("user_id"))) {
                    if (order.get("order_status").getAsString().equals("2")) {
                        return server.fail("订单办理中，不能删除");
                    }
                    it.remove();
                    return server.ok(null);
                }
            }
            return server.fail("订单不存在");
        });
        // the owner's documents of one car, kept per user and car
        server.on("index.php/Illegal/submit_supplement_info", request -> {
            if (Endpoints.row(server, "users", "user_id", request.get("user_id")) == null) {
                return server.fail("请先登录");
            }
            String[] fields = {"car_num", "user_phone", "user_dengji", "user_idcard", "user_addr"};
            JsonObject documents = new JsonObject();
            documents.addProperty("user_id", request.get("user_id"));
            for (String field : fields) {
                if (request.get(field).trim().isEmpty()) {
                    return server.fail("请填写完整的资料");
                }
                documents.addProperty(field, request.get(field).trim());
            }
            if (!documents.get("user_idcard").getAsString().matches("\\d{17}[\\dXx]")) {
                return server.fail("身份证号格式不正确");
            }
            for (Iterator<JsonElement> it = server.table("illegal_supplements").iterator(); it.hasNext(); ) {
                JsonObject old = it.next().getAsJsonObject();
                if (old.get("user_id").equals(documents.get("user_id")) && old.get("car_num").equals(documents.get("car_num"))) {
                    it.remove();
                }
            }
            server.table("illegal_supplements").add(documents);
            return server.ok(null);
        });
        // the violations of the cars the user has queried, fifteen a page, under the banner
        server.on("index.php/Illegal/get_illegal_home_list", request -> {
            JsonObject user = signed(server, request);
            JsonArray records = new JsonArray();
            JsonObject reply = user == null ? server.fail("请先登录") : server.ok(null);
            if (user != null) {
                for (JsonElement violation : queriedViolations(server, user)) {
                    JsonObject record = new JsonObject();
                    for (String field : new String[]{"run_no", "car_no", "illegal_no", "area", "act", "date_time", "money", "fen"}) {
                        record.add(field, violation.getAsJsonObject().get(field));
                    }
                    records.add(record);
                }
            }
            reply.add("banner", server.table("illegal_banners"));
            reply.add("data", Endpoints.page(records, request.getInt("page", 1), 15));
            return reply;
        });
        server.on("index.php/Illegal/delete_illegal_record", request -> {
            JsonObject user = signed(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            for (JsonElement violation : queriedViolations(server, user)) {
                if (violation.getAsJsonObject().get("run_no").getAsString().equals(request.get("run_no"))
                        && violation.getAsJsonObject().get("car_no").getAsString().equals(request.get("car_no"))) {
                    server.table("illegal_violations").remove(violation);
                    return server.ok(null);
                }
            }
            return server.fail("记录不存在");
        });
        // the agency order of one violation: the user's unpaid one if there is one, else a new one
        server.on("index.php/Illegal/create_illegal_order", request -> {
            JsonObject user = signed(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            JsonObject violation = null;
            for (JsonElement row : Endpoints.rowsOf(server, "illegal_violations", "illegal_no", request.get("illegal_no"))) {
                violation = row.getAsJsonObject();
            }
            if (violation == null) {
                return server.fail("违章记录不存在");
            }
            JsonObject order = unpaidOrder(server, user, request.get("illegal_no"));
            if (order == null) {
                order = new JsonObject();
                int id = Endpoints.nextId(server.table("illegal_orders"), "order_id");
                order.addProperty("order_id", String.valueOf(id));
                order.addProperty("order_sn", "WZ" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id));
                order.add("user_id", user.get("user_id"));
                order.add("carnumber", violation.get("car_no"));
                order.add("illegal_logs_id", violation.get("illegal_no"));
                order.addProperty("illegal_num", "1");
                order.add("degree", violation.get("fen"));
                order.add("order_amount", violation.get("money"));
                order.add("service_amount", violation.get("service_money"));
                order.addProperty("order_status", "1");
                order.addProperty("add_datetime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                order.addProperty("time_stamp", String.valueOf(System.currentTimeMillis() / 1000 + 30 * 60));
                order.addProperty("failure_cause", "");
                order.addProperty("failure_info", "");
                server.table("illegal_orders").add(order);
            }
            JsonObject data = new JsonObject();
            data.add("order_id", order.get("order_id"));
            data.add("order_sn", order.get("order_sn"));
            return server.ok(data);
        });
        // what an agency order costs: the fines, the service fee and their sum
        server.on("index.php/Illegal/get_illegal_pay_detail", request -> {
            JsonObject user = signed(server, request);
            JsonObject order = null;
            for (JsonElement row : Endpoints.rowsOf(server, "illegal_orders", "order_id", request.get("order_id"))) {
                if (user != null && row.getAsJsonObject().get("user_id").equals(user.get("user_id"))) {
                    order = row.getAsJsonObject();
                }
            }
            if (order == null) {
                return server.fail(user == null ? "请先登录" : "订单不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("money", order.get("order_amount").getAsString());
            data.addProperty("service_money", order.get("service_amount").getAsString());
            data.addProperty("discount_money", "");
            data.addProperty("total_money", number(total(order)));
            data.addProperty("act", "");
            for (JsonElement row : Endpoints.rowsOf(server, "illegal_violations", "illegal_no", order.get("illegal_logs_id").getAsString())) {
                data.add("act", row.getAsJsonObject().get("act"));
            }
            data.addProperty("prescription", "3-5个工作日");
            data.addProperty("frequency", order.get("illegal_num").getAsString() + "次");
            return server.ok(data);
        });
        // pays the user's unpaid order of the violation: 1 WeChat, 2 Alipay; data holds what the
        // client hands to that channel, and the order stays unpaid until the channel says so
        server.on("index.php/Illegal/pay_illegal", request -> {
            JsonObject user = signed(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            JsonObject order = unpaidOrder(server, user, request.get("illegal_no"));
            if (order == null || !order.get("carnumber").getAsString().equals(request.get("car_no"))) {
                return server.fail("订单不存在");
            }
            String channel = request.get("pay_type").equals("1") ? "wechat" : request.get("pay_type").equals("2") ? "alipay" : null;
            if (channel == null) {
                return server.fail("请选择支付方式");
            }
            BackendServer.Request payment = new BackendServer.Request(request.path);
            payment.fields.put("out_trade_no", order.get("order_sn").getAsString());
            payment.fields.put("total_fee", String.valueOf(Math.round(total(order) * 100)));
            payment.fields.put("body", "违章代缴");
            JsonObject params = Endpoints.payRequest(server, payment, channel);
            return server.ok(channel.equals("alipay") ? params.get("zhifubao") : params);
        });
        Endpoints.page(server, "index.php/Illegal/illegal_pay", "违章代缴");
    }

    /** The user a request is signed by, when it names them user_name and user_sign. */
    static JsonObject signed(BackendServer server, BackendServer.Request request) {
        BackendServer.Request named = new BackendServer.Request(request.path);
        named.fields.put("user_id", request.get("user_name"));
        named.fields.put("user_token", request.get("user_sign"));
        return Endpoints.user(server, named);
    }

    static JsonObject city(BackendServer server, String idOrPrefix) {
        for (JsonElement row : server.table("illegal_cities")) {
            JsonObject city = row.getAsJsonObject();
            if (city.get("cityid").getAsString().equals(idOrPrefix) || city.get("fixname").getAsString().equals(idOrPrefix)) {
                return city;
            }
        }
        return null;
    }

    /** A number fits a required length of n when it has exactly n characters; "0" needs none. */
    static boolean fits(String number, String length) {
        return length.equals("0") || number.trim().length() == Integer.parseInt(length);
    }

    static String sum(JsonArray rows, String field) {
        double sum = 0;
        for (JsonElement row : rows) {
            sum += Double.parseDouble(row.getAsJsonObject().get(field).getAsString());
        }
        return number(sum);
    }

    /** An amount as the app shows it: 250, or 99.5. */
    static String number(double amount) {
        return amount == Math.rint(amount) ? String.valueOf((long) amount) : String.valueOf(amount);
    }

    private static double total(JsonObject order) {
        return order.get("order_amount").getAsDouble() + order.get("service_amount").getAsDouble();
    }

    private static JsonObject unpaidOrder(BackendServer server, JsonObject user, String illegalNo) {
        for (JsonElement row : Endpoints.rowsOf(server, "illegal_orders", "user_id", user.get("user_id").getAsString())) {
            JsonObject order = row.getAsJsonObject();
            if (order.get("illegal_logs_id").getAsString().equals(illegalNo) && order.get("order_status").getAsString().equals("1")) {
                return order;
            }
        }
        return null;
    }

    /** The violations of the cars the user has queried (index.php/Illegalcard/query_illegal). */
    private static JsonArray queriedViolations(BackendServer server, JsonObject user) {
        JsonArray violations = new JsonArray();
        for (JsonElement query : Endpoints.rowsOf(server, "illegal_queries", "user_id", user.get("user_id").getAsString())) {
            violations.addAll(Endpoints.rowsOf(server, "illegal_violations", "car_no", query.getAsJsonObject().get("car_no").getAsString()));
        }
        return violations;
    }
}
