/*
 * Fills the shared entry screen with Mazu resources: title, introduction, background and enter
 * button label. A tap on enter opens this package's PlayFragment. No activity result is handled
 * here, so returning from another screen does not open the draw screen.
 */
package oms.mmc.fortunetelling.hexagramssign.mazulingqian.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.dramevex.plug.R;

/**
 * 主界面的Fragment
 */
public class EntryFragment extends oms.mmc.garratix.fragment.EntryFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected final void setTitle(TextView title) {
        title.setText(R.string.mzlq_app_name);
    }

    @Override
    protected final void setIntroduce(TextView introduce) {
        introduce.setText(R.string.mzlq_guanyin_intro);
    }

    @Override
    protected final void onEnterClick() {
        showFragment(new PlayFragment(), null);
    }

    @Override
    protected final void setupTouch(View touch) {
        // Base setup runs first and the background is set afterwards, so this drawable replaces
        // whatever the base applied.
        super.setupTouch(touch);
        touch.setBackgroundResource(R.drawable.mzlq_main_bg);
    }

    @Override
    protected final void setupButton(Button enter) {
        // The label is read through getString and set as text, which overrides the label from base
        // setup.
        enter.setText(getString(R.string.mzlq_enter_measure));
    }

    @Override
    public String getFragmentName() {
        return "MaZuGarraTix_Entry";
    }
}
