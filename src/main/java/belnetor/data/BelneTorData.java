package belnetor.data;

import android.util.Log;

import com.velviria.alg.belnetor.core.BelneTor;
import com.velviria.alg.belnetor.core.BelneTorFactory;
import com.velviria.feast.core.Feast;

import app.almanac2.BelneTorDatabase;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BelneTorData {
    public int calendarType;
    public int region;
    public volatile static BelneTorData instance;

    public BelneTorData(int calendarType, int region) {
        this.calendarType = calendarType;
        this.region = region;
        init();
    }

    /**
     * Only the first call's calendarType and region take effect. Later calls return the existing
     * instance whatever arguments they pass, until release() clears it.
     */
    public static BelneTorData getInstance(int calendarType, int region) {
        if (instance == null) {
            synchronized (BelneTorData.class) {
                if (instance == null) {
                    instance = new BelneTorData(calendarType, region);
                }
            }
        }
        return instance;
    }

    public static class Options {
        public boolean isInternational; // 国际
        public boolean isNative; // 本土
        public boolean isTraditional; // 民俗
        public boolean isFo; // 佛教
        public boolean isDao; // 道教

        @Override
        public String toString() {
            return "Options{" +
                    "isInternational=" + isInternational +
                    ", isNative=" + isNative +
                    ", isTraditional=" + isTraditional +
                    ", isFo=" + isFo +
                    ", isDao=" + isDao +
                    '}';
        }
    }

    public static Options getDefaultOptions() {
        Options options = new Options();
        options.isInternational = false;
        options.isNative = true;
        options.isTraditional = true;
        options.isFo = false;
        options.isDao = false;
        return options;
    }

    public static Options getDefaultFullOptions() {
        Options options = getDefaultOptions();
        options.isInternational = true;
        options.isFo = true;
        options.isDao = true;
        return options;
    }


    /**
     * Every list is cleared and nulled, so this object must not be used afterwards. Resetting
     * instance makes the next getInstance() build and load a fresh one.
     */
    public void release() {
        for (int i = 0; i < 12; ++i) {
            solarFeasts[i].clear();
            solarFeasts[i] = null;
            lunarFeasts[i].clear();
            lunarFeasts[i] = null;
            weekFeasts[i].clear();
            weekFeasts[i] = null;
        }
        jieFeasts.clear();
        jieFeasts = null;
        holidayLines.clear();
        holidayLines = null;
        instance = null;
    }

    /**
     * The record is added only when the solar year lies in [begin, end]. Level 0 also marks the
     * day as a holiday.
     */
    public final void addFeast(List<Feast> feastList, BelneTor belneTor, FeastRecord fr) {
        int b = fr.begin;
        int e = fr.end;
        int year = belneTor.solarYear;
        if (year >= b && year <= e) {
            Feast feast = new Feast(fr.id, fr.level, fr.felType, fr.dateType, fr.name);
            // 级别 0 为放假的节日
            if (fr.level == 0) {
                belneTor.isHoliday = true;
            }

            if (BelneTorFactory.DEBUG) Log.i("BelneTorData", "[feast]feast= " + feast);

            feastList.add(feast);
        } else {
            if (BelneTorFactory.DEBUG)
                Log.i("BelneTorData", "[feast]年份不满足条件:" + year + "::" + fr);
        }
    }

    /**
     * In region 1, Easter is level 0 and makes the day a holiday. Elsewhere it is an ordinary
     * level 3 entry with id 180.
     */
    public final void addRevivalFestival(List<Feast> feastList, BelneTor belneTor) {
        int level = 3;
        if (region == 1) {
            level = 0;
            belneTor.isHoliday = true;
        }
        Feast feast = new Feast(180, level, 0, 0, "复活节");
        feastList.add(feast);
    }

    public List<FeastRecord>[] solarFeasts;
    public List<FeastRecord>[] lunarFeasts;
    public List<FeastRecord>[] weekFeasts;
    public List<FeastRecord> jieFeasts;
    public List<String> holidayLines;

    /** @noinspection unchecked*/
    public void init() {
        // Each array has one list per month, indexes 0-11. Solar and week lists are indexed by the
        // 0-based solarMonth, and lunar lists by lunarMonth - 1.
        solarFeasts = new List[12];
        lunarFeasts = new List[12];
        weekFeasts = new List[12];
        jieFeasts = new ArrayList<FeastRecord>();
        holidayLines = new ArrayList<String>();
        for (int i = 0; i < 12; ++i) {
            solarFeasts[i] = new ArrayList<FeastRecord>();
            lunarFeasts[i] = new ArrayList<FeastRecord>();
            weekFeasts[i] = new ArrayList<FeastRecord>();
        }

        try {
            BelneTorDatabase.getAllFestivalData(region, calendarType, solarFeasts, lunarFeasts, weekFeasts, jieFeasts);
        } catch (RuntimeException e) {
            // The festival database (db_hlwfestival_data.db inside data_hlwfestival.dt) is not
            // shipped in this tree; without it there are no festival records.
            Log.w("BelneTorData", "festival data unavailable: " + e);
        }

        InputStream in = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            String file = "holiday_" + region + ".txt";
            // A cached file of the same name takes precedence over the bundled asset.
            File cacheFile = new File(BelneTorDatabase.getManager().getContext().getCacheDir(), file);
            if (cacheFile.exists() && cacheFile.isFile()) {
                in = new FileInputStream(cacheFile);
            } else {
                in = BelneTorDatabase.getManager().getContext().getAssets().open(file);
            }

            isr = new InputStreamReader(in);
            br = new BufferedReader(isr);
            String line = null;
            while ((line = br.readLine()) != null) {
                holidayLines.add(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (isr != null) isr.close();
                if (in != null) in.close();
                if (br != null) br.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * 计算复活节日期默认所在月 复活节时春分月之后的第一个满月，紧接着的那个星期日。
     * 即3月22日到4月25日之间。我们把复活节所在月定为四月。
     * 返回 {月, 日}。
     */
    public final int[] calcEasterDate(int year) {
        // The month is 1-based. For example, year 2024 gives p=124, a=10, b=31, c=3, x=24, d =
        // 25-24-(162%7) = 0. That becomes March 31.
        int m = 4;
        int p = year - 1900;
        int a = p % 19;
        int b = p / 4;
        int c = (7 * a + 1) / 19;
        int x = (11 * a + 4 - c) % 29;
        int d = 25 - x - (p + b + 31 - x) % 7;
        if (d == 0) {
            m = 3;
            d = 31;
        } else {
            if (d < 0) {
                m = 3;
                d += 31;
            }
        }
        int dd[] = {m, d};
        return dd;
    }

    public List<Feast> getFeast(BelneTor belneTor, Options options) {
        List<Feast> feastList = new ArrayList<Feast>();

        // Weekends start out as holidays. checkHolidayAdjustment runs last so that a make-up
        // workday can clear this.
        boolean isHoliday = belneTor.isWeekEnd;
        if (isHoliday) {
            belneTor.isHoliday = isHoliday;
        }

        // True only on the month's last occurrence of this weekday. It lets week-5 records mean
        // "last such weekday".
        boolean isWeekEnd = belneTor.isLastWeek;
        int dayOfWeek = belneTor.week; // 礼拜
        int weekOfMonth = belneTor.weekOfMonth; // 一个月内的第几周
        if (options.isInternational || options.isNative) {
            int solarDay = belneTor.solarDay;
            List<FeastRecord> feasts = solarFeasts[belneTor.solarMonth];

            for (int k = 0; k < feasts.size(); ++k) {
                FeastRecord fr = feasts.get(k);
                if (fr.felType == 0 && !options.isInternational) continue; // 国际
                if (fr.felType == 1 && !options.isNative) continue; // 本土

                if (solarDay == fr.mDay) {
                    addFeast(feastList, belneTor, fr);
                }
            }

            if (options.isInternational) {
                // 复活节
                // 国际记录
                if ((belneTor.solarMonth == 2 || belneTor.solarMonth == 3)) {
                    int[] date = calcEasterDate(belneTor.solarYear);
                    if (date[0] - 1 == belneTor.solarMonth && date[1] == belneTor.solarDay) {
                        addRevivalFestival(feastList, belneTor);
                    }
                }
            }
        }

        boolean isLeap = belneTor.isLeapMonth;
        int lunarDay = belneTor.lunarDay; // 农历天数
        int month = belneTor.lunarMonth; // 农历的月份
        // Records with mDay in the 30s are matched on the last day of the lunar month. This way a
        // day-30 feast still shows in a 29-day month.
        boolean isLastDay = belneTor.maxLunarDays == lunarDay;
        // 阴历的日期
        if (!isLeap && (options.isTraditional || options.isDao || options.isFo)) {
            List<FeastRecord> feasts = lunarFeasts[month - 1];
            for (int k = 0; k < feasts.size(); ++k) {
                FeastRecord fr = feasts.get(k);
                if (fr.felType == 2 && !options.isTraditional) { // 民俗
                    continue;
                }

                if (fr.felType == 3 && !options.isDao) { // 道教
                    continue;
                }

                if (fr.felType == 4 && !options.isFo) { // 佛教
                    continue;
                }

                // 正常显示的节日
                if (lunarDay == fr.mDay || (isLastDay && fr.mDay / 10 == 3)) {
                    addFeast(feastList, belneTor, fr);
                }
            }
        }

        if (options.isInternational || options.isNative) {
            // 星期的节日
            List<FeastRecord> feasts = weekFeasts[belneTor.solarMonth];
            for (FeastRecord fr : feasts) {
                if (fr.felType == 0 && !options.isInternational) continue;
                if (fr.felType == 1 && !options.isNative) continue;
                // mDay encodes week * 10 + dayOfWeek. For example, 25 is the 2nd week on day 5,
                // and 5x means the last such weekday.
                if (dayOfWeek != fr.mDay % 10) continue;

                // 正常显示的节日
                int week = fr.mDay / 10; // 第几周的星期
                if (weekOfMonth == week || (isWeekEnd && week == 5)) {
                    addFeast(feastList, belneTor, fr);
                }
            }
        }

        // A jie value of -1 means the day has no solar term. Otherwise it is compared with the
        // record's mDay.
        if (belneTor.jie != -1) {
            List<FeastRecord> feasts = jieFeasts;
            for (FeastRecord fr: feasts) {
                if (fr.felType == 0 && !options.isInternational) continue;
                if (fr.felType == 1 && !options.isNative) continue;
                if (fr.felType == 2 && !options.isTraditional) continue;
                if (fr.felType == 3 && !options.isDao) continue;
                if (fr.felType == 4 && !options.isFo) continue;

                if (belneTor.jie == fr.mDay) {
                    addFeast(feastList, belneTor, fr);
                }
            }
        }

        // This must run after all feasts are added, because it can override isHoliday set by
        // weekends or level 0 feasts.
        checkHolidayAdjustment(belneTor);

        // The order follows Feast's natural ordering.
        Collections.sort(feastList);
        return feastList;
    }

    /**
     * 国务院节假日调整, 视为节日
     * 每行前 8 位为 yyyyMMdd，第 9 位为 0 表示放假，否则表示调休上班。
     */
    public final void checkHolidayAdjustment(BelneTor belneTor) {
        // Builds the yyyyMMdd key from the 0-based month. For example, 2024, month index 0, day 5
        // gives "20240105". Only the last four digits of the year fit.
        String str = String.format("%c%c%c%c%c%c%c%c",
                (char)('0' + belneTor.solarYear / 1000),
                (char)('0' + belneTor.solarYear / 100 % 10),
                (char)('0' + belneTor.solarYear / 10 % 10),
                (char)('0' + belneTor.solarYear % 10),
                (char)('0' + (belneTor.solarMonth + 1) / 10),
                (char)('0' + (belneTor.solarMonth + 1) % 10),
                (char)('0' + belneTor.solarDay / 10),
                (char)('0' + belneTor.solarDay % 10));
        for (String line : holidayLines) {
            // Lines shorter than 9 characters are skipped. The first matching line wins.
            if (line.length() < 9) continue;
            if (line.charAt(0) == str.charAt(0)
                    && line.charAt(1) == str.charAt(1)
                    && line.charAt(2) == str.charAt(2)
                    && line.charAt(3) == str.charAt(3)
                    && line.charAt(4) == str.charAt(4)
                    && line.charAt(5) == str.charAt(5)
                    && line.charAt(6) == str.charAt(6)
                    && line.charAt(7) == str.charAt(7)) {
                if (line.charAt(8) == '0') {
                    belneTor.isHoliday = true; // 节假日
                    belneTor.isPublicHoliday = true; // 公共假期
                } else {
                    // A make-up workday clears the holiday flag, even on a weekend.
                    belneTor.isHoliday = false;
                    belneTor.isTiaoXiu = true; // 调休
                }
                break;
            }
        }
    }
}
