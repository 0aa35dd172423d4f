/*
 * Serializable data holder for a group of lamps: its id, texts, images, a flag, the ids of the
 * lamps it contains and its payment options as nested PaysBean entries. Every field is public and
 * also has a getter and setter. Some accessors are named after something other than their field,
 * so code that works by field name sees image, thumb, lamp_ids and total_price, while Java callers
 * use getLampImageUrl, getLampThumbUrl, getLampIds and getAllPrice. Being Serializable, it can
 * travel in an Intent or Bundle, which requires every nested type, PaysBean included, to be
 * Serializable too.
 */
package com.talvavan.mingdeng.model;

import java.io.Serializable;
import java.util.List;

public class GroupLampModel implements Serializable{
    public String pack_id;
    public String name;
    public String profile;
    public String desc;
    public String image;
    public String thumb;
    public int flag;
    /**
     * Ids of the lamps in this group, as strings; null until set.
     */
    public List<String> lamp_ids;
    public List<PaysBean> pays;
    public String target ;
    public String effect ;

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public String getPack_id() {
        return pack_id;
    }

    public void setPack_id(String pack_id) {
        this.pack_id = pack_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Accessor for the image field; the name differs from the field, so code that works by field
     * name must use image.
     */
    public String getLampImageUrl() {
        return image;
    }

    public void setLampImageUrl(String image) {
        this.image = image;
    }

    public String getLampThumbUrl() {
        return thumb;
    }

    public void setLampThumbUrl(String thumb) {
        this.thumb = thumb;
    }

    /**
     * Accessor pair for lamp_ids, likewise named apart from the field.
     */
    public List<String> getLampIds() {
        return lamp_ids;
    }

    public void setLampIds(List<String> lamp_ids) {
        this.lamp_ids = lamp_ids;
    }

    public List<PaysBean> getPays() {
        return pays;
    }

    public void setPays(List<PaysBean> pays) {
        this.pays = pays;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    /**
     * Payment option of a group; it has the same fields as LampModel.PaysBean but is a separate
     * type, so one cannot be assigned to the other.
     */
    public static class PaysBean implements Serializable{
        public String pay_id;
        public String label;
        public String explain;
        /**
         * default_pay, total_price and validity are all kept as strings.
         */
        public String default_pay;
        public String total_price;
        public String validity;

        /**
         * Returns total_price; the getter and setter are named AllPrice, not after the field.
         */
        public String getAllPrice() {
            return total_price;
        }

        public void setAllPrice(String allPrice) {
            this.total_price = allPrice;
        }

        public String getValidity() {
            return validity;
        }

        public void setValidity(String validity) {
            this.validity = validity;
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
