/*
 * Serializable holder of display pieces for one palace result: the palace text, the gongWeiJiXing
 * summary, three star-name strings and two styled texts. Each piece is reachable through a public
 * field or a matching getter and setter.
 */
package oms.mmc.fortunetelling.independent.elrevan.model;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import java.io.Serializable;

public class ResultInfo implements Serializable {

    public static final long serialVersionUID = 1L;

    public String gongWeiJiXing;

    public SpannableStringBuilder spannableBuilder;

    /**
     * A SpannableString, unlike spannableBuilder, has fixed text, so nothing can be appended to it
     * once it is set.
     */
    public SpannableString yinDaoYu;

    public String gongWei;

    public String jiXing;

    public String xiongXing;

    public String zhuXing;

    public String getGongWei() {
        return gongWei;
    }

    /**
     * This getter and setGongweiJixong read and write the gongWeiJiXing field under a different
     * spelling.
     */
    public String getGongweiJixong() {
        return gongWeiJiXing;
    }

    public String getJiXing() {
        return jiXing;
    }

    public SpannableStringBuilder getSpannableBuilder() {
        return spannableBuilder;
    }

    public String getXiongXing() {
        return xiongXing;
    }

    public SpannableString getYinDaoYu() {
        return yinDaoYu;
    }

    public String getZhuXing() {
        return zhuXing;
    }

    public void setGongWei(String gongWei) {
        this.gongWei = gongWei;
    }

    public void setGongweiJixong(String gongweiJixong) {
        this.gongWeiJiXing = gongweiJixong;
    }

    public void setJiXing(String jiXing) {
        this.jiXing = jiXing;
    }

    public void setSpannableBuilder(SpannableStringBuilder spannableBuilder) {
        this.spannableBuilder = spannableBuilder;
    }

    public void setXiongXing(String xiongXing) {
        this.xiongXing = xiongXing;
    }

    public void setYinDaoYu(SpannableString yinDaoYu) {
        this.yinDaoYu = yinDaoYu;
    }

    public void setZhuXing(String zhuXing) {
        this.zhuXing = zhuXing;
    }

}
