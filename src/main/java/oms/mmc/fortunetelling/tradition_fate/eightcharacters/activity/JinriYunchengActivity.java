/*
 * Builds the daily fortune page. A pager loads the data and then builds the view. Loading fills
 * this activity's string fields in one of two ways: it copies them from a cached chart bean when
 * one is held, or it computes them from the current person's birth data and XML content tables.
 * Loading returns the legend for the time slots, or null when there is no person. buildLoadedView
 * then binds the views and copies those shared fields into them, and fillShichenGrid builds twelve
 * two-hour cells with the current one highlighted.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import lib.tools.date.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mmc.sdk.apiBean.BaZiPaiPanBean;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.ChoiceActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager;
import oms.mmc.dramevex.plug.R;
import oms.mmc.numerology.Lunar;

import plugin.app.calendar.CalendarConverter;
import plugin.app.fortune.bazi.module.base.BaseActivity;
import plugin.app.fortune.bazi.module.base.BaziPaipanHolder;
import plugin.app.fortune.bazi.module.calc.CaiYunUtils;
import plugin.app.fortune.bazi.module.calc.FortuneDataUtils;
import plugin.app.fortune.bazi.module.calc.GanUtils;
import plugin.app.fortune.bazi.module.calc.LunarUserUtils;
import plugin.app.fortune.bazi.module.person.BaZiOrderManager;
import plugin.app.fortune.bazi.module.person.BaZiPerson;
import plugin.app.fortune.bazi.module.util.ContentLoader;
import plugin.app.fortune.bazi.module.util.DayTimeChecker;
import plugin.app.fortune.bazi.module.util.PageTrackUtils;
import plugin.app.fortune.bazi.module.util.ResourceUtil;
import plugin.app.fortune.bazi.module.util.XmlDataResult.JixiangSeItem;
import plugin.app.fortune.common.dialog.OnlineDialogHelper;
import plugin.app.fortune.common.util.EventTracker;
import plugin.app.fortune.common.util.OnlineImgUtils;

/**
 * Title: <每日运程>
 * <p>
 * Description: <每日运程>
 */
public class JinriYunchengActivity extends BaseActivity {
    // 日期
    public TextView riqiTextView;
    // 农历
    public TextView nongliTextView;
    // 干支
    public TextView ganzhiTextView;
    // 正冲
    public TextView zhengchongTextView;
    // 运势得分
    public TextView yunshiDefenTextView;
    // 财位
    public TextView caiweiTextView;
    // 桃花位
    public TextView taohuaweiTextView;
    // 吉祥色
    public TextView jixiangseTextView;
    // 幸运数
    public TextView xingyunshuTextView;
    // 宜
    public TextView yiTextView;
    // 忌
    public TextView jiTextView;
    // 开运食物
    public TextView kaiyunShiwuTextView;
    // 运势段评
    public TextView yunshiDuanpingTextView;
    // 十二时辰吉凶文字
    public TextView shichenJixiongTextView;
    // 十二时辰吉凶
    public GridView shichenJixiongGridView;
    // 每日开运方法
    public TextView kaiyunFangfaTextView;

    /**
     * Values gathered by fillDatas and read by bindDataToViews. Each stays null until its loader
     * sets it, and the bean branch and the computed branch set them separately.
     */
    public String riqi;
    public String nongli;
    public String ganzhi;
    public String zhengchong;
    public String yunshiDefen;
    public String caiwei;
    public String taohuawei;
    public String xingyunshu;
    public String jixiangse;
    public String kaiyunShiwu;
    public String yiText;
    public String jiText;
    public String yunshiDuanping;
    public SpannableStringBuilder shichenJixiongText;
    public String kaiyunFangfa;
    public CommonPager pager;
    /**
     * Set only once the back dialog has actually shown, so every later back press on this instance
     * closes the page.
     */
    public boolean backDialogShown = false;

    /**
     * Routes the toolbar back button through onBackPressed, so it gets the same one-time dialog as
     * the system back key.
     */
    @Override
    public void bindBackButton(android.widget.Button backBtn) {
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.onEvent("返回按钮：" + "v1024_bazi_jryc_fanhui");
                onBackPressed();
            }
        });
    }

    @Override
    public void setTitleText(TextView title) {
        title.setText(ResourceUtil.getString(R.string.eightcharacters_meiri_yuncheng));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTracker.onEvent("进入今日运程：" + "v1024_bazi_jryc_enter");
        // pager is assigned only in createView, so createView must have run before this line or it
        // throws.
        pager.show();
        setupChoiceEntry(false, ChoiceActivity.class, 10);
    }

    @Override
    public View createView() {
        // The anonymous pager sends both hooks back to this activity, so loading and view building
        // run the activity's own methods on its shared fields.
        pager = new CommonPager(ResourceUtil.getContext()) {

            @Override
            public View createLoadedView() {
                return buildLoadedView();
            }

            @Override
            public LoadResult loadData() {
                return JinriYunchengActivity.this.loadData();
            }
        };
        return pager;
    }

    /**
     * Puts white-on-red colour spans over the whole text. The exclusive-exclusive flags keep any
     * text later added at either end from taking on the colours. buildShichenJixiongText uses it
     * for the first legend label.
     */
    public final Spannable makeRedLabel(CharSequence cs) {

        Spannable s = new SpannableString(cs);

        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.eightcharacters_color_yunshi_text_white)), 0,
                cs.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new BackgroundColorSpan(getResources().getColor(R.color.eightcharacters_yunshi_red)), 0, cs.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return s;
    }

    /**
     * Same as makeRedLabel but with the gray background, used for the second legend label.
     */
    public final Spannable makeGrayLabel(CharSequence cs) {

        Spannable s = new SpannableString(cs);

        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.eightcharacters_color_yunshi_text_white)), 0,
                cs.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new BackgroundColorSpan(getResources().getColor(R.color.eightcharacters_yunshi_gray)), 0,
                cs.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return s;
    }

    public final View buildLoadedView() {
        // The layout is inflated without a parent. bindViews must run before bindDataToViews,
        // which writes into the views it looks up.
        View rootView = getLayoutInflater().inflate(R.layout.eightcharacters_bazi_jinri_yuncheng_activity_layout, null);
        bindViews(rootView);
        bindDataToViews();
        OnlineImgUtils.dealImgOnline(getActivity(), (ImageView) rootView.findViewById(R.id.iv_suspend_ad),
                "dramevex_bazi_result_xuanfu_btn", "", 0);
        // 示例用户不显示底部横幅
        if (!BaZiOrderManager.isCurrentExample()) {
            OnlineImgUtils.dealImgOnline(getActivity(), (ImageView) rootView.findViewById(R.id.iv_bottom_banner),
                    "dramevex_bazi_result_bottom_banner", "", 0);
        }
        return rootView;
    }

    public final void bindViews(View rootView) {
        riqiTextView = (TextView) rootView.findViewById(R.id.riqi_textView_jinri_yuncheng);
        nongliTextView = (TextView) rootView.findViewById(R.id.nongli_textView_jinri_yuncheng);
        ganzhiTextView = (TextView) rootView.findViewById(R.id.ganzhi_textView_jinri_yuncheng);
        zhengchongTextView = (TextView) rootView.findViewById(R.id.zhengchong_textView_jinri_yuncheng);
        yunshiDefenTextView = (TextView) rootView.findViewById(R.id.yunshi_defen_btn_jinri_yuncheng);
        caiweiTextView = (TextView) rootView.findViewById(R.id.caiwei_textView_jinri_yuncheng);
        taohuaweiTextView = (TextView) rootView.findViewById(R.id.taohua_wei_textView_jinri_yuncheng);
        jixiangseTextView = (TextView) rootView.findViewById(R.id.jixiang_se_textView_jinri_yuncheng);
        xingyunshuTextView = (TextView) rootView.findViewById(R.id.xingyu_shu_textView_jinri_yuncheng);
        yiTextView = (TextView) rootView.findViewById(R.id.yi_textView_jinri_yuncheng);
        jiTextView = (TextView) rootView.findViewById(R.id.ji_textView_jinri_yuncheng);
        kaiyunShiwuTextView = (TextView) rootView.findViewById(R.id.kaiyun_shiwu_textView_jinri_yuncheng);
        yunshiDuanpingTextView = (TextView) rootView.findViewById(R.id.yunshi_duanping_textView_jinri_yuncheng);
        shichenJixiongTextView = (TextView) rootView.findViewById(R.id.shichen_jixiong_textView_jinri_yuncheng);
        shichenJixiongGridView = (GridView) rootView.findViewById(R.id.shichen_jixiong_gridView_jinri_yuncheng);
        kaiyunFangfaTextView = (TextView) rootView.findViewById(R.id.eightcharacters_kaiyun_fangfa_text_view);
        // contentView is not declared in this class; here it is pointed at the layout's content
        // container.
        contentView = rootView.findViewById(R.id.layout_content);
    }

    /**
     * fillDatas returns null when no person is available, and checkResult maps that builder to the
     * pager's load result.
     */
    public final CommonPager.LoadResult loadData() {
        return checkResult(fillDatas());
    }

    // 返回 null 表示没有可用的用户数据
    private SpannableStringBuilder fillDatas() {
        SpannableStringBuilder builder;
        // With no cached chart bean, every value is computed locally. The four date lines come
        // from FortuneDataUtils for today and need no person.
        if (BaziPaipanHolder.getBaZiPaiPanBean() == null) {
            // 日期
            riqi = FortuneDataUtils.getGongliStr(this);
            // 农历
            nongli = FortuneDataUtils.getNongliStr(this);
            // 干支
            ganzhi = FortuneDataUtils.getGanzhiStr(this);
            // 正冲
            zhengchong = FortuneDataUtils.getZhengchongStr(this);

            BaZiPerson person = BaZiOrderManager.getPerson(getActivity(), false);
            // With no person, nothing personal can be computed, so null is returned and the
            // remaining fields are left as they were.
            if (person == null) {
                builder = null;
            } else {
                // 运势得分
                Calendar birthCalendar = Calendar.getInstance();
                // The stored birthday is parsed to milliseconds and then converted to a lunar
                // date. That date feeds the score together with a gender code: gender 0 passes 2,
                // and any other value passes 0.
                birthCalendar.setTimeInMillis(DateUtils.getDate(person.getContact().getBirthday()));
                Lunar lunar = CalendarConverter.solarToLundar(birthCalendar);
                yunshiDefen = String.valueOf(FortuneDataUtils.getYunshiDefen(person.getContact().getGender() == 0 ? 2 : 0, lunar));
                // 财位
                loadCaiYunFangWei();
                // 吉祥色
                loadJixiangSe();
                // 宜忌
                loadYiJi();
                // 运势段评
                loadDuanping();
                // 十二时辰吉凶
                buildShichenJixiongText();
                // 每日开运方法
                loadKaiyunFangfa();
                // Returning the legend makes the result non-null, which marks the load as having
                // data.
                builder = shichenJixiongText;
            }
        } else {
            FortuneDataUtils.getYijiData(getBelneTorDate());

            // In the bean branch only the legend is built locally; every other field is copied
            // from the bean's daily section.
            buildShichenJixiongText();
            final BaZiPaiPanBean.DataBean result = BaziPaipanHolder.getBaZiPaiPanBean().getData();

            // 日期
            riqi = result.getJinRiYunCheng().getRiqiTv();
            // 农历
            nongli = result.getJinRiYunCheng().getNongliTv();
            // 干支
            ganzhi = result.getJinRiYunCheng().getGanzhiTv();
            // 正冲
            zhengchong = result.getJinRiYunCheng().getZhengchongTv();
            // 运势得分
            yunshiDefen = result.getJinRiYunCheng().getYunshidefenTv();
            // 财位
            caiwei = result.getJinRiYunCheng().getCaiweiTv();
            // 桃花位
            taohuawei = result.getJinRiYunCheng().getTaohuaweiTv();
            // 幸运数
            xingyunshu = result.getJinRiYunCheng().getXingyunshuTv();
            // 吉祥色
            jixiangse = result.getJinRiYunCheng().getJixiangseTv();
            // 开运食物
            kaiyunShiwu = result.getJinRiYunCheng().getKaiyunshiwuTv();
            // 宜
            yiText = result.getJinRiYunCheng().getYiTv();
            // 忌
            jiText = result.getJinRiYunCheng().getJiTv();
            // 运势段评
            yunshiDuanping = result.getJinRiYunCheng().getYunshiduanpingTv();
            // kaiyunFangFa
            kaiyunFangfa = result.getJinRiYunCheng().getTvKaiYunFangFa();
            builder = shichenJixiongText;
        }
        return builder;
    }

    /**
     * 加载财位和桃花位
     */
    public final void loadCaiYunFangWei() {
        // The two indices are joined as digits to form the XML key, so {3, 5} gives "35".
        // Arguments 8 and 9 select the two entries looked up in the same file.
        int[] caiWeis2 = CaiYunUtils.getCaiYunFangWeiIndex2(8);
        String caiWeisStr2 = "" + caiWeis2[0] + caiWeis2[1];
        caiwei = ContentLoader.getNeedContent(getActivity(), "paipan_data_jr_yunshifangwei.xml", caiWeisStr2);
        int[] taoHuaWeis2 = CaiYunUtils.getCaiYunFangWeiIndex2(9);
        String taoHuaWeisStr2 = "" + taoHuaWeis2[0] + taoHuaWeis2[1];
        taohuawei = ContentLoader.getNeedContent(getActivity(), "paipan_data_jr_yunshifangwei.xml", taoHuaWeisStr2);
    }

    /**
     * 加载吉祥色
     */
    public final void loadJixiangSe() {
        // Today's day stem index is the number each section's first field is tested against.
        int rigan = GanUtils.getRigan(FortuneDataUtils.getTodayLunar());
        int xiyongshenIndex = FortuneDataUtils.getUserXiyongshenIndex(this, LunarUserUtils.getUserLunar(getActivity()));
        // Content rows are keyed by the user's index as text. Only the first row is used; if there
        // is none, the three fields keep their previous values.
        List<JixiangSeItem> items = ContentLoader.getResult(getActivity(), "paipan_data_jr_jixiangsecaiyunshiwu.xml", String.valueOf(xiyongshenIndex));
        if (items != null && items.size() > 0) {
            JixiangSeItem item = items.get(0);
            String[] split = null;
            // Scans the five sections in order and stops at the first whose first '#' field
            // contains the stem number as text. If none matches, split still holds the fifth
            // section, so its values are used. Each section needs at least four '#' fields.
            for (int i = 0; i < 5; i++) {
                String item2 = item.get(getSectionKey(i));
                split = item2.split("#");
                if (split[0].contains(rigan + "")) {
                    break;
                }
            }

            xingyunshu = split[1];
            jixiangse = split[2];
            kaiyunShiwu = split[3];
        }

    }

    /**
     * Maps 0 to 4 to the five section keys of a content item; any other index gives an empty key.
     */
    public final String getSectionKey(int i) {
        switch (i) {
            case 0:
                return "oneitem";
            case 1:
                return "twoitem";
            case 2:
                return "threeitem";
            case 3:
                return "fouritem";
            case 4:
                return "fiveitem";
            default:
                return "";
        }
    }

    /**
     * 加载开运方法
     */
    public final void loadKaiyunFangfa() {
        // The content is keyed by the five-element index of today's day stem, written as decimal
        // text.
        int riganWuxing = GanUtils.getRiganWuxing(FortuneDataUtils.getTodayLunar());
        String needContent = ContentLoader.getNeedContent(getActivity(), "paipan_data_jr_kaiyunfangfa.xml", String.valueOf(riganWuxing));
        kaiyunFangfa = needContent;
    }

    /**
     * Builds the bracketed legend: the red label and the gray label separated by a space. The same
     * builder is the non-null value that fillDatas returns.
     */
    public final void buildShichenJixiongText() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append("（");
        sb.append(makeRedLabel(getString(R.string.eightcharacters_jishi_yunshi)));
        sb.append(" ");
        sb.append(makeGrayLabel(getString(R.string.eightcharacters_xiongshi_yunshi)));
        sb.append("）");
        shichenJixiongText = sb;
    }

    /**
     * 加载宜忌
     */
    public final void loadYiJi() {
        // Element 0 is the yi text and element 1 the ji text, both for the date from
        // getBelneTorDate.
        String[] yijiData = FortuneDataUtils.getYijiData(getBelneTorDate());
        yiText = yijiData[0];
        jiText = yijiData[1];
    }

    /**
     * 加载运势段评
     */
    public final void loadDuanping() {
        Lunar userLunar = LunarUserUtils.getUserLunar(this);
        // The key joins the user's day stem index and today's day stem index as digits, so 2 and 7
        // give "27".
        String liunianIndex = "" + GanUtils.getRigan(userLunar) + Lunar.getTianGanIndex(FortuneDataUtils.getTodayLunar().getCyclicalDay());
        yunshiDuanping = ContentLoader.getNeedContent(getActivity(), "paipan_data_jr_duanping.xml", liunianIndex);
    }

    /**
     * Copies the loaded fields into the views that bindViews looked up, then builds the grid of
     * time slots.
     */
    public final void bindDataToViews() {
        PageTrackUtils.addWatchPages(getActivity());
        // 日期
        riqiTextView.setText(riqi);
        // 农历
        nongliTextView.setText(nongli);
        // 干支
        ganzhiTextView.setText(ganzhi);
        // 正冲
        zhengchongTextView.setText(zhengchong);
        // 运势得分
        Spannable text = new SpannableString(yunshiDefen);

        yunshiDefenTextView.setText(text, TextView.BufferType.SPANNABLE);
        // 财位
        caiweiTextView.setText(caiwei);
        // 桃花位
        taohuaweiTextView.setText(taohuawei);
        // 吉祥色
        jixiangseTextView.setText(jixiangse);
        // 幸运数
        xingyunshuTextView.setText(xingyunshu);
        // 开运食物
        kaiyunShiwuTextView.setText(kaiyunShiwu);
        // 宜
        yiTextView.setText(yiText);
        // 忌
        jiTextView.setText(jiText);
        // 运势段评
        yunshiDuanpingTextView.setText(yunshiDuanping);
        // 十二时辰吉凶
        shichenJixiongTextView.setText(shichenJixiongText);
        fillShichenGrid();
        // 每日开运方法
        kaiyunFangfaTextView.setText(kaiyunFangfa);
    }

    public final void fillShichenGrid() {
        List<Map<String, Object>> shichenInfos = new ArrayList<Map<String, Object>>();

        // Minutes, seconds and milliseconds are cleared, so each converted time is exactly an even
        // hour of today.
        Calendar time = Calendar.getInstance();
        time.set(Calendar.MINUTE, 0);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);

        for (int i = 0; i < 12; i++) {
            // Cell i uses hour 2i, from 0 to 22, and that hour's lunar pillar supplies the ganZhi
            // label.
            time.set(Calendar.HOUR_OF_DAY, i * 2);

            Lunar lunar = CalendarConverter.solarToLundar(time);

            Map<String, Object> info = new HashMap<String, Object>();
            info.put("ganZhi", Lunar.getCyclicalString(getActivity(), lunar.getCyclicalTime()));
            int i2 = i * 2;
            // The label spans one hour either side and wraps at midnight: i = 0 gives "23-1", i =
            // 6 gives "11-13", and i = 11 gives "21-23".
            int hour = (i2 - 1 + 24) % 24;
            int hour2 = (i2 + 1) % 24;
            info.put("shiChen", hour + "-" + hour2);
            // The ji/xiong value for slot i; getView treats 1 as ji and any other value as xiong.
            info.put("jiXiong", FortuneDataUtils.getBelneTorJixiong(getBelneTorDate(), i));
            shichenInfos.add(info);
        }

        time = Calendar.getInstance();
        // Index of the current slot. At 14:30, (14 + 1) % 24 / 2 = 7, the 13-15 cell; at 23:10,
        // (23 + 1) % 24 = 0, the first cell, 23-1.
        int tag = (time.get(Calendar.HOUR_OF_DAY) + 1) % 24 / 2;
        // getView unboxes this tag as an Integer, so it must be set before setAdapter or the
        // unboxing throws a NullPointerException.
        shichenJixiongGridView.setTag(tag);

        SimpleAdapter adapter = new SimpleAdapter(getActivity(), shichenInfos,
                R.layout.eightcharacters_shichen_jixiong_item,
                new String[]{"ganZhi", "shiChen", "jiXiong"},
                new int[]{R.id.ganzhi_textView_jichen_item, R.id.time_textView_jichen_item,
                        R.id.jixiong_textView_jichen_item}) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                // A freshly inflated view stores its original background in its own tag. Recycled
                // views keep that tag, so the highlight can be undone when the view is reused for
                // another cell.
                if (convertView == null) {
                    v.setTag(v.getBackground());
                }
                TextView jixiongTextView = (TextView) v.findViewById(R.id.jixiong_textView_jichen_item);
                @SuppressWarnings("unchecked") Map<String, Object> info = (Map<String, Object>) getItem(position);
                int selColor;
                Resources resource = jixiongTextView.getResources();
                // The ji/xiong background and text are reset on every call, so a recycled view
                // never keeps the previous cell's state.
                if ((Integer) info.get("jiXiong") == 1) {
                    jixiongTextView.setBackgroundResource(R.drawable.eightcharacters_yunshi_bg_ji);
                    selColor = R.string.eightcharacters_ji;
                } else {
                    jixiongTextView.setBackgroundResource(R.drawable.eightcharacters_yunshi_bg_xiong);
                    selColor = R.string.eightcharacters_xiong;
                }

                setViewText(jixiongTextView, resource.getString(selColor));

                // The highlighted cell is read from the tag set just before the adapter is
                // attached. Other cells get back the background the view was inflated with.
                if (position == (Integer) parent.getTag()) {
                    v.setBackgroundResource(R.drawable.eightcharacters_yunshi_bg_current_time);
                } else {
                    v.setBackgroundDrawable((Drawable) v.getTag());
                }

                return v;
            }
        };
        shichenJixiongGridView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // Only while isInstallNDayTime(3) is false, and only until the dialog has shown once, does
        // a back press try the online dialog instead of leaving.
        if (!DayTimeChecker.isInstallNDayTime(3)) {
            if (!backDialogShown) {
                boolean show = OnlineDialogHelper.showOnlineDialog(this,
                        "dramevex_bazi_result_back_dialog", "", "", "", "");

                // If the dialog does not show, the press falls through and closes the page as
                // usual.
                if (show) {
                    backDialogShown = true;

                    return;
                }
            }
        }
        super.onBackPressed();
    }
}
