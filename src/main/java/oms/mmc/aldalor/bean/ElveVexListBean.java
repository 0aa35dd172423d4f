package oms.mmc.aldalor.bean;

import java.util.List;

/**
 * The wish-plate list of /api/v4/wish/default: one entry per plate, with its texts, images,
 * display window (seconds), price and pay ids for the normal and vip levels.
 */
public class ElveVexListBean implements BaseAldaLorData {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements BaseAldaLorData {

        private int id;
        private String title;
        private String normal_content;
        private String vip_content;
        private String list_url;
        private String free_show_url;
        private long started_at;
        private long ended_at;
        private long created_at;
        private long updated_at;
        private long deleted_at;
        private String normal_show_url;
        private String vip_show_url;
        private String title_back_color;
        private String back_show_url;
        private String back_show_normal_url;
        private String is_display;
        private int type;
        private String pay_id;
        private int wish_id;
        private int price;
        private int validity;
        private String explain;
        private String app_id;
        private int wish_type;
        private String version;
        private String vip_pay_id;
        private String normal_pay_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNormal_content() {
            return normal_content;
        }

        public void setNormal_content(String normal_content) {
            this.normal_content = normal_content;
        }

        public String getVip_content() {
            return vip_content;
        }

        public void setVip_content(String vip_content) {
            this.vip_content = vip_content;
        }

        public String getList_url() {
            return list_url;
        }

        public void setList_url(String list_url) {
            this.list_url = list_url;
        }

        public String getFree_show_url() {
            return free_show_url;
        }

        public void setFree_show_url(String free_show_url) {
            this.free_show_url = free_show_url;
        }

        public long getStarted_at() {
            return started_at;
        }

        public void setStarted_at(long started_at) {
            this.started_at = started_at;
        }

        public long getEnded_at() {
            return ended_at;
        }

        public void setEnded_at(long ended_at) {
            this.ended_at = ended_at;
        }

        public long getCreated_at() {
            return created_at;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public long getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(long updated_at) {
            this.updated_at = updated_at;
        }

        public long getDeleted_at() {
            return deleted_at;
        }

        public void setDeleted_at(long deleted_at) {
            this.deleted_at = deleted_at;
        }

        public String getNormal_show_url() {
            return normal_show_url;
        }

        public void setNormal_show_url(String normal_show_url) {
            this.normal_show_url = normal_show_url;
        }

        public String getVip_show_url() {
            return vip_show_url;
        }

        public void setVip_show_url(String vip_show_url) {
            this.vip_show_url = vip_show_url;
        }

        public String getTitle_back_color() {
            return title_back_color;
        }

        public void setTitle_back_color(String title_back_color) {
            this.title_back_color = title_back_color;
        }

        public String getBack_show_url() {
            return back_show_url;
        }

        public void setBack_show_url(String back_show_url) {
            this.back_show_url = back_show_url;
        }

        public String getBack_show_normal_url() {
            return back_show_normal_url;
        }

        public void setBack_show_normal_url(String back_show_normal_url) {
            this.back_show_normal_url = back_show_normal_url;
        }

        public String getIs_display() {
            return is_display;
        }

        public void setIs_display(String is_display) {
            this.is_display = is_display;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPay_id() {
            return pay_id;
        }

        public void setPay_id(String pay_id) {
            this.pay_id = pay_id;
        }

        public int getWish_id() {
            return wish_id;
        }

        public void setWish_id(int wish_id) {
            this.wish_id = wish_id;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getValidity() {
            return validity;
        }

        public void setValidity(int validity) {
            this.validity = validity;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getApp_id() {
            return app_id;
        }

        public void setApp_id(String app_id) {
            this.app_id = app_id;
        }

        public int getWish_type() {
            return wish_type;
        }

        public void setWish_type(int wish_type) {
            this.wish_type = wish_type;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getVip_pay_id() {
            return vip_pay_id;
        }

        public void setVip_pay_id(String vip_pay_id) {
            this.vip_pay_id = vip_pay_id;
        }

        public String getNormal_pay_id() {
            return normal_pay_id;
        }

        public void setNormal_pay_id(String normal_pay_id) {
            this.normal_pay_id = normal_pay_id;
        }
    }
}
