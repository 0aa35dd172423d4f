/*
 * Holds one wish tied to an order: the wish text, a wishFor value, an address, and the person's
 * name, sex code, birthday and lunar flag, plus a public flag. Plain getters and setters read and
 * write these fields with no checks, so any value may still be null, 0 or false when unset. It
 * implements Serializable so that QiFuLamp can pass it to writeSerializable inside its parcel.
 * Some WISH_ keys differ from their fields, such as WISH_NAME for wishPersonName and WISH_BIRTHDAY
 * for wishPersonBirthday, and wishAddress has no key at all.
 */
package oms.mmc.fortunetelling.qifumingdeng.base;

import java.io.Serializable;

/**
 * 功 能：心祈实体类
 **/

public class QiFuLampWish implements Serializable {

    public static final String WISH_NAME = "wishName";
    public static final String WISH_BIRTHDAY = "birthday";
    public static final String WISH_IS_LUNAR = "isLunar";
    public static final String WISH_SEX = "sex";
    public static final String WISH_IS_PUBLIC = "isPublic";
    public static final String WISH_WISH_FOR = "wishFor";//想要的规格
    public static final String WISH_CONTENT = "wish";
    public static final String WISH_ORDER_ID = "orderId";

    private String orderId;
    private String wishFor; //想要得规格
    private String wishAddress; //地址
    private String wish; //心愿
    private String wishPersonName;
    /**
     * Sex is stored as an int code, and no values for it are defined in this class.
     */
    private int wishPersonSex;
    /**
     * The birthday is a long with no unit fixed here; it stays 0 when never set.
     */
    private long wishPersonBirthday;
    private boolean isPublic;
    private boolean isLunar;

    public String getOrderId() {
        return orderId;
    }

    public String getWish() {
        return wish;
    }

    public String getWishAddress() {
        return wishAddress;
    }

    public String getWishFor() {
        return wishFor;
    }

    public long getWishPersonBirthday() {
        return wishPersonBirthday;
    }

    public String getWishPersonName() {
        return wishPersonName;
    }

    public int getWishPersonSex() {
        return wishPersonSex;
    }

    public boolean isLunar() {
        return isLunar;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setLunar(boolean lunar) {
        isLunar = lunar;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPublic(boolean aPublic) {
        isPublic = aPublic;
    }

    public void setWish(String wish) {
        this.wish = wish;
    }

    public void setWishAddress(String wishAddress) {
        this.wishAddress = wishAddress;
    }

    public void setWishFor(String wishFor) {
        this.wishFor = wishFor;
    }

    public void setWishPersonBirthday(long wishPersonBirthday) {
        this.wishPersonBirthday = wishPersonBirthday;
    }

    public void setWishPersonName(String wishPersonName) {
        this.wishPersonName = wishPersonName;
    }

    public void setWishPersonSex(int wishPersonSex) {
        this.wishPersonSex = wishPersonSex;
    }

    /**
     * Prints every field, though not in declaration order; unlike QiFuLamp, it has no nested
     * objects to embed.
     */
    @Override
    public String toString() {
        return "QiFuLampWish{" +
                "wishPersonName='" + wishPersonName + '\'' +
                ", wishPersonSex=" + wishPersonSex +
                ", wishPersonBirthday=" + wishPersonBirthday +
                ", isLunar=" + isLunar +
                ", wishAddress='" + wishAddress + '\'' +
                ", wishFor='" + wishFor + '\'' +
                ", wish='" + wish + '\'' +
                ", orderId='" + orderId + '\'' +
                ", isPublic=" + isPublic +
                '}';
    }
}
