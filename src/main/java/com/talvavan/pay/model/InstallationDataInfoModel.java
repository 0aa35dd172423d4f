package com.talvavan.pay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What the pay service knows of this installation: its id and when it was first seen.
 */
public class InstallationDataInfoModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    @SerializedName("device_sn")
    private String deviceSn;
    @SerializedName("created_at")
    private String createdAt;

    public String getId() {
        return id;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
