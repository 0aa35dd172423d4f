// Part of the replacement for the app's back end (BackendServer): the endpoints of the power module's readings, asks, tarot, dreams and star-sign matches.
package lingji.backend;

import static lingji.backend.BackendServer.intOf;
import static lingji.backend.BackendServer.isEmpty;
import static lingji.backend.BackendServer.liveAnswer;
import static lingji.backend.BackendServer.pageOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The endpoints of the power module's readings, asks, tarot, dreams and star-sign matches, answered
 * from the data they keep here ({@link PowerStore}). Reading texts that the tree doesn't hold are
 * empty; card indexes, star signs and scores are computed from the request.
 */
public final class PowerRoutes implements BackendServer.Routes {

    private final BackendServer server;
    private final PowerStore store = new PowerStore();

    PowerRoutes(BackendServer server) {
        this.server = server;
    }

    public PowerStore store() {
        return store;
    }

    @Override
    public String answer(HttpExchange ex, String method, String path, Map<String, String> p)
            throws BackendServer.Answer, IOException {
        String token = ex.getRequestHeaders().getFirst("access-token");
        switch (path) {
            // the ask module
            case "/platform/live/wenwen/product/diff": return liveAnswer(store.askProduct.isEmpty() ? JsonNull.INSTANCE : json(store.askProduct));
            case "/platform/live/wenwen/question/cate": return askCategories();
            case "/platform/live/wenwen/question/list": return askQuestionList(p);
            case "/platform/live/wenwen/question/recommend": return liveAnswer(askQuestions(p.get("cate")));
            case "/platform/live/wenwen/question/detail": return askQuestionDetail(p);
            case "/platform/live/wenwen/question/dynamic": return askDynamic(p);
            case "/platform/live/wenwen/question/hot": return askHot();
            case "/platform/live/wenwen/user/question": return askedDetail(token, p);
            case "/platform/live/wenwen/question/save": return askSave(token, p);
            case "/platform/live/wenwen/question/submit": return askSubmit(token, p);
            case "/platform/live/wenwen/teacher": return askTeachers(p);
            case "/platform/live/wenwen/order": return askOrders(token, p);
            case "/platform/live/consult/my/care": return myCare(token, p);
            case "/platform/live/consult/ask/confirm": server.requireUser(token); return liveAnswer(new JsonPrimitive(true));
            case "/platform/live/connect/anchor/detail/v2": return teacherDetail(token, p);
            case "/platform/live/consult/anchor/evaluate": return teacherEvaluations(p);
            case "/platform/live/consult/agreement": return agreement(p);
            case "/platform/live/consult/sms/judge": return smsJudge(token, p);
            case "/platform/live/consult/sms/free": return smsFree(token, p);
            case "/platform/shield/config": return shieldConfig(token, p);
            case "/platform/shield/become": return shieldBecome(token, p);
            case "/platform/live/product/list": return serviceProducts(token, p);
            case "/platform/live/talvavan/custom/meal": return meals(token, p);
            case "/platform/live/connect/meal/hang": return mealHang(token, p);
            case "/platform/live/product/meal/graphic": return graphicProducts(p);
            case "/platform/live/connect/product/recommend/collect": return recommendCollect(p);
            case "/platform/live/samplecorp/client/navbar": return liveAnswer(store.askGo.isEmpty() ? JsonNull.INSTANCE : json(store.askGo));
            case "/platform/live/common/meal/popup": return mealPopup(token, p);
            case "/platform/live/group/order": return groupOrders(token, p);
            case "/platform/live/connect/chat/guide": return liveAnswer(emptyTexts("anchor_icon", "describe", "explain", "process", "question", "reply"));
            // tarot
            case "/chat/v3/taluo/index": return tarotHome();
            case "/chat/v3/taluo/day": return tarotDay(token, p);
            case "/chat/v3/taluo/day/sign": return tarotSign(token);
            case "/chat/v3/taluo/week": return tarotWeek(token, p);
            case "/chat/v3/taluo/question": return liveAnswer(tarotSpreads(p));
            case "/chat/v3/taluo/mean": return liveAnswer(JsonNull.INSTANCE);
            case "/chat/v3/taluo/mean/list": return dataAnswer(new JsonPrimitive("[]"));
            // dreams
            case "/pay/algorithm/tool/jiemeng/title": return dreamTitles();
            case "/pay/algorithm/tool/jiemeng/info": return dreamInfo(p);
            case "/pay/algorithm/tool/jiemeng/search": return dreamSearch(p);
            case "/chat/v3/jiemeng/save": return dreamSave(p);
            case "/chat/v3/jiemeng/list": return dreamList(p);
            // tests
            case "/platform/algorithm/psychology/mbitzyxg/question": return mbtiQuestions();
            case "/platform/algorithm/psychology/mbitzyxg/result": return mbtiResult(p);
            case "/platform/live/psychology/question/save": return psychologySave(token, p);
            case "/platform/live/psychology/products/result": return psychologyResult(token, p);
            case "/platform/live/ohcard/data": return ohCards(p);
            case "/platform/live/ohcard/record": return method.equals("POST") ? ohSave(token, p) : ohRecord(p);
            case "/yiqiwen/tarot/astr_list": return diceFaces();
            case "/platform/algorithm/v2/taluo/luenfuwen/send": return loveTestSend(p);
            case "/platform/algorithm/v2/taluo/luenfuwen": return loveTest(p);
            case "/platform/algorithm/other/caihongka": return rainbowCard(p);
            case "/media/app/image": return aiUpload(ex, token);
            case "/platform/algorithm/ai/face/uploadImgUrl": return aiPhoto("face", p);
            case "/platform/algorithm/ai/hand/uploadImg": return aiPhoto("hand", p);
            case "/platform/algorithm/ai/face/polling": return aiFacePath(p);
            case "/platform/algorithm/ai/hand/polling": return aiHandReading(p);
            case "/chat/v3/ai/relation": return aiBind(p);
            case "/chat/v3/ai/get_relation": return aiBound(p);
            case "/platform/algorithm/ai/face/resultAlg": case "/platform/algorithm/ai/v3/shouxiang":
                aiPhotoOf(p);
                return dataAnswer(new JsonObject());
            case "/chat/v3/resource/bottom": return bottomRecommendations(p);
            case "/chat/v3/knock/data": return method.equals("POST") ? beadsSave(token, p) : beads(token);
            case "/chat/v3/knock/count": return method.equals("POST") ? knocksSave(p) : knocks(p);
            case "/platform/algorithm/other/maya": return maya(p);
            // star signs
            case "/chat/v3/xingzuo/index": return starSignHome(p);
            case "/web/xzpp/match": return matchPage(ex, p);
            case "/pay/algorithm/v1/xz/love": case "/pay/algorithm/v1/xz/money":
                return dataAnswer(new JsonObject());
            case "/pay/algorithm/v1/xz/cause": return starSignCause(p);
            case "/platform/algorithm/v1/xz/ys": return starSignDay(p);
            case "/pay/algorithm/v1/xz/yueyun": return starSignMonth(p);
            case "/pay/algorithm/v1/xz/horoscope/desc": return starSignReading(p);
            case "/pay/algorithm/v1/xz/horoscope/svg": signOf(p.get("birthday")); return listIn("svg").toString();
            case "/platform/algorithm/tool/xingzuo": return starChart(p);
            case "/pay/algorithm/zhanxing/geren": return personalStarChart(p);
            case "/platform/algorithm/v1/util/star/charm": return charmReading(p);
            case "/platform/algorithm/v2/taluo/shengri": return birthdayCards(p);
            default:
                if (path.startsWith("/platform/live/psychology/products/")) return psychologyTest(path.substring(path.lastIndexOf('/') + 1));
                if (path.startsWith("/platform/live/psychology/question/")) return psychologyQuestions(path.substring(path.lastIndexOf('/') + 1));
                if (path.startsWith("/media/ohcard/")) return ohCardImage(ex, path.substring(path.lastIndexOf('/') + 1));
                if (path.startsWith("/media/image/") && method.equals("GET")) return aiUploaded(ex, path.substring("/media/image/".length()));
                return null;
        }
    }

    private static JsonObject json(Map<String, String> fields) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> f : fields.entrySet()) o.addProperty(f.getKey(), f.getValue());
        return o;
    }

    private static JsonObject emptyTexts(String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, "");
        return o;
    }

    private static JsonObject listIn(String key) {
        JsonObject o = new JsonObject();
        o.add(key, new JsonArray());
        return o;
    }

    /** {"code": 200, "msg": "ok", "data": data}, the answer form of the tarot and algorithm calls. */
    private static String dataAnswer(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "ok");
        o.add("data", data);
        return o.toString();
    }

    // ---- the ask module ----

    private String askCategories() {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> c : store.askCategories.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("cate_sign", c.getKey());
            o.addProperty("cate_name", c.getValue());
            o.addProperty("is_open", "1");
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return liveAnswer(data);
    }

    private JsonObject askQuestionJson(PowerStore.AskQuestion q) {
        JsonObject o = new JsonObject();
        o.addProperty("id", q.id);
        o.addProperty("cate", q.cate);
        o.addProperty("cate_name", store.askCategories.getOrDefault(q.cate, ""));
        o.addProperty("content", q.content);
        o.addProperty("record_type", q.recordType);
        o.addProperty("sign_id", q.id);
        return o;
    }

    /** The catalogue's questions of category cate, all of them for "all" or none given. */
    private JsonArray askQuestions(String cate) {
        JsonArray list = new JsonArray();
        for (PowerStore.AskQuestion q : store.askQuestions.values()) {
            if (isEmpty(cate) || "all".equals(cate) || cate.equals(q.cate)) list.add(askQuestionJson(q));
        }
        return list;
    }

    /** The questions of cate_sign, in a random order where position is "rand" (换一换 of the 运势 question card). */
    private String askQuestionList(Map<String, String> p) {
        JsonObject data = new JsonObject();
        data.addProperty("cate", p.getOrDefault("cate_sign", ""));
        JsonArray list = askQuestions(p.get("cate_sign"));
        if ("rand".equals(p.get("position"))) {
            List<JsonElement> shuffled = new ArrayList<>();
            list.forEach(shuffled::add);
            java.util.Collections.shuffle(shuffled);
            list = new JsonArray();
            shuffled.forEach(list::add);
        }
        data.add("list", list);
        return liveAnswer(data);
    }

    private String askQuestionDetail(Map<String, String> p) throws BackendServer.Answer {
        PowerStore.AskQuestion q = store.askQuestions.get(p.getOrDefault("id", ""));
        if (q == null) throw new BackendServer.Answer(404, 40401, "问题不存在");
        JsonObject o = askQuestionJson(q);
        for (String k : new String[]{"title_demo", "write_demo", "foot_desc"}) o.addProperty(k, "");
        return liveAnswer(o);
    }

    /** The asker's record as the form sends it (JSON of name, gender, birthday, or the male_ and female_ ones), or none. */
    private static JsonObject recordOf(PowerStore.Asked a) {
        try {
            JsonElement r = JsonParser.parseString(a.record == null ? "" : a.record);
            return r.isJsonObject() ? r.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** A page (page from 1, size) of every user's questions, newest first. */
    private String askDynamic(Map<String, String> p) {
        List<PowerStore.Asked> all = new ArrayList<>(store.asked);
        java.util.Collections.reverse(all);
        int page = Math.max(1, intOf(p.get("page"), 1));
        JsonArray list = new JsonArray();
        for (PowerStore.Asked a : pageOf(all, page, Math.max(1, intOf(p.get("size"), 10)))) {
            JsonObject r = recordOf(a);
            BackendStore.User u = server.store().users.get(a.userId);
            JsonObject o = new JsonObject();
            o.addProperty("id", a.id);
            o.addProperty("cate", a.cate == null ? "" : a.cate);
            o.addProperty("cate_name", store.askCategories.getOrDefault(a.cate == null ? "" : a.cate, ""));
            o.addProperty("created_at", a.createdAt);
            o.addProperty("portrait", u == null || u.avatar == null ? "" : u.avatar);
            o.addProperty("gender", ImRoutes.text(r, "gender"));
            o.addProperty("question", a.question == null ? "" : a.question);
            o.addProperty("question_desc", a.description == null ? "" : a.description);
            o.addProperty("record_name", ImRoutes.text(r, "name"));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("current_page", String.valueOf(page));
        data.addProperty("total", String.valueOf(all.size()));
        data.add("list", list);
        return liveAnswer(data);
    }

    /** The catalogue's questions by category, the categories in their order. */
    private String askHot() {
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, String> c : store.askCategories.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("cate_sign", c.getKey());
            g.addProperty("cate_name", c.getValue());
            g.add("list", askQuestions(c.getKey()));
            groups.add(g);
        }
        return liveAnswer(groups);
    }

    /** A question a user asked, with its record; is_show "true" for its asker. No teacher's answers are kept here. */
    private String askedDetail(String token, Map<String, String> p) throws BackendServer.Answer {
        PowerStore.Asked a = null;
        for (PowerStore.Asked x : store.asked) if (x.id.equals(p.get("id"))) a = x;
        if (a == null) throw new BackendServer.Answer(404, 40401, "问题不存在");
        BackendStore.User viewer = server.store().userOfToken(token);
        BackendStore.User asker = server.store().users.get(a.userId);
        JsonObject r = recordOf(a);
        JsonObject o = new JsonObject();
        o.add("anchor_answer", new JsonArray());
        o.addProperty("cate", a.cate == null ? "" : a.cate);
        o.addProperty("cate_name", store.askCategories.getOrDefault(a.cate == null ? "" : a.cate, ""));
        o.addProperty("paid_at", a.createdAt);
        o.addProperty("paid_at_format", a.createdAt);
        o.addProperty("portrait", asker == null || asker.avatar == null ? "" : asker.avatar);
        o.addProperty("question", a.question == null ? "" : a.question);
        o.addProperty("question_desc", a.description == null ? "" : a.description);
        o.addProperty("record_type", r.has("male_name") ? "2" : "1");
        for (String k : new String[]{"name", "birthday", "gender", "male_name", "male_birthday", "male_gender", "female_name", "female_birthday", "female_gender"}) {
            o.addProperty("record_" + k, ImRoutes.text(r, k));
        }
        o.addProperty("desc", "");
        o.addProperty("is_open", "true");
        o.addProperty("is_show", String.valueOf(viewer != null && viewer.id.equals(a.userId)));
        return liveAnswer(o);
    }

    private PowerStore.Asked ask(BackendStore.User user, String question, String description, String cate, String record) {
        PowerStore.Asked a = new PowerStore.Asked();
        a.id = store.newId();
        a.orderSn = "WW" + a.id;
        a.userId = user.id;
        a.question = question;
        a.description = description;
        a.cate = cate;
        a.record = record;
        a.createdAt = BackendStore.now();
        a.teachers = Math.min(3, store.askTeachers.size());
        store.asked.add(a);
        return a;
    }

    /** The AI ask's question (encrypted form): kept for the user; quick_id names it. */
    private String askSave(String token, Map<String, String> p) throws BackendServer.Answer {
        BackendStore.User user = server.requireUser(token);
        if (isEmpty(p.get("question")) && isEmpty(p.get("question_id"))) throw new BackendServer.Answer(400, 40005, "缺少问题");
        PowerStore.Asked a = ask(user, p.get("question"), p.get("question_desc"), p.get("cate"), p.get("record_info"));
        a.questionId = p.get("question_id");
        JsonObject data = new JsonObject();
        data.addProperty("quick_id", a.id);
        return liveAnswer(data);
    }

    /** A question put to the teachers: kept for the user, to be answered by as many teachers as take questions (up to three). */
    private String askSubmit(String token, Map<String, String> p) throws BackendServer.Answer {
        BackendStore.User user = server.requireUser(token);
        if (isEmpty(p.get("question"))) throw new BackendServer.Answer(400, 40005, "请输入问题");
        String record = isEmpty(p.get("record")) ? p.get("double_record") : p.get("record");
        PowerStore.Asked a = ask(user, p.get("question"), "", p.get("cate"), record);
        JsonObject data = new JsonObject();
        data.addProperty("id", a.id);
        data.addProperty("order_sn", a.orderSn);
        return liveAnswer(data);
    }

    /** The first count teachers who take questions. */
    private String askTeachers(Map<String, String> p) {
        JsonArray list = new JsonArray();
        int count = Math.max(1, intOf(p.get("count"), 1));
        for (String id : store.askTeachers) {
            BackendStore.User t = server.store().users.get(id);
            if (t == null || list.size() >= count) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", t.id);
            o.addProperty("user_id", t.id);
            o.addProperty("nickname", t.nickname);
            o.addProperty("avatar", t.avatar);
            o.addProperty("status", "1");
            o.addProperty("mike_price", mikePrice(t.id));
            o.addProperty("consult_num", String.valueOf(consults(t.id)));
            o.addProperty("video_length", "0"); // no voice introduction is stored
            list.add(o);
        }
        return liveAnswer(list);
    }

    /** The teacher's call-minute price on the live platform (0 for one who takes no calls). */
    private String mikePrice(String userId) {
        ImStore.Teacher t = server.im().store().teacher(userId);
        return String.valueOf(t == null ? 0 : t.pricePerMinute);
    }

    /** How many consultations (rooms) the teacher has held. */
    private int consults(String userId) {
        int rooms = 0;
        for (ImStore.Room r : server.im().store().rooms.values()) if (r.teacherId.equals(userId)) rooms++;
        return rooms;
    }

    /** A page (page from 1, size) of the user's questions, newest first: answering until as many answers came as were asked for. */
    private String askOrders(String token, Map<String, String> p) throws BackendServer.Answer {
        BackendStore.User user = server.requireUser(token);
        List<PowerStore.Asked> all = store.askedBy(user.id);
        int page = Math.max(1, intOf(p.get("page"), 1));
        int size = Math.max(1, intOf(p.get("size"), 10));
        JsonArray list = new JsonArray();
        for (PowerStore.Asked a : pageOf(all, page, size)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", a.id);
            o.addProperty("order_sn", a.orderSn);
            o.addProperty("question_id", a.questionId);
            o.addProperty("paid_at", a.createdAt);
            o.addProperty("amount", store.askProduct.getOrDefault("amount", "0"));
            o.addProperty("status", "1");
            o.addProperty("quick_type", a.teachers > 0 ? "1" : "2");
            o.addProperty("used_num", "0");
            o.addProperty("total_num", String.valueOf(a.teachers));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("current_page", String.valueOf(page));
        data.addProperty("per_page", String.valueOf(size));
        data.addProperty("total", String.valueOf(all.size()));
        data.add("list", list);
        return liveAnswer(data);
    }

    /** A page of the teachers the user follows (the follows the live platform keeps). */
    private String myCare(String token, Map<String, String> p) throws BackendServer.Answer {
        BackendStore.User user = server.requireUser(token);
        List<BackendStore.User> cared = new ArrayList<>();
        for (Map.Entry<String, java.util.Set<String>> f : server.store().follows.entrySet()) {
            BackendStore.User t = server.store().users.get(f.getKey());
            if (t != null && f.getValue().contains(user.id)) cared.add(t);
        }
        JsonArray list = new JsonArray();
        for (BackendStore.User t : pageOf(cared, Math.max(1, intOf(p.get("page"), 1)), Math.max(1, intOf(p.get("size"), 10)))) {
            JsonObject o = new JsonObject();
            o.addProperty("user_id", t.id);
            o.addProperty("nickname", t.nickname);
            o.addProperty("avatar", t.avatar);
            o.addProperty("evaluate_num", String.valueOf(server.store().evaluationsOf(t.id).size()));
            o.addProperty("mike_price", mikePrice(t.id));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", String.valueOf(cared.size()));
        return liveAnswer(data);
    }

    private BackendStore.User teacher(Map<String, String> p) throws BackendServer.Answer {
        String id = p.getOrDefault("anchor_user_id", "");
        BackendStore.User t = server.store().users.get(id);
        if (t == null || !store.askTeachers.contains(id)) throw new BackendServer.Answer(404, 40401, "老师不存在");
        return t;
    }

    /**
     * A teacher who takes questions: name, picture, whether the viewer follows, the count of evaluations, the call minute's price
     * (0 for one who takes no calls), the live platform's labels and introduction of the teacher, and the page's sections (sort) of those it holds
     * and of the operator's catalogues the teacher has products in (meal: call packages, graphic: ask products), titled as the operator stores them.
     */
    private String teacherDetail(String token, Map<String, String> p) throws BackendServer.Answer {
        BackendStore.User t = teacher(p);
        BackendStore.User viewer = server.store().userOfToken(token);
        ImStore.Teacher live = server.im().store().teacher(t.id);
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("user_id", t.id);
        o.addProperty("nickname", t.nickname);
        o.addProperty("avatar", t.avatar);
        o.addProperty("introduction", live == null ? "" : live.introduction);
        JsonArray labels = new JsonArray();
        if (live != null) live.labels.forEach(labels::add);
        o.add("label", labels);
        JsonArray sort = new JsonArray();
        if (labels.size() > 0) sort.add(section("label"));
        if (!o.get("introduction").getAsString().isEmpty()) sort.add(section("introduction"));
        if (productsOf(store.callPackages, t.id).size() > 0) sort.add(section("meal"));
        if (productsOf(store.graphicProducts, t.id).size() > 0) sort.add(section("graphic"));
        o.add("sort", sort);
        o.addProperty("status", "1");
        o.addProperty("is_follow", viewer != null && server.store().followersOf(t.id).contains(viewer.id));
        o.addProperty("evaluate_num", String.valueOf(server.store().evaluationsOf(t.id).size()));
        o.addProperty("mike_price", live == null ? "0" : String.valueOf(live.pricePerMinute));
        return liveAnswer(o);
    }

    private JsonObject section(String key) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("title", store.sectionTitles.getOrDefault(key, ""));
        return o;
    }

    /** A page (page from 1, ten a page, newest first) of the teacher's evaluations. */
    private String teacherEvaluations(Map<String, String> p) throws BackendServer.Answer {
        BackendStore.User t = teacher(p);
        List<BackendStore.Evaluation> all = new ArrayList<>(server.store().evaluationsOf(t.id));
        java.util.Collections.reverse(all);
        JsonArray list = new JsonArray();
        for (BackendStore.Evaluation e : pageOf(all, Math.max(1, intOf(p.get("page"), 1)), 10)) {
            BackendStore.User author = server.store().users.get(e.userId);
            JsonObject o = new JsonObject();
            o.addProperty("nickname", author == null ? "" : author.nickname);
            o.addProperty("avatar", author == null ? "" : author.avatar);
            o.addProperty("content", e.content);
            o.addProperty("score", String.valueOf(e.score));
            o.addProperty("created_at", e.createdAt);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return liveAnswer(data);
    }

    /**
     * The consult agreements by type, their texts empty in the form each reader parses: 1 the
     * teacher page's (title and list), 2 and 6 a content, 4 the upgrade tabs, 7 and 8 the call tips.
     */
    private String agreement(Map<String, String> p) throws BackendServer.Answer {
        switch (p.getOrDefault("type", "")) {
            case "1": return liveAnswer(withTitle(listIn("list")));
            case "2": case "6": return liveAnswer(emptyTexts("content"));
            case "4": case "7": case "8": return liveAnswer(new JsonArray());
            default: throw new BackendServer.Answer(400, 40005, "协议类型不正确");
        }
    }

    private static JsonObject withTitle(JsonObject o) {
        o.addProperty("title", "");
        return o;
    }

    /** Whether the signed-in teacher may still send the user user_id the free SMS: once a user. */
    private String smsJudge(String token, Map<String, String> p) throws BackendServer.Answer {
        BackendStore.User teacher = server.requireUser(token);
        String userId = p.getOrDefault("user_id", "");
        if (!server.store().users.containsKey(userId)) throw new BackendServer.Answer(404, 40401, "用户不存在");
        return liveAnswer(new JsonPrimitive(!store.freeSms.contains(teacher.id + ":" + userId)));
    }

    /** The signed-in teacher's free SMS to the user user_id: kept, and refused a second time. */
    private String smsFree(String token, Map<String, String> p) throws BackendServer.Answer {
        BackendStore.User teacher = server.requireUser(token);
        String userId = p.getOrDefault("user_id", "");
        if (!server.store().users.containsKey(userId)) throw new BackendServer.Answer(404, 40401, "用户不存在");
        if (!store.freeSms.add(teacher.id + ":" + userId)) throw new BackendServer.Answer(400, 40006, "已发送过短信");
        return liveAnswer(new JsonPrimitive(true));
    }

    /**
     * The shield settings: the prayer entrance shows unless the user chose otherwise (shield/become)
     * or an operator shielded the install channel; the customer service's title and QR code are empty.
     */
    private String shieldConfig(String token, Map<String, String> p) {
        BackendStore.User user = server.store().userOfToken(token);
        Boolean chosen = user == null ? null : store.prayEntrance.get(user.id);
        JsonObject data = new JsonObject();
        data.add("pray_customer_service", emptyTexts("title", "qr_code_url"));
        data.addProperty("show_pray_entrance", chosen != null ? chosen : !store.shieldedChannels.contains(p.getOrDefault("channel", "")));
        return liveAnswer(data);
    }

    /** The signed-in user's choice of the prayer entrance (status 1 shown, 0 hidden), kept and read back by shield/config. */
    private String shieldBecome(String token, Map<String, String> p) throws BackendServer.Answer {
        BackendStore.User user = server.requireUser(token);
        boolean show = "1".equals(p.get("status"));
        store.prayEntrance.put(user.id, show);
        JsonObject data = new JsonObject();
        data.addProperty("show_pray_entrance", show ? "1" : "0");
        data.addProperty("user_id", user.id);
        return liveAnswer(data);
    }

    // ---- tarot: the 22 major arcana, as the tree's own card list (p14 "cardname") orders them ----

    static final String[] MAJOR_ARCANA = {"愚者", "魔术师", "女祭司", "皇后", "皇帝", "教皇", "恋人", "战车", "力量", "隐士", "命运之轮",
            "正义", "倒吊人", "死神", "节制", "恶魔", "高塔", "星星", "月亮", "太阳", "审判", "世界"};

    private static String today() {
        return BackendStore.now().substring(0, 10);
    }

    /** This week's Monday, China's calendar. */
    private static String thisWeek() {
        java.time.LocalDate d = java.time.LocalDate.now(java.time.ZoneId.of("Asia/Shanghai"));
        return d.minusDays(d.getDayOfWeek().getValue() - 1).toString();
    }

    /**
     * The card drawn for owner in a period (kind day or week): drawn once, kept, and the same for
     * the rest of the period; the index and its side follow from the owner and the period.
     */
    private int[] draw(String owner, String kind, String period) {
        return store.tarotDraws.computeIfAbsent(owner + ":" + kind + ":" + period, k -> {
            int h = Math.floorMod(k.hashCode() * 31 + 17, MAJOR_ARCANA.length * 2);
            return new int[]{h / 2, h % 2 == 0 ? 1 : 0};
        });
    }

    private static JsonObject titled(String title, String dec) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("dec", dec);
        return o;
    }

    private String ownerOf(String token, String recordId) {
        BackendStore.User user = server.store().userOfToken(token);
        return (user == null ? "" : user.id) + "/" + (recordId == null ? "" : recordId);
    }

    /** The day's card of the record (its owner's draw, kept for the day): its name and side; the readings are empty. */
    private String tarotDay(String token, Map<String, String> p) throws BackendServer.Answer {
        if (isEmpty(p.get("record_id"))) throw new BackendServer.Answer(400, 40005, "缺少档案");
        int[] card = draw(ownerOf(token, p.get("record_id")), "day", today());
        JsonObject d = new JsonObject();
        d.addProperty("cover_url", "");
        d.add("pai_ming", titled("", MAJOR_ARCANA[card[0]]));
        d.add("pai_wei", titled("", card[1] == 1 ? "正位" : "逆位"));
        for (String k : new String[]{"guan_xi", "work", "love", "money", "xiang_zheng", "jie_si"}) d.add(k, titled("", ""));
        return dataAnswer(d);
    }

    /** The week's card of the record; its readings and the week's scores are empty. */
    private String tarotWeek(String token, Map<String, String> p) throws BackendServer.Answer {
        if (isEmpty(p.get("record_id"))) throw new BackendServer.Answer(400, 40005, "缺少档案");
        int[] card = draw(ownerOf(token, p.get("record_id")), "week", thisWeek());
        JsonObject c = new JsonObject();
        c.addProperty("id", card[0]);
        c.addProperty("name", MAJOR_ARCANA[card[0]]);
        c.addProperty("position", card[1] == 1 ? "正位" : "逆位");
        c.addProperty("imageUrl", "");
        c.addProperty("explanation", "");
        c.addProperty("symbol", "");
        JsonObject d = new JsonObject();
        d.add("card", c);
        d.add("score", new JsonArray());
        d.add("title", new JsonArray());
        return dataAnswer(d);
    }

    /** Today's sign-in of the user: status 1 the first time today, 0 after. */
    private String tarotSign(String token) throws BackendServer.Answer {
        BackendStore.User user = server.requireUser(token);
        JsonObject d = new JsonObject();
        d.addProperty("status", store.tarotSigns.add(user.id + ":" + today()) ? 1 : 0);
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("msg", "ok");
        o.add("data", d);
        return o.toString();
    }

    /** The tarot home (encrypted form): its titles and cards' readings are empty. */
    private String tarotHome() {
        JsonObject d = emptyTexts("title", "desc");
        d.add("self", emptyTexts("lingHunImg", "renGeImg"));
        for (String k : new String[]{"xinYunPai", "yunShiPai", "taLuoPaiYi"}) d.add(k, emptyTexts("name", "content"));
        return dataAnswer(d);
    }

    // ---- dreams: the dictionary an operator fills, searched by keyword or category ----

    private static JsonObject dreamJson(PowerStore.Dream d) {
        JsonObject o = new JsonObject();
        o.addProperty("id", d.id);
        o.addProperty("dream_id", d.id);
        o.addProperty("category", d.category);
        o.addProperty("keyword", d.keyword);
        o.addProperty("description", d.description);
        return o;
    }

    /** The dictionary's categories and its most kept dreams (most records first, up to ten). */
    private String dreamTitles() {
        JsonArray cate = new JsonArray();
        java.util.Set<String> seen = new java.util.LinkedHashSet<>();
        for (PowerStore.Dream d : store.dreams.values()) {
            if (seen.add(d.category)) {
                JsonObject c = new JsonObject();
                c.addProperty("key", d.category);
                c.addProperty("value", d.category);
                cate.add(c);
            }
        }
        Map<String, Integer> kept = new LinkedHashMap<>();
        for (PowerStore.DreamRecord r : store.dreamRecords) kept.merge(r.dreamId, 1, Integer::sum);
        List<PowerStore.Dream> hot = new ArrayList<>();
        for (String id : kept.keySet()) if (store.dreams.containsKey(id)) hot.add(store.dreams.get(id));
        hot.sort((a, b) -> kept.get(b.id) - kept.get(a.id));
        JsonArray hotJson = new JsonArray();
        for (PowerStore.Dream d : pageOf(hot, 1, 10)) hotJson.add(dreamJson(d));
        JsonObject data = new JsonObject();
        data.add("cate", cate);
        data.add("hot", hotJson);
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o.toString();
    }

    private String dreamInfo(Map<String, String> p) throws BackendServer.Answer {
        PowerStore.Dream d = store.dreams.get(p.getOrDefault("id", ""));
        if (d == null) throw new BackendServer.Answer(404, 40401, "梦境不存在");
        JsonObject o = new JsonObject();
        o.add("data", dreamJson(d));
        return o.toString();
    }

    /** The dreams whose keyword holds the word, or whose category is the word. */
    private String dreamSearch(Map<String, String> p) throws BackendServer.Answer {
        String key = p.get("keyword");
        if (isEmpty(key)) throw new BackendServer.Answer(400, 40005, "缺少关键词");
        JsonArray list = new JsonArray();
        for (PowerStore.Dream d : store.dreams.values()) {
            if (d.keyword.contains(key) || key.equals(d.category)) list.add(dreamJson(d));
        }
        JsonObject o = new JsonObject();
        o.add("data", list);
        return o.toString();
    }

    /** Keeps a looked-up dream for the record (encrypted form); code "0". */
    private String dreamSave(Map<String, String> p) throws BackendServer.Answer {
        PowerStore.Dream d = store.dreams.get(p.getOrDefault("dream_id", ""));
        if (isEmpty(p.get("record_id")) || d == null) throw new BackendServer.Answer(400, 40005, "缺少档案或梦境");
        PowerStore.DreamRecord r = new PowerStore.DreamRecord();
        r.id = store.newId();
        r.recordId = p.get("record_id");
        r.dreamId = d.id;
        r.keyword = d.keyword;
        r.createdAt = BackendStore.now();
        store.dreamRecords.add(r);
        JsonObject o = new JsonObject();
        o.addProperty("code", "0");
        o.addProperty("msg", "ok");
        return o.toString();
    }

    /** The record's kept dreams, grouped by day, newest first. */
    private String dreamList(Map<String, String> p) throws BackendServer.Answer {
        String recordId = p.get("record_id");
        if (isEmpty(recordId)) throw new BackendServer.Answer(400, 40005, "缺少档案");
        Map<String, JsonArray> byDay = new LinkedHashMap<>();
        List<PowerStore.DreamRecord> mine = new ArrayList<>();
        for (PowerStore.DreamRecord r : store.dreamRecords) if (r.recordId.equals(recordId)) mine.add(0, r);
        for (PowerStore.DreamRecord r : mine) {
            PowerStore.Dream d = store.dreams.get(r.dreamId);
            JsonObject o = d == null ? new JsonObject() : dreamJson(d);
            o.addProperty("id", r.id);
            o.addProperty("dream_id", r.dreamId);
            o.addProperty("record_id", r.recordId);
            o.addProperty("keyword", r.keyword);
            o.addProperty("created_at", r.createdAt);
            byDay.computeIfAbsent(r.createdAt.substring(0, 10), k -> new JsonArray()).add(o);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> day : byDay.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("date", day.getKey());
            o.add("list", day.getValue());
            data.add(o);
        }
        return dataAnswer(data);
    }

    // ---- MBTI: the bank an operator fills; the type by the old MBTI plugin's rule ----

    private String mbtiQuestions() {
        JsonArray questions = new JsonArray();
        for (PowerStore.MbtiQuestion q : store.mbtiQuestions) {
            JsonArray one = new JsonArray();
            one.add(q.title);
            for (String option : q.options) one.add(option);
            questions.add(one);
        }
        JsonObject o = new JsonObject();
        o.add("questions", questions);
        return o.toString();
    }

    /**
     * The report of the answers (a JSON list of each chosen option's first letter, in question
     * order), by the rule of the old MBTI plugin (hesperian_fate/mbti QuestionFragment): each chosen
     * option's score line adds to E, I, S, N, T, F, J and P, and each pair goes to its higher
     * letter, ties to I, N, F and P. The sums are the type's scores; the readings are empty.
     */
    private String mbtiResult(Map<String, String> p) {
        int[] sums = new int[8];
        JsonArray answers = new JsonArray();
        try {
            JsonElement a = JsonParser.parseString(p.getOrDefault("answer", "[]"));
            if (a.isJsonArray()) answers = a.getAsJsonArray();
        } catch (RuntimeException ignored) {
            // not a list: no answers
        }
        for (int i = 0; i < answers.size() && i < store.mbtiQuestions.size(); i++) {
            PowerStore.MbtiQuestion q = store.mbtiQuestions.get(i);
            for (int k = 0; k < q.options.length; k++) {
                if (q.options[k].startsWith(answers.get(i).getAsString())) {
                    for (int s = 0; s < 8; s++) sums[s] += q.scores[k].charAt(s) - '0';
                    break;
                }
            }
        }
        String type = (sums[1] >= sums[0] ? "I" : "E") + (sums[3] >= sums[2] ? "N" : "S")
                + (sums[5] >= sums[4] ? "F" : "T") + (sums[7] >= sums[6] ? "P" : "J");
        JsonArray scores = new JsonArray();
        for (int s : sums) scores.add(String.valueOf(s));
        JsonObject scale = new JsonObject();
        scale.add("scores", scores);
        scale.add("desc", new JsonArray());
        JsonObject header = new JsonObject();
        header.addProperty("title", "");
        header.add("desc", new JsonArray());
        header.add("content", scale);
        JsonObject typeCard = new JsonObject();
        typeCard.addProperty("title", type);
        typeCard.addProperty("name", "");
        typeCard.add("desc", new JsonArray());
        JsonArray content = new JsonArray();
        content.add(header);
        content.add(typeCard);
        JsonObject analysis = new JsonObject();
        analysis.addProperty("title", type);
        analysis.add("content", content);
        JsonObject data = new JsonObject();
        data.add("resultAnalysis", analysis);
        data.add("characterAnalysis", listIn("content"));
        data.add("advice", listIn("content"));
        return data.toString();
    }

    // ---- psychology tests ----

    private String psychologyTest(String productId) throws BackendServer.Answer {
        PowerStore.PsychologyTest t = store.psychologyTests.get(productId);
        if (t == null) throw new BackendServer.Answer(404, 40401, "测评不存在");
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("name", t.name);
        o.addProperty("description", t.description);
        return liveAnswer(o);
    }

    private String psychologyQuestions(String productId) throws BackendServer.Answer {
        PowerStore.PsychologyTest t = store.psychologyTests.get(productId);
        if (t == null) throw new BackendServer.Answer(404, 40401, "测评不存在");
        JsonArray questions = new JsonArray();
        for (int i = 0; i < t.questions.size(); i++) {
            JsonArray answers = new JsonArray();
            for (String[] a : t.answers.get(i)) {
                JsonObject o = new JsonObject();
                o.addProperty("key", a[0]);
                o.addProperty("show_key", a[1]);
                o.addProperty("item", a[2]);
                o.addProperty("type", a[3]);
                answers.add(o);
            }
            JsonObject q = new JsonObject();
            q.addProperty("questions", t.questions.get(i));
            q.add("answers", answers);
            questions.add(q);
        }
        JsonObject o = new JsonObject();
        o.add("questions", questions);
        return liveAnswer(o);
    }

    private PowerStore.PsychologyTest testOfSet(String id) {
        for (PowerStore.PsychologyTest t : store.psychologyTests.values()) if (t.id.equals(id)) return t;
        return null;
    }

    /** The user's answers (a JSON list of answer keys) to the question set id: kept, with the count of each chosen answer's type; data is the record id. */
    private String psychologySave(String token, Map<String, String> p) throws BackendServer.Answer {
        BackendStore.User user = server.requireUser(token);
        PowerStore.PsychologyTest t = testOfSet(p.getOrDefault("id", ""));
        if (t == null) throw new BackendServer.Answer(404, 40401, "测评不存在");
        JsonArray keys;
        try {
            keys = JsonParser.parseString(p.getOrDefault("answers", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new BackendServer.Answer(400, 40007, "答案格式错误");
        }
        if (keys.size() != t.questions.size()) throw new BackendServer.Answer(400, 40007, "请答完所有题目");
        PowerStore.PsychologyRecord r = new PowerStore.PsychologyRecord();
        r.id = store.newId();
        r.userId = user.id;
        r.productId = t.productId;
        r.answers = keys.toString();
        for (int i = 0; i < keys.size(); i++) {
            for (String[] a : t.answers.get(i)) {
                if (a[0].equals(keys.get(i).getAsString())) r.counts.merge(a[3], 1, Integer::sum);
            }
        }
        store.psychologyRecords.put(r.id, r);
        return liveAnswer(new JsonPrimitive(r.id));
    }

    /** The user's result of record id: the score of each answer type (its count) and its share of all answers; the readings are empty. */
    private String psychologyResult(String token, Map<String, String> p) throws BackendServer.Answer {
        BackendStore.User user = server.requireUser(token);
        PowerStore.PsychologyRecord r = store.psychologyRecords.get(p.getOrDefault("id", ""));
        if (r == null || !r.userId.equals(user.id)) throw new BackendServer.Answer(404, 40401, "记录不存在");
        int total = 0;
        for (int n : r.counts.values()) total += n;
        JsonArray scores = new JsonArray();
        for (Map.Entry<String, Integer> c : r.counts.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("text", c.getKey());
            o.addProperty("score", String.valueOf(c.getValue()));
            o.addProperty("compare", String.valueOf(Math.round(100.0 * c.getValue() / total)));
            scores.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("scoreList", scores);
        return liveAnswer(data);
    }

    /**
     * The ask's service guide (AskServiceGuideVM): the products of a pack (pack_id), an operator's
     * catalogue, and the call time (seconds) the signed-in user has left.
     */
    private String serviceProducts(String token, Map<String, String> p) {
        BackendStore.User user = server.store().userOfToken(isEmpty(token) ? p.get("access-token") : token);
        server.im().creditPaid(user);
        ImStore.Balance balance = user == null ? null : server.im().store().balances.get(user.id);
        JsonArray list = new JsonArray();
        for (Map<String, String> product : store.serviceProducts.getOrDefault(p.getOrDefault("pack_id", ""), List.of())) list.add(json(product));
        JsonObject o = emptyTexts("desc");
        o.add("list", list);
        o.addProperty("has_connect_time", String.valueOf(balance == null ? 0 : balance.packageSeconds));
        return liveAnswer(o);
    }

    /**
     * The career reading (XzPPCauseData) in the structure its page reads: the person as asked,
     * every section's titles and texts empty and its lists empty (the tree holds no reading).
     */
    private String starSignCause(Map<String, String> p) {
        JsonObject d = new JsonObject();
        JsonObject user = emptyTexts("homePlace");
        for (String k : new String[]{"name", "birthday", "gender"}) user.addProperty(k, p.getOrDefault(k, ""));
        d.add("userInfo", user);
        JsonObject xingPan = emptyTexts("title", "dec");
        xingPan.add("constellationName", new JsonArray());
        xingPan.add("planetName", new JsonArray());
        d.add("xingPan", xingPan);
        d.add("explain", causeList());
        JsonObject geJu = emptyTexts("title");
        for (String k : new String[]{"geJu", "quDongLi"}) {
            JsonObject part = emptyTexts("title", "explain");
            part.add("analysis", new JsonArray());
            geJu.add(k, part);
        }
        d.add("shiYeGeJu", geJu);
        JsonObject fanXiang = emptyTexts("title", "explain");
        for (String k : new String[]{"analysis", "industry", "type"}) fanXiang.add(k, emptyTexts("title", "dec"));
        d.add("shiYeFanXiang", fanXiang);
        JsonObject gangWei = emptyTexts("title", "explain");
        JsonObject canKao = emptyTexts("title");
        canKao.add("dec", new JsonArray());
        gangWei.add("gangWeiCanKao", canKao);
        JsonObject quXiang = emptyTexts("title");
        quXiang.add("percentageList", new JsonArray());
        quXiang.add("typeList", new JsonArray());
        gangWei.add("quXiang", quXiang);
        d.add("shiYeGangWei", gangWei);
        JsonObject faZhang = emptyTexts("title", "explain");
        faZhang.add("tiaoZhang", causeList());
        faZhang.add("tongGuan", emptyTexts("title", "dec"));
        d.add("shiYeFaZhang", faZhang);
        JsonObject renJi = emptyTexts("title", "explain");
        renJi.add("huanJin", causeList());
        JsonObject guanXi = emptyTexts("title");
        for (String k : new String[]{"tonShi", "tuanDui", "xiaoRen"}) {
            JsonObject group = new JsonObject();
            group.add("guanXi", causeList());
            guanXi.add(k, group);
        }
        renJi.add("renJiGuanXi", guanXi);
        d.add("shiYeRenJi", renJi);
        return dataAnswer(d);
    }

    /** A titled list of the career reading (XzPPCauseGuanXi): its title empty, no lines. */
    private static JsonObject causeList() {
        JsonObject o = emptyTexts("title");
        o.add("dec", new JsonArray());
        return o;
    }

    /**
     * The rainbow card reading of a report id (ToolRainbowCardVM): its three sections, whose cards
     * and texts the tree doesn't hold, each with an empty title and no entries. The body is the reading itself, as
     * the maya reading's is: the app reads it whole as its RainbowCardBean (SuperHttpExt.get).
     */
    private String rainbowCard(Map<String, String> p) throws BackendServer.Answer {
        if (isEmpty(p.get("order_id"))) throw new BackendServer.Answer(400, 40005, "缺少报告");
        JsonObject o = new JsonObject();
        for (String section : new String[]{"qingGanJiYin", "qingGanFaZhan", "qingGanXingFuZhiNan"}) {
            JsonObject s = emptyTexts("title");
            s.add("dec", new JsonArray());
            o.add(section, s);
        }
        return o.toString();
    }

    /** The ids of the products of the operator's meals. */
    private java.util.Set<String> mealProducts() {
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (Map<String, String> meal : store.meals) ids.add(meal.getOrDefault("web_product_id", ""));
        return ids;
    }

    /**
     * The ask's meal row: the operator's meals, each with its teacher; num is how many paid orders
     * hold a meal's product, has_meal whether the user's do. The row's title and text are empty.
     */
    private String meals(String token, Map<String, String> p) {
        BackendStore.User user = server.store().userOfToken(isEmpty(token) ? p.get("access-token") : token);
        java.util.Set<String> ids = mealProducts();
        int num = 0;
        boolean mine = false;
        for (BackendStore.Order order : server.store().orders.values()) {
            if (order.status != 1 || order.products.stream().noneMatch(pr -> ids.contains(pr.id))) continue;
            num++;
            mine |= user != null && user.id.equals(order.userId);
        }
        JsonArray list = new JsonArray();
        for (Map<String, String> meal : store.meals) {
            JsonObject o = json(meal);
            BackendStore.User anchor = server.store().users.get(meal.getOrDefault("anchor_user_id", ""));
            JsonObject a = new JsonObject();
            a.addProperty("nickname", anchor == null ? "" : anchor.nickname);
            a.addProperty("avatar", anchor == null ? "" : anchor.avatar);
            a.add("label", new JsonArray());
            o.add("anchor", a);
            o.add("extend_array", new JsonArray());
            list.add(o);
        }
        JsonObject o = emptyTexts("title", "desc");
        o.addProperty("num", String.valueOf(num));
        o.addProperty("has_meal", mine ? "1" : "0");
        o.add("list", list);
        return liveAnswer(o);
    }

    /** A teacher's products of a catalogue, as stored. */
    private static JsonArray productsOf(Map<String, List<Map<String, String>>> catalogue, String teacher) {
        JsonArray list = new JsonArray();
        for (Map<String, String> product : catalogue.getOrDefault(teacher == null ? "" : teacher, List.of())) list.add(json(product));
        return list;
    }

    /**
     * The ask products a user can buy of a teacher (UserChatVM.requestPayAskData): the operator's
     * products of the teacher; the foot's texts empty, its price the teacher's call minute's.
     */
    private String graphicProducts(Map<String, String> p) {
        JsonObject o = new JsonObject();
        o.add("product", productsOf(store.graphicProducts, p.get("anchor_user_id")));
        o.add("foot", foot(p.get("anchor_user_id")));
        return liveAnswer(o);
    }

    /** A foot of the teacher's products: its texts empty, its price the teacher's call minute's (as the teacher list's mike_price). */
    private JsonObject foot(String teacher) {
        JsonObject o = emptyTexts("title", "desc");
        String price = mikePrice(teacher);
        o.addProperty("price", price);
        o.addProperty("price_format", new java.math.BigDecimal(price).stripTrailingZeros().toPlainString() + "/分钟");
        return o;
    }

    /**
     * The products recommended with a teacher (ConnectProductRecommendFetch): the teacher's call
     * packages (meal) and ask products (graphic) from the operator's catalogues; titles the operator's section titles
     * (the meal's names its tab), texts empty, feet priced at the teacher's call minute.
     */
    private String recommendCollect(Map<String, String> p) {
        JsonObject o = new JsonObject();
        for (String part : new String[]{"meal", "graphic"}) {
            JsonObject r = emptyTexts("title", "desc");
            r.addProperty("title", store.sectionTitles.getOrDefault(part, ""));
            r.add("list", productsOf("meal".equals(part) ? store.callPackages : store.graphicProducts, p.get("anchor_user_id")));
            r.add("foot", foot(p.get("anchor_user_id")));
            o.add(part, r);
        }
        return liveAnswer(o);
    }

    /** The user's paid meal orders, newest first, each with the meal it holds. */
    private List<Map<String, String>> paidMealsOf(BackendStore.User user) {
        List<BackendStore.Order> orders = new ArrayList<>();
        for (BackendStore.Order order : server.store().orders.values()) {
            if (order.status == 1 && user.id.equals(order.userId)) orders.add(order);
        }
        orders.sort((a, b) -> b.createdAt.compareTo(a.createdAt));
        List<Map<String, String>> mine = new ArrayList<>();
        for (BackendStore.Order order : orders) {
            for (Map<String, String> meal : store.meals) {
                String product = meal.getOrDefault("web_product_id", "");
                if (order.products.stream().anyMatch(pr -> pr.id.equals(product))) mine.add(meal);
            }
        }
        return mine;
    }

    /**
     * The home's chat pendant (SuperMainVM.updateH5Chat): the teacher of the user's newest paid
     * meal, whom the pendant opens a chat with; none (hidden) without one.
     */
    private String mealHang(String token, Map<String, String> p) throws BackendServer.Answer {
        BackendStore.User user = server.requireUser(isEmpty(token) ? p.get("access-token") : token);
        for (Map<String, String> meal : paidMealsOf(user)) {
            BackendStore.User anchor = server.store().users.get(meal.getOrDefault("anchor_user_id", ""));
            if (anchor == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", anchor.id);
            o.addProperty("user_id", anchor.id);
            o.addProperty("nickname", anchor.nickname);
            o.addProperty("avatar", anchor.avatar);
            o.addProperty("has_custom_meal", "1");
            return liveAnswer(o);
        }
        return liveAnswer(JsonNull.INSTANCE);
    }

    /**
     * The ask-order check at sign-in (SuperMainVM.showCheckAskOrder): the teacher of the user's
     * newest paid meal with whom the user has held no consultation yet (no room, no message), the
     * popup's title and text empty; an empty teacher id when there is none.
     */
    private String mealPopup(String token, Map<String, String> p) throws BackendServer.Answer {
        BackendStore.User user = server.requireUser(isEmpty(token) ? p.get("access-token") : token);
        ImStore im = server.im().store();
        String teacher = "";
        for (Map<String, String> meal : paidMealsOf(user)) {
            String anchor = meal.getOrDefault("anchor_user_id", "");
            boolean consulted;
            synchronized (im) {
                consulted = im.rooms.values().stream().anyMatch(r -> anchor.equals(r.teacherId) && user.id.equals(r.userId))
                        || im.chatMessages.stream().anyMatch(m -> anchor.equals(m[0]) && user.id.equals(m[1]));
            }
            if (!isEmpty(anchor) && server.store().users.containsKey(anchor) && !consulted) {
                teacher = anchor;
                break;
            }
        }
        JsonObject o = emptyTexts("title", "msg");
        o.addProperty("anchor_user_id", teacher);
        return liveAnswer(o);
    }

    /**
     * A page (page, size) of the user's paid orders of the 招财进宝 group (module cfjb, which nothing
     * here sells), newest first.
     */
    private String groupOrders(String token, Map<String, String> p) throws BackendServer.Answer {
        BackendStore.User user = server.requireUser(isEmpty(token) ? p.get("access-token") : token);
        List<BackendStore.Order> mine = new ArrayList<>();
        for (BackendStore.Order order : server.store().orders.values()) {
            if (user.id.equals(order.userId) && order.status == 1 && "cfjb".equals(order.module)) mine.add(order);
        }
        mine.sort((a, b) -> String.valueOf(b.paidAt).compareTo(String.valueOf(a.paidAt)));
        int page = Math.max(1, intOf(p.get("page"), 1));
        JsonArray list = new JsonArray();
        for (BackendStore.Order order : pageOf(mine, page, Math.max(1, intOf(p.get("size"), 20)))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", order.orderId);
            o.addProperty("order_sn", order.orderId);
            o.addProperty("paid_at", order.paidAt);
            o.addProperty("amount", String.valueOf(order.amount));
            o.addProperty("code", "");
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("current_page", String.valueOf(page));
        o.addProperty("total", String.valueOf(mine.size()));
        return liveAnswer(o);
    }

    /** The spreads of a group (type), as the operator's catalogue holds them. */
    private JsonObject tarotSpreads(Map<String, String> p) {
        JsonArray dec = new JsonArray();
        for (PowerStore.TarotSpread t : store.tarotSpreads.getOrDefault(intOf(p.get("type"), 0), new ArrayList<>())) {
            JsonObject o = new JsonObject();
            o.addProperty("questionId", t.questionId);
            o.addProperty("lineupNumber", t.lineupNumber);
            o.addProperty("title", t.title);
            o.addProperty("img", t.img);
            o.addProperty("url", t.url);
            o.addProperty("lineupLevel", t.lineupLevel);
            o.addProperty("calculateType", t.calculateType);
            o.addProperty("questionType", t.questionType);
            JsonArray minTitle = new JsonArray();
            for (String line : t.minTitle) minTitle.add(line);
            o.add("minTitle", minTitle);
            dec.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("dec", dec);
        return o;
    }

    // ---- OH cards ----

    /** The OH cards, each image its stored one, else its plain placeholder here (/media/ohcard/{id}.png). */
    private String ohCards(Map<String, String> p) {
        JsonArray list = new JsonArray();
        int num = Math.max(1, intOf(p.get("num"), 9));
        for (Map.Entry<String, PowerStore.OhCard> c : store.ohCards.entrySet()) {
            if (list.size() >= num) break;
            JsonObject o = new JsonObject();
            o.addProperty("id", c.getKey());
            o.addProperty("image", ohCardImageOf(c.getKey()));
            list.add(o);
        }
        return liveAnswer(list);
    }

    private String ohCardImageOf(String id) {
        PowerStore.OhCard card = store.ohCards.get(id);
        if (card == null) return "";
        return isEmpty(card.image) ? server.baseUrl() + "/media/ohcard/" + id + ".png" : card.image;
    }

    /** A card's placeholder: a small PNG of one solid colour, a hue of its own by the card's place in the catalogue. */
    private String ohCardImage(HttpExchange ex, String name) throws BackendServer.Answer, IOException {
        int place = new ArrayList<>(store.ohCards.keySet()).indexOf(name.replace(".png", ""));
        if (place < 0) throw new BackendServer.Answer(404, 40401, "卡牌不存在");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(60, 90, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.getHSBColor(place / (float) store.ohCards.size(), 0.5f, 0.85f));
        g.fillRect(0, 0, 60, 90);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return BackendServer.sendBytes(ex, "image/png", png.toByteArray());
    }

    private String ohJson(PowerStore.OhRecord r) {
        BackendStore.User u = server.store().users.get(r.userId);
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("unique_id", r.id);
        o.addProperty("user_id", r.userId);
        o.addProperty("nickname", u == null ? "" : u.nickname);
        o.addProperty("avatar", u == null ? "" : u.avatar);
        o.addProperty("time_desc", r.createdAt);
        o.addProperty("question", r.question == null ? "" : r.question);
        o.addProperty("oh_card", r.ohCard);
        o.addProperty("anchor_user_id", "");
        // One explanation a drawn place (the dilemma, the gain, the way out), with its card: its name and texts as
        // the operator's catalogue holds them (empty for a card it doesn't hold, as the example's).
        JsonObject drawn = new JsonObject();
        try {
            drawn = JsonParser.parseString(r.ohCard).getAsJsonObject();
        } catch (RuntimeException notDrawn) {
            // the example's reading holds no cards
        }
        JsonArray explain = new JsonArray();
        for (String place : new String[]{"oh_card_dxkj", "oh_card_ndsh", "oh_card_jjbf"}) {
            String id = drawn.has(place) ? drawn.get(place).getAsString() : "";
            PowerStore.OhCard card = store.ohCards.getOrDefault(id, new PowerStore.OhCard());
            JsonObject e = new JsonObject();
            e.addProperty("id", id);
            e.addProperty("name", card.name);
            e.addProperty("image", ohCardImageOf(id));
            e.addProperty("content", card.content);
            e.addProperty("title", card.title);
            explain.add(e);
        }
        o.add("oh_card_explain", explain);
        return liveAnswer(o);
    }

    /** Keeps the user's three drawn cards (oh_card, as the app sends them). */
    private String ohSave(String token, Map<String, String> p) throws BackendServer.Answer {
        BackendStore.User user = server.requireUser(token);
        if (isEmpty(p.get("oh_card"))) throw new BackendServer.Answer(400, 40005, "缺少卡牌");
        PowerStore.OhRecord r = new PowerStore.OhRecord();
        r.id = store.newId();
        r.userId = user.id;
        r.question = p.get("question");
        r.ohCard = p.get("oh_card");
        r.createdAt = BackendStore.now();
        store.ohRecords.put(r.id, r);
        return ohJson(r);
    }

    /** A draw by its id; the example profile's reading (PowerStore.ohExampleId) is, until an operator stores it, one with empty cards. */
    private String ohRecord(Map<String, String> p) throws BackendServer.Answer {
        PowerStore.OhRecord r = store.ohRecords.get(p.getOrDefault("id", ""));
        if (r == null && store.ohExampleId.equals(p.get("id"))) {
            r = new PowerStore.OhRecord();
            r.id = store.ohExampleId;
            r.userId = r.ohCard = r.createdAt = "";
        }
        if (r == null) throw new BackendServer.Answer(404, 40401, "记录不存在");
        return ohJson(r);
    }

    /**
     * The astro dice's faces: the twelve signs (star), planets (planet) and houses (palace), under
     * the names the dice page looks them up by (notes), numbered as the dice readings are.
     */
    static final String[][] DICE_FACES = {
        {"star", "aries,taurus,gemini,crab,lion,virgin,libra,scorpio,archer,capricorn,waterbottle,pisces",
                "白羊座,金牛座,双子座,巨蟹座,狮子座,处女座,天秤座,天蝎座,射手座,摩羯座,水瓶座,双鱼座"},
        {"planet", "sun,moon,mercury,venus,mars,nanjiao,jupiter,saturn,uranus,neptune,pluto,beijiao",
                "太阳,月亮,水星,金星,火星,南交点,木星,土星,天王星,海王星,冥王星,北交点"},
        {"palace", "one,two,three,four,five,six,seven,eight,nine,ten,eleven,twelve",
                "1宫,2宫,3宫,4宫,5宫,6宫,7宫,8宫,9宫,10宫,11宫,12宫"}};

    private static String diceFaces() {
        JsonObject data = new JsonObject();
        for (String[] kind : DICE_FACES) {
            String[] notes = kind[1].split(","), names = kind[2].split(",");
            JsonArray list = new JsonArray();
            for (int i = 0; i < notes.length; i++) {
                JsonObject o = new JsonObject();
                o.addProperty("id", String.valueOf(i + 1));
                o.addProperty("notes", notes[i]);
                o.addProperty("name", names[i]);
                o.addProperty("type", kind[0]);
                o.addProperty("image", "");
                list.add(o);
            }
            data.add(kind[0], list);
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("msg", "ok");
        o.add("data", data);
        return o.toString();
    }

    // ---- AI face and palm reading: the photos are taken in and bound to records; the readings are empty ----

    /** A photo upload of the signed-in user: its address here. */
    private String aiUpload(HttpExchange ex, String token) throws BackendServer.Answer {
        server.requireUser(token);
        String id = store.newId();
        String url = server.baseUrl() + "/media/image/" + id;
        store.aiUploads.put(id, url);
        byte[] bytes = ImRoutes.filePart(ex);
        if (bytes != null) store.aiUploadBytes.put(id, bytes);
        JsonObject data = new JsonObject();
        data.addProperty("url", url);
        return liveAnswer(data);
    }

    /** An uploaded photo's bytes, at the address its upload gave. */
    private String aiUploaded(HttpExchange ex, String id) throws BackendServer.Answer, IOException {
        byte[] bytes = store.aiUploadBytes.get(id);
        if (bytes == null) throw new BackendServer.Answer(404, 40401, "图片不存在");
        return BackendServer.sendBytes(ex, "image/jpeg", bytes);
    }

    /** An uploaded photo taken in for a face or palm reading: data.id names it. */
    private String aiPhoto(String type, Map<String, String> p) throws BackendServer.Answer {
        String url = p.getOrDefault("url", "");
        if (!store.aiUploads.containsValue(url)) throw new BackendServer.Answer(404, 40401, "图片不存在");
        String id = store.newId();
        store.aiPhotos.put(id, new String[]{type, url});
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        return liveAnswer(data);
    }

    private String[] aiPhotoOf(Map<String, String> p) throws BackendServer.Answer {
        String[] photo = store.aiPhotos.get(p.getOrDefault("id", ""));
        if (photo == null) throw new BackendServer.Answer(404, 40401, "图片不存在");
        return photo;
    }

    /** The face photo's picture to show. */
    private String aiFacePath(Map<String, String> p) throws BackendServer.Answer {
        JsonObject data = new JsonObject();
        data.addProperty("showImgUrl", aiPhotoOf(p)[1]);
        return dataAnswer(data);
    }

    /** The palm photo's reading: its picture; the hand, fingers, palm and lines are empty. */
    private String aiHandReading(Map<String, String> p) throws BackendServer.Answer {
        JsonObject data = new JsonObject();
        data.addProperty("imgUrl", aiPhotoOf(p)[1]);
        data.addProperty("isLeft", false);
        for (String k : new String[]{"fingers", "hand", "lines", "palm"}) data.add(k, new JsonObject());
        return dataAnswer(data);
    }

    /** Binds a photo (ai_id, of its type) to the record: data "true". */
    private String aiBind(Map<String, String> p) throws BackendServer.Answer {
        String[] photo = store.aiPhotos.get(p.getOrDefault("ai_id", ""));
        if (photo == null || isEmpty(p.get("record_id")) || !photo[0].equals(p.get("type"))) throw new BackendServer.Answer(400, 40005, "缺少档案或图片");
        store.aiRelations.computeIfAbsent(p.get("record_id"), k -> new java.util.concurrent.ConcurrentHashMap<>()).put(photo[0], p.get("ai_id"));
        return dataAnswer(new JsonPrimitive("true"));
    }

    /** The photos bound to the record. */
    private String aiBound(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> r : store.aiRelations.getOrDefault(p.getOrDefault("record_id", ""), Map.of()).entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("record_id", p.get("record_id"));
            o.addProperty("type", r.getKey());
            o.addProperty("ai_id", r.getValue());
            list.add(o);
        }
        return dataAnswer(list);
    }

    /** A new love-test report of the user (user_center_id, else the device): data is its id. */
    private String loveTestSend(Map<String, String> p) {
        String id = store.newId();
        store.loveTests.put(id, p.getOrDefault("user_center_id", ""));
        return liveAnswer(new JsonPrimitive(id));
    }

    /** A love-test report made here: its readings, which the tree doesn't hold, are an empty list. */
    private String loveTest(Map<String, String> p) throws BackendServer.Answer {
        if (!store.loveTests.containsKey(p.getOrDefault("id", ""))) throw new BackendServer.Answer(404, 40401, "报告不存在");
        return new JsonArray().toString();
    }

    /** A module's bottom recommendations: the first group of its resource slot, with the group's entries. */
    private String bottomRecommendations(Map<String, String> p) {
        List<BackendStore.Resource> groups = server.store().resourcesOf(p.getOrDefault("module", ""), "0");
        if (groups.isEmpty()) return dataAnswer(JsonNull.INSTANCE);
        BackendStore.Resource group = groups.get(0);
        JsonArray list = new JsonArray();
        for (BackendStore.Resource r : server.store().resourcesOf(null, group.id)) {
            JsonObject o = new JsonObject();
            o.addProperty("title", r.title);
            o.addProperty("question", r.desc);
            o.addProperty("icon", r.icon);
            o.addProperty("action", r.action);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("title", group.title);
        data.addProperty("desc", group.desc);
        data.add("list", list);
        return dataAnswer(data);
    }

    /** The signed-in user's bead count. */
    private String beads(String token) throws BackendServer.Answer {
        BackendStore.User user = server.requireUser(token);
        return liveAnswer(new JsonPrimitive(store.beads.getOrDefault(user.id, 0L)));
    }

    /** Adds num beads to the signed-in user's count. */
    private String beadsSave(String token, Map<String, String> p) throws BackendServer.Answer {
        BackendStore.User user = server.requireUser(token);
        long num = BackendServer.longOf(p.get("num"), -1);
        if (num <= 0) throw new BackendServer.Answer(400, 40005, "缺少数量");
        store.beads.merge(user.id, num, Long::sum);
        return liveAnswer(new JsonPrimitive(true));
    }

    /** The knock count of a kind (type; the wooden fish's is 1) of the user the app names (user_center_id). */
    private String knocks(Map<String, String> p) throws BackendServer.Answer {
        BackendStore.User user = knocker(p);
        return liveAnswer(new JsonPrimitive(store.knocks.getOrDefault(user.id + ":" + p.getOrDefault("type", ""), 0L)));
    }

    private BackendStore.User knocker(Map<String, String> p) throws BackendServer.Answer {
        BackendStore.User user = server.store().users.get(p.getOrDefault("user_center_id", ""));
        if (user == null) throw new BackendServer.Answer(401, 40102, "登录已过期，请重新登录");
        return user;
    }

    /** Adds num knocks of a kind (type) to the count of the user the app names. */
    private String knocksSave(Map<String, String> p) throws BackendServer.Answer {
        BackendStore.User user = knocker(p);
        long num = BackendServer.longOf(p.get("num"), -1);
        if (num <= 0) throw new BackendServer.Answer(400, 40005, "缺少数量");
        store.knocks.merge(user.id + ":" + p.getOrDefault("type", ""), num, Long::sum);
        return liveAnswer(new JsonPrimitive(true));
    }

    /**
     * The Maya birthday totem and the totem reading (BirthdayTotemBean): the person's name, birth
     * and BaZi from the app's own calendar; the totems' titles, readings, images and questions empty.
     */
    private String maya(Map<String, String> p) throws BackendServer.Answer {
        ChartRoutes.Chart c = ChartRoutes.chart(p);
        JsonObject self = new JsonObject();
        self.addProperty("name", p.getOrDefault("name", ""));
        self.addProperty("solarText", new java.text.SimpleDateFormat("yyyy年M月d日 H时", java.util.Locale.CHINA).format(c.birth.getTime()));
        self.addProperty("lunarText", c.lunar.getLunarYear() + "年" + c.lunar.getLunarMonth() + "月" + c.lunar.getLunarDay() + "日");
        self.addProperty("baZi", c.bazi());
        JsonObject qiShi = emptyTexts("title", "number");
        qiShi.add("dec", new JsonArray());
        qiShi.add("imgUrlList", new JsonArray());
        JsonObject yuShi = emptyTexts("title");
        yuShi.add("dec", new JsonArray());
        JsonObject o = new JsonObject();
        o.add("selfInfo", self);
        o.add("tuTengQiShi", qiShi);
        o.add("tuTengYuShi", yuShi);
        o.add("questions", new JsonArray());
        return o.toString();
    }

    // ---- star signs ----

    public static final String[] SIGNS = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};

    /** The sun sign (0 Aries … 11 Pisces) of a birthday given as yyyyMMdd…, -1 when it has no month and day. */
    static int sunSign(String birthday) {
        if (birthday == null || birthday.length() < 8 || !birthday.substring(4, 8).chars().allMatch(Character::isDigit)) return -1;
        int monthDay = Integer.parseInt(birthday.substring(4, 8));
        // Each sign's first day (MMdd), from Aquarius in January on; before it, Capricorn.
        int[] starts = {120, 219, 321, 420, 521, 622, 723, 823, 923, 1024, 1123, 1222};
        int i = 0;
        while (i < starts.length && monthDay >= starts[i]) i++;
        return Math.floorMod(i + 9, 12);
    }

    /** The match score of two sun signs that the operator stored (PowerStore.signMatches, either order), null while none. */
    private Integer matchScore(int a, int b) {
        Integer score = store.signMatches.get(SIGNS[a] + ":" + SIGNS[b]);
        return score != null ? score : store.signMatches.get(SIGNS[b] + ":" + SIGNS[a]);
    }

    /**
     * The star-sign home of the record and the couple asked (encrypted form): the record's sun sign
     * and the couple's signs, worked out from their birthdays, with the operator's match score of the signs, its part-scores and texts
     * of the cards (PowerStore.signMatches, signMatchParts, starSignCards; none at the start); the readings are empty.
     */
    private String starSignHome(Map<String, String> p) throws BackendServer.Answer {
        int own = sunSign(p.get("birthday"));
        if (own < 0) throw new BackendServer.Answer(400, 40005, "生日格式不正确");
        JsonObject self = new JsonObject();
        self.addProperty("name", p.getOrDefault("name", ""));
        self.addProperty("gender", p.getOrDefault("gender", ""));
        self.addProperty("birthday", p.get("birthday"));
        self.addProperty("sunSet", SIGNS[own]);
        for (String k : new String[]{"element", "masterStar", "pattern"}) self.addProperty(k, "");
        JsonObject data = new JsonObject();
        data.addProperty("title", "");
        data.addProperty("desc", "");
        data.add("self", self);
        for (Map.Entry<String, Map<String, String>> card : store.starSignCards.entrySet()) data.add(card.getKey(), json(card.getValue()));
        int first = sunSign(p.get("first_birthday")), other = sunSign(p.get("other_birthday"));
        if (first >= 0 && other >= 0) {
            JsonObject match = new JsonObject();
            match.addProperty("name", p.getOrDefault("first_name", "") + "(" + SIGNS[first] + ")");
            match.addProperty("itsName", p.getOrDefault("other_name", "") + "(" + SIGNS[other] + ")");
            match.addProperty("generalScore", matchScore(first, other));
            Map<String, Integer> parts = store.signMatchParts.getOrDefault(SIGNS[first] + ":" + SIGNS[other], store.signMatchParts.get(SIGNS[other] + ":" + SIGNS[first]));
            if (parts != null) {
                JsonArray scores = new JsonArray();
                parts.forEach((title, score) -> scores.add(ChartRoutes.object("title", title, "score", score)));
                match.add("score", scores);
            }
            data.add("hePan", match);
        }
        data.add("list", new JsonArray());
        return dataAnswer(data);
    }

    /**
     * The star-sign match's page (星座配对's report, ApiConfig.BASE_URL_XZPP_MATCH): the two people's names, birthdays
     * (yyyyMMddHHmm) and sun signs, worked out from the request, and the operator's match score of the signs (none
     * while none is stored); it holds no reading text.
     */
    private String matchPage(HttpExchange ex, Map<String, String> p) throws BackendServer.Answer, IOException {
        int first = signOf(p.get("birthday")), other = signOf(p.get("other_birthday"));
        Integer score = matchScore(first, other);
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>星座配对</title></head><body><p>"
                + html(p.getOrDefault("name", "")) + " " + SIGNS[first] + " " + p.get("birthday").substring(0, 8) + "</p><p>"
                + html(p.getOrDefault("other_name", "")) + " " + SIGNS[other] + " " + p.get("other_birthday").substring(0, 8)
                + "</p>" + (score == null ? "" : "<p>配对指数 " + score + "</p>") + "</body></html>";
        return BackendServer.sendBytes(ex, "text/html;charset=utf-8", page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The signs' keys as the app's AstroMapper reads them, in the order of SIGNS. */
    static final String[] SIGN_KEYS = {"aries", "taurus", "gemini", "cancer", "leo", "virgo", "libra", "scorpio", "sagittarius", "capricorn", "aquarius", "pisces"};

    private static int signOf(String birthday) throws BackendServer.Answer {
        int sign = sunSign(birthday);
        if (sign < 0) throw new BackendServer.Answer(400, 40005, "生日格式不正确");
        return sign;
    }

    /** A reading part with its score and texts empty. */
    private static JsonObject emptyPart() {
        JsonObject o = emptyTexts("score", "ys_content", "sub_title");
        o.add("house_content_list", new JsonArray());
        o.add("point_list", new JsonArray());
        return o;
    }

    /** The day's fortune of the birthday's sun sign: the sign is worked out; scores and readings are empty. */
    private String starSignDay(Map<String, String> p) throws BackendServer.Answer {
        int sign = signOf(p.get("birthday"));
        JsonObject simple = emptyTexts("ch_title", "color", "color2", "color2_value", "color_value", "en_title", "planets", "power", "score",
                "surplus_day_rate", "ys_content", "ys_rate", "ys_surplus_day", "ys_tag", "ys_tag_value", "ys_title", "ys_total_day",
                "constellation_title", "color_title", "food_title", "sub_title");
        simple.addProperty("constellation", SIGN_KEYS[sign]);
        simple.add("food", new JsonArray());
        simple.add("planet_icon", new JsonArray());
        JsonObject d = new JsonObject();
        d.add("simple", simple);
        for (String k : new String[]{"love", "cause", "phase"}) d.add(k, emptyPart());
        d.add("asp_e", new JsonObject());
        d.add("weather", new JsonArray());
        return dataAnswer(d);
    }

    /** The month's fortune (process_time yyyyMM) of a birthday: its parts are there, their texts, key days and scores empty. */
    private String starSignMonth(Map<String, String> p) throws BackendServer.Answer {
        signOf(p.get("birthday"));
        if (isEmpty(p.get("process_time"))) throw new BackendServer.Answer(400, 40005, "缺少月份");
        JsonObject primary = emptyTexts("title");
        primary.add("keyDay", new JsonArray());
        JsonObject result = new JsonObject();
        result.add("primary", primary);
        for (String k : new String[]{"emotion", "career", "education", "wealth", "other"}) {
            JsonObject part = emptyTexts("general", "score", "title", "general_title");
            part.add("commKeyDays", new JsonArray());
            result.add(k, part);
        }
        JsonObject d = new JsonObject();
        d.add("data", result);
        d.addProperty("msg", "ok");
        return dataAnswer(d);
    }

    /** The star-chart reading of a birthday: its sun sign is worked out; the other parts and the texts are empty. */
    private String starSignReading(Map<String, String> p) throws BackendServer.Answer {
        int sign = signOf(p.get("birthday"));
        JsonObject sun = emptyTexts("constellation_desc");
        sun.addProperty("constellation", SIGN_KEYS[sign]);
        sun.addProperty("constellation_title", SIGNS[sign]);
        JsonObject d = emptyTexts("element", "master_star", "pattern");
        d.add("sun_set", sun);
        return dataAnswer(d);
    }

    /**
     * The beauty advice of a birthday (ToolChangeBeautVM, ChangeBeautData): its sun sign (zodic);
     * the advice's lines are texts the tree doesn't hold, so every list is empty.
     */
    private String charmReading(Map<String, String> p) throws BackendServer.Answer {
        JsonObject d = new JsonObject();
        d.addProperty("zodic", SIGNS[signOf(p.get("birthday"))]);
        for (String k : new String[]{"ci_qing", "nei_zai", "nong_zhuang", "tie_zhi", "xiang_shui", "zao_xing"}) d.add(k, new JsonArray());
        return dataAnswer(d);
    }

    /**
     * The personal star chart (XzPPDetailModel, ToolXzVM: /algorithm/zhanxing/geren on the pay host,
     * unsigned): titled by the birthday's sun sign, as the tool's chart is; in the form the chart's
     * table reads (XzPPDetailBinding: ten planets, twelve houses, the planets' ten-by-ten aspect
     * grid), with the planets' places, the houses' rulers and the aspects empty, as the tree holds no
     * ephemeris.
     */
    private String personalStarChart(Map<String, String> p) throws BackendServer.Answer {
        JsonObject chart = new JsonObject();
        chart.addProperty("title", SIGNS[signOf(p.get("birthday"))]);
        JsonArray houses = new JsonArray();
        for (int i = 0; i < 12; i++) houses.add(emptyTexts("gongWei", "gongZhuXing", "gongZhuXingRuGongWei", "gongZhuXingRuXingZuo"));
        JsonArray planets = new JsonArray();
        JsonArray aspects = new JsonArray();
        for (int i = 0; i < 10; i++) {
            planets.add(emptyTexts("xingXing", "xingZuo", "gongWei", "angle", "constellation"));
            JsonArray row = new JsonArray();
            for (int j = 0; j < 10; j++) row.add("");
            aspects.add(row);
        }
        chart.add("gongWeiXinXiList", houses);
        chart.add("xiangWeiXinXiList", aspects);
        chart.add("xingXingLuoDianList", planets);
        JsonObject d = new JsonObject();
        d.add("xingPanShuJu", chart);
        return dataAnswer(d);
    }

    /** The fun star chart of a birthday (plain form): its title is the sun sign; figures and readings are empty. */
    private String starChart(Map<String, String> p) throws BackendServer.Answer {
        JsonObject d = new JsonObject();
        d.addProperty("title", SIGNS[signOf(p.get("birthday"))]);
        d.add("figure", new JsonArray());
        d.add("list", new JsonArray());
        return d.toString();
    }

    /**
     * The birthday's two tarot cards, personality first and soul second: month, day and year added,
     * the digits of the sum added until it is at most 22 (22 is the Fool, 0); the soul card is that
     * number's digits added until one is left. Images and readings are empty.
     */
    private String birthdayCards(Map<String, String> p) throws BackendServer.Answer {
        String b = p.get("birthday");
        signOf(b);
        int n = Integer.parseInt(b.substring(0, 4)) + Integer.parseInt(b.substring(4, 6)) + Integer.parseInt(b.substring(6, 8));
        while (n > 22) n = digitSum(n);
        int personality = n % 22, soul = n;
        while (soul >= 10) soul = digitSum(soul);
        JsonArray list = new JsonArray();
        for (int card : new int[]{personality, soul}) {
            JsonObject c = new JsonObject();
            JsonObject analyses = emptyTexts("title");
            analyses.add("dec", new JsonArray());
            c.add("analysesContent", analyses);
            c.add("imageUrlContent", emptyTexts("dec", "title"));
            c.add("positionContent", emptyTexts("dec", "title"));
            JsonObject title = emptyTexts("title");
            title.addProperty("dec", MAJOR_ARCANA[card]);
            c.add("titleContent", title);
            list.add(c);
        }
        JsonObject d = new JsonObject();
        d.add("shengRiList", list);
        return dataAnswer(d);
    }

    private static int digitSum(int n) {
        int s = 0;
        for (; n > 0; n /= 10) s += n % 10;
        return s;
    }
}
