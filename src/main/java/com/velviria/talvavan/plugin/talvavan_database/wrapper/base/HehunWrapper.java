/*
 * Holds a pair's birth details for the database layer, with one set of fields for the male side, a
 * matching set for the female side, an example flag and the pair's orders. Calendar type and
 * default-hour values are coded strings that the boolean helpers write and read. For example,
 * setMaleSolar(false) stores "lunar", after which isMaleSolar returns false, and
 * setFemaleDefaultHour(true) stores "yes", after which femaleDefaultHour returns true.
 */
package com.velviria.talvavan.plugin.talvavan_database.wrapper.base;

import java.util.List;

public class HehunWrapper extends MmcBaseWrapper {

    private static final long serialVersionUID = -3071233304934725648L;

    private String maleName;
    private String femaleName;
    private String maleBirthday;
    private String femaleBirthday;
    /**
     * Unlike in ContactWrapper, these start as null, so isMaleSolar, isFemaleSolar,
     * maleDefaultHour and femaleDefaultHour all return false until a setter runs.
     */
    private String maleCalendarType;
    private String femaleCalendarType;
    private String maleDefaultHour;
    private String femaleDefaultHour;
    /**
     * These are boxed Integers, so an unset time zone stays null, and callers that unbox
     * getMaleTimezone or getFemaleTimezone into an int must check for null first.
     */
    private Integer maleTimezone;
    private Integer femaleTimezone;
    /**
     * The primitive longs hold 0 until set.
     */
    private long maleUnixTime;
    private long femaleUnixTime;
    private boolean isExample = false;

    /**
     * setOrders stores the given list itself, so later changes to that list show through
     * getOrders.
     */
    private List<HehunOrderWrapper> orders;

    public boolean femaleDefaultHour() {
        // Calls equals on the "yes" literal, so a null field gives false instead of throwing.
        return "yes".equals(getFemaleDefaultHour());
    }

    public String getFemaleBirthday() {
        return femaleBirthday;
    }

    public String getFemaleCalendarType() {
        return femaleCalendarType;
    }

    public String getFemaleDefaultHour() {
        return femaleDefaultHour;
    }

    public String getFemaleName() {
        return femaleName;
    }

    public Integer getFemaleTimezone() {
        return femaleTimezone;
    }

    public long getFemaleUnixTime() {
        return femaleUnixTime;
    }

    public boolean getIsExample() {
        return isExample;
    }

    public String getMaleBirthday() {
        return maleBirthday;
    }

    public String getMaleCalendarType() {
        return maleCalendarType;
    }

    public String getMaleDefaultHour() {
        return maleDefaultHour;
    }

    public String getMaleName() {
        return maleName;
    }

    public Integer getMaleTimezone() {
        return maleTimezone;
    }

    public long getMaleUnixTime() {
        return maleUnixTime;
    }

    public List<HehunOrderWrapper> getOrders() {
        return orders;
    }

    public boolean isFemaleSolar() {
        return "solar".equals(getFemaleCalendarType());
    }

    public boolean isMaleSolar() {
        return "solar".equals(getMaleCalendarType());
    }

    public boolean maleDefaultHour() {
        return "yes".equals(getMaleDefaultHour());
    }

    public void setFemaleBirthday(String femaleBirthday) {
        this.femaleBirthday = femaleBirthday;
    }

    public void setFemaleCalendarType(String femaleCalendarType) {
        this.femaleCalendarType = femaleCalendarType;
    }

    public void setFemaleDefaultHour(String femaleDefaultHour) {
        this.femaleDefaultHour = femaleDefaultHour;
    }

    public void setFemaleName(String femaleName) {
        this.femaleName = femaleName;
    }

    /**
     * A false argument writes "lunar". setFemaleCalendarType can store other strings, and
     * isFemaleSolar treats those the same as lunar.
     */
    public void setFemaleSolar(boolean solar) {
        if (solar) {
            femaleCalendarType = "solar";
        } else {
            femaleCalendarType = "lunar";
        }
    }

    public void setFemaleTimezone(Integer femaleTimezone) {
        this.femaleTimezone = femaleTimezone;
    }

    public void setFemaleUnixTime(long femaleUnixTime) {
        this.femaleUnixTime = femaleUnixTime;
    }

    public void setIsExample(boolean isExample) {
        this.isExample = isExample;
    }

    public void setMaleBirthday(String maleBirthday) {
        this.maleBirthday = maleBirthday;
    }

    public void setMaleCalendarType(String maleCalendarType) {
        this.maleCalendarType = maleCalendarType;
    }

    public void setMaleDefaultHour(String maleDefaultHour) {
        this.maleDefaultHour = maleDefaultHour;
    }

    public void setMaleName(String maleName) {
        this.maleName = maleName;
    }

    public void setMaleSolar(boolean solar) {
        if (solar) {
            maleCalendarType = "solar";
        } else {
            maleCalendarType = "lunar";
        }
    }

    public void setMaleTimezone(Integer maleTimezone) {
        this.maleTimezone = maleTimezone;
    }

    public void setMaleUnixTime(long maleUnixTime) {
        this.maleUnixTime = maleUnixTime;
    }

    public void setOrders(List<HehunOrderWrapper> orders) {
        this.orders = orders;
    }

    /**
     * The boolean overload writes only "yes" or "no", whereas the String overload above stores
     * whatever text it receives.
     */
    public void setFemaleDefaultHour(boolean isDefaultHour) {
        if (isDefaultHour) {
            femaleDefaultHour = "yes";
        } else {
            femaleDefaultHour = "no";
        }
    }

    /**
     * Uses the same encoding as the female version: true stores "yes" and false stores "no".
     */
    public void setMaleDefaultHour(boolean isDefaultHour) {
        if (isDefaultHour) {
            maleDefaultHour = "yes";
        } else {
            maleDefaultHour = "no";
        }
    }
}
