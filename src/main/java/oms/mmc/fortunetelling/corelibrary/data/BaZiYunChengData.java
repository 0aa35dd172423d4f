/*
 * Computes daily and weekly fortune scores from two sets of pillar codes, and returns the day's yi
 * and ji almanac strings. The constructor splits each pillar code into two index rows and keeps
 * them in the outer object, together with a shared Calendar. The inner MyYunShi class reads that
 * state and maps each weekday of the current week to a ShiShen index through
 * getWeekShiShenIndexes. It then looks that index up in fixed score tables. The scores may be
 * shifted by adjustByLunarDay, averaged into an overall score, bucketed into levels 0 to 5, or
 * turned by getDuanPing into a styled comment whose links are rewired to in-app navigation.
 */
package oms.mmc.fortunetelling.corelibrary.data;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import java.util.Calendar;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.numerology.Lunar;

import platform.core.app.config.url.LingjiUrlConfig;
import platform.core.app.util.bazi.XiYongShenUtils;
import platform.core.app.util.navigation.OnlineListNavigator;
import platform.core.calendar.huangli.HuangLi;
import platform.core.calendar.huangli.HuangLiProvider;
import platform.core.fortune.ShiShenUtils;

/**
 * Holds the converted pillars, a Context and a Calendar; the almanac lookup and every MyYunShi
 * day-of-week calculation read calendar, so reassigning it after construction changes the day they
 * work on.
 */
public class BaZiYunChengData {

    /**
     * Love scores: the row is the gender index (0 or 1 after callers clamp values above 1) and the
     * column is a ShiShen index, so ShiShenUtils.getShiShenIndex must return 0 to 9 here; for
     * example row 1 with ShiShen index 6 scores 95.
     */
    public static final int[][] loveScores = {{55, 50, 80, 85, 95, 90, 75, 70, 65, 60},
            {75, 70, 60, 65, 55, 50, 95, 90, 85, 80}};

    /**
     * Money score per ShiShen index 0 to 9, with no gender row; index 4 gives 95.
     */
    public static final int[] moneyScores = {55, 50, 60, 65, 95, 90, 85, 80, 75, 70};

    /**
     * Enterprise score per ShiShen index 0 to 9, indexed like moneyScores; index 6 gives 95.
     */
    public static final int[] enterpriseScores = {65, 60, 50, 55, 85, 80, 95, 90, 75, 70};

    /**
     * Checked in order, highest first; the first threshold the overall score meets picks entry i
     * of the R.array.DrameVex_yunshi_pingyu strings, so that array needs at least 8 entries.
     */
    public static final int[] zhengTiThresholds = {95, 90, 85, 80, 75, 70, 55, 50};

    /**
     * Row 0 holds the Lunar.getTianGanIndex value and row 1 the Lunar.getDiZhiIndex value of each
     * input pillar, one column per pillar; column 2 is the one the weekly calculation reads, so at
     * least three pillars are needed.
     */
    public int[][] birthPillars;
    /**
     * Same layout as birthPillars; only partnerPillars[0][2] feeds the ShiShen lookup.
     */
    public int[][] partnerPillars;

    public Context context;

    public Calendar calendar;

    /**
     * The loop runs over birthPillars.length and indexes partnerPillars with the same i, so
     * partnerPillars needs at least as many entries as birthPillars or the constructor throws
     * ArrayIndexOutOfBoundsException.
     */
    public BaZiYunChengData(Context context, int[] birthPillars, int[] partnerPillars) {
        // Captured once here; later weekday and almanac calculations use this instant unless the
        // public field is replaced.
        this.calendar = Calendar.getInstance();

        this.context = context;
        // Each row is sized from its own input, so partner entries beyond birthPillars.length are
        // never filled and stay 0.
        this.birthPillars = new int[2][birthPillars.length];
        this.partnerPillars = new int[2][partnerPillars.length];

        for (int i = 0; i < birthPillars.length; i++) {
            this.birthPillars[0][i] = Lunar.getTianGanIndex(birthPillars[i]);
            this.birthPillars[1][i] = Lunar.getDiZhiIndex(birthPillars[i]);
            this.partnerPillars[0][i] = Lunar.getTianGanIndex(partnerPillars[i]);
            this.partnerPillars[1][i] = Lunar.getDiZhiIndex(partnerPillars[i]);
        }

        XiYongShenUtils xiYongShenUtils = new XiYongShenUtils(this.partnerPillars);
        final String mXiYongShenId = xiYongShenUtils.getXiYongWuXingId();

    }

    /**
     * Builds a fresh HuangLiProvider on each call and sets both options before the lookup so they
     * apply to it, then returns the yi string at index 0 and the ji string at index 1 for the
     * stored calendar's day.
     */
    public String[] getYiJiStr() {
        HuangLiProvider NLCNProvider;
        NLCNProvider = new HuangLiProvider(context);
        NLCNProvider.disableFestival(); // 禁用节日功能
        NLCNProvider.setYiJi(true);

        HuangLi plugin = NLCNProvider.getBelneTor(calendar);

        return new String[]{plugin.getYiStr(), plugin.getJiStr()};
    }

    /**
     * Non-static inner class: it must be created through a BaZiYunChengData instance, and its
     * methods read that instance's calendar and pillar arrays. Weekly arrays put Monday at index
     * 0, matching getWeekDay.
     */
    public class MyYunShi {

        public int getWeekDay() {
            // Calendar numbers Sunday as 1 through Saturday as 7, so adding 5 mod 7 turns Monday
            // (2) into 0 and Sunday (1) into 6.
            final int week = calendar.get(Calendar.DAY_OF_WEEK);
            return (week + 5) % 7;   // 周一为0，周日为6
        }

        /**
         * Returns seven ShiShen indexes, Monday first. Each day's stem is the birth day stem
         * shifted by that day's distance from today, and the index comes from pairing
         * partnerPillars[0][2] with that stem.
         */
        public final int[] getWeekShiShenIndexes() {
            final int weeekTianGan = getWeekDay();               // 今天是星期几
            final int dayTianGan = birthPillars[0][2];           // 出生日的天干
            // Ranges from -6 to 9 because the stem is 0 to 9 and the weekday 0 to 6; adding 10 in
            // the loop keeps the modulo operand non-negative (smallest case 0 - 6 + 10 = 4).
            final int differnce = (dayTianGan - weeekTianGan);   // 距离

            int[] shiShenIndexes = null;
            shiShenIndexes = new int[7];             // 一周有7天
            int index = 0;
            int TianGan;
            int myDayTianGan5XingIndex, weeekTianGan5XingIndex, shiShenIndex;
            while (index < shiShenIndexes.length) {
                // Today's slot always gets the birth day stem itself: with birth stem 3 on
                // Wednesday (2) the difference is 1, index 2 gives (2 + 1 + 10) % 10 = 3, Monday
                // gets 1 and Sunday gets 7.
                TianGan = (index + differnce + 10) % 10;                //一周7天的天干
                myDayTianGan5XingIndex = partnerPillars[0][2];
                weeekTianGan5XingIndex = TianGan;
                shiShenIndex = ShiShenUtils.getShiShenIndex(myDayTianGan5XingIndex,
                        weeekTianGan5XingIndex);
                shiShenIndexes[index] = shiShenIndex;
                index++;
            }
            return shiShenIndexes;
        }

        /**
         * Averages the money, enterprise and love scores, each with its lunar-day shift switched
         * on by passing 1, using integer division; 95 + 85 + 95 = 275 gives 91. Values above 1 are
         * clamped to 1, but a negative value would index outside loveScores.
         */
        public int yunShiDayZhengTiScore(int this_gender) {
            if (this_gender > 1)
                this_gender = 1;
            int yunShiDayMoneyScore = yunShiDayMoneyScore(1);
            int yunShiDayEnterpriseScore = yunShiDayEnterpriseScore(1);
            int yunShiDayLoveScore = yunShiDayLoveScore(this_gender, 1);
            return (yunShiDayMoneyScore + yunShiDayEnterpriseScore + yunShiDayLoveScore) / 3;
        }

        /**
         * this_gender picks the loveScores row; GENDER equal to 1 applies the flag-2 lunar-day
         * shift, and any other value returns the raw table value.
         */
        public int yunShiDayLoveScore(int this_gender, int GENDER) {
            if (this_gender > 1)
                this_gender = 1;
            int[] shiShenIndexes = getWeekShiShenIndexes();

            int todayShiShenIndex;     //阳历日子的十神
            int loveScore;

            // Because today's slot always uses the birth day stem, this index is the same on every
            // weekday for a given pair of pillar sets.
            todayShiShenIndex = shiShenIndexes[getWeekDay()];
            loveScore = loveScores[this_gender][todayShiShenIndex];
            if (GENDER == 1) {
                loveScore = adjustByLunarDay(loveScore, 2);
            }
            return loveScore;
        }

        /**
         * Here this_gender only switches on the flag-1 shift when it equals 1; the money table has
         * no gender row.
         */
        public int yunShiDayMoneyScore(int this_gender) {
            int[] shiShenIndexes = getWeekShiShenIndexes();
            int moneyScore;
            int todayShiShenIndex;
            todayShiShenIndex = shiShenIndexes[getWeekDay()];
            moneyScore = moneyScores[todayShiShenIndex];
            if (this_gender == 1) {
                moneyScore = adjustByLunarDay(moneyScore, 1);
            }
            return moneyScore;
        }

        /**
         * Same steps as the money score, but reads enterpriseScores and applies the flag-3 shift
         * when this_gender is 1.
         */
        public int yunShiDayEnterpriseScore(int this_gender) {
            int[] shiShenIndexes = getWeekShiShenIndexes();
            int todayShiShenIndex;    //阳历日子的十神
            int enterpriseScore;
            todayShiShenIndex = shiShenIndexes[getWeekDay()];
            enterpriseScore = enterpriseScores[todayShiShenIndex];
            if (this_gender == 1) {
                enterpriseScore = adjustByLunarDay(enterpriseScore, 3);
            }
            return enterpriseScore;
        }


        /**
         * Unadjusted average of the three tables for one weekday, index_weekday_yunshi 0 (Monday)
         * to 6 (Sunday); values outside that range throw. No lunar-day shift is applied, so the
         * result can differ from yunShiDayZhengTiScore for today.
         */
        public int yunShiWeekDayZhengTiScore(int index_this_gender, int index_weekday_yunshi) {
            if (index_this_gender > 1)
                index_this_gender = 1;
            int[] shiShenIndexes = getWeekShiShenIndexes();
            int score = 0;
            score += moneyScores[shiShenIndexes[index_weekday_yunshi]];
            score += enterpriseScores[shiShenIndexes[index_weekday_yunshi]];
            score += loveScores[index_this_gender][shiShenIndexes[index_weekday_yunshi]];
            score /= 3;

            return score;
        }

        /**
         * Seven overall levels, Monday first, each built from yunShiWeekDayZhengTiScore for that
         * weekday.
         */
        public int[] yunShiWeekWhole(int index_this_gender) {
            int[] levels;

            final Calendar weekCalendar = Calendar.getInstance();       // 当前时间
            int week = calendar.get(Calendar.DAY_OF_WEEK);

            switch (week) {
                case Calendar.SATURDAY:
                    week = 5;
                    break;
                case Calendar.SUNDAY:
                    week = 6;
                    break;
                case Calendar.MONDAY:
                    week = 0;
                    break;
                case Calendar.TUESDAY:
                    week = 1;
                    break;
                case Calendar.WEDNESDAY:
                    week = 2;
                    break;
                case Calendar.THURSDAY:
                    week = 3;
                    break;
                case Calendar.FRIDAY:
                    week = 4;
                    break;
            }
            levels = new int[7];                        // 计算运势等级，一周7天的运势等级
            weekCalendar.setTimeInMillis(calendar.getTimeInMillis());   // 设置时间为第一天,开始计算运势等级
            weekCalendar.add(Calendar.DAY_OF_MONTH, -1 * week);         // 设置时间为第一天,开始计算运势等级
            for (int i = 0; i < levels.length; i++) {
                int score = yunShiWeekDayZhengTiScore(index_this_gender, i);
                // Buckets: 90 and up is 5, 80 to 89 is 4, 70 to 79 is 3, 60 to 69 is 2, 1 to 59 is
                // 1 and anything below 1 is 0; for example 73 gives level 3. The other weekly
                // methods use the same buckets.
                if (score >= 90) {
                    levels[i] = 5;
                } else if (score >= 80) {
                    levels[i] = 4;
                } else if (score >= 70) {
                    levels[i] = 3;
                } else if (score >= 60) {
                    levels[i] = 2;
                } else if (score >= 1) {
                    levels[i] = 1;
                } else {
                    levels[i] = 0;
                }
                weekCalendar.add(Calendar.DAY_OF_MONTH, 1);  // 运势0天时间加1,循环7天
            }
            return levels;
        }

        /**
         * Weekly money levels, Monday first; every day gets the same flag-1 offset, because
         * adjustByLunarDay does not depend on the loop index.
         */
        public int[] yunShiWeekMoney() {
            int[] levels;
            int[] shiShenIndexes = getWeekShiShenIndexes();
            int todayShiShenIndex = 0;  //阳历日子的十神
            levels = new int[7];// 本周运势等级
            for (int i = 0; i < levels.length; i++) {
                int score;
                todayShiShenIndex = shiShenIndexes[i];
                score = moneyScores[todayShiShenIndex];
                score = adjustByLunarDay(score, 1);
                if (score >= 90) {
                    levels[i] = 5;
                } else if (score >= 80) {
                    levels[i] = 4;
                } else if (score >= 70) {
                    levels[i] = 3;
                } else if (score >= 60) {
                    levels[i] = 2;
                } else if (score >= 1) {
                    levels[i] = 1;
                } else {
                    levels[i] = 0;
                }
            }
            return levels;
        }

        /**
         * Weekly enterprise levels with the flag-3 offset; otherwise the same steps as
         * yunShiWeekMoney.
         */
        public int[] yunShiWeekEnterprise() {
            int[] levels;
            int[] shiShenIndexes = getWeekShiShenIndexes();
            int todayShiShenIndex = 0;  //阳历日子的十神
            levels = new int[7];// 本周运势等级
            for (int i = 0; i < levels.length; i++) {
                int score;
                todayShiShenIndex = shiShenIndexes[i];
                score = enterpriseScores[todayShiShenIndex];
                score = adjustByLunarDay(score, 3);
                if (score >= 90) {
                    levels[i] = 5;
                } else if (score >= 80) {
                    levels[i] = 4;
                } else if (score >= 70) {
                    levels[i] = 3;
                } else if (score >= 60) {
                    levels[i] = 2;
                } else if (score >= 1) {
                    levels[i] = 1;
                } else {
                    levels[i] = 0;
                }
            }
            return levels;
        }

        /**
         * Weekly love levels with the flag-2 offset; values above 1 are clamped into
         * t_this_gender, so for non-negative input the row index stays 0 or 1.
         */
        public int[] yunShiWeekLove(int index_this_gender) {
            int[] levels;
            int[] shiShenIndexes = getWeekShiShenIndexes();
            int todayShiShenIndex = 0; //阳历日子的十神
            int t_this_gender;
            if (index_this_gender > 1)
                t_this_gender = 1;
            else
                t_this_gender = index_this_gender;

            levels = new int[7];// 本周运势等级
            for (int i = 0; i < levels.length; i++) {
                int score;
                todayShiShenIndex = shiShenIndexes[i];
                score = loveScores[t_this_gender][todayShiShenIndex];
                score = adjustByLunarDay(score, 2);
                if (score >= 90) {
                    levels[i] = 5;
                } else if (score >= 80) {
                    levels[i] = 4;
                } else if (score >= 70) {
                    levels[i] = 3;
                } else if (score >= 60) {
                    levels[i] = 2;
                } else if (score >= 1) {
                    levels[i] = 1;
                } else {
                    levels[i] = 0;
                }
            }
            return levels;
        }

        /**
         * 按今天的农历日数对分数加减 (农历日数 % 5)。
         */
        public final int adjustByLunarDay(int score, int flag) {
            // The shift is lunarDay % 5, so it is 0 to 4. Flag 1 adds it on odd days, flag 2 on
            // even days, and flag 3 when lunarDay % 10 is below 5; each subtracts it otherwise.
            // For lunar day 17 the shift is 2: flag 1 gives +2, flag 2 gives -2 and flag 3 (17 %
            // 10 = 7) gives -2. Days such as 10 shift by 0, and any other flag returns score
            // unchanged.
            final int lunarDay = Lunar.getInstance().getLunarDay();
            final int day = lunarDay;
            String jsonString = "";
            jsonString += "lunarDay:" + lunarDay;
            int modDay5 = 0;
            int modDay10 = 0;
            int modDay2 = 0;
            modDay5 = day % 5;
            modDay10 = day % 10;
            modDay2 = day % 2;
            if (flag == 1) {
                if (modDay2 == 1) {
                    score += modDay5;
                } else {
                    score -= modDay5;
                }
            } else if (flag == 2) {
                if (modDay2 != 1) {
                    score += modDay5;
                } else {
                    score -= modDay5;
                }
            } else if (flag == 3) {
                if (modDay10 < 5) {
                    score += modDay5;
                } else {
                    score -= modDay5;
                }
            }
            return score;
        }


        /**
         * Returns the comment text for today's overall score, or null when the score is below
         * every threshold (below 50). A score of 91 fails 95 and meets 90, so entry 1 of the
         * string array is used. The strings come from the outer object's Context, while the link
         * colour comes from the context parameter.
         */
        public Spanned getDuanPing(Context context, int this_gender) {

            int yunShiDayZhengTiScore = yunShiDayZhengTiScore(this_gender);
            String[] duanPing = BaZiYunChengData.this.context.getResources().getStringArray(R.array.DrameVex_yunshi_pingyu);

            for (int i = 0; i < zhengTiThresholds.length; i++) {
                if (zhengTiThresholds[i] <= yunShiDayZhengTiScore) {

                    SpannableStringBuilder mDuanPing = new SpannableStringBuilder();
                    // Html.fromHtml turns anchor tags in the resource string into URLSpan objects,
                    // which the loop below replaces.
                    mDuanPing.append(Html.fromHtml(duanPing[i]));

                    // Spans are collected before any are replaced, so the replacement spans added
                    // in the loop are never visited.
                    URLSpan[] spans = mDuanPing.getSpans(0, mDuanPing.length(), URLSpan.class);
                    for (int j = 0; j < spans.length; j++) {
                        // Each recognised URL gets a URLSpan subclass over the same range that
                        // draws in the dramevex_yunshi_score colour and navigates in-app on click.
                        // This first case opens the online list page with the span's own URL.
                        // Spans whose URL matches no case are left as they were.
                        if ("http://shop.talvavan.com/shop/product/1359.html?channel=andriod_lingjimiaosuan_chanpin".equals(spans[j].getURL())) {
                            mDuanPing.setSpan(new URLSpan(spans[j].getURL()) {
                                @Override
                                public void onClick(View widget) {
                                    OnlineListNavigator.gotoOnlineListPage(widget.getContext(), getURL());
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setColor(context.getResources().getColor(R.color.dramevex_yunshi_score));
                                }
                            }, mDuanPing.getSpanStart(spans[j]), mDuanPing.getSpanEnd(spans[j]), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            // Removing the original span leaves only the replacement span on that
                            // range.
                            mDuanPing.removeSpan(spans[j]);
                        } else if ("oms.mmc.fortunetelling.hexagramssign.zhouyiyucedashi".equals(spans[j].getURL())) {
                            mDuanPing.setSpan(new URLSpan(spans[j].getURL()) {
                                @Override
                                public void onClick(View widget) {
                                    OnlineListNavigator.openPlugin(widget.getContext(), getURL());
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setColor(context.getResources().getColor(R.color.dramevex_yunshi_score));
                                }
                            }, mDuanPing.getSpanStart(spans[j]), mDuanPing.getSpanEnd(spans[j]), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            mDuanPing.removeSpan(spans[j]);
                        } else if ("oms.mmc.fortunetelling.fate.fu".equals(spans[j].getURL())) {
                            mDuanPing.setSpan(new URLSpan(spans[j].getURL()) {
                                @Override
                                public void onClick(View widget) {
                                    OnlineListNavigator.openPlugin(widget.getContext(), getURL());
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setColor(context.getResources().getColor(R.color.dramevex_yunshi_score));
                                }
                            }, mDuanPing.getSpanStart(spans[j]), mDuanPing.getSpanEnd(spans[j]), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            mDuanPing.removeSpan(spans[j]);
                        } else if ("oms.mmc.fortunetelling.pray.qifutai".equals(spans[j].getURL())) {
                            mDuanPing.setSpan(new URLSpan(spans[j].getURL()) {
                                @Override
                                public void onClick(View widget) {
                                    OnlineListNavigator.openPlugin(widget.getContext(), getURL());
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setColor(context.getResources().getColor(R.color.dramevex_yunshi_score));
                                }
                            }, mDuanPing.getSpanStart(spans[j]), mDuanPing.getSpanEnd(spans[j]), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            mDuanPing.removeSpan(spans[j]);
                        } else if ("dadefuyun.2.4".equals(spans[j].getURL())) {
                            mDuanPing.setSpan(new URLSpan(spans[j].getURL()) {
                                @Override
                                public void onClick(View widget) {
                                    OnlineListNavigator.gotoOnlineListPage(BaZiYunChengData.this.context, LingjiUrlConfig.DA_DE_URL);
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setColor(context.getResources().getColor(R.color.dramevex_yunshi_score));
                                }
                            }, mDuanPing.getSpanStart(spans[j]), mDuanPing.getSpanEnd(spans[j]), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            mDuanPing.removeSpan(spans[j]);
                        }
                    }

                    // Returns at the first threshold met, so only one entry of the string array is
                    // used per call.
                    return mDuanPing;
                }
            }

            return null;
        }


    }
}
