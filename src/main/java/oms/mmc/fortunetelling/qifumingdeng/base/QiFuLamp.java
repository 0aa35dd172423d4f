/*
 * Holds one lamp record as a plain bean: string ids and texts, int codes, three long times, two
 * boolean states, and an attached QiFuLampBless and QiFuLampWish. Callers either fill it through
 * the setters after the no-argument constructor or rebuild it from a Parcel through the protected
 * constructor, then read it through the getters. writeToParcel and the Parcel constructor form a
 * pair that must handle the same fields in the same order, so the object can pass between Android
 * components. The two nested objects travel through Java serialization inside that parcel. The
 * public LAMP_ constants are string keys that mostly echo field names but are separate from the
 * fields.
 */
package oms.mmc.fortunetelling.qifumingdeng.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class QiFuLamp implements Parcelable, Serializable {

    /**
     * Several keys differ from the field they echo: LAMP_CREATE_TIME is "createTime" while the
     * field is crateLampTime, and LAMP_BEGIN_TIME is "beginTime" for beginLampTime, so code that
     * maps keys to fields cannot derive one from the other.
     */
    public static final String LAMP_USER_ID = "userId";
    public static final String LAMP_DEVICE_ID = "deviceId";
    public static final String LAMP_ORDER_ID = "orderId"; //订单号id
    public static final String LAMP_CREATE_TIME = "createTime";
    public static final String LAMP_ID = "lampId";
    public static final String LAMP_IS_USED = "isUsed";
    public static final String LAMP_FLAG = "flag";    //表示灯的类别
    public static final String LAMP_TYPE = "lampType";    //表示灯的类型
    public static final String LAMP_SORT = "sort";        //排序字段
    public static final String LAMP_TARGET = "lampTarget";//目标值
    public static final String LAMP_EFFECT = "lampEffect";//效果
    public static final String LAMP_NAME = "lampName";    //明灯名称
    public static final String LAMP_DESC = "lampDesc";   //明灯描述
    public static final String LAMP_DETAIL = "lampDetail";      //明灯详情
    public static final String LAMP_THUMB_IMAGE = "lampThumbUrl";     //缩略图
    public static final String LAMP_BIG_IMAGE = "lampImageUrl";       //大图
    public static final String LAMP_BEGIN_TIME = "beginTime";  //点灯时间
    public static final String LAMP_END_TIME = "endTime";      //熄灯时间
    public static final String LAMP_GONGFENGXIAN = "gfXian"; //供奉仙佛
    public static final String LAMP_PAYS = "pays";   //价格
    public static final String LAMP_PAID_NUMBER = "lampPaidNumber";   //购买人数
    public static final String LAMP_DAY_TYPE = "dayType";

    private String userId;
    private String deviceId;
    private String orderId;
    private String lampId;
    private String lampName;
    private String lampTarget;
    private String lampDesc;
    private String lampDetail;
    private String lampEffect;
    private int lampType;
    private String lampImageUrl;
    private String lampThumbUrl;
    private int flag;
    /**
     * isClick has no key constant above, yet it is parcelled and printed like the other fields; it
     * starts false.
     */
    private boolean isClick;
    private long crateLampTime;
    private long beginLampTime;
    private long endLampTime;
    private boolean isUsed;
    private String gfXian;
    private int sort;
    private String pays;
    private int lampPaidNumber;

    /**
     * bless and wish stay null until setBless or setWish is called; both types implement
     * Serializable, which lets QiFuLamp itself be Java-serialized with them and lets writeToParcel
     * hand them to writeSerializable.
     */
    private QiFuLampBless bless;
    private QiFuLampWish wish;

    /**
     * Leaves every field at its Java default (null, 0 or false) for the setters to fill in.
     */
    public QiFuLamp() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them; a Parcel carries no field names,
     * so adding, removing or reordering a read here without the same change there shifts every
     * later value onto the wrong field.
     */
    protected QiFuLamp(Parcel in) {
        userId = in.readString();
        deviceId = in.readString();
        orderId = in.readString();
        lampId = in.readString();
        lampName = in.readString();
        lampTarget = in.readString();
        lampDesc = in.readString();
        lampDetail = in.readString();
        lampEffect = in.readString();
        lampType = in.readInt();
        lampImageUrl = in.readString();
        lampThumbUrl = in.readString();
        flag = in.readInt();
        // A boolean travels as one byte: any non-zero byte reads as true, matching the 0x01 or
        // 0x00 written for it.
        isClick = in.readByte() != 0x00;
        crateLampTime = in.readLong();
        beginLampTime = in.readLong();
        endLampTime = in.readLong();
        isUsed = in.readByte() != 0x00;
        gfXian = in.readString();
        sort = in.readInt();
        pays = in.readString();
        lampPaidNumber = in.readInt();
        // wish is read before bless because writeToParcel writes it first, even though the fields
        // are declared the other way round; each cast fails if the stream holds a different type
        // at that spot.
        wish = (QiFuLampWish) in.readSerializable();
        bless = (QiFuLampBless) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getBeginLampTime() {
        return beginLampTime;
    }

    public QiFuLampBless getBless() {
        return bless;
    }

    public long getCrateLampTime() {
        return crateLampTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getEndLampTime() {
        return endLampTime;
    }

    public int getFlag() {
        return flag;
    }

    public String getGfXian() {
        return gfXian;
    }

    public boolean getIsClick() {
        return isClick;
    }

    public boolean getIsUsed() {
        return isUsed;
    }

    public String getLampDesc() {
        return lampDesc;
    }

    public String getLampDetail() {
        return lampDetail;
    }

    public String getLampEffect() {
        return lampEffect;
    }

    public String getLampId() {
        return lampId;
    }

    public String getLampImageUrl() {
        return lampImageUrl;
    }

    public String getLampName() {
        return lampName;
    }

    public int getLampPaidNumber() {
        return lampPaidNumber;
    }

    public String getLampTarget() {
        return lampTarget;
    }

    public String getLampThumbUrl() {
        return lampThumbUrl;
    }

    public int getLampType() {
        return lampType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPays() {
        return pays;
    }

    public int getSort() {
        return sort;
    }

    public String getUserId() {
        return userId;
    }

    public QiFuLampWish getWish() {
        return wish;
    }

    public void setBeginLampTime(long beginLampTime) {
        this.beginLampTime = beginLampTime;
    }

    public void setBless(QiFuLampBless bless) {
        this.bless = bless;
    }

    public void setCrateLampTime(long crateLampTime) {
        this.crateLampTime = crateLampTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEndLampTime(long endLampTime) {
        this.endLampTime = endLampTime;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setGfXian(String gfXian) {
        this.gfXian = gfXian;
    }

    public void setIsClick(boolean isClick) {
        this.isClick = isClick;
    }

    public void setIsUsed(boolean isUsed) {
        this.isUsed = isUsed;
    }

    public void setLampDesc(String lampDesc) {
        this.lampDesc = lampDesc;
    }

    public void setLampDetail(String lampDetail) {
        this.lampDetail = lampDetail;
    }

    public void setLampEffect(String lampEffect) {
        this.lampEffect = lampEffect;
    }

    public void setLampId(String lampId) {
        this.lampId = lampId;
    }

    public void setLampImageUrl(String lampImageUrl) {
        this.lampImageUrl = lampImageUrl;
    }

    public void setLampName(String lampName) {
        this.lampName = lampName;
    }

    public void setLampPaidNumber(int lampPaidNumber) {
        this.lampPaidNumber = lampPaidNumber;
    }

    public void setLampTarget(String lampTarget) {
        this.lampTarget = lampTarget;
    }

    public void setLampThumbUrl(String lampThumbUrl) {
        this.lampThumbUrl = lampThumbUrl;
    }

    public void setLampType(int lampType) {
        this.lampType = lampType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPays(String pays) {
        this.pays = pays;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWish(QiFuLampWish wish) {
        this.wish = wish;
    }

    @Override
    public String toString() {
        // Lists every field, including isClick, and embeds bless and wish through their own
        // toString, showing null when unset; its order differs from the parcel order, so it is no
        // guide to the wire layout.
        return "QiFuLamp{" +
                "userId='" + userId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", orderId='" + orderId + '\'' +
                ", lampId='" + lampId + '\'' +
                ", lampName='" + lampName + '\'' +
                ", lampDesc='" + lampDesc + '\'' +
                ", lampDetail='" + lampDetail + '\'' +
                ", lampTarget='" + lampTarget + '\'' +
                ", lampEffect='" + lampEffect + '\'' +
                ", lampType=" + lampType +
                ", lampImageUrl='" + lampImageUrl + '\'' +
                ", lampThumbUrl='" + lampThumbUrl + '\'' +
                ", flag=" + flag +
                ", isClick=" + isClick +
                ", crateLampTime=" + crateLampTime +
                ", beginLampTime=" + beginLampTime +
                ", endLampTime=" + endLampTime +
                ", isUsed=" + isUsed +
                ", gfXian='" + gfXian + '\'' +
                ", sort=" + sort +
                ", pays='" + pays + '\'' +
                ", lampPaidNumber=" + lampPaidNumber +
                ", bless=" + bless +
                ", wish=" + wish +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.deviceId);
        dest.writeString(this.orderId);
        dest.writeString(this.lampId);
        dest.writeString(this.lampName);
        dest.writeString(this.lampTarget);
        dest.writeString(this.lampDesc);
        dest.writeString(this.lampDetail);
        dest.writeString(this.lampEffect);
        dest.writeInt(this.lampType);
        dest.writeString(this.lampImageUrl);
        dest.writeString(this.lampThumbUrl);
        dest.writeInt(this.flag);
        // true becomes 0x01 and false 0x00, the one-byte form the constructor turns back into a
        // boolean.
        dest.writeByte(this.isClick ? (byte) 0x01 : (byte) 0x00);
        dest.writeLong(this.crateLampTime);
        dest.writeLong(this.beginLampTime);
        dest.writeLong(this.endLampTime);
        dest.writeByte(this.isUsed ? (byte) 0x01 : (byte) 0x00);
        dest.writeString(this.gfXian);
        dest.writeInt(this.sort);
        dest.writeString(this.pays);
        dest.writeInt(this.lampPaidNumber);
        // Each nested object is Java-serialized into the parcel; wish comes before bless here, and
        // the constructor must keep that order.
        dest.writeSerializable(this.wish);
        dest.writeSerializable(this.bless);
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects, so this
     * field's name and type must stay as they are; the instance comes from QiFuLampCreator.
     */
    public static final Parcelable.Creator<QiFuLamp> CREATOR = new QiFuLampCreator();

}
