// Stand-in for Getui push (not served): a tag name.
package com.igexin.sdk;

public class Tag {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
