/*
 * Holds one purchased wish plaque: its catalogue position, the user's wish text and name, owner
 * identifiers, payment data and three purchase flags. The activities fill a WishingBar before
 * asking for payment and record the order number in _id once payment succeeds. Because it is
 * Serializable, it can be passed between screens as an intent extra. toJsonObject maps the fields
 * onto snake-case JSON keys, and toString gives a readable dump of most fields.
 */
package oms.mmc.WishingTree.Model;

import java.io.Serializable;

import oms.mmc.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class WishingBar implements Serializable {

    /**
     * Fixed so that serialized instances stay readable as long as the field layout is unchanged.
     */
    private static final long serialVersionUID = -3911248739174345436L;

    /**
     * Set to the payment order number after a successful purchase, and used as the key for
     * repository lookups and as the list_id request parameter.
     */
    public String _id;

    /**
     * True once the return option has been bought; WtEndActivity then forces its state to 0.
     */
    public boolean is_buy_return = false;


    public String name;

    public String wish_message;

    public String device_num;

    public String user_id;

    /**
     * Row index into the plaque catalogue; WtEndActivity uses it as the first index into
     * colorPairs and inside drawable names.
     */
    public int wishingBarID;



    /**
     * Variant (page) index within the catalogue row; the value 1 selects the second set of backing
     * images in WtEndActivity.
     */
    public int wishingBarType;

    public boolean isHidden = false;

    public int payType;

    public long payID;

    public long payTime ;

    public long updatePayTime;

    /**
     * True once hiding has been paid for; only then does tapping the lock send a display update
     * instead of a payment request.
     */
    public boolean is_buy_hidden = false;


    /**
     * Builds a new JSONObject from the fields. Any JSONException throws away the partial object
     * and returns null, so callers must check for null.
     */
    public JSONObject toJsonObject()
    {
        JSONObject json = new JSONObject();
        try {

            json.put("wish_id", wishingBarID);
            json.put("level", wishingBarType);
            json.put("display", isHidden);
            json.put("wishingbar_paytype", payType);
            json.put("created_at", payTime);
            json.put("updated_at", updatePayTime);

            json.put("list_id", _id);
            json.put("display_permission", is_buy_hidden);
            json.put("status", is_buy_return);

            json.put("wish_name", name);
            json.put("wish_content", wish_message);
            json.put("device_id",  device_num);
            json.put("user_id", user_id);

        } catch (JSONException e) {
            LogUtil.error("WISHINGBAR to Json err!");
            json = null;
        }

        return json;
    }


    @Override
    public String toString() {
        return "WishingBar{" +
                "_id='" + _id + '\'' +
                ", is_buy_return=" + is_buy_return +
                ", name='" + name + '\'' +
                ", wish_message='" + wish_message + '\'' +
                ", device_num='" + device_num + '\'' +
                ", user_id='" + user_id + '\'' +
                ", wishingBarID=" + wishingBarID +
                ", wishingBarType=" + wishingBarType +
                ", isHidden=" + isHidden +
                ", payType=" + payType +
                ", payID=" + payID +
                ", payTime=" + payTime +
                ", updatePayTime=" + updatePayTime +
                '}';
    }
}
