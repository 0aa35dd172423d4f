package com.talvavan.pay.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One bought service of a record: its name (the service key, e.g. "hehun_all") and the params
 * that narrow it (e.g. {"year": "2024"} or {"month": "202405"}).
 */
public class ServiceModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String title;
    /**
     * Kept as a raw Gson tree, like RecordModel's attributes.
     */
    private JsonObject params;
    @SerializedName("created_at")
    private String createdAt;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public JsonObject getParams() {
        return params;
    }

    public void setParams(JsonObject params) {
        this.params = params;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
