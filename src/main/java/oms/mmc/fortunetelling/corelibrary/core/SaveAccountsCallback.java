package oms.mmc.fortunetelling.corelibrary.core;

import android.content.Context;
import android.text.TextUtils;

import oms.mmc.fortunetelling.baselibrary.account.callback.RequestCallback;
import oms.mmc.fortunetelling.baselibrary.core.UserService;
import oms.mmc.fortunetelling.baselibrary.net.callback.ParseResult;

/**
 * Hands the result of saving the device's account on to the caller of saveAccounts: the result,
 * then success, or the error message (or that there was none).
 */
final class SaveAccountsCallback implements RequestCallback<ParseResult> {
    private final UserController controller;
    private final UserService.UserServiceCallback callback;
    private final Context context;

    SaveAccountsCallback(UserController controller, UserService.UserServiceCallback callback, Context context) {
        this.controller = controller;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onResult(ParseResult result) {
        if (callback == null) {
            return;
        }
        callback.onResult(result);
        if (result != null && result.isSuccess()) {
            callback.onRequestSuccess();
        } else if (result == null || TextUtils.isEmpty(result.getMsg())) {
            callback.onRequestReturnNullErrorMsg();
        } else {
            callback.onRequestReturnErrorMsg(result.getMsg());
        }
    }
}
