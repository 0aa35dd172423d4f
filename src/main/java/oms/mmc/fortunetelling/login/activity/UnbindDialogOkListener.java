package oms.mmc.fortunetelling.login.activity;

import android.view.View;

/**
 * The OK button of the email-unbind notice (the unbind request was taken; the user confirms it
 * from the mail): closes the unbind screen.
 */
final class UnbindDialogOkListener implements View.OnClickListener {

    private final UnBindEmailActivity activity;

    UnbindDialogOkListener(UnBindEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
