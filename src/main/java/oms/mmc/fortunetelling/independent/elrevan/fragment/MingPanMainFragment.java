/*
 * Sets up a MingPanView for one stored person and opens its detail screen from a button. onCreate
 * loads the PersonInfo for the "person_id_key" argument, builds a MingPan from its birth date and
 * gender through MingGongFactory and reads a position array from resources. onViewCreated wraps
 * the MingPan, the person and the view in a MingPanAdapter2, gives it drawables and colors and
 * attaches it to the MingPanView. A host set in menuListener lets isSideMenuOpen report whether
 * its side menu is open.
 */
package oms.mmc.fortunetelling.independent.elrevan.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.baselibrary.event.EventIds;
import oms.mmc.fortunetelling.independent.elrevan.BaseElreVanMMCFragment;
import oms.mmc.fortunetelling.independent.elrevan.MingPanAnalysisDetailActivity;
import oms.mmc.fortunetelling.independent.elrevan.adapter.MingPanAdapter2;
import oms.mmc.fortunetelling.independent.elrevan.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPan;
import oms.mmc.fortunetelling.independent.elrevan.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.elrevan.provider.PersonInfoProvider;
import oms.mmc.fortunetelling.independent.elrevan.view.MingPanView;
import oms.mmc.dramevex.plug.R;

public class MingPanMainFragment extends BaseElreVanMMCFragment implements View.OnClickListener {

	/**
	 * Set by the hosting MingPanFragment; when it stays null, isSideMenuOpen treats the menu as
	 * closed.
	 */
	MenuStateListener menuListener;

	Button analysisButton;

	private PersonInfo personRecord;

	MingPanAdapter2 mingPanAdapter;

	MingPan mingPan;

	int[] positions;

	MingPanView mingPanView = null;

	/**
	 * Created along with the fragment and handed to the adapter in onViewCreated, so adapter
	 * callbacks reach this fragment.
	 */
	private MingPanAdapter2.MingPanListener mingPanListener = new MingPanAdapterListener(this);

	/**
	 * Starts at 0, so the analysis button opens index 0 until something assigns it.
	 */
	int selectedIndex;

	public static MingPanMainFragment newInstance(String person_id) {
		MingPanMainFragment fragment = new MingPanMainFragment();
		Bundle bundle = new Bundle();
		bundle.putString("person_id_key", person_id);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * With no listener the answer is false rather than a null dereference.
	 */
	static boolean isSideMenuOpen(MingPanMainFragment fragment) {
		return fragment.menuListener != null ? fragment.menuListener.isMenuOpen() : false;
	}

	/**
	 * Shows the top bar when it is not VISIBLE, whether hidden or gone, and hides it when it is.
	 */
	static void toggleTopBar(MingPanMainFragment fragment) {
		fragment.setTopBarVisible(fragment.topBarHolder.topBarView.getVisibility() != View.VISIBLE);
	}

	@Override
	public final View onCreateContentView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
		return paramLayoutInflater.inflate(R.layout.elrevan_plug_mingpan_app, null);
	}

	@Override
	protected final void applyTitle(TextView paramTextView) {
		super.applyTitle(paramTextView);
		paramTextView.setText(R.string.elrevan_plug_app_name);
	}

	@Override
	public String getFragmentName() {
		return "elrevan_mingpan";
	}

	@Override
	public void onClick(View paramView) {

		if (paramView.getId() == R.id.mingpan_analysis_btn) {
			// Builds the detail extras from selectedIndex and the loaded person's id, the same
			// pair MenuFragment's startAnalysisDetail uses.
			Bundle bundle = MingPanAnalysisDetailActivity.createExtras(this.selectedIndex, this.personRecord.id);
			Intent intent = new Intent(this.getActivity(), MingPanAnalysisDetailActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	@Override
	public void onCreate(Bundle paramBundle) {
		// Top bar setup runs before super.onCreate: the bar is enabled with a back button but
		// starts hidden, and toggleTopBar flips it later.
		enableTopBar();
		setBackButtonVisible(true);
		setTopBarVisible(false);
		super.onCreate(paramBundle);
		String person_id = getArguments().getString("person_id_key");
		// The id must resolve to a stored record: its birth date and gender feed the factory
		// below, and onClick reads its id.
		this.personRecord = PersonInfoProvider.getPersonInfo(getActivity(), person_id);

		MingGongFactory factory = oms.mmc.fortunetelling.independent.elrevan.data.MingGongFactory.getInstance(getActivity());
		getActivity();
		this.mingPan =
				factory.createMingPan(personRecord.birthDate, personRecord.gender);

		MobclickAgent.onEvent(getActivity(), EventIds.EVENT_ELREVAN, EventIds.LABEL_MINGPAN);

		positions = this.getResources().getIntArray(R.array.elrevan_plug_mingpan_pos);
	}

	@Override
	public void onViewCreated(View paramView, Bundle paramBundle) {
		this.mingPanView = (MingPanView) paramView.findViewById(R.id.mingpan_view);
		this.analysisButton = ((Button) paramView.findViewById(R.id.mingpan_analysis_btn));

		this.analysisButton.setOnClickListener(this);

		Resources resources = this.getResources();
		// The adapter needs the MingPan and person from onCreate; its listener, drawables and
		// colors are all set before it is attached to the view.
		mingPanAdapter = new MingPanAdapter2(getActivity(), mingPanView, mingPan, personRecord);
		mingPanAdapter.listener = mingPanListener;
		mingPanAdapter.setCenterBackground(resources.getDrawable(R.drawable.elrevan_plug_mingpan_center_bg));
		mingPanAdapter.logo = resources.getDrawable(R.drawable.elrevan_plug_dramevex_share_logo);
		mingPanAdapter.watermark = resources.getDrawable(R.drawable.elrevan_plug_watermark_logo);
		mingPanAdapter.setGongNameBgColor(resources.getColor(R.color.elrevan_plug_gong_name_bg_color));
		mingPanAdapter.setGongLineColor(resources.getColor(R.color.elrevan_plug_gong_line_color));
		mingPanAdapter.setSanFangSiZhengLineColor(resources.getColor(R.color.elrevan_plug_san_fang_si_zheng_line_color));
		mingPanAdapter.setGongFocusBgColor(resources.getColor(R.color.elrevan_plug_gong_bgfocus_color));
		mingPanView.setMingAdapter(this.mingPanAdapter);

		// The pre-draw listener receives this fragment and is added only after the adapter is
		// attached.
		this.mingPanView.getViewTreeObserver().addOnPreDrawListener(new MingPanPreDrawListener(this));
	}

	/**
	 * Implemented by MingPanFragment, which answers from its sliding scroll view.
	 */
	public interface MenuStateListener {
		boolean isMenuOpen();
	}
}
