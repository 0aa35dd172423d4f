/*
 * Activity base that, unless customLayout is set, installs a default layout in onCreate, then
 * finds a Toolbar with id toolbar, styles it and makes it the support action bar. The action bar
 * title is refreshed after each content change, and the home button and share item route to the
 * onLeave and onShareSelected hooks. A main-looper handler is made in onCreate and cleared in
 * onDestroy.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.velviria.belnetor.R;

import oms.mmc.util.LogUtil;

/**
 * 功能： 顶部带Toolbar
 */

public class ToolbarActivity extends BarActivity {


    public Toolbar toolbar;
    public Menu optionsMenu;
    /**
     * Read in onCreate: a subclass that supplies its own layout must set it true before that call,
     * otherwise the default layout is installed.
     */
    public boolean customLayout;

    /** Set before onCreate: the status bar gets dark icons (for a light bar). */
    public boolean enableDefaultDarkStatusBar;

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Main-looper handler for delayed work; each pending callback and message is removed in
     * onDestroy.
     */
    public Handler mHandler;

    @Override
    public void initTitleView(TextView textView) {
        super.initTitleView(textView);
        textView.setTextColor(getResources().getColor(R.color.fslp_base_top_right_cor));
    }

    public boolean isGm() {
        return false;
    }
    public void sendDoneMission(String fightAppId) {
    }

    public void sendDoneMission(String missionType, String id){

    }

    public void onLeave() {

    }

    public String[] loadStringArray(Context context, int arrayId) {
        return context.getResources().getStringArray(arrayId);
    }

    // 初始化actionbar
    public final void updateActionBarTitle() {
        // The support action bar exists only once a Toolbar is installed; without one the title
        // goes to setActionBarTitle, whose own catch absorbs the missing bar.
        if (getSupportActionBar() != null) {
            try {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                String appTitle = getTitle().toString();
                // Only a title equal to the app_name string is reapplied, through its resource id;
                // any other title is left as it is.
                if ((!TextUtils.isEmpty(appTitle) && appTitle.equals(getString(R.string.app_name))) || appTitle.equals(getString(R.string.app_name))) {
                    getSupportActionBar().setTitle(R.string.app_name);
                }
            } catch (Exception e) {
                if (getTitle() != null && getTitle().toString() != null) {
                    setActionBarTitle(getTitle().toString());
                }
            }
        } else {
            if (getTitle() != null && getTitle().toString() != null) {
                setActionBarTitle(getTitle().toString());
            }
        }
    }

    public void setActionBarTitle(int titleRes) {
        try {
            getSupportActionBar().setTitle(titleRes);
        } catch (Exception e) {
        }
    }

    public void setActionBarTitle(String title) {
        try {
            getSupportActionBar().setTitle(title);
        } catch (Exception e) {
        }
    }

    /**
     * 分享操作
     *
     * @param item
     */
    public void onShareSelected(MenuItem item) {

    }

    @Override
    public void onBackPressed() {
        onLeave();
        super.onBackPressed();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (enableDefaultDarkStatusBar) {
            // setSystemUiVisibility sets the whole flag value, so this replaces any other system
            // UI flags on the decor view.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        requestAdsSize(false);
        requestTopView(false);
        mHandler = new Handler(getMainLooper());
        if (!customLayout) {
            setContentView(R.layout.alc_activity_base);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.optionsMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Clears all queued callbacks and messages so none of them run after the activity is
            // destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The up arrow runs onLeave and finishes; the event still goes to super, whose result is
        // returned.
        if (itemId == android.R.id.home) {
            onLeave();
            finish();
        } else if (itemId == R.id.alc_menu_share) {
            onShareSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        // Runs after BarActivity has installed the container, so the toolbar is looked up in the
        // full view tree; without one only a warning is logged.
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.fslp_top_back2);
            setSupportActionBar(toolbar);
            toolbar.setBackgroundColor(getResources().getColor(R.color.fslp_statusbar_color));
        } else {
            LogUtil.w("是否忘记在布局中加入ID为R.id.toolbar的ToolBar??");
        }
        updateActionBarTitle();
    }

    /**
     * Swaps the up icon for a close icon; an empty string shows the app name through setTitle,
     * which BarActivity first offers to the delegate.
     */
    public void setShownTitle(String str) {
        try {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
            if (!TextUtils.isEmpty(str)) {
                setActionBarTitle(str);
            } else {
                setTitle(getString(R.string.app_name));
            }
        } catch (Exception e) {
            // Reached when there is no action bar; a non-null title is still attempted before the
            // error is logged.
            if (str != null) {
                setActionBarTitle(str);
            }
            Log.e("errorLog", e.getLocalizedMessage());
        }
    }
}
