/*
 * Holds one stored entry: a key, its content string, a version code, a row id and a creation date,
 * serializable through BaseAldaLorEntity. Values are only stored and returned, never checked.
 */
package oms.mmc.WishingTree.entity;

/**
 *
 * @function 许愿树API缓存
 */
public class AldaLorApiCacheEntity extends BaseAldaLorEntity {

    /**
     * Boxed Long, so it and createDate stay null after the no-argument constructor; unboxing
     * either into a long then throws NullPointerException.
     */
    public Long rowId;//行ID
    public String versionCode;//版本号
    public String key;//缓存键
    public String content;//缓存内容
    public Long createDate;//创建日期

    public AldaLorApiCacheEntity(Long rowId, String versionCode, String key, String content, Long createDate) {
        this.rowId = rowId;
        this.versionCode = versionCode;
        this.key = key;
        this.content = content;
        this.createDate = createDate;
    }

    /**
     * Leaves every field null, for code that fills the entry through the setters afterwards.
     */
    public AldaLorApiCacheEntity() {
    }

    public String getContent() {
        return content;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public String getKey() {
        return key;
    }

    public Long getRowId() {
        return rowId;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
