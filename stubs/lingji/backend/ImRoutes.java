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
            case "GET /platform/live/common/talvavan/user/label":
                return userLabels(teacher(ex, p), p.get("user_id"));
            case "GET /platform/live/advanced/anchor/recommend":
                teacher(ex, p);
                return recommendPackages(p.getOrDefault("type", ""));
            case "POST /platform/live/advanced/recommend/send":
                return recommendSend(teacher(ex, p), p);
            case "GET /platform/live/gift/list":
                return gifts();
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
                return upload(ex, user(ex, p), "/platform/live/tool/upload/file/");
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
            case "GET /platform/live/connect/anchor/list":
                return teachersOf(p);
            case "GET /platform/live/connect/anchor/index":
                return recommendedTeachers(p);
            case "GET /platform/live/course/index/recommend":
                return courses();
            case "GET /platform/live/talvavan/user/record":
                return userRecords(teacher(ex, p), p);
            case "GET /platform/live/common/anchor/detail":
                return anchorDetail(teacher(ex, p));
            case "GET /platform/live/quick/sms/check":
                return smsCheck(teacher(ex, p), p.get("user_id"));
            case "POST /platform/live/quick/sms/send":
                return smsSend(teacher(ex, p), p);
            case "GET /platform/live/common/anchor/reply":
                return autoMessages(teacher(ex, p));
            case "POST /platform/live/common/anchor/reply":
                return saveAutoMessage(teacher(ex, p), p);
            case "POST /platform/live/tool/upload/video":
                return upload(ex, user(ex, p), "/platform/live/tool/upload/file/");
            case "GET /platform/live/groups/list":
                return groups(teacher(ex, p));
            case "POST /platform/live/groups":
            case "POST /platform/live/groups/update":
            case "POST /platform/live/groups/del":
            case "POST /platform/live/groups/user":
            case "POST /platform/live/groups/user/del":
                return editGroup(teacher(ex, p), path.substring("/platform/live/groups".length()), p);
            case "GET /platform/live/platform/income/order":
                return incomeOrders(teacher(ex, p), p);
            case "GET /platform/live/platform/income/report":
                return incomeReport(teacher(ex, p), p);
            case "GET /platform/live/connect/order/details":
                return roomDetails(user(ex, p), room(p.get("room_id")));
            case "GET /platform/live/common/user/duration":
                return callDuration(user(ex, p), room(p.get("room_id")));
            case "GET /platform/live/connect/balance":
            case "GET /platform/live/connect/judge":
                return balance(user(ex, p), p.get("anchor_user_id"));
            case "GET /platform/live/connect/room_id/create":
                return createRoom(user(ex, p), p);
            case "GET /platform/live/connect/anchor/user/consult":
                return userConsults(teacher(ex, p), p);
            case "GET /platform/live/connect/user_center/order":
                return userCenterOrders(user(ex, p), p);
            case "GET /platform/live/connect/order/list":
                return calledTeachers(user(ex, p));
            case "GET /platform/live/product/recharge":
            case "GET /platform/live/product/call/v2":
                return products(path, p);
            case "GET /platform/live/connect/change/teacher/list":
                return otherTeachers(user(ex, p), p);
            case "GET /platform/live/connect/change/teacher/check":
                return canChange(user(ex, p), p.get("anchor_user_id"));
            case "POST /platform/live/connect/change/teacher/confirm":
                return confirmChange(user(ex, p), p.get("anchor_user_id"));
            case "POST /platform/live/consult/report":
                return report(user(ex, p), p);
            case "POST /platform/live/consult/reminder/online":
                return remindOnline(user(ex, p), p.get("anchor_user_id"));
            case "POST /platform/live/connect/anchor/status":
                return teacherStatus(teacher(ex, p), p.get("status"));
            case "GET /platform/live/connect/sms/send_all":
                return liveAnswer(new JsonPrimitive(teacher(ex, p).smsToAll));
            case "GET /platform/live/common/record/detail":
                return recordLimits(teacher(ex, p));
            case "GET /chat/v3/consult/catetory":
                return chatCategories();
            case "GET /chat/v3/consult/teacher/ranking":
                return ranking(p);
            case "GET /chat/v3/consult/teacher/search":
                return search(p);
            case "GET /chat/v3/consult/teacher/desc":
                return masterDesc(ex, p.get("uid"));
            case "GET /chat/v3/consult/teacher/service":
                return masterServices(p.get("uid"));
            case "POST /chat/v3/consult/order/consultant":
                return orderService(user(ex, p), p);
            case "GET /chat/v3/consult/second/dialog/list":
                return stayMasters();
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
            case "POST /chat/v3/consult/room":
                return createRoom(user(ex, p), p.get("uid"));
            case "POST /chat/v3/consult/upload/photo":
                return upload(ex, user(ex, p), "/chat/v3/consult/upload/file/");
            case "GET /chat/v3/consult/upload/token":
                return uploadToken(server.requireUser(p.get("token")));
            case "POST /chat/v3/consult/upload/voice":
                return uploadVoice(ex, user(ex, p), p);
            case "GET /chat/v3/consult/my_question":
                return myQuestions(user(ex, p), p);
            case "POST /platform/live/common/im/send":
                return chatSend(user(ex, p), p);
            case "GET /chat/v3/consult/order/pay_chat":
                return roomOrders(user(ex, p), p);
            case "GET /chat/v3/consult/index":
                return chatHome();
            case "GET /chat/v3/consult/recommended/teacher":
                return recommended(p);
            case "GET /chat/v3/consult/teacher/user/comment":
                return userComments(p);
            default:
                if (method.equals("GET") && (path.startsWith("/chat/v3/consult/upload/file/") || path.startsWith("/platform/live/tool/upload/file/"))) {
                    return uploaded(ex, path.substring(path.lastIndexOf('/') + 1));
                }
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
     * The user's chat with the teacher anchor_user_id: the teacher's card and call price, whether the user follows
     * the teacher, and how many messages the user may send (the teacher's allowance, and the more
     * once following).
     */
    private String chatInfo(BackendStore.User u, String teacherId) throws BackendServer.Answer {
        ImStore.Teacher t = store.teacher(teacherId);
        if (t == null) throw new BackendServer.Answer(404, 40401, "老师不存在");
        JsonObject o = teacherCard(t);
        o.addProperty("mike_price", String.valueOf(t.pricePerMinute)); // the call float's 元/分钟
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

    /** A page of the teachers of category cate_id, in the order they were made, each with its call price (mike_price). */
    private String teachersOf(Map<String, String> p) {
        List<ImStore.Teacher> of = new ArrayList<>();
        synchronized (store) {
            for (ImStore.Teacher t : store.teachers.values()) if (t.cateId.equals(p.get("cate_id"))) of.add(t);
        }
        JsonArray list = new JsonArray();
        for (ImStore.Teacher t : pageOf(of, Math.max(1, intOf(p.get("page"), 1)), Math.max(1, intOf(p.get("size"), 20)))) {
            JsonObject o = teacherCard(t);
            o.addProperty("mike_price", String.valueOf(t.pricePerMinute));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return liveAnswer(data);
    }

    /** A page of all the teachers, the newest first, each with its call price (mike_price) and no video. */
    private String recommendedTeachers(Map<String, String> p) {
        List<ImStore.Teacher> all;
        synchronized (store) {
            all = new ArrayList<>(store.teachers.values());
        }
        java.util.Collections.reverse(all); // the newest first
        JsonArray list = new JsonArray();
        for (ImStore.Teacher t : pageOf(all, Math.max(1, intOf(p.get("page"), 1)), Math.max(1, intOf(p.get("size"), 10)))) {
            JsonObject o = teacherCard(t);
            o.addProperty("mike_price", String.valueOf(t.pricePerMinute));
            o.addProperty("video_url", "");
            o.addProperty("video_length", "0");
            list.add(o);
        }
        return liveAnswer(list);
    }

    /** The operator's courses, in the order stored; a field the operator left out is empty. */
    private String courses() {
        JsonArray list = new JsonArray();
        for (Map<String, String> c : store.courses) {
            JsonObject o = new JsonObject();
            for (String key : new String[]{"id", "name", "icon", "cate_name", "author_name", "avatar", "learn_num", "web_url"}) {
                o.addProperty(key, c.getOrDefault(key, ""));
            }
            list.add(o);
        }
        return liveAnswer(list);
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
        o.addProperty("record_type", q.recordInfo.has("male_name") || q.recordInfo.has("female_name") ? "2" : "1"); // a couple's record, else one person's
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
        o.addProperty("answers_desc", duration(store.answerSeconds));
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
        o.addProperty("answers_desc", duration(store.answerSeconds));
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

    /** A file part of a multipart POST, kept as the user's: its url (on this server, under at) and id. */
    private String upload(HttpExchange ex, BackendStore.User u, String at) throws BackendServer.Answer {
        return liveAnswer(keep(ex, u, at));
    }

    private JsonObject keep(HttpExchange ex, BackendStore.User u, String at) throws BackendServer.Answer {
        byte[] file = filePart(ex);
        if (file == null) throw new BackendServer.Answer(400, 40026, "没有文件");
        String id;
        synchronized (store) {
            id = store.nextId();
            store.uploads.put(id, file);
            store.uploadOwners.put(id, u.id);
        }
        JsonObject o = new JsonObject();
        o.addProperty("url", server.baseUrl() + at + id);
        o.addProperty("res_id", id);
        return o;
    }

    /** The exchanges answered here with bytes (an exchange's attributes are its context's, shared by all requests). */
    static final java.util.Set<HttpExchange> SENT = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** The bytes of the upload id, as they were sent (BackendServer leaves an exchange of SENT alone). */
    private String uploaded(HttpExchange ex, String id) throws BackendServer.Answer, IOException {
        byte[] file = store.uploads.get(id);
        if (file == null) throw new BackendServer.Answer(404, 40427, "文件不存在");
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(200, file.length);
        try (java.io.OutputStream out = ex.getResponseBody()) {
            out.write(file);
        }
        SENT.add(ex);
        return "";
    }

    /** The user's upload token for the chat room's voice uploads: the one issued before, else a new one. */
    private String uploadToken(BackendStore.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("token", store.uploadTokenOf(u.id));
        return liveAnswer(o);
    }

    /** A voice clip of duration seconds sent in the user's chat room room_id with the user's upload token: kept, its url. */
    private String uploadVoice(HttpExchange ex, BackendStore.User u, Map<String, String> p) throws BackendServer.Answer {
        if (!store.uploadTokenOf(u.id).equals(p.get("upload_token"))) throw new BackendServer.Answer(403, 40304, "上传凭证无效");
        ImStore.Room r = room(p.get("room_id"));
        if (!r.userId.equals(u.id)) throw new BackendServer.Answer(403, 40303, "不是你的订单");
        JsonObject o = keep(ex, u, "/chat/v3/consult/upload/file/");
        o.addProperty("room_id", r.id);
        o.addProperty("duration", intOf(p.get("duration"), 0));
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

    // ---- the workbench's other screens ----

    /**
     * The records the user user_center_id saved (the pay layer's records, for the teacher in the
     * chat): type 1 one person's, type 2 a couple's, newest first, in the fields each list reads.
     */
    private String userRecords(ImStore.Teacher t, Map<String, String> p) {
        boolean couple = "2".equals(p.get("type"));
        List<BackendStore.Record> theirs = new ArrayList<>();
        synchronized (server.store()) {
            for (BackendStore.Record r : server.store().records.values()) {
                if (!p.getOrDefault("user_center_id", "").equals(r.userId)) continue;
                if (JsonParser.parseString(r.attributes).getAsJsonObject().has("male_name") == couple) theirs.add(0, r);
            }
        }
        JsonArray list = new JsonArray();
        for (BackendStore.Record r : pageOf(theirs, Math.max(1, intOf(p.get("page"), 1)), Math.max(1, intOf(p.get("size"), 20)))) {
            JsonObject o = JsonParser.parseString(r.attributes).getAsJsonObject();
            o.addProperty("record_id", r.id);
            o.addProperty("created_at", r.createdAt);
            list.add(o);
        }
        return liveAnswer(list);
    }

    /** The teacher's own profile, as the personal info screen reads it. */
    private String anchorDetail(ImStore.Teacher t) {
        JsonObject o = teacherCard(t);
        o.addProperty("label", String.join(",", t.labels));
        JsonArray names = new JsonArray();
        for (String l : t.labels) names.add(l);
        o.add("label_name", names);
        o.add("authentication", new JsonArray());
        return liveAnswer(o);
    }

    /** Whether the teacher can send the user a quick SMS: "1" when the user has a phone. */
    private String smsCheck(ImStore.Teacher t, String userId) throws BackendServer.Answer {
        BackendStore.User u = userOf(userId);
        if (u == null) throw new BackendServer.Answer(404, 40401, "用户不存在");
        JsonObject o = new JsonObject();
        o.addProperty("is_sms", isEmpty(u.phone) ? "0" : "1");
        return liveAnswer(o);
    }

    /** A quick SMS from the teacher to a user with a phone, kept as sent (no SMS leaves this machine). */
    private String smsSend(ImStore.Teacher t, Map<String, String> p) throws BackendServer.Answer {
        BackendStore.User u = userOf(p.get("user_id"));
        if (u == null || isEmpty(u.phone)) throw new BackendServer.Answer(400, 40061, "该用户没有手机号");
        if (isEmpty(p.get("content"))) throw new BackendServer.Answer(400, 40062, "请输入短信内容");
        synchronized (store) {
            store.sms.add(new String[]{t.userId, u.id, u.phone, p.get("content"), BackendStore.now()});
        }
        return liveMessage("发送成功", true);
    }

    /** The teacher's auto messages, one for each type of the platform's catalogue, with what the teacher set. */
    private String autoMessages(ImStore.Teacher t) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String[]> type : store.autoMessageTypes.entrySet()) {
            String[] mine = store.autoMessages.get(t.userId + ":" + type.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("type", type.getKey());
            o.addProperty("type_name", type.getValue()[0]);
            o.addProperty("content_type", type.getValue()[1]);
            o.addProperty("is_open", mine == null ? "0" : mine[0]);
            o.addProperty("content", mine == null ? "" : mine[1]);
            o.addProperty("url", mine == null ? "" : mine[2]);
            o.addProperty("video_length", mine == null ? "" : mine[3]);
            list.add(o);
        }
        return liveAnswer(list);
    }

    /** The teacher's auto message of a catalogue type: its text (or uploaded video) and whether it is on. */
    private String saveAutoMessage(ImStore.Teacher t, Map<String, String> p) throws BackendServer.Answer {
        if (!store.autoMessageTypes.containsKey(p.getOrDefault("type", ""))) throw new BackendServer.Answer(400, 40063, "没有这种自动回复");
        synchronized (store) {
            store.autoMessages.put(t.userId + ":" + p.get("type"), new String[]{
                    "1".equals(p.get("is_open")) ? "1" : "0", p.getOrDefault("content", ""), p.getOrDefault("url", ""), p.getOrDefault("video_length", "")});
        }
        return liveMessage("保存成功", true);
    }

    /** The teacher's conversation groups, each with its users. */
    private String groups(ImStore.Teacher t) {
        JsonArray list = new JsonArray();
        synchronized (store) {
            for (ImStore.Group g : store.groups.values()) {
                if (!g.teacherId.equals(t.userId)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", g.id);
                o.addProperty("name", g.name);
                o.addProperty("type", "custom");
                o.addProperty("anchor_user_id", t.userId);
                JsonArray users = new JsonArray();
                for (String u : g.userIds) users.add(u);
                o.add("user_list", users);
                list.add(o);
            }
        }
        return liveAnswer(list);
    }

    /** "" adds a group named content, /update renames id, /del removes groups_id, /user and /user/del add or drop a user. */
    private String editGroup(ImStore.Teacher t, String action, Map<String, String> p) throws BackendServer.Answer {
        synchronized (store) {
            if (action.isEmpty()) {
                if (isEmpty(p.get("content"))) throw new BackendServer.Answer(400, 40064, "请输入分组名称");
                ImStore.Group g = new ImStore.Group();
                g.id = store.nextId();
                g.teacherId = t.userId;
                g.name = p.get("content");
                store.groups.put(g.id, g);
                return groupJson(g);
            }
            ImStore.Group g = store.groups.get(p.getOrDefault(action.equals("/update") ? "id" : "groups_id", ""));
            if (g == null || !g.teacherId.equals(t.userId)) throw new BackendServer.Answer(404, 40464, "分组不存在");
            switch (action) {
                case "/update":
                    if (isEmpty(p.get("content"))) throw new BackendServer.Answer(400, 40064, "请输入分组名称");
                    g.name = p.get("content");
                    return groupJson(g);
                case "/del":
                    store.groups.remove(g.id);
                    break;
                case "/user":
                    if (userOf(p.get("user_center_id")) == null) throw new BackendServer.Answer(404, 40401, "用户不存在");
                    g.userIds.add(p.get("user_center_id"));
                    break;
                default:
                    g.userIds.remove(p.get("user_center_id"));
            }
        }
        return liveMessage("ok", true);
    }

    private static String groupJson(ImStore.Group g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("name", g.name);
        o.addProperty("type", "custom");
        o.addProperty("anchor_user_id", g.teacherId);
        JsonArray users = new JsonArray();
        for (String u : g.userIds) users.add(u);
        o.add("user_list", users);
        return liveAnswer(o);
    }

    /** Whether "yyyy-MM-dd ..." falls in the month (and, for type day, the day) the request names. */
    private static boolean inPeriod(String at, Map<String, String> p) {
        if (at == null) return false;
        String month = String.format(java.util.Locale.US, "%04d-%02d", intOf(p.get("year"), 0), intOf(p.get("month"), 0));
        if ("all".equals(p.get("type"))) return true;
        if ("day".equals(p.get("type"))) return at.startsWith(String.format(java.util.Locale.US, "%s-%02d", month, intOf(p.get("day"), 0)));
        return at.startsWith(month);
    }

    /**
     * The teacher's orders of a month (paid_type 0: all): the consultations (connect) and the
     * answered quick questions (quick); the other kinds (packages, adjustments, lucky bags, gifts)
     * are sold by nothing here, so their lists are empty.
     */
    private String incomeOrders(ImStore.Teacher t, Map<String, String> p) {
        JsonArray list = new JsonArray();
        synchronized (store) {
            if ("connect".equals(p.get("order_type"))) {
                for (ImStore.Room r : store.rooms.values()) {
                    if (!r.teacherId.equals(t.userId) || !inPeriod(r.createdAt, p)) continue;
                    JsonObject o = roomJson(r);
                    o.addProperty("id", r.id);
                    o.addProperty("order_id", r.id);
                    o.addProperty("room_id", r.id);
                    o.addProperty("user_id", r.userId);
                    o.addProperty("nickname", nickname(r.userId));
                    o.addProperty("avatar", avatar(r.userId));
                    o.addProperty("created_at", r.createdAt);
                    o.addProperty("status", "success");
                    list.add(o);
                }
            } else if ("quick".equals(p.get("order_type"))) {
                for (ImStore.Question q : store.questions.values()) {
                    if (!t.userId.equals(q.teacherId) || q.answeredAt == null || !inPeriod(q.answeredAt, p)) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("order_id", q.orderSn);
                    o.addProperty("wenwen_order_id", q.id);
                    o.addProperty("amount", q.amount);
                    o.addProperty("created_at", q.answeredAt);
                    o.addProperty("nickname", nickname(q.userId));
                    o.addProperty("avatar", avatar(q.userId));
                    o.addProperty("is_settlement", "0");
                    list.add(o);
                }
            }
        }
        JsonArray page = new JsonArray();
        List<JsonElement> all = new ArrayList<>();
        list.forEach(all::add);
        for (JsonElement e : pageOf(all, Math.max(1, intOf(p.get("page"), 1)), Math.max(1, intOf(p.get("size"), 20)))) page.add(e);
        JsonObject data = new JsonObject();
        data.add("order_list", page);
        return liveAnswer(data);
    }

    /** The teacher's consultations and answered questions of the period (type all, month or day): counts, seconds and amounts. */
    private String incomeReport(ImStore.Teacher t, Map<String, String> p) {
        int rooms = 0, seconds = 0, free = 0, quick = 0;
        double roomAmount = 0, quickAmount = 0;
        synchronized (store) {
            for (ImStore.Room r : store.rooms.values()) {
                if (!r.teacherId.equals(t.userId) || !inPeriod(r.createdAt, p)) continue;
                rooms++;
                seconds += r.seconds;
                free += Math.min(r.seconds, r.freeSeconds);
                roomAmount += Double.parseDouble(r.amount);
            }
            for (ImStore.Question q : store.questions.values()) {
                if (!t.userId.equals(q.teacherId) || q.answeredAt == null || !inPeriod(q.answeredAt, p)) continue;
                quick++;
                quickAmount += isEmpty(q.amount) ? 0 : Double.parseDouble(q.amount);
            }
        }
        JsonObject connect = new JsonObject();
        connect.addProperty("connect_num", String.valueOf(rooms));
        connect.addProperty("connect_time", String.valueOf(seconds - free));
        connect.addProperty("connect_all_time", String.valueOf(seconds));
        connect.addProperty("connect_free_time", String.valueOf(free));
        connect.addProperty("connect_amount", money(roomAmount));
        connect.addProperty("connect_amount_format", money(roomAmount));
        JsonObject quickIncome = new JsonObject();
        quickIncome.addProperty("quick_num", String.valueOf(quick));
        quickIncome.addProperty("quick_amount", money(quickAmount));
        quickIncome.addProperty("quick_amount_format", money(quickAmount));
        JsonObject total = new JsonObject();
        total.addProperty("all_connect_income_format", money(roomAmount));
        total.addProperty("all_quick_income_format", money(quickAmount));
        total.addProperty("all_income_format", money(roomAmount + quickAmount));
        JsonObject o = new JsonObject();
        o.add("total_income", total);
        o.add("connect_income", connect);
        o.add("quick_income", quickIncome);
        return liveAnswer(o);
    }

    private static String money(double amount) {
        return String.format(java.util.Locale.US, "%.2f", amount);
    }

    /**
     * The call's time left (IMCallingVM.loadUserSurplusDuration): the room user's package time
     * and the room's free time, in seconds, as the calling screen adds them up.
     */
    private String callDuration(BackendStore.User u, ImStore.Room r) throws BackendServer.Answer {
        if (!r.userId.equals(u.id) && !r.teacherId.equals(u.id)) throw new BackendServer.Answer(403, 40303, "不是你的订单");
        creditPaid(userOf(r.userId));
        ImStore.Balance b;
        synchronized (store) {
            b = store.balances.get(r.userId);
        }
        JsonObject o = new JsonObject();
        o.addProperty("has_time", b == null ? 0 : b.packageSeconds);
        o.addProperty("free_time", r.freeSeconds);
        return liveAnswer(o);
    }

    /** A consultation's detail for its teacher or user: length, amount, the user, the teacher and the evaluation. */
    private String roomDetails(BackendStore.User u, ImStore.Room r) throws BackendServer.Answer {
        if (!r.userId.equals(u.id) && !r.teacherId.equals(u.id)) throw new BackendServer.Answer(403, 40303, "不是你的订单");
        JsonObject o = roomJson(r);
        o.addProperty("duration_minute", (r.seconds + 59) / 60);
        JsonObject consult = new JsonObject();
        consult.addProperty("id", r.id);
        consult.addProperty("room_id", r.id);
        o.add("consult", consult);
        return liveAnswer(o);
    }

    /**
     * The user's call balance with the teacher: the coins and call minutes the user holds (only a
     * paid top-up, set in the store, gives any; the package time in whole minutes, as the recharge
     * centre reads it), the teacher's name; no free time.
     */
    private String balance(BackendStore.User u, String teacherId) throws BackendServer.Answer {
        ImStore.Teacher t = store.teacher(teacherId);
        if (t == null) throw new BackendServer.Answer(404, 40401, "老师不存在");
        creditPaid(u);
        ImStore.Balance b = store.balances.getOrDefault(u.id, new ImStore.Balance());
        JsonObject o = new JsonObject();
        int currencyTime = t.pricePerMinute > 0 ? (int) (b.coins / t.pricePerMinute * 60) : 0;
        o.addProperty("intercept", 0);
        o.addProperty("has_currency", b.coins);
        o.addProperty("currency_time", currencyTime);
        o.addProperty("currency_time_format", duration(currencyTime));
        o.addProperty("has_meal", b.packageSeconds > 0);
        o.addProperty("surplus_duration", String.valueOf(b.packageSeconds));
        o.addProperty("surplus_duration_format", b.packageSeconds / 60 + "分钟");
        o.addProperty("free_connect_time", 0);
        o.addProperty("anchor_nickname", nickname(t.userId));
        return liveAnswer(o);
    }

    /**
     * A call's room with the teacher anchor_user_id, paid by settle_type (1 coins, 2 package
     * time): data is its id. Refused when the user holds none of that balance.
     */
    private String createRoom(BackendStore.User u, Map<String, String> p) throws BackendServer.Answer {
        ImStore.Teacher t = store.teacher(p.get("anchor_user_id"));
        if (t == null) throw new BackendServer.Answer(404, 40401, "老师不存在");
        creditPaid(u);
        ImStore.Balance b = store.balances.getOrDefault(u.id, new ImStore.Balance());
        boolean coins = "1".equals(p.get("settle_type"));
        if (coins ? b.coins <= 0 : b.packageSeconds <= 0) throw new BackendServer.Answer(400, 40013, "余额不足");
        ImStore.Room r = store.addRoom(t.userId, u.id, 0);
        r.unitPrice = coins ? String.valueOf(t.pricePerMinute) : "0";
        return liveAnswer(new JsonPrimitive(r.id));
    }

    /**
     * A page (page, size) of the user's orders of a kind (type: 1 calls, 3 paid service orders; 2
     * top-ups, 4 gifts and 6 call packages, which nothing here sells, have none), newest first,
     * with the user's call counts and coins.
     */
    private String userCenterOrders(BackendStore.User u, Map<String, String> p) {
        String type = p.getOrDefault("type", "");
        List<JsonObject> all = new ArrayList<>();
        int calls = 0, free = 0;
        synchronized (store) {
            for (ImStore.Room r : store.rooms.values()) {
                if (!r.userId.equals(u.id)) continue;
                calls++;
                if (r.freeSeconds > 0) free++;
                if (!"1".equals(type)) continue;
                JsonObject o = orderRow(r.teacherId, r.id, r.createdAt);
                o.addProperty("room_id", r.id);
                o.addProperty("amount", r.amount);
                o.addProperty("created_at", r.createdAt);
                for (String empty : new String[]{"title", "icon", "settle_type", "settle_type_format"}) o.addProperty(empty, "");
                all.add(0, o);
            }
            for (ImStore.ServiceOrder so : store.serviceOrders.values()) {
                ImStore.Service s = store.services.get(so.serviceId);
                if (!"3".equals(type) || !so.userId.equals(u.id) || !paid(so)) continue;
                JsonObject o = orderRow(s.teacherId, so.orderId, so.createdAt);
                o.addProperty("id", so.id);
                o.addProperty("anchor_user_id", s.teacherId);
                o.addProperty("package_name", s.name);
                o.addProperty("desc", s.intro);
                o.addProperty("paid_amount", s.price);
                o.addProperty("start_at", so.createdAt);
                o.addProperty("status", "1");
                for (String empty : new String[]{"duration", "duration_format", "end_at"}) o.addProperty(empty, "");
                all.add(0, o);
            }
        }
        int page = Math.max(1, intOf(p.get("page"), 1));
        JsonArray list = new JsonArray();
        for (JsonObject o : pageOf(all, page, Math.max(1, intOf(p.get("size"), 20)))) list.add(o);
        creditPaid(u);
        ImStore.Balance b = store.balances.getOrDefault(u.id, new ImStore.Balance());
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("current_page", String.valueOf(page));
        data.addProperty("total", String.valueOf(all.size()));
        data.addProperty("used_connect_count", String.valueOf(calls));
        data.addProperty("free_connect_count", String.valueOf(free));
        data.addProperty("has_currency", String.valueOf(b.coins));
        data.addProperty("has_connect_time", String.valueOf(b.packageSeconds));
        return liveAnswer(data);
    }

    /**
     * The teachers the user has called (UserHistoryConnect), from the user's stored calls (rooms),
     * the latest called first, each once: the teacher's name, avatar, introduction, status (1 online,
     * 2 offline) and labels, and the last call's room.
     */
    private String calledTeachers(BackendStore.User u) {
        Map<String, JsonObject> byTeacher = new java.util.LinkedHashMap<>();
        synchronized (store) {
            List<ImStore.Room> rooms = new ArrayList<>(store.rooms.values());
            java.util.Collections.reverse(rooms);
            for (ImStore.Room r : rooms) {
                ImStore.Teacher t = store.teacher(r.teacherId);
                if (!r.userId.equals(u.id) || t == null || byTeacher.containsKey(t.userId)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", r.id);
                o.addProperty("anchor_user_id", t.userId);
                o.addProperty("nickname", nickname(t.userId));
                o.addProperty("avatar", avatar(t.userId));
                o.addProperty("introduction", t.introduction);
                o.addProperty("status", t.status == 1 ? "1" : "2"); // 1 空闲, 2 离线
                JsonArray labels = new JsonArray();
                for (String l : t.labels) labels.add(l);
                o.add("label", labels);
                byTeacher.put(t.userId, o);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject o : byTeacher.values()) list.add(o);
        return liveAnswer(list);
    }

    /**
     * What the teacher's chat shows of the user user_id: label, the user's gender as the profile holds it (male or
     * female, which the chat turns into its icon; none while unset); status, as the IM tells a user's state (1 signed
     * in, holding a live token; 2 signed in before, no token live now; 3 never signed in); is_service, 服务中 while the
     * user holds a paid service order of the teacher's (service orders here have no end), else empty.
     */
    private String userLabels(ImStore.Teacher t, String userId) throws BackendServer.Answer {
        BackendStore.User u = userOf(userId);
        if (u == null) throw new BackendServer.Answer(404, 40401, "用户不存在");
        JsonArray labels = new JsonArray();
        if (u.gender == 1 || u.gender == 0) labels.add(u.gender == 1 ? "male" : "female");
        int status = 3;
        long now = System.currentTimeMillis() / 1000;
        for (BackendStore.Token token : server.store().refreshTokens.values()) {
            if (!u.id.equals(token.userId)) continue;
            if (token.loginTime + token.expireIn >= now) {
                status = 1;
                break;
            }
            status = 2;
        }
        boolean served = false;
        synchronized (store) {
            for (ImStore.ServiceOrder so : store.serviceOrders.values()) {
                ImStore.Service s = store.services.get(so.serviceId);
                if (s != null && s.teacherId.equals(t.userId) && so.userId.equals(u.id) && paid(so)) served = true;
            }
        }
        JsonObject data = new JsonObject();
        data.add("label", labels);
        data.addProperty("status", String.valueOf(status));
        data.addProperty("is_service", served ? "服务中" : "");
        return liveAnswer(data);
    }

    /**
     * The packages a teacher may recommend to a user on the tab of type (connect, customized, recharge, adjust, lucky,
     * gift, graphics): the operator's catalogue of that type ({@link ImStore#recommendPackages}), in order, each as the
     * tab's row reads it; the list's title, description and mark empty.
     */
    private String recommendPackages(String type) {
        JsonArray list = new JsonArray();
        synchronized (store) {
            for (JsonObject o : store.recommendPackages.getOrDefault(type, java.util.Collections.emptyList())) list.add(o.deepCopy());
        }
        JsonObject data = new JsonObject();
        data.addProperty("title", "");
        data.addProperty("desc", "");
        data.addProperty("mark", "");
        data.add("list", list);
        return liveAnswer(data);
    }

    /** The chat's gifts: the operator's catalogue ({@link ImStore#gifts}), in order, each as the gift dialog reads it. */
    private String gifts() {
        JsonArray list = new JsonArray();
        for (JsonObject o : store.gifts) list.add(o.deepCopy());
        return liveAnswer(list);
    }

    /** An order row of the user's order lists: its teacher, order id and pay time. */
    private JsonObject orderRow(String teacherId, String orderId, String paidAt) {
        JsonObject o = new JsonObject();
        o.addProperty("order_id", orderId);
        o.addProperty("paid_at", paidAt);
        o.addProperty("anchor_nickname", nickname(teacherId));
        o.addProperty("anchor_avatar", avatar(teacherId));
        return o;
    }

    /**
     * A page (page, size) of the teacher's consults with the user user_center_id of a kind (type:
     * connect, the calls; graphics, the paid service orders; the others none, as nothing here sells
     * them), newest first.
     */
    private String userConsults(ImStore.Teacher t, Map<String, String> p) {
        String type = p.getOrDefault("type", ""), userId = p.getOrDefault("user_center_id", "");
        List<JsonObject> all = new ArrayList<>();
        synchronized (store) {
            for (ImStore.Room r : store.rooms.values()) {
                if (!"connect".equals(type) || !r.teacherId.equals(t.userId) || !r.userId.equals(userId)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", r.id);
                o.addProperty("order_id", r.id);
                o.addProperty("amount", r.amount);
                o.addProperty("duration", String.valueOf(r.seconds));
                o.addProperty("duration_format", duration(r.seconds));
                o.addProperty("pay_duration", String.valueOf(Math.max(0, r.seconds - r.freeSeconds)));
                o.addProperty("pay_duration_format", duration(Math.max(0, r.seconds - r.freeSeconds)));
                o.addProperty("created_at", r.createdAt);
                o.addProperty("status", "1");
                for (String empty : new String[]{"divide_amount", "amount_symbol", "divide_amount_symbol"}) o.addProperty(empty, "");
                all.add(0, o);
            }
            for (ImStore.ServiceOrder so : store.serviceOrders.values()) {
                ImStore.Service s = store.services.get(so.serviceId);
                if (!"graphics".equals(type) || !s.teacherId.equals(t.userId) || !so.userId.equals(userId) || !paid(so)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", so.id);
                o.addProperty("order_id", so.orderId);
                o.addProperty("package_name", s.name);
                o.addProperty("paid_amount", s.price);
                o.addProperty("paid_at", so.createdAt);
                o.addProperty("start_at", so.createdAt);
                o.addProperty("status", "1");
                o.addProperty("service_button", "0");
                for (String empty : new String[]{"divide_amount", "end_at", "type_name", "amount_symbol", "divide_amount_symbol", "is_service_format"}) o.addProperty(empty, "");
                all.add(0, o);
            }
        }
        int size = Math.max(1, intOf(p.get("size"), 20));
        JsonArray list = new JsonArray();
        for (JsonObject o : pageOf(all, Math.max(1, intOf(p.get("page"), 1)), size)) list.add(o);
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("per_page", String.valueOf(size));
        data.addProperty("total", String.valueOf(all.size()));
        return liveAnswer(data);
    }

    /** Seconds as the app writes a length (AssessVm.getFormatTime): 1小时2分钟5秒, 2分钟5秒 or 5秒. */
    static String duration(int seconds) {
        int h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? h + "小时" + m + "分钟" + s + "秒" : m > 0 ? m + "分钟" + s + "秒" : s + "秒";
    }

    /**
     * The recharge centre's products (its blocks normal, connect and graphic, each with the products of
     * {@link ImStore#rechargeProducts}) and the call's products of the dialog's type ({@link ImStore#callProducts}):
     * the operator's catalogues, empty at the start; titles, descriptions and the banner empty.
     */
    private String products(String path, Map<String, String> p) {
        JsonObject o = new JsonObject();
        synchronized (store) {
            if (path.endsWith("/recharge")) {
                for (String block : new String[]{"normal", "connect", "graphic"}) {
                    JsonObject b = new JsonObject();
                    b.addProperty("name", "");
                    b.addProperty("description", "");
                    b.addProperty("default_product", "");
                    JsonArray list = new JsonArray();
                    for (JsonObject product : store.rechargeProducts.getOrDefault(block, List.of())) list.add(product.deepCopy());
                    b.add("list", list);
                    o.add(block, b);
                }
            } else {
                JsonArray list = new JsonArray();
                for (JsonObject product : store.callProducts.getOrDefault(p.getOrDefault("type", ""), List.of())) list.add(product.deepCopy());
                o.add("list", list);
                for (String empty : new String[]{"title", "title_add", "desc", "default_product"}) o.addProperty(empty, "");
                o.add("remarks", new JsonArray());
            }
        }
        return liveAnswer(o);
    }

    /**
     * Credits the user's paid orders of the recharge and call catalogues to the user's call balance, each order once:
     * a call package (the recharge centre's connect block) its minutes (the product's duration), any other product of
     * those catalogues its coins (the product's quantity, else what the order cost).
     */
    void creditPaid(BackendStore.User u) {
        if (u == null) return;
        List<BackendStore.Order> paid = new ArrayList<>();
        synchronized (server.store()) {
            for (BackendStore.Order o : server.store().orders.values()) if (u.id.equals(o.userId) && o.status == 1) paid.add(o);
        }
        synchronized (store) {
            List<JsonObject> callPackages = store.rechargeProducts.getOrDefault("connect", List.of());
            List<JsonObject> coinProducts = new ArrayList<>(store.rechargeProducts.getOrDefault("normal", List.of()));
            for (List<JsonObject> l : store.callProducts.values()) coinProducts.addAll(l);
            for (BackendStore.Order o : paid) {
                if (store.creditedOrders.contains(o.orderId)) continue;
                boolean credited = false;
                for (BackendStore.Product product : o.products) {
                    JsonObject pkg = null;
                    for (JsonObject c : callPackages) if (product.id.equals(text(c, "product_id"))) pkg = c;
                    if (pkg != null) {
                        store.balances.computeIfAbsent(u.id, k -> new ImStore.Balance()).packageSeconds += intOf(text(pkg, "duration"), 0) * 60;
                        credited = true;
                        continue;
                    }
                    for (JsonObject c : coinProducts) if (product.id.equals(text(c, "product_id"))) pkg = c;
                    if (pkg != null) {
                        double coins = isEmpty(text(pkg, "quantity")) ? o.amount / Math.max(1, o.products.size()) : Double.parseDouble(text(pkg, "quantity"));
                        store.balances.computeIfAbsent(u.id, k -> new ImStore.Balance()).coins += coins;
                        credited = true;
                    }
                }
                if (credited) store.creditedOrders.add(o.orderId);
            }
        }
    }

    /** A field of an entry (a catalogue's, a record's) as text; "" when absent or null. */
    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The online teachers of the same category as anchor_user_id whom the user may change to, a page at a time. */
    private String otherTeachers(BackendStore.User u, Map<String, String> p) throws BackendServer.Answer {
        ImStore.Teacher from = store.teacher(p.get("anchor_user_id"));
        List<ImStore.Teacher> others = new ArrayList<>();
        synchronized (store) {
            for (ImStore.Teacher t : store.teachers.values()) {
                if (t.status == 1 && !t.userId.equals(u.id) && (from == null || (!t.userId.equals(from.userId) && t.cateId.equals(from.cateId)))) others.add(t);
            }
        }
        JsonArray list = new JsonArray();
        for (ImStore.Teacher t : pageOf(others, Math.max(1, intOf(p.get("page"), 1)), Math.max(1, intOf(p.get("size"), 20)))) list.add(teacherCard(t));
        return liveAnswer(list);
    }

    /** Whether the user may change from the teacher: only while the teacher is offline. */
    private String canChange(BackendStore.User u, String teacherId) throws BackendServer.Answer {
        ImStore.Teacher t = store.teacher(teacherId);
        if (t == null) throw new BackendServer.Answer(404, 40401, "老师不存在");
        if (t.status == 1) throw new BackendServer.Answer(409, 40971, "老师在线，无需更换");
        return liveMessage("ok", true);
    }

    /** The user's change to the online teacher anchor_user_id. */
    private String confirmChange(BackendStore.User u, String teacherId) throws BackendServer.Answer {
        ImStore.Teacher t = store.teacher(teacherId);
        if (t == null) throw new BackendServer.Answer(404, 40401, "老师不存在");
        if (t.status != 1) throw new BackendServer.Answer(409, 40972, "老师不在线");
        return liveMessage("已更换", true);
    }

    /** A user's report of a teacher or a chat, kept for the operator. */
    private String report(BackendStore.User u, Map<String, String> p) throws BackendServer.Answer {
        if (isEmpty(p.get("target_id")) || isEmpty(p.get("content"))) throw new BackendServer.Answer(400, 40065, "请填写举报内容");
        synchronized (store) {
            store.reports.add(new String[]{u.id, p.getOrDefault("type", ""), p.get("target_id"), p.get("content"), BackendStore.now()});
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("msg", "举报成功");
        return o.toString();
    }

    /** The user asks the offline teacher to come online: kept for the teacher, once a day. */
    private String remindOnline(BackendStore.User u, String teacherId) throws BackendServer.Answer {
        ImStore.Teacher t = store.teacher(teacherId);
        if (t == null) throw new BackendServer.Answer(404, 40401, "老师不存在");
        String key = u.id + ":" + t.userId + ":" + BackendStore.now().substring(0, 10);
        boolean fresh;
        synchronized (store) {
            fresh = store.reminders.add(key);
        }
        if (!fresh) throw new BackendServer.Answer(409, 40973, "今天已经提醒过了");
        return liveMessage("已提醒", true);
    }

    /** The teacher goes online ("normal") or off ("suspend"); the user-side cards and chats read it. */
    private String teacherStatus(ImStore.Teacher t, String status) throws BackendServer.Answer {
        if (!"normal".equals(status) && !"suspend".equals(status)) throw new BackendServer.Answer(400, 40066, "未知状态 " + status);
        t.status = "normal".equals(status) ? 1 : 0;
        return liveMessage("ok", true);
    }

    /** How long a teacher's recorded auto message may be (the platform's setting), in seconds. */
    private String recordLimits(ImStore.Teacher t) {
        JsonObject o = new JsonObject();
        o.addProperty("min_time", store.recordMinSeconds);
        o.addProperty("max_time", store.recordMaxSeconds);
        o.addProperty("content", "");
        return liveAnswer(o);
    }

    // ---- the chat room's masters ----

    /** The teacher categories, as the find-master page reads them (numeric ids). */
    private String chatCategories() {
        JsonArray top = new JsonArray();
        for (Map.Entry<String, String> c : server.store().teacherCategories.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", intOf(c.getKey(), 0));
            o.addProperty("name", c.getValue());
            top.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("top", top);
        return liveAnswer(data);
    }

    /** How many questions the teacher has answered since the time given ("yyyy-MM-dd HH:mm:ss", "" for ever). */
    private int answered(String teacherId, String since) {
        int n = 0;
        for (ImStore.Question q : store.questions.values()) {
            if (teacherId.equals(q.teacherId) && q.answeredAt != null && q.answeredAt.compareTo(since) >= 0) n++;
        }
        return n;
    }

    private int answered(String teacherId) {
        return answered(teacherId, "");
    }

    /**
     * The masters ranked by the questions each answered in the period (type day, week or month
     * back from now; all time when is_all is 1), most first, size of them.
     */
    private String ranking(Map<String, String> p) {
        int days = "day".equals(p.get("type")) ? 1 : "month".equals(p.get("type")) ? 30 : 7;
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US);
        f.setTimeZone(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
        String since = "1".equals(p.get("is_all")) ? "" : f.format(new java.util.Date(System.currentTimeMillis() - days * 24L * 3600 * 1000));
        List<ImStore.Teacher> ranked;
        synchronized (store) {
            ranked = new ArrayList<>(store.teachers.values());
            ranked.sort((a, b) -> Integer.compare(answered(b.userId, since), answered(a.userId, since)));
        }
        JsonArray list = new JsonArray();
        for (ImStore.Teacher t : ranked.subList(0, Math.min(ranked.size(), Math.max(1, intOf(p.get("size"), 20))))) {
            JsonObject o = new JsonObject();
            o.addProperty("uid", t.userId);
            o.addProperty("nickname", nickname(t.userId));
            o.addProperty("avatar", avatar(t.userId));
            o.addProperty("job_title", "");
            o.addProperty("answers", String.valueOf(answered(t.userId, since)));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("popularity", list);
        return liveAnswer(data);
    }

    /** The online masters the chat home's stay dialog shows in turn, each with its picture (the avatar). */
    private String stayMasters() {
        JsonArray list = new JsonArray();
        synchronized (store) {
            for (ImStore.Teacher t : store.teachers.values()) {
                if (t.status != 1) continue;
                JsonObject o = new JsonObject();
                o.addProperty("uid", t.userId);
                o.addProperty("img_url", avatar(t.userId));
                list.add(o);
            }
        }
        return liveAnswer(list);
    }

    /** The teachers whose nickname holds keyword, size of them. */
    private String search(Map<String, String> p) throws BackendServer.Answer {
        String key = p.get("keyword");
        if (isEmpty(key)) throw new BackendServer.Answer(400, 40051, "请输入关键词");
        JsonArray list = new JsonArray();
        synchronized (store) {
            for (ImStore.Teacher t : store.teachers.values()) {
                if (list.size() >= Math.max(1, intOf(p.get("size"), 10))) break;
                if (!nickname(t.userId).contains(key)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", t.userId);
                o.addProperty("nickname", nickname(t.userId));
                o.addProperty("avatar", avatar(t.userId));
                o.addProperty("job_title", "");
                list.add(o);
            }
        }
        return liveAnswer(list);
    }

    /**
     * A master's page: the teacher's card, followers and whether the signed-in user (if any) is
     * one, the evaluations' count and mean score, the free-ask price and the labels (as its fields
     * and its tags); job title, years and credentials are texts the tree doesn't hold (empty).
     */
    private String masterDesc(HttpExchange ex, String uid) throws BackendServer.Answer {
        ImStore.Teacher t = store.teacher(uid);
        if (t == null) throw new BackendServer.Answer(404, 40401, "老师不存在");
        BackendStore.User viewer = server.store().userOfToken(ex.getRequestHeaders().getFirst("access-token"));
        List<String> fans = server.store().followersOf(t.userId);
        List<BackendStore.Evaluation> evaluations = server.store().evaluationsOf(t.userId);
        int total = 0;
        for (BackendStore.Evaluation e : evaluations) total += e.score;
        JsonObject o = new JsonObject();
        o.addProperty("id", t.userId);
        o.addProperty("nickname", nickname(t.userId));
        o.addProperty("avatar", avatar(t.userId));
        o.addProperty("introduce", t.introduction);
        o.addProperty("online", String.valueOf(t.status));
        o.addProperty("status", String.valueOf(t.status));
        o.addProperty("follows", String.valueOf(fans.size()));
        o.addProperty("is_follow", viewer != null && fans.contains(viewer.id) ? "1" : "0");
        o.addProperty("evaluate_count", String.valueOf(evaluations.size()));
        o.addProperty("evaluate_total", String.valueOf(total));
        o.addProperty("score", evaluations.isEmpty() ? "0" : String.format(java.util.Locale.US, "%.1f", (double) total / evaluations.size()));
        o.addProperty("answers", String.valueOf(answered(t.userId)));
        o.addProperty("ask_order_original_money", t.askPrice == null ? 0 : Double.parseDouble(t.askPrice));
        JsonArray labels = new JsonArray();
        for (String l : t.labels) labels.add(l);
        o.add("academic_sector", labels);
        o.add("tags", labels.deepCopy());
        o.add("credentials", new JsonArray());
        for (String empty : new String[]{"job_title", "year"}) o.addProperty(empty, "");
        return liveAnswer(o);
    }

    /** Whether the service order's pay order is paid (a free service needs none). */
    private boolean paid(ImStore.ServiceOrder so) {
        BackendStore.Order order = server.store().orders.get(so.orderId);
        return order != null && (order.status == 1 || order.amount == 0f);
    }

    /**
     * A master's services, as the master page reads them: one group (its title a text the tree
     * doesn't hold) of the teacher's services, each with its price, its paid orders, and the
     * evaluations of their rooms (the count, and the share scored 4 or 5 as the good rate).
     */
    private String masterServices(String uid) throws BackendServer.Answer {
        ImStore.Teacher t = store.teacher(uid);
        if (t == null) throw new BackendServer.Answer(404, 40401, "老师不存在");
        JsonArray list = new JsonArray();
        synchronized (store) {
            for (ImStore.Service s : store.services.values()) {
                if (!s.teacherId.equals(t.userId)) continue;
                int orders = 0, evaluated = 0, good = 0;
                for (ImStore.ServiceOrder so : store.serviceOrders.values()) {
                    if (!so.serviceId.equals(s.id) || !paid(so)) continue;
                    orders++;
                    BackendStore.Evaluation e = store.rooms.get(so.roomId).evaluation;
                    if (e != null) evaluated++;
                    if (e != null && e.score >= 4) good++;
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", s.id);
                o.addProperty("name", s.name);
                o.addProperty("price", s.price);
                o.addProperty("intro", s.intro);
                o.addProperty("order_number", String.valueOf(orders));
                o.addProperty("evaluate_number", String.valueOf(evaluated));
                o.addProperty("evaluate_goods_rate", String.valueOf(evaluated == 0 ? 0 : good * 100 / evaluated));
                o.add("tags", new JsonArray());
                list.add(o);
            }
        }
        JsonArray groups = new JsonArray();
        if (list.size() > 0) {
            JsonObject group = new JsonObject();
            group.addProperty("title", "");
            group.add("list", list);
            groups.add(group);
        }
        return liveAnswer(groups);
    }

    /**
     * The user's order of the master uid's service service_id: kept with its pay order at the
     * service's price, unpaid, in the user's room with the master; third_order_id is the pay order
     * the pay screen takes.
     */
    private String orderService(BackendStore.User u, Map<String, String> p) throws BackendServer.Answer {
        ImStore.Teacher t = store.teacher(p.get("uid"));
        if (t == null) throw new BackendServer.Answer(404, 40401, "老师不存在");
        ImStore.Service s = store.services.get(p.getOrDefault("service_id", ""));
        if (s == null || !s.teacherId.equals(t.userId)) throw new BackendServer.Answer(404, 40443, "服务不存在");
        BackendStore.Order order = server.store().newOrder();
        order.userId = u.id;
        order.module = "consult_service";
        order.subject = s.name;
        order.amount = Float.parseFloat(s.price);
        order.originalAmount = order.amount;
        ImStore.ServiceOrder so = new ImStore.ServiceOrder();
        synchronized (store) {
            so.id = store.nextId();
            so.userId = u.id;
            so.serviceId = s.id;
            so.roomId = roomOf(u.id, t.userId).id;
            so.orderId = order.orderId;
            so.createdAt = BackendStore.now();
            store.serviceOrders.put(so.id, so);
        }
        JsonObject o = new JsonObject();
        o.addProperty("out_trade_no", so.id);
        o.addProperty("third_order_id", order.orderId);
        o.addProperty("room_id", so.roomId);
        o.addProperty("from_uid", u.id);
        o.addProperty("to_uid", t.userId);
        o.addProperty("answer_name", nickname(t.userId));
        o.addProperty("answer_avatar", avatar(t.userId));
        o.addProperty("service_name", s.name);
        o.addProperty("order_amount", s.price);
        o.addProperty("pay_amount", s.price);
        o.addProperty("coupon_amount", String.valueOf(order.originalAmount - order.amount));
        o.addProperty("discount", 0);
        o.addProperty("is_free", order.amount == 0f);
        o.addProperty("order_time", so.createdAt);
        o.addProperty("time_off", 0);
        o.addProperty("pay_url", "");
        return liveAnswer(o);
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

    // ---- the chat room: its home, the room, the user's questions ----

    /**
     * The chat home's header: how many questions were asked and answered, and the teacher
     * categories as its tabs; banners and entry tabs are texts the tree doesn't hold (no entry
     * tabs; no banner list, as the fragment reads a given list's first banner without a check).
     */
    private String chatHome() {
        int asked;
        synchronized (store) {
            asked = store.questions.size();
        }
        int answers = 0;
        for (ImStore.Teacher t : new ArrayList<>(store.teachers.values())) answers += answered(t.userId);
        JsonObject data = new JsonObject();
        data.addProperty("ranking_number", String.valueOf(asked));
        data.addProperty("answers_number", String.valueOf(answers));
        data.add("tab", new JsonArray());
        data.add("category", JsonParser.parseString(chatCategories()).getAsJsonObject().get("data"));
        return liveAnswer(data);
    }

    /** The user's chat room with the teacher uid: the one made before, else a new one; from_uid is the user. */
    private String createRoom(BackendStore.User u, String teacherId) throws BackendServer.Answer {
        if (store.teacher(teacherId) == null) throw new BackendServer.Answer(404, 40401, "老师不存在");
        ImStore.Room room = roomOf(u.id, teacherId);
        JsonObject o = new JsonObject();
        o.addProperty("room_id", room.id);
        o.addProperty("from_uid", u.id);
        return liveAnswer(o);
    }

    /** The user's room with the teacher: the one made before, else a new one. */
    private ImStore.Room roomOf(String userId, String teacherId) {
        synchronized (store) {
            ImStore.Room room = null;
            for (ImStore.Room r : store.rooms.values()) if (r.userId.equals(userId) && r.teacherId.equals(teacherId)) room = r;
            return room != null ? room : store.addRoom(teacherId, userId, 0);
        }
    }

    /**
     * The user's paid questions of the order tab status (1 waiting for an answer, 2 answered; a
     * stored question is paid and has no expiry, so 0 and 3 hold none), newest first, 10 a page.
     */
    private String myQuestions(BackendStore.User u, Map<String, String> p) {
        String status = p.getOrDefault("status", "");
        List<ImStore.Question> mine = new ArrayList<>();
        synchronized (store) {
            for (ImStore.Question q : store.questions.values()) {
                if (q.userId.equals(u.id) && status.equals(q.answeredAt == null ? "1" : "2")) mine.add(0, q);
            }
        }
        JsonArray list = new JsonArray();
        for (ImStore.Question q : pageOf(mine, Math.max(1, intOf(p.get("page"), 1)), 10)) {
            JsonObject o = new JsonObject();
            o.addProperty("order_id", q.orderSn);
            o.addProperty("ask", q.question);
            o.addProperty("ask_time", String.valueOf(q.createdSeconds));
            o.addProperty("amount", q.amount);
            o.addProperty("location_url", "");
            if (q.teacherId != null) {
                JsonObject t = new JsonObject();
                t.addProperty("uid", q.teacherId);
                t.addProperty("nickname", nickname(q.teacherId));
                t.addProperty("avatar", avatar(q.teacherId));
                t.addProperty("monthly", false);
                t.add("tags", new JsonArray());
                o.add("teacher", t);
            }
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return liveAnswer(data);
    }

    /** The pager the chat lists read: pages of size and the count. */
    private static JsonObject chatPager(int total, int size) {
        JsonObject o = new JsonObject();
        o.addProperty("total_page", Math.max(1, (total + size - 1) / size));
        o.addProperty("total_count", String.valueOf(total));
        return o;
    }

    /**
     * A page of the masters of category high_cate_id (the store's teachers), in the order they
     * were made: each with its answers, evaluations' count and mean score, labels and free-ask price.
     */
    private String recommended(Map<String, String> p) {
        List<ImStore.Teacher> of = new ArrayList<>();
        synchronized (store) {
            for (ImStore.Teacher t : store.teachers.values()) if (t.cateId.equals(p.getOrDefault("high_cate_id", ""))) of.add(t);
        }
        int size = Math.max(1, intOf(p.get("size"), 10));
        JsonArray list = new JsonArray();
        for (ImStore.Teacher t : pageOf(of, Math.max(1, intOf(p.get("page"), 1)), size)) {
            List<BackendStore.Evaluation> evaluations = server.store().evaluationsOf(t.userId);
            int total = 0;
            for (BackendStore.Evaluation e : evaluations) total += e.score;
            JsonObject o = new JsonObject();
            o.addProperty("answer_id", t.userId);
            o.addProperty("nickname", nickname(t.userId));
            o.addProperty("avatar", avatar(t.userId));
            o.addProperty("introduce", t.introduction);
            o.addProperty("answers", String.valueOf(answered(t.userId)));
            o.addProperty("ask_money", t.askPrice == null ? "" : t.askPrice);
            o.addProperty("original_money", t.askPrice == null ? "" : t.askPrice);
            o.addProperty("online", t.status == 1);
            o.addProperty("evaluate_total", String.valueOf(evaluations.size()));
            o.addProperty("score", evaluations.isEmpty() ? "0" : String.format(java.util.Locale.US, "%.1f", (double) total / evaluations.size()));
            JsonArray labels = new JsonArray();
            for (String l : t.labels) labels.add(l);
            o.add("tags", labels);
            o.add("service", new JsonArray());
            o.add("evaluate_tags", new JsonArray());
            for (String empty : new String[]{"activity", "discount", "is_free_chat", "job_title", "location", "service_id", "service_score", "sort", "switch_setup", "tag_icon", "year"}) {
                o.addProperty(empty, "");
            }
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.add("pager", chatPager(of.size(), size));
        return liveAnswer(data);
    }

    /** A page (10) of the users' evaluations of the masters, newest first, each with its master and score. */
    private String userComments(Map<String, String> p) {
        List<BackendStore.Evaluation> all = new ArrayList<>(server.store().evaluations);
        java.util.Collections.reverse(all);
        JsonArray list = new JsonArray();
        for (BackendStore.Evaluation e : pageOf(all, Math.max(1, intOf(p.get("page"), 1)), 10)) {
            ImStore.Teacher t = store.teacher(e.teacherId);
            JsonObject teacher = new JsonObject();
            teacher.addProperty("uid", e.teacherId);
            teacher.addProperty("nickname", nickname(e.teacherId));
            teacher.addProperty("avatar", avatar(e.teacherId));
            teacher.addProperty("online", t == null ? "0" : String.valueOf(t.status));
            teacher.addProperty("score", String.valueOf(e.score));
            teacher.addProperty("is_follow", false);
            for (String empty : new String[]{"is_free_chat", "job_title", "switch_setup", "tag_icon", "voc_status", "year"}) teacher.addProperty(empty, "");
            JsonObject o = new JsonObject();
            o.addProperty("objid", String.valueOf(server.store().evaluations.indexOf(e) + 1));
            o.add("teacher", teacher);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.add("pager", chatPager(all.size(), 10));
        return liveAnswer(data);
    }

    /**
     * A message the platform sends in the chat of the teacher anchor_user_id and the user
     * user_center_id (a record 7, a service confirmation 8, a reminder 3...), asked for by one of
     * the two: kept in that chat, in order.
     */
    private String chatSend(BackendStore.User u, Map<String, String> p) throws BackendServer.Answer {
        String teacherId = p.get("anchor_user_id");
        String userId = p.get("user_center_id");
        if (store.teacher(teacherId) == null) throw new BackendServer.Answer(404, 40401, "老师不存在");
        if (!u.id.equals(teacherId) && !u.id.equals(userId)) throw new BackendServer.Answer(403, 40305, "不是你的会话");
        if (isEmpty(p.get("type"))) throw new BackendServer.Answer(400, 40071, "缺少消息类型");
        synchronized (store) {
            store.chatMessages.add(new String[]{teacherId, userId, u.id, p.get("type"), p.getOrDefault("extend_id", ""), p.getOrDefault("content", ""), BackendStore.now()});
        }
        toIm(u.id, u.id.equals(teacherId) ? userId : teacherId, p.get("type"), p.getOrDefault("extend_id", ""), p.getOrDefault("content", ""));
        return liveMessage("ok", true);
    }

    /**
     * A package of 推荐服务 that the teacher sends the user user_center_id: the package id of the operator's catalogue of
     * the tab's type (type; a gift's send says 7, the gift tab), a gift's amount as the teacher edited it (extend's
     * amount). Kept in the teacher's chat with the user, and handed to the user through the IM as the card the chat
     * shows for the tab (the send_recommend_*_notice of its type), its extend what the user's pay reads of the package
     * (name, amount, product id, durations; a gift's id); the card's title the package's name, its text the package's
     * description and amount; the teacher's own copy marked is_teacher.
     */
    private String recommendSend(ImStore.Teacher t, Map<String, String> p) throws BackendServer.Answer {
        String userId = p.getOrDefault("user_center_id", "");
        if (userOf(userId) == null) throw new BackendServer.Answer(404, 40401, "用户不存在");
        String tab = "7".equals(p.get("type")) ? "gift" : p.getOrDefault("type", "");
        JsonObject pkg = null;
        synchronized (store) {
            for (JsonObject o : store.recommendPackages.getOrDefault(tab, List.of())) if (text(o, "id").equals(p.get("id"))) pkg = o.deepCopy();
        }
        if (pkg == null) throw new BackendServer.Answer(404, 40402, "套餐不存在");
        String amount = first(pkg, "amount", "gift_price");
        if (!isEmpty(p.get("extend"))) {
            try {
                JsonObject extend = JsonParser.parseString(p.get("extend")).getAsJsonObject();
                if (!text(extend, "amount").isEmpty()) amount = text(extend, "amount");
            } catch (RuntimeException e) {
                throw new BackendServer.Answer(400, 40072, "extend 格式错误");
            }
        }
        JsonObject extend = new JsonObject();
        extend.addProperty("name", first(pkg, "name", "gift_name", "title"));
        extend.addProperty("amount", amount);
        extend.addProperty("product_id", first(pkg, "product_id", "productId", "web_product_id"));
        extend.addProperty("description", first(pkg, "description", "dec"));
        for (String k : new String[]{"icon", "duration", "effect_duration", "modules", "url", "type_id"}) extend.addProperty(k, text(pkg, k));
        if (tab.equals("gift")) extend.addProperty("gift_id", text(pkg, "id"));
        String description = "connect".equals(tab) ? "send_recommend_package_notice"
                : "adjust".equals(tab) ? "send_recommend_adjust_notice"
                : "customized".equals(tab) ? "send_recommend_custom_notice"
                : "recharge".equals(tab) ? "send_recommend_currency_notice"
                : "lucky".equals(tab) ? "send_recommend_lucky_notice"
                : "gift".equals(tab) ? "send_recommend_gift_notice" : "send_recommend_meal_notice";
        synchronized (store) {
            store.chatMessages.add(new String[]{t.userId, userId, t.userId, description, text(pkg, "id"), extend.toString(), BackendStore.now()});
        }
        JsonObject card = new JsonObject();
        card.addProperty("title", text(extend, "name"));
        card.addProperty("text", text(extend, "description").isEmpty() ? "¥" + amount : text(extend, "description") + "\n¥" + amount);
        card.addProperty("extend", extend.toString());
        JsonObject own = card.deepCopy();
        own.addProperty("is_teacher", "1");
        deliver(t.userId, userId, description, card, own);
        return liveMessage("ok", true);
    }

    /** The first of the fields that the entry holds with a text, else "". */
    private static String first(JsonObject o, String... keys) {
        for (String k : keys) if (!text(o, k).isEmpty()) return text(o, k);
        return "";
    }

    /** The room's latest paid service order; null when it has none. */
    private ImStore.ServiceOrder paidOrderOf(ImStore.Room r) {
        ImStore.ServiceOrder last = null;
        for (ImStore.ServiceOrder so : store.serviceOrders.values()) if (so.roomId.equals(r.id) && paid(so)) last = so;
        return last;
    }

    /**
     * The platform message goes into the IM as the IM's service sends it: a custom message from the
     * sender to the receiver in their C2C chat, its description the notice the app's parser knows for
     * the type (the chat screen's menu: 1 assistant and 15 WeChat card, 3 online reminder, 5 review
     * and 6 birthday invitation, 7 record, extend_id 2 the couple's, 8 service confirmation), its
     * data a card whose extend is the content (the record's JSON) or the order's id (8); texts empty.
     * The one coupling of the back end to the IM stand-in: both run in the app's process (tests and
     * the start command), so the message is handed to the stand-in directly, on the main thread
     * where the IM calls its listeners.
     */
    private static void toIm(String sender, String receiver, String type, String extendId, String content) {
        String description = "1".equals(type) || "15".equals(type) ? "send_anchor_deputy_card"
                : "3".equals(type) ? "system_c2c_remind_online_notice"
                : "5".equals(type) ? "system_c2c_invite_reviews_notice"
                : "6".equals(type) ? "system_c2c_invite_birthday_notice"
                : "7".equals(type) ? ("2".equals(extendId) ? "send_double_record_notice" : "send_record_notice")
                : "8".equals(type) ? "confirmed_meal_notice" : "common_notice";
        JsonObject card = new JsonObject();
        card.addProperty("title", "");
        card.addProperty("text", "");
        JsonObject order = new JsonObject();
        order.addProperty("id", extendId);
        if ("7".equals(type) || "8".equals(type)) card.addProperty("extend", "7".equals(type) ? content : order.toString());
        deliver(sender, receiver, description, card);
    }

    /** Hands the card to the IM as a custom message of the description from the sender to the receiver (see {@link #toIm}). */
    private static void deliver(String sender, String receiver, String description, JsonObject card) {
        deliver(sender, receiver, description, card, card);
    }

    /** As {@link #deliver(String, String, String, JsonObject)}, the sender's own copy holding ownCard. */
    private static void deliver(String sender, String receiver, String description, JsonObject card, JsonObject ownCard) {
        byte[] data = card.toString().getBytes(StandardCharsets.UTF_8);
        if (android.os.Looper.getMainLooper() == null) return; // started on its own: no app, so no IM, in this process
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            com.tencent.imsdk.v2.V2TIMMessage m = com.tencent.imsdk.v2.V2TIMManager.getMessageManager().createCustomMessage(data, description, null);
            com.tencent.imsdk.v2.V2TIMManager.getMessageManager().sendOnBehalf(sender, m, receiver);
            m.getCustomElem().setData(ownCard.toString().getBytes(StandardCharsets.UTF_8));
        });
    }

    /**
     * The user's chat rooms with masters as paid chat orders, newest first, a page at a time
     * (a room whose service orders are all unpaid is left out): status 3 once evaluated, else 1
     * (paid); the master under user; a room's latest paid service order gives its order id,
     * service and price. Service names are texts the tree doesn't hold (empty).
     */
    private String roomOrders(BackendStore.User u, Map<String, String> p) {
        List<ImStore.Room> mine = new ArrayList<>();
        synchronized (store) {
            for (ImStore.Room r : store.rooms.values()) {
                boolean ordered = store.serviceOrders.values().stream().anyMatch(so -> so.roomId.equals(r.id));
                if (r.userId.equals(u.id) && (!ordered || paidOrderOf(r) != null)) mine.add(0, r);
            }
        }
        int size = Math.max(1, intOf(p.get("size"), 10));
        JsonArray list = new JsonArray();
        for (ImStore.Room r : pageOf(mine, Math.max(1, intOf(p.get("page"), 1)), size)) {
            JsonObject o = new JsonObject();
            o.addProperty("order_id", r.id);
            o.addProperty("room_id", r.id);
            o.addProperty("from_uid", r.userId);
            o.addProperty("to_uid", r.teacherId);
            o.addProperty("amount", r.amount);
            o.addProperty("final_price", r.amount);
            o.addProperty("pay_time", r.createdAt);
            o.addProperty("status", r.evaluation == null ? "1" : "3");
            o.addProperty("evaluate_content", r.evaluation == null ? "" : r.evaluation.content);
            for (String empty : new String[]{"service_id", "service_name", "service_intro", "service_days", "service_hour", "notice", "h5_url"}) o.addProperty(empty, "");
            ImStore.ServiceOrder so;
            synchronized (store) {
                so = paidOrderOf(r);
            }
            if (so != null) {
                ImStore.Service s = store.services.get(so.serviceId);
                BackendStore.Order order = server.store().orders.get(so.orderId);
                o.addProperty("order_id", so.id);
                o.addProperty("service_id", s.id);
                o.addProperty("service_name", s.name);
                o.addProperty("service_intro", s.intro);
                o.addProperty("amount", String.valueOf(order.amount));
                o.addProperty("final_price", String.valueOf(order.amount));
                o.addProperty("pay_time", order.paidAt == null ? so.createdAt : order.paidAt);
            }
            JsonObject master = new JsonObject();
            master.addProperty("uid", r.teacherId);
            master.addProperty("nickname", nickname(r.teacherId));
            master.addProperty("avatar", avatar(r.teacherId));
            o.add("user", master);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return liveAnswer(data);
    }

    /** The live envelope with a message and data. */
    private static String liveMessage(String msg, boolean data) {
        JsonObject o = JsonParser.parseString(liveAnswer(new JsonPrimitive(data))).getAsJsonObject();
        o.addProperty("msg", msg);
        return o.toString();
    }
}
