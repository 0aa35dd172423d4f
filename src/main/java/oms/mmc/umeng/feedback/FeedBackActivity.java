package oms.mmc.umeng.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.fb.fragment.FeedbackFragment;

import mmc.oms.umengfeedback.R;

import oms.mmc.app.base.TitleBarActivity;

public class FeedBackActivity extends TitleBarActivity {
	private FeedbackFragment feedbackFragment;

	@Override
	protected final void styleTitle(TextView titleTextView) {
		super.styleTitle(titleTextView);
		titleTextView.setText(getString(R.string.umeng_fb_title));
	}

	@Override
	protected final void hideButton(Button view) {
		super.hideButton(view);
		view.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.feeback_acitivity);
		// The fragment is added only on a fresh start; after recreation the restored fragment is
		// looked up and kept in this field.
		if (paramBundle == null) {
			String str = getIntent().getStringExtra("conversation_id");
			feedbackFragment = FeedbackFragment.a(str);
			getSupportFragmentManager().beginTransaction().add(R.id.container, feedbackFragment).commit();
		} else {
			feedbackFragment = (FeedbackFragment) getSupportFragmentManager().findFragmentById(R.id.container);
		}
	}

	@Override
	protected void onNewIntent(Intent paramIntent) {
		// Uses the fragment that onCreate added or, after recreation, looked up.
		feedbackFragment.f_();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem paramMenuItem) {
		boolean bool = true;
		switch (paramMenuItem.getItemId()) {
		// The home button closes the screen; every other item goes to the base class.
		case android.R.id.home:
			finish();
			break;
		default:
			bool = super.onOptionsItemSelected(paramMenuItem);
		}
		return bool;
	}
}
