/*
 * Fills the shared entry screen with the Huang Da Xian title, introduction and background, and
 * leaves setupButton to the base class. A tap on enter opens this package's PlayFragment. So does
 * a return from request 10089 with a success result.
 */
package oms.mmc.fortunetelling.hexagramssign.huangdaxianlingqian.hdxlq.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
        title.setText(R.string.hdxlq_app_name);
    }
    
    @Override
    protected final void setIntroduce(TextView introduce) {
        introduce.setText(R.string.hdxlq_huangdaxian_intro);
    }
    
    @Override
    protected final void onEnterClick() {
        showFragment(new PlayFragment(), null);
    }
    
    @Override
    protected final void setupTouch(View touch) {
        // Base setup runs before the background is replaced, so this drawable is the one applied
        // last.
        super.setupTouch(touch);
        touch.setBackgroundResource(R.drawable.hdxlq_main_bg);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 10089:
                // -1 is Activity.RESULT_OK; any other result code keeps the entry screen showing.
                if (resultCode == -1) {
                    showFragment(new PlayFragment(), null);
                }
                break;
        }
    }
    
    @Override
    public String getFragmentName() {
        // The name prefix is the same one used by this package's Play and Result fragments.
        return "HuangDaXianGarraTix_Entry";
    }
}
