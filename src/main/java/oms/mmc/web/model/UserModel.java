package oms.mmc.web.model;

import java.io.Serializable;

/**
 * A person (or, for userType 1, a couple) whose details an online order was made for: name,
 * birthday in seconds, gender, whether the birth hour is unknown, and the order it belongs to.
 */
public class UserModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private int userType;
    private String name;
    private String familyName;
    private long birthday;
    private int gender;
    private String email;
    private String orderId;
    private String calravioName;
    private String maleName;
    private long maleBirthday;
    private String femaleName;
    private long femaleBirthday;
    private int isUnHour;
    private int maleIsUnHour;
    private int femaleIsUnHour;
    private String calravioType;

    public UserModel() {
    }

    public UserModel(int userType, String name, long birthday, int gender, int isUnHour) {
        this.userType = userType;
        this.name = name;
        this.birthday = birthday;
        this.gender = gender;
        this.isUnHour = isUnHour;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCalravioName() {
        return calravioName;
    }

    public void setCalravioName(String calravioName) {
        this.calravioName = calravioName;
    }

    public String getMaleName() {
        return maleName;
    }

    public void setMaleName(String maleName) {
        this.maleName = maleName;
    }

    public long getMaleBirthday() {
        return maleBirthday;
    }

    public void setMaleBirthday(long maleBirthday) {
        this.maleBirthday = maleBirthday;
    }

    public String getFemaleName() {
        return femaleName;
    }

    public void setFemaleName(String femaleName) {
        this.femaleName = femaleName;
    }

    public long getFemaleBirthday() {
        return femaleBirthday;
    }

    public void setFemaleBirthday(long femaleBirthday) {
        this.femaleBirthday = femaleBirthday;
    }

    public int getIsUnHour() {
        return isUnHour;
    }

    public void setIsUnHour(int isUnHour) {
        this.isUnHour = isUnHour;
    }

    public int getMaleIsUnHour() {
        return maleIsUnHour;
    }

    public void setMaleIsUnHour(int maleIsUnHour) {
        this.maleIsUnHour = maleIsUnHour;
    }

    public int getFemaleIsUnHour() {
        return femaleIsUnHour;
    }

    public void setFemaleIsUnHour(int femaleIsUnHour) {
        this.femaleIsUnHour = femaleIsUnHour;
    }

    public String getCalravioType() {
        return calravioType;
    }

    public void setCalravioType(String calravioType) {
        this.calravioType = calravioType;
    }
}
