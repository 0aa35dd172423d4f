package oms.mmc.fortunetelling.baselibrary.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.activity.BaseActivityLayout;
import oms.mmc.widget.MMCTopBarView;

/**
 * The base library's top-bar activity (androidx): each content view is wrapped in the shared
 * frame with the MMC top bar, and the bar is handed to the setup hooks once the content is set.
 * Its back button pops the fragment back stack first and leaves the screen only when nothing was
 * popped.
 */
public class BaseTopBarActivity extends FragmentActivity {

    private final BaseActivityLayout barHelper = new BaseActivityLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        barHelper.onCreate(this, savedInstanceState);
        // The shared frame shows the top bar only; no ads and no bottom bar.
        barHelper.requestAds(false);
        barHelper.requestAdsSize(false);
        barHelper.requestBottomView(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        barHelper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barHelper.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        barHelper.onDestroy();
    }

    @Override
    public void setContentView(int layoutResID) {
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        barHelper.initContentView(view);
        super.setContentView(barHelper.getBaseContainerView(), params);
        MMCTopBarView topBarView = barHelper.getTopBarView();
        setupTopBarView(topBarView);
        setupTopTitle(topBarView.getTopTextView());
        setupTopLeftBottom(topBarView.getLeftButton());
        setupTopRightBottom(topBarView.getRightButton());
    }

    protected void setupTopBarView(MMCTopBarView topBarView) {
    }

    protected void setupTopTitle(TextView topTextView) {
    }

    protected void setupTopLeftBottom(Button leftButton) {
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!getSupportFragmentManager().popBackStackImmediate()) {
                    onBackPressed();
                }
            }
        });
    }

    protected void setupTopRightBottom(Button rightButton) {
    }

    @Override
    public void setTitle(CharSequence title) {
        if (!barHelper.setTitle(title)) {
            super.setTitle(title);
        }
    }

    public void requestTopView(boolean requestTop) {
        barHelper.requestTopView(requestTop);
    }

    public void requestAds(boolean requestAds) {
        barHelper.requestAds(requestAds);
    }

    public void requestBottomView(boolean requestBottom) {
        barHelper.requestBottomView(requestBottom);
    }

    /** Replaces the fragment in the container without a back stack entry. */
    public void replaceFragmentNo(int containerId, androidx.fragment.app.Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    public MMCTopBarView getTopBarView() {
        return barHelper.getTopBarView();
    }

    public Activity getActivity() {
        return this;
    }
}
