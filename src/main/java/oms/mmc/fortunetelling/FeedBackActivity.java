package oms.mmc.fortunetelling;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.umeng.fb.fragment.FeedbackFragment;

import oms.mmc.app.base.TopBarActivity;
import oms.mmc.fortunetelling.res.IdRes;
import oms.mmc.fortunetelling.res.LayoutRes;
import oms.mmc.fortunetelling.res.StringRes;

public class FeedBackActivity extends TopBarActivity {

    private FeedbackFragment p;

    @Override
    protected final void setupTopBarTitle(TextView textView) {
        super.setupTopBarTitle(textView);
        textView.setText(StringRes.dramevex_feedback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.dramevex_activity_feedback);

        if (savedInstanceState == null) {
            p = FeedbackFragment.a(getIntent().getStringExtra("conversation_id"));
            b_3.a().a(IdRes.dramevex_feedback_container, p).c();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        p.a_();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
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
