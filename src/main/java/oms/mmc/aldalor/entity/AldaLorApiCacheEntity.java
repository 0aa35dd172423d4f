/*
 * Record for a cached API response: a lookup key and version code, the cached content as a String,
 * a creation time and a row id. It only holds these five values and decides nothing about lookup
 * or expiry.
 */
package oms.mmc.aldalor.entity;

import oms.mmc.WishingTree.entity.BaseAldaLorEntity;

/**
 * 缓存的实体类
 */
public class AldaLorApiCacheEntity extends BaseAldaLorEntity {
    /**
     * All fields are boxed or String types, so any of them may be null, and unboxing a null rowId
     * or createDate into a long throws NullPointerException.
     */
    private Long rowId;
    private String versionCode;
    private String key;

    private String content;

    private Long createDate;

    public AldaLorApiCacheEntity(Long rowId, String versionCode, String key,
                                  String content, Long createDate) {
        this.rowId = rowId;
        this.versionCode = versionCode;
        this.key = key;
        this.content = content;
        this.createDate = createDate;
    }

    /**
     * Leaves all five fields null, so values must be set through the setters before use.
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
        return this.rowId;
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
