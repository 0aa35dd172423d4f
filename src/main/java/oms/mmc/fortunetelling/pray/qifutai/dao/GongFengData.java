package oms.mmc.fortunetelling.pray.qifutai.dao;

import java.io.Serializable;
import java.util.List;

/**
 * An item (a lamp or a holy item, r_type "lamp" or "treasure") to be offered to one of the user's
 * gods; handed to GongFengListActivity as the extra "data". With is_limit_offering only the gods
 * of limit_offering_data may take it.
 */
public class GongFengData implements Serializable {
    private String list_id;
    private long end_time;
    private String r_id;
    private String r_name;
    private String r_image;
    private String r_type;
    private String fudeNum;
    private boolean is_limit_offering;
    private List<OfferingDataBean> limit_offering_data;

    public String getList_id() {
        return list_id;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public String getR_id() {
        return r_id;
    }

    public void setR_id(String r_id) {
        this.r_id = r_id;
    }

    public String getR_name() {
        return r_name;
    }

    public void setR_name(String r_name) {
        this.r_name = r_name;
    }

    public String getR_image() {
        return r_image;
    }

    public void setR_image(String r_image) {
        this.r_image = r_image;
    }

    public String getR_type() {
        return r_type;
    }

    public void setR_type(String r_type) {
        this.r_type = r_type;
    }

    public String getFudeNum() {
        return fudeNum;
    }

    public void setFudeNum(String fudeNum) {
        this.fudeNum = fudeNum;
    }

    public boolean isIs_limit_offering() {
        return is_limit_offering;
    }

    public void setIs_limit_offering(boolean is_limit_offering) {
        this.is_limit_offering = is_limit_offering;
    }

    public List<OfferingDataBean> getLimit_offering_data() {
        return limit_offering_data;
    }

    public void setLimit_offering_data(List<OfferingDataBean> limit_offering_data) {
        this.limit_offering_data = limit_offering_data;
    }

    public static class OfferingDataBean implements Serializable {
        private String godid;
        private String god_image;

        public String getGodid() {
            return godid;
        }

        public void setGodid(String godid) {
            this.godid = godid;
        }

        public String getGod_image() {
            return god_image;
        }

        public void setGod_image(String god_image) {
            this.god_image = god_image;
        }
    }
}
