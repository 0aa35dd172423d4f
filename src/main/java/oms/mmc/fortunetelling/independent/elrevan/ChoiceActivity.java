/*
 * Shows ChoiceFragment as the main fragment of a display activity, and hides the soft keyboard
 * whenever the activity finishes.
 */
package oms.mmc.fortunetelling.independent.elrevan;

import oms.mmc.fortunetelling.baselibrary.ext.BasePowerExtKt;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;

import app.lib.base.ui.BaseFragment;
import app.lib.plug.elrevan.core.fragment.ChoiceFragment;

public class ChoiceActivity extends FragmentDisplayActivity {

    @Override
    public BaseFragment getMainFragment() {
        return new ChoiceFragment();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
    }

    @Override
    public void finish() {
        // The keyboard is hidden before super.finish runs, so it is gone by the time the activity
        // closes.
        BasePowerExtKt.hideKeyboardExtForActivity(ChoiceActivity.this);
        super.finish();
    }

}
