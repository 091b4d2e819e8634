/*
 * Registers message and feedback paths on the server, which read and write its in-memory tables
 * message_types, messages (matched on recive_uid) and feedbacks. messagesOf sorts messages by
 * create_time, newest first. The message list and the feedback list are paged through
 * Endpoints.page. An unread count counts status "1", and marking all read sets each of the user's
 * messages to "0". Most paths only check that user_id names a user row, while adding feedback
 * looks the user up through Endpoints.user.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's messages (status "1" unread) by kind, and the feedback the user sent with its replies.
 */
final class MessageEndpoints {

    private MessageEndpoints() {
    }

    static void register(final BackendServer server) {
        // each kind of message with the user's unread count of that kind
        server.on("index.php/Message/get_messages", request -> {
            if (!known(server, request)) {
                return server.fail("请先登录");
            }
            JsonArray kinds = new JsonArray();
            for (JsonElement row : server.table("message_types")) {
                JsonObject kind = row.getAsJsonObject();
                int unread = 0;
                for (JsonObject message : messagesOf(server, request.get("user_id"), kind.get("type").getAsString())) {
                    unread += message.get("status").getAsString().equals("1") ? 1 : 0;
                }
                JsonObject item = new JsonObject();
                item.add("title", kind.get("title"));
                item.addProperty("is_system", unread);
                item.add("type", kind.get("type"));
                kinds.add(item);
            }
            return server.ok(kinds);
        });
        // the user's messages of the kind filter names (all kinds when empty), newest first, 15 a page
        server.on("index.php/Message/get_message_details", request -> {
            if (!known(server, request)) {
                return server.fail("请先登录");
            }
            JsonArray rows = new JsonArray();
            for (JsonObject message : messagesOf(server, request.get("user_id"), request.get("filter"))) {
                rows.add(message);
            }
            return server.ok(Endpoints.page(rows, request.getInt("page", 1), 15));
        });
        server.on("index.php/Message/mark_all_read", request -> {
            if (!known(server, request)) {
                return server.fail("请先登录");
            }
            for (JsonObject message : messagesOf(server, request.get("user_id"), "")) {
                message.addProperty("status", "0");
            }
            return server.ok(null);
        });
        server.on("index.php/Feedback/add_feed_back", request -> {
            JsonObject user = Endpoints.user(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            if (request.get("content").trim().isEmpty()) {
                return server.fail("请输入反馈内容");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("feedback_id", String.valueOf(server.table("feedbacks").size() + 1));
            feedback.add("user_id", user.get("user_id"));
            feedback.addProperty("content", request.get("content").trim());
            feedback.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000));
            feedback.addProperty("reply", "");
            server.table("feedbacks").add(feedback);
            JsonObject reply = server.ok(null);
            reply.addProperty("info", "感谢您的反馈");
            return reply;
        });
        // the user's feedback, newest first, ten a page, in data.list
        server.on("index.php/Feedback/get_feed_back_list", request -> {
            if (!known(server, request)) {
                return server.fail("请先登录");
            }
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement row : Endpoints.rowsOf(server, "feedbacks", "user_id", request.get("user_id"))) {
                mine.add(row.getAsJsonObject());
            }
            mine.sort((a, b) -> Long.compare(b.get("create_time").getAsLong(), a.get("create_time").getAsLong()));
            JsonArray rows = new JsonArray();
            mine.forEach(rows::add);
            JsonObject data = new JsonObject();
            data.add("list", Endpoints.page(rows, request.getInt("page", 1), 10));
            return server.ok(data);
        });
    }

    /** Whether user_id names a user: these paths are sent without the token. */
    private static boolean known(BackendServer server, BackendServer.Request request) {
        return Endpoints.rowsOf(server, "users", "user_id", request.get("user_id")).size() > 0;
    }

    /** The user's messages of a kind (all kinds when empty), newest first. */
    private static List<JsonObject> messagesOf(BackendServer server, String userId, String type) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement row : Endpoints.rowsOf(server, "messages", "recive_uid", userId)) {
            if (type.isEmpty() || row.getAsJsonObject().get("msg_type").getAsString().equals(type)) {
                found.add(row.getAsJsonObject());
            }
        }
        found.sort((a, b) -> Long.compare(b.get("create_time").getAsLong(), a.get("create_time").getAsLong()));
        return found;
    }
}
