package oms.mmc.fortunetelling.independent.elrevan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import oms.mmc.app.fragment.BaseMMCFragment;
import oms.mmc.widget.MMCTopBarView;

/**
 * Base of the ZiWei screens that sit under the MMC top bar: the content view, title, right button
 * and top bar are handed to the screen through the hooks below.
 */
public abstract class BaseElreVanMMCFragment extends BaseMMCFragment {

    public abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void applyTitle(TextView titleView) {
    }

    protected void configureButton(Button button) {
    }

    protected void initTopBar(MMCTopBarView topBarView) {
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateContentView(inflater, container, savedInstanceState);
    }

    @Override
    public void setupTitle(TextView textView) {
        applyTitle(textView);
    }

    @Override
    public void setupRightButton(Button button) {
        configureButton(button);
    }

    @Override
    public void setupTopBar(MMCTopBarView barView) {
        initTopBar(barView);
    }
}
