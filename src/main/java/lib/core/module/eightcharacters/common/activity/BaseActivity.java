package lib.core.module.eightcharacters.common.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import ui.base.BaseBarActivity;

/**
 * Base of the older BaZi plugin's screens (tradition_fate/eightcharacters): the screen reads its
 * intent in initData(), then shows the view that createContentView() (or, under its other name,
 * createMainView()) builds under the top bar, whose title it sets in bindTitle()/initTitle().
 */
public abstract class BaseActivity extends BaseBarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        View content = createContentView();
        if (content != null) {
            setContentView(content);
        }
    }

    /** Reads what the screen needs (its intent) before its view is built. */
    public void initData() {
    }

    /** The screen's view, shown under the top bar. */
    public View createContentView() {
        return createMainView();
    }

    /** The screens that name the view hook createMainView override this one. */
    public View createMainView() {
        return null;
    }

    @Override
    public void configureTitle(TextView titleView) {
        super.configureTitle(titleView);
        bindTitle(titleView);
    }

    /** Sets the top bar's title. */
    public void bindTitle(TextView titleTextView) {
        initTitle(titleTextView);
    }

    /** The screens that name the title hook initTitle override this one. */
    public void initTitle(TextView titleTextView) {
    }

    public Activity getActivity() {
        return this;
    }

    /** Reports an event with its label to the analytics. */
    public void onEvent(String eventId, String label) {
        EventTagUtils.onEvent(eventId, label);
    }
}
