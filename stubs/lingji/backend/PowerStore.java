// Part of the replacement for the app's back end (BackendServer): the data of the power module's asks, tarot draws, dreams, tests and OH cards.
package lingji.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The catalogues an operator fills (ask categories and questions, the teachers who take questions,
 * the dream dictionary, the MBTI and psychology question banks, the OH cards) start empty; what the
 * users write (questions, draws, dream records, answers, OH card records) is kept per user.
 */
public final class PowerStore {

    private final AtomicLong ids = new AtomicLong(500000);

    String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    // ---- ask ----

    /** A question of the ask catalogue; recordType "2" asks for a couple, "4" for the user's own text. */
    public static final class AskQuestion {
        public String id, cate, content, recordType;
    }

    /** The ask product shown on the ask page (product_id, name, amount, ...); empty until an operator sets it. */
    public final Map<String, String> askProduct = new LinkedHashMap<>();
    /** Category sign → name, in order. */
    public final Map<String, String> askCategories = new LinkedHashMap<>();
    public final Map<String, AskQuestion> askQuestions = new LinkedHashMap<>();
    /** The user ids of the teachers who take the users' questions, in order. */
    public final List<String> askTeachers = new CopyOnWriteArrayList<>();

    /** A question a user asked: to the teachers (submit) or to the AI ask (save). */
    public static final class Asked {
        public String id, orderSn, userId, questionId, question, description, cate, record, createdAt;
        public int teachers;
    }

    public final List<Asked> asked = new CopyOnWriteArrayList<>();

    /** The free SMS sent: "<teacher>:<user>". */
    public final java.util.Set<String> freeSms = java.util.concurrent.ConcurrentHashMap.newKeySet();

    public synchronized AskQuestion addAskQuestion(String cate, String content, String recordType) {
        AskQuestion q = new AskQuestion();
        q.id = newId();
        q.cate = cate;
        q.content = content;
        q.recordType = recordType;
        askQuestions.put(q.id, q);
        return q;
    }

    public List<Asked> askedBy(String userId) {
        List<Asked> list = new ArrayList<>();
        for (Asked a : asked) if (a.userId.equals(userId)) list.add(0, a);
        return list;
    }

    // ---- the shield settings ----

    /** The install channels an operator shields (the prayer entrance hidden); none to start with. */
    public final java.util.Set<String> shieldedChannels = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /** The users' own choice of the prayer entrance (shield/become): user id → shown. */
    public final Map<String, Boolean> prayEntrance = new java.util.concurrent.ConcurrentHashMap<>();

    // ---- tarot ----

    /** Drawn cards: "<user or record>:<kind>:<day or week>" → {card index, 1 upright / 0 reversed}. */
    public final Map<String, int[]> tarotDraws = new java.util.concurrent.ConcurrentHashMap<>();
    /** Day sign-ins: "<user>:<day>". */
    public final java.util.Set<String> tarotSigns = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** A tarot spread of the operator's catalogue, as the spreads' pages read one (TarotListDataDec). */
    public static final class TarotSpread {
        public int questionId, lineupNumber;
        public String title = "", img = "", url = "", lineupLevel = "", calculateType = "", questionType = "";
        public List<String> minTitle = new java.util.ArrayList<>();
    }

    /** The tarot spreads by their group (0 love, 1 career, 2 wealth, 3 life), an operator's catalogue, empty at the start. */
    public final Map<Integer, List<TarotSpread>> tarotSpreads = new java.util.concurrent.ConcurrentHashMap<>();

    // ---- dreams ----

    /** An entry of the dream dictionary. */
    public static final class Dream {
        public String id, category, keyword, description;
    }

    public final Map<String, Dream> dreams = new LinkedHashMap<>();

    /** A dream a record's owner looked up and kept. */
    public static final class DreamRecord {
        public String id, recordId, dreamId, keyword, createdAt;
    }

    public final List<DreamRecord> dreamRecords = new CopyOnWriteArrayList<>();

    public synchronized Dream addDream(String category, String keyword, String description) {
        Dream d = new Dream();
        d.id = newId();
        d.category = category;
        d.keyword = keyword;
        d.description = description;
        dreams.put(d.id, d);
        return d;
    }

    // ---- MBTI ----

    /**
     * A question of the MBTI bank: its text, its options (each starting with its letter) and each
     * option's score line, eight digits added to E, I, S, N, T, F, J and P.
     */
    public static final class MbtiQuestion {
        public String title;
        public String[] options, scores;
    }

    public final List<MbtiQuestion> mbtiQuestions = new CopyOnWriteArrayList<>();

    // ---- psychology tests ----

    /** A psychology test: its question set id and questions, each answer {key, show_key, item, type}. */
    public static final class PsychologyTest {
        public String productId, id, name, description;
        public final List<String> questions = new ArrayList<>();
        public final List<List<String[]>> answers = new ArrayList<>();
    }

    public final Map<String, PsychologyTest> psychologyTests = new LinkedHashMap<>();

    /** A user's answers to a test and the counts of the answers' types. */
    public static final class PsychologyRecord {
        public String id, userId, productId, answers;
        public final Map<String, Integer> counts = new LinkedHashMap<>();
    }

    public final Map<String, PsychologyRecord> psychologyRecords = new java.util.concurrent.ConcurrentHashMap<>();

    // ---- AI face and palm reading ----

    /** Uploaded photos by id (their address on this server). */
    public final Map<String, String> aiUploads = new java.util.concurrent.ConcurrentHashMap<>();
    /** The uploaded photos' bytes by id, served back at their address. */
    public final Map<String, byte[]> aiUploadBytes = new java.util.concurrent.ConcurrentHashMap<>();
    /** Photos taken in for reading: id → {"face" or "hand", the photo's address}. */
    public final Map<String, String[]> aiPhotos = new java.util.concurrent.ConcurrentHashMap<>();
    /** The photos bound to a record: record id → type → photo id. */
    public final Map<String, Map<String, String>> aiRelations = new java.util.concurrent.ConcurrentHashMap<>();

    /** Love-test reports: id → the user (user_center_id) they were made for. */
    public final Map<String, String> loveTests = new java.util.concurrent.ConcurrentHashMap<>();

    /** The users' bead counts (the prayer beads' taps). */
    public final Map<String, Long> beads = new java.util.concurrent.ConcurrentHashMap<>();

    /** The users' knock counts, "<user>:<type>" (the wooden fish is type 1). */
    public final Map<String, Long> knocks = new java.util.concurrent.ConcurrentHashMap<>();

    /** The ask's service products by pack id (the service guide's "consult_options"), each as the app reads it. */
    public final Map<String, List<Map<String, String>>> serviceProducts = new java.util.concurrent.ConcurrentHashMap<>();

    /** The ask's meals (an operator's catalogue), each as the app reads one (id, web_product_id, title, dec, amount, anchor_user_id...). */
    public final List<Map<String, String>> meals = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** A teacher's ask (graphic) products by teacher id (an operator's catalogue), each as the app reads one (AskPayBean: id, product_id, name, amount, duration...). */
    public final Map<String, List<Map<String, String>>> graphicProducts = new java.util.concurrent.ConcurrentHashMap<>();

    /** A teacher's call packages by teacher id (an operator's catalogue), each as the app reads one (CallPackageData). */
    public final Map<String, List<Map<String, String>>> callPackages = new java.util.concurrent.ConcurrentHashMap<>();

    /** The titles of a teacher's page's sections (its tabs) by section key (label, introduction, meal, graphic), an operator's; none at the start. */
    public final Map<String, String> sectionTitles = new java.util.concurrent.ConcurrentHashMap<>();

    /** Where the tools' ask card leads (AskGoBean: anchor_user_id, type, title, action), an operator's setting; none at the start. */
    public final Map<String, String> askGo = new LinkedHashMap<>();

    // ---- star signs ----

    /** The star-sign home's cards (xingZuoPaiPan, xingPanJieDu, liuYueYunShi) → their name and desc, an operator's texts; none at the start. */
    public final Map<String, Map<String, String>> starSignCards = new java.util.concurrent.ConcurrentHashMap<>();
    /** The match score of two sun signs, "双子座:巨蟹座" (either order), an operator's scores; none at the start. */
    public final Map<String, Integer> signMatches = new java.util.concurrent.ConcurrentHashMap<>();
    /** The part-scores of a stored match (key as in signMatches): its five parts' titles → scores in order, as the home reads them; none at the start. */
    public final Map<String, LinkedHashMap<String, Integer>> signMatchParts = new java.util.concurrent.ConcurrentHashMap<>();

    // ---- OH cards ----

    /** An OH card of the operator's catalogue: what the app reads of it (OhCardExplainData); an empty image is the placeholder served here. */
    public static final class OhCard {
        public String image = "", name = "", title = "", content = "";

        public OhCard() {
        }

        public OhCard(String name, String title, String content) {
            this.name = name;
            this.title = title;
            this.content = content;
        }
    }

    /** The OH cards (an operator's catalogue, empty at the start): id → card. */
    public final Map<String, OhCard> ohCards = new LinkedHashMap<>();

    /** A user's OH card draw: the cards as the app sends them. */
    public static final class OhRecord {
        public String id, userId, question, ohCard, createdAt;
    }

    public final Map<String, OhRecord> ohRecords = new java.util.concurrent.ConcurrentHashMap<>();

    /** The record whose reading the example profile is shown (ToolOhCardVM). */
    public String ohExampleId = "284";
}
