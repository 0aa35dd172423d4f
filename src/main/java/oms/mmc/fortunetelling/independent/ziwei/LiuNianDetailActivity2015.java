/*
 * Shows the detail screen for one stored person's chart in a given year. onCreate reads the person
 * id and year from the intent extras and loads that person's birthday and gender. From these it
 * builds a Chart, then a LiuNian for the year. The activity itself goes to a pager adapter, which
 * a sliding tab strip then displays. createArguments builds the Bundle that onCreate and
 * setupTitle read, so the key strings in all three places must stay identical.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oms.mmc.app.base.TitleBarActivity;
import oms.mmc.fortunetelling.fate.R;
import oms.mmc.fortunetelling.independent.ziwei.core.Chart;
import oms.mmc.fortunetelling.independent.ziwei.core.ChartFactory;
import oms.mmc.fortunetelling.independent.ziwei.core.LiuNian;
import oms.mmc.fortunetelling.independent.ziwei.core.Palace;
import oms.mmc.fortunetelling.independent.elrevan.data.Star;
import oms.mmc.fortunetelling.independent.ziwei.helper.PromptHelper;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.elrevan.provider.PersonProvider;
import oms.mmc.fortunetelling.independent.ziwei.util.LaunchConfig;
import oms.mmc.widget.viewpager.PagerSlidingTabStrip;

/**
 * 流年详细。
 */
public class LiuNianDetailActivity2015 extends TitleBarActivity {
	/**
	 * Builds the extras this activity expects. The keys "person_id_key" and "year" must match the
	 * reads in onCreate and setupTitle, and Bundle.getInt returns 0 when "year" is absent.
	 */
	public static Bundle createArguments(String personId, int year) {
		Bundle bundle = new Bundle();
		bundle.putString("person_id_key", personId);
		bundle.putInt("year", year);
		return bundle;
	}

	private String personId;
	private LiuNianPagerAdapter adapter;

	/**
	 * year, chart and liuNian are assigned in onCreate before the adapter is constructed with this
	 * activity, so they are already filled when the adapter receives it.
	 */
	public int year;
	public Chart chart;
	public LiuNian liuNian;

	private ViewPager viewPager;
	private PagerSlidingTabStrip tabStrip;

	@Override
	protected final void setupTitle(TextView title) {
		// Reads the year straight from the intent extras rather than the year field, so the title
		// does not depend on onCreate having run first.
		title.setText(getString(R.string.elrevan_plug_liunian_detail_title, getIntent().getExtras().getInt("year")));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.elrevan_plug_activity_liunian_detail);
		setHomeAsUp(!LaunchConfig.hidesHomeAsUp(this));

		final Bundle bundle = getIntent().getExtras();
		year = bundle.getInt("year");
		PersonInfo personInfo = PersonProvider.getPerson(this, personId = bundle.getString("person_id_key"));
		chart = ChartFactory.getInstance(this).createChart(personInfo.birthday, personInfo.gender);
		// The LiuNian is derived from the chart, so the chart must be created on the line before.
		liuNian = ChartFactory.getInstance(this).createLiuNian(chart, year);

		adapter = new LiuNianPagerAdapter(this, this, appHelper);

		viewPager = (ViewPager) findViewById(R.id.viewpager_layout);
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.pager_sliding_layout);
		tabStrip.setIndicatorDrawableResource(R.drawable.elrevan_plug_top_item_indicator);
		tabStrip.setUnderlineHeight(0);
		tabStrip.setDividerPadding(3);
		tabStrip.setDividerColor(Color.BLACK);
		viewPager.setAdapter(adapter);
		// The adapter is attached to the pager before the strip is bound, so the strip sees a
		// pager that already has its pages.
		tabStrip.setViewPager(viewPager);
		PromptHelper.showPrompt(this, appHelper, "liunianpanalysis_setup2.0.6", PromptHelper.LIUNIAN_PROMPT, false);
	}

	/**
	 * Sorts palace.stars in place by Star's natural order, which reorders the palace's own list
	 * and not a copy. It then keeps only positions from 0 to 13 inclusive, in sorted order. For
	 * example, stars with positions -1, 3 and 14 yield [3], and an empty star list yields an empty
	 * array.
	 */
	public static Integer[] getSortedIndexes(Palace palace) {
		List<Star> indexes = palace.stars;
		List<Integer> ints = new ArrayList<Integer>();
		Collections.sort(indexes);
		for (Star index : indexes) {
			if (index.position >= 0 && index.position <= 13) {
				ints.add(index.position);
			}
		}
		return ints.toArray(new Integer[0]);
	}
}
