/*
 * Holds the text shown on a talisman label, with a caption field (labelName, labelAddr, labelTime,
 * labelWish) beside each value, and links an optional second label through next. toUserLabel and
 * toJson use the same JSON keys and both recurse into a nested "next" object, while clone copies
 * the whole next chain.
 */
package oms.mmc.fu.module.bean;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import oms.mmc.util.LogUtil;

public class UserLabel implements Serializable, Cloneable {
    public static final long serialVersionUID = 4411523831148373743L;
    public String addr;
    public String jiaRen;
    public String labelAddr;
    public String labelName;
    public String labelTime;
    public String labelWish;
    public String name;
    public UserLabel next;
    public String time;
    public String wish;

    /**
     * optString yields an empty string for a missing key, so absent fields come back as "" rather
     * than null.
     */
    public static UserLabel toUserLabel(JSONObject object) {
        UserLabel label = new UserLabel();
        label.name = object.optString("name");
        label.addr = object.optString("addr");
        label.time = object.optString("time");
        label.wish = object.optString("wish");
        label.jiaRen = object.optString("jiaRen");
        label.labelName = object.optString("labelName");
        label.labelAddr = object.optString("labelAddr");
        label.labelTime = object.optString("labelTime");
        label.labelWish = object.optString("labelWish");
        JSONObject json = object.optJSONObject("next");
        if (json != null) {
            label.next = toUserLabel(json);
        }
        return label;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Cloning next recursively gives the copy its own chain; the String fields are shared.
        UserLabel label = (UserLabel) super.clone();
        if (this.next != null) {
            label.next = (UserLabel) this.next.clone();
        }
        return label;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // JSONObject.put with a null value removes the key, so null fields are left out and read
        // back as empty strings by toUserLabel. On JSONException the error is logged and the
        // partly filled object is returned.
        try {
            json.put("name", this.name);
            json.put("addr", this.addr);
            json.put("time", this.time);
            json.put("wish", this.wish);
            json.put("jiaRen", this.jiaRen);
            json.put("labelName", this.labelName);
            json.put("labelAddr", this.labelAddr);
            json.put("labelTime", this.labelTime);
            json.put("labelWish", this.labelWish);
            if (this.next != null) {
                json.put("next", this.next.toJson());
            }
        } catch (JSONException e) {
            LogUtil.e("UserLabel to Json err!");
        }
        return json;
    }

    @Override
    public String toString() {
        return "UserLabel [name=" + this.name + ", addr=" + this.addr + ", time=" + this.time + ", wish=" + this.wish + ", jiaRen=" + this.jiaRen + ", labelName=" + this.labelName + ", labelAddr=" + this.labelAddr + ", labelTime=" + this.labelTime + ", labelWish=" + this.labelWish + ", next=" + this.next + "]";
    }
}
