/*
 * Configures the shared draw screen for Huang Da Xian. After base setup it saves the deity name
 * from resources and passes 100 to setRandomIndex. Before handing off, it tags the bundle so that
 * base navigation opens this package's ResultFragment.
 */
package oms.mmc.fortunetelling.hexagramssign.huangdaxianlingqian.hdxlq.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import oms.mmc.dramevex.plug.R;

/**
 * 摇签界面
 */
public class PlayFragment extends oms.mmc.garratix.fragment.PlayFragment {
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        /**
         * “名字”设置：从资源文件中获取。
         */
        saveName(getString(R.string.hdxlq_huangdaxian));
        setRandomIndex(100);
    }
    
    @Override
    protected final void setupTouch(View touch) {
        super.setupTouch(touch);
        touch.setBackgroundResource(R.drawable.hdxlq_main_bg);
    }
    
    @Override
    protected final void setTitle(TextView title) {
        title.setText(R.string.hdxlq_app_name);
    }
    
    @Override
    public String getFragmentName() {
        return "HuangDaXianGarraTix_Play";
    }
    
    @Override
    protected final void navigateToResult(Bundle bundle) {
        // This key must be in the bundle before the super call, because the super call receives
        // this same bundle.
        bundle.putString("fragment_name", ResultFragment.class.getName());
        super.navigateToResult(bundle);
    }
}
