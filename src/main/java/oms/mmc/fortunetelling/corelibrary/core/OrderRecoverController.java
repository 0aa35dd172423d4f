/*
 * Implements OrderRecoverServer over the UserIdManager singleton: one call asks the server whether
 * this device has orders to sync, the other asks it to sync orders for the logged-in user. Each
 * request reports through an anonymous RequestCallback that parses the body with ResultParser and
 * forwards the outcome to the caller's callback, which may be null and is checked before every
 * use. onResponse and onFinish are left empty in both.
 */
package oms.mmc.fortunetelling.corelibrary.core;

import android.content.Context;

import sdk.core.http.callback.RequestCallback;
import sdk.core.http.callback.RequestResponse;
import sdk.core.http.callback.error.RequestError;
import sdk.core.login.account.manager.AccountManager;

import oms.mmc.fortunetelling.baselibrary.core.inter.OrderRecoverServer;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.home.base.net.UserIdManager;
import app.common.home.base.net.ResultParser;
import app.common.home.base.net.model.ResultBean;
import app.common.util.DeviceIdUtil;

public class OrderRecoverController implements OrderRecoverServer {

    public final UserIdManager requestManager;

    public OrderRecoverController() {
        requestManager = UserIdManager.getInstance();
    }

    @Override
    public void checkHasOrderNeedSync(Context context, String basicType, String accountId, final OrderRecoverCallback callback) {
        // Orders are looked up by the device UUID from DeviceIdUtil.
        String equipment_id = DeviceIdUtil.getUUID(context);
        requestManager.RequestOrderInCheck(equipment_id, new RequestCallback<String>() {
            @Override
            public void onResponse(RequestResponse response) {

            }

            @Override
            public void onSuccess(String data) {
                ResultBean resultBean = ResultParser.convert(data);
                // A result that is not marked successful produces no callback at all; only
                // transport errors reach onRequestError.
                if (resultBean.isSuccess()) {
                    try {
                        JSONObject jsonObject = new JSONObject(resultBean.getContent());
                        // The content must be a JSON object with a string-readable "count", e.g.
                        // {"count":"3"} gives 3 and reports true, while "0" reports false.
                        String count = jsonObject.getString("count");
                        Integer number = Integer.valueOf(count);
                        if (number > 0) {
                            if (callback != null) {
                                callback.onGetAccountOrderInfo(true);
                            }
                        } else {
                            if (callback != null) {
                                callback.onGetAccountOrderInfo(false);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(RequestError error) {

                if (callback != null) {
                    callback.onRequestError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void requestUserOrderSync(String basicType, String accountId, final UserOrderSyncCallback callback) {
        // The user id sent is read from AccountManager's message handler at call time.
        requestManager.RequestOrderSynch(basicType, AccountManager.getMsgHandler().getUserId(), new RequestCallback<String>() {
            @Override
            public void onResponse(RequestResponse response) {

            }

            @Override
            public void onSuccess(String data) {
                ResultBean resultBean = ResultParser.convert(data);
                // Success needs both the parsed success flag and the substring "success" somewhere
                // in the content; anything else, including a failed result, reports onSyncError.
                if (resultBean.isSuccess() && resultBean.getContent().contains("success")) {
                    if (callback != null) {
                        callback.onSyncSuccess();
                    }
                } else {
                    if (callback != null) {
                        callback.onSyncError();
                    }
                }
            }

            @Override
            public void onError(RequestError error) {

                if (callback != null) {
                    callback.onRequestError(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
