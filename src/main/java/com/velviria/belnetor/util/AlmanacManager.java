/*
 * Turns solar dates into display-ready almanac records through one shared instance created by
 * getInstance. init loads the rules factory, the festival source and the set of unlocked
 * illustration ids. The public lookups for a day, week or month ask the factory for raw day
 * objects. They hand each one to the detailed getAlmanacData, which fills the text fields that the
 * query's option flags select. buildAlmanacData then picks the short label shown in a calendar
 * cell. release drops these resources and clears the shared instance, so no lookup may run on that
 * object afterwards.
 */
package com.velviria.belnetor.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.LruCache;

import assets.AssetStreamReader;
import calendar.CalendarConverter;
import calendar.lunar.LunarCache;
import com.velviria.alg.belnetor.core.BelneTor;
import com.velviria.alg.belnetor.core.BelneTorFactory;
import com.velviria.alg.lunar.Lunar;
import com.velviria.feast.core.Feast;
import com.velviria.belnetor.R;
import com.velviria.belnetor.bean.AlmanacData;
import com.velviria.belnetor.bean.CalendarDay;
import app.almanac2.BelneTorDatabase;
import belnetor.data.BelneTorData;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * 获取万年历的一些数据
 *
 */
public class AlmanacManager {

    /**
     * The body is empty, so calls such as the one in getInstance produce no output.
     */
    public static void log(String msg) {
    }

    // 循环使用，添加缓存
    public LruCache<String, CalendarDay[][]> MONTHCACHE;

    // 提供HuangLi的信息
    public BelneTorFactory belneTorFactory;

    // 提供节气的信息
    public LunarDataHelper resourceProvider;

    // 提供特殊的日子的信息
    public BelneTorData feastProvider;

    // 记录资源配置的使用信息
    public int resConfigCode = -1;

    public Context context = null;

    /**
     * Declared volatile so that the double-checked locking in getInstance never hands out a
     * reference to a half-built object.
     */
    public static volatile AlmanacManager instance;

    /**
     * 获取万年历缓存获取类
     *
     * @param context 上下文
     * @return 返回万年历对象
     */
    public static AlmanacManager getInstance(Context context) {
        // The first check avoids taking the lock on every call; the second check inside the lock
        // stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (AlmanacManager.class) {
                if (instance == null) {
                    // Only the context passed on the very first call is used; later callers'
                    // contexts are ignored until release clears the instance.
                    instance = new AlmanacManager(context);
                    log("[instance] code=" + instance.resConfigCode);
                }
            }
        }
        return instance;
    }

    /** 关闭数据库 */
    public void close() {
        release();
    }

    /** 节日数据的模式 */
    public int festivalMode = -1;

    public HashSet<Integer> unlockedCaiTuIds;

    public AlmanacManager(Context ctx) {
        // The application context is kept rather than the caller's, so the long-lived singleton
        // holds no Activity.
        context = ctx.getApplicationContext();
        // With the default LruCache sizing each month array counts as one unit, so this holds up
        // to 2048 entries; in this class it is emptied only in release.
        MONTHCACHE = new LruCache<String, CalendarDay[][]>(1024*2);
        init();
    }

    /**
     * 初始化
     */
    public final synchronized void init() {
        // The locale-derived code is folded to 0 or 1 below, so the factory and the festival
        // source only ever see those two values.
        resConfigCode = LocaleUtils.getResConfigCode(context);
        festivalMode = 0;
        resourceProvider = new LunarDataHelper(context);
        if (resConfigCode != 0) {
            resConfigCode = 1;
        }

        // The database manager is set up before the factory is requested.
        BelneTorDatabase.initManager(context); // 初始化黄历数据库
        belneTorFactory = BelneTorFactory.getInstance(resConfigCode, new BelneTorFactory.InputStreamProvider() {
            @Override
            public InputStream onObtainInputStream(String filename) {
                InputStream inputStream = null;
                try {
                    // Each file the factory asks for is opened from one bundled asset container.
                    // Any failure is swallowed and null is returned, so the factory must cope with
                    // a missing stream.
                    inputStream = AssetStreamReader.getInputStream(getContext(AlmanacManager.this), "data_hlwfestival.dt", filename);
                } catch (Exception e) {
                }
                return inputStream;
            }
        });
        // festivalMode was just set to 0, so the festival source is always built in mode 0
        // together with the 0/1 config code.
        feastProvider = belneTorFactory.getFestival(resConfigCode, festivalMode);
        unlockedCaiTuIds = new HashSet<>();
        // Ids listed in this resource are the only illustration ids getAlmanacData will ever
        // assign; festival ids and solar-term ids plus 900 are both checked against this set.
        int[] ids = getIntArray(R.array.almanac_caitu_ids_unlock);
        for(int id : ids){
            unlockedCaiTuIds.add(id);
        }
    }

    public synchronized void release() {
        // Fields are nulled after their resources are freed. Any later call on this object, such
        // as getAlmanacData, will fail, so callers must obtain a fresh object via getInstance.
        unlockedCaiTuIds.clear();
        unlockedCaiTuIds = null;
        // 清除缓存，包括月份缓存和农历信息缓存
        MONTHCACHE.evictAll();
        // The lunar cache is static and shared, so clearing it affects every user of that class,
        // not just this manager.
        LunarCache.clearCache();
        belneTorFactory.release();
        belneTorFactory = null;
        feastProvider.release();
        feastProvider = null;
        // Resetting the singleton means the next getInstance call runs the constructor and init
        // again with the new caller's context.
        instance = null;
    }

    /**
     * 根据指定的日期，获取这个日期的信息 只能获取到天级别的信息
     *
     * @param target        阳历日期天
     * @param belnetor       黄历数据
     * @param query         查询对象:{@link AlmanacQuery}
     * @param extraoptions  附加选项
     * @return 返回对应第{@link com.velviria.belnetor.bean.AlmanacData}
     */
    public AlmanacData getAlmanacData(Calendar target, BelneTor belnetor, AlmanacQuery query, BelneTorData.Options extraoptions) {
        System.currentTimeMillis();
        final AlmanacData data = new AlmanacData(belnetor);
        int row;// 六十表法中的行
        int table;// 六十表法中的列
        // The day's sexagenary index is reduced mod 10 for its stem and mod 12 for its branch; for
        // example, index 25 gives stem 5 and branch 1. These then index the five-element arrays
        // below.
        row = data.cyclicalDay % 10;
        table = data.cyclicalDay % 12;
        data.lunarDayStr = Lunar.getLunarDayString(data.lunarDay, resourceProvider);
        data.cyclicalDayStr = getGanZhiString(data.cyclicalDay);
        // Month views skip these per-day detail strings to save work. lunarMonthStr, used for
        // lunarStr below, is filled only on this path.
        if (!query.isMonth) {
            data.solarStr = getFormattedString(R.string.almanac_calendar_year_month, data.solarYear, data.solarMonth + 1);
            data.monthStrEn = getStringArray2(R.array.almanac_month_en)[data.solarMonth];
            data.lunarDateStr = Lunar.getLunarDateString(data.lunar);
            data.lunarMonthStr = Lunar.getLunarMonthString(data.lunarMonth, resourceProvider);
            data.lunarYearStr = Lunar.getLunarYearString(data.lunarYear);
            data.cyclicalYearStr = Lunar.getCyclicalString(data.cyclicalYear, resourceProvider);// 例如壬子
            data.cyclicalMonthStr = Lunar.getCyclicalString(data.cyclicalMonth, resourceProvider);// 例如壬子
            data.cyclicalDayStr = getGanZhiString(data.cyclicalDay);
            data.cyclicalTimeStr = Lunar.getCyclicalString(data.cyclicalTime, resourceProvider);// 例如壬子
            data.nayinwuxingStr = Lunar.getNaYingWuXingFromCyclica(data.cyclicalDay, resourceProvider);

            // week is treated as 1-based, with 1 mapping to element 0 of both weekday arrays.
            data.weekCNStr = getStringArray2(R.array.almanac_week_cn)[data.week - 1];
            data.weekENStr = getStringArray2(R.array.almanac_week_en)[data.week - 1];
            data.tianGanWuXingStr = getStringArray2(R.array.oms_mmc_rigan_wuxing)[row];// 天干对应的五行
            data.diZhiWuXingStr = getStringArray2(R.array.oms_mmc_rizhi_wuxing)[table];// 地支对应的五行
        }
        // The zodiac animal comes from the lunar year, not the solar year.
        String animalLunaryear = Lunar.getAnimal(Lunar.getAnimalIndex(data.lunarYear), resourceProvider);

        StringBuffer lunar_str = new StringBuffer(animalLunaryear);
        lunar_str.append(getString(R.string.alc_base_year));
        lunar_str.append(data.lunarMonthStr);
        // A 30-day lunar month is tagged as a long month and any other length as a short one.
        if (data.maxLunarDays == 30) {
            lunar_str.append("大");
        } else {
            lunar_str.append("小");
        }
        data.lunarAnimalYear = animalLunaryear;
        data.lunarStr = lunar_str.toString();
        int caiTuId = -1;
        // The first festival in the list decides the illustration, and only if its id is in the
        // unlocked set; otherwise caiTuId stays -1.
        data.festivalList = feastProvider.getFeast(data, extraoptions);
        if(data.festivalList.size() > 0){
            caiTuId = data.festivalList.get(0).id;
            if(!unlockedCaiTuIds.contains(caiTuId)){
                caiTuId = -1;
            }
        }

        // The nine-days or dog-days label, when present, starts the term text; the solar-term part
        // is appended after it.
        if (!TextUtils.isEmpty(data.fujiu)) {
            data.jieQiStr = data.fujiu;
        } else {
            data.jieQiStr = "";
        }
        data.fujiuStr = data.fujiu2;

        // jieqi is -1 when the day holds no solar term.
        if (data.jieqi != -1) {// 如果有节气，需要补充那个一个字符串
            int jieqi = data.jieqi;
            StringBuffer sb = new StringBuffer();
            sb.append(Lunar.getJieQiString(jieqi, resourceProvider));// 加入节气

            // Even term numbers take their moment from jieInMonth and odd ones from qiInMonth. The
            // time is shown as HH:mm in brackets after the term name.
            Calendar cal = (data.jieqi % 2 == 0) ? data.jieInMonth : data.qiInMonth;
            sb.append("(");
            sb.append(timeFormat.format(new Date(cal.getTimeInMillis())));
            sb.append(")");

            // A newline separates the nine-days label from the term only when both exist.
            if (!"".equals(data.jieQiStr)) {
                data.jieQiStr += "\n";
            }
            data.jieQiStr += sb.toString();
            data.jieQiTimeStr = sb.toString();

            // Solar-term illustrations are keyed by term number plus 900, so term 4 looks up id
            // 904. They are used only when no festival illustration was chosen.
            if(caiTuId == -1){ //当没有节日优先展示节气插画
                jieqi += 900;
                if(unlockedCaiTuIds.contains(jieqi)){
                    caiTuId = jieqi;
                }
            }
        }

        data.caiTuId = caiTuId;
        // Any chosen illustration, whether from a festival or a solar term, marks the day as a
        // holiday.
        if(caiTuId != -1){
            data.isHoliday = true;
        }

        // 建除
        if (query.options.isJianchu) {
            // The mansion and twelve-officer names are packed into single strings, split on
            // spaces, and the full mansion titles are split on '#'. Each index picks one element,
            // so the index must stay within the array built from that resource.
            String[] jianchuArray = getString(R.string.almanac_jianchu).split(" ");
            String[] xingxiuArray = getString(R.string.almanac_xingxiu).split(" ");
            String[] xingxiuFullStrArray = getString(R.string.almanac_xingxiu_full_title).split("#");
            int xingxiu = data.xingxiu;
            data.xingXiuStr = xingxiuArray[xingxiu];
            data.xingXiuFullStr = xingxiuFullStrArray[xingxiu];
            data.jianChuStr = jianchuArray[data.jianchu];
        }

        // 十二生肖
        if (query.options.isAnimals) {
            String[] animals = getStringArray2(R.array.oms_mmc_animals);
            // animalfw indexes the direction array, while animalns is shown as a plain number.
            // Both feed the formatted clash sentence below.
            data.animalfwStr = getStringArray2(R.array.almanac_chongsha_fanwei)[data.animalfw];
            data.animalnsStr = String.valueOf(data.animalns);
            data.animalzcStr = getFormattedString(R.string.almanac_zhengchong, animals[data.animal], animals[data.animalzc]);
            data.animalcsnsStr = getFormattedString(R.string.almanac_chongsha, data.animalfwStr, data.animalnsStr);
        }

        // 值日行神
        if (query.options.isXingshen) {
            // The same xingshen index selects both the duty deity name and its auspicious or
            // inauspicious path label, so the two arrays must stay aligned.
            data.xingshenStr = getStringArray2(R.array.almanac_zhirixingshen)[data.xingshen];
            data.huangdaoStr = getStringArray2(R.array.almanac_zhirixingshen_dao)[data.xingshen];
        }

        // 财神、喜神等方位
        if (query.options.isFangwei) {
            // Each direction index picks from one shared direction array.
            String[] fangweiArray = getStringArray2(R.array.almanac_fanwei);
            data.xishenfwStr = fangweiArray[data.xishenfw];
            data.guishenfwStr = fangweiArray[data.guishenfw];
            data.yinguishenfwStr = fangweiArray[data.yinguishenfw];
            data.caishenfwStr = fangweiArray[data.caishenfw];
            data.shengmenfwStr = fangweiArray[data.shengmenfw];
        }

        // 十二时辰的吉凶 条件是否需要显示
        if (query.options.isShichenxiongji) {
            // The current clock time, not the target date's time, decides which two-hour period is
            // highlighted and described.
            Calendar nowCalendar = Calendar.getInstance();
            String xiong = getString(R.string.almanac_xiong);
            String ji = getString(R.string.almanac_ji);
            StringBuilder shichenjixiongStr = new StringBuilder();
            int[] shichenxiongji = data.shichenxiongji;
            // -1 maps to inauspicious and 1 to auspicious. Any other value adds no label but still
            // adds a separator, so slot positions stay aligned.
            for (int k = 0, l = shichenxiongji.length; k < l; k++) {
                int i = shichenxiongji[k];
                if (i == -1) {
                    shichenjixiongStr.append(xiong);
                } else if (i == 1) {
                    shichenjixiongStr.append(ji);
                }
                if (k != l - 1) {
                    shichenjixiongStr.append(" ");// 增加间隔符
                }
            }

            // The array has 13 stems; the 13th comes from the 23:00 sample, after the twelve
            // even-hour ones.
            String[] cyclicalTimsGanAarry = AlmanacManager.getCyclicalTimsGanAarry(data.solarYear, data.solarMonth, data.solarDay);
            StringBuilder buffer = new StringBuilder();
            for (String time : cyclicalTimsGanAarry) {
                buffer.append(time);
                buffer.append(" ");
            }
            // A result of 12 is folded to 0, so lunarTime stays in 0–11 for the array lookups and
            // span offsets below.
            int lunarTime = Lunar.getLunarTime(nowCalendar.get(Calendar.HOUR_OF_DAY));
            if (lunarTime == 12) {
                lunarTime = 0;
            }

            // Only when the target is today is the current period coloured; other days get the
            // same texts without spans.
            if (DateUtils.isSameDay(nowCalendar, target)) {
                // 当天的当前时辰标红
                int res = data.isHoliday ? R.color.alc_hl_color_red_first : R.color.alc_hl_color_red_first;
                String ss = buffer.toString();
                // Cutting three characters drops the trailing space, the 13th stem and the space
                // before it, assuming each stem takes one character. That leaves twelve
                // space-separated stems.
                String shichenGanStr = ss.substring(0, ss.length() - 3);
                SpannableString ganShichenStr = new SpannableString(shichenGanStr);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourceUtils.getColor(res));
                // Each slot plus its separator spans two characters, so the span for period n
                // starts at 2n and covers one character. For example, period 3 colours offset 6.
                // The same arithmetic is reused for the other two texts.
                ganShichenStr.setSpan(colorSpan, lunarTime * 2, lunarTime * 2 + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                data.shichenGanStr = ganShichenStr;

                SpannableString jixiong = new SpannableString(shichenjixiongStr);
                jixiong.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(res)), lunarTime * 2, lunarTime * 2 + 1, Spanned
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
                data.shichenjixiongStr = jixiong;

                SpannableString siershichen = new SpannableString(getString(R.string.almanac_belnetor_sier_shichen));
                siershichen.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(res)), lunarTime * 2, lunarTime * 2 + 1, Spanned
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
                data.shichenZhiStr = siershichen;
            } else {
                // This is the same trimming as the today branch, but with no colour span.
                data.shichenGanStr = new SpannableString(new SpannableString(buffer.toString().substring(0, buffer.length() - 3)));
                data.shichenjixiongStr = new SpannableString(shichenjixiongStr);
                data.shichenZhiStr = new SpannableString(getString(R.string.almanac_belnetor_sier_shichen));
            }


            //吉凶时辰
            String[] dizhi = getStringArray2(R.array.oms_mmc_di_zhi);
            // The current period's stem, branch and verdict are stored separately so they can be
            // shown on their own.
            data.shichenGan = cyclicalTimsGanAarry[lunarTime];
            data.shichenZhi = dizhi[lunarTime];

            // Any value other than 1, including 0, is reported as inauspicious here, unlike the
            // list above where 0 showed nothing.
            String shichenjixiong = shichenxiongji[lunarTime] == 1 ? ji : xiong;
            data.shichenjixiong = shichenjixiong;

            //具体时辰
            int t1 = (lunarTime != 0) ? (2 * lunarTime - 1) : 23;
            int t2 = 2 * lunarTime;
            data.solarShichen = String.format("　%s:00－%s:59　", t1 < 10 ? "0" + t1 : String.valueOf(t1), t2 < 10 ? "0" + t2 : String.valueOf
                    (t2));
        }

        // 宜忌
        if (query.options.isYiji) {
            Object dataObject = data.yidata;
            // The factory may supply an enum instead of text. Its ordinal indexes the resource
            // array, so the array order must match the enum's declaration order. Values that are
            // already strings pass through unchanged.
            if (dataObject instanceof BelneTorFactory.YIJI) {
                BelneTorFactory.YIJI yji = (BelneTorFactory.YIJI) dataObject;
                data.yidata = getStringArray2(R.array.alc_data_yiji_auto)[yji.ordinal()];
            }
            dataObject = data.yiLitedata;
            if (dataObject instanceof BelneTorFactory.YIJI) {
                BelneTorFactory.YIJI yji = (BelneTorFactory.YIJI) dataObject;
                data.yiLitedata = getStringArray2(R.array.alc_liteversion_yiji_auto)[yji.ordinal()];
            }

            dataObject = data.jidata;
            if (dataObject instanceof BelneTorFactory.YIJI) {
                BelneTorFactory.YIJI yji = (BelneTorFactory.YIJI) dataObject;
                data.jidata = getStringArray2(R.array.alc_data_yiji_auto)[yji.ordinal()];
            }
            dataObject = data.jiLitedata;
            if (dataObject instanceof BelneTorFactory.YIJI) {
                BelneTorFactory.YIJI yji = (BelneTorFactory.YIJI) dataObject;
                data.jiLitedata = getStringArray2(R.array.alc_liteversion_yiji_auto)[yji.ordinal()];
            }

            // The extension note is appended after '#' only when the source day's raw yidata is
            // not one of the listed items; the lite block below repeats this with its own list.
            boolean isnotinlist = true;
            //十神窃取、侵占
            String[] items = context.getResources().getStringArray(R.array.alc_yiji_ji_items);
            for (String item : items) {
                if (item.equals(belnetor.yidata)){
                    isnotinlist = false;
                }
            }
            if(isnotinlist && data.yidataExt != null){
                BelneTorFactory.YI_EXT ext = (BelneTorFactory.YI_EXT) data.yidataExt;
                data.yidata = data.yidata + "#" + getStringArray2(R.array.alc_data_yiji_ext)[ext.ordinal()];
            }
            // The SILI and SIJUE extensions replace the whole suitable-activities text instead of
            // being appended to it.
            if(data.yidataExt != null){
                BelneTorFactory.YI_EXT ext = (BelneTorFactory.YI_EXT) data.yidataExt;
                if(BelneTorFactory.YI_EXT.SILI.equals(data.yidataExt) || BelneTorFactory.YI_EXT.SIJUE.equals(data.yidataExt) ){
                    data.yidata = getStringArray2(R.array.alc_data_yiji_ext)[ext.ordinal()];
                }
            }
            // WUYONG alone replaces the avoid text; other avoid extensions leave it untouched.
            if(data.jidataExt != null){
                BelneTorFactory.JI_EXT ext = (BelneTorFactory.JI_EXT) data.jidataExt;
                if (BelneTorFactory.JI_EXT.WUYONG.equals(data.jidataExt)){
                    data.jidata = getStringArray2(R.array.alc_data_ji_ext)[ext.ordinal()];
                }
            }


            isnotinlist = true;
            //十神窃取、侵占
            String[] liteVersionitems = context.getResources().getStringArray(R.array.alc_liteversion_ji_items);
            for (String item : liteVersionitems) {
                if (item.equals(belnetor.yiLitedata)){
                    isnotinlist = false;
                }
            }
            //LitedataExt不为空时如果有十神窃取、侵占的标签的话不在宜忌后面追加说明
            if(isnotinlist && data.yidaLitetaExt != null){
                BelneTorFactory.YI_EXT ext = (BelneTorFactory.YI_EXT) data.yidaLitetaExt;
                data.yiLitedata = data.yiLitedata + "#" + getStringArray2(R.array.alc_liteversion_yiji_ext)[ext.ordinal()];
            }
            if(data.yidaLitetaExt != null){
                BelneTorFactory.YI_EXT ext = (BelneTorFactory.YI_EXT) data.yidaLitetaExt;
                if(BelneTorFactory.YI_EXT.SILI.equals(data.yidaLitetaExt) || BelneTorFactory.YI_EXT.SIJUE.equals(data.yidaLitetaExt) ){
                    data.yiLitedata = getStringArray2(R.array.alc_liteversion_yiji_ext)[ext.ordinal()];
                }
            }

            if(data.jiLitedataExt != null){
                BelneTorFactory.JI_EXT ext = (BelneTorFactory.JI_EXT) data.jiLitedataExt;
                if (BelneTorFactory.JI_EXT.WUYONG.equals(data.jiLitedataExt)){
                    data.jiLitedata = getStringArray2(R.array.alc_data_ji_ext)[ext.ordinal()];
                }
            }
        }

        if(query.isPengZhuBaiJi){
            // The stem index falls in 0–9 and the branch in 0–11. Each index picks both the label
            // and the description, so each pair of arrays must have matching length and order.
            int gan = Lunar.getTianGanIndex(belnetor.cyclicalDay); //<0-9> gan
            int zhi = Lunar.getDiZhiIndex(belnetor.cyclicalDay); //<0-11> zhi
            int chu = belnetor.jianchu; //<0-12> chu
            data.pzGanLabel = ResourceUtils.getStringArray(R.array.alc_pz_gan_label)[gan];
            data.pzGanDesc = ResourceUtils.getStringArray(R.array.alc_pz_gan_desc)[gan];
            data.pzZhiLabel = ResourceUtils.getStringArray(R.array.alc_pz_zhi_label)[zhi];
            data.pzZhiDesc = ResourceUtils.getStringArray(R.array.alc_pz_zhi_desc)[zhi];
            data.pzJianchuLabel = ResourceUtils.getStringArray(R.array.alc_pz_jianchu_label)[chu];
            data.pzJianchuDesc = ResourceUtils.getStringArray(R.array.alc_pz_jianchu_desc)[chu];
        }

        return data;
    }

    /**
     * 获取三伏的简称
     *
     * @param solar 伏九的字符串
     * @return 初伏、中伏、末伏的简称，不是三伏时返回null
     */
    public String getJiuFu(String solar) {
        // Null or empty input returns null, as does any text that is not exactly one of the three
        // dog-days resource strings.
        if (TextUtils.isEmpty(solar)) {
            return null;
        }
        String chu = ResourceUtils.getString(R.string.alc_sanjiu_chufu);
        String zhong = ResourceUtils.getString(R.string.alc_sanjiu_zhongfu);
        String mo = ResourceUtils.getString(R.string.alc_sanjiu_mofu);
        // A match returns the first two characters of that resource string as the short form.
        if (chu.equals(solar)) {
            return chu.substring(0, 2);
        }
        if (zhong.equals(solar)) {
            return zhong.substring(0, 2);
        }
        if (mo.equals(solar)) {
            return mo.substring(0, 2);
        }
        return null;
    }

    /**
     * 获取用于显示在日历中的天干地支字符串
     *
     * @param cyclicalIndex
     * @return 返回天干地支
     */
    public static String getCyclicalString2(int cyclicalIndex) {
        // Stem and branch are joined with '#' so that display code can split or stack them.
        String[] tiangan_array = ResourceUtils.getStringArray(R.array.oms_mmc_tian_gan);
        String[] dizhi_array = ResourceUtils.getStringArray(R.array.oms_mmc_di_zhi);
        return tiangan_array[Lunar.getTianGanIndex(cyclicalIndex)] + "#" + dizhi_array[Lunar.getDiZhiIndex(cyclicalIndex)];
    }

    /**
     * 获取某一天中的 上午 下午 时辰的天干地址
     *
     * @param solarYear            哪一年
     * @param solarMonth           哪一月
     * @param solarDay              哪一天
     * @return 返回字符串数组， 正常情况下，12个元素分别放置了12短时辰的天干地址
     */
    public static String[] getCyclicalTimesArray(int solarYear, int solarMonth, int solarDay) {
        Calendar cal = Calendar.getInstance();
        String[] cyclicals = new String[13];// 需要多一项
        for (int i = 0; i < cyclicals.length; i++) {
            // Samples are taken at minute 18 of hours 0, 2, …, 22, then at 23:18 for the extra
            // 13th slot. The seconds of the current time are kept, since this set call does not
            // touch them.
            cal.set(solarYear, solarMonth, solarDay, i == 12 ? 23 : 2 * i, 18);
            cyclicals[i] = Lunar.getCyclicalString(CalendarConverter.solarToLundar(cal).getCyclicalTime());
        }
        return cyclicals;
    }

    /**
     * 获取某一天中的 上午 下午 时辰的天干
     *
     * @param solarYear    阳历年
     * @param solarMonth   阳历月
     * @param solarDay   阳历天
     * @return 返回字符串数组， 正常情况下，12个元素分别放置了12短时辰的天干地址
     */
    public static String[] getCyclicalTimsGanAarry(int solarYear, int solarMonth, int solarDay) {
        Calendar cal = Calendar.getInstance();
        String[] ss = new String[13];// 需要多一项
        for (int i = 0; i < ss.length; i++) {
            // This uses the same sampling as getCyclicalTimesArray but keeps only the stem of each
            // period's cycle value.
            cal.set(solarYear, solarMonth, solarDay, i == 12 ? 23 : 2 * i, 18);
            ss[i] = Lunar.getTianGanString(CalendarConverter.solarToLundar(cal).getCyclicalTime());
        }
        return ss;
    }

    /**
     * 获取整个一个月的日历显示内容
     *
     * @param target  传入待计算的阳历
     * @param query 万年历查询数据
     * @return 返回一个月的某一天对应的数据
     */
    public List<AlmanacData> getMonthAlmanacDatas(Calendar target, AlmanacQuery query, BelneTorData.Options extraoptions) {
        Calendar calendar = Calendar.getInstance();
        int year = target.get(Calendar.YEAR);
        int month = target.get(Calendar.MONTH);
        // Only the date is copied; the new Calendar keeps the current time of day.
        calendar.set(year, month, target.get(Calendar.DATE));

        String[] lunar_day = getStringArray2(R.array.oms_mmc_lunar_day);
        List<AlmanacData> datas = new ArrayList<>();
        // 当月显示内容
        List<BelneTor> dataList = belneTorFactory.getMonthBelnetorDatas(calendar, query.options);
        for (BelneTor li : dataList) {
            // Only entries in the target's solar year and month are kept, so any
            // neighbouring-month days in the factory's list are dropped.
            if (li.solarYear == year && li.solarMonth == month) {
                datas.add(buildAlmanacData(li, query, extraoptions, lunar_day));
            }
        }

        return datas;
    }

    /**
     * 获取整个一周的日历显示内容
     *
     * @param target  指定的阳历天
     * @param query 万年历参数对象
     * @return 返回一周的日历显示内容
     */
    public List<AlmanacData> getWeekAlmanacDatas(Calendar target, AlmanacQuery query, BelneTorData.Options extraoptions) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(target.get(Calendar.YEAR), target.get(Calendar.MONTH), target.get(Calendar.DATE));
        List<AlmanacData> datas = new ArrayList<>();
        String[] lunar_day = getStringArray2(R.array.oms_mmc_lunar_day);
        // All entries are kept; here there is no month filter, since a week may span two months.
        List<BelneTor> dataList = belneTorFactory.getWeekBelnetorDatas(calendar, query.options);
        for (BelneTor li : dataList) {
            datas.add(buildAlmanacData(li, query, extraoptions, lunar_day));
        }
        return datas;
    }

    /**
     *
     * @param date 某一天的日历
     * @param query 查询对象{@link com.velviria.belnetor.util.AlmanacManager.AlmanacQuery}
     * @return 返回某一天的完整的
     */
    public AlmanacData getAlmanacData(Calendar date, AlmanacQuery query, BelneTorData.Options extraoptions) {
        Calendar tmp = Calendar.getInstance();
        // The time of day in tmp is the current clock time, because set with year, month and day
        // leaves the hour fields alone.
        tmp.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        BelneTor belneTor = belneTorFactory.getBelnetorData(tmp, query.options);
        return getAlmanacData(tmp, belneTor, query, extraoptions);
    }

    /**
     * 获取农历文本
     *
     * @param belneTor 黄历对象
     * @return 返回一个当前日子的 农历，初一或者相关的节气 等
     */
    public final AlmanacData buildAlmanacData(BelneTor belneTor, AlmanacQuery query, BelneTorData.Options options, String[] lunar_day) {
        System.currentTimeMillis();
        // The full detail record is built first; the code below only overwrites lunarDayStr and
        // isLunarDay.
        AlmanacData data = getAlmanacData(belneTor.solar, belneTor, query, options);
        data.isLunarDay = false;

        int jieQi = belneTor.jieqi;
        String jieQiData = jieQi != -1 ? Lunar.getJieQiString(jieQi, resourceProvider) : null;
        // The first festival's name is the default label. A festival of type 2 anywhere in the
        // list replaces it and stops the scan.
        if (data.festivalList.size() > 0) {
            List<Feast> festivalList = data.festivalList;
            Feast firstFest = festivalList.get(0);
            data.lunarDayStr = firstFest.name;
            for (Feast f : festivalList) {
                if (f == null) {
                    continue;
                }

                if (f.festivalType == 2) { //节日
                    data.lunarDayStr = f.name;
                    break;
                }
                // While scanning, a solar term takes over the label when the first festival is not
                // type 2; a later type-2 festival still wins because it breaks after setting its
                // name.
                if (!TextUtils.isEmpty(jieQiData)) {// 有节气，但是不是显示节日
                    if (2 != firstFest.festivalType) {
                        data.lunarDayStr = jieQiData;
                    }
                }
            }
        } else {
            // With no festival, a solar term is shown. Otherwise the plain lunar day is shown and
            // isLunarDay is set true.
            if (!TextUtils.isEmpty(jieQiData)) {// 有节气，但是不是显示节日
                data.lunarDayStr = jieQiData;
            } else {
                data.isLunarDay = true;
                // Day 1 shows the month name instead of the day name.
                if (data.lunarDay == 1) {//判断是否是初一
                    // tempMonth is 0-based. Leap months (lunarMonth 13-24) index the leap-month
                    // array, so lunarMonth 14 (leap second month) gives leap index 1.
                    int tempMonth = data.lunarMonth - 1;

                    if (tempMonth < 12) {
                        data.lunarDayStr = getStringArray2(R.array.oms_mmc_lunar_month)[tempMonth];
                    } else {
                        data.lunarDayStr = getStringArray2(R.array.oms_mmc_leap_month)[tempMonth - 12];
                    }
                } else {
                    // lunarDay is 1-based, so day 15 reads element 14.
                    data.lunarDayStr = lunar_day[data.lunarDay - 1];// 普通农历显示
                }
            }
        }

        // A dog-days short form overrides every label chosen above, including festivals.
        String jiuFu = getJiuFu(data.fujiu);
        if (!TextUtils.isEmpty(jiuFu)) {
            data.lunarDayStr = jiuFu;
        }
        return data;
    }


    /**
     * These field initialisers run when the object is constructed, so ResourceUtils must already
     * be usable at that point.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public String[] tianGanNames = ResourceUtils.getStringArray(R.array.oms_mmc_tian_gan);
    public String[] diZhiNames = ResourceUtils.getStringArray(R.array.oms_mmc_di_zhi);

    /**
     * This is the same stem#branch joining as getCyclicalString2, but it uses the arrays cached at
     * construction instead of reading the resources on each call.
     */
    public final String getGanZhiString(int lunar) {
        int ganIndex = Lunar.getTianGanIndex(lunar);
        int zhiIndex = Lunar.getDiZhiIndex(lunar);
        return tianGanNames[ganIndex] + "#" + diZhiNames[zhiIndex];
    }

    public final int[] getIntArray(int id) {
        return ResourceUtils.getIntArray(id);
    }

    public final String getString(int id) {
        return ResourceUtils.getString(id);
    }

    public final String getFormattedString(int id, Object... args) {
        return ResourceUtils.getString(id, args);
    }

    public final String[] getStringArray2(int id) {
        return ResourceUtils.getStringArray(id);
    }

    /**
     * -1 means no term and returns false without touching resources.
     */
    public static boolean hasJieQiOrJieRi(int jieqi) {
        if (jieqi == -1) {
            return false;
        }
        String[] solarTermIds = ResourceUtils.getStringArray(R.array.solar_terms_id);
        String[] bigHoliayIds = ResourceUtils.getStringArray(R.array.big_holiday_id);
        // The number is compared as text against both id lists, so the resource entries must be
        // plain decimal strings.
        return Arrays.asList(solarTermIds).contains(String.valueOf(jieqi)) || Arrays.asList(bigHoliayIds).contains(String.valueOf(jieqi));
    }

    /**
     * 提供给黄历 获取 上下文环境用
     */
    public static Context getContext(AlmanacManager manager) {
        // This exposes the stored application context to the anonymous stream provider built in
        // init.
        return manager.context;
    }

    /**
     * 万年历查询类
     *
     */
    public static class AlmanacQuery {
        /**是否只获取月份的数据*/
        public boolean isMonth;
        /**黄历的条件类*/
        public BelneTorFactory.Options options;
        public boolean isJD;
        /**
         * When set, getAlmanacData fills the stem, branch and twelve-officer label and description
         * pairs.
         */
        public boolean isPengZhuBaiJi;

        /**
         * 默认获取哪些类型{@link BelneTorFactory}
         * @param options 黄历的条件类
         */
        public AlmanacQuery(BelneTorFactory.Options options) {
            super();
            // options must not be null, because getAlmanacData reads its flags for every lookup
            // and the factory receives it for each request.
            this.options = options;
        }
    }

}
