package oms.mmc.fortunetelling.login.activity;

import android.app.Activity;

import com.velviria.base.http.error.HttpError;

import oms.mmc.fortunetelling.baselibrary.net.HttpCallback;
import oms.mmc.fortunetelling.baselibrary.net.ResponseParser;
import oms.mmc.fortunetelling.baselibrary.net.callback.ParseResult;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.UserController;

/**
 * The answer to {@link BindPhoneActivity}'s bind request: a bound number reloads the user's
 * profile and closes the screen with RESULT_OK; a refusal shows the server's message and lets the
 * user try again.
 */
final class BindPhoneCallback extends HttpCallback {

    private final BindPhoneActivity activity;

    BindPhoneCallback(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String body) {
        activity.canSubmit = true;
        if (activity.isFinishing()) {
            return;
        }
        activity.loadingDialog.dismiss();
        ParseResult result = ResponseParser.parse(body);
        if (result.isSuccess()) {
            activity.toast(R.string.talvavan_login_hint_binding_succ);
            UserController.getInstance().loadUserInfo();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else if (result.getMessage() != null && !result.getMessage().isEmpty()) {
            android.widget.Toast.makeText(activity, result.getMessage(), android.widget.Toast.LENGTH_SHORT).show();
        } else {
            activity.toast(R.string.dramevex_appversion_unusual);
        }
    }

    @Override
    public void onError(HttpError error) {
        activity.canSubmit = true;
        if (!activity.isFinishing()) {
            activity.loadingDialog.dismiss();
            activity.toast(R.string.dramevex_netword_unusual);
        }
    }
}
