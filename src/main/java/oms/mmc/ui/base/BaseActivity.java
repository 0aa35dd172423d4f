package oms.mmc.ui.base;

import android.app.Activity;
import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Base of the old shell's screens. Screens that must extend another Activity class (such as a
 * PreferenceActivity) call a BaseActivityAdapter from their callbacks, which reports the screen's
 * session to Umeng the way ThemeControlActivity does.
 */
public class BaseActivity extends Activity {

	public static int dipTopx(Context context, float dipValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

	public static class BaseActivityAdapter {
		private final Activity activity;

		public BaseActivityAdapter(Activity activity) {
			this.activity = activity;
		}

		public void onStart() {
		}

		public void onResume() {
			MobclickAgent.onResume(activity);
		}

		public void onPause() {
			MobclickAgent.onPause(activity);
		}

		public void onStop() {
		}

		public void finish() {
		}

		public void onDestroy() {
		}
	}
}
