/*
 * Parcelable record with a long id, three string fields and a float num. It can be built empty and
 * filled through setters, through the all-field constructor, or from a Parcel via CREATOR.
 * writeToParcel and the Parcel constructor must handle the same five values in the same order and
 * types, because a Parcel carries no field names.
 */
package oms.mmc.fortunetelling.baselibrary.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 代表一个中奖记录
 */
public class PrizeTrans implements Parcelable {

    /**
     * In the empty constructor the primitive fields start at 0 and the strings stay null;
     * Parcel.writeString accepts null and readString gives it back as null.
     */
    private long id;
    private String prizeid;
    private String prizeruleid;
    private float num;
    private String productid_android;

    public PrizeTrans() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getId() {
        return id;
    }

    public float getNum() {
        return num;
    }

    public String getPrizeid() {
        return prizeid;
    }

    public String getPrizeruleid() {
        return prizeruleid;
    }

    public String getProductid_android() {
        return productid_android;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNum(float num) {
        this.num = num;
    }

    public void setPrizeid(String prizeid) {
        this.prizeid = prizeid;
    }

    public void setPrizeruleid(String prizeruleid) {
        this.prizeruleid = prizeruleid;
    }

    public void setProductid_android(String productid_android) {
        this.productid_android = productid_android;
    }

    @Override
    public String toString() {
        return "PrizeTrans{" +
                "id=" + id +
                ", prizeid='" + prizeid + '\'' +
                ", prizeruleid='" + prizeruleid + '\'' +
                ", num=" + num +
                ", productid_android='" + productid_android + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is long, string, string, float, string; changing it without changing the
        // Parcel constructor the same way shifts every later read.
        dest.writeLong(this.id);
        dest.writeString(this.prizeid);
        dest.writeString(this.prizeruleid);
        dest.writeFloat(this.num);
        dest.writeString(this.productid_android);
    }

    public PrizeTrans(long id, String prizeid, String prizeruleid, float num, String productid_android) {
        this.id = id;
        this.prizeid = prizeid;
        this.prizeruleid = prizeruleid;
        this.num = num;
        this.productid_android = productid_android;
    }

    /**
     * Reads in exactly the order writeToParcel writes, one value per field.
     */
    public PrizeTrans(Parcel in) {
        this.id = in.readLong();
        this.prizeid = in.readString();
        this.prizeruleid = in.readString();
        this.num = in.readFloat();
        this.productid_android = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray only allocates a
     * null-filled array of the requested size.
     */
    public static final Creator<PrizeTrans> CREATOR = new Creator<PrizeTrans>() {
        @Override
        public PrizeTrans createFromParcel(Parcel source) {
            return new PrizeTrans(source);
        }

        @Override
        public PrizeTrans[] newArray(int size) {
            return new PrizeTrans[size];
        }
    };
}
