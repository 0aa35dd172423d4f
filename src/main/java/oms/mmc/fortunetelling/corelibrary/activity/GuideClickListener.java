package oms.mmc.fortunetelling.corelibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** GuideUserInfoActivity's button: goes on to fill in the user's profile (UserInfoActivity). */
class GuideClickListener implements View.OnClickListener {
    private final Activity activity;

    GuideClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, UserInfoActivity.class));
        activity.finish();
    }
}
