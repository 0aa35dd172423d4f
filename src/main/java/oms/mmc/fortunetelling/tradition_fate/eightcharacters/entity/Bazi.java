/*
 * Serializable holder for one chart's display data. Every member is a public field with a matching
 * getter and setter, and no method computes or checks anything. Some values are plain strings,
 * some are arrays of strings or ints, and several are arrays of SpannableStringBuilder, which
 * carry styled text. Each of the five progress values is held twice, as an int and as a String.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity;

import android.text.SpannableStringBuilder;

import java.io.Serializable;

/**
 * 八字数据信息
 */
public class Bazi implements Serializable {

    /**
     * A fixed serialVersionUID keeps the UID stable when fields are added or removed. Otherwise
     * Java derives a new UID from the class shape, and reading data written before such a change
     * would fail.
     */
    public static final long serialVersionUID = -8791034901077692868L;

    /**
     * No code links these arrays to one another: their lengths are not checked, so callers that
     * walk them side by side must keep them the same size themselves.
     */
    public int[] mDayunAges;
    public SpannableStringBuilder[] mDayunCyclicaYears;
    public SpannableStringBuilder[] mQianzaoKunzaos;
    public SpannableStringBuilder[] mZanggans;
    public String[] mNayins;
    public String[] mShishens;

    /**
     * These strings are stored exactly as given; null is allowed and never replaced.
     */
    public String mName;
    public String mSex;
    public String mGongli;
    public String mNongli;
    public String mZodiac;
    /**
     * An int id rather than a string; its 0 default stays if setZodiacPhotoId is never called.
     */
    public int mZodiacPhotoId;

    public String mQidayun;
    public String mTaiyuan;
    public String mMinggong;
    public String mRikong;
    public String[] mDishis;
    public String[] mZhishens;
    public String mNiankong;
    public String mRizhuWangruo;
    public String mXiyongShen;
    public String mWangxiangxiuqiusi;

    /**
     * Each int progress has a String partner declared just below. The two are set by separate
     * setters, and neither updates the other, so a caller changing one must also set the other to
     * keep them in step.
     */
    public int mWoodProgress;
    public int mFireProgress;
    public int mEarthProgress;
    public int mGoldProgress;
    public int mWaterProgress;
    public String mWoodProgressStr;
    public String mFireProgressStr;
    public String mEarthProgressStr;
    public String mGoldProgressStr;
    public String mWaterProgressStr;

    /**
     * Array getters hand back the stored array itself, not a copy. Writing into the returned
     * array, for example getDayunAges()[0] = 5, changes this Bazi too.
     */
    public int[] getDayunAges() {
        return mDayunAges;
    }

    public SpannableStringBuilder[] getDayunCyclicaYears() {
        return mDayunCyclicaYears;
    }

    public String[] getDishis() {
        return mDishis;
    }

    public int getEarthProgress() {
        return mEarthProgress;
    }

    public String getEarthProgressStr() {
        return mEarthProgressStr;
    }

    public int getFireProgress() {
        return mFireProgress;
    }

    public String getFireProgressStr() {
        return mFireProgressStr;
    }

    public int getGoldProgress() {
        return mGoldProgress;
    }

    public String getGoldProgressStr() {
        return mGoldProgressStr;
    }

    public String getGongli() {
        return mGongli;
    }

    public String getMinggong() {
        return mMinggong;
    }

    public String getName() {
        return mName;
    }

    public String[] getNayins() {
        return mNayins;
    }

    public String getNiankong() {
        return mNiankong;
    }

    public String getNongli() {
        return mNongli;
    }

    public SpannableStringBuilder[] getQianzaoKunzaos() {
        return mQianzaoKunzaos;
    }

    public String getQidayun() {
        return mQidayun;
    }

    public String getRikong() {
        return mRikong;
    }

    public String getRizhuWangruo() {
        return mRizhuWangruo;
    }

    public String getSex() {
        return mSex;
    }

    public String[] getShishens() {
        return mShishens;
    }

    public String getTaiyuan() {
        return mTaiyuan;
    }

    public String getWangxiangxiuqiusi() {
        return mWangxiangxiuqiusi;
    }

    public int getWaterProgress() {
        return mWaterProgress;
    }

    public String getWaterProgressStr() {
        return mWaterProgressStr;
    }

    public int getWoodProgress() {
        return mWoodProgress;
    }

    public String getWoodProgressStr() {
        return mWoodProgressStr;
    }

    public String getXiyongShen() {
        return mXiyongShen;
    }

    public SpannableStringBuilder[] getZanggans() {
        return mZanggans;
    }

    public String[] getZhishens() {
        return mZhishens;
    }

    public String getZodiac() {
        return mZodiac;
    }

    public int getZodiacPhotoId() {
        return mZodiacPhotoId;
    }

    /**
     * Array setters keep the caller's array reference as is, so later changes the caller makes to
     * that array show up in this object.
     */
    public void setDayunAges(int[] dayunAges) {
        this.mDayunAges = dayunAges;
    }

    public void setDayunCyclicaYears(SpannableStringBuilder[] dayunCyclicaYears) {
        this.mDayunCyclicaYears = dayunCyclicaYears;
    }

    public void setDishis(String[] dishis) {
        this.mDishis = dishis;
    }

    /**
     * Sets only the int; the text in mEarthProgressStr is left as it was. The same holds for each
     * of the other four elements.
     */
    public void setEarthProgress(int earthProgress) {
        this.mEarthProgress = earthProgress;
    }

    public void setEarthProgressStr(String earthProgressStr) {
        this.mEarthProgressStr = earthProgressStr;
    }

    public void setFireProgress(int fireProgress) {
        this.mFireProgress = fireProgress;
    }

    public void setFireProgressStr(String fireProgressStr) {
        this.mFireProgressStr = fireProgressStr;
    }

    public void setGoldProgress(int goldProgress) {
        this.mGoldProgress = goldProgress;
    }

    public void setGoldProgressStr(String goldProgressStr) {
        this.mGoldProgressStr = goldProgressStr;
    }

    public void setGongli(String gongli) {
        this.mGongli = gongli;
    }

    public void setMinggong(String minggong) {
        this.mMinggong = minggong;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setNayins(String[] nayins) {
        this.mNayins = nayins;
    }

    public void setNiankong(String niankong) {
        this.mNiankong = niankong;
    }

    public void setNongli(String nongli) {
        this.mNongli = nongli;
    }

    public void setQianzaoKunzaos(SpannableStringBuilder[] qianzaoKunzaos) {
        this.mQianzaoKunzaos = qianzaoKunzaos;
    }

    public void setQidayun(String qidayun) {
        this.mQidayun = qidayun;
    }

    public void setRikong(String rikong) {
        this.mRikong = rikong;
    }

    public void setRizhuWangruo(String rizhuWangruo) {
        this.mRizhuWangruo = rizhuWangruo;
    }

    public void setSex(String sex) {
        this.mSex = sex;
    }

    public void setShishens(String[] shishens) {
        this.mShishens = shishens;
    }

    public void setTaiyuan(String taiyuan) {
        this.mTaiyuan = taiyuan;
    }

    public void setWangxiangxiuqiusi(String wangxiangxiuqiusi) {
        this.mWangxiangxiuqiusi = wangxiangxiuqiusi;
    }

    public void setWaterProgress(int waterProgress) {
        this.mWaterProgress = waterProgress;
    }

    public void setWaterProgressStr(String waterProgressStr) {
        this.mWaterProgressStr = waterProgressStr;
    }

    public void setWoodProgress(int woodProgress) {
        this.mWoodProgress = woodProgress;
    }

    public void setWoodProgressStr(String woodProgressStr) {
        this.mWoodProgressStr = woodProgressStr;
    }

    public void setXiyongShen(String xiyongShen) {
        this.mXiyongShen = xiyongShen;
    }

    public void setZanggans(SpannableStringBuilder[] zanggans) {
        this.mZanggans = zanggans;
    }

    public void setZhishens(String[] zhishens) {
        this.mZhishens = zhishens;
    }

    public void setZodiac(String zodiac) {
        this.mZodiac = zodiac;
    }

    public void setZodiacPhotoId(int zodiacPhotoId) {
        this.mZodiacPhotoId = zodiacPhotoId;
    }

}
