package oms.mmc.fortunetelling.corelibrary.activity;

import android.view.View;

import oms.mmc.mingpanyunshi.util.ApiClient;

/**
 * The reload button of a list that failed to load: hides the reload row and asks again.
 */
final class ReloadClickListener implements View.OnClickListener {
    private final UserQianWenRecordAvtivity activity;

    ReloadClickListener(UserQianWenRecordAvtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reloadLayout.setVisibility(View.GONE);
        ApiClient.loadYaoQianRecords(activity.userController.getUserId(),
                activity.userController.getUserPassword(), activity.recordCallback);
    }
}
