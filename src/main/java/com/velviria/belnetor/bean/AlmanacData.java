package com.velviria.belnetor.bean;

import android.text.SpannableString;

import com.velviria.alg.belnetor.core.BelneTor;
import com.velviria.feast.core.Feast;

import java.util.ArrayList;
import java.util.List;

/**
 * 一天的黄历加上显示用的文字，由 {@link com.velviria.belnetor.util.AlmanacManager} 填写。
 */
public class AlmanacData extends BelneTor {
    public List<Feast> festivalList = new ArrayList<>();
    public int caiTuId = -1;
    public boolean isLunarDay;

    public String solarStr;
    public String monthStrEn;
    public String weekCNStr;
    public String weekENStr;
    public String lunarStr;
    public String lunarAnimalYear;
    public String lunarDateStr;
    public String lunarYearStr;
    public String lunarMonthStr;
    public String lunarDayStr;
    public String cyclicalYearStr;
    public String cyclicalMonthStr;
    public String cyclicalDayStr;
    public String cyclicalTimeStr;
    public String nayinwuxingStr;
    public String tianGanWuXingStr;
    public String diZhiWuXingStr;
    public String jieQiStr;
    public String jieQiTimeStr;
    public String fujiuStr;

    public String jianChuStr;
    public String xingXiuStr;
    public String xingXiuFullStr;
    public String animalfwStr;
    public String animalnsStr;
    public String animalzcStr;
    public String animalcsnsStr;
    public String xingshenStr;
    public String huangdaoStr;
    public String xishenfwStr;
    public String guishenfwStr;
    public String yinguishenfwStr;
    public String caishenfwStr;
    public String shengmenfwStr;

    public SpannableString shichenGanStr;
    public SpannableString shichenjixiongStr;
    public SpannableString shichenZhiStr;
    public String shichenGan;
    public String shichenZhi;
    public String shichenjixiong;
    public String solarShichen;

    public String pzGanLabel;
    public String pzGanDesc;
    public String pzZhiLabel;
    public String pzZhiDesc;
    public String pzJianchuLabel;
    public String pzJianchuDesc;

    public AlmanacData(BelneTor belneTor) {
        super(belneTor);
    }
}
