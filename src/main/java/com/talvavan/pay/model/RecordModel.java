/*
 * Holds one record as Gson parses it from JSON, with @SerializedName mapping snake_case keys such
 * as app_id and female_birthday onto fields, while unannotated fields match keys spelled like the
 * field. Beside the single-person fields (birthday, calendar type, default hour, timezone) sit a
 * male set and a female set of the same fields. Several flags are stored as strings and read
 * through boolean helpers: "yes"/"no" for default hour, "solar"/"lunar" for calendar type and
 * "male"/"female" for gender. The class is also Java-serializable, and writeObject and readObject
 * carry the attributes tree as JSON text after the default field data, so the two methods must
 * write and read in the same order.
 */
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
 * Desc: 记录bean
 */
public class RecordModel implements Serializable {

    /**
     * Fixed so that streams written before a later field change still deserialize; changing the
     * value makes earlier streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1130358139434359652L;
    @SerializedName("app_id")
    private String appId;
    /**
     * A free-form JSON tree and the one field that default Java serialization cannot write as it
     * is, which is why writeObject and readObject are custom.
     */
    @SerializedName("attributes")
    private JsonObject attributes;
    private String birthday;
    @SerializedName("calendar_type")
    private String calendarType;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("default_hour")
    private String defaultHour;
    @SerializedName("device_sn")
    private String deviceSn;
    @SerializedName("entity_name")
    private String entityName;
    /**
     * Default serialization walks into this nested bean, so it has to be Serializable itself, as
     * RecordExtensionBean is.
     */
    private RecordExtensionBean extension;
    @SerializedName("family_name")
    private String familyName;
    private String gender;
    @SerializedName("given_name")
    private String givenName;
    /**
     * The JSON key is "group" even though the Java field is named groupInfo.
     */
    @SerializedName("group")
    private RecordGroupInfo groupInfo;
    private String id;
    private String name;
    private String relation;
    private ResultModel<ServiceModel> services;
    /**
     * Boxed, so a record whose JSON lacks timezone keeps null rather than 0; callers that unbox it
     * must handle null.
     */
    private Integer timezone;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("user_id")
    private String userId;
    /**
     * 婚配
     */

    @SerializedName("female_birthday")
    private String femaleBirthday;
    @SerializedName("female_calendar_type")
    private String femaleCalendarType;
    @SerializedName("female_default_hour")
    private String femaleDefaultHour;
    @SerializedName("female_name")
    private String femaleName;
    @SerializedName("female_timezone")
    private Integer femaleTimezone;
    @SerializedName("male_birthday")
    private String maleBirthday;
    @SerializedName("male_calendar_type")
    private String maleCalendarType;
    @SerializedName("male_default_hour")
    private String maleDefaultHour;
    @SerializedName("male_name")
    private String maleName;
    @SerializedName("male_timezone")
    private Integer maleTimezone;

    public RecordModel() {
    }

    /**
     * Nulls attributes while defaultWriteObject runs, so the default pass writes a null reference
     * instead of throwing NotSerializableException on the JsonObject. The JSON text, or null, is
     * then written as one extra object; for example, attributes {"a":1} follow all other fields as
     * the string {"a":1}.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // JsonObject is not Serializable, so the attributes travel as their JSON text.
        JsonObject json = attributes;
        attributes = null;
        try {
            out.defaultWriteObject();
        } finally {
            // The finally restores the live field even when writing fails partway, so serializing
            // never leaves this object without its attributes.
            attributes = json;
        }
        out.writeObject(json == null ? null : json.toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Must run first: it reads the default field data, which leaves attributes null, before
        // the appended JSON text can be read.
        in.defaultReadObject();
        try {
            String json = (String) in.readObject();
            // A null string keeps attributes null; otherwise Gson rebuilds the tree from the text.
            attributes = json == null ? null : new Gson().fromJson(json, JsonObject.class);
        } catch (OptionalDataException e) {
            // Streams written by older versions carry no attributes text.
        }
    }

    /**
     * True only for exactly "yes"; "no", null or any other value reads as false.
     */
    public boolean defaultHour() {
        return "yes".equals(getDefaultHour());
    }

    public boolean femaleDefaultHour() {
        return "yes".equals(getFemaleDefaultHour());
    }

    public String getAppId() {
        return appId;
    }

    public JsonObject getAttributes() {
        return attributes;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public String getCalendarType() {
        return this.calendarType;
    }

    public String getCreatedAt() {
        return this.createdAt;
    }

    public String getDefaultHour() {
        return this.defaultHour;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getEntityName() {
        return entityName;
    }

    public RecordExtensionBean getExtension() {
        return extension;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getFemaleBirthday() {
        return femaleBirthday;
    }

    public String getFemaleCalendarType() {
        return femaleCalendarType;
    }

    public String getFemaleDefaultHour() {
        return femaleDefaultHour;
    }

    public String getFemaleName() {
        return femaleName;
    }

    public Integer getFemaleTimezone() {
        return femaleTimezone;
    }

    public String getGender() {
        return this.gender;
    }

    public String getGivenName() {
        return givenName;
    }

    public RecordGroupInfo getGroupInfo() {
        return groupInfo;
    }

    public String getId() {
        return this.id;
    }

    public String getMaleBirthday() {
        return maleBirthday;
    }

    public String getMaleCalendarType() {
        return maleCalendarType;
    }

    public String getMaleDefaultHour() {
        return maleDefaultHour;
    }

    public String getMaleName() {
        return maleName;
    }

    public Integer getMaleTimezone() {
        return maleTimezone;
    }

    public String getName() {
        return this.name;
    }

    public String getRelation() {
        return this.relation;
    }

    public ResultModel<ServiceModel> getServices() {
        return services;
    }

    public Integer getTimezone() {
        return this.timezone;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Case-sensitive match on "solar": null, "lunar" or "Solar" all give false.
     */
    public boolean isFemaleSolar() {
        return "solar".equals(getFemaleCalendarType());
    }

    /**
     * Anything but exactly "male", null included, counts as not male.
     */
    public boolean isMale() {
        return "male".equals(getGender());
    }

    public boolean isMaleSolar() {
        return "solar".equals(getMaleCalendarType());
    }

    public boolean isSolar() {
        return "solar".equals(getCalendarType());
    }

    /**
     * 男方是否使用默认时辰
     *
     * @return boolean
     */
    public boolean maleDefaultHour() {
        return "yes".equals(getMaleDefaultHour());
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAttributes(JsonObject attributes) {
        this.attributes = attributes;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCalendarType(String calendarType) {
        this.calendarType = calendarType;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDefaultHour(String defaultHour) {
        this.defaultHour = defaultHour;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setExtension(RecordExtensionBean extension) {
        this.extension = extension;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setFemaleBirthday(String femaleBirthday) {
        this.femaleBirthday = femaleBirthday;
    }

    public void setFemaleCalendarType(String femaleCalendarType) {
        this.femaleCalendarType = femaleCalendarType;
    }

    public void setFemaleDefaultHour(String femaleDefaultHour) {
        this.femaleDefaultHour = femaleDefaultHour;
    }

    public void setFemaleName(String femaleName) {
        this.femaleName = femaleName;
    }

    /**
     * Writes the same two values isFemaleSolar reads, so setFemaleSolar(false) stores "lunar" and
     * isFemaleSolar() then returns false.
     */
    public void setFemaleSolar(boolean b) {
        if (b) {
            this.femaleCalendarType = "solar";
        } else {
            this.femaleCalendarType = "lunar";
        }
    }

    public void setFemaleTimezone(Integer femaleTimezone) {
        this.femaleTimezone = femaleTimezone;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setGroupInfo(RecordGroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Round-trips with isMale: true stores "male" and false stores "female".
     */
    public void setMale(boolean male) {
        if (male) {
            this.gender = "male";
        } else {
            this.gender = "female";
        }
    }

    public void setMaleBirthday(String maleBirthday) {
        this.maleBirthday = maleBirthday;
    }

    public void setMaleCalendarType(String maleCalendarType) {
        this.maleCalendarType = maleCalendarType;
    }

    public void setMaleDefaultHour(String maleDefaultHour) {
        this.maleDefaultHour = maleDefaultHour;
    }

    public void setMaleName(String maleName) {
        this.maleName = maleName;
    }

    /**
     * Mirrors setFemaleSolar for the male calendar type that isMaleSolar reads.
     */
    public void setMaleSolar(boolean b) {
        if (b) {
            this.maleCalendarType = "solar";
        } else {
            this.maleCalendarType = "lunar";
        }
    }

    public void setMaleTimezone(Integer maleTimezone) {
        this.maleTimezone = maleTimezone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setServices(ResultModel<ServiceModel> services) {
        this.services = services;
    }

    /**
     * setSolar(true) then isSolar() gives true through the stored "solar"; false stores "lunar".
     */
    public void setSolar(boolean b) {
        if (b) {
            this.calendarType = "solar";
        } else {
            this.calendarType = "lunar";
        }
    }

    public void setTimezone(Integer timezone) {
        this.timezone = timezone;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Lists only the single-person fields, one per line; appId, userId, the attributes tree and
     * every male and female field are left out.
     */
    @Override
    public String toString() {
        return new StringBuffer("RecordModel{\n")
                .append("id='").append(id).append('\'').append('\n')
                .append("name='").append(name).append('\'').append('\n')
                .append("gender='").append(gender).append('\'').append('\n')
                .append("familyName='").append(familyName).append('\'').append('\n')
                .append("birthday='").append(birthday).append('\'').append('\n')
                .append("calendarType='").append(calendarType).append('\'').append('\n')
                .append("timezone=").append(timezone).append('\n')
                .append("defaultHour='").append(defaultHour).append('\'').append('\n')
                .append("relation='").append(relation).append('\'').append('\n')
                .append('}').toString();
    }

    /**
     * Overloads the String setter: a boolean argument picks this version and stores "yes" or "no",
     * while a null literal resolves to setDefaultHour(String).
     */
    public void setDefaultHour(boolean defaultHour) {

        if (defaultHour) {
            this.defaultHour = "yes";
        } else {
            this.defaultHour = "no";
        }
    }

    /**
     * Same "yes"/"no" encoding that femaleDefaultHour() tests for.
     */
    public void setFemaleDefaultHour(boolean femaleDefaultHour) {
        if (femaleDefaultHour) {
            this.femaleDefaultHour = "yes";
        } else {
            this.femaleDefaultHour = "no";
        }
    }

    /**
     * Same "yes"/"no" encoding that maleDefaultHour() tests for.
     */
    public void setMaleDefaultHour(boolean maleDefaultHour) {
        if (maleDefaultHour) {
            this.maleDefaultHour = "yes";
        } else {
            this.maleDefaultHour = "no";
        }
    }

    /**
     * RecordModel's default serialization writes this bean as a field, so it must be Serializable;
     * with no serialVersionUID of its own, its stream id is computed from its members.
     */
    public static class RecordExtensionBean implements Serializable {

        /**
         * Unannotated, so Gson matches the JSON key producesJsonStr exactly.
         */
        private String producesJsonStr;
        @SerializedName("record_id")
        private String recordId;
        private String remarks;

        public String getProducesJsonStr() {
            return producesJsonStr;
        }

        public String getRecordId() {
            return recordId;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setProducesJsonStr(String producesJsonStr) {
            this.producesJsonStr = producesJsonStr;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }

    /**
     * Maps the "group" JSON object, whose group_id and record_id keys map onto the two fields.
     */
    public static class RecordGroupInfo implements Serializable {

        @SerializedName("group_id")
        private String groupId;
        @SerializedName("record_id")
        private String recordId;

        public String getGroupId() {
            return groupId;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }
    }
}
