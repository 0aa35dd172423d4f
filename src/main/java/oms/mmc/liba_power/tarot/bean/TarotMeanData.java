package oms.mmc.liba_power.tarot.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A card's meanings: its name and picture, and one section per area.
 */
public class TarotMeanData implements Serializable {
    @SerializedName("tarot_card_name")
    private String tarotCardName;
    @SerializedName("tarot_card_img_url")
    private String tarotCardImgUrl;
    @SerializedName("xiang_zheng")
    private TarotMeanItem xiangZheng;
    @SerializedName("jie_shi")
    private TarotMeanItem jieShi;
    @SerializedName("ai_qing")
    private TarotMeanItem aiQing;
    @SerializedName("cai_yun")
    private TarotMeanItem caiYun;
    @SerializedName("ni_wei")
    private TarotMeanItem niWei;
    @SerializedName("shi_ye")
    private TarotMeanItem shiYe;

    public String getTarotCardName() {
        return tarotCardName;
    }

    public String getTarotCardImgUrl() {
        return tarotCardImgUrl;
    }

    public TarotMeanItem getXiangZheng() {
        return xiangZheng;
    }

    public TarotMeanItem getJieShi() {
        return jieShi;
    }

    public TarotMeanItem getAiQing() {
        return aiQing;
    }

    public TarotMeanItem getCaiYun() {
        return caiYun;
    }

    public TarotMeanItem getNiWei() {
        return niWei;
    }

    public TarotMeanItem getShiYe() {
        return shiYe;
    }
}
