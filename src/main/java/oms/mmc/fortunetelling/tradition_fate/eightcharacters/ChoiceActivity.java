/*
 * Hosts a PersonListMainFragment through FragmentDisplayActivity, wires the right title button to
 * close the screen, and hides the soft keyboard whenever finish is called.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters;

import android.view.View;
import android.widget.Button;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baselibrary.ext.SuperKeyBoardExtKt;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment.PersonListMainFragment;

public class ChoiceActivity extends FragmentDisplayActivity {


    @Override
    public void setupRightButton(Button rightButton) {
        // The right button closes the screen through the overridden finish, so the keyboard is
        // hidden on this path too.
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }

    @Override
    public BaseFragment getMainFragment() {

        return new PersonListMainFragment();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
    }

    @Override
    public void finish() {
        // The keyboard is hidden while the activity's window still exists, before the superclass
        // finishes the activity.
        SuperKeyBoardExtKt.hideKeyboardExtForActivity(this);
        super.finish();
    }
}
