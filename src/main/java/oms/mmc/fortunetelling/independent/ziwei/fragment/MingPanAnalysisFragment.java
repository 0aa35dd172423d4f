/*
 * Builds the palace-analysis screen of a star chart for the palace picked by menu position. It
 * gathers stars from that palace, its opposite palace (+6) and the two jia-hui palaces (−4 and
 * +4), scores the auspicious and inauspicious ones, and builds styled text from several analyzers
 * and an AnalysisDataReader. The work runs on a background thread that never touches views: it
 * posts each result to mHandler, and handleMessage turns each message code into view updates on
 * the main thread. onCreate must run before onViewCreated, because onViewCreated starts the
 * thread, and the thread reads mingPan, mingGongIndex, personInfo, isPaid and titles, all of which
 * onCreate sets. Which detailed sections appear depends on the palace's offset from the ming
 * palace and on whether the person has paid.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oms.mmc.util.AppConfig;
import oms.mmc.util.StringUtils;
import oms.mmc.fortunetelling.baselibrary.constants.EventIds;
import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.independent.ziwei.FragmentLauncher;
import oms.mmc.fortunetelling.independent.elrevan.MingPanAnalysisDetailActivity;
import oms.mmc.fortunetelling.independent.ziwei.adapter.MingPanAdapter;
import oms.mmc.fortunetelling.independent.ziwei.adapter.MingPanAdapter2;
import oms.mmc.fortunetelling.independent.ziwei.analyzer.AiQingAnalyzer;
import oms.mmc.fortunetelling.independent.ziwei.analyzer.AnalysisDataReader;
import oms.mmc.fortunetelling.independent.ziwei.analyzer.CaiBoAnalyzer;
import oms.mmc.fortunetelling.independent.ziwei.analyzer.CuiTaoHuaAnalyzer;
import oms.mmc.fortunetelling.independent.ziwei.analyzer.FuQiAnalyzer;
import oms.mmc.fortunetelling.independent.ziwei.analyzer.GeJuAnalyzer;
import oms.mmc.fortunetelling.independent.ziwei.analyzer.GongWeiAnalyzer;
import oms.mmc.fortunetelling.independent.ziwei.analyzer.KongJieAnalyzer;
import oms.mmc.fortunetelling.independent.ziwei.analyzer.MingGongAnalyzer;
import oms.mmc.fortunetelling.independent.ziwei.analyzer.ShiYeAnalyzer;
import oms.mmc.fortunetelling.independent.ziwei.analyzer.XianTianXingAnalyzer;
import oms.mmc.fortunetelling.independent.ziwei.analyzer.XingXiAnalyzer;
import oms.mmc.fortunetelling.independent.ziwei.util.ElreVanAdsHelper;
import oms.mmc.fortunetelling.independent.elrevan.data.GongData;
import oms.mmc.fortunetelling.independent.elrevan.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPan;
import oms.mmc.fortunetelling.independent.elrevan.data.Star;
import oms.mmc.fortunetelling.independent.elrevan.model.GeJuPanDuan;
import oms.mmc.fortunetelling.independent.ziwei.model.GeJuResult;
import oms.mmc.fortunetelling.independent.elrevan.model.ResultInfo;
import oms.mmc.fortunetelling.independent.ziwei.model.ResultPair;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.elrevan.view.MingPanView;
import oms.mmc.dramevex.plug.R;

/**
 * Handler.Callback lets the background analysis hand its results to the main thread as Message
 * objects. OnClickListener serves only the pay button that message 6 inflates.
 */
public class MingPanAnalysisFragment extends BaseFragment implements Handler.Callback, View.OnClickListener {
	/**
	 * Index of the palace being analysed, which is not the chart's own ming palace. onCreate
	 * derives it as the chart's ming index minus the menu position, adding 12 when the result is
	 * negative.
	 */
	private int mingGongIndex;
	private PersonInfo personInfo;
	private Handler mHandler;
	private String[] titles;
	private TextView analysisInfoText;
	/**
	 * Starts true, and onCreate looks up a purchase only for offsets 2, 8, 4 and 5, so every other
	 * palace is treated as paid and gets its detailed text.
	 */
	private boolean isPaid = true;
	private TextView gongWeiText;
	private TextView zhuXingText;
	private TextView jiXingText;
	private TextView xiongXingText;
	private TextView gongWeiJiXiongText;
	private TextView yinDaoYuText;
	private LinearLayout textLayout;
	/**
	 * Created lazily on the first buildAnalysis run. If it already exists when a run starts, the
	 * old summary is posted again before it is recomputed.
	 */
	private ResultInfo resultInfo;
	private MingPan mingPan;
	private int detailTextColor;
	private int tipsColor;
	/**
	 * Set to true in buildAnalysis when the analysed palace has no main star and the opposite
	 * palace's main stars are borrowed. starTitle and the detailed sections read it to label
	 * borrowed stars as if they sat in the palace itself.
	 */
	private boolean useOppositeGong;
	private boolean flagT = false;
	private TextView tipsPart2Text;
	private TextView resultPart2Text;
	/**
	 * Built in onCreate by registerStarDesc and keyed by star name, so a name that appears in
	 * several arrays keeps only its last registration. onDestroy clears it and sets it to null.
	 */
	HashMap<String, StarDesc> starDescMap = null;
	/**
	 * Row index handed to the detail activity's getPayTitles and getPayContents when the pay view
	 * is built. onCreate sets 0 to 3 for offsets 2, 8, 4 and 5.
	 */
	private int payType;
	private int titleColor;
	private MingPanAnalysisDetailActivity detailActivity;
	private View rootView;
	/**
	 * Set by the message-6 handler once the pay view has been added. buildAnalysis checks it so
	 * that a second run does not post another pay view.
	 */
	private boolean payTipShown = false;
	/**
	 * Read from the arguments in onCreate. The wealth-palace branch of buildAnalysis later
	 * overwrites it while it builds section titles.
	 */
	private String menuTitle;

	@Override
	public String getFragmentName() {
		return "elrevan_analysis";
	}

	/**
	 * Counts the steps forward from mingGongIndex to i on a 12-palace ring. For example, i = 2 and
	 * mingGongIndex = 9 give 2 − 9 = −7, plus 12, which is 5. Inputs in 0..11 give a result in
	 * 0..11. buildAnalysis passes (chart ming index, analysed index), and for in-range values that
	 * equals the menu position: chart ming 1 and position 3 give mingGongIndex 10, and
	 * zodiacDiff(1, 10) = −9 + 12 = 3.
	 */
	public static int zodiacDiff(int i, int mingGongIndex) {
		int k = i - mingGongIndex;
		return k < 0 ? k + 12 : k;
	}

	/**
	 * Packs the three values that onCreate reads back under the same keys "person_id_key",
	 * "menu_position" and "menu_title".
	 */
	public static Bundle createArguments(String persionId, int position, String title) {
		Bundle bundle = new Bundle();
		bundle.putString("person_id_key", persionId);
		bundle.putInt("menu_position", position);
		bundle.putString("menu_title", title);
		return bundle;
	}

	/**
	 * One entry of starDescMap: the star name, the group it was registered under (onCreate uses 0
	 * to 3 for its four name arrays) and its position inside that array.
	 */
	private final class StarDesc {
		String name;
		int type;
		int index;

		public StarDesc(String name, int type, int index) {
			this.name = name;
			this.type = type;
			this.index = index;
		}
	}

	/**
	 * Pairs a palace index with the drawable drawn on its chart. AnalysisThread passes −1 for the
	 * analysed palace and a zhao or hui drawable for the related palaces, and MingPanAdapter
	 * receives both values unchanged.
	 */
	final class GongIcon {
		int gongIndex;
		int iconRes;

		public GongIcon(int gongIndex, int iconRes) {
			this.gongIndex = gongIndex;
			this.iconRes = iconRes;
		}
	}

	/**
	 * The detail activity's runInBackground runs this thread from onViewCreated. It posts the
	 * chart icons first so that the four small charts can be drawn before the slower text analysis
	 * in buildAnalysis finishes.
	 */
	final class AnalysisThread extends Thread {
		@Override
		public final void run() {
			// 本宫、对宫及两个加会宫的命盘图标
			List<GongIcon> icons = new ArrayList<GongIcon>();
			int minGongIndex = mingGongIndex;
			int duiZhaoIndex = duiZhaoIndex();
			int jiaHuiIndex1 = jiaHui1Index();
			int jiaHuiIndex2 = jiaHui2Index();
			// The order matters: the message-9 handler reads exactly four entries, by index 0 to
			// 3, and inflates one chart per entry in that order.
			icons.add(new GongIcon(minGongIndex, -1));
			icons.add(new GongIcon(duiZhaoIndex, R.drawable.elrevan_plug_zhao));
			icons.add(new GongIcon(jiaHuiIndex1, R.drawable.elrevan_plug_hui));
			icons.add(new GongIcon(jiaHuiIndex2, R.drawable.elrevan_plug_hui));
			// Message 9 carries the icon list to the main thread, where each entry gets its own
			// MingPanView and MingPanAdapter.
			mHandler.obtainMessage(9, icons).sendToTarget();
			buildAnalysis();
		}
	}

	/**
	 * The text "[image] " is eight characters long. The ImageSpan covers the first seven, so the
	 * drawable replaces "[image]" and the trailing space stays as a gap before the title. The
	 * bounds are set to the intrinsic size because ImageSpan draws the drawable at its bounds. The
	 * 1 is DynamicDrawableSpan.ALIGN_BASELINE.
	 */
	public static SpannableString huahuaPrefix(Resources resources) {
		SpannableString spale = new SpannableString("[image] ");
		Drawable localDrawable1 = resources.getDrawable(R.drawable.elrevan_plug_icon_huahua);
		localDrawable1.setBounds(0, 0, localDrawable1.getIntrinsicWidth(), localDrawable1.getIntrinsicHeight());
		spale.setSpan(new ImageSpan(localDrawable1, 1), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spale;
	}

	/**
	 * Despite the name, the whole string gets Typeface.BOLD_ITALIC, not plain bold.
	 */
	public static SpannableString boldSpan(String info) {
		SpannableString span = new SpannableString(info);
		span.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return span;
	}

	/**
	 * Colours the whole string. An empty string yields an empty span range and adds nothing
	 * visible.
	 */
	public static SpannableString colorText(String info, int color) {
		SpannableString span = new SpannableString(info);
		span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return span;
	}

	/**
	 * Appends the clickable tip and the warning to the given builder and returns the same builder.
	 * The tip string is split at seven characters from its end: the leading part is painted red,
	 * and the last seven characters become a LiuNianSpan link. The string must be at least seven
	 * characters long, or setSpan gets a negative start. The link only reacts to taps in a
	 * TextView that has LinkMovementMethod, which every view receiving this text sets.
	 */
	private SpannableStringBuilder appendTip(SpannableStringBuilder builder) {
		String liuRi = getString(R.string.elrevan_plug_analysis_tips_goLiuRi);
		SpannableString tipSpan = new SpannableString(liuRi);
		tipSpan.setSpan(new ForegroundColorSpan(Color.RED), 0, liuRi.length() - 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tipSpan.setSpan(new LiuNianSpan(), liuRi.length() - 7, liuRi.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.append(tipSpan);
		builder.append("\n\n");
		builder.append(colorText(getString(R.string.elrevan_plug_analysis_info_warning), detailTextColor));
		builder.append("\n\n");
		return builder;
	}

	/**
	 * Picks the label for a star. A star in the analysed palace, or a borrowed main star (type 0
	 * or 1) in the opposite palace while useOppositeGong is set, gets the "in palace" format with
	 * gongName. Any other star in the opposite palace gets the duizhao format only when list is
	 * not empty; with an empty list it falls through to the jia-hui test, fails it, and keeps its
	 * plain name. Stars in the −4 or +4 palace get the jia-hui format.
	 */
	private String starTitle(Star star, List<Star> list, String gongName) {
		int gongIndex = star.gongIndex;
		int type = star.type;
		String title = star.name;
		if (gongIndex != MingPanAdapter2.wrapIndex(mingGongIndex)
				&& (gongIndex != duiZhaoIndex() || !this.useOppositeGong || type != 1 && type != 0)) {
			if (gongIndex == duiZhaoIndex() && !list.isEmpty()) {
				title = getString(R.string.elrevan_plug_analysis_duizhao, title);
			} else if (gongIndex == jiaHui1Index() || gongIndex == jiaHui2Index()) {
				title = getString(R.string.elrevan_plug_analysis_jiahui, title);
			}
		} else {
			title = getString(R.string.elrevan_plug_analysis_info_title_in_minggong, title, gongName);
		}
		return title;
	}

	/** 带四化（化忌除外）的星 */
	public static List<Star> filterStars(List<Star> list) {
		// Builds a new list in input order and leaves the input list as it is. A star whose
		// siHuaStar is null is skipped.
		List<Star> starList = new ArrayList<Star>();
		for (Star star : list) {
			Star siHuaStar = star.siHuaStar;
			if (siHuaStar != null && siHuaStar.id != 31) {
				starList.add(star);
			}
		}
		return starList;
	}

	/**
	 * Runs on the background thread and works out every piece of text for the analysed palace,
	 * sending each piece to the views only through mHandler messages. Message codes: 10 is the
	 * summary, 12 the geju block, 1 or 2 the main text, 14 the second part, 15 the two wealth
	 * groups, 11 career, 3 love, 6 the pay view and 16 clearing the extra container. The
	 * AnalysisDataReader opened partway through is closed in the finally block whatever path the
	 * method takes.
	 */
	private void buildAnalysis() {
		// On a repeated run the existing summary is posted at once, so the header shows the
		// earlier result while the new one is computed. It is posted again near the end with fresh
		// values.
		if (resultInfo == null) {
			resultInfo = new ResultInfo();
		} else {
			mHandler.obtainMessage(10, resultInfo).sendToTarget();
		}
		Resources res = getResources();
		// yinDaoYus is indexed by the palace offset, so this array needs an entry for each of the
		// twelve offsets.
		final String[] yinDaoYus = res.getStringArray(R.array.zeiwei_yindao);

		SpannableStringBuilder sb1Builder = new SpannableStringBuilder();
		SpannableStringBuilder sb2Builder = new SpannableStringBuilder();

		GongData gongData = mingPan.getGong(mingGongIndex);
		new StringBuilder("宫名").append(gongData.getName()).append("pos :").append(zodiacDiff(mingPan.getMingGongIndex(), mingGongIndex));
		// The palace's offset from the chart's ming palace (0 to 11, equal to the menu position).
		// It decides every optional branch below: 0 adds the ming-palace analysis, geju and
		// FuQiAnalyzer text; 2 triggers the love section; 4 the wealth section; 8 the career
		// section; 10 the XingXiAnalyzer text.
		int minggongTypeDiff2 = zodiacDiff(mingPan.getMingGongIndex(), mingGongIndex);
		final GongData duizhaoGongData = mingPan.getGong(duiZhaoIndex());

		final GongData jiaHui1GongData = mingPan.getGong(jiaHui1Index());
		final GongData jiaHui2GongData = mingPan.getGong(jiaHui2Index());
		List<Star> minggongStarList = gongData.getStars();
		List<Star> duizhaoGongStarList = duizhaoGongData.getStars();
		List<Star> jiaHui1ListStars = jiaHui1GongData.getStars();
		List<Star> jiaHui2ListStars = jiaHui2GongData.getStars();

		String gongWeiName = gongData.getName();

		// Main stars are those of type 0 or 1. Their count decides whether the opposite palace is
		// borrowed, and it decides the single-star or pair analyses later on.
		List<Star> zhuXingxingList = filterStarsByE(minggongStarList);

		StringBuffer zhuxingStringBuffer = new StringBuffer();
		// 本宫无主星时借对宫主星
		if (zhuXingxingList.isEmpty()) {
			// Once set, this flag also changes how starTitle and both detail loops label stars
			// from the opposite palace.
			this.useOppositeGong = true;
			// This index is the same one duiZhaoIndex() returns, computed inline to fetch the
			// opposite palace's data for the tip line.
			int index = MingPanAdapter2.wrapIndex(mingGongIndex + 6);
			GongData oppoSiteGongData = mingPan.getGong(index);
			zhuXingxingList = filterStarsByE(duizhaoGongStarList);
			String msg = getString(R.string.elrevan_plug_analysis_info_tip, gongData.getName(), oppoSiteGongData.getName());
			sb1Builder.append(huahuaPrefix(res));
			sb1Builder.append(titleColorSpan(msg, titleColor));
			sb1Builder.append("\n\n");
		}

		// Ids of the main stars that were used, whether the palace's own or borrowed. A length of
		// 2 later selects the combined two-star analyses, and a length of 1 enables the
		// single-star si-hua text in appendGeJu.
		Integer[] ints = toIntegerArray(zhuXingxingList);
		// Only the ming palace itself gets the MingGongAnalyzer heading with its advantage and
		// disadvantage lines, placed at the top of the main text.
		if (minggongTypeDiff2 == 0) {
			MingGongAnalyzer mingGongAnalyzer = new MingGongAnalyzer(getActivity());
			MingGongAnalyzer.Result mingGongResult = mingGongAnalyzer.analyze(ints);
			sb1Builder.append(huahuaPrefix(res));
			sb1Builder.append(titleColorSpan(res.getString(R.string.elrevan_plug_analysis_info_data_minggong_title, mingGongResult.getTitle()), titleColor)).append("\n");
			sb1Builder.append(res.getString(R.string.elrevan_plug_analysis_info_title_advantage));
			sb1Builder.append(mingGongResult.getAdvantage()).append("\n");
			sb1Builder.append(res.getString(R.string.elrevan_plug_analysis_info_title_disadvantage));
			sb1Builder.append(mingGongResult.getDisadvantage()).append("\n\n");
		}

		String[] dizhis = getResources().getStringArray(R.array.oms_mmc_di_zhi);
		// The palace position indexes the di-zhi name array, so it must lie inside that array's
		// range.
		int dizhiIndex = gongData.getPosition();
		GongWeiAnalyzer hAnalyser = new GongWeiAnalyzer(getActivity());
		String ruOut = hAnalyser.analyze(minggongTypeDiff2, dizhiIndex);
		String gongWeiTitle = getString(R.string.elrevan_plug_analysis_info_title_gongwei, gongData.getName(), dizhis[dizhiIndex]);

		resultInfo.setGongWei(gongWeiTitle + ruOut);

		Iterator<Star> zhuxings = zhuXingxingList.iterator();
		// The reader is opened before the try block, so the finally block can close it even if any
		// step below throws.
		AnalysisDataReader minggongReader = new AnalysisDataReader(getActivity());
		try {
		// 计算吉星
		List<Star> jixingList = new ArrayList<Star>();
		// filterSpecialStars also writes the combined name plus si-hua title onto each kept star
		// and onto its si-hua star. Later loops read star.getTitle() and rely on those titles.
		jixingList.addAll(filterSpecialStars(minggongStarList));
		jixingList.addAll(filterSpecialStars(duizhaoGongStarList));
		jixingList.addAll(filterSpecialStars(jiaHui1ListStars));
		jixingList.addAll(filterSpecialStars(jiaHui2ListStars));
		StringBuffer jixingBuffer = new StringBuffer();

		Iterator<Star> iterator = jixingList.iterator();
		while (iterator.hasNext()) {
			Star star = iterator.next();
			int starType = star.getGongIndex();
			String starName = star.getName();
			Star parentStar = star.getSiHuaStar();
			// Stars with a si-hua star other than id 31 are listed under the combined title that
			// filterSpecialStars stored, not under their plain name.
			if (parentStar != null && parentStar.getId() != 31) {
				starName = star.getTitle();
			}

			// The position prefix tells the reader where each auspicious star sits: in the palace,
			// opposite, or in one of the two jia-hui palaces. Stars from anywhere else keep their
			// plain name.
			if (starType == mingGongIndex) {
				starName = getString(R.string.elrevan_plug_analysis_info_title_in_minggong, starName, gongWeiName);
			} else if (starType == duiZhaoIndex()) {
				starName = getString(R.string.elrevan_plug_analysis_duizhao, starName);
			} else if (starType == jiaHui1Index() || starType == jiaHui2Index()) {
				starName = getString(R.string.elrevan_plug_analysis_jiahui, starName);
			}
			jixingBuffer.append(starName);
			// The separator is added only while more stars follow, so the joined text has no
			// trailing mark.
			if (iterator.hasNext()) {
				jixingBuffer.append("、");
			}

		}
		// When no auspicious star is found, the summary shows the "no main star" string in place
		// of an empty list.
		if (jixingBuffer.length() == 0) {
			jixingBuffer.append(getString(R.string.elrevan_plug_analysis_wu_mainstar));
		}
		resultInfo.setJiXing(getString(R.string.elrevan_plug_analysis_jixing, jixingBuffer));
		// 主星
		while (zhuxings.hasNext()) {
			Star star = zhuxings.next();
			String name = star.getName();
			zhuxingStringBuffer.append(name);
			if (zhuxings.hasNext()) {
				zhuxingStringBuffer.append("、");
			}
		}
		// Borrowed main stars use the jiexing format, so the summary shows they come from the
		// opposite palace.
		if (useOppositeGong) {
			resultInfo.setZhuXing(getString(R.string.elrevan_plug_analysis_jiexing,
					zhuxingStringBuffer));

		} else {
			resultInfo.setZhuXing(getString(R.string.elrevan_plug_analysis_mainstar,
					zhuxingStringBuffer));
		}
		// 凶星
		StringBuffer xiongxingStringBuffer = new StringBuffer();
		List<Star> xiongxingListStars = new ArrayList<Star>();
		// filterTypeThree can add the si-hua star object itself rather than its host star, so
		// entries here are not always stars that sit in these palace lists.
		xiongxingListStars.addAll(filterTypeThree(minggongStarList));
		xiongxingListStars.addAll(filterTypeThree(duizhaoGongStarList));
		xiongxingListStars.addAll(filterTypeThree(jiaHui1ListStars));
		xiongxingListStars.addAll(filterTypeThree(jiaHui2ListStars));

		Iterator<Star> xiongxingIterator = xiongxingListStars.iterator();
		while (xiongxingIterator.hasNext()) {
			Star star = xiongxingIterator.next();
			String starName = star.getName();
			int starType = star.getGongIndex();
			Star parentStar = star.getSiHuaStar();
			if (parentStar != null && parentStar.getId() == 31) {
				starName = starName + parentStar.getTitle();
			}

			if (starType == mingGongIndex) {
				starName = getString(R.string.elrevan_plug_analysis_info_title_in_minggong, starName, gongWeiName);
			} else if (starType == duiZhaoIndex()) {
				starName = getString(R.string.elrevan_plug_analysis_duizhao, starName);
			} else if (starType == jiaHui1Index() || starType == jiaHui2Index()) {
				starName = getString(R.string.elrevan_plug_analysis_jiahui, starName);
			}
			xiongxingStringBuffer.append(starName);
			if (xiongxingIterator.hasNext()) {
				xiongxingStringBuffer.append("、");
			}
		}
		// A star counts as paired when the star its pairId names is also in this list. When two
		// stars name each other, both are flagged, which is why the flagged count is halved below.
		List<Star> xiongxingPairTempList = new ArrayList<Star>();
		for (int i = 0; i < xiongxingListStars.size(); i++) {
			Star xiongxing = xiongxingListStars.get(i);
			xiongxing.setPaired(false);
			boolean hasMatch = hasMatchingStar(xiongxing, xiongxingListStars);
			if (hasMatch) {
				xiongxing.setPaired(true);
				xiongxingPairTempList.add(xiongxing);
			}
		}
		// 凶星分：成对每两颗 3 分，未成对的同宫 2 分、其余 1 分
		int xiongxingPairResult = (xiongxingPairTempList.size() / 2) * 3;
		int sameResult2 = 0;
		int otherResult2 = 0;
		for (int i = 0; i < xiongxingListStars.size(); i++) {
			Star star = xiongxingListStars.get(i);
			if (!star.isPaired()) {
				int index = star.getGongIndex();
				if (minggongTypeDiff2 == 2) {
					new StringBuilder("index:").append(index).append(" mingIndex:").append(mingGongStarIndex()).append(star.getName());
				}
				// "Same palace" is checked against the wrapped analysed index. Stars from the
				// opposite or jia-hui palaces all score 1 point.
				if (index == mingGongStarIndex()) {
					sameResult2++;
				} else {
					otherResult2++;
				}
			}
		}
		int result2 = sameResult2 * 2 + otherResult2 + xiongxingPairResult;
		// The empty-list fallback is inserted after the names are joined, so the inauspicious
		// score is not affected.
		if (xiongxingStringBuffer.length() == 0) {
			xiongxingStringBuffer.append(getString(R.string.elrevan_plug_analysis_wu_shaxing));
		}
		resultInfo.setXiongXing(getString(R.string.elrevan_plug_analysis_xongxing, xiongxingStringBuffer));

		// 吉星配对
		List<Star> xingxiTempList = new ArrayList<Star>();
		// The same pairing rule as for the inauspicious stars. Each star's paired flag is reset
		// first, because the same Star objects can carry a flag from another list.
		for (int i = 0; i < jixingList.size(); i++) {
			Star star = jixingList.get(i);
			star.setPaired(false);
			boolean hasMatch = hasMatchingStar(star, jixingList);
			if (hasMatch) {
				star.setPaired(true);
				xingxiTempList.add(star);
			}
		}
		int xingxiPairResult = (xingxiTempList.size() / 2) * 3;
		// 四化分
		List<Star> sihuaList = filterStars(jixingList);

		int sihua = 0;
		int sihuaCount = sihuaList.size();
		if (sihuaCount == 1) {
			Star sihuaStar = sihuaList.get(0);
			int type = sihuaStar.getGongIndex();
			if (type == mingGongStarIndex()) {
				sihua = 2;
			} else {
				sihua = 1;
			}
		} else if (sihuaCount == 2) {
			sihua = 3;
		} else if (sihuaCount == 3) {
			sihua = 6;
		}
		int otherResult = 0;
		int sameResult = 0;
		for (int i = 0; i < jixingList.size(); i++) {
			Star star = jixingList.get(i);
			int type = star.getGongIndex();
			int changeType = star.getType();
			// Main stars (type 0 or 1), the star with id 15 and paired stars are left out here,
			// because pairs are scored separately. Each remaining star adds 2 points in the palace
			// and 1 point elsewhere.
			if (changeType != 1 && changeType != 0 && star.getId() != 15 && !star.isPaired()) {
				if (type == mingGongStarIndex()) {
					sameResult = sameResult + 1;
				} else {
					otherResult = otherResult + 1;
				}
			}
		}
		int jixingPairResult = xingxiPairResult;
		// Worked total: a single si-hua star outside the palace (sihua 1), one unpaired helper
		// star in the palace (sameResult 1) and two elsewhere (otherResult 2), with no pairs, give
		// 1×2 + 1 + 2 + 0 = 5.
		int result = sameResult * 2 + sihua + otherResult + jixingPairResult;
		String[] xing = res.getStringArray(R.array.elrevan_plug_xingxiang);

		// computeScore turns the auspicious and inauspicious totals into a pair of values. Index 0
		// is shown as a percentage, and index 1 picks an entry from the xingxiang string array.
		float[] score = ElreVanAdsHelper.computeScore(result, result2);
		// Rounds to two decimals: for example 63.456 × 100 = 6345.6, which rounds to 6346, and
		// 6346 / 100 = 63.46.
		float score2 = Math.round(score[0] * 100) / 100f;
		new StringBuilder("凶星： 同宫分：").append(sameResult2 * 2).append(" 加会分：").append(otherResult2)
				.append(" 组合分：").append(xiongxingPairResult).append(" 凶星总分：").append(result2);
		new StringBuilder().append(gongData.getName()).append(" 总分：").append(result).append(" 四化分：").append(sihua)
				.append(" 同宫分：").append(sameResult * 2).append(" 对照分:").append(otherResult)
				.append(" 组合分：").append(xingxiPairResult).append("总分：").append(score2);
		int geJuCount;
		// The geju patterns are computed only for the ming palace. GeJuPanDuan chooses pattern
		// indices from the chart and the rounded score, and GeJuAnalyzer turns those indices into
		// named entries with text.
		if (minggongTypeDiff2 == 0) {
			long t1 = System.currentTimeMillis();
			GeJuPanDuan geJuPanDuan = new GeJuPanDuan(mingPan);
			List<Integer> myGegjuIndex = geJuPanDuan.getGeJuIndex(score2);

			GeJuAnalyzer geJuPanDuan2 = new GeJuAnalyzer(getActivity());
			List<GeJuAnalyzer.GeJu> geJuList = geJuPanDuan2.analyze(myGegjuIndex);
			geJuCount = geJuList.size();
			if (geJuCount != 0) {
				String[] geJuNames = res.getStringArray(R.array.elrevan_plug_geju);
				SpannableStringBuilder geJubuffBuilder = new SpannableStringBuilder();
				StringBuilder jiQingBuilder = new StringBuilder();
				StringBuilder xiongJuBuilder = new StringBuilder();
				GeJuResult geJuResult = new GeJuResult();
				for (int i = 0; i < geJuCount; i++) {
					GeJuAnalyzer.GeJu geJu = geJuList.get(i);
					// A pattern with a score of 50 or less goes into the first (jiju) list, and
					// anything above 50 goes into the second (xiongju) list. Every pattern also
					// gets its own titled paragraph.
					if (geJu.score <= 50) {
						jiQingBuilder.append(geJu.name);
						if (i != geJuCount - 1) {
							jiQingBuilder.append("、");
						}
					} else {
						xiongJuBuilder.append(geJu.name);
						if (i != geJuCount - 1) {
							xiongJuBuilder.append("、");
						}
					}
					String msg = getString(R.string.elrevan_plug_analysis_info_data_title, geJu.name);
					geJubuffBuilder.append(huahuaPrefix(res));
					geJubuffBuilder.append(titleColorSpan(msg, titleColor)).append("\n");
					geJubuffBuilder.append(geJu.content).append("\n\n");
				}
				// The clickable tip is appended once, after the last pattern paragraph.
				appendTip(geJubuffBuilder);
				String wuy = getString(R.string.elrevan_plug_geju_wu);
				String jiJu = null;
				// An empty list is shown as the "none" string inside the same format, so the jiju
				// and xiongju lines are always filled.
				if (jiQingBuilder.length() == 0) {
					jiJu = getString(R.string.elrevan_plug_geju_jiju, wuy);
				} else {
					jiJu = getString(R.string.elrevan_plug_geju_jiju, jiQingBuilder);
				}
				geJuResult.setContent(geJubuffBuilder);
				String xiongJu = null;
				if (xiongJuBuilder.length() == 0) {
					xiongJu = getString(R.string.elrevan_plug_geju_xiong, wuy);
				} else {
					xiongJu = getString(R.string.elrevan_plug_geju_xiong, xiongJuBuilder);
				}
				geJuResult.setContent(geJubuffBuilder);
				geJuResult.setJiJu(jiJu);
				geJuResult.setXiongJu(xiongJu);
				// computeLevel must return an index inside elrevan_plug_geju.
				geJuResult.setTips(geJuNames[ElreVanAdsHelper.computeLevel(result, result2)]);
				// Message 12 makes the geju block visible and fills it. It is sent only when at
				// least one pattern was found.
				mHandler.obtainMessage(12, geJuResult).sendToTarget();
			}
			if (AppConfig.debug) {
				for (GeJuAnalyzer.GeJu localA : geJuList) {
					StringBuilder builder = new StringBuilder();
					builder.append("格局类型：").append(localA.type).append("\n");
					builder.append("格局名：").append(localA.name).append("\n");
					builder.append("格局内容：").append(localA.content).append("\n");
				}
			}

			long t2 = System.currentTimeMillis();
			new StringBuilder("结束，用时：").append(t2 - t1);
		} else {
			// Other palaces count as having no patterns, which lets the generic branch below add
			// its own tip.
			geJuCount = 0;
		}

		// The score is shown with a percent sign, followed by the xingxiang label chosen by the
		// second value from computeScore.
		resultInfo.setGongweiJixong(getString(R.string.elrevan_plug_analysis_gongwei_jixong, score2 + "%", xing[(int) score[1]]));
		resultInfo.setYinDaoYu(colorText(yinDaoYus[minggongTypeDiff2], tipsColor));
		// This second post carries the complete summary. The earlier post only happens on repeated
		// runs.
		mHandler.obtainMessage(10, resultInfo).sendToTarget();
		new StringBuilder("宫名").append(gongData.getName()).append("ispay:").append(isPaid);
		// 如果没有付费，显示付费界面
		if (!isPaid) {
			if (!payTipShown) {
				mHandler.sendEmptyMessage(6);
			}
		} else {
			// Message 16 empties and hides the extra container first, so a repeated run does not
			// leave the old career, love or wealth sections stacked under the new ones.
			mHandler.sendEmptyMessage(16);

			jixingList.addAll(filterNoParent(zhuXingxingList));
			jixingList.addAll(xiongxingListStars);

			// Stars for the main detailed text: the palace's own main and si-hua stars (or the
			// opposite palace's when borrowing), plus only the si-hua-bearing stars of the other
			// palaces.
			List<Star> listStars2 = new ArrayList<Star>();
			if (useOppositeGong) {
				listStars2.addAll(filterWithoutD(duizhaoGongStarList));
				listStars2.addAll(filterStars(minggongStarList));
			} else {
				listStars2.addAll(filterWithoutD(minggongStarList));
				listStars2.addAll(filterStars(duizhaoGongStarList));
			}
			listStars2.addAll(filterStars(jiaHui1ListStars));
			listStars2.addAll(filterStars(jiaHui2ListStars));
			// 过滤6/7
			List<Star> starsL67 = new ArrayList<Star>();
			starsL67.addAll(filterByL67(minggongStarList));
			starsL67.addAll(filterByL67(duizhaoGongStarList));
			starsL67.addAll(filterByL67(jiaHui1ListStars));
			starsL67.addAll(filterByL67(jiaHui2ListStars));
			// Offsets 10 and 4 build their text with their own analyzers further down, so this
			// generic reader-based text is skipped for them.
			if (minggongTypeDiff2 != 10 && minggongTypeDiff2 != 4) {
				Iterator<Star> starsIter = listStars2.iterator();
				while (starsIter.hasNext()) {
					Star star = starsIter.next();
					int type = star.getGongIndex();
					String format = null;
					String starName = star.getName();
					int type2 = star.getType();
					Star parentStar = star.getSiHuaStar();
					// A star carrying a si-hua star other than id 31 gets the combined title,
					// which appendExtra later copies onto the si-hua star.
					if (parentStar != null && parentStar.getId() != 31) {
						star.setTitle(star.getName() + parentStar.getName());
					}
					if (type == mingGongIndex || (useOppositeGong && type == duiZhaoIndex() && (type2 == 1 || type2 == 0))) {
						format = getString(R.string.elrevan_plug_analysis_info_title_in_minggong,
								starName, gongWeiName);
					} else if (type == duiZhaoIndex()) {
						format = getString(R.string.elrevan_plug_analysis_duizhao, starName);
					} else if (type == jiaHui1Index() || type == jiaHui2Index()) {
						format = getString(R.string.elrevan_plug_analysis_jiahui, starName);
					} else {
						format = starName;
					}
					// Only stars in the palace, and borrowed main stars, get reader text, looked
					// up by offset, gender key and star id. If no text is found, continue skips
					// the star completely, including its appendExtra section.
					if (type == mingGongIndex || (useOppositeGong && type == duiZhaoIndex() && (type2 == 1 || type2 == 0))) {
						String data = minggongReader.query(minggongTypeDiff2, personInfo.getGenderKey(),
								String.valueOf(star.getId()));
						if (StringUtils.isEmpty(data)) {
							continue;
						}
						String title = getString(R.string.elrevan_plug_analysis_info_data_title,
								format);
						sb1Builder.append(huahuaPrefix(getResources()));
						sb1Builder.append(titleColorSpan(title, titleColor));
						sb1Builder.append("\n");
						appendText(sb1Builder, data);
					}
					// Any star with a si-hua star gets the extra analysis for that si-hua star.
					// appendExtra adds nothing unless the si-hua id is 28, 29 or 30.
					if (parentStar != null) {
						appendExtra(star, minggongTypeDiff2, sb1Builder, gongData);
					}
				}
				List<Star> xingxiTempList2 = new ArrayList<Star>();
				Iterator<Star> xingxiList = starsL67.iterator();
				while (xingxiList.hasNext()) {
					Star star = xingxiList.next();
					int sihuatype = star.getType();
					int starZi = star.getSubType();
					// Each helper star either joins the pairing list, when its partner is present,
					// or gets a section of its own if it is subtype 6 or 7 or a main star. After
					// that, any collected partner that names this star produces one joint section.
					String xingxingName = starTitle(star, minggongStarList, gongWeiName);
					boolean hasMatch = hasMatchingStar(star, starsL67);
					if (hasMatch) {
						addStar(xingxiTempList2, star, xingxingName);
					} else if (starZi == 6 || starZi == 7 || sihuatype == 1 || sihuatype == 0) {
						String data = minggongReader.query(minggongTypeDiff2, personInfo.getGenderKey(),
								String.valueOf(star.getId()));
						if (StringUtils.isEmpty(data)) {
							continue;
						}
						String title = getString(R.string.elrevan_plug_analysis_info_data_title,
								xingxingName);
						sb2Builder.append(huahuaPrefix(getResources()));
						sb2Builder.append(titleColorSpan(title, titleColor));
						sb2Builder.append("\n");
						sb2Builder.append(data);
						sb2Builder.append("\n\n");
					}
					// Joint sections appear when the second star of a pair is reached. For
					// example, if A (pairId B) comes before B (pairId A), A is stored first; then
					// B finds A.pairId == B.id, and the heading becomes "A title、B title", using
					// the reader text for B's id.
					for (Star xingxing : xingxiTempList2) {
						if (xingxing.getPairId() == star.getId()) {
							String data = minggongReader.query(minggongTypeDiff2, personInfo.getGenderKey(),
									String.valueOf(star.getId()));
							if (StringUtils.isEmpty(data)) {
								continue;
							}
							xingxingName = xingxing.getTitle() + "、" + xingxingName;
							String title = getString(R.string.elrevan_plug_analysis_info_data_title, xingxingName);
							sb2Builder.append(huahuaPrefix(getResources()));
							sb2Builder.append(titleColorSpan(title, titleColor));
							sb2Builder.append("\n");
							appendText(sb2Builder, data);
						}

					}
				}
				// Offsets 8 and 2 get their tip from the career and love sections that messages 11
				// and 3 build, and the geju text already carries one, so here the tip is added
				// only when neither applies.
				if (geJuCount == 0) {
					if (minggongTypeDiff2 != 8 && minggongTypeDiff2 != 2) {
						appendTip(sb2Builder);
					}
				}
				mHandler.obtainMessage(14, sb2Builder).sendToTarget();
			}
			// The reader is closed in the finally block at the end of this method.
			if (minggongTypeDiff2 == 0) {
				// The number of steps from the shen palace to the ming palace, wrapped to be
				// non-negative. For example, ming 2 and shen 7 give −5 + 12 = 7, and that number
				// is passed to FuQiAnalyzer.
				int fuqi = mingPan.getMingGongIndex() - mingPan.getShenGongIndex();
				if (fuqi < 0) {
					fuqi += 12;
				}
				FuQiAnalyzer fuqiFenxi = new FuQiAnalyzer(
						getActivity());
				String data = fuqiFenxi.analyze(fuqi);
				if (!StringUtils.isEmpty(data)) {
					GongData daGongData = mingPan.getGong(mingPan.getShenGongIndex());
					// The FuQiAnalyzer text is appended to the main text under a heading that
					// names the shen palace. It is sent with message 2 further down.
					sb1Builder.append(colorText(getString(R.string.elrevan_plug_analysis_info_data_dot, daGongData.getName()),
							detailTextColor)
							);
					sb1Builder.append(data).append("\n\n");
				}
			}
			// For offset 10, XingXiAnalyzer supplies the main text. When borrowing, any star in
			// the opposite palace qualifies here, not only main stars as in the generic branch.
			if (minggongTypeDiff2 == 10) {
				XingXiAnalyzer geGongAnalyzer = new XingXiAnalyzer(getActivity());
				for (Star star : listStars2) {
					Star parentStar = star.getSiHuaStar();
					int starType = star.getGongIndex();
					if (parentStar != null) {
						star.setTitle(star.getName() + parentStar.getName());
					}
					if (starType == mingGongStarIndex() || (useOppositeGong && starType == duiZhaoIndex())) {
						String starName = starTitle(star, minggongStarList, gongWeiName);
						String title = getString(R.string.elrevan_plug_analysis_info_data_title, starName);
						sb1Builder.append(huahuaPrefix(res));
						sb1Builder.append(titleColorSpan(title, titleColor)).append("\n");
						appendGeJu(zhuXingxingList, geGongAnalyzer, sb1Builder, ints, star.getId());
					}
					if (star.getSiHuaStar() != null) {
						appendExtra(star, minggongTypeDiff2, sb1Builder, gongData);
					}
				}
				// With two main stars, a combined section for both ids follows the single-star
				// ones. The two-id call makes appendGeJu add its own pair heading.
				if (ints.length == 2) {
					appendGeJu(zhuXingxingList, geGongAnalyzer, sb1Builder, ints, ints);
				}
				// Message 1 is handled in the same way as message 2. Offset 10 sends its main text
				// here, because the generic send further down excludes 10.
				mHandler.obtainMessage(1, sb1Builder).sendToTarget();
				List<Star> xingxiTempList2 = new ArrayList<Star>();
				Iterator<Star> xingxiList = starsL67.iterator();
				while (xingxiList.hasNext()) {
					Star star = xingxiList.next();
					int starZi = star.getSubType();
					int dashixi = star.getType();
					String xingxingName = starTitle(star, minggongStarList, gongWeiName);
					boolean hasMatch = hasMatchingStar(star, starsL67);
					if (hasMatch) {
						addStar(xingxiTempList2, star, xingxingName);
					} else if (starZi == 6 || starZi == 7 || dashixi == 1 || dashixi == 0) {
						String title = getString(R.string.elrevan_plug_analysis_info_data_title, xingxingName);
						sb2Builder.append(huahuaPrefix(res));
						xingxingName = getString(R.string.elrevan_plug_analysis_info_data_title, title);
						sb2Builder.append(titleColorSpan(xingxingName, titleColor)).append("\n");
						appendGeJu(zhuXingxingList, geGongAnalyzer, sb2Builder, ints, star.getId());
					}
					for (Star xingxing : xingxiTempList2) {
						if (xingxing.getPairId() == star.getId()) {
							String joinedName = xingxing.getTitle() + "、" + xingxingName;
							String title = getString(R.string.elrevan_plug_analysis_info_data_title, joinedName);
							sb2Builder.append(huahuaPrefix(res));
							xingxingName = getString(R.string.elrevan_plug_analysis_info_data_title, title);
							sb2Builder.append(titleColorSpan(xingxingName, titleColor)).append("\n");
							appendGeJu(zhuXingxingList, geGongAnalyzer, sb2Builder, ints, star.getId());
						}
					}
				}
				// The tip is added here without condition, because offset 10 never reaches the
				// geju branch.
				appendTip(sb2Builder);
				mHandler.obtainMessage(14, sb2Builder).sendToTarget();
			}
			if (minggongTypeDiff2 == 4) {
				// For offset 4, CaiBoAnalyzer mode 1 supplies both the main text and the second
				// part. A two-main-star palace also gets one combined section.
				CaiBoAnalyzer geGongAnalyzer = new CaiBoAnalyzer(getActivity());
				for (Star star : listStars2) {
					Star parentStar = star.getSiHuaStar();
					int starType = star.getGongIndex();
					if (parentStar != null) {
						star.setTitle(star.getName() + parentStar.getName());
					}
					if (starType == mingGongStarIndex() || (useOppositeGong && starType == duiZhaoIndex())) {
						String starName = starTitle(star, minggongStarList, gongWeiName);
						String title = getString(R.string.elrevan_plug_analysis_info_data_title, starName);
						sb1Builder.append(huahuaPrefix(res));
						sb1Builder.append(titleColorSpan(title, titleColor)).append("\n");
						sb1Builder.append(geGongAnalyzer.analyze(1,
								new Integer[]{star.getId()}).getContent()).append("\n\n");
					}
					if (star.getSiHuaStar() != null) {
						appendExtra(star, minggongTypeDiff2, sb1Builder, gongData);
					}
				}

				if (ints.length == 2) {
					sb1Builder.append(huahuaPrefix(res));
					CaiBoAnalyzer.Result result2Temp2 = geGongAnalyzer.analyze(1,
							ints);
					sb1Builder.append(titleColorSpan(getString(R.string.elrevan_plug_analysis_info_data_title, result2Temp2.getTitle()), titleColor)).append("\n");
					sb1Builder.append(result2Temp2.getContent()).append("\n\n");
				}

				mHandler.obtainMessage(2, sb1Builder).sendToTarget();
				List<Star> xingxiTempList2 = new ArrayList<Star>();
				Iterator<Star> xingxiList = starsL67.iterator();
				while (xingxiList.hasNext()) {
					Star star = xingxiList.next();
					int starZi = star.getSubType();
					int dashixi = star.getType();
					String xingxingName = starTitle(star, minggongStarList, gongWeiName);
					boolean hasMatch = hasMatchingStar(star, starsL67);
					if (hasMatch) {
						addStar(xingxiTempList2, star, xingxingName);
					} else if ((starZi == 6 || starZi == 7) && dashixi != 1
							&& dashixi != 0) {
						String title = getString(R.string.elrevan_plug_analysis_info_data_title, xingxingName);
						sb2Builder.append(huahuaPrefix(res));
						xingxingName = getString(R.string.elrevan_plug_analysis_info_data_title, title);
						sb2Builder.append(titleColorSpan(xingxingName, titleColor)).append("\n");
						sb2Builder.append(geGongAnalyzer.analyze(1,
								new Integer[]{
										star.getId()}).getContent()).append("\n\n");
					}
					for (Star xingxing : xingxiTempList2) {
						if (xingxing.getPairId() == star.getId()) {
							String joinedName = xingxing.getTitle() + "、" + xingxingName;
							String title = getString(R.string.elrevan_plug_analysis_info_data_title, joinedName);
							sb2Builder.append(huahuaPrefix(res));
							xingxingName = getString(R.string.elrevan_plug_analysis_info_data_title, title);
							sb2Builder.append(titleColorSpan(xingxingName, titleColor)).append("\n");
							sb2Builder.append(geGongAnalyzer.analyze(1,
									new Integer[]{
											star.getId()}).getContent()).append("\n\n");
						}
					}
				}

				mHandler.obtainMessage(14, sb2Builder).sendToTarget();
				// 生财三方与生天灾三方
				List<ResultPair> temps = new ArrayList<ResultPair>();
				List<Star> starsTempList2 = new ArrayList<Star>();
				List<Star> starsL67TempList2 = new ArrayList<Star>();
				// The first group's centre is the +4 palace. Its opposite and ±4 palaces are
				// derived from an index that combines the chart's ming index with that palace's
				// gong type, and each is wrapped with wrapIndex.
				int duiIndex = zodiacDiff(mingPan.getMingGongIndex(), jiaHui2GongData.getGongType());
				int index = MingPanAdapter2.wrapIndex(duiIndex + 6);
				int index2 = MingPanAdapter2.wrapIndex(duiIndex + 4);
				int index3 = MingPanAdapter2.wrapIndex(duiIndex - 4);
				GongData gongData2 = mingPan.getGong(index);
				GongData gongData3 = mingPan.getGong(index2);
				GongData gongData4 = mingPan.getGong(index3);

				new StringBuilder("jiahui2").append(jiaHui2GongData.getName()).append(" 对照：").append(gongData2.getName())
						.append(" jiahui:").append(gongData3.getName()).append(" jiahu2").append(gongData4.getName());
				List<Star> listMing = filterStarsByE(jiaHui2GongData.getStars());
				// A copy of the centre's main stars. Its emptiness later decides whether stars
				// from the opposite palace are labelled as borrowed into the centre.
				List<Star> listMing2 = new ArrayList<Star>();
				listMing2.addAll(listMing);
				// The same borrowing rule as for the analysed palace: with no main star in the
				// centre, the opposite palace's main and si-hua stars are used, plus the centre's
				// si-hua stars.
				if (listMing.isEmpty()) {
					filterStarsByE(gongData2.getStars());
					starsTempList2.addAll(filterWithoutD(gongData2.getStars()));
					starsTempList2.addAll(filterStars(jiaHui2GongData.getStars()));
				} else {
					starsTempList2.addAll(filterWithoutD(jiaHui2GongData.getStars()));
					starsTempList2.addAll(filterStars(gongData2.getStars()));
				}
				starsTempList2.addAll(filterStars(gongData3.getStars()));
				starsTempList2.addAll(filterStars(gongData4.getStars()));

				// collectRelated runs filterSpecialStars again, which rewrites the combined titles
				// on these stars before they are labelled.
				starsL67TempList2.addAll(collectRelated(jiaHui2GongData.getStars()));
				starsL67TempList2.addAll(collectRelated(gongData3.getStars()));
				starsL67TempList2.addAll(collectRelated(gongData4.getStars()));
				starsL67TempList2.addAll(collectRelated(gongData2.getStars()));

				SpannableStringBuilder sb1Builder2 = new SpannableStringBuilder();
				SpannableStringBuilder sb2Builder2 = new SpannableStringBuilder();
				for (Star star : starsTempList2) {
					Star for2Star = star.getSiHuaStar();
					int index2Type = star.getGongIndex();
					int type = star.getType();
					if (for2Star != null) {
						star.setTitle(star.getName() + for2Star.getName());
					}
					// Only main stars (type 0 or 1) in the centre, or borrowed from its opposite,
					// get a CaiBoAnalyzer mode 3 section. menuTitle is reused to hold the heading
					// text.
					if ((index2Type == jiaHui2GongData.getPosition() || ((listMing2.isEmpty()) && index2Type == gongData2.getPosition()))
							&& (type == 1 || type == 0)) {
						menuTitle = getString(R.string.elrevan_plug_analysis_info_title_in_minggong,
								star.getName(), jiaHui2GongData.getName());
						sb1Builder2.append(huahuaPrefix(res));
						menuTitle = getString(R.string.elrevan_plug_analysis_info_data_title, menuTitle);
						sb1Builder2.append(titleColorSpan(menuTitle, titleColor)).append("\n");
						sb1Builder2.append(geGongAnalyzer.analyze(3, new Integer[]{star.getId()}).getContent()).append("\n\n");
					}
					if (star.getSiHuaStar() != null) {
						// The si-hua extra text receives the gong type of the star's own palace as
						// its offset, not the offset of the analysed palace.
						appendExtra(star, mingPan.getGong(star.getGongIndex()).getGongType(), sb1Builder2, gongData);
					}
				}
				List<Star> xingxiTempList3 = new ArrayList<Star>();

				Iterator<Star> xingxiList2 = starsL67TempList2.iterator();
				while (xingxiList2.hasNext()) {
					Star star = xingxiList2.next();
					int type = star.getSubType();
					int shaType = star.getType();
					int index2Type = star.getGongIndex();
					String xingxingName = star.getName();
					// Labels here are relative to the group's centre: "in palace", opposite, or
					// one of its two ±4 palaces.
					if (index2Type == jiaHui2GongData.getPosition() || ((listMing2.isEmpty()) && index2Type == gongData2.getPosition())) {
						xingxingName = getString(R.string.elrevan_plug_analysis_info_title_in_minggong,
								xingxingName, jiaHui2GongData.getName());
					} else if (index2Type == index) {
						xingxingName = getString(R.string.elrevan_plug_analysis_duizhao, xingxingName);
					} else if (index2Type == index2 || index2Type == index3) {
						xingxingName = getString(R.string.elrevan_plug_analysis_jiahui, xingxingName);
					}
					boolean hasMatch = hasMatchingStar(star, starsL67TempList2);
					if (hasMatch) {
						addStar(xingxiTempList3, star, xingxingName);
					} else if ((type == 6 || type == 7) && shaType != 1 && shaType != 0) {
						sb2Builder2.append(huahuaPrefix(res));
						sb2Builder2.append(titleColorSpan(xingxingName, titleColor)).append("\n");
						String content = geGongAnalyzer.analyze(3, new Integer[]{star.getId()}).getContent();
						sb2Builder2.append(content);
						sb2Builder2.append("\n\n");
					}
					for (Star xingxing : xingxiTempList3) {
						if (xingxing.getPairId() != star.getId()) {
							continue;
						}
						xingxingName = xingxing.getTitle() + "、" + xingxingName;
						sb2Builder2.append(huahuaPrefix(res));
						sb2Builder2.append(titleColorSpan(xingxingName, titleColor)).append("\n");
						sb2Builder2.append(geGongAnalyzer.analyze(3, new Integer[]{star.getId()}).getContent());
						sb2Builder2.append("\n\n");
					}

				}

				// The first result pair is stored, and fresh builders are created so the second
				// group starts empty.
				temps.add(new ResultPair(sb1Builder2, sb2Builder2));
				sb1Builder2 = new SpannableStringBuilder();
				sb2Builder2 = new SpannableStringBuilder();
				// The second group is centred three palaces after the ming palace, wrapped into
				// 0..11.
				int index4 = MingPanAdapter2.wrapIndex(mingPan.getMingGongIndex() + 3);
				GongData tianMingData = mingPan.getGong(index4);
				int tianDuiIndex = MingPanAdapter2.wrapIndex(index4 + 6);
				int tianJiaHui1Index = MingPanAdapter2.wrapIndex(index4 + 4);
				int tianJiaHui2Index = MingPanAdapter2.wrapIndex(index4 - 4);

				GongData tianDuiData = mingPan.getGong(tianDuiIndex);
				GongData tianJiaHui1Data = mingPan.getGong(tianJiaHui1Index);
				GongData tianJiaHui2Data = mingPan.getGong(tianJiaHui2Index);
				new StringBuilder("tianMingData").append(tianMingData.getName());
				listMing = filterStarsByE(tianMingData.getStars());
				// Local to the second group. The field useOppositeGong belongs to the analysed
				// palace and is not changed here.
				boolean useOpposite;
				starsTempList2 = new ArrayList<Star>();
				starsL67TempList2 = new ArrayList<Star>();
				if (listMing.isEmpty()) {
					starsTempList2.addAll(filterWithoutD(tianDuiData.getStars()));
					// In the borrowed case the si-hua stars still come from the palace itself.
					starsTempList2.addAll(filterStars(tianMingData.getStars()));
					useOpposite = true;
				} else {
					starsTempList2.addAll(filterWithoutD(listMing));
					starsTempList2.addAll(filterStars(tianDuiData.getStars()));
					useOpposite = false;
				}
				starsTempList2.addAll(filterStars(tianJiaHui1Data.getStars()));
				starsTempList2.addAll(filterStars(tianJiaHui2Data.getStars()));
				starsL67TempList2.addAll(collectRelated(tianMingData.getStars()));
				starsL67TempList2.addAll(collectRelated(tianDuiData.getStars()));
				starsL67TempList2.addAll(collectRelated(tianJiaHui1Data.getStars()));
				starsL67TempList2.addAll(collectRelated(tianJiaHui2Data.getStars()));

				for (Star star : starsTempList2) {

					Star for2Star = star.getSiHuaStar();
					int index2Type = star.getGongIndex();
					int type = star.getType();
					if (for2Star != null) {
						star.setTitle(star.getName() + for2Star.getName());
					}
					// The second group uses CaiBoAnalyzer mode 2. A borrowed star counts only if
					// it is a main star (type 0 or 1) in the centre's opposite palace.
					if (index2Type == index4 || (useOpposite && index2Type == tianDuiData.getPosition() && (type == 1 || type == 0))) {
						String title = getString(R.string.elrevan_plug_analysis_info_title_in_minggong,
								star.getName(), tianMingData.getName());
						sb1Builder2.append(huahuaPrefix(res));
						String geTitle = getString(R.string.elrevan_plug_analysis_info_data_title, title);
						sb1Builder2.append(titleColorSpan(geTitle, titleColor)).append("\n");
						String content = geGongAnalyzer.analyze(2, new Integer[]{star.getId()}).getContent();
						sb1Builder2.append(content);
						sb1Builder2.append("\n\n");
					}
					if (star.getSiHuaStar() != null) {
						GongData fatherData = mingPan.getGong(star.getGongIndex());
						// The gong type and the data of the star's own palace are both passed, so
						// a KongJie extra can use that palace's position.
						appendExtra(star, fatherData.getGongType(), sb1Builder2, fatherData);
					}
				}
				// Built from the centre's own main stars only, so a borrowed pair never produces
				// the combined mode 2 section.
				Integer[] ints2 = toIntegerArray(listMing);
				if (ints2.length == 2) {
					CaiBoAnalyzer.Result result2Temp2 = geGongAnalyzer.analyze(2, ints2);
					sb1Builder2.append(huahuaPrefix(res));
					sb1Builder2.append(titleColorSpan(getString(R.string.elrevan_plug_analysis_info_data_title, result2Temp2.getTitle()), titleColor)).append("\n");
					sb1Builder2.append(result2Temp2.getContent()).append("\n\n");
				}
				List<Star> xingxiTempList4 = new ArrayList<Star>();

				xingxiList2 = starsL67TempList2.iterator();
				while (xingxiList2.hasNext()) {
					Star star = xingxiList2.next();
					int type = star.getSubType();
					int shaType = star.getType();
					String xingxingName = star.getName();
					int index2Type = star.getGongIndex();
					if (index2Type == index4 || ((useOpposite) && index2Type == tianDuiIndex)) {
						xingxingName = getString(R.string.elrevan_plug_analysis_info_title_in_minggong,
								xingxingName, tianMingData.getName());
					} else if (index2Type == tianDuiIndex) {
						xingxingName = getString(R.string.elrevan_plug_analysis_duizhao, xingxingName);
					} else if (index2Type == tianJiaHui1Index || index2Type == tianJiaHui2Index) {
						xingxingName = getString(R.string.elrevan_plug_analysis_jiahui, xingxingName);
					}
					boolean hasMatch = hasMatchingStar(star, starsL67TempList2);
					if (hasMatch) {
						addStar(xingxiTempList4, star, xingxingName);
					} else if ((type == 6 || type == 7) && shaType != 1 && shaType != 0) {
						sb2Builder2.append(huahuaPrefix(res));
						sb2Builder2.append(titleColorSpan(xingxingName, titleColor));
						sb2Builder2.append("\n");
						String content = geGongAnalyzer.analyze(2, new Integer[]{star.getId()}).getContent();
						sb2Builder2.append(content);
						sb2Builder2.append("\n\n");
					}

					for (Star xingxing : xingxiTempList4) {
						if (xingxing.getPairId() != star.getId()) {
							continue;
						}
						String joinedName = xingxing.getTitle() + "、" + xingxingName;
						String titleData = getString(R.string.elrevan_plug_analysis_info_data_title, joinedName);
						sb2Builder2.append(huahuaPrefix(res));
						xingxingName = getString(R.string.elrevan_plug_analysis_info_data_title, titleData);
						sb2Builder2.append(titleColorSpan(xingxingName, titleColor));
						sb2Builder2.append("\n");
						sb2Builder2.append(geGongAnalyzer.analyze(2, new Integer[]{star.getId()}).getContent());
						sb2Builder2.append("\n\n");
					}
				}
				// The tip goes only at the end of the second group, so it appears once after both
				// wealth sections.
				appendTip(sb2Builder2);
				temps.add(new ResultPair(sb1Builder2, sb2Builder2));
				// Message 15 receives both pairs in order. Its handler gives index 0 the caibo
				// titles and index 1 the tianzai titles.
				mHandler.obtainMessage(15, temps).sendToTarget();
			}

			// Every remaining paid offset sends its main text as message 2. Offsets 10 and 4 have
			// already sent theirs.
			if (minggongTypeDiff2 != 10 && minggongTypeDiff2 != 4) {
				mHandler.obtainMessage(2, sb1Builder).sendToTarget();
			}
			if (minggongTypeDiff2 == 2) {
				// Message 3 builds the love section on the main thread through showFuQiAnalysis.
				// That section is based on the chart's ming palace.
				mHandler.sendEmptyMessage(3);
			}
			if (minggongTypeDiff2 == 8) {
				// Message 11 receives the main stars and, in arg1, the palace position. The career
				// analysis uses both of them on the main thread.
				Message msg = mHandler.obtainMessage(11, zhuXingxingList);
				msg.arg1 = gongData.getPosition();
				msg.sendToTarget();
			}
		}
		} finally {
			minggongReader.close();
		}
	}

	/**
	 * Data text stores line breaks as the two characters backslash and n. The regex matches that
	 * pair, and the escaped replacement inserts a real newline. For example, the characters a, \,
	 * n, b become a, newline, b. Each block is followed by a blank line. info must not be null.
	 */
	private static void appendText(SpannableStringBuilder builder, String info) {
		info = info.replaceAll("\\\\n", "\\\n");
		SpannableString span = new SpannableString(info);
		builder.append((span));
		builder.append("\n\n");
	}

	/**
	 * Adds the star, under the given title, when the list is empty. Otherwise it adds the star as
	 * soon as it finds an entry that is neither the same id nor a star whose pairId names it. If
	 * every entry is the star itself or points at it, the star is not added.
	 */
	private static void addStar(List<Star> xingxiTempList2, Star star,
			String xingxingName) {
		if (!xingxiTempList2.isEmpty()) {
			for (int j = 0; j < xingxiTempList2.size(); j++) {
				Star mStar = xingxiTempList2.get(j);
				if (star.id != mStar.pairId && mStar.id != star.id) {
					star.title = xingxingName;
					xingxiTempList2.add(star);
					return;
				}
			}
			return;
		}
		star.title = xingxingName;
		xingxiTempList2.add(star);

	}

	/**
	 * Writes one XingXiAnalyzer block for one or two star ids. Two ids add a pair heading first.
	 * The analyzer's specialContent is used when personInfo.gender is 0 and the first id is 13 or
	 * less, or 28 or more; otherwise its content is used. The extra text follows when present.
	 */
	private void appendGeJu(List<Star> zhuxingStarList, XingXiAnalyzer gongAnalyser2,
			SpannableStringBuilder spb, Integer[] ints, Integer... startId) {
		XingXiAnalyzer.Result result2 = gongAnalyser2.analyze(startId);

		if (startId.length == 2) {
			spb.append(huahuaPrefix(getResources()));
			spb.append(titleColorSpan(getString(R.string.elrevan_plug_analysis_info_data_title, result2.title), titleColor)).append("\n");
		}

		if (personInfo.gender == 0
				&& (startId[0] <= 13 || 28 <= startId[0])) {
			appendText(spb, result2.specialContent);
		} else {
			appendText(spb, result2.content);
		}

		if (!StringUtils.isEmpty(result2.extra)) {
			appendText(spb, result2.extra);
		}
		// 只有一颗主星时才分析四化
		if (ints.length == 1) {

			String sihuaResult = null;
			int sihua = zhuxingStarList.get(0).siHuaType;
			if (sihua == 0 || sihua == 1) {
				sihuaResult = result2.mainSiHuaText;
			} else if (sihua == 4 || sihua == 7) {
				sihuaResult = result2.otherSiHuaText;
			}
			if (!StringUtils.isEmpty(sihuaResult)) {
				appendText(spb, sihuaResult);
			}
			if (!StringUtils.isEmpty((CharSequence) null)) {
				appendText(spb, null);
			}

		}
	}

	/**
	 * The caller must pass a star whose siHuaStar is not null, because its id is read straight
	 * away. The si-hua star takes the host star's title, with its own name appended unless the
	 * title already contains it: title "X" with si-hua name "Y" becomes "XY", while title "XY"
	 * stays "XY". Si-hua ids 28, 29 and 30 pick CuiTaoHua, XianTianXing and KongJie text, and any
	 * other id adds nothing.
	 */
	private void appendExtra(Star star, int minggongTypeDiff2,
			SpannableStringBuilder sb1Builder2, GongData father) {
		Star xiantianxing = star.siHuaStar;
		int xiantianxingType = xiantianxing.id;
		xiantianxing.title = star.title;
		String xiantianStarTitle = star.title;
		String starTitle = xiantianxing.title;
		String xiantianxingTitle = xiantianxing.name;
		if (starTitle != null && xiantianxingTitle != null) {
			if (!starTitle.contains(xiantianxingTitle)) {
				xiantianxing.title = xiantianStarTitle + xiantianxingTitle;
			}
		}
		if (xiantianxingType == 28) {
			String dataCuitaohua = new CuiTaoHuaAnalyzer(getActivity())
					.analyze(minggongTypeDiff2, String.valueOf(star.id));
			if (!StringUtils.isEmpty(dataCuitaohua)) {
				String title = getString(R.string.elrevan_plug_analysis_info_data_title, xiantianxing.title);
				sb1Builder2.append(huahuaPrefix(getResources()));
				sb1Builder2.append(titleColorSpan(title, titleColor));
				sb1Builder2.append("\n");
				appendText(sb1Builder2, dataCuitaohua);
			}
		}
		if (xiantianxingType == 29) {
			String dataCuitaohua = new XianTianXingAnalyzer(getActivity())
					.analyze(minggongTypeDiff2, String.valueOf(star.id));
			if (!StringUtils.isEmpty(dataCuitaohua)) {
				String title = getString(R.string.elrevan_plug_analysis_info_data_title, xiantianxing.title);
				sb1Builder2.append(huahuaPrefix(getResources()));
				sb1Builder2.append(titleColorSpan(title, titleColor));
				sb1Builder2.append("\n");
				appendText(sb1Builder2, dataCuitaohua);
			}
		}
		// KongJieAnalyzer also needs the position of the palace passed as father.
		if (xiantianxingType == 30) {
			String dataCuitaohua = new KongJieAnalyzer(getActivity())
					.analyze(minggongTypeDiff2, String.valueOf(star.id),
							father.position);
			if (!StringUtils.isEmpty(dataCuitaohua)) {
				sb1Builder2.append(huahuaPrefix(getResources()));
				sb1Builder2.append(titleColorSpan(getString(R.string.elrevan_plug_analysis_info_data_title, xiantianxing.title), titleColor));
				sb1Builder2.append("\n");
				appendText(sb1Builder2, dataCuitaohua);
			}
		}
	}

	/**
	 * The array index is kept as StarDesc.index. A name that repeats inside or across arrays is
	 * replaced by the later registration.
	 */
	private void registerStarDesc(String[] list, int type) {
		for (int i = 0; i < list.length; i++) {
			starDescMap.put(list[i], new StarDesc(list[i], type, i));
		}
	}

	/**
	 * Scans for an element whose id equals the star's pairId and stops at the first hit. An empty
	 * list gives false, and a star whose pairId is its own id matches itself when it is in the
	 * list.
	 */
	public static boolean hasMatchingStar(Star star, List<Star> list) {
		boolean hasMatch = false;
		Iterator<Star> iterator3 = list.iterator();
		while (iterator3.hasNext()) {
			Star jixing = iterator3.next();
			if (jixing.id == star.pairId) {
				hasMatch = true;
				break;
			}
		}
		return hasMatch;
	}

	/**
	 * The analysed index passed through wrapIndex. The scoring loops compare star positions
	 * against it.
	 */
	private int mingGongStarIndex() {
		return MingPanAdapter2.wrapIndex(mingGongIndex);
	}

	/**
	 * Sets the colour and a 20-unit size. Passing true to AbsoluteSizeSpan means the size is in
	 * dip, not pixels.
	 */
	public static SpannableString titleColorSpan(String context, int color) {
		SpannableString mspan = new SpannableString(context);
		mspan.setSpan(new ForegroundColorSpan(color), 0, mspan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		mspan.setSpan(new AbsoluteSizeSpan(20, true), 0, context.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return mspan;
	}

	/**
	 * Keeps the list order, so analyzer results come back for the stars in the same sequence.
	 */
	public static List<String> starIds(List<Star> zhuxings) {
		List<String> starIds = new ArrayList<String>();
		for (Star star : zhuxings) {
			starIds.add(String.valueOf(star.id));
		}
		return starIds;
	}

	/**
	 * The palace six steps ahead, directly opposite on the 12-palace ring. For example, index 9
	 * gives 15, which wrapIndex folds back into the palace range.
	 */
	private int duiZhaoIndex() {
		return MingPanAdapter2.wrapIndex(mingGongIndex + 6);
	}

	/** 主星（类型 0、1） */
	public static List<Star> filterStarsByE(List<Star> list) {
		List<Star> starList = new ArrayList<Star>();
		for (Star star : list) {
			if (star.type != 0 && star.type != 1) {
				continue;
			}
			starList.add(star);
		}
		return starList;
	}

	/**
	 * The palace four steps back. Together with the +4 palace and the opposite, it completes the
	 * four palaces that buildAnalysis reads.
	 */
	private int jiaHui1Index() {
		return MingPanAdapter2.wrapIndex(mingGongIndex - 4);
	}

	/** 吉星：带四化（化忌除外）的星及子类型 6 的辅星 */
	public static List<Star> filterSpecialStars(List<Star> list) {
		Iterator<Star> iterator = list.iterator();
		List<Star> starList = new ArrayList<Star>();
		while (iterator.hasNext()) {
			Star star = iterator.next();
			Star siHuaStar = star.siHuaStar;
			int type = star.type;
			int subType = star.subType;
			boolean added = false;
			// Only stars with an id below 32 that carry a si-hua star other than id 31 qualify
			// here. As a side effect, both the host star and its si-hua star get the title name
			// plus si-hua name, which later labels rely on.
			if (siHuaStar != null && star.id < 32 && siHuaStar.id != 31) {
				added = true;
				siHuaStar.title = star.name + siHuaStar.name;
				star.title = star.name + siHuaStar.name;
				starList.add(star);
			}
			// The added flag stops a star that has already qualified by its si-hua from being
			// added a second time as a type-3, subtype-6 helper.
			if (type == 3 && subType == 6 && !added) {
				starList.add(star);
			}
		}
		return starList;
	}

	/**
	 * The palace four steps ahead.
	 */
	private int jiaHui2Index() {
		return MingPanAdapter2.wrapIndex(mingGongIndex + 4);
	}

	/** 凶星：子类型 7 的辅星及化忌 */
	public static List<Star> filterTypeThree(List<Star> list) {
		Iterator<Star> iterator = list.iterator();
		List<Star> starList = new ArrayList<Star>();
		while (iterator.hasNext()) {
			Star star = iterator.next();
			int type = star.type;
			int subType = star.subType;
			// One star can yield two entries: itself when it is a type-3, subtype-7 helper, and
			// its si-hua star when that si-hua has id 31.
			if (type == 3 && subType == 7) {
				starList.add(star);
			}
			Star siHuaStar = star.siHuaStar;
			if (siHuaStar != null && siHuaStar.id == 31) {
				starList.add(siHuaStar);
			}
		}
		return starList;
	}

	/**
	 * Runs on the main thread for every message that buildAnalysis posts. If the fragment is no
	 * longer attached, the message is swallowed, because the views and resources it would touch
	 * may be gone. It returns true in every case, so the Handler does no further processing.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		if (!isAdded() || isDetached()) {
			return true;
		}
		if (msg.what == 14) {
			SpannableStringBuilder info = (SpannableStringBuilder) msg.obj;
			TextView part2 = (TextView) findViewById(R.id.elrevan_plug_result_part2);
			TextView yingxiangTitle = (TextView) findViewById(R.id.elrevan_plug_yingxiang_title);
			// titles comes from splitting a "#"-separated string in onCreate and must have at
			// least two entries. The second one heads the second part.
			yingxiangTitle.setText(titles[1]);
			part2.setText(info);
		} else if (msg.what == 13) {
			tipsPart2Text.setText(msg.obj.toString());
		} else if (msg.what == 10) {
			// The message-10 payload fills all six summary lines. The first post on a repeated run
			// carries the previous values.
			ResultInfo resultInfo = (ResultInfo) msg.obj;
			gongWeiText.setText(resultInfo.getGongWei());
			gongWeiJiXiongText.setText(resultInfo.getGongweiJixong());
			jiXingText.setText(resultInfo.getJiXing());
			xiongXingText.setText(resultInfo.getXiongXing());
			yinDaoYuText.setText(resultInfo.getYinDaoYu());
			zhuXingText.setText(resultInfo.getZhuXing());
		} else if (msg.what == 11) {
			List<Star> zhuXingxingList = (List<Star>) msg.obj;
			int index = msg.arg1;

			LayoutInflater inflate = LayoutInflater.from(getActivity());

			List<String> starIds = starIds(zhuXingxingList);
			// ShiYeAnalyzer works from the main-star ids and the palace position that arrives in
			// arg1. Each result adds a titled block with role, career, summary and advice lines.
			List<ShiYeAnalyzer.Result> result_Caobos = new ShiYeAnalyzer(getActivity())
					.analyze(starIds, String.valueOf(index));
			Iterator<ShiYeAnalyzer.Result> iterator = result_Caobos
					.iterator();
			colorText(getString(R.string.elrevan_plug_analysis_info_warning), detailTextColor);
			LinearLayout otherContainerLayout;
			otherContainerLayout = (LinearLayout) findViewById(R.id.elrevan_plug_other_contair);
			LinearLayout layout2 = (LinearLayout) inflate.inflate(
					R.layout.elrevan_plug_result_item_one, null);
			otherContainerLayout.setVisibility(View.VISIBLE);
			layout2.findViewById(R.id.elrevan_plug_tips_view).setVisibility(View.GONE);

			((TextView) layout2.findViewById(R.id.elrevan_plug_title_1)).setText(R.string.elrevan_plug_shiyue_fenxi);
			TextView dataText21 = (TextView) layout2.findViewById(R.id.analysis_info_data_txt);
			dataText21.setMovementMethod(LinkMovementMethod.getInstance());
			SpannableStringBuilder shiyebuilder = new SpannableStringBuilder();

			while (iterator.hasNext()) {
				ShiYeAnalyzer.Result caobos = iterator
						.next();

				shiyebuilder.append(huahuaPrefix(getResources()));
				shiyebuilder.append(titleColorSpan(caobos.title, titleColor)).append("\n");

				SpannableString func = colorText(
						getString(R.string.elrevan_plug_analysis_info_title_juese),
						tipsColor);
				shiyebuilder.append(func);
				shiyebuilder.append(caobos.role).append("\n");
				SpannableString zhiyisTitleSpan = colorText(
						getString(R.string.elrevan_plug_analysis_info_title_zhiye),
						tipsColor);
				shiyebuilder.append(zhiyisTitleSpan);
				shiyebuilder.append(caobos.career).append("\n\n");

				SpannableString zongpingTitleSpan = colorText(
						getString(R.string.elrevan_plug_analysis_info_title_zongping),
						tipsColor);
				shiyebuilder.append(zongpingTitleSpan);
				shiyebuilder.append(caobos.summary).append("\n\n");

				SpannableString zonghePingtuan = colorText(
						getString(R.string.elrevan_plug_analysis_info_title_jianyi),
						tipsColor);
				shiyebuilder.append(zonghePingtuan);
				shiyebuilder.append(caobos.advice).append("\n\n");
				// After the last result, the secret text of the first result and the clickable tip
				// close the section. This can only run inside the loop, so an empty result list
				// never reaches get(0).
				if (!iterator.hasNext()) {
					String mijueString = result_Caobos.get(0).secret;
					if (mijueString != null) {
						SpannableString mijueString2 = colorText(
								getString(R.string.elrevan_plug_analysis_mijui),
								tipsColor);
						shiyebuilder.append(mijueString2);
						shiyebuilder.append(mijueString).append("\n\n");
					}
					appendTip(shiyebuilder);

				}
			}
			dataText21.setText(shiyebuilder);
			// The career block is added into the extra container, which message 16 emptied earlier
			// in the same run.
			otherContainerLayout.addView(layout2);

		} else if (msg.what == 3) {
			showFuQiAnalysis();

		} else if (msg.what == 12) {
			// Shows the hidden geju views and fills them. The content TextView gets
			// LinkMovementMethod so that the appended tip link can be tapped.
			GeJuResult result = (GeJuResult) msg.obj;
			findViewById(R.id.elrevan_plug_geju)
					.setVisibility(View.VISIBLE);
			findViewById(R.id.elrevan_plug_geju_linelayout)
					.setVisibility(View.VISIBLE);
			TextView jijuTextView = (TextView) findViewById(R.id.elrevan_plug_geju_jiju);
			TextView xiongjuTextView = (TextView) findViewById(R.id.elrevan_plug_geju_xiongju);
			TextView tipsJijuTextView = (TextView) findViewById(R.id.elrevan_plug_geju_tips);
			jijuTextView.setText(result.jiJu);
			xiongjuTextView.setText(result.xiongJu);
			tipsJijuTextView.setText(result.tips);

			TextView jijuInfoTextView = (TextView) findViewById(R.id.elrevan_plug_geju_text);

			jijuInfoTextView.setMovementMethod(LinkMovementMethod.getInstance());
			jijuInfoTextView.setText(result.content);

		} else if (msg.what == 9) {
			// Builds exactly four small charts, one per GongIcon in list order. removeAllViews
			// runs first so that a repeated run replaces the charts rather than adding four more.
			List<GongIcon> icons = (List<GongIcon>) msg.obj;

			LayoutInflater inflate = LayoutInflater.from(getActivity());
			LinearLayout parent = (LinearLayout) findViewById(R.id.contain_view);
			parent.removeAllViews();
			Resources res = getResources();
			// The loop bound of 4 matches the four icons that AnalysisThread always adds.
			for (int i = 0; i < 4; i++) {
				View layout = inflate.inflate(R.layout.elrevan_plug_mingpan_layout, null);
				MingPanView imageView3 = (MingPanView) layout.findViewById(R.id.minggong_view);
				imageView3.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
				GongIcon gongIcon = icons.get(i);
				MingPanAdapter mAdapter = new MingPanAdapter(
						getActivity(), mingPan, imageView3, gongIcon.gongIndex, gongIcon.iconRes
				);
				mAdapter.setCenterBackground(res.getDrawable(R.drawable.elrevan_plug_mingpan_center_bg));
				mAdapter.setGongNameBgColor(res.getColor(R.color.elrevan_plug_gong_name_bg_color));
				mAdapter.setGongLineColor(res.getColor(R.color.elrevan_plug_gong_line_color));
				mAdapter.setSanFangSiZhengLineColor(res.getColor(R.color.elrevan_plug_san_fang_si_zheng_line_color));
				mAdapter.setGongFocusBgColor(res.getColor(R.color.elrevan_plug_gong_bgfocus_color));
				imageView3.setMingAdapter(mAdapter);
				parent.addView(layout);
			}
		} else if (msg.what == 15) {
			// Each ResultPair becomes one inflated section. The first gets the caibo title and
			// tip, and any later one gets the tianzai title and tip.
			List temps = (List) msg.obj;
			LinearLayout otherContainerLayout = (LinearLayout) findViewById(R.id.elrevan_plug_other_contair);
			otherContainerLayout.setVisibility(View.VISIBLE);
			for (int i = 0; i < temps.size(); i++) {
				ResultPair pair = (ResultPair) temps
						.get(i);
				LayoutInflater inflater = LayoutInflater.from(getActivity());
				View layout22000 = inflater.inflate(R.layout.elrevan_plug_reslut_item, null);
				TextView dataText22 = (TextView) layout22000.findViewById(R.id.analysis_info_data_txt);
				TextView dataText22_2 = (TextView) layout22000.findViewById(R.id.elrevan_plug_result_part2);
				TextView dataText22_3 = (TextView) layout22000.findViewById(R.id.title_txt);
				TextView yindaoyuText = (TextView) layout22000.findViewById(R.id.elrevan_tv_yindao);
				if (i == 0) {
					dataText22_3.setText(R.string.elrevan_plug_analysis_titile_sheng_caibo);
					yindaoyuText.setText(R.string.elrevan_plug_analysis_tips_in_caibo);
				} else {
					dataText22_3.setText(R.string.elrevan_plug_analysis_titile_sheng_tianzai);
					yindaoyuText.setText(R.string.elrevan_plug_analysis_tips_in_minggong);
				}
				dataText22.setText(pair.first);

				dataText22_2.setMovementMethod(LinkMovementMethod.getInstance());
				dataText22_2.setText(pair.second);
				otherContainerLayout.addView(layout22000);
			}
		} else if (msg.what == 4) {
			SpannableStringBuilder builder = (SpannableStringBuilder) msg.obj;
			LayoutInflater inflater = LayoutInflater.from(getActivity());
			View layout22 = inflater.inflate(R.layout.elrevan_plug_analysis_bar_layout, null);

			textLayout.addView(layout22);
			TextView dataText22 = (TextView) layout22.findViewById(R.id.title_txt);

			TextView dataText22_2 = (TextView) layout22.findViewById(R.id.data_txt);
			dataText22_2.setMovementMethod(LinkMovementMethod.getInstance());
			dataText22.setText(getString(R.string.elrevan_plug_analysis_titile_sheng_caibo));
			dataText22_2.setText(builder);
		} else if (msg.what == 5) {
			SpannableStringBuilder builder = (SpannableStringBuilder) msg.obj;
			LayoutInflater inflater = LayoutInflater.from(getActivity());
			View layout22 = inflater.inflate(R.layout.elrevan_plug_analysis_bar_layout, null);

			textLayout.addView(layout22);
			TextView dataText22 = (TextView) layout22.findViewById(R.id.title_txt);
			TextView dataText22_2 = (TextView) layout22.findViewById(R.id.data_txt);
			dataText22_2.setMovementMethod(LinkMovementMethod.getInstance());
			dataText22.setText(getString(R.string.elrevan_plug_analysis_titile_sheng_tianzai));
			dataText22_2.setText(builder);
		} else if (msg.what == 2 || msg.what == 1) {
			SpannableStringBuilder info = (SpannableStringBuilder) msg.obj;
			analysisInfoText.setText(info);
		} else if (msg.what == 16) {
			LinearLayout otherContainerLayout = (LinearLayout) findViewById(R.id.elrevan_plug_other_contair);
			otherContainerLayout.removeAllViews();
			otherContainerLayout.setVisibility(View.GONE);
		} else if (msg.what == 6) {
			LinearLayout otherContainerLayout = (LinearLayout) findViewById(R.id.elrevan_plug_other_contair);
			otherContainerLayout.setVisibility(View.VISIBLE);
			LayoutInflater inflate = LayoutInflater.from(getActivity());
			View layout = inflate.inflate(R.layout.elrevan_plug_pay_view, null);
			layout.findViewById(R.id.elrevan_plug_analysis_pay)
					.setOnClickListener(this);
			LinearLayout tipLayout = (LinearLayout) layout
					.findViewById(R.id.elrevan_pay_tip_container);
			String tipinfos[] = detailActivity.getPayTitles(payType);
			String title[] = detailActivity
					.getPayContents(payType);
			for (int i = 0; i < title.length; i++) {
				View paylayout = LayoutInflater.from(getActivity()).inflate(
						R.layout.elrevan_plug_pay_tips_item, null);
				TextView titleView = (TextView) paylayout
						.findViewById(R.id.elrevan_pay_tips_title);
				TextView contentView = (TextView) paylayout
						.findViewById(R.id.elrevan_pay_tips_content);
				titleView.setText(tipinfos[i]);
				contentView.setText(title[i]);
				tipLayout.addView(paylayout);
			}

			findViewById(R.id.analysis_info_title_view).setVisibility(View.GONE);
			findViewById(R.id.analysis_info_titile_yindao_view).setVisibility(View.GONE);
			otherContainerLayout.addView(layout);
			payTipShown = true;
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		// Only the pay button registers this fragment as a click listener, and it delegates
		// payment to the detail activity.
		if (v.getId() == R.id.elrevan_plug_analysis_pay) {
			detailActivity.pay();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		this.detailActivity = (MingPanAnalysisDetailActivity) getActivity();
		int position = arguments.getInt("menu_position");
		String personId = arguments.getString("person_id_key");
		new StringBuilder("position:").append(position).append("person_id:").append(personId);
		menuTitle = arguments.getString("menu_title");
		MingPanAnalysisDetailActivity activity = this.detailActivity;
		if (activity.mingPan == null) {
			MingGongFactory factory = MingGongFactory.getInstance(activity.getActivity());
			activity.getActivity();
			activity.mingPan = factory.create(activity.birthInfo.calendar, activity.getPerson(activity.personId).gender);
		}
		mingPan = activity.mingPan;
		mingGongIndex = mingPan.mingGongIndex - position;
		if (mingGongIndex < 0) {
			mingGongIndex += 12;
		}
		mHandler = new Handler(this);
		detailTextColor = getResources().getColor(R.color.elrevan_analyse_detail_text_color);
		tipsColor = getResources().getColor(R.color.elrevan_plug_result_tips_color);
		this.titleColor = getResources().getColor(R.color.elrevan_plug_result_title_font);
		starDescMap = new HashMap<String, StarDesc>();
		Resources res = getResources();
		String[] baseNames = res.getStringArray(R.array.elrevan_plug_xuetang_child_base);
		String[] zhuXingNames = res.getStringArray(R.array.elrevan_plug_xuetang_child_zhuxing);
		String[] fuXingNames = res.getStringArray(R.array.elrevan_plug_xuetang_child_fuxing);
		String[] yiXingNames = res.getStringArray(R.array.elrevan_plug_xuetang_child_yixing);
		registerStarDesc(baseNames, 0);
		// These two base names are removed straight after the base registration and before the
		// other arrays are registered, so they come back only if a later array contains the same
		// name.
		starDescMap.remove(baseNames[14]);
		starDescMap.remove(baseNames[17]);
		registerStarDesc(zhuXingNames, 1);
		registerStarDesc(fuXingNames, 2);
		registerStarDesc(yiXingNames, 3);
		// gongType equals the menu position and selects this palace's titles, and the purchase key
		// for offsets 2, 8, 4 and 5.
		int gongType = zodiacDiff(mingPan.mingGongIndex, mingGongIndex);
		titles = this.detailActivity.analysisTitles[gongType].split("#");
		personInfo = null;
		personInfo = this.detailActivity.getPerson(personId);
		if (gongType == 2) {
			isPaid = personInfo.hasPaid("hunyin_ganqing");
			payType = 0;
		} else if (gongType == 8) {
			isPaid = personInfo.hasPaid("shiye_fazhan");
			payType = 1;
		} else if (gongType == 4) {
			isPaid = personInfo.hasPaid("caiyun_zhuangkuang");
			payType = 2;
		} else if (gongType == 5) {
			isPaid = personInfo.hasPaid("jiankang_zhuyi");
			payType = 3;
		}
		MobclickAgent.onEvent(getActivity(), EventIds.ELREVAN_ANALYSIS_EVENT,
				EventIds.ELREVAN_ANALYSIS_LABEL);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.elrevan_plug_activity_mingpan_analysis, null);
		}
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (starDescMap != null) {
			starDescMap.clear();
		}
		starDescMap = null;
		mingPan = null;
		personInfo = null;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		analysisInfoText = (TextView) view.findViewById(R.id.analysis_info_data_txt);
		analysisInfoText.setMovementMethod(LinkMovementMethod.getInstance());
		textLayout = (LinearLayout) view.findViewById(R.id.analysis_text_layout);
		gongWeiText = (TextView) findViewById(R.id.elrevan_tv_analysis_gongwei);
		zhuXingText = (TextView) findViewById(R.id.elrevan_tv_analysis_zuxing);
		jiXingText = (TextView) findViewById(R.id.elrevan_tv_plug_analysis_jixing);
		xiongXingText = (TextView) findViewById(R.id.elrevan_tv_plug_analysis_xongxing);
		gongWeiJiXiongText = (TextView) findViewById(R.id.elrevan_tv_plug_analysis_gongweijixong);
		yinDaoYuText = (TextView) findViewById(R.id.elrevan_tv_yindao);
		resultPart2Text = (TextView) findViewById(R.id.elrevan_plug_result_part2);
		resultPart2Text.setMovementMethod(LinkMovementMethod.getInstance());
		tipsPart2Text = (TextView) findViewById(R.id.elrevan_plug_tips_part2);
		((TextView) findViewById(R.id.title_txt)).setText(titles[0]);
		((MingPanAnalysisDetailActivity) getActivity()).runInBackground(new AnalysisThread());
	}

	/**
	 * The tappable end of the tip. A tap opens LiuNianFragment for the current person.
	 * updateDrawState paints the link blue and underlined, whatever the span's colour.
	 */
	private final class LiuNianSpan extends ClickableSpan {
		@Override
		public final void onClick(View widget) {
			Bundle bundle = LiuNianFragment.newArguments(personInfo.id, true);
			FragmentLauncher.launch(getActivity(), LiuNianFragment.class, bundle);
		}

		@Override
		public final void updateDrawState(TextPaint ds) {
			ds.setColor(Color.BLUE);
			ds.setUnderlineText(true);
		}

	}

	/**
	 * Runs on the main thread through message 3. It reads the chart's ming palace, not the
	 * analysed palace, and falls back to the opposite palace's main stars when there are none. For
	 * each AiQingAnalyzer result, the good text is shown when the si-hua type of that result's
	 * palace is 0 or 1, and the bad text otherwise. The tip follows the last result.
	 */
	private void showFuQiAnalysis() {

		String tipinfo = getString(R.string.elrevan_plug_analysis_info_tips);
		View layout2 = LayoutInflater.from(getActivity()).inflate(R.layout.elrevan_plug_result_item_one,
				null);
		LinearLayout otherContainerLayout = (LinearLayout) findViewById(R.id.elrevan_plug_other_contair);
		otherContainerLayout.setVisibility(View.VISIBLE);
		TextView titleText = (TextView) layout2
				.findViewById(R.id.elrevan_plug_title_1);
		TextView tipText = (TextView) layout2
				.findViewById(R.id.elrevan_tv_yindao);
		TextView dataText21 = (TextView) layout2.findViewById(R.id.analysis_info_data_txt);
		dataText21.setMovementMethod(LinkMovementMethod.getInstance());
		tipText.setText(tipinfo);
		titleText.setText(R.string.elrevan_plug_fuqi_fenxi);
		GongData data = mingPan.getGong(mingPan.mingGongIndex);
		List<Star> starList = data.stars;
		List<Star> starList1 = filterStarsByE(starList);
		// 无主星时取对宫
		if (starList1.isEmpty()) {
			int index = mingPan.mingGongIndex + 6;
			index = MingPanAdapter2.wrapIndex(index);
			data = mingPan.getGong(index);
			starList1 = filterStarsByE(data.stars);

		}
		List<String> starIds = starIds(starList1);
		String tipText111 = getString(R.string.elrevan_plug_analysis_info_warning);

		colorText(tipText111, detailTextColor);
		AiQingAnalyzer aqAnalyser = new AiQingAnalyzer(
				getActivity());
		List<AiQingAnalyzer.Result> caobos = aqAnalyser
				.analyze(starIds);
		Iterator<AiQingAnalyzer.Result> iterator = caobos
				.iterator();

		SpannableStringBuilder builder = new SpannableStringBuilder();

		Resources res = getResources();
		while (iterator.hasNext()) {
			AiQingAnalyzer.Result caobos1 = iterator
					.next();
			builder.append(huahuaPrefix(res));
			builder.append(titleColorSpan(caobos1.title, titleColor));
			builder.append("\n");
			SpannableString func = colorText(
					getString(R.string.elrevan_plug_analysis_info_title_aiqingguan),
					detailTextColor);
			builder.append(func);

			appendText(builder, caobos1.loveView);
			int fuqiSihua = mingPan.getGong(caobos1.gongIndex).siHuaType;

			if (fuqiSihua == 0 || fuqiSihua == 1) {
				builder.append(caobos1.goodText);
				builder.append("\n\n");

			} else {
				builder.append(caobos1.badText);
				builder.append("\n\n");
			}
			builder.append(colorText(getString(R.string.elrevan_plug_analysis_info_title_jianyi), detailTextColor));

			appendText(builder, caobos1.advice);
			SpannableString ssf = colorText(getString(R.string.elrevan_plug_analysis_info_title_duixiang), detailTextColor);
			builder.append(ssf);
			appendText(builder, caobos1.partner);
			if (!iterator.hasNext()) {
				appendTip(builder);
			}
		}
		dataText21.setText(builder);
		otherContainerLayout.addView(layout2);

	}

	/**
	 * Copies the star ids in list order. An empty list gives an empty array, which skips both the
	 * single-star and the pair analyses.
	 */
	public static Integer[] toIntegerArray(List<Star> zhuXingxingList) {
		Integer[] ids = new Integer[zhuXingxingList.size()];
		for (int i = 0; i < zhuXingxingList.size(); i++) {

			Star star = zhuXingxingList.get(i);
			ids[i] = star.id;
		}
		return ids;
	}

	/** 带四化的星，或无四化的主星 */
	private static List<Star> filterWithoutD(List<Star> sourceList) {
		List<Star> starList = new ArrayList<Star>();
		for (Star star : sourceList) {
			if (star.siHuaStar == null) {
				if (star.type == 0 || star.type == 1) {
					starList.add(star);
				}
				continue;
			} else {
				starList.add(star);
			}

		}
		return starList;
	}

	/** 不带四化的星 */
	private static List<Star> filterNoParent(List<Star> sourceList) {
		List<Star> starList = new ArrayList<Star>();
		for (Star star : sourceList) {
			if (star.siHuaStar == null) {
				starList.add(star);
			}

		}
		return starList;
	}

	/**
	 * Auspicious stars come first, then inauspicious ones. A star can appear in both, and the
	 * first call rewrites the titles on the stars it keeps.
	 */
	private static List<Star> collectRelated(List<Star> list) {
		List<Star> starList = new ArrayList<Star>();
		starList.addAll(filterSpecialStars(list));
		starList.addAll(filterTypeThree(list));
		return starList;
	}

	/** 子类型为 6 或 7 的星 */
	private static List<Star> filterByL67(List<Star> sourceList) {
		Iterator<Star> iterator = sourceList.iterator();
		List<Star> starList = new ArrayList<Star>();
		while (iterator.hasNext()) {
			Star xiongxing = iterator.next();
			int liuxingzi = xiongxing.subType;
			if (liuxingzi == 6 || liuxingzi == 7) {
				starList.add(xiongxing);
			}
		}
		return starList;
	}
}
