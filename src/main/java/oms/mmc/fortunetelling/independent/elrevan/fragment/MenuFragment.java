/*
 * Shows a grid of menu entries for one person record, each cell with an icon and a title, and
 * handles taps on the grid and on a separate button. onCreate looks up the PersonInfo named by the
 * "person_id_key" argument that newInstance stores. onViewCreated loads the title and tab string
 * arrays, fixes a parallel icon array and attaches the inner adapter, which reads those arrays by
 * position. startAnalysisDetail and findTabIndex turn a grid position into a detail screen or a
 * tab index for the listener classes.
 */
package oms.mmc.fortunetelling.independent.elrevan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.app.fragment.BaseMMCFragment;
import oms.mmc.fortunetelling.baselibrary.event.EventIds;
import oms.mmc.fortunetelling.independent.elrevan.MingPanAnalysisDetailActivity;
import oms.mmc.fortunetelling.independent.elrevan.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.elrevan.provider.PersonInfoProvider;
import oms.mmc.dramevex.plug.R;

public class MenuFragment extends BaseMMCFragment {
	private Button dashiButton;
	private GridView gridView;
	private String[] menuItems;
	private int[] menuIcons;
	private String[] tabTitles;
	/**
	 * Stays null when the fragment has no arguments or no "person_id_key"; startAnalysisDetail
	 * reads its id, so it needs a fragment built with a person id.
	 */
	PersonInfo personRecord;
	int itemCount = 12;

	@Override
	public final View createContentView(
			LayoutInflater paramLayoutInflater,
			ViewGroup paramViewGroup,
			Bundle paramBundle) {
		return paramLayoutInflater.inflate(R.layout.elrevan_plug_mingpan_menu, null);
	}

	@Override
	protected final void setupTopTitle(TextView paramTextView) {
		super.setupTopTitle(paramTextView);
		paramTextView.setText(R.string.elrevan_plug_analysis_title);
	}

	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		enableTopBar();
		// The top bar is turned on and shown, but without a back button.
		setBackButtonVisible(false);
		setTopBarVisible(true);

		Bundle bundle = getArguments();
		if (null != bundle) {

			String person_id = bundle.getString("person_id_key");
			if (null != person_id) {
				this.personRecord = PersonInfoProvider.getPersonInfo(getActivity(), person_id);

				// The MobclickAgent menu event is recorded only when a person id was passed in.
				MobclickAgent.onEvent(getActivity(), EventIds.EVENT_ELREVAN, EventIds.LABEL_MENU);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onViewCreated(View paramView, Bundle paramBundle) {
		// menuItems sets the grid's count and each cell's text, while tabTitles is read only by
		// findTabIndex to match that text.
		this.menuItems = getResources().getStringArray(R.array.elrevan_plug_mingpan_menu);
		this.tabTitles = getResources().getStringArray(R.array.elrevan_plug_mingpan_menu_fragment_tab);
		// Icons pair with menuItems by position, so menuItems may hold at most these twelve
		// entries or getView indexes past the end.
		this.menuIcons =
				new int[] {
						R.drawable.elrevan_plug_menu_00, R.drawable.elrevan_plug_menu_10,
						R.drawable.elrevan_plug_menu_02, R.drawable.elrevan_plug_menu_03,
						R.drawable.elrevan_plug_menu_11, R.drawable.elrevan_plug_menu_09,
						R.drawable.elrevan_plug_menu_01, R.drawable.elrevan_plug_menu_08,
						R.drawable.elrevan_plug_menu_04, R.drawable.elrevan_plug_menu_07,
						R.drawable.elrevan_plug_menu_05, R.drawable.elrevan_plug_menu_06
				};

		this.gridView = (GridView) findViewById(R.id.elrevan_plug_gridview);
		this.gridView.setAdapter(new MenuAdapter());

		// The item listener and the button listener below are both given this fragment rather than
		// a view.
		this.gridView.setOnItemClickListener(new MenuItemClickListener(this));

		this.dashiButton = (Button) findViewById(R.id.elrevan_plug_menu_dashi_btn);

		dashiButton.setOnClickListener(new DashiButtonClickListener(this));
	}

	/**
	 * Backs the grid with menuItems; getItem returns the title string and getItemId is 0 for every
	 * cell, so ids cannot tell cells apart.
	 */
	private final class MenuAdapter extends BaseAdapter {
		private MenuAdapter() {
		}

		@Override
		public final int getCount() {
			return MenuFragment.this.menuItems.length;
		}

		@Override
		public final Object getItem(int position) {
			return MenuFragment.this.menuItems[position];
		}

		@Override
		public final long getItemId(int position) {
			return 0;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			MenuAdapter.ItemHolder localItemHolder;
			// A new cell inflates the item layout once and caches its two views in an ItemHolder
			// tag; a recycled cell takes the cached views from its tag instead.
			if (convertView == null) {
				localItemHolder = new ItemHolder();
				convertView =
						LayoutInflater.from(MenuFragment.this.getActivity()).inflate(
								R.layout.elrevan_plug_mingpan_menu_item, null);
				localItemHolder.iconView = ((ImageView) convertView.findViewById(R.id.menu_item_img));
				localItemHolder.titleView = ((TextView) convertView.findViewById(R.id.menu_item_txt));
				convertView.setTag(localItemHolder);
			} else {
				localItemHolder = (MenuAdapter.ItemHolder) convertView.getTag();
			}
			localItemHolder.iconView.setImageResource(MenuFragment.this.menuIcons[position]);
			localItemHolder.titleView.setText(MenuFragment.this.menuItems[position]);

			// Four rows fill the grid's height
			int height = MenuFragment.this.gridView.getHeight();
			// For a grid 800 px tall each cell gets 200 px; the division truncates, so 803 px
			// still gives 200.
			convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height / 4));
			return convertView;
		}

		private final class ItemHolder {
			ImageView iconView;
			TextView titleView;

			private ItemHolder() {
			}
		}
	}

	/**
	 * Stores the id under the same key onCreate reads; a null id leaves personRecord null.
	 */
	public static MenuFragment newInstance(String person_id) {
		MenuFragment fragment = new MenuFragment();
		Bundle bundle = new Bundle();
		bundle.putString("person_id_key", person_id);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Builds the detail extras from the given index and the person's id, then starts
	 * MingPanAnalysisDetailActivity from the fragment's activity.
	 */
	static void startAnalysisDetail(MenuFragment fragment, int index) {
		Bundle bundle = MingPanAnalysisDetailActivity.createExtras(index, fragment.personRecord.id);
		Intent intent = new Intent(fragment.getActivity(), MingPanAnalysisDetailActivity.class);
		intent.putExtras(bundle);
		fragment.startActivity(intent);
	}

	/**
	 * Returns the first index in tabTitles whose text equals the cell title at position, or -1 if
	 * none does; if cell 5 reads the same as tabTitles[2], the result is 2.
	 */
	public final int findTabIndex(int position) {
		for (int i = 0; i < this.tabTitles.length; i++) {
			if (this.tabTitles[i].toString().equals(this.menuItems[position].toString()))
				return i;
		}
		return -1;
	}
}
