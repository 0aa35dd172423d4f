package oms.mmc.fortunetelling.login.activity;

import android.view.View;
import android.widget.Toast;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.util.TextUtil;

/**
 * The email field of the email-check screen: when it loses focus holding an address that is not
 * one, the format notice shows (an empty field says nothing until the request button).
 */
final class EmailFocusListener implements View.OnFocusChangeListener {

    private final EmailCheckActivity activity;

    EmailFocusListener(EmailCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            return;
        }
        String email = activity.emailEdit.getText().toString().trim();
        if (!email.isEmpty() && !TextUtil.isEmail(email)) {
            Toast.makeText(activity, R.string.dramevex_regis_email_not_EmailFormat, Toast.LENGTH_SHORT).show();
        }
    }
}
