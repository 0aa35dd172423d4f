/*
 * Hosts the Umeng FeedbackFragment in a container view under a titled bar. On a fresh start the
 * fragment is built from the conversation_id extra and added. After recreation the existing
 * fragment is found by its container id, so no duplicate is added. The home action closes the
 * screen.
 */
package oms.mmc.fortunetelling;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.umeng.fb.fragment.FeedbackFragment;

import oms.mmc.app.base.TitleBarActivity;
import oms.mmc.fortunetelling.res.IdRes;
import oms.mmc.fortunetelling.res.LayoutRes;
import oms.mmc.fortunetelling.res.StringRes;

public class FeedBackActivity extends TitleBarActivity {

    private FeedbackFragment p;

    @Override
    protected final void styleTitle(TextView textView) {
        super.styleTitle(textView);
        textView.setText(StringRes.dramevex_feedback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dramevex_activity_feedback);

        // The fragment is created only when there is no saved state, because otherwise the
        // FragmentManager has already restored the previous one.
        if (savedInstanceState == null) {
            p = FeedbackFragment.a(getIntent().getStringExtra("conversation_id"));
            getSupportFragmentManager().beginTransaction().add(IdRes.dramevex_feedback_container, p).commit();
        } else {
            p = (FeedbackFragment) getSupportFragmentManager().findFragmentById(IdRes.dramevex_feedback_container);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent is neither stored nor passed to setIntent, so getIntent still returns the
        // original one.
        p.f_();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The action-bar home button finishes the activity instead of navigating up.
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
}
