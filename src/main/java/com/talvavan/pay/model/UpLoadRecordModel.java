package com.talvavan.pay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A record to upload: its kind (entity_name, e.g. "contact" or "couple_contact") and the record (RecordModel as JSON text).
 */
public class UpLoadRecordModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("entity_name")
    private String entityName;
    /** The record as JSON text. */
    private String record;

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }
}
