// Part of the replacement for the app's back end (BackendServer): the data of IM, the teacher workbench and the chat room.
package lingji.backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * What {@link ImRoutes} answers from: the teachers (users that the store holds as teachers, as an
 * operator makes them), the IM signatures it issues, the quick-reply categories and each teacher's
 * quick replies, the users' paid quick questions with their answers, the teachers' remarks on
 * users, the consultations (rooms) and the users' free-ask orders. Each list keeps what the app
 * wrote, in order.
 */
public final class ImStore {

    /** A user that the store holds as a teacher (anchor) of the live platform. */
    public static final class Teacher {
        public String userId;
        public String anchorId;
        public String cateId = "";
        public String introduction = "";
        /** 1 online, 0 offline. */
        public int status = 1;
        /** The price of a call minute in coins. */
        public double pricePerMinute;
        /** Messages a user may send the teacher, and the more once following. */
        public int baseMessages;
        public int followMessages;
        /** Whether the teacher may send a quick SMS to all the users who wrote (an operator's switch). */
        public boolean smsToAll;
        /** The price of a free ask to the teacher; null when the teacher takes none. */
        public String askPrice;
        /** The workbench's "all questions" tab. */
        public boolean allQuestionsTab;
        public final List<String> labels = new ArrayList<>();
    }

    /** A user's paid quick question, and the teacher's answer once given. */
    public static final class Question {
        public String id;
        public String userId;
        public String cate = "";
        public String cateName = "";
        public String question = "";
        public String desc = "";
        public String orderSn;
        public String amount = "";
        public String createdAt;
        public long createdSeconds;
        public String teacherId;
        public long grabbedAtMs;
        public String answerUrl;
        public int answerSeconds;
        public String answeredAt;
        /** The asker's record (name, birthday, gender...), as the app reads record_info. */
        public JsonObject recordInfo = new JsonObject();
    }

    /** A teacher's quick reply of a category. */
    public static final class Reply {
        public String id;
        public String teacherId;
        public String cateSign;
        public String content;
    }

    /** A teacher's remark on a user. */
    public static final class Remark {
        public String id;
        public String teacherId;
        public String userId;
        public String name = "";
        public String content = "";
        public String createdAt;
        public String updatedAt;
    }

    /** A consultation (a room) of a user with a teacher: its length and its evaluation once given. */
    public static final class Room {
        public String id;
        public String teacherId;
        public String userId;
        public int seconds;
        public int freeSeconds;
        public String unitPrice = "0";
        public String amount = "0";
        public String createdAt;
        public BackendStore.Evaluation evaluation;
    }

    /** A user's free-ask (自由问) order: the question, the person it is about, the teacher asked, and its pay order. */
    public static final class Ask {
        public String id;
        public String userId;
        public String teacherId;
        public String typeId;
        public String type;
        public String ask;
        public String userName;
        public String gender;
        public long birthday;
        public String province;
        public String city;
        public String orderId;
        public String createdAt;
        public long createdSeconds;
    }

    /** A quick-question type of the free ask (an operator's catalogue): its id, name and the prompts under it. */
    public static final class AskType {
        public String id;
        public String name;
        /** The price of an ask of this type that the platform dispatches. */
        public String price = "0";
        public final List<String> prompts = new ArrayList<>();
    }

    /** A service a teacher offers (an operator's catalogue): its price; its name and intro are texts the tree doesn't hold. */
    public static final class Service {
        public String id;
        public String teacherId;
        public String name = "";
        public String intro = "";
        public String price = "0";
    }

    /** A user's order of a teacher's service: its pay order and the room (consultation) it is served in. */
    public static final class ServiceOrder {
        public String id;
        public String userId;
        public String serviceId;
        public String roomId;
        public String orderId;
        public String createdAt;
    }

    /** A teacher's conversation group and its users. */
    public static final class Group {
        public String id;
        public String teacherId;
        public String name;
        public final java.util.Set<String> userIds = new java.util.LinkedHashSet<>();
    }

    /** A user's call balance: coins and package seconds (only a paid top-up gives any). */
    public static final class Balance {
        public double coins;
        public int packageSeconds;
    }

    /** Teachers by user id, in the order they were made. */
    public final Map<String, Teacher> teachers = new LinkedHashMap<>();
    /** The IM signature issued to each user id. */
    public final Map<String, String> imSignatures = new LinkedHashMap<>();
    /** Quick-reply categories (an operator's catalogue): cate_sign → name, in order. */
    public final Map<String, String> replyCategories = new LinkedHashMap<>();
    public final Map<String, Reply> replies = new LinkedHashMap<>();
    public final Map<String, Question> questions = new LinkedHashMap<>();
    public final Map<String, Remark> remarks = new LinkedHashMap<>();
    public final Map<String, Room> rooms = new LinkedHashMap<>();
    public final Map<String, Ask> asks = new LinkedHashMap<>();
    public final Map<String, AskType> askTypes = new LinkedHashMap<>();
    /** The auto-message types of the platform (an operator's catalogue): type → {name, content type "1" text or "2" video}. */
    public final Map<String, String[]> autoMessageTypes = new LinkedHashMap<>();
    /** A teacher's auto messages, "teacher:type" → {is_open, content, url, video_length}. */
    public final Map<String, String[]> autoMessages = new LinkedHashMap<>();
    /** The teachers' services and the users' orders of them, by id. */
    public final Map<String, Service> services = new LinkedHashMap<>();
    public final Map<String, ServiceOrder> serviceOrders = new LinkedHashMap<>();
    public final Map<String, Group> groups = new LinkedHashMap<>();
    public final Map<String, Balance> balances = new LinkedHashMap<>();
    /** Quick SMS sent by teachers: {teacher, user, phone, text, time}. */
    public final List<String[]> sms = new ArrayList<>();
    /** The platform's messages in the teachers' chats with users: {teacher, user, sender, type, extend_id, content, time}. */
    public final List<String[]> chatMessages = new ArrayList<>();
    /** Users' reports: {user, type, target, text, time}. */
    public final List<String[]> reports = new ArrayList<>();
    /** Users' reminders to teachers to come online, "user:teacher:day". */
    public final java.util.Set<String> reminders = new java.util.LinkedHashSet<>();
    /** The live courses (an operator's catalogue), each as the app reads one (id, name, icon, cate_name, author_name, avatar, learn_num, web_url). */
    public final List<Map<String, String>> courses = new java.util.concurrent.CopyOnWriteArrayList<>();
    /**
     * The packages teachers may recommend to users (an operator's catalogue, empty at the start): the recommend tab's
     * type (connect, customized, recharge, adjust, lucky, gift, graphics) → its packages, each as the tab's row reads
     * one (id, name, amount, description; an adjust or lucky package's intro img and video lists).
     */
    public final Map<String, List<JsonObject>> recommendPackages = new LinkedHashMap<>();
    /**
     * The gifts a user may give a teacher from the chat's gift button (an operator's catalogue, empty at the start),
     * each as the gift dialog reads one (id, gift_name, gift_price, gift_type, icon, product_id of the pay catalogue).
     */
    public final List<JsonObject> gifts = new java.util.concurrent.CopyOnWriteArrayList<>();
    /**
     * The recharge centre's products (an operator's catalogue, empty at the start): its block (normal, the coins;
     * connect, the call packages; graphic, the graphic consults) → its products, each as the block's row reads one
     * (id, product_id of the pay catalogue, name, amount; a call package's duration in minutes).
     */
    public final Map<String, List<JsonObject>> rechargeProducts = new LinkedHashMap<>();
    /** The call's products (an operator's catalogue, empty at the start): the dialog's type → its products (id, product_id, name, amount, quantity). */
    public final Map<String, List<JsonObject>> callProducts = new LinkedHashMap<>();
    /** The paid orders already credited to their users' call balances, by order id. */
    public final java.util.Set<String> creditedOrders = new java.util.LinkedHashSet<>();
    /** Uploaded files (answers' audio, photos), by id. */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    /** Who sent each upload, by its id. */
    public final Map<String, String> uploadOwners = new LinkedHashMap<>();
    /** The chat room's upload token issued to each user id. */
    public final Map<String, String> uploadTokens = new LinkedHashMap<>();
    /** The shortest and longest recorded auto message, in seconds (the platform's setting). */
    public int recordMinSeconds = 1;
    public int recordMaxSeconds = 60;
    /** Seconds a teacher has to answer a grabbed question. */
    public int answerSeconds = 30 * 60;

    private final AtomicLong ids = new AtomicLong(500000);
    private final SecureRandom random = new SecureRandom();

    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** Makes the user a teacher of the category (as an operator does): the teacher, kept by user id. */
    public synchronized Teacher addTeacher(BackendStore.User user, String cateId) {
        Teacher t = new Teacher();
        t.userId = user.id;
        t.anchorId = nextId();
        t.cateId = cateId == null ? "" : cateId;
        teachers.put(user.id, t);
        return t;
    }

    public synchronized Teacher teacher(String userId) {
        return userId == null ? null : teachers.get(userId);
    }

    /** The user's IM signature: the one issued before, else a new random one. */
    public synchronized String signatureOf(String userId) {
        return imSignatures.computeIfAbsent(userId, k -> {
            byte[] b = new byte[24];
            random.nextBytes(b);
            return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        });
    }

    /** The user's upload token: the one issued before, else a new random one. */
    public synchronized String uploadTokenOf(String userId) {
        return uploadTokens.computeIfAbsent(userId, k -> {
            byte[] b = new byte[18];
            random.nextBytes(b);
            return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        });
    }

    /** A paid quick question of the user (a question enters the hall once its order is paid). */
    public synchronized Question addQuestion(String userId, String cate, String question, String desc) {
        Question q = new Question();
        q.id = nextId();
        q.userId = userId;
        q.cate = cate == null ? "" : cate;
        q.question = question;
        q.desc = desc == null ? "" : desc;
        q.orderSn = "Q" + q.id;
        q.createdAt = BackendStore.now();
        q.createdSeconds = System.currentTimeMillis() / 1000;
        questions.put(q.id, q);
        return q;
    }

    /** A finished consultation of the user with the teacher, seconds long. */
    public synchronized Room addRoom(String teacherId, String userId, int seconds) {
        Room r = new Room();
        r.id = nextId();
        r.teacherId = teacherId;
        r.userId = userId;
        r.seconds = seconds;
        r.createdAt = BackendStore.now();
        rooms.put(r.id, r);
        return r;
    }

    /** A free-ask type (with its prompts) of the catalogue. */
    public synchronized AskType addAskType(String name, String price, String... prompts) {
        AskType t = new AskType();
        t.id = nextId();
        t.name = name;
        t.price = price;
        for (String prompt : prompts) t.prompts.add(prompt);
        askTypes.put(t.id, t);
        return t;
    }

    /** A package of the recommend tab's type (as an operator adds one): it gets an id when it holds none. */
    public synchronized JsonObject addRecommendPackage(String type, JsonObject pkg) {
        if (!pkg.has("id")) pkg.addProperty("id", nextId());
        recommendPackages.computeIfAbsent(type, k -> new ArrayList<>()).add(pkg);
        return pkg;
    }

    /** A product of the recharge centre's block (normal, connect, graphic), as an operator enters one. */
    public synchronized JsonObject addRechargeProduct(String block, JsonObject product) {
        if (!product.has("id")) product.addProperty("id", nextId());
        rechargeProducts.computeIfAbsent(block, k -> new ArrayList<>()).add(product);
        return product;
    }

    /** A product of the call's pay dialog of the type, as an operator enters one. */
    public synchronized JsonObject addCallProduct(String type, JsonObject product) {
        if (!product.has("id")) product.addProperty("id", nextId());
        callProducts.computeIfAbsent(type, k -> new ArrayList<>()).add(product);
        return product;
    }

    /** A service of the teacher at the price (as an operator adds one). */
    public synchronized Service addService(Teacher teacher, String price) {
        Service s = new Service();
        s.id = nextId();
        s.teacherId = teacher.userId;
        s.price = price;
        services.put(s.id, s);
        return s;
    }
}
