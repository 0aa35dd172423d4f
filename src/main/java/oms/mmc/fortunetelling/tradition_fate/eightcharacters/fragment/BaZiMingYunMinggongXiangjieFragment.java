/*
 * Lists two texts about the person's ming gong position: its gongheng stars and its mimi. loadData
 * turns the stored birth time into a Calendar, and MingGongCalc maps it to a position. Both
 * attributes are read in one call from an XML asset keyed by that position. Each text is paired
 * with a title from resources. createContentView gives the resulting list to MinggongAdapter, so
 * loadData must have run before it.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.MinggongItem;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.calc.BaziDataHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.calc.MingGongCalc;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PaipanDataReader;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager;
import oms.mmc.dramevex.plug.R;
import oms.mmc.user.PersonMap;

import org.simple.eventbus.EventBus;

/**
 * 命宫宫位.
 */
public class BaZiMingYunMinggongXiangjieFragment extends BaseFragment {

	private ListView listView;
	/**
	 * Null until loadData builds it. It holds exactly two entries afterwards.
	 */
	private List<MinggongItem> items;

	@Override
	protected final int getPageIndex() {
		return 2;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
		View rootView = inflater.inflate(R.layout.eightcharacters_bazi_bieren_yinxiang, container, false);
		listView = (ListView) rootView.findViewById(R.id.lv_fragment_content_list);
		// Forced visible because this list is the fragment's whole content.
		listView.setVisibility(View.VISIBLE);

		// The list itself, not a wrapping layout, is used as the content view.
		contentView = listView;
		MinggongAdapter adapter = new MinggongAdapter(this, getActivity(), items,
				R.layout.eightcharacters_bazi_fragment_common_item);
		listView.setAdapter(adapter);
		return rootView;
	}

	@Override
	protected final CommonPager.LoadResult loadData() {
		PersonMap person = BaziDataHelper.getPersonMap(getActivity());
		long timeInMillis = person.getDateTime();
		Calendar calendar = Calendar.getInstance();
		// Calendar.getInstance uses the device's default time zone, so the stored millis are read
		// as local time before MingGongCalc sees them.
		calendar.setTimeInMillis(timeInMillis);
		int minggongPosition = MingGongCalc.calculate(calendar);
		// Values come back in the order asked for: index 0 is gongheng and index 1 is mimi. For
		// example, position 3 reads both from key "3".
		String[] gongweiGonghengPan = PaipanDataReader.readAttributes(getActivity(), "paipan_data_bazimingyun_minggong.xml", String.valueOf(minggongPosition), "gongheng", "mimi");
		// Capacity 2 matches the two entries added below.
		items = new ArrayList<MinggongItem>(2);
		
		MinggongItem temp;
		temp = new MinggongItem(BaseLingJiApplication.d().getResources().getString(R.string.eightcharacters_gonghengxingyao), gongweiGonghengPan[0]);
		items.add(temp);

		temp = new MinggongItem(BaseLingJiApplication.d().getResources().getString(R.string.eightcharacters_gongweimimi), gongweiGonghengPan[1]);
		items.add(temp);

		// Success depends on the list, which always has two entries here, even if their texts are
		// empty.
		return checkResult(items);
	}
}
