package com.talvavan.pay.model;

import java.io.Serializable;
import java.util.List;

/**
 * The pay point ids to look up in one request.
 */
public class MultiPoints implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<String> points;

    public MultiPoints() {
    }

    public MultiPoints(List<String> points) {
        this.points = points;
    }

    public List<String> getPoints() {
        return points;
    }

    public void setPoints(List<String> points) {
        this.points = points;
    }
}
