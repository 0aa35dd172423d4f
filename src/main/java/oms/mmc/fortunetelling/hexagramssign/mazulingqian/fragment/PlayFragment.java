/*
 * Configures the shared draw screen for Mazu. After base setup it saves the deity name from
 * resources and passes 60 to setRandomIndex, where the other two deities pass 100. Before handing
 * off, it tags the bundle so that base navigation opens this package's ResultFragment.
 */
package oms.mmc.fortunetelling.hexagramssign.mazulingqian.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import oms.mmc.dramevex.plug.R;

/**
 * 妈祖灵签
 */
public class PlayFragment extends oms.mmc.garratix.fragment.PlayFragment {
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    
        /**
         * “名字”设置：从资源文件中获取。
         */
        saveName(getString(R.string.mzlq_guanyin));
        
        setRandomIndex(60);
    }
    
    @Override
    protected final void setupTouch(View touch) {
        super.setupTouch(touch);
        touch.setBackgroundResource(R.drawable.mzlq_main_bg);
    }

    @Override
    protected final void setTitle(TextView title) {
        title.setText(R.string.mzlq_app_name);
    }
    
    @Override
    public String getFragmentName() {
        return "MaZuGarraTix_Play";
    }
    
    @Override
    protected final void navigateToResult(Bundle bundle) {
        // This key must be set before the super call, because the super call receives this same
        // bundle.
        bundle.putString("fragment_name", ResultFragment.class.getName());
        super.navigateToResult(bundle);
    }
}
