package oms.mmc.fortunetelling.corelibrary.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioButton;

import oms.mmc.fortunetelling.baselibrary.account.AccountManager;

/**
 * The sex dialog's male button: it sends the profile with sex 0 (every other field as it is
 * now) and closes the dialog.
 */
class MaleClickListener implements View.OnClickListener {
    private final UserInfoActivity activity;
    private final RadioButton button;
    private final Dialog dialog;

    MaleClickListener(UserInfoActivity activity, RadioButton button, Dialog dialog) {
        this.activity = activity;
        this.button = button;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        button.setChecked(true);
        if (activity.userInfo != null) {
            AccountManager.updateUserInfo(activity, activity.userManager.getValue("userid"),
                    activity.userManager.getValue("password"), activity.userInfo.getName(), "0",
                    "" + activity.userInfo.getWork(), "" + activity.userInfo.getLove(), "",
                    new AccountCallback(activity));
        }
        dialog.dismiss();
    }
}
