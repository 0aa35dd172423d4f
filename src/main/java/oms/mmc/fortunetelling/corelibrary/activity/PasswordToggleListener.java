package oms.mmc.fortunetelling.corelibrary.activity;

import android.text.InputType;
import android.widget.CompoundButton;

/**
 * LoginGetUserIdActivity's "show password" box: checked shows the password as typed, unchecked hides it.
 */
class PasswordToggleListener implements CompoundButton.OnCheckedChangeListener {

    private final LoginGetUserIdActivity activity;

    PasswordToggleListener(LoginGetUserIdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        } else {
            activity.passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
        activity.passwordEditText.setSelection(activity.passwordEditText.getText().length());
    }
}
