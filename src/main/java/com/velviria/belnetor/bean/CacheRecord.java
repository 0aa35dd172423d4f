package com.velviria.belnetor.bean;

/**
 * A row of the "dycache" table: a cached text value under its key, with the time it was stored.
 */
public class CacheRecord {

    public Long _id;
    public String key;
    public String data;
    public long up_time;

    public CacheRecord() {
    }

    public CacheRecord(Long _id, String key, String data, long up_time) {
        this._id = _id;
        this.key = key;
        this.data = data;
        this.up_time = up_time;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getUp_time() {
        return up_time;
    }

    public void setUp_time(long up_time) {
        this.up_time = up_time;
    }
}
