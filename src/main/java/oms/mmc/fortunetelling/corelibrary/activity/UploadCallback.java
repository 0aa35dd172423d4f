package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Intent;
import android.widget.Toast;

import app.helper.BroadcastHelper;
import oms.mmc.fortunetelling.baselibrary.account.callback.RequestCallback;
import oms.mmc.fortunetelling.baselibrary.account.callback.RequestResult;
import oms.mmc.fortunetelling.corelibrary.R;

/**
 * Answer of the avatar upload: it closes the wait dialog; on success the screens are told the
 * avatar changed, on failure the user is told the upload failed.
 */
class UploadCallback implements RequestCallback<RequestResult> {
    private final UserInfoActivity activity;

    UploadCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(RequestResult result) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        if (result != null && result.isSuccess()) {
            BroadcastHelper.sendBroadcast(activity, new Intent("dramevex_user_avatar_change"));
        } else {
            Toast.makeText(activity, R.string.dramevex_netword_unusual, Toast.LENGTH_SHORT).show();
        }
    }
}
