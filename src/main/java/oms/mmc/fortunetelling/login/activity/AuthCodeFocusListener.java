package oms.mmc.fortunetelling.login.activity;

import android.view.View;

import oms.mmc.fortunetelling.corelibrary.R;

/**
 * The code field of {@link BindPhoneActivity}: a code goes to a number, so when the field gains
 * focus while the phone field is still empty, the notice asks for the number first.
 */
final class AuthCodeFocusListener implements View.OnFocusChangeListener {

    private final BindPhoneActivity activity;

    AuthCodeFocusListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && ((android.widget.EditText) activity.findViewById(R.id.edit_changpw_phone))
                .getText().toString().trim().isEmpty()) {
            activity.toast(R.string.dramevex_regis_phone_tip1);
        }
    }
}
