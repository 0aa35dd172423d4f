/*
 * Builds a pay-gated marriage-advice page from the person's lunar birth data and gender. loadData
 * fills string fields from resource strings, XML data files and BaziDataCalculator without
 * touching any view. createContentView binds the widgets and calls refreshView, which writes those
 * strings into the widgets only when the person is unlocked, meaning the order is paid, the person
 * item is paid, or the person is flagged as an example. The fragment registers with EventBus in
 * onCreate and unregisters in onDestroy, so a payment-success event on the matching tag reruns
 * refreshView and swaps the locked panel for the detail panel.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.HunLianJianYiActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.calc.BaziDataCalculator;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.calc.BaziDataHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.calc.GanZhiCalc;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.data.BaziPersonPrefs;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.data.PaipanDataReader;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.data.model.PaipanEntry;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.PayEvent;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.PeachInfo;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.page.BaziPageHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.EightCharsState;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PayOrder;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PersonItem;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.pay.PersonItemLoader;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager;
import oms.mmc.dramevex.plug.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.user.PersonMap;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 婚恋建议：情爱分析、五行婚配、属相婚配与桃花运
 */
public class HunLianHunLianJianYiFragment extends BaseFragment {
    /**
     * The two scroll panels are alternatives: every refreshView shows exactly one of them, the
     * detail panel when unlocked and the locked panel otherwise.
     */
    private ScrollView lockedScroll;
    private ScrollView detailScroll;
    private Button unlockButton;
    private View unlockTextView;
    /**
     * Whichever of these share layouts belongs to the visible panel is copied into the inherited
     * shareView field on each refresh.
     */
    private LinearLayout lockedShareLayout;
    private LinearLayout detailShareLayout;

    // 页面数据
    private String emotionTitleText; // 情爱分析标题
    private String emotionContentText; // 情爱分析内容
    private String wuxingMatchTitleText; // 五行匹配标题
    private String wuxingMatchSubTitleText; // 五行匹配副标题
    /**
     * Holds one text block per matched entry, built in loadData; it is not assigned when the data
     * file returns no entries for the key.
     */
    private String wuxingMatchContentText; // 五行匹配内容
    private String zodiacTitleText; // 属相配标题
    private String zodiacMatchText; // 属相配匹配
    private String zodiacSubTitleText; // 属相配副标题
    /**
     * The six tier strings come from getTierText with indices 0 through 5, in the order these
     * fields are listed.
     */
    private String topTierContent; // 上上等
    private String upperTierContent; // 上等
    private String middleTierContent; // 中等
    private String middleLowerTierContent; // 中下等
    private String lowerTierContent; // 下等
    private String bottomTierContent; // 下下等

    // 控件
    private TextView itemTitleView; // 情爱分析标题 控件
    private TextView itemContentView; // 情爱分析内容 控件
    private TextView wuxingMatchTitleView; // 五行匹配标题 控件
    private TextView wuxingMatchSubTitleView; // 五行匹配副标题 控件
    private TextView wuxingMatchContentView; // 五行匹配内容 控件
    private TextView zodiacTitleView; // 属相配标题 控件
    private TextView zodiacMatchView; // 属相配匹配 控件
    private TextView zodiacSubTitleView; // 属相配副标题 控件
    private TextView upperTierText; // 上等 控件
    private TextView topTierText; // 上上等 控件
    private TextView middleTierText; // 中等 控件
    private TextView middleLowerTierText; // 中下等 控件
    private TextView lowerTierText; // 下等 控件
    private TextView bottomTierText; // 下下等 控件
    private TextView destinyPeachView; // 命带桃花 控件
    private LinearLayout peachLayout; // 桃花运 控件
    private TextView peachCycleView; // 桃花运周期 控件

    BaziPageHelper dataHelper;

    /**
     * A single listener instance, constructed with a reference to this fragment, is shared by the
     * unlock button and the unlock text.
     */
    private View.OnClickListener clickListener = new HunLianJianYiUnlockListener(this);

    @Override
    protected final int getPageIndex() {
        return 0;
    }

    /**
     * Computes every text for the page into fields; only the emotion content decides the returned
     * load result, through checkData, so the other fields never affect it.
     */
    @Override
    protected final CommonPager.LoadResult loadData() {
        Lunar calendar;
        String wuxingKey;
        int mGender;
        int yearLiZhiNum;
        List<PaipanEntry> entries;
        StringBuilder builder;
        int idx;
        PaipanEntry entry;

        // The lunar date drives every lookup below; its year branch number is turned into a
        // decimal string and used as the key for the emotion text, so a number n reads the entry
        // keyed "n".
        calendar = BaziDataHelper.getLunar(getActivity());
        yearLiZhiNum = GanZhiCalc.getYearZhi(calendar);

        emotionTitleText = BaseLingJiApplication.getApp().getResources().getString(R.string.eightcharacters_aiqingfenxi);
        emotionContentText = PaipanDataReader.readText(getActivity(), "paipan_data_hl_aiqingfenxi.xml",
                String.valueOf(yearLiZhiNum));

        wuxingMatchTitleText = BaseLingJiApplication.getApp().getResources().getString(R.string.eightcharacters_wuxing_hunpei);
        wuxingMatchSubTitleText = BaziDataCalculator.getWuxingSubTitle(getActivity(), calendar);

        // Gender joins the lunar date in forming the key for the wuxing match entries read just
        // below.
        mGender = BaziDataHelper.getGender(getActivity());
        wuxingKey = BaziDataCalculator.getWuxingMatchKey(getActivity(), calendar, mGender);

        entries = PaipanDataReader.readEntries(getActivity(), "paipan_data_hl_wuxinghunpei.xml",
                wuxingKey);
        // With a null or empty list the content field is not assigned here, so it keeps any
        // earlier value, which is null on the first load.
        if (entries != null && entries.size() > 0) {
            builder = new StringBuilder();
            for (idx = 0; idx < entries.size(); idx++) {
                entry = entries.get(idx);
                String id = entry.id;
                // Each id needs at least four characters: its first two and next two are shown as
                // a pair separated by five spaces, followed on a new line by the entry's fenxi
                // value. For ids abcd and efgh the text is "ab     cd", newline, first fenxi, a
                // blank line, "ef     gh", newline, second fenxi.
                String lunarId1 = id.substring(0, 2);
                builder.append(lunarId1);
                builder.append("     "); // 隔开
                String s2 = id.substring(2, 4);
                builder.append(s2);

                String fenxi = entry.getValue("fenxi");
                builder.append("\n");
                builder.append(fenxi);
                // The blank-line separator is added only between entries, so nothing trails the
                // last entry's text.
                if (idx != entries.size() - 1) {
                    builder.append("\n\n");
                }
            }
            wuxingMatchContentText = builder.toString();
        }

        zodiacTitleText = BaseLingJiApplication.getApp().getResources().getString(R.string.eightcharacters_hunpei_shengxiao); // 属相配
        zodiacMatchText = BaziDataCalculator.getZodiacMatch(getActivity(), calendar);

        zodiacSubTitleText = BaseLingJiApplication.getApp().getResources().getString(R.string.eightcharacters_hunpei_nianfen);

        // Index 0 is the top tier and 5 the bottom, matching the six tier text views that
        // refreshView fills in the same order.
        topTierContent = BaziDataCalculator.getTierText(calendar, 0); // 上上等
        upperTierContent = BaziDataCalculator.getTierText(calendar, 1); // 上等
        middleTierContent = BaziDataCalculator.getTierText(calendar, 2); // 中等
        middleLowerTierContent = BaziDataCalculator.getTierText(calendar, 3); // 中下等
        lowerTierContent = BaziDataCalculator.getTierText(calendar, 4); // 下等
        bottomTierContent = BaziDataCalculator.getTierText(calendar, 5); // 下下等

        return checkData(emotionContentText);
    }

    private PersonItemLoader paymentState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration pairs with the unregister in onDestroy and is what lets onPayBtnClick
        // receive payment-success events.
        EventBus.getDefault().register(this);
        // 初始化数据
        Activity activity = getActivity();
        // The cast requires the host to be HunLianJianYiActivity; any other host throws
        // ClassCastException here.
        HunLianJianYiActivity hunLianActivity = (HunLianJianYiActivity) activity;
        paymentState = hunLianActivity.personItemLoader;

        dataHelper = getPageHelper(getActivity());
    }

    @Override
    protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.eightcharacters_bazi_hunlianjianyi, container, false);
        // 初始化控件
        itemTitleView = view.findViewById(R.id.item_title_text); // 情爱分析标题 控件
        itemContentView = view.findViewById(R.id.item_content_text); // 情爱分析内容 控件
        wuxingMatchTitleView = view.findViewById(R.id.hunlianjianyi_wuxinghunpei_title_text); // 五行匹配标题 控件
        wuxingMatchSubTitleView = view.findViewById(R.id.hunlianjianyi_wuxinghunpei_sub_title_text); // 五行匹配副标题 控件
        wuxingMatchContentView = view.findViewById(R.id.hunlianjianyi_wuxinghunpei_content_text); // 五行匹配内容 控件
        zodiacTitleView = view.findViewById(R.id.hunlianjianyi_hunpeishengxiao_title_text); // 属相配标题 控件
        zodiacMatchView = view.findViewById(R.id.hunlianjianyi_hunpeishengxiao_match_text); // 属相配匹配 控件
        zodiacSubTitleView = view.findViewById(R.id.hunlianjianyi_hunpeishengxiao_sub_title_text); // 属相配副标题 控件
        topTierText = view.findViewById(R.id.shangshangdeng_textView_hunlian_jianyi); // 上上等 控件
        upperTierText = view.findViewById(R.id.shangdeng_textView_hunlian_jianyi); // 上等 控件
        middleTierText = view.findViewById(R.id.zhongdeng_textView_hunlian_jianyi); // 中等 控件
        middleLowerTierText = view.findViewById(R.id.zhongxiadeng_textView_hunlian_jianyi); // 中下等 控件
        lowerTierText = view.findViewById(R.id.xiadeng_textView_hunlian_jianyi); // 下等 控件
        bottomTierText = view.findViewById(R.id.xiaxiadeng_textView_hunlian_jianyi); // 下下等 控件
        destinyPeachView = view.findViewById(R.id.mingdai_taohua_textView_hunlian_jianyi); // 命带桃花 控件
        peachLayout = view.findViewById(R.id.peach_layout_hunlian_jianyi); // 桃花运 控件
        peachCycleView = view.findViewById(R.id.hunlianjianyi_bazi_taohuayun); // 桃花运周期 控件

        // The panel, unlock-control and share-layout ids are the same names the marriage-timing
        // page looks up in its own layout.
        detailScroll = (ScrollView) view.findViewById(R.id.detail_content_layout);
        lockedScroll = (ScrollView) view.findViewById(R.id.fufei_layout);
        unlockButton = (Button) view.findViewById(R.id.fufei_lock_btn);
        detailShareLayout = (LinearLayout) view.findViewById(R.id.detail_share_view);
        lockedShareLayout = (LinearLayout) view.findViewById(R.id.fufei_share_view);
        unlockTextView = view.findViewById(R.id.fufei_wenan);

        // refreshView dereferences every widget found above, so it has to run after all the
        // lookups.
        refreshView();

        return view;
    }

    private void refreshView() {
        Context activity = getActivity();
        // Payment state is looked up again on every call rather than cached, which is what lets a
        // later pay-success event change the outcome.
        PersonMap mPerson = BaziDataHelper.getPerson(activity);
        PayOrder order = EightCharsState.getPayOrder(getActivity(), mPerson);
        activity = getActivity();
        PersonItem mCurrent = PersonItemLoader.load(mPerson);
        // 设置监听
        unlockButton.setOnClickListener(clickListener);
        unlockTextView.setOnClickListener(clickListener);

        Bundle bundle = mCurrent.extras;
        // getBoolean yields false when the key is missing, so a person without the flag counts as
        // not an example; any one of the three conditions is enough to unlock.
        boolean isFree = bundle.getBoolean("key_person_is_example");
        if (order.isPaid() || mCurrent.isPaid() || isFree) {
            detailScroll.setVisibility(View.VISIBLE);
            lockedScroll.setVisibility(View.GONE);
            shareView = detailShareLayout;

            // 情爱分析
            BaziPersonPrefs.prepare(getActivity());
            itemTitleView.setText(emotionTitleText);
            itemContentView.setText(emotionContentText);

            Lunar calendar = BaziDataHelper.getLunar(getActivity()); // 获取农历时间
            int sex = BaziDataHelper.getGender(getActivity());
            String destinyPeachFlower = BaziDataCalculator.getPeachDestiny(getActivity(), calendar, sex);
            destinyPeachView.setText(destinyPeachFlower);

            // Clearing first keeps repeated refreshes, such as the one after a payment event, from
            // adding the peach rows a second time.
            peachLayout.removeAllViews();

            List<PeachInfo> infos = BaziDataCalculator.getPeachInfos(getActivity(), calendar, sex); // 获取桃花信息（名称，描述，图片）
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            // One row is inflated per PeachInfo, showing its name, introduction and background
            // image, in list order.
            for (int i = 0; i < infos.size(); i++) {
                View v = inflater.inflate(R.layout.eightcharacters_peach_listview_item, null);
                TextView infoName = (TextView) v.findViewById(R.id.peachName_textView_peach_item);
                TextView infoInto = (TextView) v.findViewById(R.id.peachIntroduction_textView_peach_item);
                ImageView infoPhoto = (ImageView) v.findViewById(R.id.peachPhoto_imageView_peach_item);

                PeachInfo info = infos.get(i);
                infoName.setText(info.name);
                infoInto.setText(info.introduction);
                infoPhoto.setBackgroundResource(info.imageRes);
                peachLayout.addView(v);
            }

            // 桃花运文字末尾部分有下划线和蓝色，并可点击
            // 先获取资源文件里的字符串
            String peachCycleString = getString(R.string.eightcharacters_2014_taohua_yun_message);
            // 建立一个SpannableString类的对象taohua,同时传入桃花运的字符串作为参数
            SpannableString taohua = new SpannableString(peachCycleString + "  ");
            // 添加下划线
            UnderlineSpan underlineSpan = new UnderlineSpan();
            // The underline, click and blue spans all cover the last seven characters of the
            // resource string, and the two appended spaces lie outside that range and stay plain.
            // For a 20-character string the spans cover indices 13 to 19. The string needs at
            // least seven characters, or the start index is negative and setSpan throws.
            taohua.setSpan(underlineSpan, peachCycleString.length() - 7, peachCycleString.length(),
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The click span reacts to taps only because the view is given a LinkMovementMethod
            // just below, which lets the TextView route touches on its text to clickable spans.
            TaoHuaYunClickSpan taoHuaYunClickSpan = new TaoHuaYunClickSpan(this);
            taohua.setSpan(taoHuaYunClickSpan, peachCycleString.length() - 7, peachCycleString.length(),
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(android.graphics.Color.BLUE); // 添加颜色 蓝色
            taohua.setSpan(blueSpan, peachCycleString.length() - 7, peachCycleString.length(),
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 添加点击事件
            peachCycleView.setMovementMethod(new LinkMovementMethod());
            // 在TextView中显示文字
            peachCycleView.setText(taohua);

            // 五行匹配
            wuxingMatchTitleView.setText(wuxingMatchTitleText);
            wuxingMatchSubTitleView.setText(wuxingMatchSubTitleText);
            wuxingMatchContentView.setText(wuxingMatchContentText);

            // 属相匹配
            zodiacTitleView.setText(zodiacTitleText);
            zodiacMatchView.setText(zodiacMatchText);
            zodiacSubTitleView.setText(zodiacSubTitleText);

            topTierText.setText(topTierContent); // 上上等
            upperTierText.setText(upperTierContent); // 上等
            middleTierText.setText(middleTierContent); // 中等
            middleLowerTierText.setText(middleLowerTierContent); // 中下等
            lowerTierText.setText(lowerTierContent); // 下等
            bottomTierText.setText(bottomTierContent); // 下下等

        } else {
            // In the locked state only the locked panel shows, and none of the computed texts are
            // written to the widgets.
            detailScroll.setVisibility(View.GONE);
            lockedScroll.setVisibility(View.VISIBLE);
            shareView = lockedShareLayout;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering drops the EventBus reference to this fragment that was taken in onCreate.
        EventBus.getDefault().unregister(this);
    }

    // 支付成功后 刷新界面 接收通知
    @Subscriber(mode = ThreadMode.MAIN, tag = "hunlian_activity_to_fragment_pay_succeed")
    public void onPayBtnClick(PayEvent mPayEvent) {
        // The subscriber mode delivers this on the main thread, so refreshView can touch views
        // directly; the marriage-timing page subscribes to the same tag, so one event refreshes
        // both pages.
        refreshView();
    }

}
