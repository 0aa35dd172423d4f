/*
 * Builds a Zi Wei–style chart model from a lunar birth date. It produces a natal MingPan whose
 * twelve branch-indexed palaces get names, stems, age ranges and stars, plus decade, yearly,
 * monthly and daily overlays derived from it. One factory, cached through a weak reference, holds
 * the lookup tables and the resource string arrays. Each star position is a branch index found by
 * modular arithmetic or a table lookup, then turned into a Star by createIndexedStar, which clones
 * a starMap template and sets its index. getMingPan must place stars before the
 * four-transformation and brightness steps, because those steps look up placed stars by id. The
 * overlays read their parents in turn: the yearly chart picks a decade palace from the natal age
 * ranges and calls getMingPanDaXianPan, the monthly chart reads liuNianDouJun, and the daily chart
 * reads the monthly ming palace.
 */
package oms.mmc.fortunetelling.independent.elrevan.data;

import android.content.Context;
import android.content.res.Resources;

import app.elrevan.xml.StarLoader;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import bazi.GanZhiPillars;
import bazi.LunarCalendarConverter;

import oms.mmc.dramevex.plug.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.util.LogUtil;

public class MingGongFactory {
    /**
     * Weak cache for getInstance. The garbage collector may clear it once no caller holds the
     * factory, after which the next getInstance builds a fresh one.
     */
    public static WeakReference<MingGongFactory> instanceRef;
    // 五行局表：行为天干 % 5，列为命宫地支 / 2
    public final int[][] wuxingJuTable = new int[][]{
            {2, 6, 3, 5, 4, 6},
            {6, 5, 4, 3, 2, 5},
            {5, 3, 2, 4, 6, 3},
            {3, 4, 6, 2, 5, 4},
            {4, 2, 5, 6, 3, 2},
    };
    // 紫微所在地支对应的天府位置
    public final int[] zhiValues = {4, 3, 2, 1, 0, 11, 10, 9, 8, 7, 6, 5};
    // 干系星位置，行为天干
    public final int[][] ganStarTable = {
            {2, 3, 1, 1, 7, 7, 9, 5, 8},
            {3, 4, 2, 0, 8, 4, 8, 6, 6},
            {5, 6, 4, 11, 9, 5, 0, 0, 4},
            {6, 7, 5, 11, 9, 2, 11, 5, 2},
            {5, 6, 4, 1, 7, 3, 3, 6, 0},
            {6, 7, 5, 0, 8, 9, 2, 8, 9},
            {8, 9, 7, 1, 7, 11, 6, 2, 7},
            {9, 10, 8, 6, 2, 9, 5, 6, 5},
            {11, 0, 10, 3, 5, 10, 6, 9, 3},
            {0, 1, 11, 3, 5, 6, 5, 11, 1},
    };
    // 支系星位置，行为星序，列为年支
    public final int[][] zhiStarTable = {
            {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 0},
            {6, 5, 4, 3, 2, 1, 0, 11, 10, 9, 8, 7},
            {6, 7, 8, 9, 10, 11, 0, 1, 2, 3, 4, 5},
            {4, 5, 6, 7, 8, 9, 10, 11, 0, 1, 2, 3},
            {10, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0, 11},
            {3, 2, 1, 0, 11, 10, 9, 8, 7, 6, 5, 4},
            {9, 8, 7, 6, 5, 4, 3, 2, 1, 0, 11, 10},
            {2, 2, 5, 5, 5, 8, 8, 8, 11, 11, 11, 2},
            {10, 10, 1, 1, 1, 4, 4, 4, 7, 7, 7, 10},
            {2, 11, 8, 5, 2, 11, 8, 5, 2, 11, 8, 5}
    };
    // 月系星位置，行为农历月份
    public final int[][] monthStarTable = {
            {4, 10, 9, 1, 8, 5, 10, 2},
            {5, 9, 10, 2, 8, 8, 5, 0},
            {6, 8, 11, 3, 10, 2, 4, 10},
            {7, 7, 0, 4, 10, 11, 2, 8},
            {8, 6, 1, 5, 0, 5, 7, 6},
            {9, 5, 2, 6, 0, 8, 3, 4},
            {10, 4, 3, 7, 2, 2, 11, 2},
            {11, 3, 4, 8, 2, 11, 7, 0},
            {0, 2, 5, 9, 4, 5, 2, 10},
            {1, 1, 6, 10, 4, 8, 6, 8},
            {2, 0, 7, 11, 6, 2, 10, 6},
            {3, 11, 8, 0, 6, 11, 2, 4}
    };
    // 月系星II位置，从第三行起按年支查表
    public final int[][] yearOffsetTable = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11},
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {5, 6, 7, 8, 9, 10, 11, 0, 1, 2, 3, 4},
            {5, 1, 9, 5, 1, 9, 5, 1, 9, 5, 1, 9},
            {8, 9, 10, 5, 6, 7, 2, 3, 4, 11, 0, 1}
    };
    // 各天干四化所落星曜的 id
    public final int[][] siHuaStarIds = {
            {5, 13, 3, 2},
            {1, 11, 0, 7},
            {4, 1, 17, 5},
            {7, 4, 1, 9},
            {8, 7, 19, 1},
            {3, 8, 11, 16},
            {2, 3, 7, 4},
            {9, 2, 16, 17},
            {11, 0, 18, 3},
            {13, 9, 7, 8},
    };
    // 时系星位置，行为年支 % 4，列为时辰
    public final int[][] hourStarTable1 = {
            {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 0, 1},
            {3, 4, 5, 6, 7, 8, 9, 10, 11, 0, 1, 2},
            {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 0},
            {9, 10, 11, 0, 1, 2, 3, 4, 5, 6, 7, 8}
    };
    /**
     * Same shape as hourStarTable1, with rows taken by year branch % 4 and columns by hour.
     * getShiStarIndices reads it for slot 3.
     */
    public final int[][] hourStarTable2 = {
            {10, 11, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9},
            {10, 11, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9},
            {3, 4, 5, 6, 7, 8, 9, 10, 11, 0, 1, 2},
            {10, 11, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9}
    };
    // 首行给出十二长生的起始地支，列为五行局 * 2 + 顺逆
    public final int[][] zuoYouStarTable = {
            {8, 8, 11, 11, 5, 5, 8, 8, 2, 2},
            {9, 7, 0, 10, 6, 4, 9, 7, 3, 1},
            {10, 6, 1, 9, 7, 3, 10, 6, 4, 0},
            {11, 5, 2, 8, 8, 2, 11, 5, 5, 11},
            {0, 4, 3, 7, 9, 1, 0, 4, 6, 10},
            {1, 3, 4, 6, 10, 0, 1, 3, 7, 9},
            {2, 2, 5, 5, 11, 11, 2, 2, 8, 8},
            {3, 1, 6, 4, 0, 10, 3, 1, 9, 7},
            {4, 0, 7, 3, 1, 9, 4, 0, 10, 6},
            {5, 11, 8, 2, 2, 8, 5, 11, 11, 5},
            {6, 10, 9, 1, 3, 7, 6, 10, 0, 4},
            {7, 9, 10, 0, 4, 6, 7, 9, 1, 3}
    };
    // 十四正曜（id 0-13）在各宫的旺度
    public final int[][] starBrightnessTable = {
            {4, 0, 0, 1, 8, 1, 0, 0, 1, 1, 8, 1},
            {0, 6, 8, 1, 4, 4, 0, 6, 8, 1, 4, 4},
            {6, 6, 1, 0, 1, 1, 0, 8, 8, 4, 6, 6},
            {1, 0, 8, 4, 0, 4, 1, 0, 8, 4, 0, 4},
            {1, 6, 4, 0, 4, 0, 6, 6, 1, 4, 4, 0},
            {4, 4, 0, 4, 4, 6, 4, 4, 0, 4, 3, 6},
            {0, 0, 0, 8, 0, 8, 1, 0, 8, 1, 0, 8},
            {0, 0, 1, 6, 6, 6, 6, 4, 4, 1, 1, 0},
            {1, 0, 4, 8, 0, 6, 1, 0, 4, 4, 0, 6},
            {1, 6, 0, 0, 4, 4, 1, 6, 0, 0, 6, 1},
            {0, 0, 0, 6, 8, 8, 0, 8, 0, 6, 8, 8},
            {0, 1, 0, 0, 0, 6, 0, 1, 6, 8, 0, 6},
            {1, 0, 0, 1, 0, 4, 1, 0, 0, 1, 0, 4},
            {0, 1, 8, 6, 1, 4, 0, 1, 8, 6, 1, 4}
    };
    /**
     * Read only at the end of getMingPan. Row 0 is indexed by the natal ming palace branch and row
     * 1 by the year branch, and both cells are turned into starMap ids with String.valueOf.
     */
    public final int[][] zhengYaoGongTable = {
            {8, 9, 14, 16, 5, 3, 13, 3, 5, 16, 14, 9},// 命主星 id，按命宫地支
            {24, 10, 11, 4, 17, 1, 24, 10, 11, 4, 17, 1}// 身主星 id，按年支
    };
    // 按天干列查找等于地支的行，取该行末两列
    public final int[][] elreVanGroupTable = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11},
            {10, 11, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9},
            {8, 9, 10, 11, 0, 1, 2, 3, 4, 5, 6, 7},
            {6, 7, 8, 9, 10, 11, 0, 1, 2, 3, 4, 5},
            {4, 5, 6, 7, 8, 9, 10, 11, 0, 1, 2, 3},
            {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 0, 1}
    };
    public final int[][] shiErBrightnessTable = {
            {4, 0, 4, 6, 0, 8, 4, 0, 0, 4, 0, 0},
            {7, 0, 1, 1, 4, 4, 0, 1, 1, 4, 0, 1},
            {1, 1, 1, 0, 0, 7, 0, 1, 0, 4, 1, 1},
            {1, 0, 6, 1, 7, 6, 6, 1, 6, 6, 6, 6}
    };
    // id 14-27 及 49 号星在各宫的旺度
    public final int[][] baXingBrightnessTable = {
            {1, -1, 0, 1, -1, 0, 1, -1, 0, 1, -1, 0},
            {-1, -1, 1, -1, -1, 4, -1, -1, 1, -1, -1, 4},
            {8, 0, 4, 1, 8, 0, 6, 1, 8, 0, 6, 1},
            {8, 0, 6, 4, 8, 0, 6, 4, 8, 0, 6, 4},
            {1, 0, 0, 6, 0, 4, 1, 0, 4, 6, 0, 8},
            {0, 0, 1, 6, 0, 4, 6, 0, 8, 6, 0, 4},
            {1, 1, -1, 0, -1, -1, 0, -1, -1, -1, -1, 1},
            {-1, -1, 1, -1, -1, 1, -1, 1, 0, 0, -1, -1},
            {6, 0, -1, 6, 0, -1, 6, 0, -1, 6, 0, -1},
            {-1, 0, 6, -1, 0, 6, -1, 0, 6, -1, 0, 6},
            {6, 8, 0, 4, 6, 8, 0, 4, 6, 8, 0, 4},
            {6, 8, 0, 4, 6, 8, 0, 4, 6, 8, 0, 4},
            {4, 6, 6, 4, 6, 0, 0, 4, 0, 0, 6, 6},
            {6, 6, 4, 4, 6, 8, 0, 4, 0, 4, 4, 1},
            {4, 6, 0, 0, 4, 4, 4, 6, 4, 0, 0, 4},
    };
    // 运盘中两颗时系星的位置，按天干
    public final int[][] daXianStarTable = {
            {5, 6, 8, 9, 8, 9, 11, 0, 2, 3},
            {9, 8, 6, 5, 6, 5, 3, 2, 0, 11}
    };

    /**
     * Fixed starMap keys placed by getMingPan. zeroStarId goes at the elrevan position, sixStarId
     * at the position from getZhiValue, eightySix and eightySeven at the two branches five away
     * from the ming palace, and ninetyOne at the first cell from getStarPairByZhi.
     */
    public final String zeroStarId;
    public final String sixStarId;
    public final String eightySixStarId;
    public final String eightySevenStarId;
    public final String ninetyOneStarId;

    /**
     * Filled once in the constructor from StarLoader. Its entries act as templates: getStarById
     * hands out clone() results rather than the entries themselves.
     */
    public Map<String, Star> starMap;
    /**
     * String arrays read from resources in the constructor. The *Ids arrays hold starMap keys, and
     * for the ganXi, zhiXi, yueXi1, yueXi2 and riXi groups the array length sets how many
     * positions are computed.
     */
    public final String[] xianTianGongNames;
    public final String[] tianGanNames;
    public final String[] diZhiNames;
    public final String[] wuXingNames;
    public final String[] yinYangNames;
    public final String[] elreVanMainStarIds;
    public final String[] tianFuMainStarIds;
    public final String[] ganXiMainStarIds;
    public final String[] zhiXiMainStarIds;
    public final String[] yueXi1MainStarIds;
    public final String[] yueXi2MainStarIds;
    public final String[] riXiMainStarIds;
    public final String[] shiXiMainStarIds;
    public final String[] siHuaIds;
    public final String[] shiErChangShengIds;
    public final String[] boShiShiErIds;
    public final String[] liuNianSuiQianIds;
    public final String[] taiSuiShaLuIds;
    /**
     * Indexed by a brightness value from the brightness tables. Entries of -1 in those tables skip
     * this lookup.
     */
    public final String[] wangDuNames;
    /**
     * In each overlay, entries 0 and 1 rename the two daXianStarTable stars, entries 2 to 6 rename
     * the five gan-system stars, and entries from 7 rename the transformation stars. Each array
     * therefore needs at least 7 + siHuaIds.length entries.
     */
    public final String[] daXianMingPanNames;
    public final String[] liuNianMingPanNames;
    public final String[] liuYueMingPanNames;
    public final String[] liuRiMingPanNames;
    /**
     * Palace names that the get*GongNames methods rotate so that entry 0 lands on the overlay's
     * ming palace.
     */
    public final String[] daXianGongNames;
    public final String[] liuNianGongNames;
    public final String[] liuYueGongNames;
    public final String[] liuRiGongNames;

    /**
     * Returns the cached factory while it is still reachable. Otherwise it builds a new one, which
     * re-reads every resource array and reloads starMap through StarLoader.
     */
    public static MingGongFactory getInstance(Context ctx) {
        MingGongFactory instance = null;
        if (instanceRef != null) {
            instance = instanceRef.get();
            if (instance != null) {
                return instance;
            }
        }
        // Replaces the cleared reference, so later callers share this instance until it is
        // collected again.
        instance = new MingGongFactory(ctx);
        instanceRef = new WeakReference<>(instance);
        return instance;
    }

    /**
     * Public, so a caller can build an instance outside the cache. Only the resource arrays and
     * starMap depend on ctx; the int tables are fixed initializers.
     */
    public MingGongFactory(Context ctx) {
        Resources r = ctx.getResources();
        zeroStarId = "0";
        sixStarId = "6";
        eightySixStarId = "86";
        eightySevenStarId = "87";
        ninetyOneStarId = "91";

        xianTianGongNames = r.getStringArray(R.array.elrevan_plug_xiantian_gong_name);
        tianGanNames = r.getStringArray(R.array.oms_mmc_tian_gan);
        diZhiNames = r.getStringArray(R.array.oms_mmc_di_zhi);
        wuXingNames = r.getStringArray(R.array.elrevan_plug_wuxing);
        yinYangNames = r.getStringArray(R.array.elrevan_plug_yinyang);
        elreVanMainStarIds = r.getStringArray(R.array.elrevan_plug_elrevan_zhuyao_id);
        tianFuMainStarIds = r.getStringArray(R.array.elrevan_plug_tianfu_zhuyao_id);
        ganXiMainStarIds = r.getStringArray(R.array.elrevan_plug_ganxi_zhuyao_id);
        zhiXiMainStarIds = r.getStringArray(R.array.elrevan_plug_zhixi_zhuyao_id);
        yueXi1MainStarIds = r.getStringArray(R.array.elrevan_plug_yuexi1_zhuyao_id);
        yueXi2MainStarIds = r.getStringArray(R.array.elrevan_plug_yuexi2_zhuyao_id);
        riXiMainStarIds = r.getStringArray(R.array.elrevan_plug_rixi_zhuyao_id);
        shiXiMainStarIds = r.getStringArray(R.array.elrevan_plug_shixi_zhuyao_id);
        siHuaIds = r.getStringArray(R.array.elrevan_plug_sihua_id);
        shiErChangShengIds = r.getStringArray(R.array.elrevan_plug_shier_changsheng_id);
        boShiShiErIds = r.getStringArray(R.array.elrevan_plug_boshi_shier_id);
        liuNianSuiQianIds = r.getStringArray(R.array.elrevan_plug_liunian_suiqian_id);
        taiSuiShaLuIds = r.getStringArray(R.array.elrevan_plug_taisui_shalu_id);
        wangDuNames = r.getStringArray(R.array.elrevan_plug_wangdu);
        daXianMingPanNames = r.getStringArray(R.array.elrevan_plug_daxianmingpan);
        liuNianMingPanNames = r.getStringArray(R.array.elrevan_plug_liunianmingpan);
        liuYueMingPanNames = r.getStringArray(R.array.elrevan_plug_liuyuemingpan);
        liuRiMingPanNames = r.getStringArray(R.array.elrevan_plug_liurimingpan);
        daXianGongNames = r.getStringArray(R.array.elrevan_plug_daxian_gongname);
        liuNianGongNames = r.getStringArray(R.array.elrevan_plug_liunian_gongname);
        liuYueGongNames = r.getStringArray(R.array.elrevan_plug_liuyue_gongname);
        liuRiGongNames = r.getStringArray(R.array.elrevan_plug_liuri_gongname);
        // The loader is used once and then dropped; only its map is kept.
        StarLoader mStarLoader = new StarLoader(ctx);
        starMap = mStarLoader.getStarsMap();
    }

    /**
     * Returns null for an unknown id, and createIndexedStar passes that null on. Callers receive
     * the result of clone() on the stored template, so they can set index, name or huaxing on it.
     */
    public Star getStarById(String id) {
        Star star = starMap.get(id);
        if (star == null) {
            return null;
        }
        return star.clone();
    }

    public String[] getShiErGongName() {
        return xianTianGongNames;
    }

    /**
     * Creates the chart container, then fills it through the overload below.
     */
    public MingPan getMingPan(Context context, Lunar lunar, int sex) {
        MingPan p = new MingPan(lunar, sex);
        getMingPan(p, lunar, sex);
        return p;
    }

    /**
     * Fills a natal chart in dependency order. First come the palace branches, the year stem and
     * branch, palace names, stems and age ranges. Next the star groups are placed, because later
     * groups and steps read earlier ones. The four transformations follow, since they look up
     * already placed stars by id, then the per-palace rings, and brightness comes last.
     */
    public void getMingPan(MingPan mp, Lunar lunar, int gender) {
        // The current calendar date is converted, so mp.lunarYear records today's lunar year, not
        // the birth year from the lunar argument.
        Calendar c = Calendar.getInstance();
        Lunar l = LunarCalendarConverter.solarToLundar(c);
        mp.lunarYear = l.getLunarYear();
        List<GongData> gongs = mp.gongs;
        GanZhiPillars ganZhi = new GanZhiPillars(lunar);

        final int time = mp.getTime();
        int lunarMoon = lunar.getLunarMonth();
        // Folds a month value above 12 by subtracting 11, so 13 becomes 2. This keeps moon - 1 in
        // range for monthStarTable when the value is at most 23.
        if (lunarMoon > 12) {
            lunarMoon = lunarMoon - 11;
        }
        // Stores the natal dou-jun branch on the chart. getMingPanLiuNianPan later computes the
        // yearly one with the same offset shifted by the year branch.
        setShenGongIndex(lunarMoon, time, mp);

        //命宫和身宫的地支宫位
        int[] mingAndShen = getTwoGongIndices(lunarMoon, time);
        // Both values are branches, 0 to 11, from getTwoGongIndices.
        mp.mingGongIndex = mingAndShen[0];
        mp.shengGongIndex = mingAndShen[1];
        // Year stem and year branch indices. The helpers below treat -1 for either one as an
        // error, log it and return null or -1.
        int tiangan = Lunar.getTianGanIndex(ganZhi.getCyclicalYear());
        int dizhi = Lunar.getDiZhiIndex(ganZhi.getCyclicalYear());

        String[] gongNames = getShiErGongNames(mingAndShen[0]);
        int[] ganList = getTianGanStarIndices(tiangan);
        int yangOrYin = getYinYangIndex(tiangan);
        mp.yinYangIndex = yangOrYin;
        mp.yingyan = yinYangNames[yangOrYin];
        int wuxingju = getWuXingJuIndex(mingAndShen[0], tiangan);
        mp.wuXingJuIndex = wuxingju;
        mp.wuxing = wuXingNames[wuxingju];
        // gAges is indexed by branch, and the loop below copies row i into palace i.
        int[][] gAges = getGongAgeRanges(wuxingju, yangOrYin, gender, mp.mingGongIndex);
        // gongs must already hold at least as many GongData entries as there are palace names,
        // because get(i) is called for each name.
        for (int i = 0; i < gongNames.length; i++) {
            GongData gongData = gongs.get(i);
            gongData.name = gongNames[i];
            gongData.tianGan = ganList[i];
            gongData.ages = gAges[i];
        }

        // Per-branch lists of ten yearly ages, assigned to each palace in the ring loop below.
        int[][] gDaXianAges = getDaXianAgeRanges(dizhi, gender);
        // The elrevan branch comes from the lunar day and the wuxingju index, and most later
        // placements derive from it.
        int elrevanIndex = getElreVanIndex(lunar.getLunarDay(), wuxingju);

        mp.putStarMap(elrevanIndex, createIndexedStar(zeroStarId, elrevanIndex));
        // Index 0 is five branches forward from the ming palace and index 1 is five branches back.
        int[] sixStarIndices = getFiveApartZhis(mp.mingGongIndex);
        Star eightySixStar = createIndexedStar(eightySixStarId, sixStarIndices[0]);
        Star eightySevenStar = createIndexedStar(eightySevenStarId, sixStarIndices[1]);
        mp.putStarMap(sixStarIndices[0], eightySixStar);
        mp.putStarMap(sixStarIndices[1], eightySevenStar);
        //紫微星系的主星
        int[] ziweis = getZuoFuIndices(elrevanIndex);
        // Places five stars, so elreVanMainStarIds needs at least five entries, matched in order
        // to zuofu, youbi, wenchang, wenqu and tianwu.
        for (int i = 0; i < ziweis.length; i++) {
            Star elreVanStar = createIndexedStar(elreVanMainStarIds[i], ziweis[i]);
            mp.putStarMap(ziweis[i], elreVanStar);
        }

        // The elrevan branch is mirrored to a second anchor; getZhiValue shows the rule.
        int tianfudex = getZhiValue(elrevanIndex);
        Star tianFuStar = createIndexedStar(sixStarId, tianfudex);
        mp.putStarMap(tianfudex, tianFuStar);

        // Seven positions: the six branches after tianfudex and the one ten branches after it.
        // tianFuMainStarIds must have at least seven entries.
        int[] tianfus = getNianZhiStarIndices(tianfudex);

        //该天府星组的主星
        for (int i = 0; i < tianfus.length; i++) {
            Star tianfu = createIndexedStar(tianFuMainStarIds[i], tianfus[i]);
            mp.putStarMap(tianfus[i], tianfu);
        }

        //干系星
        int[] siganList = getGanStarIndices(tiangan);
        // One star per gan-system id, read from the year stem's row of ganStarTable.
        for (int i = 0; i < siganList.length; i++) {
            Star sigan = createIndexedStar(ganXiMainStarIds[i], siganList[i]);
            mp.putStarMap(siganList[i], sigan);
        }
        //支系星
        int[] sizhiList = getMingZhuStarIndices(dizhi, Lunar.getDiZhiIndex(ganZhi
                .getCyclicalMonth()));
        // The positions come from zhiStarTable by year branch. The month branch argument is only
        // checked against -1.
        for (int i = 0; i < sizhiList.length; i++) {
            Star sizhi = createIndexedStar(zhiXiMainStarIds[i], sizhiList[i]);
            mp.putStarMap(sizhiList[i], sizhi);
        }

        //月系星
        int[] yueXi = getMonthStarIndices(lunarMoon);
        // yueXi[0] and yueXi[1] are reused below as the first two inputs to getRiXiStarIndices.
        for (int i = 0; i < yueXi.length; i++) {
            Star xi = createIndexedStar(yueXi1MainStarIds[i], yueXi[i]);
            mp.putStarMap(yueXi[i], xi);
        }
        //月系星II
        int[] yueXiII = getNianStarIndices(dizhi, mp.mingGongIndex, mp.shengGongIndex);
        // The first two positions offset the ming and shen palaces by the year branch; the rest
        // come from yearOffsetTable.
        for (int i = 0; i < yueXiII.length; i++) {
            Star xi = createIndexedStar(yueXi2MainStarIds[i], yueXiII[i]);
            mp.putStarMap(yueXiII[i], xi);
        }

        //时系星
        int[] shiXiIndices = getShiStarIndices(dizhi, time);
        // shiXiIndices always has eight slots, so shiXiMainStarIds needs at least eight entries.
        // Slots 0 and 1 also feed the day-system stars.
        for (int i = 0; i < shiXiIndices.length; i++) {
            Star shixi = createIndexedStar(shiXiMainStarIds[i], shiXiIndices[i]);
            mp.putStarMap(shiXiIndices[i], shixi);
        }

        // 日系星
        int[] riXiStarIndices = getRiXiStarIndices(lunar.getLunarDay(), yueXi[0], yueXi[1],
                shiXiIndices[0], shiXiIndices[1]);
        for (int i = 0; i < riXiStarIndices.length; i++) {
            Star riXi = createIndexedStar(riXiMainStarIds[i], riXiStarIndices[i]);
            mp.putStarMap(riXiStarIndices[i], riXi);
        }

        //添加四化星
        Star[] siHuaStars = new Star[4];
        // Runs after all groups are in mp's star map, because each transformation is found by star
        // id through getStarMapValue. A missing host leaves its slot in siHuaStars null.
        addSiHuaStars(mp, tiangan, siHuaStars);
        mp.siHuaXing = siHuaStars;

        // Four twelve-entry rings, each mapping branch i to an index into its own id array. The
        // second ring starts from siganList[0], the first gan-system position.
        int[] twelveSelfStars = getLunarStarIndices(yangOrYin, gender, wuxingju);
        int[] twelveOthersStars = getGongDirectionIndices(yangOrYin, gender, siganList[0]);
        int[] twelveStars = getDiZhiOrder(dizhi);
        int[] midStars = getDiZhiRingIndices(dizhi);

        // The row search is described at getStarPairByZhi. Only the first returned branch is
        // placed here.
        int[] midTwoStars = getStarPairByZhi(tiangan, dizhi);
        Star midTwoStar1 = createIndexedStar(this.ninetyOneStarId, midTwoStars[0]);

        mp.putStarMap(midTwoStars[0], midTwoStar1);
        // For every branch i, this builds four ring stars with index i. It adds them to the star
        // map with -1 instead of a palace index and also keeps them on the GongData.
        for (int i = 0; i < gDaXianAges.length; i++) {
            GongData gongData = gongs.get(i);
            gongData.daXianAges = gDaXianAges[i];

            Star lunar12Self = createIndexedStar(shiErChangShengIds[twelveSelfStars[i]], i);
            gongData.changSheng = lunar12Self;

            Star lunar12Others = createIndexedStar(boShiShiErIds[twelveOthersStars[i]], i);
            gongData.boShi = lunar12Others;

            Star lunar12M = createIndexedStar(liuNianSuiQianIds[twelveStars[i]], i);
            gongData.liuNianSuiQian = lunar12M;

            Star lunar12U = createIndexedStar(taiSuiShaLuIds[midStars[i]], i);
            gongData.taiSuiShaLu = lunar12U;

            mp.putStarMap(-1, gongData.changSheng);
            mp.putStarMap(-1, gongData.boShi);
            mp.putStarMap(-1, gongData.liuNianSuiQian);
            mp.putStarMap(-1, gongData.taiSuiShaLu);
        }

        // Ids come from zhengYaoGongTable. Both lookups must succeed, because .name is read
        // without a null check.
        Star m = getStarById(String.valueOf(zhengYaoGongTable[0][mp.mingGongIndex]));
        Star y = getStarById(String.valueOf(zhengYaoGongTable[1][dizhi]));
        mp.mingZhu = m.name;
        mp.shengZhu = y.name;

        // Brightness runs last, because it reads each star's final index from mp's star map by id.
        setShiSiZhengYaoBrightness(mp);
        setBaXingBrightness(mp);

    }

    /**
     * Returns {ming, shen} as branches. With moon 3 and time 5, ming is 2 + 2 - 5 = -1, which
     * wraps to 11, and shen is 2 + 2 + 5 = 9.
     */
    public final int[] getTwoGongIndices(int moon, int time) {
        int ming = moon - 1 + (2 - time);
        // Adds or subtracts the branch count until the value falls inside 0 to length - 1, so
        // offsets more than one cycle out of range still wrap.
        if (ming < 0) {
            do {
                ming += diZhiNames.length;
            } while (ming < 0);
        } else if (ming >= diZhiNames.length) {
            do {
                ming -= diZhiNames.length;
            } while (ming >= diZhiNames.length);
        }

        int shen = moon - 1 + (2 + time);
        if (shen < 0) {
            do {
                shen += diZhiNames.length;
            } while (shen < 0);
        } else if (shen >= diZhiNames.length) {
            do {
                shen -= diZhiNames.length;
            } while (shen >= diZhiNames.length);
        }

        return new int[]{ming, shen};
    }

    /**
     * Computes 13 - moon + time wrapped to a branch. Moon 1 with time 0 gives 12, which wraps to
     * 0, and moon 3 with time 5 gives 15, which wraps to 3.
     */
    public final void setShenGongIndex(int moon, int time, MingPan gongData) {
        int n = 13 - moon + time;
        gongData.ziNianDouJun = normalizeZhiIndex(n);
    }

    /**
     * Builds the decade overlay for natal palace mingGong. The overlay's stem is that palace's
     * stem as set from getTianGanStarIndices, and it drives the five gan-system stars, the
     * transformations and the two daXianStarTable stars.
     */
    public MingPanDaXianComponent getMingPanDaXianPan(MingPanComponent mp, int mingGong) {

        MingPanDaXianPan dp = new MingPanDaXianPan(mp);
        dp.daXianGongIndex = mingGong;
        GongData gongData = mp.getGongData(mingGong);
        // mingGong must be a valid palace index for mp.getGongData, and the stem read here indexes
        // daXianStarTable and ganStarTable directly.
        int tiangan = gongData.getTiangan();

        String[] gongNames = getDaXianGongNames(mingGong);
        for (int i = 0; i < gongNames.length; i++) {
            GongData dxGongData = dp.getDaXianGongData(i);
            dxGongData.name = gongNames[i];
        }

        // Both stars are looked up by stem alone. Row 0 supplies the branch for shiXi id 0 and row
        // 1 the branch for shiXi id 1.
        int mingGongIndex = daXianStarTable[0][tiangan];
        int shenGongIndex = daXianStarTable[1][tiangan];

        // Only the first five gan-system positions are used, each renamed from
        // daXianMingPanNames[2..6].
        int[] siganIndices = getGanStarIndices(tiangan);
        for (int i = 0; i < 5; i++) {
            Star sigan = createIndexedStar(ganXiMainStarIds[i], siganIndices[i]);
            sigan.name = daXianMingPanNames[i + 2];
            dp.putDaXianStarMap(siganIndices[i], sigan);
        }

        // 计算四化，要用天干
        addDaXianSiHuaStars(dp, tiangan);

        // Reuses the first two hour-system ids as templates and only renames them, so the overlay
        // draws these stars without a new starMap entry.
        Star mingGongStar = createIndexedStar(shiXiMainStarIds[0], mingGongIndex);
        mingGongStar.name = daXianMingPanNames[0];
        dp.putDaXianStarMap(mingGongIndex, mingGongStar);

        Star shenGongStar = createIndexedStar(shiXiMainStarIds[1], shenGongIndex);
        shenGongStar.name = daXianMingPanNames[1];
        dp.putDaXianStarMap(shenGongIndex, shenGongStar);

        return dp;
    }

    /**
     * Builds the yearly overlay for a calendar year. It finds the natal palace whose age range
     * holds the nominal age, builds that palace's decade chart, and then layers year stars using
     * the year's cyclical stem and branch.
     */
    public MingPanLiuNianComponent getMingPanLiuNianPan(MingPanComponent mp, int year) {
        int lunarYear = mp.getLunar().getLunarYear();
        int age = getAge(lunarYear, year);//计算虚岁
        int lunarMoon = mp.getLunarMonth();
        int time = mp.getTime();
        // getAge counts the birth year as age 1, so a year before the birth year gives 0 or less,
        // and this branch returns null.
        if (age < 1) {
            LogUtil.w("生年流年盘应该距今年至少一年!");
            return null;
        } else {
            //找到大限所在的宫
            int start = 100;
            GongData daxianGongData = null;
            int starIndex = -1, addIndex = -1, minIndex = -1;
            // Stops at the first palace whose [min, max] holds age. The extremes are complete only
            // when no palace matches, which is also the only case that uses them.
            for (int i = 0; i < 12; i++) {
                GongData gongData = mp.getGongData(i);
                int[] mAges = gongData.ages;
                int min = mAges[0];
                int max = mAges[1];
                if (min <= start) {
                    start = min;
                    minIndex = gongData.index;
                }
                // The <= and >= comparisons let a later palace win a tie.
                if (max >= addIndex) {
                    addIndex = max;
                    starIndex = gongData.index;
                }
                if (age >= min && age <= max) {
                    daxianGongData = gongData;
                    break;
                }
            }

            // When the age lies outside every range, it falls back to the youngest palace if age
            // is at or below the smallest start, or the oldest palace if age is at or above the
            // largest end.
            int daxianId = -1;
            if (daxianGongData != null) {
                daxianId = daxianGongData.index;
            } else {
                if (age <= start) {
                    daxianId = minIndex;//最小的
                } else if (age >= addIndex) {
                    daxianId = starIndex;//最大的
                }
            }

            // The decade chart becomes the parent of the yearly chart.
            MingPanDaXianComponent daXianPan = getMingPanDaXianPan(mp, daxianId);
            // The cyclical index is taken mod 12 for the branch and mod 10 for the stem.
            int liuNianGanZhi = Lunar.getCyclicalYear(year);

            int liunianDizhi = liuNianGanZhi % 12;
            int liunianTiangan = liuNianGanZhi % 10;
            MingPanLiuNianPan liuNianPan = new MingPanLiuNianPan(daXianPan);
            liuNianPan.year = year;
            liuNianPan.xuSui = age;
            // The yearly ming palace is the year's branch itself.
            liuNianPan.mingGongIndex = liunianDizhi;
            liuNianPan.tianGan = liunianTiangan;

            liuNianPan.diZhi = liunianDizhi;
            String[] gongNames = getLiuNianGongNames(liunianDizhi);
            for (int i = 0; i < gongNames.length; i++) {
                GongData daXianGongData = liuNianPan.getLiuNianGongData(i);
                daXianGongData.name = gongNames[i];
            }

            // Same daXianStarTable rule as the decade chart, keyed by the year stem.
            int mingGongIndex = daXianStarTable[0][liunianTiangan];
            int shenGongIndex = daXianStarTable[1][liunianTiangan];

            int[] siganIndices = getGanStarIndices(liunianTiangan);
            for (int i = 0; i < 5; i++) {
                Star sigan = createIndexedStar(ganXiMainStarIds[i], siganIndices[i]);
                sigan.name = liuNianMingPanNames[i + 2];
                liuNianPan.putLiuNianStarMap(siganIndices[i], sigan);
            }

            // 计算四化，要用天干
            Star[] siHuaStars = new Star[4];
            addLiuNianSiHuaStars(liuNianPan, liunianTiangan, siHuaStars);
            liuNianPan.siHuaStars = siHuaStars;

            Star mingGongStar = createIndexedStar(shiXiMainStarIds[0], mingGongIndex);
            mingGongStar.name = liuNianMingPanNames[0];
            liuNianPan.putLiuNianStarMap(mingGongIndex, mingGongStar);

            Star shenGongStar = createIndexedStar(shiXiMainStarIds[1], shenGongIndex);
            shenGongStar.name = liuNianMingPanNames[1];
            liuNianPan.putLiuNianStarMap(shenGongIndex, shenGongStar);

            // Equals the year branch plus (1 - moon + time), which matches the natal 13 - moon +
            // time shifted by the year branch. With branch 0, moon 5 and time 2 it gives -2, which
            // getAbsPostion turns into 10.
            int liuyueIndex = getAbsPostion(liunianDizhi - lunarMoon + 1 + time, 12);
            liuNianPan.liuNianDouJun = liuyueIndex;
            return liuNianPan;
        }
    }

    /**
     * Builds the monthly overlay on a yearly chart. The ming palace starts from the yearly dou-jun
     * branch, and the stars come from the month's cyclical stem.
     */
    public MingPanLiuYueComponent getMingPanLiuYuePan(MingPanLiuNianComponent mp,
                                                      Lunar lunar) {
        MingPanLiuYuePan liuyuePan = new MingPanLiuYuePan(mp);

        // Same leap fold as getMingPan: values above 12 lose 11.
        int lunarMoon = lunar.getLunarMonth();
        if (lunarMoon > 12) {
            lunarMoon = lunarMoon - 11;
        }
        GanZhiPillars ganZhi = new GanZhiPillars(lunar);

        if (LogUtil.Debug) {
            new StringBuilder().append("liuniandoujun:").append(mp.getLiuNianDouJun());
        }
        // Month 1 sits at the yearly dou-jun branch and each later month one branch forward. With
        // douJun 10, month 3 gives (2 + 10) % 12 = 0.
        int liuyueIndex = (lunarMoon - 1 + mp.getLiuNianDouJun()) % 12;
        // Stem and branch of the month pillar, taken mod 10 and mod 12 from its cyclical index.
        int liuyueTiangan = ganZhi.getCyclicalMonth() % 10;
        int liuyueDizhi = ganZhi.getCyclicalMonth() % 12;
        liuyuePan.mingGongIndex = liuyueIndex;
        liuyuePan.tianGan = liuyueTiangan;
        liuyuePan.lunarMonth = lunarMoon;
        liuyuePan.diZhi = liuyueDizhi;
        liuyuePan.lunarYear = lunar.getLunarYear();

        // Names rotate from the monthly ming palace, as in getLiuNianGongNames.
        String[] gongNames = getLiuYueGongNames(liuyueIndex);
        for (int i = 0; i < gongNames.length; i++) {
            GongData daxianGongData = liuyuePan.getLiuYueGongData(i);
            daxianGongData.name = gongNames[i];
        }

        // 流月干系星
        int[] siganIndices = getGanStarIndices(liuyueTiangan);
        for (int i = 0; i < 5; i++) {
            Star sigan = createIndexedStar(ganXiMainStarIds[i], siganIndices[i]);
            sigan.name = liuYueMingPanNames[i + 2];
            liuyuePan.putLiuYueStarMap(siganIndices[i], sigan);
        }

        // 计算四化，要用天干
        Star[] siHuaStars = new Star[4];
        addLiuYueSiHuaStars(liuyuePan, liuyueTiangan, siHuaStars);
        liuyuePan.siHuaStars = siHuaStars;

        // 流月两个宫位
        int liuyueMingGongIndex = daXianStarTable[0][liuyueTiangan];
        int liuyueShenGongIndex = daXianStarTable[1][liuyueTiangan];

        Star mingGongStar = createIndexedStar(shiXiMainStarIds[0], liuyueMingGongIndex);
        mingGongStar.name = liuYueMingPanNames[0];
        liuyuePan.putLiuYueStarMap(liuyueMingGongIndex, mingGongStar);

        Star shenGongStar = createIndexedStar(shiXiMainStarIds[1], liuyueShenGongIndex);
        shenGongStar.name = liuYueMingPanNames[1];
        liuyuePan.putLiuYueStarMap(liuyueShenGongIndex, shenGongStar);

        return liuyuePan;
    }

    /**
     * Builds the daily overlay on a monthly chart. Day 1 sits at the monthly ming palace, and the
     * stars come from the day pillar's stem.
     */
    public MingPanLiuRiComponent getMingPanLiuRiPan(MingPanLiuYueComponent mp,
                                                    Lunar lunar) {
        MingPanLiuRiPan liuriPan = new MingPanLiuRiPan(mp);

        GanZhiPillars ganZhi = new GanZhiPillars(lunar);
        int day = lunar.getLunarDay();
        // Reduces to monthly ming palace + day - 1 mod 12. With ming 5 and day 14: 2 + 11 + 5 =
        // 18, and 18 % 12 = 6.
        int dayIndex = (day % 12) + 11 + mp.getLiuYueMingGong();
        dayIndex = dayIndex % 12;
        // Day pillar stem and branch, mod 10 and mod 12 of the cyclical day.
        int liuriTiangan = (ganZhi.getCyclicalDay() % 10);
        int liuriDizhi = ganZhi.getCyclicalDay() % 12;
        liuriPan.mingGongIndex = dayIndex;
        liuriPan.lunarDay = day;
        liuriPan.tianGan = liuriTiangan;
        liuriPan.diZhi = liuriDizhi;
        liuriPan.lunarYear = lunar.getLunarYear();

        // Names rotate from the daily ming palace.
        String[] gongNames = getLiuRiGongNames(dayIndex);
        for (int i = 0; i < gongNames.length; i++) {
            GongData daxianGongData = liuriPan.getLiuRiGongData(i);
            daxianGongData.name = gongNames[i];
        }

        // 流日干系星
        int[] siganIndices = getGanStarIndices(liuriTiangan);
        for (int i = 0; i < 5; i++) {
            Star sigan = createIndexedStar(ganXiMainStarIds[i], siganIndices[i]);
            sigan.name = liuRiMingPanNames[i + 2];
            liuriPan.putLiuRiStarMap(siganIndices[i], sigan);
        }

        // 计算四化，要用天干
        Star[] siHuaStars = new Star[4];
        addLiuRiSiHuaStars(liuriPan, liuriTiangan, siHuaStars);
        liuriPan.siHuaStars = siHuaStars;

        // 流日两个宫位
        int liuriMingGongIndex = daXianStarTable[0][liuriTiangan];
        int liuriShenGongIndex = daXianStarTable[1][liuriTiangan];

        Star mingGongStar = createIndexedStar(shiXiMainStarIds[0], liuriMingGongIndex);
        mingGongStar.name = liuRiMingPanNames[0];
        liuriPan.putLiuRiStarMap(liuriMingGongIndex, mingGongStar);

        Star shenGongStar = createIndexedStar(shiXiMainStarIds[1], liuriShenGongIndex);
        shenGongStar.name = liuRiMingPanNames[1];
        liuriPan.putLiuRiStarMap(liuriShenGongIndex, shenGongStar);

        return liuriPan;
    }

    /**
     * Rotates decade palace names so that slot gong gets entry 0, slot gong - 1 gets entry 1, and
     * so on backward. The wrap uses the length of xianTianGongNames.
     */
    public final String[] getDaXianGongNames(int gong) {
        String[] ageGongNames = new String[daXianGongNames.length];
        for (int i = 0; i < daXianGongNames.length; i++) {
            int j = normalizeGongIndex(gong - i);
            String daXianGongName = daXianGongNames[j];
            ageGongNames[i] = daXianGongName;
        }
        return ageGongNames;
    }

    /**
     * Fetches a template copy through getStarById and sets its palace index. An unknown id yields
     * null, which the put methods receive unchanged.
     */
    public final Star createIndexedStar(String starId, int gongIndex) {
        Star star = getStarById(starId);
        if (star != null) {
            star.setIndex(gongIndex);
        }
        return star;
    }

    /**
     * Nominal age counting the start year as 1. Start 5 and target 14 give 14 - 5 + 1 = 10.
     */
    public static int getAge(int xiantian, int calculateYear) {
        int xuSui = calculateYear - xiantian + 1;// 计算用虚岁
        return xuSui;
    }

    /**
     * Both branches lie five away from gong in opposite directions. Gong 0 gives 5 and 7.
     */
    public final int[] getFiveApartZhis(int gong) {
        int shang = normalizeZhiIndex(gong + 5);
        int xia = normalizeZhiIndex(gong - 5);

        return new int[]{shang, xia};
    }

    /**
     * Returns null for a gender other than 0 or 1 or a branch of -1. Otherwise each of the 12 rows
     * holds a start age from 1 to 12 followed by nine more ages, each 12 years later.
     */
    public final int[][] getDaXianAgeRanges(int dizhi, int gender) {
        if (gender != 0 && gender != 1) {
            LogUtil.e("性别参数有误:" + gender);
            return null;
        }

        if (dizhi == -1) {
            LogUtil.e("参数有误,没有找到该地支:" + dizhi);
            return null;
        }

        int startAgeOld = 0;

        // The start value depends only on the year branch mod 4: 10, 7, 4 or 1.
        switch (dizhi % 4) {
            case 0:
                startAgeOld = 10;
                break;
            case 1:
                startAgeOld = 7;
                break;
            case 2:
                startAgeOld = 4;
                break;
            case 3:
                startAgeOld = 1;
                break;
        }

        int[][] daXianAges = new int[12][10];

        for (int i = 0; i < daXianAges.length; i++) {
            int dsize = daXianAges[i].length;
            for (int j = 0; j < dsize; j++) {
                // With gender 0, the start falls by one per branch; with gender 1, it rises.
                // Branch 0 (start 10) and gender 0 give row 0 = 11, 23, ..., 119, and row 11
                // starts at 0, which folds to 12.
                if (j == 0) {
                    int start = -1;
                    if (gender == 0) {
                        start = startAgeOld + 1 - i;
                    } else {
                        start = 13 - startAgeOld + i;
                    }
                    // 折回 1-12 的范围
                    if (start > 12) {
                        start -= 12;
                    } else if (start <= 0) {
                        start = 12 + start;
                    }
                    daXianAges[i][j] = start;
                } else {
                    // Each later cell is the previous cell plus 12, so row 0 above ends at 11 + 9
                    // * 12 = 119.
                    daXianAges[i][j] = daXianAges[i][j - 1] + 12;
                }
            }
        }
        return daXianAges;
    }

    /**
     * Returns, for each branch, an index into shiErChangShengIds. The starting branch comes from
     * row 0 of zuoYouStarTable at column wuxingju * 2 + direction, and that branch gets index 0.
     */
    public final int[] getLunarStarIndices(int yinOrYang, int gender, int wuxingju) {
        int twelveStartIndex = -1;
        int b1 = 1;
        // b1 is -1 when yin-yang and gender differ in the shown way; otherwise it is 1.
        if (yinOrYang == 0 && gender == 1 || yinOrYang == 1 && gender == 0) {
            b1 = -1;
        }

        int u = b1 * (-1);

        int qi = 0;
        if (u == 1) {
            qi = 1;
        }
        // Direction bit qi is 1 only when u is 1, that is, when b1 is -1.
        int shunceIndex = wuxingju * 2 + qi;
        int[] shunceIndices = new int[12];

        twelveStartIndex = zuoYouStarTable[0][shunceIndex];

        for (int i = 0; i < 12; i++) {
            // With b1 = 1 the indices rise forward from the start, and with b1 = -1 they rise
            // backward. For wuxingju 0 and b1 = 1 the start is 8, so results[8] = 0, results[9] =
            // 1 and results[0] = 4.
            int a = normalizeZhiIndex(u * twelveStartIndex + i * b1);
            shunceIndices[i] = a;
        }

        return shunceIndices;
    }

    /**
     * Maps each branch to an index into boShiShiErIds. The branch ganxi gets 0, and the count runs
     * forward or backward by the same yin-yang and gender rule as getLunarStarIndices.
     */
    public final int[] getGongDirectionIndices(int yinOrYang, int gender, int ganxi) {
        int zhengYao = 1;
        if (ganxi == -1) {
            LogUtil.e("参数错误，找不到该地支:" + ganxi);
            return null;
        }

        if (yinOrYang == 0 && gender == 1 || yinOrYang == 1 && gender == 0) {
            zhengYao = -1;
        }

        int[] shunceIndices = new int[12];
        for (int i = 0; i < 12; i++) {
            int a = -1;

            // Forward gives (12 - ganxi + i) mod 12; backward gives (ganxi - i) mod 12, so branch
            // ganxi - 1 gets 1.
            if (zhengYao == 1) {
                a = normalizeZhiIndex(12 - ganxi + i);
            } else {
                a = normalizeZhiIndex(ganxi - i);
            }

            shunceIndices[i] = a;
        }

        return shunceIndices;
    }

    /**
     * Returns null when elrevan is -1. Otherwise it returns five branches at fixed backward
     * offsets.
     */
    public final int[] getZuoFuIndices(int elrevan) {
        if (elrevan == -1) {
            LogUtil.e("参数有误,没有找到该地支的值");
            return null;
        }

        // These offsets are fixed counter-clockwise steps from elrevan's branch. Example: elrevan 0
        // gives 11, 9, 8, 7, 4.
        int zuofu = normalizeZhiIndex(elrevan - 1);
        int youbi = normalizeZhiIndex(elrevan - 3);
        int wenchang = normalizeZhiIndex(elrevan - 4);
        int wenqu = normalizeZhiIndex(elrevan - 5);
        int tianwu = normalizeZhiIndex(elrevan - 8);

        return new int[]{zuofu, youbi, wenchang, wenqu, tianwu};
    }

    /**
     * Finds the smallest n of 0 or more that makes day + n divisible by 2 + wuxingju, then applies
     * the parity rule below. Day 4 with wuxingju 1 gives n = 2 and quotient 2, so the result is 1
     * + 4 = 5.
     */
    public final int getElreVanIndex(int day, int wuxingju) {
        int n = 0;
        int shifuxinValue = 2 + wuxingju;
        // When wuxingju comes from getWuXingJuIndex it is 0 to 4, so the divisor is 2 to 6 and the
        // loop ends within divisor - 1 steps.
        while ((day + n) % shifuxinValue != 0) {
            n++;
        }
        int shangNum = (day + n) / shifuxinValue;
        boolean isJi = n % 2 == 0;
        // When n is even, n is added to the quotient; when odd, it is subtracted. Example: day 5
        // with wuxingju 1 (divisor 3) gives n = 1, quotient 2, so elrevan = 1 + (2 - 1) = 2.
        int elrevan = 1 + (isJi ? (shangNum + n) : (shangNum - n));
        return normalizeZhiIndex(elrevan);
    }

    /**
     * Returns -1 after logging when elrevan is -1.
     */
    public final int getZhiValue(int elrevan) {
        if (elrevan == -1) {
            LogUtil.e("参数有误,没有找到该地支的值");
            return -1;
        }
        // Each entry equals (4 - elrevan) mod 12, mirroring the branch: 5 maps to 11 and 2 maps to
        // itself.
        return zhiValues[elrevan];
    }

    /**
     * Returns null for -1. Otherwise slots 0 to 5 hold the six branches after zhi and slot 6 holds
     * the branch ten after it. For zhi 4 that is 5 to 10, then 2.
     */
    public final int[] getNianZhiStarIndices(int zhi) {
        if (zhi == -1) {
            LogUtil.e("参数有误,没有找到该地支的值");
            return null;
        }

        int[] indices = new int[7];
        for (int i = 0; i < indices.length - 1; i++) {
            int index = normalizeZhiIndex(zhi + i + 1);
            indices[i] = index;
        }
        int duzhu = normalizeZhiIndex(zhi + 10);
        indices[6] = duzhu;
        return indices;
    }

    /**
     * Wraps any int into 0 to length - 1, because index + |index| * len is a non-negative
     * multiple-shifted copy of index. With ten stems, -3 becomes -3 + 30 = 27, and 27 % 10 = 7.
     */
    public final int normalizeTianGanIndex(int index) {
        int tmp = Math.abs(index);
        int len = tianGanNames.length;
        int ret = (index + (tmp * len)) % len;
        return ret;
    }

    /**
     * Same wrap over the branch names. With twelve names, -3 becomes 33 % 12 = 9, and 14 becomes
     * 168 % 12 = 2.
     */
    public final int normalizeZhiIndex(int index) {
        int tmp = Math.abs(index);
        int len = diZhiNames.length;
        int ret = (index + (tmp * len)) % len;
        return ret;
    }

    /**
     * Same wrap over xianTianGongNames. The overlay name rotations use it too, so their arrays are
     * indexed by this length.
     */
    public final int normalizeGongIndex(int index) {
        int tmp = Math.abs(index);
        int len = xianTianGongNames.length;
        int ret = (index + (tmp * len)) % len;
        return ret;
    }

    /**
     * The column t works out to mingGong / 2, so branches 0 and 1 share column 0, branches 2 and 3
     * column 1, and so on. The row is the stem mod half the stem count. The result is the table
     * value minus 2, which lies from 0 to 4 since the table holds 2 to 6.
     */
    public final int getWuXingJuIndex(int mingGong, int tiangan) {
        int tmp = mingGong + 1;
        int t = 0;

        // Both branches give the integer half of mingGong plus one: mingGong 2 has tmp 3 and (2 +
        // 2) / 2 = 2, and mingGong 3 has tmp 4 and 4 / 2 = 2. Both drop to 1 below.
        if (tmp % 2 == 0) {
            t = tmp / 2;
        } else {
            t = (mingGong + 2) / 2;
        }
        t--;

        int l = tiangan;
        // With ten stem names the divisor is 5, so stems k and k + 5 read the same row. Ming 3
        // with stem 7 reads table[2][1] = 3 and returns 1.
        int divisor = tianGanNames.length / 2;
        int mod = l % divisor;

        return wuxingJuTable[mod][t] - 2;
    }

    /**
     * Returns -1 for -1. Otherwise even stems give 1 and odd stems give 0.
     */
    public final int getYinYangIndex(int tiangan) {
        if (tiangan == -1) {
            return -1;
        }

        int a = tiangan + 1;
        a = a % 2;

        return a;
    }

    /**
     * Returns a stem per branch. Branch 2 gets stem (2 + 2n) mod 10, each later branch one stem
     * further, wrapping through branches 0 and 1 at the end. For stem 0, branches 2 to 11 get
     * stems 2 to 9, 0 and 1, and branches 0 and 1 get 2 and 3.
     */
    public final int[] getTianGanStarIndices(int tiangan) {
        if (tiangan == -1) {
            LogUtil.e("传入参数有误,没有找到该干位");
            return null;
        }

        int n = tiangan % (tianGanNames.length / 2);
        int[] ganList = new int[12];
        // Subtracting this negative start adds 2 + 2n to i; stems 0 and 5 both start branch 2 at
        // stem 2.
        int lingCangTianGan = -2 - n * 2;

        for (int i = 0; i < 12; i++) {
            int coffient = i - lingCangTianGan;
            int tiangang = normalizeTianGanIndex(coffient);
            int index = normalizeZhiIndex(i + 2);
            ganList[index] = tiangang;
        }

        return ganList;
    }

    /**
     * Copies the stem's row of ganStarTable. The rows have nine columns, so ganXiMainStarIds may
     * have at most nine entries. A stem outside the table rows throws.
     */
    public final int[] getGanStarIndices(int tiangan) {
        if (tiangan == -1) {
            LogUtil.e("参数错误，没有找到该年干:" + tiangan);
            return null;
        }

        // The id array's length sets how many positions are copied.
        int[] ganxiIndices = new int[this.ganXiMainStarIds.length];

        for (int i = 0; i < ganxiIndices.length; i++) {
            ganxiIndices[i] = ganStarTable[tiangan][i];
        }

        return ganxiIndices;
    }

    /**
     * Returns null after logging if either argument is -1. Slot i is zhiStarTable[i][year], so
     * zhiXiMainStarIds may have at most ten entries.
     */
    public final int[] getMingZhuStarIndices(int year, int month) {
        if (year == -1) {
            LogUtil.e("参数错误，没有找到该年支:" + year);
            return null;
        }
        if (month == -1) {
            LogUtil.e("参数错误，没有找到该月支:" + month);
            return null;
        }

        int[] zhixiIndices = new int[zhiXiMainStarIds.length];
        for (int i = 0; i < zhixiIndices.length - 1; i++) {
            zhixiIndices[i] = zhiStarTable[i][year];
        }
        zhixiIndices[zhixiIndices.length - 1] = zhiStarTable[zhixiIndices.length - 1][year];

        return zhixiIndices;
    }

    /**
     * Returns null outside months 1 to 12. Slot i is column i of row moon - 1, which allows up to
     * eight ids.
     */
    public final int[] getMonthStarIndices(int moon) {

        if (moon > 12 || moon < 1) {
            LogUtil.e("月分参数错误");
            return null;
        }
        int len = yueXi1MainStarIds.length;
        int[] yueXiIndices = new int[len];
        for (int i = 0; i < len; i++) {
            yueXiIndices[i] = monthStarTable[moon - 1][i];
        }

        return yueXiIndices;
    }

    /**
     * Slots 0 and 1 add the year branch to the ming and shen palaces, and later slots read
     * yearOffsetTable from row 2 on. Ming 11 with year 3 gives 14, which wraps to 2.
     */
    public final int[] getNianStarIndices(int year, int mingGong, int shenGong) {
        if (year == -1) {
            LogUtil.e("参数错误，没有找到该年干:" + year);
            return null;
        }
        int len = yueXi2MainStarIds.length;
        int[] yuexi2Indices = new int[len];
        yuexi2Indices[0] = normalizeZhiIndex(mingGong + year);
        yuexi2Indices[1] = normalizeZhiIndex(shenGong + year);

        for (int i = 2; i < len; i++) {
            yuexi2Indices[i] = yearOffsetTable[i][year];
        }

        return yuexi2Indices;
    }

    /**
     * Returns null for a branch of -1 or an hour outside 0 to 11. The eight slots are hour offsets
     * plus two table lookups.
     */
    public final int[] getShiStarIndices(int year, int time) {
        if (year == -1) {
            LogUtil.e("参数错误,没有找到该年支");
            return null;
        }
        if (time >= 12 || time < 0) {
            LogUtil.e("时辰参数错误");
            return null;
        }

        int[] shiStarIndices = new int[8];

        // Slot 0 moves backward with the hour and slot 1 forward; hour 3 gives 7 for both.
        shiStarIndices[0] = normalizeZhiIndex(10 - time);
        shiStarIndices[1] = normalizeZhiIndex(4 + time);

        // 查表计算
        shiStarIndices[2] = hourStarTable1[year % 4][time];
        shiStarIndices[3] = hourStarTable2[year % 4][time];

        // Hour 3 gives slots 4 to 7 as 2, 8, 9 and 5.
        shiStarIndices[4] = normalizeZhiIndex(time + (12 - 1));
        shiStarIndices[5] = normalizeZhiIndex(12 - 1 - time);
        shiStarIndices[6] = normalizeZhiIndex(time + 6);
        shiStarIndices[7] = normalizeZhiIndex(time + 2);

        return shiStarIndices;
    }

    // 计算日系星
    public final int[] getRiXiStarIndices(int day, int zuoFu, int tianGui, int venus, int juggeBroad) {

        int l = riXiMainStarIds.length;
        int[] results = new int[l];

        int tianRui = normalizeZhiIndex(zuoFu + day - 1);
        results[0] = tianRui;

        int hongLuan = normalizeZhiIndex(tianGui - day + 1);
        results[1] = hongLuan;

        int tianQi = normalizeZhiIndex(venus + day - 2);
        results[2] = tianQi;

        int tianMu = normalizeZhiIndex(juggeBroad + day - 2);
        results[3] = tianMu;

        return results;
    }

    /**
     * For each transformation slot, it finds the host star named by siHuaStarIds for this stem,
     * attaches a transformation star at the host's index, and records the host in starHua[i].
     * starHua must have at least siHuaIds.length slots.
     */
    public final void addSiHuaStars(MingPan gongData, int tiangan, Star[] starHua) {
        if (tiangan == -1) {
            LogUtil.e("参数错误,没有找到该年干:" + tiangan);
            return;
        }
        for (int i = 0; i < siHuaIds.length; i++) {
            int starId = siHuaStarIds[tiangan][i];
            // Ids are looked up in the chart's star map, so the host must already have been placed
            // there.
            Star star = gongData.getStarMapValue(String.valueOf(starId));
            if (star == null) {
                LogUtil.w("getShiHuaXing star = null,id=" + starId);
                continue;
            }
            // The transformation star is a fresh template copy that shares only the host's palace
            // index.
            Star shiHuaStar = getStarById(siHuaIds[i]);
            shiHuaStar.index = star.index;
            star.huaxing = shiHuaStar;
            starHua[i] = star;
        }
    }

    /**
     * Like the natal version, but the transformation is attached to star.clone() and stored under
     * "sihua" + id in the decade map, not set on the star that getStarMapValue returned. No output
     * array is filled.
     */
    public final void addDaXianSiHuaStars(MingPanDaXianPan dp, int tiangan) {
        if (tiangan == -1) {
            LogUtil.e("参数错误,没有找到该年干:" + tiangan);
            return;
        }
        for (int i = 0; i < siHuaIds.length; i++) {
            int starId = siHuaStarIds[tiangan][i];
            Star star = dp.getStarMapValue(String.valueOf(starId));
            if (star == null) {
                LogUtil.w("getShiHuaXing star = null,id=" + starId);
                continue;
            }

            // The copy carries the host's index and id into the "sihua" key.
            Star star2 = star.clone();
            Star shiHuaStar = getStarById(siHuaIds[i]);
            shiHuaStar.name = daXianMingPanNames[i + 7];
            shiHuaStar.index = star2.index;
            star2.huaxing = shiHuaStar;

            // The "sihua" prefix keeps this key distinct from the host's plain id key.
            dp.putDaXianStarMap("sihua" + star2.id, star2);
        }
    }

    /**
     * Monthly version of addDaXianSiHuaStars. It also records each transformed copy in
     * siHuaStars[i], leaving null where no host was found.
     */
    public final void addLiuYueSiHuaStars(MingPanLiuYuePan liuyuePan, int liuyueTiangan, Star[] siHuaStars) {
        if (liuyueTiangan == -1) {
            LogUtil.e("参数错误,没有找到该月干:" + liuyueTiangan);
            return;
        }
        for (int i = 0; i < siHuaIds.length; i++) {
            int starId = siHuaStarIds[liuyueTiangan][i];
            Star star = liuyuePan.getStarMapValue(String.valueOf(starId));
            if (star == null) {
                LogUtil.w("getShiHuaXing star = null,id=" + starId);
                continue;
            }

            Star star2 = star.clone();
            Star shiHuaStar = getStarById(siHuaIds[i]);
            shiHuaStar.name = liuYueMingPanNames[i + 7];
            shiHuaStar.index = star2.index;
            star2.huaxing = shiHuaStar;

            siHuaStars[i] = star2;

            liuyuePan.putLiuYueStartMap("sihua" + star2.id, star2);
        }
    }

    /**
     * Yearly version. It renames from liuNianMingPanNames[7 + i] and fills siHuaStars[i] with the
     * transformed copy.
     */
    public final void addLiuNianSiHuaStars(MingPanLiuNianPan liuNianPan, int liunianTiangan, Star[] siHuaStars) {
        if (liunianTiangan == -1) {
            LogUtil.e("参数错误,没有找到该年干:" + liunianTiangan);
            return;
        }
        for (int i = 0; i < siHuaIds.length; i++) {
            int starId = siHuaStarIds[liunianTiangan][i];
            Star star = liuNianPan.getStarMapValue(String.valueOf(starId));
            if (star == null) {
                LogUtil.w("getShiHuaXing star = null,id=" + starId);
                continue;
            }

            Star star2 = star.clone();
            Star shiHuaStar = getStarById(siHuaIds[i]);
            shiHuaStar.name = liuNianMingPanNames[i + 7];
            shiHuaStar.index = star2.index;
            star2.huaxing = shiHuaStar;

            siHuaStars[i] = star2;

            liuNianPan.putLiuNianStarMap("sihua" + star2.id, star2);
        }
    }

    /**
     * Daily version. It renames from liuRiMingPanNames[7 + i] and fills siHuaStars[i] with the
     * transformed copy.
     */
    public final void addLiuRiSiHuaStars(MingPanLiuRiPan liuriPan, int liuriTiangan, Star[] siHuaStars) {
        if (liuriTiangan == -1) {
            LogUtil.e("参数错误,没有找到该日干:" + liuriTiangan);
            return;
        }
        for (int i = 0; i < siHuaIds.length; i++) {
            int starId = siHuaStarIds[liuriTiangan][i];
            Star star = liuriPan.getStarMapValue(String.valueOf(starId));
            if (star == null) {
                LogUtil.w("getShiHuaXing star = null,id=" + starId);
                continue;
            }

            Star star2 = star.clone();
            Star shiHuaStar = getStarById(siHuaIds[i]);
            shiHuaStar.name = liuRiMingPanNames[i + 7];
            shiHuaStar.index = star2.index;
            star2.huaxing = shiHuaStar;

            siHuaStars[i] = star2;

            liuriPan.putLiuRiStartMap("sihua" + star2.id, star2);
        }
    }

    // 从年支起逆数的十二宫序
    public final int[] getDiZhiOrder(int dizhi) {
        if (dizhi == -1) {
            LogUtil.e("参数错误,没有找到该地支:" + dizhi);
            return null;
        }
        int[] shunceIndices = new int[12];
        for (int i = 0; i < 12; i++) {
            int a = normalizeZhiIndex(12 - dizhi + i);
            shunceIndices[i] = a;
        }

        return shunceIndices;
    }

    // 按年支 % 4 起算的十二宫序
    public final int[] getDiZhiRingIndices(int dizhi) {
        if (dizhi == -1) {
            LogUtil.e("参数错误,没有找到该地支:" + dizhi);
            return null;
        }
        int[] results = new int[12];
        int index = dizhi % 4;
        int betweenIndex = 0;
        // Year branch 5 gives 5 % 4 = 1 and start 9, so results[9] = 0 and results[0] = 3.
        switch (index) {
            case 0:
                betweenIndex = 0;
                break;
            case 1:
                betweenIndex = 9;
                break;
            case 2:
                betweenIndex = 6;
                break;
            case 3:
                betweenIndex = 3;
                break;
        }

        for (int i = 0; i < results.length; i++) {
            int a = normalizeZhiIndex(12 - betweenIndex + i);
            results[i] = a;
        }

        return results;
    }

    /**
     * Sets brightness on star ids 0 to 13 from starBrightnessTable[id][palace]. A missing star is
     * logged and skipped.
     */
    public final void setShiSiZhengYaoBrightness(MingPan shiSiZhengYao) {

        for (int i = 0; i < 14; i++) {
            Star zhengYao = shiSiZhengYao.getStarMapValue(String.valueOf(i));
            if (zhengYao == null) {
                LogUtil.w("getShiSiZhengYao star == null, id=" + i);
                continue;
            }

            // A negative value would leave wangduName unchanged.
            int wangdu = starBrightnessTable[i][zhengYao.index];
            zhengYao.wangdu = wangdu;
            if (wangdu > -1) {
                zhengYao.wangduName = this.wangDuNames[wangdu];
            }
        }
    }

    /**
     * Scans the rows for one whose column tiangan equals dizhi and returns that row's columns 10
     * and 11. Row r is each column minus 2r, mod 12. Stem 2 with branch 0 matches row 1 and
     * returns {8, 9}. If no row matches, both stay 0.
     */
    public final int[] getStarPairByZhi(int tiangan, int dizhi) {
        int[] starPair = new int[2];

        for (int i = 0; i < this.elreVanGroupTable.length; i++) {
            // 找到天干列等于该地支的行
            if (this.elreVanGroupTable[i][tiangan] == dizhi) {
                starPair[0] = this.elreVanGroupTable[i][10];
                starPair[1] = this.elreVanGroupTable[i][11];
                break;
            }
        }
        return starPair;
    }

    /**
     * Static wrap with an explicit modulus, the same formula as the normalize methods. -2 with 12
     * gives 22 % 12 = 10.
     */
    public static int getAbsPostion(int relativePosition, int maxPosition) {
        return (relativePosition + (Math.abs(relativePosition) * maxPosition)) % maxPosition;
    }

    //得到流年宫的顺序
    public final String[] getLiuNianGongNames(int mingGong) {
        String[] liuNianGongNames = new String[this.liuNianGongNames.length];
        for (int i = 0; i < this.liuNianGongNames.length; i++) {
            int gongIndex = normalizeGongIndex(mingGong - i);
            String name = this.liuNianGongNames[gongIndex];
            liuNianGongNames[i] = name;
        }
        return liuNianGongNames;
    }

    /**
     * Same backward rotation, starting from the monthly ming palace.
     */
    public final String[] getLiuYueGongNames(int liuyueMingGongIndex) {
        String[] liuYueGongNames = new String[this.liuYueGongNames.length];
        for (int i = 0; i < this.liuYueGongNames.length; i++) {
            int gongIndex = normalizeGongIndex(liuyueMingGongIndex - i);
            String name = this.liuYueGongNames[gongIndex];
            liuYueGongNames[i] = name;
        }
        return liuYueGongNames;
    }

    /**
     * Same backward rotation, starting from the daily ming palace.
     */
    public final String[] getLiuRiGongNames(int liuyueMingGongIndex) {
        String[] liuRiGongNames = new String[this.liuRiGongNames.length];
        for (int i = 0; i < this.liuRiGongNames.length; i++) {
            int gongIndex = normalizeGongIndex(liuyueMingGongIndex - i);
            String name = this.liuRiGongNames[gongIndex];
            liuRiGongNames[i] = name;
        }
        return liuRiGongNames;
    }

    //得到十二宫的顺序
    public final String[] getShiErGongNames(int mingGong) {
        String[] shiErGongNames = new String[this.xianTianGongNames.length];
        for (int i = 0; i < this.xianTianGongNames.length; i++) {
            int gongIndex = normalizeGongIndex(mingGong - i);
            String name = this.xianTianGongNames[gongIndex];
            shiErGongNames[i] = name;
        }
        return shiErGongNames;
    }

    /**
     * 算出各宫的大限岁数区间
     */
    public final int[][] getGongAgeRanges(int wuxingju, int yinOrYang, int gender, int mingGongIndex) {
        int[][] xiantianAges = new int[12][2];// 十二个宫位范围
        boolean isShun;
        // isShun is false in exactly the two mixed cases that flip the other rings.
        if (yinOrYang == 0 && gender == 1 || yinOrYang == 1 && gender == 0) {
            isShun = false;
        } else {
            isShun = true;
        }

        for (int i = 0; i < xiantianAges.length; i++) {
            int nexGong = 0;
            if (isShun) {
                nexGong = i * 10;
            } else {
                // The i == 0 case keeps the ming palace at offset 0; (12 - 0) * 10 would give it
                // 120. Going backward, branch mingGong - 1 (i = 11) gets 10 years, and mingGong +
                // 1 (i = 1) gets 110.
                nexGong = i == 0 ? 0 : (xiantianAges.length - i) * 10;
            }

            // ages refers to the branch's own row, so writing it fills xiantianAges in place. With
            // wuxingju 0, ming 3 and forward order, branch 3 gets 2 to 11 and branch 4 gets 12 to
            // 21.
            int[] ages = xiantianAges[normalizeZhiIndex(i + mingGongIndex)];

            ages[0] = 2 + wuxingju + nexGong;
            ages[1] = ages[0] + 9;
        }
        return xiantianAges;
    }

    /**
     * 计算 id 14-27 及 49 号星的旺度
     */
    public final void setBaXingBrightness(MingPan mp) {

        for (int i = 0; i < 14; i++) {
            Star sixing = mp.getStarMapValue(String.valueOf(i + 14));
            if (sixing == null) {
                LogUtil.w("getBaXing star == null, id=" + (i + 14));
                continue;
            }

            // A -1 entry is stored as the brightness but leaves wangduName unchanged.
            int wangdu = baXingBrightnessTable[i][sixing.index];
            sixing.wangdu = wangdu;
            if (wangdu > -1) {
                sixing.wangduName = this.wangDuNames[wangdu];
            }
        }

        // Id 49 is handled apart from the loop, because its row (14) does not follow the id - 14
        // pattern.
        Star fortyNineStar = mp.getStarMapValue(String.valueOf(49));
        if (fortyNineStar == null) {
            LogUtil.w("getBaXing star == null, id=49");
            return;
        }
        int wangdu = baXingBrightnessTable[14][fortyNineStar.index];
        fortyNineStar.wangdu = wangdu;
        if (wangdu > -1) {
            fortyNineStar.wangduName = this.wangDuNames[wangdu];
        }
    }

    /**
     * Counts how many branches xiantianGong lies after mingGong. One addition of 12 covers inputs
     * from 0 to 11: 2 and 9 give 5.
     */
    public static int getCurrentGongPostion(int xiantianGong, int mingGong) {
        int num = xiantianGong - mingGong;
        if (num < 0) {
            num += 12;
        }
        return num;
    }

}
