package com.talvavan.pay.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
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

    private void writeObject(ObjectOutputStream out) throws IOException {
        // JsonObject is not Serializable, so the params travel as their JSON text.
        JsonObject json = params;
        params = null;
        try {
            out.defaultWriteObject();
        } finally {
            params = json;
        }
        out.writeObject(json == null ? null : json.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        try {
            String json = (String) in.readObject();
            params = json == null ? null : new Gson().fromJson(json, JsonObject.class);
        } catch (OptionalDataException e) {
            // Streams written by older versions carry no params text.
        }
    }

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
