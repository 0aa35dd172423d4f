/*
 * Holds one purchasable animal offer, which Gson fills through the @SerializedName keys and which
 * is passed between components as a Parcelable. writeToParcel and the Parcel constructor handle
 * the five strings in one fixed order, so a new field must be added at the same position in both.
 */
package oms.mmc.releasepool.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * @Describe 购买动物类
 */
public class PaysData implements Parcelable {
    @SerializedName("price")
    public String price;
    @SerializedName("animal_num")
    public String animalNum;
    /**
     * The JSON key resource is stored in videoUrl and read through getmVideoUrl.
     */
    @SerializedName("resource")
    public String videoUrl;
    @SerializedName("introduction")
    public String introduction;
    @SerializedName("pay_id")
    public String payId;


    public String getmIntroduction() {
        return introduction;
    }

    public String getmNumber() {
        return animalNum;
    }

    public String getmPayId() {
        return payId;
    }

    public String getmPrice() {
        return price;
    }

    public String getmVideoUrl() {
        return videoUrl;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(price);
        dest.writeString(animalNum);
        dest.writeString(videoUrl);
        dest.writeString(introduction);
        dest.writeString(payId);
    }
    /**
     * Android uses CREATOR to rebuild instances from a Parcel; it delegates to the Parcel
     * constructor and sizes arrays for typed lists.
     */
    public static final Creator<PaysData> CREATOR = new Creator<PaysData>() {
        @Override
        public PaysData createFromParcel(Parcel in) {
            return new PaysData(in);
        }

        @Override
        public PaysData[] newArray(int size) {
            return new PaysData[size];
        }
    };

    public PaysData(Parcel in){
        price = in.readString();
        animalNum = in.readString();
        videoUrl = in.readString();
        introduction = in.readString();
        payId = in.readString();
    }
}
