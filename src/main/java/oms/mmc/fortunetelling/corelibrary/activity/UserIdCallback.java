package oms.mmc.fortunetelling.corelibrary.activity;

import android.app.Activity;
import android.text.TextUtils;

import oms.mmc.fortunetelling.baselibrary.account.callback.RequestCallback;
import oms.mmc.fortunetelling.baselibrary.account.callback.RequestResult;
import oms.mmc.fortunetelling.corelibrary.R;

/**
 * Answer of LoginGetUserIdActivity's bind request (a QQ / Sina sign-in given an account id and password):
 * the wait box closes; bound, the screen hands the new account (extras "userid", "password") back to its
 * caller and closes; refused, it shows the server's message, else the network-error tip, and stays.
 */
class UserIdCallback implements RequestCallback<RequestResult> {

    private final LoginGetUserIdActivity activity;
    private final String userId;
    private final String password;

    UserIdCallback(LoginGetUserIdActivity activity, String userId, String password) {
        this.activity = activity;
        this.userId = userId;
        this.password = password;
    }

    @Override
    public void onResult(RequestResult result) {
        if (activity.isFinishing()) {
            return;
        }
        activity.waitDialog.dialog.dismiss();
        if (result != null && result.isSuccess()) {
            activity.setResult(Activity.RESULT_OK, activity.getIntent()
                    .putExtra("userid", userId).putExtra("password", password));
            activity.finish();
        } else if (result != null && !TextUtils.isEmpty(result.getMessage())) {
            activity.toast(result.getMessage());
        } else {
            activity.toast(R.string.dramevex_netword_unusual);
        }
    }
}
