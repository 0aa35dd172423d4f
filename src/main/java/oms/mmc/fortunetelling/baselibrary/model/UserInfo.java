/*
 * Holds a user's profile as a Serializable bean. The profile covers identity, contact details,
 * location, birth date parts, numeric profile codes, visibility and verification flags, and an
 * avatar. The public string constants name the keys for these fields, and the fields themselves
 * are read and written through plain getters and setters. checkUserInfo reports whether the
 * profile counts as complete, and toString renders most of the fields as text.
 */
package oms.mmc.fortunetelling.baselibrary.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

import oms.mmc.util.StringUtils;

/**
 * User profile data
 */
public class UserInfo implements Serializable {
    /**
     * Key names for profile fields. Several differ from the matching Java field: USER_SOCRE is
     * "score" for field socre, USER_IMAGEURL is "imgUrl" for imagUrl, and USER_PHONE_VERIF is
     * "verifymobile" for verifyPhone. Go by the constant, not the field name.
     */
    public static final String USER_ID = "id";
    public static final String USER_NAME = "name";
    public static final String USER_EMAIL = "email";
    public static final String USER_PROVINCE = "province";
    public static final String USER_SEX = "sex";

    public static final String USER_CITY = "city";

    public static final String USER_DAY = "day";
    public static final String USER_HOURS = "hour";
    public static final String USER_COUNTRY = "country";
    public static final String USER_WORK = "work";
    public static final String USER_HEARTS = "hearts";
    public static final String USER_CONSTELLATION = "constellation";
    public static final String USER_CURRENCY = "currency";
    public static final String USER_SOCRE = "score";
    public static final String USER_UNBINDMOBILEPHONE = "unBindMobilephone";
    public static final String USER_UNBINDEMAIL = "unBindEmail";
    public static final String USER_MOBILEPHONE = "mobilephone";
    public static final String USER_QQ = "qq";
    public static final String USER_USERID = "userId";
    public static final String USER_BIRHTDATE = "birthday";
    public static final String USER_ISWEIBO_QQ = "isqq";
    public static final String USER_ISWEIBO_SINA = "isWeibo";
    public static final String USER_INFO = "UserInfo";
    public static final String USER_SHOWBIRHTDAY = "isshowBirthday";
    public static final String USER_EMAIL_VERIF = "verifyemail";
    public static final String USER_PHONE_VERIF = "verifymobile";
    public static final String USER_SHOWPHONE = "isshowPhone";
    public static final String USER_LOVE = "love";
    public static final String USER_MONTH = "month";
    public final static String USER_YEAR = "year";
    public static final String USER_SHOWQQ = "isshowQQ";
    public static final String USER_IMAGEURL = "imgUrl";

    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private long id;
    private String name;
    private String email;
    private String province;
    private String city;
    /**
     * checkUserInfo treats sex 2 and work 0 as not filled in; the other codes are stored and
     * returned unchanged.
     */
    private int sex, work, hearts,
            currency, socre, constellation,
            unBindMobilephone, unBindEmail;
    private int showBirhtday;
    /**
     * These date parts are kept separately from birthdayDate; no method here keeps the two in
     * step.
     */
    private int day, hour, month, year;
    /**
     * checkUserInfo reads 0 as no birth date.
     */
    private long birthdayDate;
    /**
     * checkUserInfo treats love 3 as not filled in; the show and verify fields are ints, not
     * booleans.
     */
    private int showPhone, love, showQQ, verifyPhone, verifyemail;
    private String mobilePhone, country, qq, isWeiboQq, isWeiboSina,
            imagUrl;
    /**
     * Account username, kept separate from name: getName and getNickname both return name, while
     * getUserName and setUserName use this field.
     */
    private String username;
    /**
     * Avatar image held in memory next to the imagUrl string; toString prints it.
     */
    private Drawable head;
    private boolean setupDate;

    /**
     * Returns the same field as getImagUrl.
     */
    public String getAvatar() {
        return imagUrl;
    }

    public long getBirthdayDate() {
        return birthdayDate;
    }

    /**
     * Returns true only when name and imagUrl are non-empty, birthdayDate is non-zero, sex is not
     * 2, work is not 0 and love is not 3. For example, a profile with name and imagUrl set but
     * birthdayDate 0 fails. The casts select the CharSequence overload of StringUtils.isEmpty.
     */
    public boolean checkUserInfo() {
        if (
                StringUtils.isEmpty((CharSequence) name) ||
                        StringUtils.isEmpty((CharSequence) imagUrl) ||
                        birthdayDate == 0 ||
                        sex == 2 ||
                        work == 0 ||
                        love == 3
                ) {
            return false;
        }
        return true;
    }

    public String getCity() {
        return city;
    }

    public int getConstellation() {
        return constellation;
    }

    public String getCountry() {
        return country;
    }

    public int getCurrency() {
        return currency;
    }

    public int getDay() {
        return day;
    }

    public String getEmail() {
        return email;
    }

    public Drawable getHead() {
        return head;
    }

    public int getHearts() {
        return hearts;
    }

    public int getHour() {
        return hour;
    }

    public long getId() {
        return id;
    }

    public String getImagUrl() {
        return imagUrl;
    }

    public String getIsWeiboQq() {
        return isWeiboQq;
    }

    public String getIsWeiboSina() {
        return isWeiboSina;
    }

    public int getLove() {
        return love;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public int getMonth() {
        return month;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns name, the same as getName; there is no separate nickname field.
     */
    public String getNickname() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getQq() {
        return qq;
    }

    public int getSex() {
        return sex;
    }

    public int getShowBirhtday() {
        return showBirhtday;
    }

    public int getShowPhone() {
        return showPhone;
    }

    public int getShowQQ() {
        return showQQ;
    }

    public int getSocre() {
        return socre;
    }

    public int getUnBindEmail() {
        return unBindEmail;
    }

    public int getUnBindMobilephone() {
        return unBindMobilephone;
    }

    public String getUserName() {
        return username;
    }

    public int getVerifyPhone() {
        return verifyPhone;
    }

    public int getVerifyemail() {
        return verifyemail;
    }

    public int getWork() {
        return work;
    }

    public int getYear() {
        return year;
    }

    /**
     * checkUserInfo does not consult this flag.
     */
    public boolean isSetupDate() {
        return setupDate;
    }

    public void setBirthdayDate(long birthdayDate) {
        this.birthdayDate = birthdayDate;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConstellation(int constellation) {
        this.constellation = constellation;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHead(Drawable head) {
        this.head = head;
    }

    public void setHearts(int hearts) {
        this.hearts = hearts;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImagUrl(String imagUrl) {
        this.imagUrl = imagUrl;
    }

    public void setIsWeiboQq(String isWeiboQq) {
        this.isWeiboQq = isWeiboQq;
    }

    public void setIsWeiboSina(String isWeiboSina) {
        this.isWeiboSina = isWeiboSina;
    }

    public void setLove(int love) {
        this.love = love;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setSetupDate(boolean setupDate) {
        this.setupDate = setupDate;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setShowBirhtday(int showBirhtday) {
        this.showBirhtday = showBirhtday;
    }

    public void setShowPhone(int showPhone) {
        this.showPhone = showPhone;
    }

    public void setShowQQ(int showQQ) {
        this.showQQ = showQQ;
    }

    public void setSocre(int socre) {
        this.socre = socre;
    }

    public void setUnBindEmail(int unBindEmail) {
        this.unBindEmail = unBindEmail;
    }

    public void setUnBindMobilephone(int unBindMobilephone) {
        this.unBindMobilephone = unBindMobilephone;
    }

    /**
     * Writes username, not name, so getName and getNickname are unaffected.
     */
    public void setUserName(String userName) {
        this.username = userName;
    }

    public void setVerifyPhone(int verifyPhone) {
        this.verifyPhone = verifyPhone;
    }

    public void setVerifyemail(int verifyemail) {
        this.verifyemail = verifyemail;
    }

    public void setWork(int work) {
        this.work = work;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Prints phone number, email and qq. It leaves out hearts, currency, unBindMobilephone,
     * unBindEmail, verifyPhone, isWeiboQq, isWeiboSina and setupDate.
     */
    @Override
    public String toString() {
        return "UserInfo [id=" + id + ", username=" + username + ", name="
                + name + ", socre=" + socre + ", showBirhtday="
                + showBirhtday + ", work=" + work + ", sex=" + sex
                + ", showPhone=" + showPhone + ", love=" + love + ", showQQ="
                + showQQ + ", verifyemail=" + verifyemail + ", constellation="
                + constellation + ", city=" + city + ", country=" + country
                + ", province=" + province + ", month=" + month + ", year="
                + year + ", day=" + day + ", hour=" + hour + ", birthdayDate="
                + birthdayDate + ", mobilePhone=" + mobilePhone + ", imagUrl="
                + imagUrl + ", qq=" + qq + ", head=" + head + ", email="
                + email + "]";
    }

}
