package oms.mmc.fortunetelling.baselibrary.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of api/v4/pray/gongfeng_list and api/v4/pray/gongfeng_shengpin: status 1 on success and
 * the user's deities, each with the lamp/treasure placed with it as a JSON string.
 */
public class GongFengBean implements Serializable {

    private int status;
    private String msg;
    private List<ContentBean> content;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean implements Serializable {
        private String id;
        private String godid;
        private String god_name;
        private String url;
        private int hearts;
        private int total_days;
        /** JSON text of {@code oms.mmc.fortunetelling.pray.qifutai.dao.Treasure}. */
        private String treasure;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGodid() {
            return godid;
        }

        public void setGodid(String godid) {
            this.godid = godid;
        }

        public String getGod_name() {
            return god_name;
        }

        public void setGod_name(String god_name) {
            this.god_name = god_name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getHearts() {
            return hearts;
        }

        public void setHearts(int hearts) {
            this.hearts = hearts;
        }

        public int getTotal_days() {
            return total_days;
        }

        public void setTotal_days(int total_days) {
            this.total_days = total_days;
        }

        public String getTreasure() {
            return treasure;
        }

        public void setTreasure(String treasure) {
            this.treasure = treasure;
        }
    }
}
