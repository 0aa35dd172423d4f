/*
 * Holds one person's birth details for the database layer: birthday text, gender, calendar type,
 * whether the hour defaults, time zone, a numeric time and the person's orders. Several values are
 * kept as coded strings or ints. Each boolean setter writes the exact value its matching check
 * reads back, as with setSolar and isSolar, setMale and isMale, and setDefaultHour(boolean) and
 * defaultHour().
 */
package com.velviria.talvavan.plugin.talvavan_database.wrapper.base;

import java.util.List;

public class ContactWrapper extends MmcBaseWrapper {

    private static final long serialVersionUID = -8319894298398135173L;
    private String birthday;
    /**
     * 1 means male and 0 female, as isMale and setMale read and write it, so a new instance starts
     * as male.
     */
    private int gender = 1;

    private String name;
    private String calendarType = "solar";
    /**
     * The boolean setter stores "yes" or "no", and defaultHour() is true only for exactly "yes",
     * so null or any other text reads as false.
     */
    private String defaultHour = "no";
    /**
     * Stays 8 unless setTimeZone is called.
     */
    private int timeZone = 8;
    private long umixTime;
    private boolean isExample = false;

    private List<OrderWrapper> orders;

    public boolean defaultHour() {
        return "yes".equals(getDefaultHour());
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCalendarType() {
        return calendarType;
    }

    public String getDefaultHour() {
        return defaultHour;
    }

    public int getGender() {
        return gender;
    }

    public boolean getIsExample() {
        return isExample;
    }

    public String getName() {
        return name;
    }

    public List<OrderWrapper> getOrders() {
        return orders;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public long getUmixTime() {
        return umixTime;
    }

    public boolean isMale() {
        return gender == 1;
    }

    public boolean isSolar() {
        // True only for exactly "solar". setCalendarType accepts any string, and anything else,
        // including null, counts as not solar.
        return "solar".equals(getCalendarType());
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCalendarType(String calendarType) {
        this.calendarType = calendarType;
    }

    public void setDefaultHour(String defaultHour) {
        this.defaultHour = defaultHour;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIsExample(boolean isExample) {
        this.isExample = isExample;
    }

    public void setMale(boolean male) {
        if (male) {
            gender = 1;
        } else {
            gender = 0;
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrders(List<OrderWrapper> orders) {
        this.orders = orders;
    }

    public void setSolar(boolean solar) {
        if (solar) {
            calendarType = "solar";
        } else {
            calendarType = "lunar";
        }
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }

    public void setUmixTime(long umixTime) {
        this.umixTime = umixTime;
    }

    public void setDefaultHour(boolean isDefaultHour) {
        if (isDefaultHour) {
            defaultHour = "yes";
        } else {
            defaultHour = "no";
        }
    }
}
