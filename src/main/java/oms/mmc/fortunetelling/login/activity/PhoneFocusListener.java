package oms.mmc.fortunetelling.login.activity;

import android.view.View;
import android.widget.EditText;

import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.login.util.PhoneUtil;

/**
 * The phone field of {@link BindPhoneActivity}: when it loses focus holding something that is not
 * a mobile number, the format notice shows (an empty field says nothing yet).
 */
final class PhoneFocusListener implements View.OnFocusChangeListener {

    private final BindPhoneActivity activity;

    PhoneFocusListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            return;
        }
        String phone = ((EditText) v).getText().toString().trim();
        if (!phone.isEmpty() && !PhoneUtil.isPhoneNumber(phone)) {
            activity.toast(R.string.dramevex_regis_phone_error_tip);
        }
    }
}
