/*
 * Plain holder for one entry with an id, name, link and type. It has only getters, setters and a
 * debug toString.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity;

/**
 * Bazi学堂实体类
 */
public class BaziXuetang {

    public int mId;
    public String mName;
    public String mLink;
    public int mType;

    public int getId() {
        return mId;
    }

    public String getLink() {
        return mLink;
    }

    public String getName() {
        return mName;
    }

    public int getType() {
        return mType;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setLink(String link) {
        this.mLink = link;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setType(int type) {
        this.mType = type;
    }

    /**
     * Prints all four fields; a null name or link appears as the text null.
     */
    @Override
    public String toString() {
        return "BaziXuetang [mId=" + mId + ", mName=" + mName + ", mLink=" + mLink + ", mType=" + mType + "]";
    }

}
