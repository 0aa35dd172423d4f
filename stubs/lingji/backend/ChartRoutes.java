// Part of the replacement for the app's back end (BackendServer): the endpoints of BaZi, ZiWei, fortune signs and the holy-item shop.
package lingji.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The endpoints of BaZi, ZiWei, fortune signs and the holy-item shop, answered from the data they
 * keep here (ChartStore). Charts and fortunes are worked out from the birthday with the app's own
 * calendar and BaZi code (bazi.*), as BackendServer.baziBase does; the marriage score with the
 * app's own BaziMatcher. Reading texts that the tree doesn't hold are left empty.
 */
public final class ChartRoutes implements BackendServer.Routes {

    static final String GAN = "甲乙丙丁戊己庚辛壬癸", ZHI = "子丑寅卯辰巳午未申酉戌亥";
    static final String GAN_XING = "木木火火土土金金水水", ZHI_XING = "水土木木土火火土金金土水";
    static final String SHENG_XIAO = "鼠牛虎兔龙蛇马羊猴鸡狗猪";
    /** The ten gods (the app's oms_mmc_shishen, as bazi.ShiShenTable indexes them) and the lunar months (oms_mmc_lunar_month). */
    static final String[] SHI_SHEN = {"比肩", "劫财", "伤官", "食神", "正财", "偏财", "正官", "七杀", "正印", "偏印"};
    static final String[] LUNAR_MONTH = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};

    private final BackendServer server;
    private final ChartStore store = new ChartStore();

    ChartRoutes(BackendServer server) {
        this.server = server;
    }

    public ChartStore store() {
        return store;
    }

    @Override
    public String answer(HttpExchange ex, String method, String path, Map<String, String> p)
            throws BackendServer.Answer, IOException {
        switch (path) {
            case "/platform/algorithm/bazi/home":
                return baziHome(p);
            case "/platform/algorithm/ziwei/home":
                return ziweiHome(p);
            case "/platform/algorithm/bazi/match":
                return match(p);
            case "/h/service.example/wallpaper/newwap/data.php":
                return pairCharts(p);
            case "/platform/algorithm/bazi/pay/point":
                return payPoints(p);
            case "/platform/algorithm/bazi/new/instant":
                return newcomerOffer();
            case "/platform/algorithm/bazi/receive/coupon":
                return receiveCoupon(ex, p);
            case "/platform/algorithm/bazi/ask/record/list":
                return askRecords(p);
            case "/chat/v3/report/desc":
                // the newcomer reports' reading guides (RookieGuideBean), one a report, with which each report's page
                // shows its 开通会员 and 立即解锁: pictures, texts and prices are the operator's, which the tree doesn't hold
                return envelope("200", rookieGuides());
            case "/pay/algorithm/mall/goods":
                return mallGoods(p);
            case "/pay/order_app/shop/order":
                return method.equals("POST") ? mallOrder(p) : null;
            case "/platform/lingqian/list":
                return signList();
            case "/platform/lingqian/result":
                return signResult(p);
            case "/platform/lingqian/save":
                return signSave(ex, p);
            case "/platform/lingqian/record/list":
                return signRecords(ex, p);
            case "/h/almanac.example/api/v3/choice.json":
                return weddingDays(p);
            case "/h/pray.temple.example/api/v4/treasure/god":
                return goodsGods(p);
            default:
                if (path.startsWith("/service/treasure/")) return shop(ex, method, path.substring("/service".length()), p);
                return null;
        }
    }

    /** The signed algorithm requests of the pay host (BackendServer.pay hands them on): null for another path. */
    String pay(HttpExchange ex, String method, String api, Map<String, String> p) throws BackendServer.Answer {
        if (!method.equals("GET")) return null;
        switch (api) {
            case "/algorithm/v1/bazi/paipan":
                return maybeEncrypted(p, paipan(chart(p), p));
            case "/algorithm/v2/bazi/changsheng":
                return maybeEncrypted(p, changSheng(chart(p)));
            case "/algorithm/v2/bzdjp/shiniandayun":
                return maybeEncrypted(p, tenYearLuck(chart(p)));
            case "/algorithm/v2/bzdjp/liunianyunshi":
                return maybeEncrypted(p, yearFortune(chart(p), intOf(p.get("year"), Calendar.getInstance().get(Calendar.YEAR))));
            case "/algorithm/v2/bzdjp/bazishiye": {
                Chart c = chart(p);
                // the newcomer's 事业分析 (RookieCauseVM) reads also the pattern, acquired, business and patron parts: texts empty
                return maybeEncrypted(p, object("pan", colorPan(c, false), "baZi", object("xianTian", object("wuXing", painted(elementShares(c), "title"), "title", ""),
                                "geJu", object("title", ""), "houTian", object("title", "", "zhiYe", texts())),
                        "career", object("title", "", "baZi", object("yongShen", "", "jiSheng", ""), "goodCareer", texts(),
                                "badCareer", texts(), "company", texts()),
                        "startBusiness", object("title", "", "start", texts(), "partner", texts()),
                        "shiYeGuiRen", object("title", "", "guiRen", object("img", new JsonArray()), "xiaoRen", object("img", new JsonArray()))));
            }
            case "/algorithm/v2/bzdjp/bazimingge":
                // the newcomer's 人生分析 (RookiePersonVM) reads the pattern (xianTianGeJu) and the reading (mingPanJieDu),
                // which shows the chart's elements: their texts empty
                return maybeEncrypted(p, object("colorBaZiPan", colorPan(chart(p), true),
                        "xianTianGeJu", object("title", "", "xianTianXingGe", object("title", "", "xingGeYouDian", texts(), "xingGeQueDian", texts())),
                        "mingPanJieDu", object("title", "", "xiYongShenPart", object("title", "", "wuXing", ""),
                                "buQuanFangAn", object("title", "", "remark", "", "content", new JsonArray()))));
            case "/algorithm/v1/newyunshi":
                return maybeEncrypted(p, dayFortune(chart(p), p.get("processTime")));
            case "/algorithm/v1/elrevan/doushu":
                return maybeEncrypted(p, ziweiSections(p));
            case "/algorithm/v2/bzdjp/bazijiankang":
                return maybeEncrypted(p, object("healthAnalysis", object("colorBaZiPan", colorPan(chart(p), true),
                        "wuXingRelation", array(new JsonPrimitive(""), new JsonPrimitive(""), new JsonPrimitive(""),
                                new JsonPrimitive(""), new JsonPrimitive("")))));
            case "/algorithm/v2/bzdjp/bazicaiyun": {
                Chart c = chart(p);
                return maybeEncrypted(p, object("caiYunAnalysis", object("colorBaZiPan", colorPan(c, true)),
                        "xianTianCaiFu", object("colorBaZiPan", colorPan(c, true)),
                        "renShenCaiFu", object("colorBaZiPan", colorPan(c, true))));
            }
            case "/algorithm/v2/bzdjp/baziyinyuan": {
                Chart c = chart(p);
                return maybeEncrypted(p, object("ganQing", object("baZi", object("pan", colorPan(c, false)),
                                "peach", object("pan", colorPan(c, false))),
                        "yinYuan", object("ganQing", object("pan", colorPan(c, false)), "yinYuan", object("pan", colorPan(c, false)))));
            }
            default:
                return null;
        }
    }

    /**
     * The ZiWei chart's sections asked by filter (ZWMonthAnalyseModel, ZWMasterSuggestModel): the
     * monthly luck (liuYueYunCheng), one entry for each of the months asked, and the master's words
     * (daShiZengYan); their readings are texts the tree doesn't hold, so each entry is empty.
     */
    private static JsonObject ziweiSections(Map<String, String> p) throws BackendServer.Answer {
        chart(p);
        JsonObject data = new JsonObject();
        for (String filter : p.getOrDefault("filter", "").split(",")) {
            if (filter.trim().equals("liuYueYunCheng")) {
                JsonArray months = new JsonArray();
                for (int i = 0; i < Math.max(1, Math.min(12, intOf(p.get("months"), 1))); i++) {
                    months.add(object("googView", new JsonArray(), "topView", new JsonObject()));
                }
                data.add("liuYueYunCheng", months);
            } else if (filter.trim().equals("daShiZengYan")) {
                data.add("daShiZengYan", object("personInfo", new JsonArray()));
            }
        }
        return object("ret", "ok", "msg", "ok", "data", data);
    }

    // ---- the chart: four pillars and the ten-year luck from the app's own calendar ----

    /** A birth's pillars (cyclical indexes of year, month, day and hour) and ten-year luck. */
    static final class Chart {
        final Calendar birth;
        final oms.mmc.numerology.Lunar lunar;
        final int[] cyclical;
        final boolean male;
        final int[] luck;
        final int[] luckYears;

        Chart(Calendar birth, boolean male) {
            this.birth = birth;
            this.male = male;
            lunar = bazi.LunarCalendarConverter.solarToLundar(birth);
            // a BaZi year starts at 立春 and a month at its 节: the calendar's own cyclical year and month
            // (bazi.GanZhiPillars counts the lunar ones, as the ZiWei chart does)
            cyclical = new int[]{lunar.getCyclicalYear(), lunar.getCyclicalMonth(), lunar.getCyclicalDay(), lunar.getCyclicalTime()};
            bazi.DaYunCalculator calc = new bazi.DaYunCalculator(lunar, male ? 1 : 0);
            luck = calc.getDaYunCyclicaYears();
            luckYears = calc.getDaYunYears();
        }

        String gan(int i) {
            return String.valueOf(GAN.charAt(cyclical[i] % 10));
        }

        String zhi(int i) {
            return String.valueOf(ZHI.charAt(cyclical[i] % 12));
        }

        String pillar(int i) {
            return gan(i) + zhi(i);
        }

        /** The eight characters, year to hour. */
        String bazi() {
            return pillar(0) + " " + pillar(1) + " " + pillar(2) + " " + pillar(3);
        }
    }

    static String ganZhi(int cyclical) {
        return "" + GAN.charAt(cyclical % 10) + ZHI.charAt(cyclical % 12);
    }

    /** The stem each branch holds as its own, 子 to 亥: the app's 地支纳甘 (BaZiTest.NaGan), by which it counts a branch's ten god. */
    static final String BRANCH_STEM = "癸己甲乙戊丙丁己庚辛戊壬";

    /** A pillar's ten god by its stem against the day stem (bazi.ShiShenTable); the day's own is 日元 (lj_bzpp_riyuan). */
    static String stemGod(Chart c, int i) {
        return i == 2 ? "日元" : SHI_SHEN[bazi.ShiShenTable.getShiShenIndex(c.cyclical[2] % 10, c.cyclical[i] % 10)];
    }

    /** A pillar's branch's own stem (BRANCH_STEM). */
    static String branchStem(Chart c, int i) {
        return String.valueOf(BRANCH_STEM.charAt(c.cyclical[i] % 12));
    }

    /** A branch's ten god: its own stem's against the day stem, as BaZiTest.getYearZhiShiShen counts it. */
    static String branchGod(Chart c, int i) {
        return SHI_SHEN[bazi.ShiShenTable.getShiShenIndex(c.cyclical[2] % 10, GAN.indexOf(branchStem(c, i)))];
    }

    /** The conception pillar (胎元): the stem after the month's and the branch three on, as BaziMatcher reads it. */
    static String taiYuan(Chart c) {
        return "" + GAN.charAt((c.cyclical[1] + 1) % 10) + ZHI.charAt((c.cyclical[1] + 3) % 12);
    }

    /** A pillar's void branches (空亡): the two its ten-day run of the sixty (旬) leaves out, as 戌亥 for 甲子's. */
    static String kongWang(int cyclical) {
        int first = cyclical % 60 / 10 * 10 % 12; // the branch of the run's 甲
        return "" + ZHI.charAt((first + 10) % 12) + ZHI.charAt((first + 11) % 12);
    }

    /** How many of the eight characters are of each element, 金木水火土. */
    static int[] elementCount(Chart c) {
        int[] count = new int[5];
        for (int i = 0; i < 4; i++) {
            count["金木水火土".indexOf(GAN_XING.charAt(c.cyclical[i] % 10))]++;
            count["金木水火土".indexOf(ZHI_XING.charAt(c.cyclical[i] % 12))]++;
        }
        return count;
    }

    /**
     * The five elements, 金木水火土, with their shares of the eight characters (CausePlugWuXing: percent and the
     * fraction as score); their meanings and pictures are texts the tree doesn't hold: empty.
     */
    static JsonArray elementShares(Chart c) {
        int[] count = elementCount(c);
        JsonArray list = new JsonArray();
        for (int e = 0; e < 5; e++) {
            list.add(object("title", String.valueOf("金木水火土".charAt(e)), "percent", count[e] * 100 / 8 + "%",
                    "score", String.valueOf(count[e] / 8.0), "mean", "", "img", ""));
        }
        return list;
    }

    /**
     * The base chart's (BzPPBean, BackendServer.baziBase) rows and parts that the app's own code works out: the
     * stems' ten gods (shiShen), each branch's own stem (zangGan) and its ten god (zhiShen), the pillars' sounds
     * (naYin, com.velviria.alg.lunar.Lunar.DATA_NAYIIN), the five elements' shares of the eight characters, the
     * 乾造 / 坤造 label and the conception pillar (taiYuan), the day stem's twelve stages (diShi, STAGES) and the life
     * palace (mingGong); the void branches (kongWang, the day's riKong) follow from the pillars. The readings stay empty.
     */
    static void baseRows(JsonObject o, Chart c) {
        JsonObject pan = o.getAsJsonObject("baZiPan");
        String[] names = {"year", "month", "day", "hour"};
        JsonObject shiShen = new JsonObject(), zangGan = new JsonObject(), zhiShen = new JsonObject(), naYin = new JsonObject();
        JsonObject kongWang = new JsonObject(), diShi = new JsonObject();
        for (int i = 0; i < 4; i++) {
            shiShen.addProperty(names[i], stemGod(c, i));
            zangGan.addProperty(names[i], branchStem(c, i));
            zhiShen.addProperty(names[i], branchGod(c, i));
            naYin.addProperty(names[i], com.velviria.alg.lunar.Lunar.DATA_NAYIIN[c.cyclical[i] % 60 / 2]);
            kongWang.addProperty(names[i], kongWang(c.cyclical[i]));
            diShi.addProperty(names[i], stage(c.cyclical[2] % 10, c.cyclical[i] % 12));
        }
        pan.add("diShi", diShi);
        pan.add("shiShen", shiShen);
        pan.add("zangGan", zangGan);
        pan.add("zhiShen", zhiShen);
        pan.add("naYin", naYin);
        pan.add("kongWang", kongWang);
        int[] count = elementCount(c);
        String[] elements = {"gold", "wood", "water", "fire", "earth"};
        for (int e = 0; e < 5; e++) {
            o.addProperty(elements[e] + "Progress", count[e] * 100 / 8);
            o.addProperty(elements[e] + "ProgressStr", count[e] * 100 / 8 + "%");
        }
        o.addProperty("qianKunText", c.male ? "乾造:" : "坤造:");
        o.addProperty("taiYuan", taiYuan(c));
        o.addProperty("riKong", kongWang(c.cyclical[2]));
        o.addProperty("mingGong", mingGong(c));
    }

    /** The twelve stages (十二长生) of a stem on the branches, from the branch of its 长生, 子 to 亥, for 甲 to 癸. */
    static final String[] STAGES = {"长生", "沐浴", "冠带", "临官", "帝旺", "衰", "病", "死", "墓", "绝", "胎", "养"};
    static final int[] STAGE_START = {11, 6, 2, 9, 2, 9, 5, 0, 8, 3};

    /** A stem's stage on a branch: a yang stem goes on from its 长生 with the branches, a yin stem back (阳顺阴逆). */
    static String stage(int gan, int zhi) {
        return STAGES[Math.floorMod(gan % 2 == 0 ? zhi - STAGE_START[gan] : STAGE_START[gan] - zhi, 12)];
    }

    /**
     * The life palace (命宫): 正月 (寅) put on 子 and counted back to the birth month, the birth hour put there and
     * counted on to 卯; its stem is the year stem's for that month (五虎遁, bazi.GanZhiPillars.sexagenaryTable, 寅 its first row).
     */
    static String mingGong(Chart c) {
        int zhi = Math.floorMod(5 - c.cyclical[1] % 12 - c.cyclical[3] % 12, 12);
        return ganZhi(bazi.GanZhiPillars.sexagenaryTable[(zhi + 10) % 12][c.cyclical[0] % 10 % 5]);
    }

    /**
     * The ten years of a luck pillar from its first year (BzPPLiuNian): each year's pillar, its ten
     * god against the day stem (bazi.ShiShenTable), the age in it and its twelve months' pillars
     * (bazi.GanZhiPillars.sexagenaryTable).
     */
    static JsonArray yearsOfLuck(int start, int birthYear, int dayGan) {
        JsonArray years = new JsonArray();
        for (int year = start; year < start + 10; year++) {
            int cy = yearCyclical(year);
            JsonArray months = new JsonArray();
            for (int m = 0; m < 12; m++) {
                months.add(object("liuYueMonth", LUNAR_MONTH[m], "tgdz", ganZhi(bazi.GanZhiPillars.sexagenaryTable[m][(cy % 10) % 5])));
            }
            JsonObject o = object("liuNianYear", String.valueOf(year), "age", String.valueOf(year - birthYear + 1),
                    "shiShen", SHI_SHEN[bazi.ShiShenTable.getShiShenIndex(dayGan, cy % 10)], "tgdz", ganZhi(cy));
            o.add("liuYue", months);
            years.add(o);
        }
        return years;
    }

    /** The cyclical index of a (lunar) year, as bazi.GanZhiPillars counts it. */
    static int yearCyclical(int year) {
        return ((year - 1864) % 60 + 60) % 60;
    }

    /** The birthday of the request (yyyyMMddHH, with minutes and seconds or not) and its gender. */
    static Chart chart(Map<String, String> p) throws BackendServer.Answer {
        return chart(p.get("birthday"), p.get("gender"));
    }

    static Chart chart(String birthday, String gender) throws BackendServer.Answer {
        String digits = birthday == null ? "" : birthday.replaceAll("[^0-9]", "");
        if (digits.length() < 10) throw new BackendServer.Answer(400, 40005, "生日格式不正确");
        Calendar birth = Calendar.getInstance();
        birth.clear();
        birth.set(Integer.parseInt(digits.substring(0, 4)), Integer.parseInt(digits.substring(4, 6)) - 1,
                Integer.parseInt(digits.substring(6, 8)), Integer.parseInt(digits.substring(8, 10)),
                digits.length() >= 12 ? Integer.parseInt(digits.substring(10, 12)) : 0);
        return new Chart(birth, "male".equals(gender) || "1".equals(gender));
    }

    /** "干#支" of each pillar (qianZao) and of their five elements (wuXing). */
    private static JsonObject[] pillars(Chart c) {
        String[] names = {"year", "month", "day", "hour"};
        JsonObject qianZao = new JsonObject(), wuXing = new JsonObject();
        for (int i = 0; i < 4; i++) {
            int g = c.cyclical[i] % 10, z = c.cyclical[i] % 12;
            qianZao.addProperty(names[i], c.gan(i) + "#" + c.zhi(i));
            wuXing.addProperty(names[i], GAN_XING.charAt(g) + "#" + ZHI_XING.charAt(z));
        }
        return new JsonObject[]{qianZao, wuXing};
    }

    /** The BaZi home (BZHomeBean): the person's pillars and their elements, the operator's reports (ChartStore.homeReports); the readings empty. */
    private String baziHome(Map<String, String> p) throws BackendServer.Answer {
        JsonObject[] pillars = pillars(chart(p));
        JsonObject data = new JsonObject();
        data.add("self", object("qianZao", pillars[0], "wuXing", pillars[1]));
        JsonArray reports = new JsonArray();
        for (ChartStore.HomeReport r : store.homeReports) {
            reports.add(object("title", r.title, "question", r.question, "desc", r.desc, "tag", r.tag, "icon", r.icon, "action", r.action));
        }
        data.add("list", reports);
        data.add("daYunMingPan", object("content", ""));
        data.add("xianTianMingPan", object("xiYongShenText", "", "riZhuWangRuo", ""));
        return envelope(200, data);
    }

    /** The ZiWei person (ZwHomeSelf): name, birthday and gender; the star chart's tables are not in the tree. */
    private static JsonObject ziweiSelf(Map<String, String> p) throws BackendServer.Answer {
        Chart c = chart(p);
        JsonObject self = object("name", p.getOrDefault("name", ""), "birthday", p.get("birthday"),
                "jiXing", "", "jiXiong", "", "xiongXing", "", "zhuXing", "");
        self.addProperty("gender", c.male ? 1 : 0);
        return self;
    }

    /**
     * The ZiWei home (ZwHomeBean): the person; no palaces, as their star tables can't be read, so
     * the scores and the palace's share are 0 and the stars' and palaces' texts empty.
     */
    private String ziweiHome(Map<String, String> p) throws BackendServer.Answer {
        JsonObject data = object("title", "", "desc", "");
        JsonObject self = ziweiSelf(p);
        for (String score : new String[]{"caiYun", "ganQing", "jianKang", "shiYe"}) self.addProperty(score, 0);
        data.add("self", self);
        data.add("list", new JsonArray());
        JsonObject xianTian = object("name", "", "diZhi", "", "gongWeiJiXiong", "");
        xianTian.addProperty("gongWeiJiXiongScale", 0);
        data.add("xianTianMingPan", xianTian);
        data.add("liuNianMingPan", object("name", "", "content", ""));
        JsonObject liuYue = object("name", "");
        liuYue.addProperty("totalScore", 0);
        data.add("liuYueMingPan", liuYue);
        return envelope(200, data);
    }

    /**
     * The chart reading (BzPPALLBean): the ten-year luck with its years, the years of the asked
     * year's fortune and its twelve lunar months, each named; the readings empty.
     */
    private static JsonObject paipan(Chart c, Map<String, String> p) {
        JsonObject o = new JsonObject();
        JsonArray luck = new JsonArray();
        for (int i = 0; i < c.luck.length; i++) {
            luck.add(object("tgdz", ganZhi(c.luck[i]), "kai_shi_nian", String.valueOf(c.luckYears[i]),
                    "jie_shu_nian", String.valueOf(c.luckYears[i] + 9), "biao_ti", "", "fen_xi", "", "pin_jia", "", "pin_jia_deng_ji", ""));
        }
        o.add("shi_nian_da_yun", luck);
        int year = intOf(p.get("year"), Calendar.getInstance().get(Calendar.YEAR));
        JsonObject yearFortune = object("nian_fen", String.valueOf(year));
        yearFortune.add("yun_cheng", new JsonArray());
        o.add("liu_nian_yun_cheng", array(yearFortune));
        JsonArray months = new JsonArray();
        for (int m = 1; m <= 12; m++) {
            JsonObject month = object("yue_fen", ganZhi(bazi.GanZhiPillars.sexagenaryTable[m - 1][(yearCyclical(year) % 10) % 5]),
                    "yue_fen_num", String.valueOf(m));
            for (String text : new String[]{"zhong_ti_yun_cheng", "cai_yun_fen_xi", "gan_qing_hun_yin_qing_kuang",
                    "zhang_bei_shang_si_guan_xi", "zi_nv_xia_shu_guan_xi"}) {
                month.add(text, new JsonArray());
            }
            months.add(month);
        }
        JsonObject monthFortune = object("nian_fen", String.valueOf(year), "liu_yue_index", "0");
        monthFortune.add("yun_cheng", months);
        o.add("liu_yue_yun_cheng", array(monthFortune));
        return o;
    }

    /** The fortune's parts (综合, 爱情, 事业, 财运): the app's names (zong_title, love, career, money). */
    static final String[] FORTUNE_PARTS = {"综合", "爱情", "事业", "财运"};
    /**
     * The app's day scores by the day's ten god against the person's day stem (BaZiYunChengData:
     * loveScores by gender, female first, then enterpriseScores and moneyScores), in ShiShenTable's
     * order of the ten gods.
     */
    static final int[][] LOVE_SCORES = {{55, 50, 80, 85, 95, 90, 75, 70, 65, 60}, {75, 70, 60, 65, 55, 50, 95, 90, 85, 80}};
    static final int[] CAREER_SCORES = {65, 60, 50, 55, 85, 80, 95, 90, 75, 70};
    static final int[] MONEY_SCORES = {55, 50, 60, 65, 95, 90, 85, 80, 75, 70};

    /** The scores of the parts (综合 the mean of the other three) for a pillar's stem against the person's day stem. */
    private static int[] partScores(Chart c, int cyclical) {
        int god = bazi.ShiShenTable.getShiShenIndex(c.cyclical[2] % 10, cyclical % 10);
        int love = LOVE_SCORES[c.male ? 1 : 0][god], career = CAREER_SCORES[god], money = MONEY_SCORES[god];
        return new int[]{(love + career + money) / 3, love, career, money};
    }

    /** The pillars (year, month, day, hour) of a moment, by the app's calendar. */
    private static int[] pillarsAt(Calendar at) {
        bazi.GanZhiPillars p = new bazi.GanZhiPillars(bazi.LunarCalendarConverter.solarToLundar(at));
        return new int[]{p.cyclicalYear, p.cyclicalMonth, p.cyclicalDay, p.cyclicalTime};
    }

    /**
     * The day's and the week's fortune (FortunePluginBean) of the person on processTime's day
     * ("yyyy-MM-dd ..."): the day's scores of the four parts by the day pillar's ten god; for each
     * part the twelve double hours' scores by their pillars, with the best and worst hour; the
     * week's days (Monday first) with the mean score of each day, each part's best and worst day.
     * The readings (comments, tips, energies, tags) are texts the tree doesn't hold: empty.
     */
    private static JsonObject dayFortune(Chart c, String processTime) throws BackendServer.Answer {
        Calendar day = Calendar.getInstance();
        try {
            day.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(processTime));
        } catch (Exception e) {
            throw new BackendServer.Answer(400, 40005, "时间格式不正确");
        }
        day.set(Calendar.HOUR_OF_DAY, 12);
        int[] today = partScores(c, pillarsAt(day)[2]);
        JsonArray scores = new JsonArray(), figures = new JsonArray();
        for (int part = 0; part < FORTUNE_PARTS.length; part++) {
            JsonObject s = object("title", FORTUNE_PARTS[part], "desc", new JsonArray());
            s.addProperty("score", today[part]);
            scores.add(s);
            JsonArray labels = new JsonArray(), hourScores = new JsonArray();
            int best = -1, worst = -1, bestScore = -1, worstScore = 101;
            for (int h = 1; h < 24; h += 2) {
                Calendar at = (Calendar) day.clone();
                at.set(Calendar.HOUR_OF_DAY, h);
                int cy = pillarsAt(at)[3], score = partScores(c, cy)[part];
                labels.add(String.format(Locale.US, "%02d:00", h));
                hourScores.add(score);
                if (score > bestScore) { bestScore = score; best = cy % 12; }
                if (score < worstScore) { worstScore = score; worst = cy % 12; }
            }
            figures.add(object("title", FORTUNE_PARTS[part], "labels", labels, "scores", hourScores, "current", "",
                    "bestTitle", ZHI.charAt(best) + "时", "bestTip", "", "worstTitle", ZHI.charAt(worst) + "时", "worstTip", ""));
        }
        JsonObject todayJson = object("generalComment", "", "positiveType", "", "negativeType", "",
                "positiveEnergy", new JsonArray(), "negativeEnergy", new JsonArray(), "labels", new JsonArray(), "tips", new JsonArray());
        todayJson.add("scores", scores);
        todayJson.add("figures", figures);

        Calendar monday = (Calendar) day.clone();
        monday.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        SimpleDateFormat weekday = new SimpleDateFormat("E", Locale.CHINA), date = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        int[][] week = new int[7][];
        String[] names = new String[7];
        JsonArray weekLabels = new JsonArray(), dayNames = new JsonArray(), dayScores = new JsonArray();
        for (int i = 0; i < 7; i++) {
            Calendar d = (Calendar) monday.clone();
            d.add(Calendar.DAY_OF_MONTH, i);
            week[i] = partScores(c, pillarsAt(d)[2]);
            names[i] = weekday.format(d.getTime());
            JsonObject label = object("date", date.format(d.getTime()), "value", names[i]);
            label.addProperty("active", i == (day.get(Calendar.DAY_OF_WEEK) + 5) % 7);
            weekLabels.add(label);
            dayNames.add(names[i]);
            dayScores.add(week[i][0]);
        }
        JsonArray mostTime = new JsonArray(), yunShi = new JsonArray();
        for (int part = 0; part < FORTUNE_PARTS.length; part++) {
            int best = 0, worst = 0;
            for (int i = 1; i < 7; i++) {
                if (week[i][part] > week[best][part]) best = i;
                if (week[i][part] < week[worst][part]) worst = i;
            }
            mostTime.add(object("title", FORTUNE_PARTS[part], "bestTime", names[best], "bestAnalysis", "", "worstTime", names[worst], "worstAnalysis", ""));
            yunShi.add(object("title", FORTUNE_PARTS[part], "content", ""));
        }
        JsonObject weekJson = object("labels", weekLabels, "mostTime", mostTime, "yunShi", yunShi);
        weekJson.add("figures", array(object("title", FORTUNE_PARTS[0], "labels", dayNames, "scores", dayScores, "comment", new JsonArray(), "current", "")));
        return object("data", object("today", todayJson, "week", weekJson), "msg", "", "ret", "200");
    }

    /** The years of a life (FortuneYearPanBean list): each year from birth for a hundred years, with its age and pillar. */
    private static JsonArray changSheng(Chart c) {
        JsonArray list = new JsonArray();
        int born = c.lunar.getLunarYear();
        for (int age = 1; age <= 100; age++) {
            int year = born + age - 1;
            list.add(object("year", String.valueOf(year), "age", String.valueOf(age), "gz", ganZhi(yearCyclical(year)), "changSheng", ""));
        }
        return list;
    }

    /** The ten-year luck chart (TenYearDYPlugBean.dayunpan): each luck pillar, its first year and age. */
    private static JsonObject tenYearLuck(Chart c) {
        JsonArray tg = new JsonArray(), dz = new JsonArray(), year = new JsonArray(), age = new JsonArray();
        for (int i = 0; i < c.luck.length; i++) {
            tg.add(String.valueOf(GAN.charAt(c.luck[i] % 10)));
            dz.add(String.valueOf(ZHI.charAt(c.luck[i] % 12)));
            year.add(String.valueOf(c.luckYears[i]));
            age.add(String.valueOf(c.luckYears[i] - c.birth.get(Calendar.YEAR) + 1));
        }
        JsonObject pan = new JsonObject();
        pan.add("tg", tg);
        pan.add("dz", dz);
        pan.add("year", year);
        pan.add("age", age);
        pan.addProperty("qiDaYun", "");
        return object("dayunpan", pan);
    }

    /**
     * A year's fortune (YearPlugBean): the four pillars and the year's own, in baZiFenXi, with each column's stem's ten
     * god against the day stem (the day's own 日元, as stemGod), its sound (naYin) and its branch's own stem (zangGan);
     * the readings (mingCiJieShi, shenSha, zongShu) with empty titles and texts.
     */
    private static JsonObject yearFortune(Chart c, int year) {
        JsonArray tianGan = new JsonArray(), diZhi = new JsonArray(), shiShen = new JsonArray(), naYin = new JsonArray(),
                zangGan = new JsonArray();
        int[] cyclical = {c.cyclical[0], c.cyclical[1], c.cyclical[2], c.cyclical[3], yearCyclical(year)};
        for (int i = 0; i < cyclical.length; i++) {
            int cy = cyclical[i];
            tianGan.add(object("value", String.valueOf(GAN.charAt(cy % 10)), "wuxing", String.valueOf(GAN_XING.charAt(cy % 10))));
            diZhi.add(object("value", String.valueOf(ZHI.charAt(cy % 12)), "wuxing", String.valueOf(ZHI_XING.charAt(cy % 12))));
            shiShen.add(object("value", i < 4 ? stemGod(c, i) : SHI_SHEN[bazi.ShiShenTable.getShiShenIndex(c.cyclical[2] % 10, cy % 10)]));
            naYin.add(object("value", com.velviria.alg.lunar.Lunar.DATA_NAYIIN[cy % 60 / 2]));
            String stem = String.valueOf(BRANCH_STEM.charAt(cy % 12));
            zangGan.add(array(object("value", stem, "wuxing", String.valueOf(GAN_XING.charAt(GAN.indexOf(stem))))));
        }
        JsonObject dec = new JsonObject();
        dec.add("tianGan", tianGan);
        dec.add("diZhi", diZhi);
        dec.add("shiShen", shiShen);
        dec.add("naYin", naYin);
        dec.add("zangGan", zangGan);
        JsonObject fenXi = object("title", ganZhi(yearCyclical(year)));
        fenXi.add("dec", dec);
        return object("baZiFenXi", fenXi, "mingCiJieShi", texts(), "shenSha", object("title", "", "dec", ""),
                "zongShu", object("title", "", "dec", ""));
    }

    /**
     * The coloured chart of the readings (CausePlugColorBaZiPan, CharacterColorBaZiPan, the health,
     * wealth and love readings' pans): the stems and branches with their elements, the stems' ten
     * gods, each branch's own stem and its ten god; with the ten-year luck and the count of each
     * element when asked.
     */
    private JsonObject colorPan(Chart c, boolean withLuck) {
        JsonArray tianGan = new JsonArray(), diZhi = new JsonArray(), shiShen = new JsonArray(), zangGan = new JsonArray(),
                zhiShen = new JsonArray();
        int[] count = elementCount(c);
        String elements = "金木水火土";
        for (int i = 0; i < 4; i++) {
            int g = c.cyclical[i] % 10, z = c.cyclical[i] % 12;
            tianGan.add(object("value", c.gan(i), "wuxing", String.valueOf(GAN_XING.charAt(g))));
            diZhi.add(object("value", c.zhi(i), "wuxing", String.valueOf(ZHI_XING.charAt(z))));
            shiShen.add(object("value", stemGod(c, i)));
            String stem = branchStem(c, i);
            zangGan.add(array(object("value", stem, "wuxing", String.valueOf(GAN_XING.charAt(GAN.indexOf(stem))))));
            zhiShen.add(array(object("value", branchGod(c, i))));
        }
        JsonObject pan = new JsonObject();
        pan.add("tianGan", tianGan);
        pan.add("diZhi", diZhi);
        pan.add("shiShen", shiShen);
        pan.add("zangGan", zangGan);
        pan.add("zhiShen", zhiShen);
        pan.addProperty("qiDaYun", "");
        if (withLuck) {
            JsonArray luck = new JsonArray();
            for (int i = 0; i < c.luck.length; i++) {
                JsonObject l = object("year", String.valueOf(c.luckYears[i]),
                        "age", String.valueOf(c.luckYears[i] - c.birth.get(Calendar.YEAR) + 1));
                l.add("tgdz", array(object("value", String.valueOf(GAN.charAt(c.luck[i] % 10))),
                        object("value", String.valueOf(ZHI.charAt(c.luck[i] % 12)))));
                luck.add(l);
            }
            pan.add("daYun", luck);
            JsonArray counts = new JsonArray();
            for (int e = 0; e < 5; e++) {
                JsonObject o = object("value", String.valueOf(elements.charAt(e)), "percent", (count[e] * 100 / 8) + "%");
                o.addProperty("count", count[e] / 8.0); // the share, which the arcs read as a fraction (RArcView.ArcItem: ×100)
                counts.add(o);
            }
            pan.add("wuXingCount", painted(counts, "value"));
        }
        return pan;
    }

    // ---- the marriage match ----

    /**
     * The marriage match of a man and a woman (BZMatchBean): each one's eight characters and solar
     * and lunar birth, and the score that the app's own BaziMatcher gives the two charts (out of
     * 100); the readings empty.
     */
    private String match(Map<String, String> p) throws BackendServer.Answer {
        Chart male = chart(p.get("male_birthday"), "male"), female = chart(p.get("female_birthday"), "female");
        com.talvavan.pay.model.RecordModel couple = new com.talvavan.pay.model.RecordModel();
        couple.setMaleBirthday(p.get("male_birthday"));
        couple.setFemaleBirthday(p.get("female_birthday"));
        JsonObject params = new JsonObject();
        params.addProperty("nan_arr", matcherParams(male).toString());
        params.addProperty("nv_arr", matcherParams(female).toString());
        int score;
        try {
            score = new oms.mmc.util.BaziMatcher(params.toString(), couple).getTotalScore();
        } catch (org.json.JSONException e) {
            throw new BackendServer.Answer(500, 500, String.valueOf(e));
        }
        JsonObject data = new JsonObject();
        data.add("male_self", person(p.get("male_name"), male));
        data.add("female_self", person(p.get("female_name"), female));
        JsonObject jiXiong = object("score", String.valueOf(score), "ji_xiong", "", "title", "");
        jiXiong.add("ji_xiong_fen_xi", new JsonArray());
        data.add("he_hun_ji_xiong", jiXiong);
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("msg", "ok");
        o.add("data", data);
        return o.toString();
    }

    /**
     * The two charts of a couple (BaziMatcher.reqData; data: Base64 of "15#name,year,month,day,hour" of the man, then
     * of the woman): each one's pillars, zodiac animal and conception pillar, as BaziMatcher reads them.
     */
    private String pairCharts(Map<String, String> p) throws BackendServer.Answer {
        String[] f;
        try {
            String text = new String(java.util.Base64.getMimeDecoder().decode(p.getOrDefault("data", "")), java.nio.charset.StandardCharsets.UTF_8);
            f = text.substring(text.indexOf('#') + 1).split(",");
        } catch (IllegalArgumentException e) {
            f = new String[0];
        }
        if (f.length < 10) throw new BackendServer.Answer(400, 400, "data missing");
        JsonObject o = new JsonObject();
        o.addProperty("nan_arr", matcherParams(chart(pairBirthday(f, 1), "male")).toString());
        o.addProperty("nv_arr", matcherParams(chart(pairBirthday(f, 6), "female")).toString());
        return o.toString();
    }

    private static String pairBirthday(String[] f, int i) throws BackendServer.Answer {
        try {
            return String.format(Locale.US, "%04d%02d%02d%02d", Integer.parseInt(f[i]), Integer.parseInt(f[i + 1]), Integer.parseInt(f[i + 2]), Integer.parseInt(f[i + 3]));
        } catch (NumberFormatException e) {
            throw new BackendServer.Answer(400, 400, "birth missing");
        }
    }

    /** One side of the match, as BaziMatcher reads it: the pillars ("年#月#日#时"), the zodiac animal and the conception pillar (胎元). */
    private static JsonObject matcherParams(Chart c) {
        return object("quanzao", c.pillar(0) + "#" + c.pillar(1) + "#" + c.pillar(2) + "#" + c.pillar(3),
                "shengxiao", String.valueOf(SHENG_XIAO.charAt(c.cyclical[0] % 12)),
                "toutai", taiYuan(c),
                "string", "");
    }

    private static JsonObject person(String name, Chart c) {
        SimpleDateFormat solar = new SimpleDateFormat("yyyy年M月d日 H时", Locale.CHINA);
        return object("name", name == null ? "" : name, "bazi", c.bazi(), "solar_text", solar.format(c.birth.getTime()),
                "lunar_text", c.lunar.getLunarYear() + "年" + c.lunar.getLunarMonth() + "月" + c.lunar.getLunarDay() + "日");
    }

    // ---- BaZi pay points, the newcomer offer and its coupons, ask records ----

    /** The pay points of a pay type (BzPayPointBean), levels 1 and 2, from the catalogue. */
    private String payPoints(Map<String, String> p) {
        JsonArray[] levels = {new JsonArray(), new JsonArray()};
        for (ChartStore.PayPoint point : store.payPoints) {
            if (!point.payType.equals(p.get("pay_type"))) continue;
            JsonObject o = object("cli_key", point.cliKey, "name", point.name, "amount", point.amount, "type", point.payType);
            o.addProperty("level", point.level);
            levels[point.level == 2 ? 1 : 0].add(o);
        }
        JsonObject data = new JsonObject();
        data.add("level_1", levels[0]);
        data.add("level_2", levels[1]);
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("msg", "ok");
        o.add("data", data);
        return o.toString();
    }

    /** The newcomer offer (BzNewUserBean): its coupon tasks (type_3), from the catalogue. */
    private String newcomerOffer() {
        JsonObject data = new JsonObject();
        if (!store.newcomerTasks.isEmpty()) {
            JsonArray tasks = new JsonArray();
            for (ChartStore.NewcomerTask t : store.newcomerTasks.values()) {
                tasks.add(object("task_id", t.taskId, "name", t.name, "c_name", t.name, "coupon_price", String.valueOf(t.amount)));
            }
            JsonObject type3 = object("title", "", "desc", "");
            type3.add("list", tasks);
            data.add("type_3", type3);
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("msg", "ok");
        o.add("data", data);
        return o.toString();
    }

    /** The signed-in user claims a newcomer task's coupon, once (CouponBean). */
    private String receiveCoupon(HttpExchange ex, Map<String, String> p) throws BackendServer.Answer {
        BackendStore.User user = server.requireUser(ex.getRequestHeaders().getFirst("access-token"));
        ChartStore.NewcomerTask task = store.newcomerTasks.get(p.get("task_id"));
        if (task == null) throw new BackendServer.Answer(404, 40406, "没有这个任务");
        if (!task.claimedBy.add(user.id)) throw new BackendServer.Answer(409, 40904, "已领取");
        BackendStore.Coupon c = server.store().giveCoupon(user.id, task.name, "hongbao", task.amount, 0, 0, task.days);
        return object("name", c.name, "amount", String.valueOf(c.save), "save", String.valueOf(c.save),
                "type", c.type, "user_id", user.id, "expired_at", c.expiredAt).toString();
    }

    /** A user's saved people and couples (AskRecordBean), as the app saved them. */
    private String askRecords(Map<String, String> p) throws BackendServer.Answer {
        String userId = p.get("user_id");
        if (isEmpty(userId)) throw new BackendServer.Answer(400, 40005, "缺少用户");
        JsonArray contact = new JsonArray(), couple = new JsonArray();
        synchronized (server.store()) {
            for (BackendStore.Record r : server.store().records.values()) {
                if (!userId.equals(r.userId)) continue;
                JsonObject o = com.google.gson.JsonParser.parseString(r.attributes).getAsJsonObject();
                o.addProperty("record_id", r.id);
                if ("contact".equals(r.entityName)) contact.add(o);
                if ("couple_contact".equals(r.entityName)) couple.add(o);
            }
        }
        JsonObject data = new JsonObject();
        data.add("contact", contact);
        data.add("couple_contact", couple);
        return envelope("200", data);
    }

    // ---- fortune signs ----

    /** The sign catalogue (SignBean): the gods, by group, for new users (xin) and old ones (lao). */
    private String signList() {
        JsonArray xin = new JsonArray(), lao = new JsonArray();
        synchronized (store) {
            for (boolean forNew : new boolean[]{true, false}) {
                Map<String, JsonArray> groups = new java.util.LinkedHashMap<>();
                for (ChartStore.SignGod g : store.signGods.values()) {
                    if (g.forNewUsers != forNew) continue;
                    JsonObject o = object("product_id", g.productId, "title", g.title, "type", g.type, "status", "1");
                    o.addProperty("min", g.min);
                    o.addProperty("max", g.max);
                    groups.computeIfAbsent(g.group, k -> new JsonArray()).add(o);
                }
                for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
                    JsonObject group = object("name", e.getKey());
                    group.add("list", e.getValue());
                    (forNew ? xin : lao).add(group);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("xin", xin);
        data.add("lao", lao);
        return envelope(200, data);
    }

    private ChartStore.SignGod god(String productId) throws BackendServer.Answer {
        ChartStore.SignGod g = productId == null ? null : store.signGods.get(productId);
        if (g == null) throw new BackendServer.Answer(404, 40407, "没有这个灵签");
        return g;
    }

    /** The lot of a draw (SignResultData): the god's title and kind, with the lot texts the catalogue holds. */
    private JsonObject lot(ChartStore.SignGod g, int draw) {
        ChartStore.Lot lot = g.lots.getOrDefault(draw, new ChartStore.Lot());
        JsonObject o = object("title", g.title, "type", g.type, "num", String.valueOf(draw), "name", lot.name,
                "property", lot.property, "allusion", lot.allusion, "sentence", lot.sentence);
        JsonArray poem = new JsonArray(), analysis = new JsonArray();
        lot.poem.forEach(poem::add);
        lot.analysis.forEach(analysis::add);
        o.add("poem", poem);
        o.add("analysisText", analysis);
        return o;
    }

    private String signResult(Map<String, String> p) throws BackendServer.Answer {
        ChartStore.SignGod g = god(p.get("product_id"));
        int draw = intOf(p.get("draw"), -1);
        if (draw < g.min || draw >= g.max) throw new BackendServer.Answer(400, 40008, "签号不正确");
        return envelope(200, lot(g, draw));
    }

    /** The owner of what a request saves: the signed-in user, else the device. */
    private String owner(HttpExchange ex) throws BackendServer.Answer {
        BackendStore.User user = server.store().userOfToken(ex.getRequestHeaders().getFirst("access-token"));
        if (user != null) return user.id;
        String device = ex.getRequestHeaders().getFirst("mmc-devicesn");
        if (isEmpty(device)) throw new BackendServer.Answer(400, 40005, "缺少用户");
        return "device:" + device;
    }

    /** Saves a drawn sign (SignSaveBean, code "200"). */
    private String signSave(HttpExchange ex, Map<String, String> p) throws BackendServer.Answer {
        ChartStore.SignGod g = god(p.get("type"));
        int draw = intOf(p.get("count"), -1);
        if (draw < g.min || draw >= g.max) throw new BackendServer.Answer(400, 40008, "签号不正确");
        ChartStore.DrawnSign s = new ChartStore.DrawnSign();
        s.owner = owner(ex);
        s.productId = g.productId;
        s.draw = draw;
        s.at = BackendStore.now();
        store.drawnSigns.add(s);
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("msg", "ok");
        return o.toString();
    }

    /** A page of the signs the owner drew (NiceSignBean), newest first. */
    private String signRecords(HttpExchange ex, Map<String, String> p) throws BackendServer.Answer {
        String owner = owner(ex);
        List<ChartStore.DrawnSign> mine = new ArrayList<>();
        for (ChartStore.DrawnSign s : store.drawnSigns) if (s.owner.equals(owner)) mine.add(s);
        Collections.reverse(mine);
        JsonArray list = new JsonArray();
        for (ChartStore.DrawnSign s : BackendServer.pageOf(mine, Math.max(1, intOf(p.get("page"), 1)), Math.max(1, intOf(p.get("size"), 10)))) {
            ChartStore.SignGod g = store.signGods.get(s.productId);
            ChartStore.Lot lot = g == null ? new ChartStore.Lot() : g.lots.getOrDefault(s.draw, new ChartStore.Lot());
            JsonObject o = object("type", s.productId, "type_value", g == null ? "" : g.title, "updated_at", s.at);
            o.addProperty("num", s.draw);
            JsonObject msg = object("title", lot.name, "sub_title", lot.property, "ji_xiong", "");
            JsonArray words = new JsonArray();
            lot.poem.forEach(words::add);
            msg.add("qian_ci", words);
            o.add("msg", msg);
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return envelope(200, data);
    }

    /**
     * The almanac's date picking for a wedding (ZeriResult): no day, as the yi/ji tables that
     * would pick them are not in the tree; the asked page of none.
     */
    private String weddingDays(Map<String, String> p) {
        JsonObject dates = new JsonObject();
        dates.addProperty("page", Math.max(1, intOf(p.get("page"), 1)));
        dates.addProperty("total_pages", 0);
        dates.add("list", new JsonArray());
        return object("dates", dates).toString();
    }

    // ---- the holy-item shop (/treasure on the service host) ----

    /**
     * The gods that user_id's held goods are enshrined with (CbgMyGoodsActivity.DaXianItem, under
     * "content"): each paid good still held, by its user good id; nothing here enshrines a good, so
     * no god is named.
     */
    private String goodsGods(Map<String, String> p) {
        long now = System.currentTimeMillis() / 1000;
        JsonArray list = new JsonArray();
        for (ChartStore.UserGoods u : store.userGoods.values()) {
            if (!u.owner.equals(p.get("user_id")) || "unpaid".equals(u.status) || u.expireTime < now) continue;
            list.add(object("list_id", u.id, "name", server.prayer().enshrinedWith(u.owner, String.valueOf(u.id), false)));
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.add("content", list);
        return o.toString();
    }

    private String shop(HttpExchange ex, String method, String api, Map<String, String> p) throws BackendServer.Answer, IOException {
        switch (method + " " + api) {
            case "GET /treasure/virtual/goods/types":
                return goodsTypes();
            case "GET /treasure/virtual/goods":
                return goodsList();
            case "GET /treasure/virtual/goods/numbers":
                return goodsNumbers(p);
            case "GET /treasure/ad/goods":
                return recommended(p);
            case "POST /treasure/user/goods":
                return askForGoods(ex, p);
            case "GET /treasure/user/goods/wish":
                return userGoods(ex, p);
            case "POST /treasure/order/v3/user/goods":
                return goodsPaid(ex, p);
            case "POST /treasure/user/goods/wish":
            case "PATCH /treasure/user/goods/wish":
                return writeWish(ex, p);
            case "GET /treasure/user/goods/unsync":
                return object("result", "no").toString();
            case "PATCH /treasure/user/goods/sync":
                return "{\"sync_items_num\":0}";
            case "GET /treasure/shop/info":
                return object("data", object("price", shopGoods(p.get("shop_goods_id")).shopPrice)).toString();
            case "POST /treasure/shop/order":
                return shopOrder(p);
            default:
                if (method.equals("GET") && api.startsWith("/treasure/shop/order/")) return shopOrderPage(ex, api.substring("/treasure/shop/order/".length()));
                throw new BackendServer.Answer(404, 404, "no such endpoint: " + method + " /service" + api);
        }
    }

    /** The catalogue's good whose delivery shop good (恭请到家) is the one asked for. */
    private ChartStore.Goods shopGoods(String shopGoodsId) throws BackendServer.Answer {
        synchronized (store) {
            for (ChartStore.Goods g : store.goods.values()) {
                if (g.shopId != 0 && String.valueOf(g.shopId).equals(shopGoodsId)) return g;
            }
        }
        throw new BackendServer.Answer(404, 40404, "商品不存在");
    }

    /**
     * A good delivered home (ShengpinOrderDialog): keeps the order (who, phone, area, address, how
     * many, at the shop good's price) and answers its page, which the app opens in its browser.
     */
    private String shopOrder(Map<String, String> p) throws BackendServer.Answer {
        ChartStore.Goods g = shopGoods(p.get("shop_goods_id"));
        int number = intOf(p.get("buy_number"), 0);
        if (isEmpty(p.get("consignee")) || isEmpty(p.get("phone")) || isEmpty(p.get("address")) || number < 1) {
            throw new BackendServer.Answer(400, 40001, "收货信息不全");
        }
        ChartStore.ShopOrder o = new ChartStore.ShopOrder();
        o.id = store.newId();
        o.shopGoodsId = g.shopId;
        o.goodsName = g.name;
        o.number = number;
        o.amount = g.shopPrice * number;
        o.consignee = p.get("consignee");
        o.phone = p.get("phone");
        o.area = p.getOrDefault("area", "");
        o.country = p.getOrDefault("country", "");
        o.province = p.getOrDefault("province", "");
        o.city = p.getOrDefault("city", "");
        o.district = p.getOrDefault("district", "");
        o.address = p.get("address");
        o.channel = p.getOrDefault("shop_order_channel", "");
        store.shopOrders.put(o.id, o);
        return object("data", object("url", server.baseUrl() + "/service/treasure/shop/order/" + o.id)).toString();
    }

    /** A delivery order's page: the good, how many, the amount, where it goes and the note; it pays nothing. */
    private String shopOrderPage(HttpExchange ex, String id) throws BackendServer.Answer, IOException {
        ChartStore.ShopOrder o = store.shopOrders.get(intOf(id, 0));
        if (o == null) throw new BackendServer.Answer(404, 40403, "订单不存在");
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + o.goodsName + "</title></head><body><h1>"
                + o.goodsName + " x" + o.number + "</h1><p>" + o.amount + "元</p><p>" + o.consignee + " " + o.phone + "</p><p>"
                + o.country + o.province + o.city + o.district + " " + o.address + "</p>" + (o.note.isEmpty() ? "" : "<p>" + o.note + "</p>") + "</body></html>";
        return BackendServer.sendBytes(ex, "text/html;charset=utf-8", page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private String goodsTypes() {
        JsonArray list = new JsonArray();
        synchronized (store) {
            store.goodsTypes.forEach((type, name) -> list.add(object("goods_type", type, "goods_type_name", name)));
        }
        JsonObject o = new JsonObject();
        o.add("goods_type_list", list);
        o.addProperty("data_version", store.goodsTypes.size());
        return o.toString();
    }

    private static JsonObject goodsJson(ChartStore.Goods g) {
        JsonObject o = object("goods_name", g.name, "goods_type", g.type, "goods_status", g.status,
                "goods_effect", g.effect, "goods_effect_tag", g.effectTag, "goods_thump_pic", g.thumbPic, "goods_distinct_pic", g.distinctPic,
                "goods_expire_pic", g.expirePic);
        o.addProperty("goods_id", g.id);
        o.addProperty("goods_shop_id", g.shopId);
        JsonArray points = new JsonArray();
        g.payPoints.forEach((id, dayAndPrice) -> {
            JsonObject point = object("pay_price", dayAndPrice[1]);
            point.addProperty("id", id);
            point.addProperty("expire_day", Integer.parseInt(dayAndPrice[0]));
            points.add(point);
        });
        o.add("goods_pay_point", points);
        return o;
    }

    /** The shop's goods (ShengPinBaseData), from the catalogue. */
    private String goodsList() {
        JsonArray list = new JsonArray();
        synchronized (store) {
            for (ChartStore.Goods g : store.goods.values()) list.add(goodsJson(g));
        }
        JsonObject o = new JsonObject();
        o.add("goods_list", list);
        o.addProperty("data_version", store.goods.size());
        return o.toString();
    }

    /** How many have asked for a good and hold it paid (please_num). */
    private String goodsNumbers(Map<String, String> p) {
        int goodsId = intOf(p.get("goods_id"), -1), n = 0;
        for (ChartStore.UserGoods u : store.userGoods.values()) if (u.goodsId == goodsId && !"unpaid".equals(u.status)) n++;
        JsonObject o = object("goods_id", String.valueOf(goodsId));
        o.addProperty("please_num", n);
        return o.toString();
    }

    /** The other goods of the catalogue, for the pay result's recommendations. */
    private String recommended(Map<String, String> p) {
        int exclude = intOf(p.get("exclude_goods_id"), -1);
        JsonArray list = new JsonArray();
        synchronized (store) {
            for (ChartStore.Goods g : store.goods.values()) if (g.id != exclude) list.add(goodsJson(g));
        }
        JsonObject o = new JsonObject();
        o.add("recommend_goods", list);
        return o.toString();
    }

    private String shopOwner(HttpExchange ex) throws BackendServer.Answer {
        String token = ex.getRequestHeaders().getFirst("access-token");
        BackendStore.User user = server.store().userOfToken(token);
        if (user == null) throw new BackendServer.Answer(401, 40102, "登录已过期，请重新登录");
        return user.id;
    }

    /** The signed-in user asks for a good: a new user good, unpaid, whose id the pay order carries. */
    private String askForGoods(HttpExchange ex, Map<String, String> p) throws BackendServer.Answer {
        String owner = shopOwner(ex);
        int goodsId = intOf(p.get("goods_id"), -1);
        if (!store.goods.containsKey(goodsId)) throw new BackendServer.Answer(404, 40408, "没有这个圣品");
        ChartStore.UserGoods u = store.newUserGoods(owner, goodsId);
        JsonObject o = new JsonObject();
        o.addProperty("user_goods_id", u.id);
        o.addProperty("goods_id", goodsId);
        return o.toString();
    }

    /** The signed-in user's paid goods with their wishes (user_goods), those of the asked statuses. */
    private String userGoods(HttpExchange ex, Map<String, String> p) throws BackendServer.Answer {
        String owner = shopOwner(ex);
        List<String> statuses = java.util.Arrays.asList(p.getOrDefault("user_goods_status", "normal,expired").split(","));
        long now = System.currentTimeMillis() / 1000;
        JsonArray list = new JsonArray();
        for (ChartStore.UserGoods u : store.userGoods.values()) {
            if (!u.owner.equals(owner) || "unpaid".equals(u.status)) continue;
            String status = u.expireTime < now ? "expired" : u.status;
            if (!statuses.contains(status)) continue;
            String god = server.prayer().enshrinedWith(owner, String.valueOf(u.id), false);
            JsonObject o = object("user_goods_status", status, "wish_name", u.wishName, "wish_birthday_str", u.wishBirthdayStr,
                    "wish_birthday", u.wishBirthday, "wish_content", u.wishContent, "wish_status", u.wishStatus, "is_offering", String.valueOf(!god.isEmpty()),
                    "goods_wish_type", "", "wish_ext_name", "", "wish_ext_birthday_str", "", "wish_ext_birthday", "",
                    "wish_family_name", "", "god_name", god);
            o.addProperty("user_goods_id", u.id);
            o.addProperty("goods_id", u.goodsId);
            o.addProperty("expire_time", u.expireTime);
            o.addProperty("user_wish_id", u.wishId);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("user_goods", list);
        return o.toString();
    }

    /**
     * After a pay: the user good of a paid order (its order_id) holds for valid_time seconds more
     * (from now, or from its end while it still holds); an unpaid order changes nothing.
     */
    private String goodsPaid(HttpExchange ex, Map<String, String> p) throws BackendServer.Answer {
        String owner = shopOwner(ex);
        ChartStore.UserGoods u = store.userGoods.get(intOf(p.get("user_goods_id"), -1));
        if (u == null || !u.owner.equals(owner)) throw new BackendServer.Answer(404, 40409, "没有这个圣品");
        BackendStore.Order order = isEmpty(p.get("order_id")) ? null : server.store().orders.get(p.get("order_id"));
        if (order == null || order.status != 1) throw new BackendServer.Answer(402, 40201, "订单未支付");
        long now = System.currentTimeMillis() / 1000;
        u.expireTime = Math.max(now, u.expireTime) + intOf(p.get("valid_time"), 0);
        u.status = "normal";
        JsonObject o = object("user_goods_status", u.status);
        o.addProperty("user_goods_id", u.id);
        o.addProperty("expire_time", u.expireTime);
        return o.toString();
    }

    /** Writes (or rewrites) the wish of one of the signed-in user's goods. */
    private String writeWish(HttpExchange ex, Map<String, String> p) throws BackendServer.Answer {
        String owner = shopOwner(ex);
        ChartStore.UserGoods u = store.userGoods.get(intOf(p.get("user_goods_id"), -1));
        if (u == null || !u.owner.equals(owner)) throw new BackendServer.Answer(404, 40409, "没有这个圣品");
        if (u.wishId == 0) u.wishId = store.newId();
        u.wishName = p.getOrDefault("wish_name", u.wishName);
        u.wishBirthday = p.getOrDefault("wish_birthday", u.wishBirthday);
        u.wishBirthdayStr = p.getOrDefault("wish_birthday_str", u.wishBirthdayStr);
        u.wishContent = p.getOrDefault("wish_content", u.wishContent);
        u.wishStatus = "normal";
        JsonObject o = new JsonObject();
        o.addProperty("user_wish_id", u.wishId);
        o.addProperty("user_goods_id", u.id);
        return o.toString();
    }

    // ---- helpers ----

    /** The answer as is, or its AES cipher text under "data" when the app asks it encrypted (encryption=yes). */
    private static String maybeEncrypted(Map<String, String> p, JsonElement answer) {
        if (!"yes".equals(p.get("encryption"))) return answer.toString();
        return object("data", BackendServer.encrypt(answer.toString())).toString();
    }

    /**
     * The BaZi readings' goods (BzShopBean): the goods catalogue's entries of the reading's
     * category (cate: shiye, caiyun, ganqing), each with its description and no reading text (the tree holds none).
     */
    private String mallGoods(Map<String, String> p) {
        JsonArray list = new JsonArray();
        for (ShopStore.Good g : server.shop().store().goodsInOrder()) {
            if (!g.cateId.equals(p.get("cate"))) continue;
            JsonObject goods = object("goods_id", g.id, "title", g.name, "price", g.price, "origin_price", g.originPrice,
                    "thumb", g.thumb, "img", g.thumb, "sku", g.sku, "sku_name", g.skuName);
            goods.addProperty("description", g.description);
            JsonObject o = new JsonObject();
            o.add("content", new JsonArray());
            o.add("goods", goods);
            list.add(o);
        }
        return envelope("200", list);
    }

    /**
     * A reading's good ordered home (BzShopDialog): keeps the order (the good item_id, the user, the area, address,
     * phone, name and note) and answers the tip the app shows and the address of the order's page, the page of a
     * good delivered home (shopOrderPage).
     */
    private String mallOrder(Map<String, String> p) throws BackendServer.Answer {
        ShopStore.Good g = p.get("item_id") == null ? null : server.shop().store().goods.get(p.get("item_id"));
        if (g == null) throw new BackendServer.Answer(404, 40404, "商品不存在");
        for (String field : new String[]{"username", "tel", "province", "city", "district", "address"}) {
            if (isEmpty(p.get(field))) throw new BackendServer.Answer(400, 40001, "收货信息不全");
        }
        ChartStore.ShopOrder o = new ChartStore.ShopOrder();
        o.id = store.newId();
        o.itemId = g.id;
        o.owner = p.getOrDefault("userId", "");
        o.goodsName = g.name;
        o.number = 1;
        o.amount = (int) Math.round(Double.parseDouble(g.price));
        o.consignee = p.get("username");
        o.phone = p.get("tel");
        o.area = "";
        o.country = "";
        o.province = p.get("province");
        o.city = p.get("city");
        o.district = p.get("district");
        o.address = p.get("address");
        o.note = p.getOrDefault("usecomment", "");
        o.channel = p.getOrDefault("channel", "");
        store.shopOrders.put(o.id, o);
        return object("tip", "已下单：" + g.name, "url", server.baseUrl() + "/service/treasure/shop/order/" + o.id).toString();
    }

    private static String envelope(Object code, JsonElement data) {
        JsonObject o = new JsonObject();
        if (code instanceof Number) o.addProperty("code", (Number) code);
        else o.addProperty("code", String.valueOf(code));
        o.addProperty("msg", "ok");
        o.add("data", data);
        return o.toString();
    }

    /** A JSON object of string fields, given as name, value, name, value… */
    static JsonObject object(Object... fields) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) {
            Object v = fields[i + 1];
            if (v instanceof JsonElement) o.add((String) fields[i], (JsonElement) v);
            else o.add((String) fields[i], v == null ? com.google.gson.JsonNull.INSTANCE : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    /** A reading's titled text list (CausePlugDecList, CharacterDec): empty, as the tree holds none. */
    private static JsonObject texts() {
        return object("title", "", "dec", new JsonArray());
    }

    /** The newcomer reports' guides (RookieGuideBean), each a RookieGuideData as the operator stored it (ChartStore.rookieGuides), with no picture and empty texts and prices while unset. */
    private JsonObject rookieGuides() {
        JsonObject guides = new JsonObject();
        for (String report : new String[]{"gexingjiedu", "hunyinxingfu", "nianduzhinan", "shiyejinjie", "lianaifenxi", "jinqianguihua", "yueduzhinan"}) {
            ChartStore.RookieGuide g = store.rookieGuides.getOrDefault(report, new ChartStore.RookieGuide());
            JsonArray image = new JsonArray();
            for (String url : g.image) image.add(url);
            guides.add(report, object("image", image, "cz_desc", g.czDesc, "cz_price", g.czPrice, "desc", g.desc, "price", g.price, "result_desc", g.resultDesc, "icon_desc", g.iconDesc));
        }
        return guides;
    }

    /** The five elements under their name's key, in the operator's colours as talent's (BackendStore.talentColors) and pictures (ChartStore.elementPictures): none while unset. */
    private JsonArray painted(JsonArray elements, String name) {
        for (JsonElement e : elements) {
            JsonObject o = e.getAsJsonObject();
            String element = o.get(name).getAsString();
            o.addProperty("color", server.store().talentColors.get(element));
            o.addProperty("img", store.elementPictures.getOrDefault(element, ""));
        }
        return elements;
    }

    static JsonArray array(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    private static boolean isEmpty(String s) {
        return BackendServer.isEmpty(s);
    }

    private static int intOf(String s, int def) {
        return BackendServer.intOf(s, def);
    }
}
