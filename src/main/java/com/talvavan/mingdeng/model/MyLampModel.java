/*
 * Serializable record of one lit lamp: its device, app and user ids, begin, end and create times,
 * the wish details, and the lamp_id that links it to a LampModel in the catalog. MyLampAdapter
 * reads end_time as epoch seconds through Long.parseLong and shows wish_bless after a label. It
 * puts the whole object in an Intent as the myLamp extra, so every nested type it holds must be
 * Serializable too. Every field is a String except is_limit_offering and limit_offering_data, and
 * the fields from lamp_name on have getters only, so they are set through the public fields.
 */
package com.talvavan.mingdeng.model;

import java.io.Serializable;
import java.util.List;

public class MyLampModel implements Serializable{
    public String device_id;
    /**
     * Must hold epoch seconds as decimal digits; MyLampAdapter multiplies the parsed value by
     * 1000, and parsing throws on anything else.
     */
    public String end_time;
    public String begin_time;
    public String app_id;
    public String user_id;
    public String wish_islunar;
    public String wish_content;
    public String wish_birthday;
    public String list_id;
    /**
     * Matched against LampModel.lamp_id; a lamp with no catalog match gets a blank name in the
     * list.
     */
    public String lamp_id;
    public String wish_bless;
    public String create_time;

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getWish_islunar() {
        return wish_islunar;
    }

    public void setWish_islunar(String wish_islunar) {
        this.wish_islunar = wish_islunar;
    }

    public String getWish_content() {
        return wish_content;
    }

    public void setWish_content(String wish_content) {
        this.wish_content = wish_content;
    }

    public String getWish_birthday() {
        return wish_birthday;
    }

    public void setWish_birthday(String wish_birthday) {
        this.wish_birthday = wish_birthday;
    }

    public String getList_id() {
        return list_id;
    }

    public void setList_id(String list_id) {
        this.list_id = list_id;
    }

    public String getLamp_id() {
        return lamp_id;
    }

    public void setLamp_id(String lamp_id) {
        this.lamp_id = lamp_id;
    }

    public String getWish_bless() {
        return wish_bless;
    }

    public void setWish_bless(String wish_bless) {
        this.wish_bless = wish_bless;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    // Fields of the newer lamp list (liba_md): the lamp's name and image, the god it is offered
    // to, the merit it brings when offered, and the gods it may be offered to when limited.
    public String lamp_name;
    public String image;
    public String god_name;
    public String advise_offering;
    public String offering_fude;
    /**
     * Defaults to false when never set; limit_offering_data stays null until assigned.
     */
    public boolean is_limit_offering;
    public List<OfferingDataBean> limit_offering_data;

    public String getLamp_name() {
        return lamp_name;
    }

    public String getImage() {
        return image;
    }

    public String getGod_name() {
        return god_name;
    }

    public String getAdvise_offering() {
        return advise_offering;
    }

    public String getOffering_fude() {
        return offering_fude;
    }

    public boolean getIs_limit_offering() {
        return is_limit_offering;
    }

    public List<OfferingDataBean> getLimit_offering_data() {
        return limit_offering_data;
    }

    /** A god that a limited lamp may be offered to. */
    public static class OfferingDataBean implements Serializable {
        /**
         * Serializable is needed because limit_offering_data is part of MyLampModel's serialized
         * form; a non-serializable element would make writing it fail.
         */
        public String godid;
        public String god_image;

        public String getGodid() {
            return godid;
        }

        public String getGod_image() {
            return god_image;
        }
    }
}
