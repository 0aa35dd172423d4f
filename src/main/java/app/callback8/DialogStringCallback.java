/*
 * Gives plain-string responses the same loading-dialog lifecycle as the JSON variant: the dialog
 * is shown on construction and in onStart, then dismissed in onFinish.
 */
package app.callback8;

import android.app.Activity;

import com.lzy.okgo.request.base.Request;

import app.http.callback.StringCallback;
import app.http3.ApiResponse;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;

public abstract class DialogStringCallback extends StringCallback {

    public LoadingDialog dialog;

    public DialogStringCallback(Activity context) {
        dialog = new LoadingDialog(context);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        dialog.show();
    }


    /**
     * Declared with the raw ApiResponse type, unlike the generic JSON variant.
     */
    @Override
    public abstract void onSuccess(ApiResponse apiResponse);

    @Override
    public void onFinish() {
        dialog.dismiss();
    }
}
