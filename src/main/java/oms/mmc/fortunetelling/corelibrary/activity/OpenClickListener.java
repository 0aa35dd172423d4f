package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

/** AppUpdateNotifyActivity's open button: opens the update's address (its "url" extra), then leaves. */
class OpenClickListener implements View.OnClickListener {
    private final AppUpdateNotifyActivity activity;

    OpenClickListener(AppUpdateNotifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(activity.url)) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.url)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
        activity.finish();
    }
}
