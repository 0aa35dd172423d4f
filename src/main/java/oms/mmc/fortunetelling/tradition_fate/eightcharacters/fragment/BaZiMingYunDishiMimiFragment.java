/*
 * Shows the dishi text for each of the four pillars, plus lucky and unlucky star texts, for the
 * stored person. loadData takes the Lunar date and gets a per-pillar index from DiShiCalc. It
 * reads each pillar's text from one XML asset, keyed by that index and by a pillar attribute name.
 * It then reads the lucky text keyed by the YongShenCalc position, and the unlucky text keyed by
 * the JiXiongCalc value derived from it. createContentView only copies these strings into views,
 * so it depends on loadData having filled the fields first.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.calc.BaziDataHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.calc.DiShiCalc;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.calc.JiXiongCalc;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.calc.YongShenCalc;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.BaziPersonPrefs;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PaipanDataReader;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager;
import oms.mmc.dramevex.plug.R;
import oms.mmc.numerology.Lunar;

import org.simple.eventbus.EventBus;

/**
 * 地势的相关信息
 */
public class BaZiMingYunDishiMimiFragment extends BaseFragment {

	private TextView yearView, monthView, dayView, hourView;
	private TextView luckyView, unluckyView;
	/**
	 * Filled in loadData and displayed in createContentView. They stay null until loadData runs.
	 */
	private String yearPillar, monthPillar, dayPillar, hourPillar;
	private String luckyStars, unluckyStars;

	@Override
	protected final int getPageIndex() {
		return 1;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered on the event bus for the fragment's lifetime. onDestroy undoes this.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
		// Inflated with attachToRoot false, so the container's layout params apply but the view is
		// not added to it here.
		View rootView = inflater.inflate(R.layout.eightcharacters_bazi_dishimimi, container, false);
		yearView = (TextView) rootView.findViewById(R.id.eightcharacters_dishi_younian);
		monthView = (TextView) rootView.findViewById(R.id.eightcharacters_dishi_qingnian);
		dayView = (TextView) rootView.findViewById(R.id.eightcharacters_dishi_zhongnian);
		hourView = (TextView) rootView.findViewById(R.id.eightcharacters_dishi_wannian);

		luckyView = (TextView) rootView.findViewById(R.id.eightcharacters_dishi_jise);
		unluckyView = (TextView) rootView.findViewById(R.id.eightcharacters_dishi_xiongse);

		contentView = rootView.findViewById(R.id.layout_content);

		BaziPersonPrefs.init(getActivity());

		// 展示排盘结果.
		yearView.setText(yearPillar);
		monthView.setText(monthPillar);
		dayView.setText(dayPillar);
		hourView.setText(hourPillar);

		luckyView.setText(luckyStars);
		unluckyView.setText(unluckyStars);
		return rootView;
	}

	@Override
	protected final CommonPager.LoadResult loadData() {
		Lunar lunar = BaziDataHelper.getLunar(getActivity());
		// 干支盘.
		int[] ganzhiPan = DiShiCalc.calculate(lunar);
		// readAttributes returns one value per attribute requested. Only one attribute is asked
		// for here, so element 0 is the text.
		yearPillar = PaipanDataReader.readAttributes(getActivity(), "paipan_data_bazimingyun_dishi.xml", String.valueOf(ganzhiPan[0]),
				"nianzhu")[0];
		monthPillar = PaipanDataReader.readAttributes(getActivity(), "paipan_data_bazimingyun_dishi.xml", String.valueOf(ganzhiPan[1]),
				"yuezhu")[0];
		dayPillar = PaipanDataReader.readAttributes(getActivity(), "paipan_data_bazimingyun_dishi.xml", String.valueOf(ganzhiPan[2]),
				"rizhu")[0];
		hourPillar = PaipanDataReader.readAttributes(getActivity(), "paipan_data_bazimingyun_dishi.xml", String.valueOf(ganzhiPan[3]),
				"shizhu")[0];
		YongShenCalc huhaiPan = new YongShenCalc(lunar, getActivity());
		int yongshenPosition = huhaiPan.position;
		// 吉神盘.
		int jishenPan = yongshenPosition;
		// 凶神盘.
		int xiongshenPan = JiXiongCalc.getXiongShen(jishenPan);
		// Both star texts come from the same asset file and differ only in their key.
		luckyStars = PaipanDataReader.readText(getActivity(), "paipan_data_bazimingyun_jisexiongse.xml",
				String.valueOf(jishenPan));
		unluckyStars = PaipanDataReader.readText(getActivity(), "paipan_data_bazimingyun_jisexiongse.xml",
				String.valueOf(xiongshenPan));
		// Only the year pillar is checked. Empty month, day, hour or star texts still count as
		// loaded.
		return checkResult(yearPillar);
	}

}
