/*
 * Serializable holder for two GroupLampModel values, reachable directly or through getters and
 * setters; both stay null until set.
 */
package com.talvavan.mingdeng.model;

import java.io.Serializable;

public class GroupLampList implements Serializable{
    public GroupLampModel groupLamp1;
    public GroupLampModel groupLamp2;

    public GroupLampModel getGroupLamp1() {
        return groupLamp1;
    }

    public GroupLampModel getGroupLamp2() {
        return groupLamp2;
    }

    public void setGroupLamp1(GroupLampModel groupLamp1) {
        this.groupLamp1 = groupLamp1;
    }

    public void setGroupLamp2(GroupLampModel groupLamp2) {
        this.groupLamp2 = groupLamp2;
    }
}
