/*
 * Parcelable bundle of settings for a web page: URL and title, product and user details, flags for
 * payment channels, and version and identifier values. Fields are public and are also wrapped by
 * getters and setters. Most defaults come from field initializers. writeToParcel and the Parcel
 * constructor move every field through a Parcel in one fixed order, so the two must be edited
 * together.
 */
package oms.mmc.web;

import android.os.Parcel;
import android.os.Parcelable;

import oms.mmc.pay.MMCPayController;

public class WebIntentParams implements Parcelable {
    public static final String COM_MMC_WEB_INTENT_PARAMS =
            "com_velviria_web_intent_params";

    /**
     * Named values for payVersion, which defaults to PAY_VERSION_V3. setPayVersion accepts any
     * int, so nothing here limits it to these three.
     */
    public static final int PAY_VERSION_V1 = 1;
    public static final int PAY_VERSION_V2 = 2;
    public static final int PAY_VERSION_V3 = 3;

    public String url;
    /**
     * Kept as a String, unlike payVersion, with a default of "200". A Parcel round trip replaces
     * it, so a null written on one side arrives as null rather than this default.
     */
    public String onlinePayVersion = "200";
    public String appSpell = "MMCSDK";
    public String title;
    public String productId;
    public boolean wxV3 = true;
    public String appName;
    public String userName;
    /**
     * Birthday is a long and gender an int, and both default to 0, so an unset value cannot be
     * told apart from a real 0.
     */
    public long birthday = 0;
    public int gender = 0;
    public String email;
    public String onlinePayPoint;
    public String[] serverIdsForOnline;
    public String channel;
    public String orderIdKey;
    public int onlineType;
    public boolean useAndroidM = false;
    public boolean hiddenPrice = false;
    public MMCPayController.ServiceContent serviceContent;
    public boolean enableAliPay = true;
    public boolean enabWxPay = true;
    public boolean enabUnionPay = true;
    public boolean enabGmPay = false;
    public String nwVersion;
    public String userId;
    public int payVersion = PAY_VERSION_V3;
    public String bussinessId;
    public String ruleId = "0101001";
    /**
     * Starts as an empty string rather than null, unlike most String fields here.
     */
    public String bigDataId = "";
    public boolean huaweiPayEnabled = false;

    public WebIntentParams() {
    }

    public boolean isEnableHuaweiPay() {
        return huaweiPayEnabled;
    }

    /**
     * Only this setter returns this, so it alone can be chained; the other setters return void.
     */
    public WebIntentParams setEnableHuaweiPay(boolean enable) {
        this.huaweiPayEnabled = enable;
        return this;
    }

    public String getOnlinePayVersion() {
        return onlinePayVersion;
    }

    public void setOnlinePayVersion(String onlinePayVersion) {
        this.onlinePayVersion = onlinePayVersion;
    }

    public void setBigDataId(String bigDataId) {
        this.bigDataId = bigDataId;
    }

    public String getBigDataId() {
        return bigDataId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public boolean isWxV3() {
        return wxV3;
    }

    public void setWxV3(boolean wxV3) {
        this.wxV3 = wxV3;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }


    public void setGender(int gender) {
        this.gender = gender;
    }


    public int getGender() {
        return gender;
    }

    /**
     * Getter and setter for gm, whose field is declared a few lines below. Declaration position
     * does not matter in Java, and gm is still the first value written to the Parcel.
     */
    public boolean isgm() {
        return gm;
    }

    public void setIsgm(boolean value) {
        this.gm = value;
    }

    public boolean gm = false;

    public String getAppSpell() {
        return appSpell;
    }

    public void setAppSpell(String appSpell) {
        this.appSpell = appSpell;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getOnlinePayPoint() {
        return onlinePayPoint;
    }

    public void setOnlinePayPoint(String onlinePayPoint) {
        this.onlinePayPoint = onlinePayPoint;
    }

    /**
     * Stores the caller's array itself, and getServerIdsForOnline hands back that same array.
     * Edits made through either reference therefore show up in both.
     */
    public void setServerIdsForOnline(String[] serverIds) {
        this.serverIdsForOnline = serverIds;
    }

    public String[] getServerIdsForOnline() {
        return this.serverIdsForOnline;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getOrderIdKey() {
        return orderIdKey;
    }

    public void setOrderIdKey(String orderIdKey) {
        this.orderIdKey = orderIdKey;
    }

    public int getOnlineType() {
        return onlineType;
    }

    public void setOnlineType(int onlineType) {
        this.onlineType = onlineType;
    }

    public boolean isUseAndroidM() {
        return useAndroidM;
    }

    public void setUseAndroidM(boolean useAndroidM) {
        this.useAndroidM = useAndroidM;
    }

    public MMCPayController.ServiceContent getServiceContent() {
        return serviceContent;
    }

    public void setServiceContent(MMCPayController.ServiceContent serviceContent) {
        this.serviceContent = serviceContent;
    }

    public boolean isHiddenPrice() {
        return hiddenPrice;
    }

    public void setHiddenPrice(boolean hiddenPrice) {
        this.hiddenPrice = hiddenPrice;
    }

    public boolean isEnableAliPay() {
        return enableAliPay;
    }

    public void setEnableAliPay(boolean enableAliPay) {
        this.enableAliPay = enableAliPay;
    }

    public boolean isEnabWxPay() {
        return enabWxPay;
    }

    public void setEnabWxPay(boolean enabWxPay) {
        this.enabWxPay = enabWxPay;
    }

    public boolean isEnabUnionPay() {
        return enabUnionPay;
    }

    public void setEnabUnionPay(boolean enabUnionPay) {
        this.enabUnionPay = enabUnionPay;
    }

    public boolean isEnabGmPay() {
        return enabGmPay;
    }

    public void setEnabGmPay(boolean enabGmPay) {
        this.enabGmPay = enabGmPay;
    }

    public String getNwVersion() {
        return nwVersion;
    }

    public void setNwVersion(String nwVersion) {
        this.nwVersion = nwVersion;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getPayVersion() {
        return payVersion;
    }

    public void setPayVersion(int payVersion) {
        this.payVersion = payVersion;
    }

    public String getBussinessId() {
        return bussinessId;
    }

    public void setBussinessId(String bussinessId) {
        this.bussinessId = bussinessId;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors needing special handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the Parcel constructor exactly, because a Parcel carries
        // no field names. For example, swapping email and gender on one side only would make the
        // reader take an int where a string was written. Each boolean goes out as one byte: 1 for
        // true, 0 for false.
        dest.writeByte(this.gm ? (byte) 1 : (byte) 0);
        dest.writeByte(this.huaweiPayEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.url);
        dest.writeString(this.onlinePayVersion);
        dest.writeString(this.appSpell);
        dest.writeString(this.title);
        dest.writeString(this.productId);
        dest.writeByte(this.wxV3 ? (byte) 1 : (byte) 0);
        dest.writeString(this.appName);
        dest.writeString(this.userName);
        dest.writeLong(this.birthday);
        dest.writeString(this.email);
        dest.writeInt(this.gender);
        dest.writeString(this.onlinePayPoint);
        // writeStringArray accepts null, and createStringArray turns that back into null.
        dest.writeStringArray(this.serverIdsForOnline);
        dest.writeString(this.channel);
        dest.writeString(this.orderIdKey);
        dest.writeInt(this.onlineType);
        dest.writeByte(this.useAndroidM ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hiddenPrice ? (byte) 1 : (byte) 0);
        // writeParcelable records the class name along with the object so the reader can rebuild
        // it, and passes flags on to it; null is allowed.
        dest.writeParcelable(this.serviceContent, flags);
        dest.writeByte(this.enableAliPay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enabWxPay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enabUnionPay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enabGmPay ? (byte) 1 : (byte) 0);
        dest.writeString(this.nwVersion);
        dest.writeString(this.userId);
        dest.writeInt(this.payVersion);
        dest.writeString(this.bussinessId);
        dest.writeString(this.ruleId);
        dest.writeString(this.bigDataId);
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild instances. newArray only
     * allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<WebIntentParams> CREATOR = new Parcelable.Creator<WebIntentParams>() {
        @Override
        public WebIntentParams createFromParcel(Parcel source) {
            return new WebIntentParams(source);
        }

        @Override
        public WebIntentParams[] newArray(int size) {
            return new WebIntentParams[size];
        }
    };

    /**
     * Field initializers run before this body, but every field is then overwritten from the
     * Parcel. A default such as ruleId "0101001" survives only if it was the value that got
     * written.
     */
    public WebIntentParams(Parcel in) {
        // Any nonzero byte reads back as true, so the 1 written for true gives true and 0 gives
        // false.
        this.gm = in.readByte() != 0;
        this.huaweiPayEnabled = in.readByte() != 0;
        this.url = in.readString();
        this.onlinePayVersion = in.readString();
        this.appSpell = in.readString();
        this.title = in.readString();
        this.productId = in.readString();
        this.wxV3 = in.readByte() != 0;
        this.appName = in.readString();
        this.userName = in.readString();
        this.birthday = in.readLong();
        this.email = in.readString();
        this.gender = in.readInt();
        this.onlinePayPoint = in.readString();
        this.serverIdsForOnline = in.createStringArray();
        this.channel = in.readString();
        this.orderIdKey = in.readString();
        this.onlineType = in.readInt();
        this.useAndroidM = in.readByte() != 0;
        this.hiddenPrice = in.readByte() != 0;
        // Uses ServiceContent's own class loader so the app class can be resolved; the framework's
        // default loader may not see it.
        this.serviceContent = (MMCPayController.ServiceContent) in.readParcelable(MMCPayController.ServiceContent.class.getClassLoader());
        this.enableAliPay = in.readByte() != 0;
        this.enabWxPay = in.readByte() != 0;
        this.enabUnionPay = in.readByte() != 0;
        this.enabGmPay = in.readByte() != 0;
        this.nwVersion = in.readString();
        this.userId = in.readString();
        this.payVersion = in.readInt();
        this.bussinessId = in.readString();
        this.ruleId = in.readString();
        this.bigDataId = in.readString();
    }
}
