// Part of the replacement for the app's back end (BackendServer): the endpoints of IM, the teacher workbench and the chat room.
package lingji.backend;

import static lingji.backend.BackendServer.intOf;
import static lingji.backend.BackendServer.isEmpty;
import static lingji.backend.BackendServer.liveAnswer;
import static lingji.backend.BackendServer.pageOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The endpoints of IM, the teacher workbench and the chat room, answered from {@link ImStore} and
 * the shared users, follows and evaluations of {@link BackendStore}. Live-platform answers come in
 * its envelope ({@link BackendServer#liveAnswer}); a refusal is an error status with code and msg,
 * which the app's parsers read as a failed answer.
 */
public final class ImRoutes implements BackendServer.Routes {

    private final BackendServer server;
    private final ImStore store = new ImStore();

    ImRoutes(BackendServer server) {
        this.server = server;
    }

    public ImStore store() {
        return store;
    }

    @Override
    public String answer(HttpExchange ex, String method, String path, Map<String, String> p)
            throws BackendServer.Answer, IOException {
        switch (method + " " + path) {
            case "GET /platform/live/connect/user/info":
                return userInfo(user(ex, p));
            case "GET /platform/live/common/im/user/sign":
                return imSignature(p);
            case "GET /platform/live/connect/chat/info":
                return chatInfo(user(ex, p), p.get("anchor_user_id"));
            case "GET /platform/live/common/reply/cate":
                return replyCategories();
            case "GET /platform/live/common/quick/reply/list/v2":
                return replies(teacher(ex, p), p);
            case "POST /platform/live/common/quick/reply/v2":
                return editReply(teacher(ex, p), p);
            case "POST /platform/live/common/quick/reply/sort":
                return sortReplies(teacher(ex, p), p);
            case "GET /platform/live/talvavan/quick/list":
                return questionHall(teacher(ex, p), p);
            case "GET /platform/live/talvavan/quick/nums":
                return newQuestions(teacher(ex, p), p);
            case "GET /platform/live/talvavan/quick/detail":
                return questionDetail(teacher(ex, p), question(p.get("id")));
            case "POST /platform/live/talvavan/quick/grab":
                return grab(teacher(ex, p), question(p.get("id")));
            case "POST /platform/live/tool/upload/audio":
                return upload(ex, user(ex, p));
            case "POST /platform/live/talvavan/quick/answer":
                return answerQuestion(teacher(ex, p), question(p.get("id")), p);
            case "GET /platform/live/talvavan/quick/answer/list":
                return myAnswers(teacher(ex, p), p);
            case "GET /platform/live/talvavan/quick/user/list":
                return userQuestions(teacher(ex, p), p);
            case "GET /platform/live/talvavan/quick/all":
                return allQuestions(teacher(ex, p), p);
            case "GET /platform/live/consult/evaluate/label":
                return evaluationLabels();
            case "POST /platform/live/connect/anchor/evaluate":
                return evaluate(user(ex, p), p);
            case "GET /platform/live/connect/order":
                return roomOrder(user(ex, p), room(p.get("room_id")));
            case "GET /platform/live/connect/anchor/evaluate/list":
                return teacherEvaluations(teacher(ex, p), p);
            case "GET /platform/live/common/user/remark":
                return remarkJson(teacher(ex, p), p.get("user_id"));
            case "POST /platform/live/common/user/remark":
                return saveRemark(teacher(ex, p), p);
            case "GET /chat/v3/consult/quick/question":
                return askTypes();
            case "GET /chat/v3/consult/quick/teacher/data":
                return askTeachers(p);
            case "POST /chat/v3/consult/order/ask":
                return orderAsk(user(ex, p), p);
            case "GET /chat/v3/consult/order":
                return askOrders(user(ex, p), p);
            case "GET /chat/v3/consult/order/free/info":
                return askDetail(user(ex, p), p.get("ask_id"));
            default:
                if (System.getenv("H40_LOG") != null) System.err.println("H40 asked: " + method + " " + path + " " + p.keySet()); // DEBUG
                return null;
        }
    }

    // ---- who asks ----

    /** The signed-in user of the request's token (header, else the token the params carry). */
    private BackendStore.User user(HttpExchange ex, Map<String, String> p) throws BackendServer.Answer {
        String token = ex.getRequestHeaders().getFirst("access-token");
        if (isEmpty(token)) token = p.get("access-token");
        return server.requireUser(token);
    }

    /** The signed-in teacher; a user the store doesn't hold as a teacher is refused. */
    private ImStore.Teacher teacher(HttpExchange ex, Map<String, String> p) throws BackendServer.Answer {
        ImStore.Teacher t = store.teacher(user(ex, p).id);
        if (t == null) throw new BackendServer.Answer(403, 40301, "不是老师账号");
        return t;
    }

    private BackendStore.User userOf(String id) {
        return id == null ? null : server.store().users.get(id);
    }

    private String nickname(String userId) {
        BackendStore.User u = userOf(userId);
        return u == null ? "" : u.nickname;
    }

    private String avatar(String userId) {
        BackendStore.User u = userOf(userId);
        return u == null ? "" : u.avatar;
    }

    // ---- the IM user ----

    /** The live platform's profile of the user; anchor holds the teacher when the store holds the user as one. */
    private String userInfo(BackendStore.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("user_id", u.id);
        o.addProperty("user_center_id", u.id);
        o.addProperty("account", u.account == null ? "" : u.account);
        o.addProperty("phone", u.phone == null ? "" : u.phone);
        o.addProperty("email", u.email == null ? "" : u.email);
        o.addProperty("nickname", u.nickname);
        o.addProperty("avatar", u.avatar);
        o.addProperty("gender", String.valueOf(u.gender));
        o.addProperty("birthday", String.valueOf(u.birthday));
        o.addProperty("register_time", String.valueOf(u.registerTime));
        ImStore.Teacher t = store.teacher(u.id);
        if (t != null) o.add("anchor", anchorJson(t));
        return liveAnswer(o);
    }

    private JsonObject anchorJson(ImStore.Teacher t) {
        BackendStore.User u = userOf(t.userId);
        JsonObject a = new JsonObject();
        a.addProperty("id", t.anchorId);
        a.addProperty("user_id", t.userId);
        a.addProperty("nickname", u == null ? "" : u.nickname);
        a.addProperty("avatar", u == null ? "" : u.avatar);
        a.addProperty("sex", u == null ? "" : String.valueOf(u.gender));
        a.addProperty("cate_id", t.cateId);
        a.addProperty("status", String.valueOf(t.status));
        a.addProperty("is_show_spec_tab", t.allQuestionsTab ? "1" : "0");
        a.addProperty("is_external_anchor", "0");
        return a;
    }

    /** The IM signature of the account token's user: the IM logs in as the user id with it. */
    private String imSignature(Map<String, String> p) throws BackendServer.Answer {
        BackendStore.User u = server.requireUser(p.get("token"));
        JsonObject o = new JsonObject();
        o.addProperty("cloud_username", u.id);
        o.addProperty("im_usersig", store.signatureOf(u.id));
        o.addProperty("im_usersig_expire", String.valueOf(BackendStore.TOKEN_LIFETIME));
        return liveAnswer(o);
    }

    /**
     * The user's chat with the teacher anchor_user_id: the teacher's card, whether the user follows
     * the teacher, and how many messages the user may send (the teacher's allowance, and the more
     * once following).
     */
    private String chatInfo(BackendStore.User u, String teacherId) throws BackendServer.Answer {
        ImStore.Teacher t = store.teacher(teacherId);
        if (t == null) throw new BackendServer.Answer(404, 40401, "老师不存在");
        JsonObject o = teacherCard(t);
        boolean follows = server.store().followersOf(t.userId).contains(u.id);
        JsonObject msg = new JsonObject();
        msg.addProperty("base_num", String.valueOf(t.baseMessages));
        msg.addProperty("follow_num", String.valueOf(t.followMessages));
        msg.addProperty("is_follow", follows);
        o.add("msg", msg);
        JsonObject info = new JsonObject();
        info.addProperty("user_id", u.id);
        o.add("user_info", info);
        return liveAnswer(o);
    }

    /** A teacher as the user-side lists and cards read one. */
    private JsonObject teacherCard(ImStore.Teacher t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.anchorId);
        o.addProperty("user_id", t.userId);
        o.addProperty("nickname", nickname(t.userId));
        o.addProperty("avatar", avatar(t.userId));
        o.addProperty("introduction", t.introduction);
        o.addProperty("status", String.valueOf(t.status));
        o.addProperty("is_external_anchor", "0");
        JsonArray labels = new JsonArray();
        for (String l : t.labels) labels.add(l);
        o.add("label", labels);
        int rooms = 0;
        for (ImStore.Room r : store.rooms.values()) if (r.teacherId.equals(t.userId)) rooms++;
        o.addProperty("consult_num", String.valueOf(rooms));
        o.addProperty("evaluate_num", String.valueOf(server.store().evaluationsOf(t.userId).size()));
        return o;
    }

    // ---- quick replies ----

    private String replyCategories() {
        JsonArray list = new JsonArray();
        int i = 0;
        for (Map.Entry<String, String> c : store.replyCategories.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("cate_sign", c.getKey());
            o.addProperty("id", String.valueOf(++i));
            o.addProperty("name", c.getValue());
            list.add(o);
        }
        return liveAnswer(list);
    }

    /** A page of the teacher's quick replies of a category, in the teacher's order. */
    private String replies(ImStore.Teacher t, Map<String, String> p) {
        List<ImStore.Reply> mine = new ArrayList<>();
        for (ImStore.Reply r : store.replies.values()) {
            if (r.teacherId.equals(t.userId) && r.cateSign.equals(p.getOrDefault("reply_type", ""))) mine.add(r);
        }
        JsonArray list = new JsonArray();
        for (ImStore.Reply r : pageOf(mine, Math.max(1, intOf(p.get("page"), 1)), Math.max(1, intOf(p.get("size"), 20)))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", r.id);
            o.addProperty("content", r.content);
            o.addProperty("type", "custom");
            o.addProperty("anchor_uid", r.teacherId);
            o.addProperty("reply_type", r.cateSign);
            list.add(o);
        }
        return liveAnswer(list);
    }

    /** type add, edit or del of the teacher's quick reply; data is true when done. */
    private String editReply(ImStore.Teacher t, Map<String, String> p) throws BackendServer.Answer {
        String type = p.getOrDefault("type", "");
        String cate = p.get("reply_type");
        synchronized (store) {
            if (type.equals("add")) {
                if (!store.replyCategories.containsKey(cate)) throw new BackendServer.Answer(400, 40011, "没有这个分类");
                if (isEmpty(p.get("content"))) throw new BackendServer.Answer(400, 40012, "请输入回复内容");
                ImStore.Reply r = new ImStore.Reply();
                r.id = store.nextId();
                r.teacherId = t.userId;
                r.cateSign = cate;
                r.content = p.get("content");
                store.replies.put(r.id, r);
                return liveMessage("添加成功", true);
            }
            ImStore.Reply r = store.replies.get(p.getOrDefault("id", ""));
            if (r == null || !r.teacherId.equals(t.userId)) throw new BackendServer.Answer(404, 40411, "快捷回复不存在");
            if (type.equals("del")) {
                store.replies.remove(r.id);
                return liveMessage("删除成功", true);
            }
            if (!type.equals("edit")) throw new BackendServer.Answer(400, 40013, "未知操作 " + type);
            if (!store.replyCategories.containsKey(cate)) throw new BackendServer.Answer(400, 40011, "没有这个分类");
            if (isEmpty(p.get("content"))) throw new BackendServer.Answer(400, 40012, "请输入回复内容");
            r.cateSign = cate;
            r.content = p.get("content");
            // an edited reply moves to the end of its (new) category
            store.replies.remove(r.id);
            store.replies.put(r.id, r);
            return liveMessage("修改成功", true);
        }
    }

    /** The teacher's replies of a category put in the order of the ids given (a JSON array); the others keep theirs after them. */
    private String sortReplies(ImStore.Teacher t, Map<String, String> p) throws BackendServer.Answer {
        JsonArray ids;
        try {
            ids = JsonParser.parseString(p.getOrDefault("sort", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new BackendServer.Answer(400, 40014, "排序格式错误");
        }
        synchronized (store) {
            List<ImStore.Reply> sorted = new ArrayList<>();
            for (JsonElement id : ids) {
                ImStore.Reply r = store.replies.get(id.getAsString());
                if (r == null || !r.teacherId.equals(t.userId) || !r.cateSign.equals(p.get("reply_type"))) {
                    throw new BackendServer.Answer(404, 40411, "快捷回复不存在");
                }
                sorted.add(r);
            }
            for (ImStore.Reply r : sorted) {
                store.replies.remove(r.id);
                store.replies.put(r.id, r);
            }
        }
        return liveMessage("排序已保存", true);
    }

    // ---- quick questions: the hall, grabbing and answering ----

    private ImStore.Question question(String id) throws BackendServer.Answer {
        ImStore.Question q = isEmpty(id) ? null : store.questions.get(id);
        if (q == null) throw new BackendServer.Answer(404, 40421, "问题不存在");
        return q;
    }

    /** Whether another teacher than t holds q now (grabbed, unanswered, its time not run out). */
    private boolean heldByOther(ImStore.Question q, ImStore.Teacher t) {
        return q.teacherId != null && !q.teacherId.equals(t.userId) && (q.answeredAt != null || surplus(q) > 0);
    }

    /** Seconds left to answer the grabbed question q. */
    private int surplus(ImStore.Question q) {
        long left = store.answerSeconds - (System.currentTimeMillis() - q.grabbedAtMs) / 1000;
        return (int) Math.max(0, left);
    }

    /** "0" open to t, "1" being answered by t, "2" answered by t. */
    private static String grabType(ImStore.Question q, ImStore.Teacher t) {
        if (q.teacherId == null || !q.teacherId.equals(t.userId)) return "0";
        return q.answeredAt == null ? "1" : "2";
    }

    /** The questions waiting for an answer that t may take, oldest first. */
    private String questionHall(ImStore.Teacher t, Map<String, String> p) {
        List<ImStore.Question> open = new ArrayList<>();
        synchronized (store) {
            for (ImStore.Question q : store.questions.values()) {
                if (q.answeredAt == null && !heldByOther(q, t)) open.add(q);
            }
        }
        JsonArray result = new JsonArray();
        for (ImStore.Question q : pageOf(open, Math.max(1, intOf(p.get("page"), 1)), Math.max(1, intOf(p.get("size"), 20)))) {
            result.add(questionJson(q));
        }
        JsonObject data = new JsonObject();
        data.add("result", result);
        data.addProperty("service_time", System.currentTimeMillis() / 1000);
        return liveAnswer(data);
    }

    /** How many questions came between start_time and end_time (seconds), and the server's time. */
    private String newQuestions(ImStore.Teacher t, Map<String, String> p) {
        long from = BackendServer.longOf(p.get("start_time"), 0), to = BackendServer.longOf(p.get("end_time"), Long.MAX_VALUE);
        int n = 0;
        synchronized (store) {
            for (ImStore.Question q : store.questions.values()) {
                if (q.createdSeconds > from && q.createdSeconds <= to && q.answeredAt == null && !heldByOther(q, t)) n++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("nums", n);
        data.addProperty("service_time", System.currentTimeMillis() / 1000);
        return liveAnswer(data);
    }

    private JsonObject questionJson(ImStore.Question q) {
        JsonObject o = new JsonObject();
        o.addProperty("id", q.id);
        o.addProperty("user_center_id", q.userId);
        o.addProperty("record_type", "1");
        o.add("record_info", q.recordInfo);
        o.addProperty("order_sn", q.orderSn);
        o.addProperty("cate", q.cate);
        o.addProperty("cate_name", q.cateName);
        o.addProperty("question", q.question);
        o.addProperty("question_desc", q.desc);
        o.addProperty("status", q.answeredAt == null ? "0" : "1");
        o.addProperty("amount", q.amount);
        o.addProperty("paid_at", q.createdAt);
        o.addProperty("created_at", q.createdAt);
        o.addProperty("answers_num", q.answeredAt == null ? "0" : "1");
        return o;
    }

    /** The question as t sees it: open, being answered by t (with the seconds left) or answered by t. */
    private String questionDetail(ImStore.Teacher t, ImStore.Question q) throws BackendServer.Answer {
        if (heldByOther(q, t)) throw new BackendServer.Answer(409, 40921, "问题已被其他老师抢答");
        JsonObject o = questionJson(q);
        o.addProperty("nickname", nickname(q.userId));
        o.addProperty("avatar", avatar(q.userId));
        String grab = grabType(q, t);
        o.addProperty("grab_type", grab);
        o.addProperty("answers_time", String.valueOf(store.answerSeconds));
        o.addProperty("surplus_time", grab.equals("1") ? surplus(q) : 0);
        o.add("extend", answersOf(q));
        return liveAnswer(o);
    }

    /** The answer of q, as the app reads its answers (an audio answer, ask_type 2). */
    private JsonArray answersOf(ImStore.Question q) {
        JsonArray list = new JsonArray();
        if (q.answeredAt == null) return list;
        JsonObject a = new JsonObject();
        a.addProperty("id", q.id);
        a.addProperty("wenwen_order_id", q.id);
        a.addProperty("anchor_uid", q.teacherId);
        a.addProperty("nickname", nickname(q.teacherId));
        a.addProperty("avatar", avatar(q.teacherId));
        a.addProperty("created_at", q.answeredAt);
        a.addProperty("video_url", q.answerUrl);
        a.addProperty("video_length", String.valueOf(q.answerSeconds));
        a.addProperty("ask_type", "2");
        list.add(a);
        return list;
    }

    /** t takes q to answer it: the seconds t has; refused when another holds it or it is answered. */
    private String grab(ImStore.Teacher t, ImStore.Question q) throws BackendServer.Answer {
        synchronized (store) {
            if (heldByOther(q, t)) throw new BackendServer.Answer(409, 40921, "问题已被其他老师抢答");
            if (q.answeredAt != null) throw new BackendServer.Answer(409, 40922, "问题已回答");
            if (q.teacherId == null || !q.teacherId.equals(t.userId) || surplus(q) == 0) {
                q.teacherId = t.userId;
                q.grabbedAtMs = System.currentTimeMillis();
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("grab_type", "1");
        o.addProperty("answers_time", store.answerSeconds);
        o.addProperty("surplus_time", surplus(q));
        return liveAnswer(o);
    }

    /** t's answer (an uploaded audio's url and its seconds) to the question t holds. */
    private String answerQuestion(ImStore.Teacher t, ImStore.Question q, Map<String, String> p) throws BackendServer.Answer {
        synchronized (store) {
            if (!t.userId.equals(q.teacherId) || q.answeredAt != null) throw new BackendServer.Answer(409, 40923, "请先抢答");
            if (surplus(q) == 0) throw new BackendServer.Answer(409, 40924, "回答时间已过");
            if (isEmpty(p.get("url"))) throw new BackendServer.Answer(400, 40025, "缺少回答");
            q.answerUrl = p.get("url");
            q.answerSeconds = intOf(p.get("video_length"), 0);
            q.answeredAt = BackendStore.now();
        }
        return liveMessage("回答成功", true);
    }

    /** A page of the questions t answered or is answering, newest first. */
    private String myAnswers(ImStore.Teacher t, Map<String, String> p) {
        List<ImStore.Question> mine = new ArrayList<>();
        synchronized (store) {
            for (ImStore.Question q : store.questions.values()) {
                if (t.userId.equals(q.teacherId) && (q.answeredAt != null || surplus(q) > 0)) mine.add(0, q);
            }
        }
        int size = Math.max(1, intOf(p.get("size"), 20));
        JsonArray list = new JsonArray();
        for (ImStore.Question q : pageOf(mine, Math.max(1, intOf(p.get("page"), 1)), size)) {
            JsonObject o = questionJson(q);
            o.addProperty("nickname", nickname(q.userId));
            o.addProperty("avatar", avatar(q.userId));
            o.addProperty("grab_type", grabType(q, t));
            o.addProperty("answers_time", store.answerSeconds);
            o.addProperty("surplus_time", q.answeredAt == null ? surplus(q) : 0);
            o.addProperty("video_url", q.answerUrl);
            o.addProperty("video_length", q.answeredAt == null ? "" : String.valueOf(q.answerSeconds));
            list.add(o);
        }
        return liveAnswer(pageJson(list, mine.size(), size, p));
    }

    /** The questions of user_id (for the teacher in the chat with that user), newest first, with their answers. */
    private String userQuestions(ImStore.Teacher t, Map<String, String> p) {
        List<ImStore.Question> theirs = new ArrayList<>();
        synchronized (store) {
            for (ImStore.Question q : store.questions.values()) {
                if (q.userId.equals(p.get("user_id"))) theirs.add(0, q);
            }
        }
        JsonArray list = new JsonArray();
        for (ImStore.Question q : pageOf(theirs, Math.max(1, intOf(p.get("page"), 1)), Math.max(1, intOf(p.get("size"), 20)))) {
            JsonObject o = questionJson(q);
            o.add("extend", answersOf(q));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("data", list);
        return liveAnswer(data);
    }

    /** Every question (the workbench's "all questions" tab, where the teacher has it), newest first. */
    private String allQuestions(ImStore.Teacher t, Map<String, String> p) throws BackendServer.Answer {
        if (!t.allQuestionsTab) throw new BackendServer.Answer(403, 40302, "没有权限");
        List<ImStore.Question> all;
        synchronized (store) {
            all = new ArrayList<>(store.questions.values());
        }
        java.util.Collections.reverse(all);
        int size = Math.max(1, intOf(p.get("size"), 20));
        JsonArray list = new JsonArray();
        for (ImStore.Question q : pageOf(all, Math.max(1, intOf(p.get("page"), 1)), size)) list.add(questionJson(q));
        return liveAnswer(pageJson(list, all.size(), size, p));
    }

    private static JsonObject pageJson(JsonArray list, int total, int size, Map<String, String> p) {
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("current_page", String.valueOf(Math.max(1, intOf(p.get("page"), 1))));
        o.addProperty("per_page", String.valueOf(size));
        o.addProperty("total_num", String.valueOf(total));
        o.addProperty("total_page", String.valueOf((total + size - 1) / size));
        o.addProperty("total", total);
        return o;
    }

    // ---- uploads ----

    /** A file part of a multipart POST, kept: its url (on this server) and id. */
    private String upload(HttpExchange ex, BackendStore.User u) throws BackendServer.Answer {
        byte[] file = filePart(ex);
        if (file == null) throw new BackendServer.Answer(400, 40026, "没有文件");
        String id;
        synchronized (store) {
            id = store.nextId();
            store.uploads.put(id, file);
        }
        JsonObject o = new JsonObject();
        o.addProperty("url", server.baseUrl() + "/platform/live/tool/upload/file/" + id);
        o.addProperty("res_id", id);
        return liveAnswer(o);
    }

    /** The first file part's bytes of the request's multipart body (BackendServer keeps the raw body as "body"). */
    static byte[] filePart(HttpExchange ex) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Object raw = ex.getAttribute("body");
        if (type == null || !type.startsWith("multipart/") || !(raw instanceof byte[]) || !type.contains("boundary=")) return null;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String body = new String((byte[]) raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("filename=")) continue;
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    // ---- consultations: the room's order, evaluations ----

    private ImStore.Room room(String id) throws BackendServer.Answer {
        ImStore.Room r = isEmpty(id) ? null : store.rooms.get(id);
        if (r == null) throw new BackendServer.Answer(404, 40431, "订单不存在");
        return r;
    }

    /** The tags a user may give, as the evaluation dialog reads them. */
    private String evaluationLabels() {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> tag : server.store().evaluationTags.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", tag.getKey());
            o.addProperty("label_name", tag.getValue());
            list.add(o);
        }
        return liveAnswer(list);
    }

    /** The user's evaluation (score 1 to 5, text) of the consultation room_id, once. */
    private String evaluate(BackendStore.User u, Map<String, String> p) throws BackendServer.Answer {
        ImStore.Room r = room(p.get("room_id"));
        if (!r.userId.equals(u.id)) throw new BackendServer.Answer(403, 40303, "不是你的订单");
        int score = intOf(p.get("score"), 0);
        if (score < 1 || score > 5) throw new BackendServer.Answer(400, 40031, "请选择评分");
        synchronized (store) {
            if (r.evaluation != null) throw new BackendServer.Answer(409, 40931, "已评价");
            r.evaluation = server.store().addEvaluation(r.teacherId, u.id, p.getOrDefault("content", ""), score, null);
        }
        return liveMessage("评价成功", true);
    }

    /** The consultation room_id as the user or the teacher of it sees it: the teacher, the user, its length and evaluation. */
    private String roomOrder(BackendStore.User u, ImStore.Room r) throws BackendServer.Answer {
        if (!r.userId.equals(u.id) && !r.teacherId.equals(u.id)) throw new BackendServer.Answer(403, 40303, "不是你的订单");
        JsonObject o = roomJson(r);
        o.addProperty("introduction", store.teacher(r.teacherId) == null ? "" : store.teacher(r.teacherId).introduction);
        return liveAnswer(o);
    }

    private JsonObject roomJson(ImStore.Room r) {
        ImStore.Teacher t = store.teacher(r.teacherId);
        JsonObject anchor = new JsonObject();
        anchor.addProperty("anchor_id", t == null ? "" : t.anchorId);
        anchor.addProperty("anchor_user_id", r.teacherId);
        anchor.addProperty("nickname", nickname(r.teacherId));
        anchor.addProperty("avatar", avatar(r.teacherId));
        JsonObject user = new JsonObject();
        user.addProperty("user_id", r.userId);
        user.addProperty("nickname", nickname(r.userId));
        user.addProperty("avatar", avatar(r.userId));
        JsonObject o = new JsonObject();
        o.addProperty("duration", String.valueOf(r.seconds));
        o.addProperty("pay_duration", Math.max(0, r.seconds - r.freeSeconds));
        o.addProperty("free_duration", Math.min(r.seconds, r.freeSeconds));
        o.addProperty("unit_price", r.unitPrice);
        o.addProperty("amount", r.amount);
        o.addProperty("is_free", r.freeSeconds >= r.seconds);
        o.add("anchor", anchor);
        o.add("user", user);
        if (r.evaluation != null) {
            JsonObject e = new JsonObject();
            e.addProperty("score", r.evaluation.score);
            e.addProperty("content", r.evaluation.content);
            o.add("evaluate", e);
        }
        return o;
    }

    /** A page of the evaluations of the teacher, newest first. */
    private String teacherEvaluations(ImStore.Teacher t, Map<String, String> p) {
        List<ImStore.Room> evaluated = new ArrayList<>();
        synchronized (store) {
            for (ImStore.Room r : store.rooms.values()) {
                if (r.teacherId.equals(t.userId) && r.evaluation != null) evaluated.add(0, r);
            }
        }
        JsonArray list = new JsonArray();
        for (ImStore.Room r : pageOf(evaluated, Math.max(1, intOf(p.get("page"), 1)), Math.max(1, intOf(p.get("size"), 20)))) {
            JsonObject o = new JsonObject();
            o.addProperty("user_id", r.userId);
            o.addProperty("room_id", r.id);
            o.addProperty("nickname", nickname(r.userId));
            o.addProperty("avatar", avatar(r.userId));
            o.addProperty("created_at", r.evaluation.createdAt);
            o.addProperty("score", r.evaluation.score);
            o.addProperty("content", r.evaluation.content);
            o.addProperty("is_default", "0");
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("data", list);
        return liveAnswer(data);
    }

    // ---- remarks ----

    private String remarkJson(ImStore.Teacher t, String userId) throws BackendServer.Answer {
        if (userOf(userId) == null) throw new BackendServer.Answer(404, 40401, "用户不存在");
        ImStore.Remark r = store.remarks.get(t.userId + ":" + userId);
        JsonObject o = new JsonObject();
        o.addProperty("anchor_uid", t.userId);
        o.addProperty("user_id", userId);
        o.addProperty("remark_name", r == null ? "" : r.name);
        o.addProperty("remark_content", r == null ? "" : r.content);
        if (r != null) {
            o.addProperty("id", r.id);
            o.addProperty("created_at", r.createdAt);
            o.addProperty("updated_at", r.updatedAt);
        }
        return liveAnswer(o);
    }

    /** The teacher's remark (a name and a text) on user_id, saved over the earlier one. */
    private String saveRemark(ImStore.Teacher t, Map<String, String> p) throws BackendServer.Answer {
        String userId = p.get("user_id");
        if (userOf(userId) == null) throw new BackendServer.Answer(404, 40401, "用户不存在");
        synchronized (store) {
            ImStore.Remark r = store.remarks.get(t.userId + ":" + userId);
            if (r == null) {
                r = new ImStore.Remark();
                r.id = store.nextId();
                r.teacherId = t.userId;
                r.userId = userId;
                r.createdAt = BackendStore.now();
                store.remarks.put(t.userId + ":" + userId, r);
            }
            r.name = p.getOrDefault("remark_name", "");
            r.content = p.getOrDefault("remark_content", "");
            r.updatedAt = BackendStore.now();
        }
        return remarkJson(t, userId);
    }

    // ---- the chat room's free ask (自由问) ----

    /** The free-ask types of the catalogue, each with its prompts. */
    private String askTypes() {
        JsonArray list = new JsonArray();
        for (ImStore.AskType t : store.askTypes.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", t.id);
            o.addProperty("name", t.name);
            JsonArray asks = new JsonArray();
            for (String prompt : t.prompts) {
                JsonObject a = new JsonObject();
                a.addProperty("title", prompt);
                asks.add(a);
            }
            o.add("ask", asks);
            list.add(o);
        }
        return liveAnswer(list);
    }

    /**
     * Who may answer a free ask of type_id: the platform's own dispatch ("system", at the type's
     * price, with the count of its asks so far) and the teachers who take free asks, at their price.
     */
    private String askTeachers(Map<String, String> p) throws BackendServer.Answer {
        ImStore.AskType type = store.askTypes.get(p.getOrDefault("type_id", ""));
        if (type == null) throw new BackendServer.Answer(404, 40441, "问题类型不存在");
        int asked = 0;
        for (ImStore.Ask a : store.asks.values()) if (type.id.equals(a.typeId)) asked++;
        JsonObject system = new JsonObject();
        system.addProperty("uid", "0");
        system.addProperty("type", "system");
        system.addProperty("title", type.name);
        system.addProperty("number", String.valueOf(asked));
        system.addProperty("order_amount", type.price);
        JsonArray teachers = new JsonArray();
        for (ImStore.Teacher t : store.teachers.values()) {
            if (t.askPrice == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("uid", t.userId);
            o.addProperty("type", "teacher");
            o.addProperty("nickname", nickname(t.userId));
            o.addProperty("avatar", avatar(t.userId));
            o.addProperty("ask_money", t.askPrice);
            teachers.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("system", system);
        data.add("teachers", teachers);
        return liveAnswer(data);
    }

    /**
     * The user's free ask of a type to the system (uid 0) or a teacher: kept with its pay order at
     * that price, unpaid; third_order_id is the pay order the pay screen takes.
     */
    private String orderAsk(BackendStore.User u, Map<String, String> p) throws BackendServer.Answer {
        ImStore.AskType type = store.askTypes.get(p.getOrDefault("type_id", ""));
        if (type == null) throw new BackendServer.Answer(404, 40441, "问题类型不存在");
        if (isEmpty(p.get("ask"))) throw new BackendServer.Answer(400, 40041, "请输入问题");
        if (isEmpty(p.get("user_name")) || intOf(p.get("bir_timestamp"), 0) == 0) throw new BackendServer.Answer(400, 40042, "请填写个人信息");
        String uid = p.getOrDefault("uid", "0");
        String price;
        if ("0".equals(uid)) {
            price = type.price;
        } else {
            ImStore.Teacher t = store.teacher(uid);
            if (t == null || t.askPrice == null) throw new BackendServer.Answer(404, 40401, "老师不存在");
            price = t.askPrice;
        }
        BackendStore.Order order = server.store().newOrder();
        order.userId = u.id;
        order.module = "consult_ask";
        order.subject = type.name;
        order.description = p.get("ask");
        order.amount = Float.parseFloat(price);
        order.originalAmount = order.amount;
        ImStore.Ask a = new ImStore.Ask();
        synchronized (store) {
            a.id = store.nextId();
            a.userId = u.id;
            a.teacherId = "0".equals(uid) ? null : uid;
            a.typeId = type.id;
            a.type = p.get("type");
            a.ask = p.get("ask");
            a.userName = p.get("user_name");
            a.gender = p.get("gender");
            a.birthday = BackendServer.longOf(p.get("bir_timestamp"), 0);
            a.province = p.getOrDefault("province", "");
            a.city = p.getOrDefault("city", "");
            a.orderId = order.orderId;
            a.createdAt = BackendStore.now();
            a.createdSeconds = System.currentTimeMillis() / 1000;
            store.asks.put(a.id, a);
        }
        JsonObject o = new JsonObject();
        o.addProperty("is_free", order.amount == 0f);
        o.addProperty("out_trade_no", a.id);
        o.addProperty("pay_amount", price);
        o.addProperty("price", price);
        o.addProperty("pay_point", "");
        o.addProperty("server_id", a.id);
        o.addProperty("third_order_id", order.orderId);
        o.addProperty("time_off", "");
        return liveAnswer(o);
    }

    /** Whether the ask's pay order is paid (a free ask needs none). */
    private boolean paid(ImStore.Ask a) {
        BackendStore.Order order = server.store().orders.get(a.orderId);
        return order != null && (order.status == 1 || order.amount == 0f);
    }

    /** The user's paid free asks (ask_type 0), newest first, a page at a time: status 1 while open. */
    private String askOrders(BackendStore.User u, Map<String, String> p) {
        List<ImStore.Ask> mine = new ArrayList<>();
        synchronized (store) {
            for (ImStore.Ask a : store.asks.values()) if (a.userId.equals(u.id) && paid(a)) mine.add(0, a);
        }
        JsonArray list = new JsonArray();
        for (ImStore.Ask a : pageOf(mine, Math.max(1, intOf(p.get("page"), 1)), Math.max(1, intOf(p.get("size"), 20)))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", a.id);
            o.addProperty("order_id", a.orderId);
            o.addProperty("ask", a.ask);
            o.addProperty("ask_timestamp", String.valueOf(a.createdSeconds));
            o.addProperty("ask_money", priceOf(a));
            o.addProperty("status", "1");
            if (a.teacherId != null) {
                JsonObject t = new JsonObject();
                t.addProperty("nickname", nickname(a.teacherId));
                t.addProperty("avatar", avatar(a.teacherId));
                t.addProperty("ask_money", priceOf(a));
                o.add("teacher", t);
            }
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return liveAnswer(data);
    }

    private String priceOf(ImStore.Ask a) {
        BackendStore.Order order = server.store().orders.get(a.orderId);
        return order == null ? "" : String.valueOf(order.amount);
    }

    /** One of the user's free asks: the question, the person asked about and the teacher; no answer yet. */
    private String askDetail(BackendStore.User u, String id) throws BackendServer.Answer {
        ImStore.Ask a = isEmpty(id) ? null : store.asks.get(id);
        if (a == null || !a.userId.equals(u.id)) throw new BackendServer.Answer(404, 40442, "订单不存在");
        JsonObject ask = new JsonObject();
        ask.addProperty("id", a.id);
        ask.addProperty("order_id", a.orderId);
        ask.addProperty("ask", a.ask);
        ask.addProperty("ask_uid", a.userId);
        ask.addProperty("answer_uid", a.teacherId == null ? "" : a.teacherId);
        ask.addProperty("ask_money", priceOf(a));
        ask.addProperty("ask_time", a.createdAt);
        ask.addProperty("ask_timestamp", String.valueOf(a.createdSeconds));
        ask.addProperty("ask_type", a.type);
        ask.addProperty("status", paid(a) ? "1" : "0");
        ask.addProperty("is_evaluate", "0");
        ask.addProperty("is_public", "1");
        JsonObject mess = new JsonObject();
        mess.addProperty("name", a.userName);
        mess.addProperty("gender", a.gender);
        mess.addProperty("birthday", String.valueOf(a.birthday));
        ask.add("mess_info", mess);
        if (a.teacherId != null) {
            JsonObject t = new JsonObject();
            t.addProperty("nickname", nickname(a.teacherId));
            t.addProperty("avatar", avatar(a.teacherId));
            ask.add("teacher", t);
        }
        JsonObject user = new JsonObject();
        user.addProperty("avatar", avatar(a.userId));
        ask.add("user", user);
        JsonObject data = new JsonObject();
        data.add("ask", ask);
        data.addProperty("ask_press_num", "0");
        data.add("ask_press", new JsonArray());
        data.add("ask_evaluate", new JsonArray());
        return liveAnswer(data);
    }

    /** The live envelope with a message and data. */
    private static String liveMessage(String msg, boolean data) {
        JsonObject o = JsonParser.parseString(liveAnswer(new JsonPrimitive(data))).getAsJsonObject();
        o.addProperty("msg", msg);
        return o.toString();
    }
}
