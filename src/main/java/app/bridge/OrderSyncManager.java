/*
 * Runs two order requests against DrameVexApi: one asks whether this device has orders waiting to
 * be synced, and the other asks the server to sync orders for the logged-in user. Each request
 * gets an anonymous ResponseListener whose onError forwards to the caller's onRequestError. Its
 * onSuccess parses the body with HttpResponseParser into BaseData before choosing a callback;
 * onResponse and onFinish are ignored. No state is kept between calls. The two adapter classes
 * give no-op implementations so callers override only the callbacks they need.
 */
package app.bridge;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import com.velviria.base.http.HttpResponse;
import app.http.ResponseListener;
import app.login.MsgHandler;
import net.sydalor.ApiResult;
import data.model.BaseData;
import oms.mmc.fortunetelling.baselibrary.http.HttpResponseParser;
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi;
import oms.mmc.fortunetelling.baselibrary.manage.AppManager;

/**
 * Wraps two DrameVex order requests and reports their results through optional callbacks. Every
 * callback use is null-checked.
 */
public class OrderSyncManager {

    public void checkHasOrderNeedSync(
            final Context context,
            String noticeAppCode,String noticeAppName,
            final OrderCheckCallback callback) {
        // The check is keyed by AppManager's device ID, not the user ID that requestUserOrderSync
        // sends.
        String imsi = AppManager.getDeviceID();
        DrameVexApi.getInstance().RequestOrderInCheck(imsi, new ResponseListener<String>() {
            @Override
            public void onError(ApiResult error) {
                if(callback != null){
                    callback.onRequestError(error);
                }
            }

            @Override
            public void onResponse(HttpResponse response) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String result) {
                BaseData base = HttpResponseParser.convert(result);
                // Only a successful BaseData leads to a callback. A non-success response, or
                // content whose JSON lacks or fails to parse "count", reaches neither
                // onGetAccountOrderInfo nor onRequestError.
                if(base.isSuccess()){
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(base.getContent());
                        // count arrives as a string and is read as an int: "3" gives true below,
                        // and "0" or any negative value gives false.
                        int count = Integer.valueOf(jsonObject.getString("count"));
                        if(count > 0){
                            if(callback != null){
                                callback.onGetAccountOrderInfo(true);
                            }
                        }else{
                            if(callback != null){
                                callback.onGetAccountOrderInfo(false);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    public void requestUserOrderSync(
            final String mNoticeAppCode,final String mNoticeAppName,
            final OrderSyncCallback callback){
        // Uses MsgHandler's user ID as the account key, so the sync targets whoever is logged in
        // when the call is made.
        String imsi = MsgHandler.getMsgHandler().getUserId();
        DrameVexApi.getInstance().RequestOrderSynch(mNoticeAppCode,imsi, new ResponseListener<String>() {
            @Override
            public void onError(ApiResult error) {
                if(callback != null){
                    callback.onRequestError(error);
                }
            }

            @Override
            public void onResponse(HttpResponse response) {
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(String result) {
                BaseData base = HttpResponseParser.convert(result);
                if(base.isSuccess()){
                    // Success is a substring test: any content containing "success" calls
                    // onSyncSuccess. Everything else, including a non-success BaseData, calls
                    // onSyncError.
                    if(base.getContent().contains("success")){
                        if(callback != null){
                            callback.onSyncSuccess();
                        }
                    }else{
                        if(callback != null){
                            callback.onSyncError();
                        }
                    }
                }else{
                    if(callback != null){
                        callback.onSyncError();
                    }
                }
            }
        });
    }

    /**
     * Callback for checkHasOrderNeedSync; hasOrder is true when the server's count is above zero.
     */
    public interface OrderCheckCallback extends RequestCallback{
        void onGetAccountOrderInfo(boolean hasOrder);
    }

    /**
     * Callback for requestUserOrderSync. After a response is parsed, exactly one of onSyncSuccess
     * or onSyncError fires, while transport errors go to onRequestError.
     */
    public interface OrderSyncCallback extends RequestCallback{

        void onSyncSuccess();
        void onSyncError();
    }

    /**
     * Empty implementation of every OrderSyncCallback method, letting callers subclass and
     * override only what they handle.
     */
    public static class OrderSyncCallbackAdapter implements OrderSyncCallback{

        @Override
        public void onRequestStart() {

        }

        @Override
        public void onRequestSuccess() {

        }

        @Override
        public void onRequestError(ApiResult error) {

        }

        @Override
        public void onRequestReturnErrorMsg(String errorMsg) {

        }

        @Override
        public void onRequestReturnNullErrorMsg() {

        }

        @Override
        public void onSyncSuccess() {

        }

        @Override
        public void onSyncError() {

        }
    }

    /**
     * Same no-op pattern for OrderCheckCallback.
     */
    public static class OrderCheckCallbackAdapter implements OrderCheckCallback{

        @Override
        public void onRequestStart() {

        }

        @Override
        public void onRequestSuccess() {

        }

        @Override
        public void onRequestError(ApiResult error) {

        }

        @Override
        public void onRequestReturnErrorMsg(String errorMsg) {

        }

        @Override
        public void onRequestReturnNullErrorMsg() {

        }

        @Override
        public void onGetAccountOrderInfo(boolean hasOrder) {

        }
    }
}
