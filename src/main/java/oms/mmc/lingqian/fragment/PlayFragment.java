/*
 * Base class for the shaking screen. onCreateView2 inflates the play layout and makes the main
 * background touchable. onActivityCreated binds the animation view's DrawManager to an
 * AnimController that calls back into onAction, fades out the prompt, and registers for back-stack
 * changes until onDestroy. Subclasses feed the drawing through setRandomIndex and saveName; a
 * touch action packs the index into a bundle and moves on through navigateToResult. The screen is
 * kept on while the fragment is resumed.
 */
package oms.mmc.lingqian.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.ui.ShareDialogHelper;
import oms.mmc.dramevex.plug.R;
import oms.mmc.lingqian.core.anim.ActionListener;
import oms.mmc.lingqian.core.anim.AnimController;
import oms.mmc.lingqian.core.anim.DrawListener;
import oms.mmc.util.RandomUtils;
import oms.mmc.widget.graphics.SimpleAnimView;
import oms.mmc.widget.graphics.draw.DrawManager;

public abstract class PlayFragment extends BaseFragment implements
		FragmentManager.OnBackStackChangedListener, View.OnClickListener, ActionListener {

	/**
	 * Set only by setRandomIndex, so it stays 0 until a subclass calls it.
	 */
	private int qianIndex;
	SimpleAnimView animView;
	AnimController animController;
	SharedPreferences preferences;
	private DrawManager drawManager;
	CheckBox soundSwitch;
	private Button autoShakeButton;
	TextView promptText;
	private View rootView;

	@Override
	public final View onCreateView2(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.garratix_fragment_play, null);

		View rlyMainBg = (View) rootView.findViewById(R.id.garratix_main_bg);
		setupTouch(rlyMainBg);

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		// The preferences file name is fixed, so every subclass shares the same file.
		preferences = getActivity().getSharedPreferences("hdxlq",
				Context.MODE_PRIVATE);

		animView = (SimpleAnimView) findViewById(R.id.garratix_play_anim);
		drawManager = animView.getDrawManager();
		drawManager.setDrawListener(new DrawListener());
		animController = new AnimController(drawManager);
		animController.setActionListener(this);

		autoShakeButton = (Button) findViewById(R.id.garratix_auto_shake_qian);
		autoShakeButton.setOnClickListener(this);

		promptText = (TextView) findViewById(R.id.garratix_play_prompt);
		// The prompt stays fully visible for the 2000 ms start offset, then fades from alpha 1 to
		// 0 over another 2000 ms, so it is gone about 4 s after it starts.
		AlphaAnimation anim = new AlphaAnimation(1, 0);
		anim.setStartOffset(2000);
		anim.setDuration(2000);
		anim.setAnimationListener(new PromptAnimListener(this));
		promptText.startAnimation(anim);

		soundSwitch = (CheckBox) findViewById(R.id.garratix_sound_switch);

		// Matched by the removal in onDestroy; without it the manager would keep calling this
		// fragment after it is destroyed.
		getFragmentManager().addOnBackStackChangedListener(this);
	}

	/**
	 * Needs drawManager, so call it only after onActivityCreated. The draw is shifted up by one,
	 * so 0 becomes lot 1. The data key "qian_index" matches the bundle key used in onAction.
	 */
	protected final void setRandomIndex(int maxIndex) {
		qianIndex = RandomUtils.nextInt(maxIndex) + 1;
		drawManager.setData("qian_index", qianIndex);
	}

	protected void navigateToResult(Bundle args) {

		FragmentManager fm = getFragmentManager();
		fm.c();

		// Shows a fresh instance of the same concrete subclass, then the fragment whose class name
		// is stored in args under "fragment_name", with args as its arguments, in that order.
		showFragment(Fragment.instantiate(getActivity(), getClass().getName()));

		String name = args.getString("fragment_name");
		Fragment fragment = Fragment.instantiate(getActivity(), name);
		fragment.setArguments(args);
		showFragment(fragment);
	}

	private void showFragment(Fragment fragment) {

		ShareDialogHelper.showFragment(getActivity(), fragment, null);
	}

	protected void setupTouch(View rlyMainBg) {
		rlyMainBg.setOnTouchListener(new PlayTouchListener(this));
	}

	@Override
	public final void onAction(String action, Bundle args) {

		if (action.equals("ACTION_ONCREATE_DRAWGUIDE")) {

			// The sound listener is attached only once this action arrives, so earlier toggles
			// reach no listener.
			soundSwitch.setOnCheckedChangeListener(new SoundCheckListener(this));

			getActivity().runOnUiThread(new DrawGuideRunnable(this));

		} else if (action.equals("ACTION_ONTOUCH")) {
			// The bundle carries only the lot index under "qian_index".
			Bundle b = new Bundle();
			b.putInt("qian_index", qianIndex);

			navigateToResult(b);

		} else if (action.equals("ACTION_FLYQIAN_END")) {

			getActivity().runOnUiThread(new FlyEndRunnable(this));
		}
	}

	@Override
	public final void onBackStackChanged() {

		// getFragmentManager returns null once the fragment is detached, so back-stack events that
		// arrive then are ignored.
		if (getFragmentManager() != null) {
			// pause while another fragment is on top, resume once this one is shown again
			if (this != getFragmentManager().findFragmentById(getId())) {
				rootView.dispatchWindowFocusChanged(false);
				// Calling onPause and onResume directly also toggles the keep-screen-on flag and
				// runs any subclass overrides.
				onPause();
			} else {
				rootView.dispatchWindowFocusChanged(true);
				onResume();
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.garratix_auto_shake_qian) {

			// After one tap the button stays unclickable and dimmed to alpha 100 of 255; nothing
			// in this class restores it.
			animController.sendAction("ACTION_AUTO_SHAKE_QIAN", null);
			v.setClickable(false);
			v.getBackground().setAlpha(100);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setFeatureEnabled(true);
	}

	@Override
	public void onDestroy() {

		getFragmentManager().removeOnBackStackChangedListener(this);

		super.onDestroy();
	}

	@Override
	public void onPause() {
		// The screen stays awake only between onResume and onPause, including the calls made from
		// onBackStackChanged.
		getActivity().getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onPause();
	}

	@Override
	public void onResume() {
		getActivity().getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onResume();
	}

	/**
	 * Stored under "qian_name"; like setRandomIndex, it needs drawManager from onActivityCreated.
	 */
	protected final void saveName(String name) {
		drawManager.setData("qian_name", name);
	}
}
