/*
 * Shows a pay-gated marriage-timing page whose content is computed in refreshView, while loadData
 * reports success at once. createContentView binds the widgets and calls refreshView. When the
 * person is unlocked, refreshView lists the best and the common marriage years and sets two texts
 * whose tail is an underlined, blue, clickable link; otherwise it shows only the locked panel. It
 * uses the same unlock check, panel ids and EventBus tag as the marriage-advice page, so one
 * payment-success event refreshes both.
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
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;
import java.util.Set;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity.HunLianJianYiActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.calc.BaziDataCalculator;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.calc.BaziDataHelper;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.data.BaziPersonPrefs;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.PayEvent;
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
 * 结婚时机
 */
public class HunLianJiehunShijiFragment extends BaseFragment {
    /**
     * After each refresh only one of the two panels is visible, and the matching share layout
     * becomes shareView.
     */
    private ScrollView lockedScroll;
    private ScrollView detailScroll;
    private Button unlockButton;
    private View unlockTextView;
    private LinearLayout lockedShareLayout;
    private LinearLayout detailShareLayout;
    private PersonItemLoader paymentState;

    private TextView crossYearsView; // 最佳结婚年 控件
    private TextView commonYearsView; // 中等结婚年 控件
    private TextView smoothMarriageView; // 结婚时机顺利与否 控件
    private TextView baziUnionView; // 结婚时机与我俩八字合不合 控件

    BaziPageHelper dataHelper;

    /**
     * One listener instance is shared by the unlock button and the unlock text.
     */
    private View.OnClickListener clickListener = new JiehunShijiUnlockListener(this);

    @Override
    protected final int getPageIndex() {
        // This page reports index 3, where the marriage-advice page reports 0.
        return 3;
    }

    @Override
    protected final CommonPager.LoadResult loadData() {
        // Nothing is preloaded; all text is computed from the lunar date and gender in
        // refreshView, so this page always reports success.
        return CommonPager.LoadResult.SUCCEED;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        View view = inflater.inflate(R.layout.eightcharacters_bazi_jiehunshiji, container, false);
        // 初始化控件
        // 最佳结婚年
        crossYearsView = view.findViewById(R.id.jiehunshiji_jiaohao);
        // 中等结婚年
        commonYearsView = view.findViewById(R.id.jiehunshiji_yiban);
        // 结婚时机顺利与否
        smoothMarriageView = view.findViewById(R.id.jiehun_shiji_shun_li);
        // 结婚时机与我俩八字合不合
        baziUnionView = view.findViewById(R.id.jiehun_shiji_bazi_hehun);

        detailScroll = (ScrollView) view.findViewById(R.id.detail_content_layout);
        lockedScroll = (ScrollView) view.findViewById(R.id.fufei_layout);
        unlockButton = (Button) view.findViewById(R.id.fufei_lock_btn);
        detailShareLayout = (LinearLayout) view.findViewById(R.id.detail_share_view);
        lockedShareLayout = (LinearLayout) view.findViewById(R.id.fufei_share_view);
        unlockTextView = view.findViewById(R.id.fufei_wenan);

        // refreshView dereferences every widget bound above, so it must run after the lookups.
        refreshView();
        return view;
    }

    private void refreshView() {
        Context activity = getActivity();
        PersonMap mPerson = BaziDataHelper.getPerson(activity);
        PayOrder order = EightCharsState.getPayOrder(getActivity(), mPerson);
        activity = getActivity();
        PersonItem mCurrent = PersonItemLoader.load(mPerson);
        //设置监听
        unlockButton.setOnClickListener(clickListener);
        unlockTextView.setOnClickListener(clickListener);

        Bundle bundle = mCurrent.extras;
        boolean isFree = bundle.getBoolean("key_person_is_example");
        // getBoolean yields false when the key is missing; a paid order, a paid person item or the
        // example flag each unlock the page on their own.
        if (order.isPaid() || mCurrent.isPaid() || isFree) {
            detailScroll.setVisibility(View.VISIBLE);
            lockedScroll.setVisibility(View.GONE);
            shareView = detailShareLayout;
            BaziPersonPrefs.prepare(getActivity());
            // 最佳结婚年 数据处理
            Lunar calendar = BaziDataHelper.getLunar(getActivity()); // 获取农历时间
            int sex = BaziDataHelper.getGender(getActivity());
            // The best years come as a Set, which has no index, so a counter tracks position to
            // find the last element, and the years are joined in the set's iteration order. For
            // {a, b} the text reads a年、b年…, with the ellipsis only after the last year.
            Set<Integer> bestMarriageYearInts = BaziDataCalculator.getBestMarriageYears(calendar, sex); // 最佳结婚年（交合）
            // With an empty set the view is not written, so it keeps its current text.
            if (bestMarriageYearInts.size() > 0) { // 判断是否有交合年
                int idx = 0;
                int lastIdx = bestMarriageYearInts.size() - 1;
                StringBuilder builder = new StringBuilder();
                for (Integer year : bestMarriageYearInts) {
                    builder.append(year);
                    if (lastIdx == idx) { // 最后一个以省略号结尾
                        builder.append("年…");
                    } else {
                        builder.append("年、");
                    }
                    idx++;
                }
                crossYearsView.setText(builder.toString());
            }

            // 中等结婚年 数据处理
            List<Integer> mediumMarriageYearInts = BaziDataCalculator.getCommonMarriageYears(bestMarriageYearInts);
            // Common years are derived from the best-year set, so they depend on the step above;
            // the same separator rule applies, and an empty list leaves the view unchanged.
            if (mediumMarriageYearInts.size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < mediumMarriageYearInts.size(); i++) {
                    builder.append(mediumMarriageYearInts.get(i));
                    // 处理标点符号
                    if (i == mediumMarriageYearInts.size() - 1) { // 最后一个以省略号结尾
                        builder.append("年…");
                    } else {
                        builder.append("年、");
                    }
                }
                commonYearsView.setText(builder.toString());
            }

            // 结婚时机顺利与否 数据处理
            // 文字末尾部分有下划线和蓝色，并可点击
            // 先获取资源文件里的字符串
            String content = BaseLingJiApplication.getApp().getResources().getString(R.string.eeightcharacters_hunlian_jiehunshiji_jieshu);
            // 建立一个SpannableString类的对象
            SpannableString marriageOpportunity = new SpannableString(content + "  ");
            // 添加下划线
            UnderlineSpan underlineSpan = new UnderlineSpan();
            // These spans cover the last four characters of the string, with the two appended
            // spaces outside them; for a 10-character string that is indices 6 to 9. The string
            // needs at least four characters.
            marriageOpportunity.setSpan(underlineSpan, content.length() - 4, content.length(),
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            JieShuClickSpan jieShuClickSpan = new JieShuClickSpan(this);
            marriageOpportunity.setSpan(jieShuClickSpan, content.length() - 4, content.length(),
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(android.graphics.Color.BLUE); // 添加颜色 蓝色
            marriageOpportunity.setSpan(blueSpan, content.length() - 4, content.length(),
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod lets the TextView route taps on its text to the click span set
            // above.
            smoothMarriageView.setMovementMethod(new LinkMovementMethod());
            // 在TextView中显示文字
            smoothMarriageView.setText(marriageOpportunity);

            // 结婚时机与我俩八字合不合 数据处理
            // 文字末尾部分有下划线和蓝色，并可点击
            String content2 = BaseLingJiApplication.getApp().getResources().getString(R.string.eeightcharacters_hunlian_jiehunshiji_jieshu2);
            // 建立一个SpannableString类的对象
            SpannableString marriageDisposition = new SpannableString(content2 + "  ");
            UnderlineSpan underlineSpan2 = new UnderlineSpan();
            // The second text styles its last seven characters instead of four; for a 12-character
            // string the spans cover indices 5 to 11, and the string needs at least seven
            // characters.
            marriageDisposition.setSpan(underlineSpan2, content2.length() - 7, content2.length(),
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            JieShuSecondClickSpan jieShuSecondClickSpan = new JieShuSecondClickSpan(this);
            marriageDisposition.setSpan(jieShuSecondClickSpan, content2.length() - 7, content2.length(),
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan blueSpan2 = new ForegroundColorSpan(android.graphics.Color.BLUE); // 添加颜色 蓝色
            marriageDisposition.setSpan(blueSpan2, content2.length() - 7, content2.length(),
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            baziUnionView.setMovementMethod(new LinkMovementMethod());
            // 在TextView中显示文字
            baziUnionView.setText(marriageDisposition);
        } else {
            // When locked, none of the year or link texts are computed or set.
            detailScroll.setVisibility(View.GONE);
            lockedScroll.setVisibility(View.VISIBLE);
            shareView = lockedShareLayout;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate and drops EventBus's reference to
        // this fragment.
        EventBus.getDefault().unregister(this);
    }

    // 支付成功后 刷新界面 接收通知
    @Subscriber(mode = ThreadMode.MAIN, tag = "hunlian_activity_to_fragment_pay_succeed")
    public void onPayBtnClick(PayEvent mPayEvent) {
        // Delivered on the main thread, so refreshView can update views directly and now shows the
        // detail panel if the payment unlocked it.
        refreshView();
    }

}
