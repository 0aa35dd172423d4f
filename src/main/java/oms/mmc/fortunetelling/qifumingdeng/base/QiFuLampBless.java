/*
 * Carries the bless data for one order: its order id, a bless count, an unread count and a public
 * flag, set and read through plain accessors with no checks. It implements Serializable, which
 * lets QiFuLamp embed it through writeSerializable. The BLESS_ constants are string keys, and
 * BLESS_UNREAD_NUMBER is "unReadBlessNum" while the field is unReadNumber, so keys cannot be
 * derived from field names.
 */
package oms.mmc.fortunetelling.qifumingdeng.base;

import java.io.Serializable;

/**
 * 功 能：心祈明灯祝福实体类
 **/

public class QiFuLampBless implements Serializable {

    public static final String BLESS_ORDER = "orderId";
    public static final String BLESS_NUMBER = "blessNumber";
    public static final String BLESS_UNREAD_NUMBER = "unReadBlessNum";
    public static final String BLESS_IS_PUBLIC = "isPublic";

    private String orderId;
    private int blessNumber;
    private int unReadNumber;
    private boolean isPublic;

    public int getBlessNumber() {
        return blessNumber;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getUnReadNumber() {
        return unReadNumber;
    }

    public boolean isPublic() {
        return isPublic;
    }

    public void setBlessNumber(int blessNumber) {
        this.blessNumber = blessNumber;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPublic(boolean aPublic) {
        isPublic = aPublic;
    }

    public void setUnReadNumber(int unReadNumber) {
        this.unReadNumber = unReadNumber;
    }

    @Override
    public String toString() {
        return "QiFuLampBless{" +
                "orderId='" + orderId + '\'' +
                ", blessNumber=" + blessNumber +
                ", unReadNumber=" + unReadNumber +
                ", isPublic=" + isPublic +
                '}';
    }
}
