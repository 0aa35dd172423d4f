/*
 * Fills the shared analysis fields from the "tomorrow" parts of a YunShi bean, mirroring the today
 * provider. Dates come from the bean's tomorrow date string and fall back to the day after the
 * current moment. The yi and ji lists are cut to eight titles and joined with spaces. One
 * SimpleDateFormat and one StringBuilder are reused across every hook, and each getter re-patterns
 * or clears its object first. Each hook must therefore be done with the shared object before the
 * next call.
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

public class TomorrowDestinyAnalyzeShareDataProvider extends BaseDestinyAnalyzeShareDataProvider {
    /**
     * Created lazily because the hooks run from the base constructor, before any initializer of
     * this class could run.
     */
    private SimpleDateFormat sdf;
    private StringBuilder stringBuilder;

    public TomorrowDestinyAnalyzeShareDataProvider(Context context, YunShi bean) {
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

    /**
     * Clears and reuses one builder. Callers take toString before the next hook clears it, so
     * results already returned are unaffected.
     */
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
     * Parses yyyy-MM-dd in the default time zone. An empty or unparseable string leads to the
     * fallback below.
     */
    private Date parseTomorrowTime(YunShi bean) {
        Date when = null;
        SimpleDateFormat sf = this.getSimpleDateFormat("yyyy-MM-dd");
        String strTime = bean.getTomorrow().getDate();
        if (!TextUtils.isEmpty(strTime)) {
            try {
                when = sf.parse(strTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (when == null) {
            Date now = new Date(System.currentTimeMillis());
            Calendar c = Calendar.getInstance();
            c.setTime(now);
            // Calendar field 5 is Calendar.DATE. A Calendar is lenient by default, so adding one
            // to the last day of a month rolls over to day 1 of the next month, and the time of
            // day is kept.
            c.set(5, c.get(5) + 1);
            when = c.getTime();
        }

        return when;
    }

    public String onGetDayDate(YunShi bean) {
        Date when = this.parseTomorrowTime(bean);
        Calendar c = Calendar.getInstance();
        c.setTime(when);
        // Gives the day of month without a leading zero, so the ninth gives "9".
        return String.valueOf(c.get(5));
    }

    public String onGetEverydayProverbs(YunShi bean) {
        String temp = bean.getTomorrow().getZhen_yan();
        return TextUtils.isEmpty(temp) ? "" : temp;
    }

    /**
     * Takes at most getYiJiMaxCount() titles in list order, so a twelve-entry list yields its
     * first eight joined by single spaces with no trailing space. A null or empty list returns an
     * empty string.
     */
    public String onGetJi(YunShi bean) {
        String result = "";
        List<YunShi.JiBean.TomorrowBeanXX> list = new ArrayList();
        StringBuilder stringBuilder = this.getStringBuilder();
        int maxCount = this.getYiJiMaxCount();
        List<YunShi.JiBean.TomorrowBeanXX> tomorrowList = bean.getJi().getTomorrow();
        if (tomorrowList != null && tomorrowList.size() > 0) {
            if (tomorrowList.size() > maxCount) {
                for(int index = 0; index < maxCount; ++index) {
                    list.add(bean.getJi().getTomorrow().get(index));
                }
            } else {
                list.addAll(bean.getJi().getTomorrow());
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
        Date when = this.parseTomorrowTime(bean);
        String lunarDate = this.convertLunarMonthDay(when);
        return lunarDate;
    }

    public String onGetRemark(YunShi bean) {
        StringBuilder stringBuilder = this.getStringBuilder();

        // The remark strings come from the tomorrow section's getToday list and are joined with a
        // full-width comma. An empty list gives an empty string.
        for(int index = 0; index < bean.getTomorrow().getToday().size(); ++index) {
            String s = bean.getTomorrow().getToday().get(index);
            stringBuilder.append(s);
            if (index != bean.getTomorrow().getToday().size() - 1) {
                stringBuilder.append("，");
            }
        }

        return stringBuilder.toString();
    }

    public String onGetShortEvaluate(YunShi bean) {
        // Prefixes four spaces to tomorrow's commentary.
        return "    ".concat(bean.getTomorrow().getCommentary());
    }

    public String onGetTotalScore(YunShi bean) {
        // The score is read through getScore_today, even though this is the tomorrow section.
        return String.valueOf(bean.getTomorrow().getScore_today());
    }

    public String onGetYearMonthDate(YunShi bean) {
        // Parse first: parsing resets the shared formatter's pattern
        Date when = this.parseTomorrowTime(bean);
        SimpleDateFormat sdf = this.getSimpleDateFormat("yyyy年MM月");
        String date = sdf.format(when);
        return date;
    }

    /**
     * Applies the same eight-title truncation and space joining as onGetJi, here to tomorrow's yi
     * list.
     */
    public String onGetYi(YunShi bean) {
        String result = "";
        List<YunShi.YiBean.TomorrowBeanX> list = new ArrayList();
        StringBuilder stringBuilder = this.getStringBuilder();
        int maxCount = this.getYiJiMaxCount();
        List<YunShi.YiBean.TomorrowBeanX> tomorrowList = bean.getYi().getTomorrow();
        if (tomorrowList != null && tomorrowList.size() > 0) {
            if (tomorrowList.size() > maxCount) {
                for(int index = 0; index < maxCount; ++index) {
                    list.add(bean.getYi().getTomorrow().get(index));
                }
            } else {
                list.addAll(bean.getYi().getTomorrow());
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
