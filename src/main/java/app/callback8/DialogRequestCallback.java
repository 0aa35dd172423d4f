/*
 * Shows a non-cancelable loading dialog for the whole life of a JSON request and dismisses it in
 * onFinish, so subclasses only supply onSuccess.
 */
package app.callback8;

import android.app.Activity;

import com.lzy.okgo.request.base.Request;

import app.http.callback.JsonCallback;
import app.http3.ApiResponse;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;

public abstract class DialogRequestCallback<T> extends JsonCallback<T> {

    public LoadingDialog dialog;

    public DialogRequestCallback(Activity context) {
        dialog = new LoadingDialog(context);
        dialog.setCancelable(false);
        dialog.show();
    }


    @Override
    public void onStart(Request<T, ? extends Request> request) {
        dialog.show();
    }


    @Override
    public abstract void onSuccess(ApiResponse<T> apiResponse);

    @Override
    public void onFinish() {
        // Dismissal relies on the framework calling onFinish, so onSuccess overrides need not
        // close the dialog themselves.
        dialog.dismiss();
    }
}
