/*
 * Opens a URL in an in-app screen that hosts a WebBrowserFragment. The static goBrowser overloads
 * pack url, title and appSpell into a WebIntentParams, put it in the launch intent, and fall back
 * to the system browser if the start fails. onCreate reads the params back, keeps title and
 * payVersion, and loads the fragment. Back presses, activity results and the hidden refresh button
 * are forwarded to that fragment, and getPayActClass picks the payment screen from payVersion.
 */
package oms.mmc.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talvavan.pay.PayActivity;

import app.activity.ActivityCallbacks;

import oms.mmc.R;
import oms.mmc.app.fragment.WebBrowserFragment;
import oms.mmc.pay.MMCPayActivity;
import oms.mmc.util.AppUtil;
import oms.mmc.util.LogUtil;
import oms.mmc.web.PayActClassProvider;
import oms.mmc.web.WebIntentParams;
import oms.mmc.widget.MMCTopBarView;

import ui.base.BaseBarActivity;

/**
 * Web 浏览Activity
 */
public class WebBrowserActivity extends BaseBarActivity implements PayActClassProvider {
	public static final String TAG = MMCPayActivity.class.getSimpleName();
	public WebBrowserFragment webFragment;
	public String title;
	/**
	 * Copied from the params in onCreate. A value of 1 selects MMCPayActivity, and any other
	 * value, including the default 0, selects PayActivity.
	 */
	public int payVersion;

	@Deprecated
	public static void goBrowser(Context context, String url) {
		goBrowser(context, url, "");
	}

	@Deprecated
	public static void goBrowser(Context context, String url, Intent intent) {
		goBrowser(context, url, null, null);
	}

	/**
	 * 跳转到URL
	 * 
	 * @param context
	 * @param url
	 * @param appSpell
	 */

	public static void goBrowser(Context context, String url, String appSpell) {
		goBrowser(context, url, appSpell, null);
	}

	@Override public void configureTopBar(MMCTopBarView topBar) {
		// -1 is the missing-extra sentinel, so the top bar keeps its default layout.
		int topBarViewLayoutId = getIntent().getIntExtra("topbarview_layout", -1);

		if (topBarViewLayoutId != -1)
			topBar.setLayout(topBarViewLayoutId);
	}

	@Override public void setupLeftButton(Button leftButton) {
		leftButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				WebBrowserActivity.this.finish();
			}
		});
	}


	@Override public void setupRightButton(Button rightButton) {
		rightButton.setText(R.string.oms_mmc_web_refresh_text);
		rightButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (hasWebFragment()) {
					webFragment.reloadUrl();
				}
			}
		});

		// The refresh handler is wired but the button starts hidden, so it only takes effect if
		// something makes the button visible later.
		rightButton.setVisibility(View.GONE);
	}

	@Override
	public Class<?> getPayActClass() {
		if (payVersion == 1) {
			return MMCPayActivity.class;
		}
		return getDefaultPayClass();
	}

	/**
	 * 跳转到URL
	 * 
	 * @param context
	 * @param url
	 * @param appSpell
	 * @param title
	 */
	public static void goBrowser(Context context, String url, String appSpell, String title) {
		WebIntentParams params = new WebIntentParams();
		params.setUrl(url);
		params.setTitle(title);
		params.setAppSpell(appSpell);

		goBrowser(context, params);
	}

	/**
	 * 跳转到URL
	 * 
	 * @param context
	 * @param params
	 */
	public static void goBrowser(Context context, WebIntentParams params) {
		// A null or empty URL is ignored silently: no screen opens and there is no fallback.
		if (!TextUtils.isEmpty(params.getUrl())) {
			Intent intent = new Intent(context, WebBrowserActivity.class);
			if (!(context instanceof Activity)) {
				// Starting an activity from a non-Activity context, such as the Application,
				// requires a new task.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			intent.putExtra("com_velviria_web_intent_params", params);
			try {
				context.startActivity(intent);
			} catch (Exception e) {
				LogUtil.w("是否忘记在manifest里声明 <activity name=\"oms.mmc.app.WebBrowserActivity\" />", e);
				// Any start failure, for example the activity not being declared in the manifest,
				// opens the URL in the system browser instead.
				AppUtil.goSystemBrowser(context, params.getUrl());
			}
		}
	}

	@Override public void configureTitle(TextView titleTextView) {
		if (!TextUtils.isEmpty(title)) {
			titleTextView.setText(title);
		}
	}

	public void loadFragment(WebIntentParams params) {
		webFragment = WebBrowserFragment.newInstance(params);
		replaceFragmentNo(R.id.com_velviria_frame_container, webFragment);
	}

	public boolean hasWebFragment() {
		// Guards every forwarding call, so refresh, back and result handling do nothing until
		// loadFragment has run.
		return webFragment != null && webFragment instanceof ActivityCallbacks;
	}

	public final Class getDefaultPayClass() {
		return PayActivity.class;
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (hasWebFragment()) {
			webFragment.onActivityResult(requestCode, resultCode, data);
		}
	}


	@Override public void onBackPressed() {
		// The back press is consumed only when the fragment reports true; otherwise the activity
		// handles it normally.
		if ((hasWebFragment()) && (webFragment.onBackPressed())) {
			return;
		}
		super.onBackPressed();
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		// A missing intent, params or URL closes the screen before any layout is set, so the
		// fragment is never created.
		if (intent == null) {
			finish();
			return;
		}

		WebIntentParams params = intent.getParcelableExtra("com_velviria_web_intent_params");
		if (params == null) {
			finish();
			return;
		}

		if (TextUtils.isEmpty(params.getUrl())) {
			getActivity().finish();
			return;
		}
		// Stored before the fragment loads, so the title and the pay-screen choice are in place
		// for the callbacks that read them.
		this.title = params.getTitle();
		this.payVersion = params.getPayVersion();
		setContentView(R.layout.com_velviria_frame_layout);

		requestAds(false);
		requestBottomView(false);

		loadFragment(params);
	}
}
