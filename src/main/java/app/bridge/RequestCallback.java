/*
 * Request lifecycle callbacks shared by OrderSyncManager's interfaces; that class invokes only
 * onRequestError.
 */
package app.bridge;

import net.sydalor.ApiResult;

public interface RequestCallback {
    void onRequestStart();

    void onRequestSuccess();

    void onRequestError(ApiResult error);

    void onRequestReturnErrorMsg(String errorMsg);

    void onRequestReturnNullErrorMsg();
}
