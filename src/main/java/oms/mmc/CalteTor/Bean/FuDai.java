package oms.mmc.CalteTor.Bean;

import java.io.Serializable;

/**
 * One bought bag of the user, built by BagsOfMeActivity from a paid record's service params and
 * handed whole to BagDetailOfMeActivity / BagReturnActivity as the "ext_data_3" extra.
 */
public class FuDai implements Serializable {
    private String id;
    private String fudai_id;
    private String fudai_level;
    private String list_id;
    private String wish_content;
    private String wish_name_a;
    private String wish_name_b;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getFudai_id() { return fudai_id; }
    public void setFudai_id(String fudai_id) { this.fudai_id = fudai_id; }
    public String getFudai_level() { return fudai_level; }
    public void setFudai_level(String fudai_level) { this.fudai_level = fudai_level; }
    public String getList_id() { return list_id; }
    public void setList_id(String list_id) { this.list_id = list_id; }
    public String getWish_content() { return wish_content; }
    public void setWish_content(String wish_content) { this.wish_content = wish_content; }
    public String getWish_name_a() { return wish_name_a; }
    public void setWish_name_a(String wish_name_a) { this.wish_name_a = wish_name_a; }
    public String getWish_name_b() { return wish_name_b; }
    public void setWish_name_b(String wish_name_b) { this.wish_name_b = wish_name_b; }
}
