package com.velviria.belnetor.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.ImageView;

import com.velviria.alg.lunar.Lunar;
import com.velviria.belnetor.R;
import com.velviria.belnetor.bean.AlmanacData;
import com.velviria.belnetor.bean.AlmanacFitChecker;
import com.velviria.belnetor.bean.ResultData;
import com.velviria.belnetor.bean.ZeriDetailItemData;

import java.util.Calendar;

import collection.KeyValueMap;

/**
 * The texts of the date-picking detail page, built from a day's almanac data: the date lines, the
 * verdict icon, and the blocks keyed "jishi" (lucky hours), "fangwei" (lucky directions), "liyue"
 * (lucky months) and "xiangchong" (the clash), which the detail and share pages show.
 */
public class AlmanacTextUtil {

    /** Shows the verdict for doing name on this day (上吉 from 30, 中吉 from 10, else 平吉); returns the score. */
    public static int setJxPicture(ImageView imageView, AlmanacData data, String name) {
        int score = AlmanacFitChecker.getFinalScore(data, name);
        int res;
        if (score >= 30) {
            res = R.drawable.almanac_zeri_jx_shangji;
        } else if (score >= 10) {
            res = R.drawable.almanac_zeri_jx_zhongji;
        } else {
            res = R.drawable.almanac_zeri_jx_pingji;
        }
        if (imageView != null) {
            imageView.setImageResource(res);
        }
        return score;
    }

    /** "公历 2024年3月1日 星期五". */
    public static void getSolarStr(Context context, AlmanacData data, SpannableStringBuilder builder) {
        String week = context.getResources().getStringArray(R.array.almanac_week_cn)[data.solar.get(Calendar.DAY_OF_WEEK) - 1];
        builder.append(context.getString(R.string.alc_zeri_detail_solar, data.solarYear, data.solarMonth + 1,
                data.solarDay, week));
    }

    /** "农历 二月廿一 甲辰年 丙寅月 丁卯日". */
    public static void getLuanrStr(Context context, AlmanacData data, SpannableStringBuilder builder) {
        String lunar = nonNull(data.lunarMonthStr) + nonNull(data.lunarDayStr);
        String pillars = nonNull(data.cyclicalYearStr).replace("#", "") + "年 "
                + nonNull(data.cyclicalMonthStr).replace("#", "") + "月 "
                + nonNull(data.cyclicalDayStr).replace("#", "") + "日";
        builder.append(context.getString(R.string.alc_zeri_detail_lunar, lunar, pillars));
    }

    /** The day's star god, day officer and lunar mansion, as the result row showed them. */
    public static void getXiuStr(Context context, ResultData.Item item, SpannableStringBuilder builder) {
        builder.append(context.getString(R.string.alc_zeri_xingshen, nonNull(item.xing_chen)));
        builder.append("  ");
        builder.append(context.getString(R.string.alc_zeri_jianchu, nonNull(item.jian_chu)));
        builder.append("  ");
        builder.append(context.getString(R.string.alc_zeri_xingxiu, nonNull(item.xing_xiu)));
    }

    /** "jishi": the lucky double hours of the day, "子时、丑时、…。" (every hour not marked -1). */
    public static void getJishi(boolean isYi, Context context, AlmanacData data, KeyValueMap<String, ZeriDetailItemData> map) {
        if (data.shichenxiongji == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 12 && i < data.shichenxiongji.length; i++) {
            if (data.shichenxiongji[i] != -1) {
                if (sb.length() > 0) {
                    sb.append("、");
                }
                sb.append(Lunar.DATA_SHI[i]);
            }
        }
        if (sb.length() == 0) {
            return;
        }
        sb.append("。");
        map.put("jishi", new ZeriDetailItemData(context.getString(R.string.alc_zeri_detail_jishi_title), sb.toString()));
    }

    /** "fangwei": the directions of the joy, wealth and noble gods, "喜神正南，财神正东，贵神西南。". */
    public static void getFangwei(boolean isYi, Context context, AlmanacData data, KeyValueMap<String, ZeriDetailItemData> map) {
        if (TextUtils.isEmpty(data.xishenfwStr) && TextUtils.isEmpty(data.caishenfwStr) && TextUtils.isEmpty(data.guishenfwStr)) {
            return;
        }
        String detail = context.getString(R.string.alc_zeri_detail_fangwei_desc, nonNull(data.xishenfwStr),
                nonNull(data.caishenfwStr), nonNull(data.guishenfwStr));
        map.put("fangwei", new ZeriDetailItemData(context.getString(R.string.alc_zeri_detail_fangwei_title), detail));
    }

    /**
     * "liyue": for a wedding (a two-person type), the bride's great lucky months (大利月) by her birth
     * year's branch: 子午 六月、十二月, 丑未 五月、十一月, 寅申 二月、八月, 卯酉 正月、七月, 辰戌 四月、十月,
     * 巳亥 三月、九月. The birth time is the one saved on the result page; without it nothing is added.
     */
    public static void getLiyue(Context context, ResultData.Item item, KeyValueMap<String, ZeriDetailItemData> map) {
        if (item == null || item.zeriType == null || !item.zeriType.isDouble) {
            return;
        }
        long female = BelnetorPreferenceUtil.getZeriHunYintime(context, "key_zeri_famale");
        if (female <= 0) {
            return;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(female);
        int branch = Lunar.getAnimalIndex(birth.get(Calendar.YEAR));
        int first = LIYUE_FIRST[branch % 6];
        String detail = context.getString(R.string.alc_zeri_detail_liyue_desc, Lunar.getAnimal(branch),
                Lunar.DATA_MOTH_LUNAR[first - 1], Lunar.DATA_MOTH_LUNAR[first + 5]);
        map.put("liyue", new ZeriDetailItemData(context.getString(R.string.alc_zeri_detail_liyue_title), detail));
    }

    /** The first great lucky lunar month by branch index mod 6 (子/午, 丑/未, 寅/申, 卯/酉, 辰/戌, 巳/亥); the second is six later. */
    public static final int[] LIYUE_FIRST = {6, 5, 2, 1, 4, 3};

    /** "xiangchong": the animal the day clashes with, who should not do the thing on it. */
    public static void getAnimalxc(Context context, AlmanacData data, String title, boolean isDouble,
                                   KeyValueMap<String, ZeriDetailItemData> map) {
        String chong = Lunar.getAnimal(data.animalzc);
        if (TextUtils.isEmpty(chong)) {
            return;
        }
        String detail = context.getString(isDouble ? R.string.alc_zeri_detail_xiangchong_desc2
                : R.string.alc_zeri_detail_xiangchong_desc, chong, title);
        map.put("xiangchong", new ZeriDetailItemData(context.getString(R.string.alc_zeri_detail_xiangchong_title), detail));
    }

    public static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
