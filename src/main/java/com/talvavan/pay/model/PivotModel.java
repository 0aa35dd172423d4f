package com.talvavan.pay.model;

import java.io.Serializable;

/**
 * The link between an order and one of its pay points: params is the JSON text that the order
 * was placed with for this point (e.g. {"year":"2024","_duration":"2592000"}).
 */
public class PivotModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String params;

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
