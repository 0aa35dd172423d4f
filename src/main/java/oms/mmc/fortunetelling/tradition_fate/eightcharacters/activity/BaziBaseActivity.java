package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.os.Bundle;
import android.view.View;

import oms.mmc.fortunetelling.baselibrary.ui.activity.BaseTopBarActivity;

/**
 * Base of the old BaZi plugin's plain screens (settings, person manager): the view that
 * createView() builds is shown under the shared top bar, whose title the screen sets in
 * setupTopTitle(TextView).
 */
public abstract class BaziBaseActivity extends BaseTopBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View content = createView();
        if (content != null) {
            setContentView(content);
        }
    }

    /** The screen's content, built once in onCreate. */
    protected abstract View createView();
}
