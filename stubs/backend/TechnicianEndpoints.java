package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Set;

/**
 * A store's technicians and the questions put to them: a technician's profile with the newest
 * questions, all of them page by page, likes on them and a new question with its pictures. A
 * technician's id is the user id the technician signs in with. Tables: technicians,
 * technician_questions, question_likes.
 */
final class TechnicianEndpoints {

    private TechnicianEndpoints() {
    }

    static void register(BackendServer server) {
        server.on("Store/get_store_jishi_detail", request -> {
            JsonObject technician = Endpoints.row(server, "technicians", "technician_id", request.get("jishi_id"));
            if (technician == null) {
                return server.fail("技师不存在");
            }
            JsonArray questions = questionsOf(server, technician.get("technician_id").getAsString());
            Set<String> helped = new HashSet<>();
            for (JsonElement row : questions) {
                if (!((JsonObject) row).get("anwser_content").getAsString().isEmpty()) {
                    helped.add(((JsonObject) row).get("user_id").getAsString());
                }
            }
            JsonObject data = new JsonObject();
            data.add("user_truename", technician.get("user_truename"));
            data.addProperty("user_face", Endpoints.url(technician.get("user_face").getAsString()));
            data.add("jishi_desc", technician.get("jishi_desc"));
            data.addProperty("help_num", String.valueOf(helped.size()));
            data.add("wenda_info", wenda(server, Endpoints.page(questions, 1, 3), Endpoints.user(server, request)));
            return server.ok(data);
        });
        server.on("Store/answer", request -> server.ok(wenda(server, Endpoints.page(questionsOf(server, request.get("js_user_id")),
                request.getInt("page", 1), 10), Endpoints.user(server, request))));
        server.on("like/add_question_like", request -> like(server, request, true));
        server.on("like/cancel_question_like", request -> like(server, request, false));
        server.on("Comment/add_jd_question", request -> {
            JsonObject user = Endpoints.user(server, request);
            if (user == null) {
                return server.fail("请先登录");
            }
            if (Endpoints.row(server, "technicians", "technician_id", request.get("jishi_id")) == null) {
                return server.fail("技师不存在");
            }
            if (request.get("ques_content").trim().isEmpty()) {
                return server.fail("请输入问题");
            }
            JsonObject question = new JsonObject();
            question.addProperty("ques_id", String.valueOf(server.table("technician_questions").size() + 1));
            question.addProperty("technician_id", request.get("jishi_id"));
            question.add("user_id", user.get("user_id"));
            question.addProperty("user_mobile", StoreEndpoints.masked(user));
            question.addProperty("ques_content", request.get("ques_content").trim());
            question.addProperty("anwser_content", "");
            question.add("pl_pics", StoreEndpoints.files(request.get("file")));
            question.addProperty("add_datetime", LocalDateTime.now(StoreEndpoints.ZONE).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
            server.table("technician_questions").add(question);
            return BackendServer.reply(true, "提问成功，请等待技师回答", null, server.gson);
        });
    }

    private static JsonArray questionsOf(BackendServer server, String technicianId) {
        return StoreEndpoints.newest(Endpoints.rowsOf(server, "technician_questions", "technician_id", technicianId));
    }

    /** Questions as the app shows them: zandot "1" where the signed user liked one. */
    private static JsonArray wenda(BackendServer server, JsonArray questions, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement row : questions) {
            JsonObject question = row.getAsJsonObject().deepCopy();
            question.addProperty("zandot", user != null && StoreEndpoints.liked(server, "question_likes", "ques_id",
                    question.get("ques_id").getAsString(), user.get("user_id").getAsString()) ? "1" : "0");
            question.add("pl_pics", StoreEndpoints.urls(question.getAsJsonArray("pl_pics")));
            list.add(question);
        }
        return list;
    }

    private static JsonObject like(BackendServer server, BackendServer.Request request, boolean like) {
        JsonObject user = Endpoints.user(server, request);
        if (user == null) {
            return server.fail("请先登录");
        }
        if (Endpoints.row(server, "technician_questions", "ques_id", request.get("question_id")) == null) {
            return server.fail("问题不存在");
        }
        return StoreEndpoints.toggleLike(server, "question_likes", "ques_id", request.get("question_id"),
                user.get("user_id").getAsString(), like);
    }
}
