package com.velviria.belnetor.util;

import android.content.Context;
import android.content.res.Resources;

import com.velviria.belnetor.R;

import calendar.lunar.LunarDataSource;

/**
 * 从资源（随语言变化）取农历名称，供 {@link com.velviria.alg.lunar.Lunar} 的静态方法使用。
 */
public class LunarDataHelper implements LunarDataSource {
    public Resources resources;

    public LunarDataHelper(Context context) {
        resources = context.getResources();
    }

    @Override
    public String animals(int index) {
        return resources.getStringArray(R.array.oms_mmc_animals)[index];
    }

    @Override
    public String dayLunar(int index) {
        return resources.getStringArray(R.array.oms_mmc_lunar_day)[index];
    }

    @Override
    public String gan(int index) {
        return resources.getStringArray(R.array.oms_mmc_tian_gan)[index];
    }

    @Override
    public String jieQi(int index) {
        return resources.getStringArray(R.array.oms_mmc_jieqi)[index];
    }

    @Override
    public String[] monthLeap() {
        return resources.getStringArray(R.array.oms_mmc_leap_month);
    }

    @Override
    public String[] monthLunar() {
        return resources.getStringArray(R.array.oms_mmc_lunar_month);
    }

    @Override
    public String naYin(int index) {
        return resources.getStringArray(R.array.oms_mmc_nayin_wuxing)[index];
    }

    @Override
    public String riGanWuXing(int index) {
        return resources.getStringArray(R.array.oms_mmc_rigan_wuxing)[index];
    }

    @Override
    public String riZhiWuXing(int index) {
        return resources.getStringArray(R.array.oms_mmc_rizhi_wuxing)[index];
    }

    @Override
    public String shiChen(int index) {
        return resources.getStringArray(R.array.oms_mmc_time)[index];
    }

    @Override
    public String zhi(int index) {
        return resources.getStringArray(R.array.oms_mmc_di_zhi)[index];
    }
}
