/*
 * Builds one page of a yearly fortune detail pager, where each page shows one or three analysis
 * items drawn from the host activity's chart and year. newInstance stores the page index in the
 * arguments. onCreate reads that index and makes or reuses the yearly chart component kept on the
 * host activity; on page 0 it also prepares the da yun and yun shi texts. onViewCreated then calls
 * createItemView once per item. createItemView turns an item index into a chart palace, focuses
 * that palace in the chart view and fills the side summary, analysis, auxiliary star and yun shi
 * texts.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.independent.elrevan.LiuNianDetailActivityYear;
import oms.mmc.fortunetelling.independent.ziwei.adapter.MingPanAdapter3;
import oms.mmc.fortunetelling.independent.elrevan.bean.FuXingBean;
import oms.mmc.fortunetelling.independent.elrevan.data.GongData;
import oms.mmc.fortunetelling.independent.elrevan.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPanLiuNianComponent;
import oms.mmc.fortunetelling.independent.elrevan.data.Star;
import oms.mmc.fortunetelling.independent.ziwei.helper.FuXingDataReader;
import oms.mmc.fortunetelling.independent.ziwei.helper.MingPanDataReader;
import oms.mmc.fortunetelling.independent.ziwei.util.LiuNianAnalyzer;
import oms.mmc.fortunetelling.independent.elrevan.view.MingPanView;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.calc.AgeCalc;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.calc.GanZhiCalc;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.calc.YunchengCalc;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.helper.PaipanDataReader;
import oms.mmc.dramevex.plug.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.ShiShenCalc;
import oms.mmc.text.StarHighlighter;
import oms.mmc.utils.StringUtil;

public class LiuNianDetailPagerFragmentYear extends BaseFragment
{
	/**
	 * Holds the views of one inflated item layout; a new holder is made on every createItemView
	 * call and is never attached to the view as a tag.
	 */
	final class ItemHolder
	{
		TextView titleView;
		TextView contentView;
		TextView rightTextView;
		MingPanView mingPanView;
		TextView fuxingView;
		TextView yunshiView;

	}

	/**
	 * The host activity, cast in onCreate; createItemView reads and fills its shared yearly
	 * component through this reference.
	 */
	public LiuNianDetailActivityYear	activity;

	/**
	 * The yearly chart component taken from the host in onCreate; createItemView uses it to pick
	 * the focused palace and read that palace's star data.
	 */
	private MingPanLiuNianComponent		mingPanComponent;
	private ViewGroup					container;
	/**
	 * Names from a resource array; only stars whose names appear in this list are passed to the
	 * auxiliary star lookup.
	 */
	private List<String>				fuxingNames;

	public int							contentColor;
	public int							titleColor;

	/**
	 * Page index from the arguments; it selects the first item and whether the da yun and yun shi
	 * block is built.
	 */
	private int							position;
	/**
	 * Filled only when position is 0; on other pages it stays null and is never shown.
	 */
	private String	yunShiText;

	/**
	 * Pages must be created here so that onCreate finds the "fragment_position" argument; without
	 * it getArguments returns null and onCreate fails.
	 */
	public static LiuNianDetailPagerFragmentYear newInstance(int id)
	{
		LiuNianDetailPagerFragmentYear fragmentNew = new LiuNianDetailPagerFragmentYear();
		Bundle bundle = new Bundle();
		bundle.putInt("fragment_position", id);
		fragmentNew.setArguments(bundle);
		return fragmentNew;
	}

	private LiuNianDetailActivityYear	hostActivity;

	@Override
	public String getFragmentName()
	{
		return null;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		activity = (LiuNianDetailActivityYear) getActivity();
		titleColor = getResources().getColor(R.color.elrevan_plug_result_title_font);
		contentColor = getResources().getColor(R.color.elrevan_plug_result_title_font);
		position = bundle.getInt("fragment_position");
		
		this.hostActivity = ((LiuNianDetailActivityYear) getActivity());
		// The component is built once and stored on the host activity, so every page of the pager
		// shares the same instance.
		if (hostActivity.liuNianComponent == null)
		{
			hostActivity.liuNianComponent = MingGongFactory.getInstance(hostActivity.getActivity()).getLiuNianComponent(hostActivity.mingPan, hostActivity.year);
		}
		mingPanComponent = hostActivity.liuNianComponent;
		
		fuxingNames = Arrays.asList(getActivity().getResources().getStringArray(R.array.elrevan_plug_xuetang_child_fuxing));

		// Only page 0 shows the da yun and yun shi block, so the lookups run only on that page.
		if (position == 0)
		{
			LiuNianDetailActivityYear dyAct = activity;
			yunShiText = MingPanDataReader.getYunShi(dyAct.getBaseContext(), MingPanDataReader.getYunShiKey(dyAct.mingPan, dyAct.person, dyAct.year));
			
			LiuNianDetailActivityYear activity = LiuNianDetailPagerFragmentYear.this.activity;
			String[] dayunTexts = new String[5];
			
			Lunar lunar = activity.person.lunar;
			String[] tianGans= activity.getResources().getStringArray(R.array.oms_mmc_tian_gan);
			String[] diZhis= activity.getResources().getStringArray(R.array.oms_mmc_di_zhi);
			
			int[][] yc = YunchengCalc.calcDaYun(lunar, activity.person.gender);
			int dayGanZhi = GanZhiCalc.getDayGan(lunar);
			int solarYear = AgeCalc.calculate(activity.getActivity(), lunar);
			int dayun_pingji = 0;		//大运评级
			int dayun_riganZhi = 0;		//大运天干
			int dayun_yueganZhi = 0;		//大运地支
			// Scans the da yun table for a span whose row 4 start value satisfies start <= year <=
			// start + 9. For example, start 25 covers 25 through 34. If more than one span
			// matches, the last one wins.
			for (int i = 0; i < 8; i++)
			{
				int startAge = yc[4][i];
				if (startAge <= activity.year && activity.year <= (startAge + 9))
				{
					dayun_riganZhi = yc[0][i];
					dayun_yueganZhi = yc[1][i];
					// The row key joins two numbers as text, so solarYear 1990 and yc[2][i] 3 give
					// "19903"; the column is yc[3][i]. Element 0 of the result is the rating
					// string.
					String[] pingJis = PaipanDataReader.readData(activity.getActivity(), "paipan_data_dayun_pingji.xml", String.valueOf(solarYear) + String.valueOf(yc[2][i]), String.valueOf(yc[3][i]));
					// Turns the five known rating strings into indices 0 to 4 for the
					// elrevan_data_dayun.xml lookup. Any other string also gives 0.
					switch (pingJis[0]) {
					case "\u5927\u5409":
						dayun_pingji = 0;
						break;
					case "\u5409":
						dayun_pingji = 1;
						break;
					case "\u5e73":
						dayun_pingji = 2;
						break;
					case "\u5dee":
						dayun_pingji = 3;
						break;
					case "\u5f88\u5dee":
						dayun_pingji = 4;
						break;
					default:
						dayun_pingji = 0;
						break;
					}
					
					// Slot 0 holds the heading: the stem and branch names picked by the row 0 and
					// row 1 indices, followed by the year span.
					dayunTexts[0] = tianGans[dayun_riganZhi] + diZhis[dayun_yueganZhi] + "运(" + startAge + "年～" + (startAge + 9) + "年)";
					dayunTexts[1]=pingJis[0];
				}
			}
			
			// Slot 0 stays null when no span matched, and then slots 2 to 4 are not looked up.
			// createItemView later skips the whole da yun block because slot 0 is empty.
			if (dayunTexts[0] != null)
			{
				// The ten-god index from the day stem and the span's stem becomes the row of the
				// elrevan_data_dayun.xml lookup, and the rating index from the switch becomes its
				// column.
				int shiShen = ShiShenCalc.getShiShen(dayGanZhi, dayun_riganZhi);
				dayunTexts[2] = MingPanDataReader.readData(activity.getBaseContext(), "elrevan_data_dayunge_top.xml",
						String.valueOf(dayGanZhi), String.valueOf(dayun_riganZhi))[0];
				dayunTexts[3] = MingPanDataReader.readData(activity.getBaseContext(), "elrevan_data_dayunge_bot.xml",
						String.valueOf(dayGanZhi), String.valueOf(dayun_yueganZhi))[0];
				dayunTexts[4] = MingPanDataReader.readData(activity.getBaseContext(), "elrevan_data_dayun.xml", String.valueOf(shiShen), String.valueOf(dayun_pingji))[0];
			}
			
			this.dayunTexts = dayunTexts;
		}
	}

	/**
	 * Five slots: the heading, the rating, the top and bottom texts keyed by the day stem, and the
	 * overall text. The array exists only after onCreate has run for page 0.
	 */
	private String[] dayunTexts;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflated with no parent; the framework attaches the returned view to the pager page.
		View layout = inflater.inflate(R.layout.elrevan_plug_liunian_detail_item_container, null);
		return layout;
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		this.container = (ViewGroup) view.findViewById(R.id.liunian_contain);

		Resources resource = getResources();
		String[] liuname = resource.getStringArray(R.array.elrevan_plug_liu_nian_xiang_pi);
		String[] minggong = resource.getStringArray(R.array.elrevan_plug_xiantian_gong_name);

		View itemView = createItemView(inflater, resource, liuname, minggong, position);
		container.addView(itemView);
		
		// Page 5 also carries items 8 and 9, so it stacks three item views in the container.
		if (position == 5)
		{
			View itemView1 = createItemView(inflater, resource, liuname, minggong, 8);
			container.addView(itemView1);
			
			View itemView2 = createItemView(inflater, resource, liuname, minggong, 9);
			container.addView(itemView2);
		}
	}

	/**
	 * Maps an item index to a palace offset from the life palace, for example item 2 to 8. The
	 * same value also indexes the palace name array. Indices outside 0 to 9 give -1.
	 */
	private static int mapPositionToGong(int position)
	{
		switch (position) {
		case 0:
			return 0;
		case 1:
			return 2;
		case 2:
			return 8;
		case 3:
			return 4;
		case 4:
			return 6;
		case 5:
			return 9;
		case 6:
			return 5;
		case 7:
			return 7;
		case 8:
			return 11;
		case 9:
			return 3;
		default:
			return -1;
		}
	}

	/**
	 * 根据流年项的序号求出其在命盘上对应的宫位
	 * @param liuPos 流年项序号
	 */
	private static int mingGongPosition(MingPanLiuNianComponent mingPanComponent, int liuPos)
	{
		// Subtracts the item's offset from the component's life palace index and passes the
		// result, which may be negative, to fixPosition to get a valid palace index.
		return MingGongFactory.fixPosition(mingPanComponent.getMingGongPosition() - mapPositionToGong(liuPos));
	}

	private static void appendNewlines(SpannableStringBuilder builder, int count)
	{
		for (int i = 0; i < count; i++) {
			builder.append("\n");
		}
	}

	/**
	 * Empty texts are skipped. Literal two-character "\n" sequences in the data become real line
	 * breaks before StarHighlighter styles star names in the text.
	 */
	private void appendText(SpannableStringBuilder builder, String text)
	{
		if (!StringUtil.isEmpty((CharSequence) text)) {
			// The regex matches a backslash followed by n. In the replacement, the backslash
			// escapes the line break that follows it, so a plain newline is inserted.
			String replacedNewlineText = text.replaceAll("\\\\n", "\\\n");
			CharSequence highLightXing = StarHighlighter.getInstance(getMMCApplication()).highlight(replacedNewlineText);
			builder.append(highLightXing);
		}
	}

	private View createItemView(LayoutInflater inflater, Resources resource, String[] liuname, String[] minggong, int liuNianPosition)
	{
		if (this.activity.liuNianComponent == null)
		{
			this.activity.liuNianComponent = MingGongFactory.getInstance(this.activity.getActivity()).getLiuNianComponent(this.activity.liuNianComponent, this.activity.year);
		}
		
		// This palace, looked up on the host's shared component, supplies the si hua entries that
		// feed the analyzer. The palace shown and described below comes from mingPanComponent.
		int liuNianGongPosition = mingGongPosition(activity.liuNianComponent, liuNianPosition);
		
		GongData liuGongData = activity.liuNianComponent.getGongData(liuNianGongPosition);
		
		new StringBuilder("2015LiuNian pos:").append(liuNianPosition).append("   宫名：").append(liuGongData.name).append("size:")
				.append(liuGongData.stars.size());
		Integer[] liuNianSihua = LiuNianDetailActivityYear.getSiHua(liuGongData);
		// If the palace has no si hua entries, the palace six positions away, wrapped by
		// fixPosition, is used in its place for the analyzer.
		if (liuNianSihua.length <= 0) {
			int mingPositionNew = MingGongFactory.fixPosition(liuNianGongPosition + 6);
			liuGongData = activity.liuNianComponent.getGongData(mingPositionNew);
			liuNianSihua = LiuNianDetailActivityYear.getSiHua(liuGongData);
		}
		List<LiuNianAnalyzer.Info> liuOptional = new LiuNianAnalyzer(activity).analyze(liuNianPosition, liuNianSihua);

		// This is the index that is focused in the chart view and read for the star list, si hua,
		// bo shi and sui qian lines.
		int mingGongPosition = mingGongPosition(mingPanComponent, liuNianPosition);
		GongData liuMingData = mingPanComponent.getMingGongData(mingGongPosition);
		GongData liuNianData = mingPanComponent.getGongData(mingGongPosition);
		
		SpannableStringBuilder rightTextString = new SpannableStringBuilder();
		
		View convertView = inflater.inflate(R.layout.elrevan_plug_liunian_detail_item_layout, null);
		final ItemHolder holder = new ItemHolder();
		holder.titleView = (TextView) convertView.findViewById(R.id.liunian_top_title);
		holder.mingPanView = (MingPanView) convertView.findViewById(R.id.liunian_minggong);
		holder.rightTextView =(TextView) convertView.findViewById(R.id.liunian_right_text);
		holder.contentView = (TextView) convertView.findViewById(R.id.liunian_content_text);
		holder.fuxingView = (TextView) convertView.findViewById(R.id.liunian_fuxin_text);
		holder.yunshiView = (TextView) convertView.findViewById(R.id.liunian_yunshi_tv);

		Resources resources = getResources();
		
		MingPanAdapter3 mMingPanAdapter = new MingPanAdapter3(getActivity(), holder.mingPanView, position);
		mMingPanAdapter.setGongNameColor(resources.getColor(R.color.elrevan_plug_gong_name_bg_color));
		mMingPanAdapter.setSiHuaBgColor(resources.getColor(R.color.elrevan_plug_gong_sihua_bg_color));
		mMingPanAdapter.setGongNameBgColor(resources.getColor(R.color.elrevan_plug_gong_name_bg_color));
		holder.mingPanView.setMingAdapter(mMingPanAdapter);
		holder.titleView.setText(liuname[liuNianPosition]);
		MingPanAdapter3 mNewAdapter = (MingPanAdapter3) holder.mingPanView.getMingAdapter();
		mNewAdapter.setMingPan(mingPanComponent);
		mNewAdapter.setFocusBgColor(resource.getColor(R.color.elrevan_plug_gong_bgfocus_color));
		mNewAdapter.setSiHuaBgColor(resource.getColor(R.color.elrevan_plug_gong_sihua_bg_color));
		mNewAdapter.setGongNameBgColor(getResources().getColor(R.color.elrevan_plug_gong_name_bg_color));
		mNewAdapter.setFocusGong(mingGongPosition);
		// Only page 0 fills the yun shi view; every other page hides it.
		if (position == 0)
		{
			SpannableStringBuilder text = new SpannableStringBuilder();
			// The da yun section is built only when onCreate found a matching span. Headings use
			// titleColor spans, and the three lookup texts are separated by one or two blank
			// lines.
			if (dayunTexts != null && !TextUtils.isEmpty(dayunTexts[0]))
			{
				text.append(MingPanAnalysisFragment.GongIcon(getResources()));
				text.append(MingPanAnalysisFragment.LiuNianSpan(BaseLingJiApplication.getApp().getResources().getString(R.string.elrevan_dayun_title), titleColor));
				text.append(MingPanAnalysisFragment.LiuNianSpan(dayunTexts[0], titleColor));
				appendNewlines(text, 1);
				text.append(MingPanAnalysisFragment.LiuNianSpan(BaseLingJiApplication.getApp().getResources().getString(R.string.elrevan_zonghe_pingjia), titleColor));
				text.append(MingPanAnalysisFragment.LiuNianSpan(dayunTexts[1], titleColor));
				appendNewlines(text, 2);
				appendText(text, dayunTexts[2]);
				appendNewlines(text, 1);
				appendText(text, dayunTexts[3]);
				appendNewlines(text, 2);				
				appendText(text, dayunTexts[4]);
				appendNewlines(text, 4);
			}
			
			if (!TextUtils.isEmpty(yunShiText)) {
				text.append(MingPanAnalysisFragment.GongIcon(getResources()));
				text.append(MingPanAnalysisFragment.LiuNianSpan(BaseLingJiApplication.getApp().getResources().getString(R.string.elrevan_person_yunshi_title), titleColor));
				appendNewlines(text, 1);
				appendText(text, yunShiText);
				appendNewlines(text, 2);
			}
			
			// If neither section added text, the view is hidden rather than shown empty.
			if (!TextUtils.isEmpty(text)) {
				holder.yunshiView.setVisibility(View.VISIBLE);
				holder.yunshiView.setText(text);
			}else {
				holder.yunshiView.setVisibility(View.GONE);
			}
		}else
		{
			holder.yunshiView.setVisibility(View.GONE);
		}

		GongData ageMingData = liuMingData;
		GongData ageGongData = liuNianData;
		Integer[] sihua = LiuNianDetailActivityYear.getSiHua(ageGongData);
		
		// Reads element 0 of the analyzer result, so analyze must return at least one entry or
		// this throws IndexOutOfBoundsException.
		String name = liuOptional.get(0).gongName;
		// A palace with no si hua entries gets its name wrapped in the elrevan_plug_kong_gong
		// format.
		if (sihua.length == 0) {
			name = getString(R.string.elrevan_plug_kong_gong, name);
		}
		rightTextString.append(resources.getString(R.string.elrevan_plug_liunian_minggong, minggong[mapPositionToGong(liuNianPosition)]));
		
		int gray = contentColor;
		
		SpannableString mingGongName = new SpannableString(name);
		mingGongName.setSpan(new ForegroundColorSpan(gray), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		holder.rightTextView.setText(resources.getString(R.string.elrevan_plug_liunian_minggong, minggong[mapPositionToGong(liuNianPosition)]));
		holder.rightTextView.append(name);
		holder.rightTextView.append("\n");
		
		rightTextString.append(mingGongName);
		rightTextString.append("\n");
		

		// Joins the star names of the life palace data with "、". dirMsg stays null when there are
		// no stars, and then the star line is left out.
		List<Star> dirStars = ageMingData.stars;
		String dirMsg = null;
		for (int i = 0; i < dirStars.size(); i++) {
			Star elrevanStar = dirStars.get(i);
			if (dirMsg != null) {
				dirMsg = dirMsg + "、" + elrevanStar.name;
			} else {
				dirMsg = elrevanStar.name;
			}
		}
		if (dirMsg != null) {
			rightTextString.append(resources.getString(R.string.elrevan_plug_liunian_xingdi));
			rightTextString.append(dirMsg);
			rightTextString.append("\n");
		}

		// For each star in the palace, finds the chart's star with the same id. Stars that are not
		// found or have no si hua are skipped. Each entry is the star name followed by the si hua
		// name without its first character.
		String siHuaTip = null;
		List<Star> siHuaPosList = ageGongData.stars;
		for (int i = 0; i < siHuaPosList.size(); i++) {
			Star elrevanStar = siHuaPosList.get(i);
			Star star = mingPanComponent.findStar(String.valueOf(elrevanStar.id));
			if (star == null)
				continue;
			Star starSiHua = star.siHua;
			if (starSiHua == null)
				continue;
			String itemTip = star.name + starSiHua.name.substring(1);
			if (siHuaTip != null) {
				siHuaTip = siHuaTip + "、" + itemTip;
			} else {
				siHuaTip = itemTip;
			}
		}
		
		if (siHuaTip != null) {
			rightTextString.append(resources.getString(R.string.elrevan_plug_liunian_shihua));
			rightTextString.append(siHuaTip);
			rightTextString.append("\n");
		}

		// The bo shi and sui qian lines are always appended, so the palace data must carry both
		// stars; a null star throws here.
		Star mBoShiData = ageGongData.boShiStar;
		rightTextString.append(getString(R.string.elrevan_plug_liunian_boshi));
		rightTextString.append(mBoShiData.name);
		rightTextString.append("\n");

		Star mSuiQianData = ageGongData.suiQianStar;
		rightTextString.append(getString(R.string.elrevan_plug_liunian_suiqian));
		rightTextString.append(mSuiQianData.name);
		rightTextString.append("\n");
		
		SpannableStringBuilder contentTextString = new SpannableStringBuilder();
		// Each analyzer entry becomes an icon, a coloured title and a highlighted body, with a
		// blank line between entries.
		for (int i = 0; i < liuOptional.size(); i++) {
			if (i != 0) {
				contentTextString.append("\n\n");
			}
			LiuNianAnalyzer.Info liuNianInfo = liuOptional.get(i);
			contentTextString.append(MingPanAnalysisFragment.GongIcon(getResources()));
			contentTextString.append(MingPanAnalysisFragment.LiuNianSpan(liuNianInfo.title, titleColor));
			contentTextString.append("\n");
			appendText(contentTextString, liuNianInfo.content);
			contentTextString.append("\n");
		}

		SpannableStringBuilder fuxingContentTextString = new SpannableStringBuilder();
		List<String> filteredFuxingList = new ArrayList<String>();
		// Keeps only palace stars named in fuxingNames, in palace order, as the key list for the
		// auxiliary star lookup.
		for (int i = 0; i < liuNianData.stars.size(); i++) {
			Star star = liuNianData.stars.get(i);
			if (fuxingNames.contains(star.name)) {
				filteredFuxingList.add(liuNianData.stars.get(i).name);
			}
		}
		
		// 获取附星分析列表
		boolean isSimpleChinese = "2".equals(getResources().getString(R.string.language_enviroment));
		FuXingBean fuxingBean = FuXingDataReader.getInstance(getActivity()).getFuXing(minggong[mapPositionToGong(liuNianPosition)], filteredFuxingList, isSimpleChinese);
		// The auxiliary star view is shown only when the lookup returns at least one content
		// entry; otherwise it is hidden.
		if (fuxingBean != null && fuxingBean.getmContents().size() != 0) {
			holder.fuxingView.setVisibility(View.VISIBLE);
			for (int i = 0; i < fuxingBean.getmContents().size(); i++) {
				if (i != 0) {
					fuxingContentTextString.append("\n\n");
				}
				FuXingBean.FuXingData fxData = (FuXingBean.FuXingData) fuxingBean.getmContents().get(i);

				fuxingContentTextString.append(MingPanAnalysisFragment.GongIcon(getResources()));
				fuxingContentTextString.append(MingPanAnalysisFragment.LiuNianSpan(fxData.getTitle(), titleColor));
				fuxingContentTextString.append("\n");
				appendText(fuxingContentTextString, fxData.getContent());
				fuxingContentTextString.append("\n");
			}
			holder.fuxingView.setText(fuxingContentTextString);
		} else {
			holder.fuxingView.setVisibility(View.GONE);
		}

		// LinkMovementMethod lets clickable spans in the analysis text, if any, respond to taps.
		holder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
		holder.contentView.setText(contentTextString);
		// This call replaces the text set on rightTextView earlier with the full summary built in
		// rightTextString.
		holder.rightTextView.setText(rightTextString);
		return convertView;
	}
}
