/*
 * Fills the shared entry screen with Guan Yin resources: title, introduction text, background and
 * button label. Two paths open the same PlayFragment from this package: a tap on enter, or a
 * return from request 10089 with a success result. Every other request code falls through to the
 * base handling alone.
 */
package oms.mmc.fortunetelling.hexagramssign.guanyinlingqian.fragment;

import android.content.Intent;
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    
    @Override
    protected final void setTitle(TextView title) {
        title.setText(R.string.gylq_app_name);
    }
    
    @Override
    protected final void setIntroduce(TextView introduce) {
        introduce.setText(R.string.gylq_guanyin_intro);
    }
    
    @Override
    protected final void onEnterClick() {
        showFragment(new PlayFragment(), null);
    }
    
    @Override
    protected final void setupTouch(View touch) {
        // Base setup runs first and the background is replaced afterwards, so this drawable is the
        // one left on the touch view.
        super.setupTouch(touch);
        touch.setBackgroundResource(R.drawable.gylq_main_bg);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 10089:
                // -1 is Activity.RESULT_OK; any other result code, such as a cancel, leaves the
                // entry screen showing.
                if (resultCode == -1) {
                    showFragment(new PlayFragment(), null);
                }
                break;
        }
    }
    
    @Override
    protected final void setupButton(Button enter) {
        enter.setText(getString(R.string.gylq_enter_measure));
    }
    
    @Override
    public String getFragmentName() {
        // The name prefix is the same one used by this package's Play and Result fragments.
        return "GuanYinGarraTix_Entry";
    }
}
