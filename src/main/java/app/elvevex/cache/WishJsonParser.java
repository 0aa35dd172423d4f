/*
 * Converts wish data between JSON and beans: Gson handles TreeMyWishBean and generic
 * serialization, while the ranking list is read by hand with org.json, one PrayBangBean per array
 * element. Hand parsing uses opt getters, so a missing field becomes an empty string or zero
 * instead of an error, and a failure partway through keeps the entries parsed before it.
 */
package app.elvevex.cache;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.aldalor.bean.PrayBangBean;
import oms.mmc.aldalor.bean.TreeMyWishBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class WishJsonParser {

    public static TreeMyWishBean fromJson(String jsonStr) {
        // A default Gson is built on each call, with no custom naming or adapters, so the mapping
        // follows the bean's own fields and annotations.
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(jsonStr, TreeMyWishBean.class);
    }

    public static String toJson(Object object) {
        Gson gson = new GsonBuilder().create();
        return gson.toJson(object);
    }

    public static List<PrayBangBean> parsePrayBangList(String jsonStr) {
        List<PrayBangBean> prayBangBeans = new ArrayList<>();
        try {
            // Input that is not a JSON array throws here and yields an empty list; an exception at
            // element n returns elements 0 to n-1.
            JSONArray array = new JSONArray(jsonStr);
            for (int i = 0; i < array.length(); i++) {
                // A non-object element gives null from optJSONObject, which makes parsePrayBang
                // throw and ends the loop at that element.
                PrayBangBean prayBangBean = parsePrayBang(array.optJSONObject(i));
                prayBangBeans.add(prayBangBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return prayBangBeans;
    }

    public static PrayBangBean parsePrayBang(JSONObject json) {
        PrayBangBean prayBangBean = new PrayBangBean();
        prayBangBean.setList_id(json.optString("list_id"));
        prayBangBean.setLevel(json.optInt("level"));
        prayBangBean.setStatus(json.optInt("status"));
        prayBangBean.setDisplay(json.optInt("display"));
        prayBangBean.setWish_content(json.optString("wish_content"));
        prayBangBean.setWish_name(json.optString("wish_name"));
        prayBangBean.setCreated_at(json.optLong("created_at"));
        prayBangBean.setUpdated_at(json.optLong("updated_at"));
        prayBangBean.setDelete_at(json.optInt("delete_at"));
        prayBangBean.setIs_delete(json.optInt("is_delete"));
        prayBangBean.setPraise_num(json.optInt("praise_num"));
        prayBangBean.setExpired_at(json.optInt("expired_at"));
        prayBangBean.setUnread_praise_num(json.optInt("unread_praise_num"));
        prayBangBean.setDevice_id(json.optString("device_id"));
        prayBangBean.setUser_id(json.optString("user_id"));
        prayBangBean.setWish_id(json.optInt("wish_id"));
        prayBangBean.setDisplay_permission(json.optInt("display_permission"));
        prayBangBean.setOrder_status(json.optInt("order_status"));
        prayBangBean.setSort(json.optInt("sort"));
        JSONArray praiseUser = json.optJSONArray("praiseUser");
        // The praise list is only set when there is at least one entry. With zero entries
        // it is left unset.
        if (praiseUser != null && praiseUser.length() > 0) {
            List<PrayBangBean.PraiseUserBean> list = new ArrayList<>();
            for (int i = 0; i < praiseUser.length(); i++) {
                JSONObject object = praiseUser.optJSONObject(i);
                // Each praise entry keeps only user_id, device_id and avatar; any other keys in
                // the object are dropped.
                String user_id = object.optString("user_id");
                String device_id = object.optString("device_id");
                String avatar = object.optString("avatar");
                list.add(new PrayBangBean.PraiseUserBean(user_id, device_id, avatar));
            }
            prayBangBean.setPraiseUser(list);
        }

        // isPraise is read as a string, so a JSON boolean true arrives as "true".
        prayBangBean.setIsPraise(json.optString("isPraise"));

        prayBangBean.setAvatar(json.optString("avatar"));
        prayBangBean.setNickname(json.optString("nickname"));
        return prayBangBean;
    }

}
