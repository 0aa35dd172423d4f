/*
 * Models one release record, the element type of the list that the record activity parses from its
 * paged reply. Gson fills the annotated fields from JSON keys, and the class is Parcelable so a
 * record can travel in an Intent or Bundle. animalImage is the only non-String field and has no
 * JSON key. writeToParcel and the Parcel constructor must keep the same field order, because
 * Parcel values are read back by position, not by name.
 */
package oms.mmc.releasepool.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * @Describe 放生动物数据类
 * animal_icon_url	动物的图片Url
 * animal_name	动物名字
 *free_num	放生数量
 * content	放生记录
 * wish	放生心愿
 *owner	放生的拥有人
 *birthday_format	放生动物的格式化生日
 *id	放生的订单号
 *gender	放生云养动物的性别
 *birthday	放生动物的生日
 *
 */
public class ReleaseRecordAnimalData implements Parcelable {

    //放生动物数据记录类
    public static final String ID                  = "ID";
    public static final String RECORD_DATA         = "Record_Data";
    @SerializedName("animal_icon_url")  public String animalImageUrl;
    /**
     * Local image resource id; not part of the JSON.
     */
    public int animalImage;
    @SerializedName("animal_name")      public String animalName;
    /**
     * free_num, the count released, is stored in purchaseNumber and read through
     * getmPurchaseNumber.
     */
    @SerializedName("free_num")         public String purchaseNumber;
    @SerializedName("wish")             public String wish;
    @SerializedName("owner")            public String owner;
    /**
     * birthday_format and birthday arrive as separate values, and both are kept as unparsed
     * strings.
     */
    @SerializedName("birthday_format")  public String birthdayText;
    @SerializedName("id")               public String id;
    @SerializedName("gender")           public String gender;
    @SerializedName("birthday")         public String birthdayTime;
    /**
     * The JSON key content is stored in releaseText.
     */
    @SerializedName("content")          public String releaseText;


    /**
     * Returns the constant ID, not this record's id field; getmId returns the latter.
     */
    public static String getID() {
        return ID;
    }

    /**
     * Leaves every String field null and animalImage 0; Gson then fills the annotated fields.
     */
    public ReleaseRecordAnimalData(){

    }
    /**
     * Sets every field except animalImage, which stays 0; the argument order differs from the
     * order in which the fields are declared.
     */
    public ReleaseRecordAnimalData(String animalName, String purchaseNumber, String releaseText, String animalImageUrl, String wish, String owner, String birthdayText, String id, String gender, String birthdayTime) {
        this.animalName = animalName;
        this.purchaseNumber = purchaseNumber;
        this.releaseText = releaseText;
        this.animalImageUrl = animalImageUrl;
        this.wish = wish;
        this.owner = owner;
        this.birthdayText = birthdayText;
        this.id = id;
        this.gender = gender;
        this.birthdayTime = birthdayTime;
    }

    /**
     * Setters cover only some fields; birthdayText, id, gender and birthdayTime are set through
     * the constructor, Gson, or directly, since all fields are public.
     */
    public void setmAnimalImagUrl(String animalImageUrl) {
        this.animalImageUrl = animalImageUrl;
    }

    public void setmAnimalImage(int animalImage) {
        this.animalImage = animalImage;
    }

    public void setmAnimalName(String animalName) {
        this.animalName = animalName;
    }

    public void setmOwner(String owner) {
        this.owner = owner;
    }

    public void setmPurchaseNumber(String purchaseNumber) {
        this.purchaseNumber = purchaseNumber;
    }

    public void setmReleaseText(String releaseText) {
        this.releaseText = releaseText;
    }

    public void setmWish(String wish) {
        this.wish = wish;
    }

    public String getmAnimalImagUrl() {
        return animalImageUrl;
    }

    public int getmAnimalImage() {
        return animalImage;
    }

    public String getmAnimalName() {
        return animalName;
    }

    public String getmBirthdayText() {
        return birthdayText;
    }

    public String getmBirthdayTime() {
        return birthdayTime;
    }

    public String getmGender() {
        return gender;
    }

    public String getmId() {
        return id;
    }

    public String getmOwner() {
        return owner;
    }

    public String getmPurchaseNumber() {
        return purchaseNumber;
    }

    public String getmReleaseText() {
        return releaseText;
    }

    public String getmWish() {
        return wish;
    }

    /**
     * Reads the same fields, in the same order, that writeToParcel writes.
     */
    public ReleaseRecordAnimalData(Parcel in){
        animalName = in.readString();
        purchaseNumber = in.readString();
        wish = in.readString();
        owner = in.readString();
        birthdayText = in.readString();
        id = in.readString();
        gender = in.readString();
        birthdayTime = in.readString();
        animalImageUrl = in.readString();
        // animalImage is an int placed between strings; reading it with another type, or moving
        // it, would shift every later field.
        animalImage = in.readInt();
        releaseText = in.readString();
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(animalName);
        dest.writeString(purchaseNumber);
        dest.writeString(wish);
        dest.writeString(owner);
        dest.writeString(birthdayText);
        dest.writeString(id);
        dest.writeString(gender);
        dest.writeString(birthdayTime);
        dest.writeString(animalImageUrl);
        // writeString accepts null and readString returns it as null, while the int is always
        // written and is 0 when unset.
        dest.writeInt(animalImage);
        dest.writeString(releaseText);
    }

    /**
     * Android calls CREATOR to recreate records from a Parcel and to allocate arrays when reading
     * typed lists.
     */
    public static final Creator<ReleaseRecordAnimalData> CREATOR = new Creator<ReleaseRecordAnimalData>() {
        @Override
        public ReleaseRecordAnimalData createFromParcel(Parcel in) {
            return new ReleaseRecordAnimalData(in);
        }

        @Override
        public ReleaseRecordAnimalData[] newArray(int size) {
            return new ReleaseRecordAnimalData[size];
        }
    };
}
