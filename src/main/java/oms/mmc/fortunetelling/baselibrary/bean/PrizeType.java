/*
 * Builds and decodes seven-digit prize rule ids, made of a two-digit big type, a two-digit small
 * type and a three-digit specific value, and holds the integer codes for those slots.
 * getPrizeType(String) checks the id and splits it into three ints, falling back to the default
 * instance on bad input, while getPrizeTypeWithNull returns null instead.
 * getPrizeType(int,int,int) formats the three ints into an id and then runs the same string parse.
 * The nested classes hold only constant codes and have no behaviour.
 */
package oms.mmc.fortunetelling.baselibrary.bean;

import android.text.TextUtils;

public class PrizeType {


    /**
     * Each code fits the two-digit big type slot, and formatting pads it; for example SHOP 2
     * becomes "02".
     */
    public static class BigType {
        public final static int ZAIXIAN = 1; //线上
        public final static int SHOP = 2; //商城产品
        public final static int SHIWU = 3; //实物商品
        public final static int TICKET = 4; //话费，流量
        public final static int JIFEN = 5; //积分
        public final static int FU = 6; //福
        public final static int DASHI = 8; //大师
        public final static int OTHER = 7; //其他
    }

    /**
     * Codes for the two-digit middle slot of a rule id, padded the same way; for example 3 becomes
     * "03".
     */
    public static class SmallType {
        public final static int ZA_JIN_DAN = 1; //砸金蛋
        public final static int ZHE_KOU = 2; //折扣
        public final static int YOU_HUI_QUAN = 1; //优惠券
        public final static int JI_FEN = 2; //积分
        public final static int JI_FEN_QIAN = 1; //积分-千
        public final static int SHI_WU = 1;
        public final static int FU_QING = 1; //福气红包
        public final static int FU_GUANG = 2; //福广红包
        public final static int FU_CHI = 3;
        public final static int BAZI = 1; //八字
        public final static int ELREVAN = 2; //紫微
        public final static int BA_NJIA = 3;
    }

    /**
     * Four-digit codes, so none of them fits a slot of the seven-digit rule id handled by this
     * class.
     */
    public static class SOURCE {
        public final static int H5_ZHUANPAN = 1001;//抽奖转盘
        public final static int H5_QINADAO = 1002;//签到
        public final static int H5_JINDAN = 1003;//砸金蛋
        public final static int ELREVAN = 2001;//紫微排盘
        public final static int BAZI_PAIPAN = 2002;//八字排盘
        public final static int DADE = 2003;//大德
        public final static int BAZI_HEHUN = 2004;//八字合婚
        public final static int QIFUTAI = 2005;//祈福台
        public final static int QIUQIAN = 2006;//求签
        public final static int OTHER = 2007;
    }

    public static class TERMINALTYPE {
        public final static int IOS = 1;
        public final static int ANDROID = 1;
        public final static int WEB = 3;
    }

    /**
     * Values for the three-digit last slot; for example JIFEN_88 formats as "088".
     */
    public static class Specific {
        /**
         * 折扣 特定值
         */
        public final static int ZHE_KOU_90 = 1;
        public final static int ZHE_KOU_88 = 1;
        /**
         * 积分 特定值
         */
        public final static int JIFEN_88 = 88;
        public final static int JIFEN_10 = 1; //千
        /**
         * 优惠券 特定值
         */
        public final static int YOU_HUI_QUAN_30 = 1;
        public final static int YOU_HUI_QUAN_10 = 1;

        public final static int ELREVAN_ALL_FREE = 1;
        public final static int ELREVAN_HUN_YIN_FREE = 2;
        public final static int ELREVAN_BUY_ONE_GIVE_ONE = 3;
        public final static int ELREVAN_BUY_TWO_GIVE_ONE = 4;
        public final static int ELREVAN_LIUNIAN_BUY_TWO_GIVE_ONE = 5;

        public final static int ELREVAN_8_DISCOUNT = 6;
        public final static int ELREVAN_7_DISCOUNT = 7;
        public final static int ELREVAN_LIUNIAN_FREE = 8;

        public final static int BAZI_ALL_FREE = 1;
        // 事业免费
        public final static int BAZI_SHI_YE_FREE = 2;
        // 买一送一
        public final static int BAZI_BUY_ONE_GIVE_ONE = 3;
        // 买二送一
        public final static int BAZI_BUY_TWO_GIVE_ONE = 4;

        public final static int BAZI_7_DISCOUNT = 5;
        public final static int BAZI_8_DISCOUNT = 6;

    }


    /**
     * Kept as the given string, so leading zeros survive, unlike the three parsed ints.
     */
    private String prizeRuleId;
    private int bigType;
    private int smallType;
    private int specific;


    /**
     * Stores the four values as given, without checking that the id agrees with the three ints.
     */
    public PrizeType(String prizeRuleId, int bigType, int smallType, int specific) {
        this.prizeRuleId = prizeRuleId;
        this.bigType = bigType;
        this.smallType = smallType;
        this.specific = specific;
    }

    public PrizeType() {
    }

    public String getPrizeRuleId() {
        return prizeRuleId;
    }

    public void setPrizeRuleId(String prizeRuleId) {
        this.prizeRuleId = prizeRuleId;
    }

    public int getBigType() {
        return bigType;
    }

    public void setBigType(int bigType) {
        this.bigType = bigType;
    }

    public int getSmallType() {
        return smallType;
    }

    public void setSmallType(int smallType) {
        this.smallType = smallType;
    }

    public int getSpecific() {
        return specific;
    }

    public void setSpecific(int specific) {
        this.specific = specific;
    }

    /**
     * Has the same values getPrizeType("0601001") would parse: bigType 6 from "06", smallType 1
     * from "01", specific 1 from "001". Each call returns a new instance.
     */
    public static PrizeType getDeafultInstance() {
        return new PrizeType("0601001", 6, 1, 1);
    }

    public static PrizeType getPrizeType(String prizeRuleId) {
        // TextUtils.isEmpty covers both null and "". Together with the length check, the
        // whole-string digit pattern requires exactly seven ASCII digits, so the parseInt calls
        // below cannot throw; a sign such as "+601001" is rejected.
        if (TextUtils.isEmpty(prizeRuleId) || prizeRuleId.length() != 7 || !prizeRuleId.matches("^[0-9]*$"))
            return getDeafultInstance();
        PrizeType instance = new PrizeType();
        instance.setPrizeRuleId(prizeRuleId);
        // Worked example: "0203088" gives bigType 2 from "02", smallType 3 from "03" and specific
        // 88 from "088"; parseInt drops the leading zeros.
        int bigType = Integer.parseInt(prizeRuleId.subSequence(0, 2).toString());
        int smallType = Integer.parseInt(prizeRuleId.subSequence(2, 4).toString());
        int specific = Integer.parseInt(prizeRuleId.subSequence(4, 7).toString());
        instance.setBigType(bigType);
        instance.setSmallType(smallType);
        instance.setSpecific(specific);
        return instance;
    }

    /**
     * Same check and split as getPrizeType, but invalid input gives null, so callers must check
     * for null.
     */
    public static PrizeType getPrizeTypeWithNull(String prizeRuleId) {
        if (TextUtils.isEmpty(prizeRuleId) || prizeRuleId.length() != 7 || !prizeRuleId.matches("^[0-9]*$"))
            return null;
        PrizeType instance = new PrizeType();
        instance.setPrizeRuleId(prizeRuleId);
        int bigType = Integer.parseInt(prizeRuleId.subSequence(0, 2).toString());
        int smallType = Integer.parseInt(prizeRuleId.subSequence(2, 4).toString());
        int specific = Integer.parseInt(prizeRuleId.subSequence(4, 7).toString());
        instance.setBigType(bigType);
        instance.setSmallType(smallType);
        instance.setSpecific(specific);
        return instance;
    }

    public static PrizeType getPrizeType(int bigType, int smallType, int specific) {
        // %02d and %03d pad to at least their width but never cut a value short. (6,1,1) gives
        // "0601001". A bigType of 100 gives eight characters, and a negative value adds '-'; both
        // fail the check and return the default instance.
        String ruleId = String.format("%02d%02d%03d", bigType, smallType, specific);
        return getPrizeType(ruleId);
    }

    public static void addPrize() {

    }

    @Override
    public String toString() {
        return "PrizeType{" +
                "prizeRuleId='" + prizeRuleId + '\'' +
                ", bigType=" + bigType +
                ", smallType=" + smallType +
                ", specific=" + specific +
                '}';
    }
}
