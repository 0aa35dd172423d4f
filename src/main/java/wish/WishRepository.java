/*
 * Implements WishModel over GoodsApi and ShengPinDao. The two server methods send HttpParams
 * through GoodsApi and turn the string response, parsed by CbgResponseParser, into a
 * WishSaveCallback call; the save path also requires the response content to parse as a JSON
 * object, while the update path accepts an empty or "[]" body as success.
 * saveCbgWishToLocalDataBase copies the presenter's value map onto the ShengPin, defaulting
 * missing strings to empty, and upserts it through ShengPinDao. The two event methods return fixed
 * values.
 */
package wish;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.velviria.callerel.model.bean.ShengPin;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.GoodsApi;
import app.db.ShengPinDao;
import app.http.callback.StringCallback;
import app.data.response.CbgResponse;
import app.data.response.CbgResponseParser;
import app.http3.ApiResponse;

public class WishRepository implements WishModel {

    public final int successCode = 200;

    @Override
    public void saveWishToService(Context context, HttpParams params, final WishSaveCallback callback) {

        // writeInWish sends the params; the anonymous StringCallback maps transport errors and
        // server-reported failures to onSaveWishFail.
        GoodsApi.getInstance(context).writeInWish(params, new StringCallback() {
            @Override
            public void onError(ApiResponse<String> response) {
                // The base error handling runs before the wish callback is told of the failure.
                super.onError(response);
                if(callback != null){
                    callback.onSaveWishFail();
                }
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                CbgResponse cbgResponse = CbgResponseParser.convert(response.body());
                // The callback is called only when the server reports success or when the request
                // errors. A successful response whose content does not parse as JSON is reported
                // as a failure.
                if(cbgResponse.isSuccess()){
                    try {
                        (new JSONObject(cbgResponse.getContent())).optString("user_wish_id");
                        callback.onSaveWishSuccess();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if(callback != null){
                            callback.onSaveWishFail();
                        }
                    }
                }else{
                    if(callback != null){
                        callback.onSaveWishFail();
                    }
                }
            }
        });
    }

    @Override
    public void updateWishToService(Context context, HttpParams params, WishSaveCallback callback) {
        // Same transport pattern as saveWishToService, but against updateUserWish and with a
        // looser success rule.
        GoodsApi.getInstance(context).updateUserWish(params, new StringCallback() {
            @Override
            public void onError(ApiResponse<String> response) {
                super.onError(response);
                if(callback != null){
                    callback.onSaveWishFail();
                }
            }

            @Override
            public void onSuccess(ApiResponse<String> response) {
                CbgResponse cbgResponse = CbgResponseParser.convert(response.body());
                // A parsed success needs no JSON check here, unlike the save path.
                if(cbgResponse.isSuccess()){
                    callback.onSaveWishSuccess();
                }else {
                    // Even when the parsed response is not a success, a null, empty or "[]" raw
                    // body is taken as a successful update, e.g. a body of "[]" calls
                    // onSaveWishSuccess.
                    if(response.body()== null || response.body().equals("") || response.body().equals("[]")){
                        callback.onSaveWishSuccess();
                    }else if(callback != null){
                        callback.onSaveWishFail();
                    }
                }
            }
        });
    }

    @Override
    public void saveCbgWishToLocalDataBase(Context context, HttpParams params, Map<String, Object> values, ShengPin shengPin) {
        // The (int) cast unboxes the map's Object, so a missing user_goods_id key throws
        // NullPointerException and a non-Integer value throws ClassCastException.
        int user_good_id = (int)values.get("user_goods_id");
        shengPin.setUser_goods_id(user_good_id == 0?0:user_good_id);
        shengPin.setGoods_id(shengPin.getGoods_id());
        String goods_wish_type = (String)values.get("goods_wish_type");
        shengPin.setGoods_wish_type(goods_wish_type == null ? "" : goods_wish_type);
        // user_wish_id is taken from the ShengPin itself, not from the map, so the update path's
        // map entry is not used here.
        int user_wish_id = shengPin.getUser_wish_id();
        shengPin.setUser_wish_id(user_wish_id == 0 ? 0 :user_wish_id);
        String wish_name = (String)values.get("wish_name");
        shengPin.setWish_name(wish_name == null ? "" : wish_name);
        // Both the goods status and the wish status are forced to "normal" on every local write.
        shengPin.setUser_goods_status("normal");
        String wish_birthday_str = (String)values.get("wish_birthday_str");
        shengPin.setWish_birthday_str(wish_birthday_str == null ? "" : wish_birthday_str);
        // Requires a Long in the map; the presenter puts getWishBirthdayLong(), so e.g. 0L is
        // stored as 0.
        long wish_birthday_long = (long)values.get("wish_birthday");
        shengPin.setWish_birthday(wish_birthday_long == 0 ? 0:wish_birthday_long);
        String wish_contest = (String)values.get("wish_content");
        shengPin.setWish_content(wish_contest == null ? "" :wish_contest);
        String wish_ext_name = (String)values.get("wish_ext_name");
        shengPin.setWish_ext_name(wish_ext_name == null ? "" :wish_ext_name);
        String wish_ext_birthday_str = (String)values.get("wish_ext_birthday_str");
        shengPin.setWish_ext_birthday_str(wish_ext_birthday_str == null ? "" : wish_ext_birthday_str);
        String wish_ext_birthday = (String)values.get("wish_ext_birthday");
        shengPin.setWish_ext_birthday(wish_ext_birthday == null ? "" : wish_ext_birthday);
        String wish_family_name = (String)values.get("wish_family_name");
        shengPin.setWish_family_name(wish_family_name == null ? "" : wish_family_name);
        shengPin.setWish_status("normal");
        // Neither presenter path puts god_name or is_offering, so from WishPresenterImpl these
        // fields always become empty strings.
        String god_name = (String)values.get("god_name");
        shengPin.setGod_name(god_name == null ? "" : god_name);
        String is_offering = (String)values.get("is_offering");
        shengPin.setIs_offering(is_offering == null ? "" : is_offering);

        // The ShengPin passed in has been changed in place before this upsert, so the caller's
        // object also holds the new values.
        ShengPinDao.getInstance(context).insertOrUpdateOneShengPinBuyInfo(shengPin);
    }

    @Override
    public boolean getIsInEventData(Context context) {
        // Always false; no event data is consulted.
        return false;
    }

    @Override
    public String getOnlineEventIntroduction(Context context) {
        // Always null, so callers must handle a missing introduction.
        return null;
    }
}
