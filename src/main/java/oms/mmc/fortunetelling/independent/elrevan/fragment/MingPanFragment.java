/*
 * Hosts a MingPanMainFragment and a MenuFragment for the same person inside a
 * SlideMenuHorizontalScrollView and drives that scroll view as a sliding menu. onCreate builds
 * both children from the "person_id_key" argument and sets itself as the main fragment's
 * MenuStateListener. onViewCreated hands the children to the fragment manager with their container
 * ids and registers itself as the scroll view's pre-draw listener. The scroll view is shared
 * state: the button, the Back key and isMenuOpen all act on it, so they need onViewCreated to have
 * run.
 */
package oms.mmc.fortunetelling.independent.elrevan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.event.EventIds;
import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.independent.elrevan.MingPanAnalysisDetailActivity;
import oms.mmc.fortunetelling.independent.elrevan.view.SlideMenuHorizontalScrollView;
import oms.mmc.dramevex.plug.R;

public class MingPanFragment extends BaseFragment
		implements View.OnClickListener, MingPanMainFragment.MenuStateListener,
		SlideMenuHorizontalScrollView.SlideMenuPreDrawListener {
	private MingPanMainFragment mainFragment;
	private MenuFragment menuFragment;

	/**
	 * Assigned only in onViewCreated; every method that reads it depends on that having happened.
	 */
	private SlideMenuHorizontalScrollView slideMenu = null;

	@Override
	public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
		super.onActivityResult(paramInt1, paramInt2, paramIntent);
		// Results arriving here are passed on to the menu child as well.
		this.menuFragment.onActivityResult(paramInt1, paramInt2, paramIntent);
	}

	@Override
	public void onClick(View paramView) {
		// The button toggles the menu: when the view reports it open it scrolls back to x = 0,
		// otherwise it scrolls right by the menu view's full width.
		if (paramView.getId() == R.id.mingpan_analysis_btn) {
			if (this.slideMenu.isMenuOpen()) {
				this.slideMenu.smoothScrollTo(0, 0);
			} else {
				this.slideMenu.smoothScrollBy(this.slideMenu.menuView.getWidth(), 0);
			}
		}
	}

	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		// 1280 is FLAG_FULLSCREEN (1024) plus FLAG_LAYOUT_IN_SCREEN (256), added to the window
		// flags.
		getActivity().getWindow().addFlags(1280);
		// Arguments must be set, as createArguments does, or this read fails.
		String person_id = getArguments().getString("person_id_key");

		this.mainFragment = MingPanMainFragment.newInstance(person_id);
		this.menuFragment = MenuFragment.newInstance(person_id);

		// The main child can now ask this fragment whether the menu is open.
		this.mainFragment.menuListener = this;
		getActivity();
		getFragmentManager();
		int[] guideImages = GuideFragment.guideImages;
		GuideFragment.shouldShowGuide();

		MobclickAgent.onEvent(getActivity(), EventIds.EVENT_ELREVAN, EventIds.LABEL_MINGPAN);
	}

	@Override
	public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup,
							 Bundle paramBundle) {
		return paramLayoutInflater.inflate(R.layout.elrevan_plug_person_list_fragment, null);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		// Key code 4 is the Back key: while the menu is open it scrolls back to 0 and consumes the
		// event; otherwise the key goes to the base class.
		if ((paramInt == 4) && (this.slideMenu.isMenuOpen())) {
			this.slideMenu.smoothScrollTo(0, 0);
			return true;
		}
		return super.onKeyDown(paramInt, paramKeyEvent);
	}

	@Override
	public void onViewCreated(View paramView, Bundle paramBundle) {
		this.slideMenu = ((SlideMenuHorizontalScrollView) paramView.findViewById(R.id.sm_scrollview));

		FragmentManager fm = getFragmentManager();
		// The two children created in onCreate are passed here with their container ids, so
		// onCreate must come first.
		fm.a().b(R.id.menu_container_main, this.mainFragment).a();
		fm.a().b(R.id.menu_container_menu, this.menuFragment).a();
		this.slideMenu.setOnSlideMenuPreDrawListener(this);

		// An "add_person" value of 1 opens the detail activity at once at index 0; createArguments
		// sets no such value, so the default 0 skips it.
		int add_person = getArguments().getInt("add_person", 0);
		if (add_person == 1) {
			String person_id = getArguments().getString("person_id_key");
			Bundle bundle = MingPanAnalysisDetailActivity.createExtras(0, person_id);
			Intent intent = new Intent(this.getActivity(), MingPanAnalysisDetailActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	@Override
	public final void layoutPanels(View paramView1, View paramView2, int paramInt1, int paramInt2) {
		// The first panel takes the full width and height passed in.
		ViewGroup.LayoutParams mainParams = paramView1.getLayoutParams();
		mainParams.width = paramInt1;
		mainParams.height = paramInt2;
		paramView1.setLayoutParams(mainParams);

		// The second panel takes three quarters of the width
		int contentWidth = paramInt1 - paramInt1 / 4;
		// For a width of 1080 the second panel gets 1080 - 270 = 810 px; the quarter truncates, so
		// 1081 gives 811.
		ViewGroup.LayoutParams containerParams = paramView2.getLayoutParams();
		containerParams.width = contentWidth;
		containerParams.height = paramInt2;
		paramView2.setLayoutParams(containerParams);
	}

	@Override
	public final boolean isMenuOpen() {
		return this.slideMenu.isMenuOpen();
	}

	@Override
	public String getFragmentName() {
		return null;
	}

	public static Bundle createArguments(String person_id) {
		Bundle bundle = new Bundle();
		bundle.putString("person_id_key", person_id);
		return bundle;
	}
}
