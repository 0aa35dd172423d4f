package oms.mmc.fortunetelling.baselibrary.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The home's hot-question list (占卜师 tests) as its request answers it ({@code data}): each test's
 * id, name, icon, number of people who asked and number of comments.
 */
public class ShangCeBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean implements Serializable {
        private String id;
        private String name;
        private String icon;
        private String test_count;
        private String comment;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getIcon() { return icon; }
        public String getTest_count() { return test_count; }
        public String getComment() { return comment; }
    }
}
