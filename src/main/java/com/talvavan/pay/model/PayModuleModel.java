package com.talvavan.pay.model;

import java.io.Serializable;

/**
 * The app module an order or pay point belongs to: name is its key (e.g. "bazi"), title the
 * shown name.
 */
public class PayModuleModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
}
