package com.talvavan.pay.model;

import java.io.Serializable;
import java.util.List;

/**
 * The record groups of the user: {"list": [{"id", "name"}]}.
 */
public class RecordGroupModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<GroupModel> list;

    public List<GroupModel> getList() {
        return list;
    }

    public static class GroupModel implements Serializable {
        private static final long serialVersionUID = 1L;

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
