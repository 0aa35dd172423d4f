/*
 * Base screen that gets a UiManager from the subclass's VersionHelper in onCreate and hands the
 * top bar to it. The UiManager is wired back to the activity's own isShowingAdsView and requestAds
 * through a listener. Both the hardware back key and the top-left bar button end in finish(): the
 * button sends a synthetic back key through onKeyDown. Subclasses can also drop the space kept
 * under the top bar and restyle menu buttons.
 */
package oms.mmc.versionHelper.app;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import oms.mmc.app.BaseMMCActivity;
import oms.mmc.versionHelper.R;
import oms.mmc.versionHelper.UiManager;
import oms.mmc.versionHelper.VersionHelper;
import oms.mmc.widget.MMCTopBarView;

public abstract class HelperBaseActivity extends BaseMMCActivity {
    /**
     * Null until onCreate has run, so getUiManager returns null before then.
     */
    private UiManager uiManager;

    public abstract VersionHelper getVersionHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getVersionHelper is called during onCreate, after the base class's onCreate, so a
        // subclass must be able to return its helper at that point.
        uiManager = getVersionHelper().newUiManager(this);
        // The listener makes the UiManager ask this activity whether an ad view is showing and
        // forward ad requests back to it.
        uiManager.setActionListener(new UiManager.ActionListener() {
            @Override
            public boolean isShowingAdsView() {
                return HelperBaseActivity.this.isShowingAdsView();
            }

            @Override
            public void requestAds(boolean hasAds) {
                HelperBaseActivity.this.requestAds(hasAds);
            }
        });
    }

    /**
     * 移除顶部空白处的高度。
     */
    protected void removeTopBarSpace() {
        // The cast below requires the container's parent to be a RelativeLayout.
        ViewGroup mContainerView = findViewById(R.id.oms_mmc_base_container_layout);
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) mContainerView
                .getLayoutParams();
        // An anchor id of 0 clears the BELOW rule, so the container is no longer placed under the
        // view it was anchored to and moves up into the freed top space.
        rlp.addRule(RelativeLayout.BELOW, 0);
        ((ViewGroup) mContainerView.getParent()).updateViewLayout(mContainerView, rlp);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res = false;
        // Back is always consumed and closes the screen; every other key keeps the base behaviour.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                res = true;
                break;

            default:
                res = super.onKeyDown(keyCode, event);
                break;
        }
        return res;
    }

    @Override
    protected void setupTopTitle(TextView textview) {
        super.setupTopTitle(textview);
        // Re-applies the activity's current title once the base setup has prepared the title view.
        setTitle(getTitle());
    }

    @Override
    protected void setupTopLeftBottom(Button button) {
        // Replaces the base click handling: the synthetic back press goes through onKeyDown, so an
        // override of onKeyDown changes both the button and the hardware key.
        button.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            }
        });
    }

    @Override
    protected void setupTopBarView(MMCTopBarView topbarview) {
        getUiManager().setupTopBarView(topbarview);
    }

    @SuppressLint("NewApi")
    protected void setMenuButton(Button button) {
        // Menu buttons get 16dip white text and no background drawable.
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        button.setTextColor(Color.WHITE);
        // setBackground exists only from API 16, so older devices use setBackgroundDrawable; the
        // annotation keeps lint from flagging the newer call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            button.setBackground(null);
        } else {
            button.setBackgroundDrawable(null);
        }
    }

    public UiManager getUiManager() {
        return uiManager;
    }


}
