/*
 * Holds an index, a photo id, a photo URL, a name and an introduction. Nothing in the class
 * chooses between the photo id and the URL.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity;

/**
 * 八字桃花实体类
 */
public class Peach {

    public int mIndex;
    public int mPhotoId;
    public String mName;
    public String mIntroduction;
    public String mPhotoUrl;

    public int getIndex() {
        return mIndex;
    }

    public String getIntroduction() {
        return mIntroduction;
    }

    public String getName() {
        return mName;
    }

    public int getPhotoId() {
        return mPhotoId;
    }

    public String getmPhotoUrl() {
        return mPhotoUrl;
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }

    public void setIntroduction(String introduction) {
        this.mIntroduction = introduction;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setPhotoId(int photoId) {
        this.mPhotoId = photoId;
    }

    /**
     * Unlike the other setters, this one returns this, so calls can be chained, as in new
     * Peach().setmPhotoUrl(url). Keep the return type if callers depend on chaining.
     */
    public Peach setmPhotoUrl(String mPhotoUrl) {
        this.mPhotoUrl = mPhotoUrl;
        return this;
    }
}
