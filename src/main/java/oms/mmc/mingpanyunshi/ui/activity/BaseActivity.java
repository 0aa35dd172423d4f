/*
 * Base activity that registers itself with AppManager from onCreate until onDestroy. It inflates
 * the layout from onLayoutId between the onLayoutBefore and onLayoutAfter hooks, keeps that root
 * for getRootView, and gives empty defaults for the API, layout and click callbacks. It also
 * manages at most one loading overlay: showWaitView adds it to the base_container view with a
 * spinning image, and hideWaitView removes it. Subclasses must supply onLayoutId, and
 * base_container must exist in the hierarchy before showWaitView is called.
 */
package oms.mmc.mingpanyunshi.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import oms.mmc.fortunetelling.baselibrary.ui.activity.BaseTopBarActivity;
import oms.mmc.fortunetelling.baselibrary.util.KeyboardUtil;
import oms.mmc.mingpanyunshi.R;
import oms.mmc.mingpanyunshi.base.ApiCallback;
import oms.mmc.mingpanyunshi.bean.Result;
import oms.mmc.mingpanyunshi.inter.LayoutCallback;
import oms.mmc.mingpanyunshi.util.AppManager;

public abstract class BaseActivity extends BaseTopBarActivity implements View.OnClickListener,ApiCallback,LayoutCallback
{

	private View rootView;
	private  View waitView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		AppManager.getAppManager().addActivity(this);

		onLayoutBefore();
		// The layout is inflated with a null parent, so rootView is the layout's own top view, and
		// it is also what getRootView returns.
		rootView = LayoutInflater.from(getApplicationContext()).inflate(onLayoutId(), null);
		setContentView(rootView);
		onLayoutAfter();

	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		AppManager.getAppManager().removeActivity(this);
	}

	@Override
	public void onApiStart(String event)
	{

	}

	@Override
	public void onApiLoading(long count, long current, String event)
	{

	}

	@Override
	public void onApiSuccess(Result result, String event)
	{

	}

	@Override
	public void onApiFailure(Throwable t, int errorNo, String strMsg, String event)
	{

	}

	@Override
	public void finish()
	{
		super.finish();
		// The overlay is removed when the activity finishes, so a loading view left showing by an
		// unfinished task does not outlive the activity.
		KeyboardUtil.hideSoftInput(getWindow().getDecorView());

		if (waitView != null ) {
			hideWaitView();
		}
	}


	public View getRootView()
	{
		return rootView;
	}

	@Override
	public void onLayoutBefore()
	{

	}

	@Override
	public void onLayoutAfter()
	{

	}

	@Override
	public void onClick(View view)
	{

	}

	public void showWaitView() {
		// Repeated calls do nothing while an overlay exists; only hideWaitView clears the field so
		// that a later call builds a new one.
		if (waitView == null) {
			ViewGroup view = findViewById(R.id.base_container);
			waitView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dramevex_loading_layout,null);
			ImageView loadingImageView = waitView.findViewById(R.id.loading_circle_iv);
			Animation operatingAnim = AnimationUtils.loadAnimation(getApplicationContext(), oms.mmc.mingpanyunshi.R.anim.default_loading);
			loadingImageView.startAnimation(operatingAnim);

			view.addView(waitView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

			// The click listener makes the full-screen overlay consume taps, so content underneath
			// cannot be pressed; the default onClick ignores them.
			waitView.setOnClickListener(this);
		}
	}

	public void hideWaitView() {
		// The field is cleared only when the overlay is still attached; clearing it is what lets
		// showWaitView add a new one later.
		if (waitView != null && waitView.getParent() != null) {
			ViewGroup viewGroup = (ViewGroup) waitView.getParent();
			viewGroup.removeView(waitView);
			waitView = null;
		}
	}

}
