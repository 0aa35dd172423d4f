/*
 * Serializable holder for one analysis entry. DaShiZhenYan fills every field through the setters,
 * pairing a palace's GongWeiInfo with its title, its formatted score text, its advice text and a
 * styled content body.
 */
package oms.mmc.fortunetelling.independent.elrevan.model;

import android.text.SpannableStringBuilder;

import java.io.Serializable;

public class DaShiGongInfo implements Serializable {

    public static final long serialVersionUID = 1L;

    public SpannableStringBuilder content;
    public String titile;
    public GongWeiInfo gongWei;
    /**
     * Holds formatted display text, a percentage plus a label from the xingxiang array, not a
     * number; the numeric score exists only inside DaShiZhenYan's constructor.
     */
    public String zhonghefen;
    public String jianyi;

    public SpannableStringBuilder getContent() {
        return content;
    }

    public GongWeiInfo getGongWei() {
        return gongWei;
    }

    public String getJianyi() {
        return jianyi;
    }

    public String getTitile() {
        return titile;
    }

    public String getZhonghefen() {
        return zhonghefen;
    }

    public void setContent(SpannableStringBuilder content) {
        this.content = content;
    }

    public void setGongWei(GongWeiInfo gongWei) {
        this.gongWei = gongWei;
    }

    public void setJianyi(String jianyi) {
        this.jianyi = jianyi;
    }

    public void setTitile(String titile) {
        this.titile = titile;
    }

    public void setZhonghefen(String zhonghefen) {
        this.zhonghefen = zhonghefen;
    }

}
