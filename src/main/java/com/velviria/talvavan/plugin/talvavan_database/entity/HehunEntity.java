package com.velviria.talvavan.plugin.talvavan_database.entity;

/**
 * A row of the HEHUN_ENTITY table (see HehunEntityDao); the stores turn it into its wrapper and back.
 */
public class HehunEntity extends MmcBaseEntity {

    private Long id;
    private String contactId;
    private String maleName;
    private String femaleName;
    private String maleBirthday;
    private String femaleBirthday;
    private String maleCalendarType;
    private String femaleCalendarType;
    private String maleDefaultHour;
    private String femaleDefaultHour;
    private Integer maleTimeZone;
    private Integer femaleTimeZone;
    private long maleUnixTime;
    private long femaleUnixTime;
    private boolean isExample;
    private String appId;
    private String extra;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getMaleName() {
        return maleName;
    }

    public void setMaleName(String maleName) {
        this.maleName = maleName;
    }

    public String getFemaleName() {
        return femaleName;
    }

    public void setFemaleName(String femaleName) {
        this.femaleName = femaleName;
    }

    public String getMaleBirthday() {
        return maleBirthday;
    }

    public void setMaleBirthday(String maleBirthday) {
        this.maleBirthday = maleBirthday;
    }

    public String getFemaleBirthday() {
        return femaleBirthday;
    }

    public void setFemaleBirthday(String femaleBirthday) {
        this.femaleBirthday = femaleBirthday;
    }

    public String getMaleCalendarType() {
        return maleCalendarType;
    }

    public void setMaleCalendarType(String maleCalendarType) {
        this.maleCalendarType = maleCalendarType;
    }

    public String getFemaleCalendarType() {
        return femaleCalendarType;
    }

    public void setFemaleCalendarType(String femaleCalendarType) {
        this.femaleCalendarType = femaleCalendarType;
    }

    public String getMaleDefaultHour() {
        return maleDefaultHour;
    }

    public void setMaleDefaultHour(String maleDefaultHour) {
        this.maleDefaultHour = maleDefaultHour;
    }

    public String getFemaleDefaultHour() {
        return femaleDefaultHour;
    }

    public void setFemaleDefaultHour(String femaleDefaultHour) {
        this.femaleDefaultHour = femaleDefaultHour;
    }

    public Integer getMaleTimeZone() {
        return maleTimeZone;
    }

    public void setMaleTimeZone(Integer maleTimeZone) {
        this.maleTimeZone = maleTimeZone;
    }

    public Integer getFemaleTimeZone() {
        return femaleTimeZone;
    }

    public void setFemaleTimeZone(Integer femaleTimeZone) {
        this.femaleTimeZone = femaleTimeZone;
    }

    public long getMaleUnixTime() {
        return maleUnixTime;
    }

    public void setMaleUnixTime(long maleUnixTime) {
        this.maleUnixTime = maleUnixTime;
    }

    public long getFemaleUnixTime() {
        return femaleUnixTime;
    }

    public void setFemaleUnixTime(long femaleUnixTime) {
        this.femaleUnixTime = femaleUnixTime;
    }

    public boolean getIsExample() {
        return isExample;
    }

    public void setIsExample(boolean isExample) {
        this.isExample = isExample;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
