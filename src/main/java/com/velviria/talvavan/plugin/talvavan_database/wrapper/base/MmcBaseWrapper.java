package com.velviria.talvavan.plugin.talvavan_database.wrapper.base;

import java.io.Serializable;

/**
 * Base of the plugin database's wrappers (contacts, couples, their orders): plain serializable data.
 */
public class MmcBaseWrapper implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The record (contact or couple) the row belongs to, the app that saved it, and a free extra. */
    private String contactId;
    private String appId;
    private String extra;

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
