/*
 * Serializable catalog entry for one lamp: id, type, texts, images, payment options, ordering and
 * display fields, an end time and a paid count. MyLampAdapter matches its lamp_id against each
 * MyLampModel.lamp_id to get a row's name and image. It passes the matched instance to
 * LampDetailActivity as the lamp extra and to the offering click handler. Most setters return
 * void, but setIs_show, setEnd_time and setPaid_nums return this so they can be chained. end_time
 * here is a long, unlike the string end_time of MyLampModel.
 */
package com.talvavan.mingdeng.model;

import java.io.Serializable;
import java.util.List;

public class LampModel implements Serializable {
    /**
     * Key compared with equals in MyLampAdapter, so a null here makes that lookup throw.
     */
    public String lamp_id;
    public int type;
    public String name;
    public String profile;
    public String desc;
    public String image;
    public String thumb;
    public List<PaysBean> pays;
    public String effect;
    public String target;
    public int sort;
    public int is_show;
    /**
     * A long here, while MyLampModel keeps its end_time as a string of seconds.
     */
    public long end_time;
    public long paid_nums;
    public int flag;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLamp_id() {
        return lamp_id;
    }

    public void setLamp_id(String lamp_id) {
        this.lamp_id = lamp_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public List<PaysBean> getPays() {
        return pays;
    }

    public void setPays(List<PaysBean> pays) {
        this.pays = pays;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIs_show() {
        return is_show;
    }

    /**
     * Returns this, unlike the plain setters, so calls can be chained, e.g.
     * model.setIs_show(1).setEnd_time(t).
     */
    public LampModel setIs_show(int is_show) {
        this.is_show = is_show;
        return this;
    }

    public long getEnd_time() {
        return end_time;
    }

    public LampModel setEnd_time(long end_time) {
        this.end_time = end_time;
        return this;
    }

    public long getPaid_nums() {
        return paid_nums;
    }

    public LampModel setPaid_nums(long paid_nums) {
        this.paid_nums = paid_nums;
        return this;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /** Icon of the lamp's tag (new, hot, ...) shown on its tile in the lamp list. */
    public String flag_icon;

    /**
     * flag_icon has a getter but no setter, so it is written only through the public field.
     */
    public String getFlag_icon() {
        return flag_icon;
    }

    /**
     * Same fields as GroupLampModel.PaysBean, but here total_price keeps its own name in
     * getTotal_price.
     */
    public static class PaysBean implements Serializable {
        public String pay_id;
        public String label;
        public String explain;
        public String default_pay;
        public String total_price;
        public String validity;

        public String getValidity() {
            return validity;
        }

        public void setValidity(String validity) {
            this.validity = validity;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getPay_id() {
            return pay_id;
        }

        public void setPay_id(String pay_id) {
            this.pay_id = pay_id;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getDefault_pay() {
            return default_pay;
        }

        public void setDefault_pay(String default_pay) {
            this.default_pay = default_pay;
        }
    }
}
