package com.velviria.talvavan.login.fragment;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;

/**
 * The sex choice of CompleteUserInfoFragment: the group keeps the checked button; choosing one
 * ends the name input, so the keyboard is closed.
 */
final class SexCheckedListener implements RadioGroup.OnCheckedChangeListener {

    private final CompleteUserInfoFragment fragment;

    SexCheckedListener(CompleteUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (fragment.getActivity() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(group.getWindowToken(), 0);
        }
    }
}
