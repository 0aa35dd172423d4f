/*
 * Fills the shared analysis fields from the "today" parts of a YunShi bean. Each date field parses
 * the bean's today date string and falls back to the current time. The yi and ji lists are cut to
 * eight titles and joined with spaces. One SimpleDateFormat and one StringBuilder are reused
 * across all hooks. Each getter resets its object first, by applying a new pattern or clearing the
 * contents. This works because every hook is finished with the shared object before the next one
 * takes it.
 */
package oms.mmc.mingpanyunshi.provider.destiny.iml;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import oms.mmc.fortunetelling.corelibrary.bean.YunShi;

public class TodayDestinyAnalyzeShareDataProvider extends BaseDestinyAnalyzeShareDataProvider {
    /**
     * Created lazily because the hooks run from the base constructor, before any initializer of
     * this class could run.
     */
    private SimpleDateFormat sdf;
    private StringBuilder stringBuilder;

    public TodayDestinyAnalyzeShareDataProvider(Context context, YunShi bean) {
        super(context, bean);
    }

    private SimpleDateFormat getSimpleDateFormat(String format) {
        if (this.sdf == null) {
            this.sdf = new SimpleDateFormat(format);
        } else {
            this.sdf.applyPattern(format);
        }

        return this.sdf;
    }

    private StringBuilder getStringBuilder() {
        if (this.stringBuilder == null) {
            this.stringBuilder = new StringBuilder();
        } else if (this.stringBuilder.length() > 0) {
            this.stringBuilder.delete(0, this.stringBuilder.length());
        }

        return this.stringBuilder;
    }

    private int getYiJiMaxCount() {
        return 8;
    }

    /**
     * Reads the date as yyyy-MM-dd in the default time zone. An empty string, or one that fails to
     * parse, falls back to the current moment, so the result is never null.
     */
    private Date parseTodayTime(YunShi bean) {
        Date when = null;
        SimpleDateFormat sf = this.getSimpleDateFormat("yyyy-MM-dd");
        String strTime = bean.getToday().getDate();
        if (!TextUtils.isEmpty(strTime)) {
            try {
                when = sf.parse(strTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (when == null) {
            when = new Date(System.currentTimeMillis());
        }

        return when;
    }

    public String onGetDayDate(YunShi bean) {
        Date when = this.parseTodayTime(bean);
        Calendar c = Calendar.getInstance();
        c.setTime(when);
        // Calendar field 5 is Calendar.DATE, so the seventh of a month gives "7" with no leading
        // zero.
        return String.valueOf(c.get(5));
    }

    public String onGetEverydayProverbs(YunShi bean) {
        String temp = bean.getToday().getZhen_yan();
        return TextUtils.isEmpty(temp) ? "" : temp;
    }

    /**
     * Takes at most getYiJiMaxCount() titles in list order, so a twelve-entry list yields its
     * first eight joined by single spaces with no trailing space. A null or empty list returns an
     * empty string.
     */
    public String onGetJi(YunShi bean) {
        String result = "";
        List<YunShi.JiBean.TodayBeanXX> list = new ArrayList();
        StringBuilder stringBuilder = this.getStringBuilder();
        int maxCount = this.getYiJiMaxCount();
        List<YunShi.JiBean.TodayBeanXX> todayList = bean.getJi().getToday();
        if (todayList != null && todayList.size() > 0) {
            if (todayList.size() > maxCount) {
                for(int index = 0; index < maxCount; ++index) {
                    list.add(bean.getJi().getToday().get(index));
                }
            } else {
                list.addAll(bean.getJi().getToday());
            }

            for(int index = 0; index < list.size(); ++index) {
                stringBuilder.append(list.get(index).getTitle());
                if (index != list.size() - 1) {
                    stringBuilder.append(" ");
                }
            }

            result = stringBuilder.toString();
        }

        return result;
    }

    public String onGetLunarMonthDay(YunShi bean) {
        Date when = this.parseTodayTime(bean);
        String lunarDate = this.convertLunarMonthDay(when);
        return lunarDate;
    }

    /**
     * Joins the remark strings with a full-width comma and adds nothing after the last one. An
     * empty list gives an empty string because the builder was just cleared.
     */
    public String onGetRemark(YunShi bean) {
        StringBuilder stringBuilder = this.getStringBuilder();

        for(int index = 0; index < bean.getToday().getToday().size(); ++index) {
            String s = bean.getToday().getToday().get(index);
            stringBuilder.append(s);
            if (index != bean.getToday().getToday().size() - 1) {
                stringBuilder.append("，");
            }
        }

        return stringBuilder.toString();
    }

    public String onGetShortEvaluate(YunShi bean) {
        // Prefixes four spaces to the commentary.
        return "    ".concat(bean.getToday().getCommentary());
    }

    public String onGetTotalScore(YunShi bean) {
        return String.valueOf(bean.getToday().getScore_today());
    }

    public String onGetYearMonthDate(YunShi bean) {
        // Parse first: parsing resets the shared formatter's pattern
        Date when = this.parseTodayTime(bean);
        // This pattern gives a four-digit year and a two-digit month, so a March date formats its
        // month as "03".
        SimpleDateFormat sdf = this.getSimpleDateFormat("yyyy年MM月");
        String date = sdf.format(when);
        return date;
    }

    /**
     * Applies the same eight-title truncation and space joining as onGetJi, here to the yi list.
     */
    public String onGetYi(YunShi bean) {
        String result = "";
        List<YunShi.YiBean.TodayBeanX> list = new ArrayList();
        StringBuilder stringBuilder = this.getStringBuilder();
        int maxCount = this.getYiJiMaxCount();
        List<YunShi.YiBean.TodayBeanX> todayList = bean.getYi().getToday();
        if (todayList != null && todayList.size() > 0) {
            if (todayList.size() > maxCount) {
                for(int index = 0; index < maxCount; ++index) {
                    list.add(bean.getYi().getToday().get(index));
                }
            } else {
                list.addAll(bean.getYi().getToday());
            }

            for(int index = 0; index < list.size(); ++index) {
                stringBuilder.append(list.get(index).getTitle());
                if (index != list.size() - 1) {
                    stringBuilder.append(" ");
                }
            }

            result = stringBuilder.toString();
        }

        return result;
    }
}
