/*
 * Shows the ten-god (shishen) texts for the year, month, day and hour pillars of the stored
 * person. loadData keeps the day stem fixed as the reference. For each other pillar, DayunCalc
 * gives a ten-god index for the pillar's stem and one for its branch. Keys are formed by appending
 * a position digit to each index, and texts are fetched through loadShishenTexts. The day pillar
 * gets only a branch text. createContentView indexes the three-element arrays directly, so
 * loadData must fill them first or the indexing fails on null.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.calc.BaziDataHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.calc.DayunCalc;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.calc.GanZhiCalc;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.BaziPersonPrefs;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.util.PaipanDataReader;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager;
import oms.mmc.dramevex.plug.R;
import oms.mmc.numerology.Lunar;

import org.simple.eventbus.EventBus;

/**
 * 十神解说.
 */
public class BaZiMingYunShishenJieshuo extends BaseFragment {

	private TextView yearGanText, yearZhiText, yearPairText;
	private TextView monthGanText, monthZhiText, monthPairText;
	private TextView dayText;
	private TextView hourGanText, hourZhiText, hourPairText;

	/**
	 * Each array holds the stem text, the branch text and the stem-branch pair text, in that
	 * order.
	 */
	String[] yearStars;
	String[] monthStars;
	/**
	 * The day pillar has a single text, for its branch against the day stem.
	 */
	String dayStar;
	String[] hourStars;

	@Override
	protected final int getPageIndex() {
		return 0;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
		// Inflated with a null parent, so the root element's own layout_ attributes are not
		// applied.
		View rootView = inflater.inflate(R.layout.eightcharacters_bazi_shishenjieshuo, null);
		yearGanText = (TextView) rootView.findViewById(R.id.shishen_jieshuo_nian_gan);
		yearZhiText = (TextView) rootView.findViewById(R.id.shishen_jieshuo_nian_zhi);
		yearPairText = (TextView) rootView.findViewById(R.id.shishen_jieshuo_niangan_nianzhi);

		monthGanText = (TextView) rootView.findViewById(R.id.shishen_jieshuo_yue_gan);
		monthZhiText = (TextView) rootView.findViewById(R.id.shishen_jieshuo_yue_zhi);
		monthPairText = (TextView) rootView.findViewById(R.id.shishen_jieshuo_yuegan_yuezhi);

		dayText = (TextView) rootView.findViewById(R.id.shishen_jieshuo_rizhi);

		hourGanText = (TextView) rootView.findViewById(R.id.shishen_jieshuo_shi_gan);
		hourZhiText = (TextView) rootView.findViewById(R.id.shishen_jieshuo_shi_zhi);
		hourPairText = (TextView) rootView.findViewById(R.id.shishen_jieshuo_shigan_shizhi);

		contentView = rootView.findViewById(R.id.layout_content);

		BaziPersonPrefs.init(getActivity());

		// Index 0 is the stem text, 1 the branch text and 2 the pair text, matching the order
		// loadShishenTexts fills.
		yearGanText.setText(yearStars[0]);
		yearZhiText.setText(yearStars[1]);
		yearPairText.setText(yearStars[2]);
		monthGanText.setText(monthStars[0]);
		monthZhiText.setText(monthStars[1]);
		monthPairText.setText(monthStars[2]);
		dayText.setText(dayStar);
		hourGanText.setText(hourStars[0]);
		hourZhiText.setText(hourStars[1]);
		hourPairText.setText(hourStars[2]);

		return rootView;
	}

	/**
	 * 通过key读取描述文件.
	 * @param key1 天干.
	 * @param key2 地支.
	 * @param key3 对.
	 */
	private String[] loadShishenTexts(String key1, String key2, String key3) {
		// The first two texts come from the shishen asset. The pair text comes from a separate
		// shishen2 asset.
		String[] result = new String[3];
		result[0] = PaipanDataReader.readText(getActivity(), "paipan_data_bazimingyun_shishen.xml", String.valueOf(key1));
		result[1] = PaipanDataReader.readText(getActivity(), "paipan_data_bazimingyun_shishen.xml", String.valueOf(key2));
		result[2] = PaipanDataReader.readText(getActivity(), "paipan_data_bazimingyun_shishen2.xml", String.valueOf(key3));
		return result;
	}

	@Override
	protected final CommonPager.LoadResult loadData() {
		Lunar lunar = BaziDataHelper.getLunar(getActivity());
		// bazi holds the day stem and stays fixed as the reference for every pillar. bazhi and
		// year are reused for each pillar's stem and branch, and dayun and tmp for their ten-god
		// indices.
		int bazi = GanZhiCalc.getDayGan(lunar);
		int bazhi = GanZhiCalc.getYearGan(lunar);
		int year = GanZhiCalc.getYearZhi(lunar);
		int dayun;
		dayun = DayunCalc.getYearGanShiShen(bazi, bazhi);
		int tmp = DayunCalc.getYearZhiShiShen(bazi, year);
		// Position suffixes are year 0 and 1, month 2 and 3, day 4, hour 5 and 6. The leading ""
		// makes the pair key a string join rather than an addition. For example, dayun 3 and tmp 7
		// give keys "30", "71" and "37", whereas 3 + 7 would give 10.
		yearStars = loadShishenTexts((dayun + "0"), (tmp + "1"), ("" + dayun + tmp));

		bazhi = GanZhiCalc.getMonthGan(lunar);
		year = GanZhiCalc.getMonthZhi(lunar);
		dayun = DayunCalc.getMonthGanShiShen(bazi, bazhi);
		tmp = DayunCalc.getMonthZhiShiShen(bazi, year);
		// The pair key has no position suffix, so the same stem and branch indices read the same
		// pair text whichever pillar they belong to.
		monthStars = loadShishenTexts((dayun + "2"), (tmp + "3"), ("" + dayun + tmp));

		int rizhi = GanZhiCalc.getDayZhi(lunar);
		dayun = DayunCalc.getDayZhiShiShen(bazi, rizhi);
		// Only the branch is looked up for the day, with suffix 4.
		dayStar = PaipanDataReader.readText(getActivity(), "paipan_data_bazimingyun_shishen.xml", String.valueOf(dayun + "4"));

		bazhi = GanZhiCalc.getHourGan(lunar);
		year = GanZhiCalc.getHourZhi(lunar);
		dayun = DayunCalc.getHourGanShiShen(bazi, bazhi);
		tmp = DayunCalc.getHourZhiShiShen(bazi, year);
		hourStars = loadShishenTexts((dayun + "5"), (tmp + "6"), ("" + dayun + tmp));

		// Only the day text is checked. An empty year, month or hour text does not fail the load.
		return checkResult(dayStar);
	}
}
