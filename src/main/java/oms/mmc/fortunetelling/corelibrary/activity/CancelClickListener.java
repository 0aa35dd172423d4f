package oms.mmc.fortunetelling.corelibrary.activity;

import android.app.Activity;
import android.view.View;

/** AppUpdateNotifyActivity's close button: leaves the notice. */
class CancelClickListener implements View.OnClickListener {
    private final Activity activity;

    CancelClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
