package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Intent;
import android.widget.Toast;

import app.helper.BroadcastHelper;
import oms.mmc.fortunetelling.baselibrary.account.callback.RequestCallback;
import oms.mmc.fortunetelling.baselibrary.account.callback.RequestResult;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.ActivityInitializer;

/**
 * Answer of a profile update from the profile screen: on success it says so and tells the
 * screens the user data changed (the screen then shows the stored user anew); a failure leaves
 * the screen as it was (the login SDK shows the server's message).
 */
class AccountCallback implements RequestCallback<RequestResult> {
    private final UserInfoActivity activity;

    AccountCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RequestResult result) {
        if (activity.isFinishing() || result == null || !result.isSuccess()) {
            return;
        }
        Toast.makeText(activity, R.string.dramevex_user_modify_info_success, Toast.LENGTH_SHORT).show();
        BroadcastHelper.sendBroadcast(activity, new Intent(ActivityInitializer.ACTION_USER_DATA_CHANGE));
    }
}
