/*
 * Serializable record that pairs a male and a female Person with a string of cloud data, a paid
 * flag and creation and update times. The three-argument constructor starts unpaid and stamps both
 * times with the current wall-clock milliseconds. The id stays 0 until setId assigns it.
 */
package oms.mmc.bazihehun.util;

import java.io.Serializable;

public class RecordData implements Serializable {
    private static final long serialVersionUID = 3768129905265912722L;
    private int id;						// ID
    private Person male;				// 男方信息
    private Person female;				// 女方信息
    private String webData;				// 云端数据
    /**
     * These three fields are package-private, so code in this package can set them directly; this
     * class has no setters for them.
     */
    boolean isPay;						// 是否已付款
    long createTime;					// 创建时间
    long updateTime;					// 更新时间

    public RecordData() {

    }

    public RecordData(Person male, Person female, String strData) {
        this.male = male;
        this.female = female;
        this.webData = strData;
        isPay = false;
        // Each time comes from its own currentTimeMillis call, so createTime and updateTime can
        // differ by a millisecond.
        this.createTime = System.currentTimeMillis();
        updateTime = System.currentTimeMillis();
    }

    public long getCreateTime() {
        return createTime;
    }

    public Person getFemale() {
        return female;
    }

    public int getId() {
        return id;
    }

    public Person getMale() {
        return male;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getWebData() {
        return webData;
    }

    public boolean isPay() {
        return isPay;
    }

    public void setId(int id) {
        this.id = id;
    }
}
