/*
 * Computes every display string for a shared destiny analysis from a YunShi bean, all at
 * construction, then serves the cached values through plain getters. The constructor runs start,
 * which calls the onGet* hooks in a fixed order: year-month, day, lunar date, score, remark, short
 * evaluate, proverbs, yi, ji. Each result is stored in its own field. Subclasses supply the hooks
 * and can use convertLunarMonthDay for the lunar field.
 */
package oms.mmc.mingpanyunshi.provider.destiny.iml;

import android.content.Context;

import com.velviria.alg.lunar.Lunar;
import calendar.CalendarConverter;

import java.util.Calendar;
import java.util.Date;

import oms.mmc.fortunetelling.corelibrary.bean.YunShi;
import oms.mmc.mingpanyunshi.provider.base.BaseDataProvider;
import oms.mmc.mingpanyunshi.provider.destiny.inter.IDestinyAnalyzeShareDataProvider;

public abstract class BaseDestinyAnalyzeShareDataProvider extends BaseDataProvider implements IDestinyAnalyzeShareDataProvider {
    private String dayDate;
    private String everydayProverbs;
    private String ji;
    private String lunarMonthDay;
    private String remark;
    private String shortEvaluate;
    private String totalScore;
    private String yearMonthDate;
    private String yi;

    public BaseDestinyAnalyzeShareDataProvider(Context context, YunShi bean) {
        super(context);
        this.start(bean);
    }

    /**
     * These hooks run inside the superclass constructor, before any subclass field initializer, so
     * the hooks must not rely on the subclass's initialized fields. No setters exist, so the
     * values never change after construction.
     */
    private void start(YunShi bean) {
        this.yearMonthDate = this.onGetYearMonthDate(bean);
        this.dayDate = this.onGetDayDate(bean);
        this.lunarMonthDay = this.onGetLunarMonthDay(bean);
        this.totalScore = this.onGetTotalScore(bean);
        this.remark = this.onGetRemark(bean);
        this.shortEvaluate = this.onGetShortEvaluate(bean);
        this.everydayProverbs = this.onGetEverydayProverbs(bean);
        this.yi = this.onGetYi(bean);
        this.ji = this.onGetJi(bean);
    }

    /**
     * Converts the Gregorian date to a lunar date through a Calendar, then joins the lunar month
     * string and the lunar day string with no separator.
     */
    public String convertLunarMonthDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        Lunar l = CalendarConverter.solarToLundar(c);
        return oms.mmc.util.Lunar.getLunarMonthString(l.getLunarMonth()) + oms.mmc.util.Lunar.getLunarDayString(l.getLunarDay());
    }

    public String getDayDate() {
        return this.dayDate;
    }

    public String getEverydayProverbs() {
        return this.everydayProverbs;
    }

    public String getJi() {
        return this.ji;
    }

    public String getLunarMonthDay() {
        return this.lunarMonthDay;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getShortEvaluate() {
        return this.shortEvaluate;
    }

    public String getTotalScore() {
        return this.totalScore;
    }

    public String getYearMonthDate() {
        return this.yearMonthDate;
    }

    public String getYi() {
        return this.yi;
    }
}
