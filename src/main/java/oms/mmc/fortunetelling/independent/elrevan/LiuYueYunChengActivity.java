/*
 * Shows a monthly fortune screen for one stored person. It reads a person id and a start date from
 * the launching intent, builds yearly and monthly chart components for that date's lunar month,
 * and fills the header and pay bar. An AsyncTaskLoader then computes the score data off the main
 * thread. When loading finishes, four detail items are inflated from the monthly chart, and only
 * the first stays visible until the month is paid for. Each item's score, optionally blended with
 * a text-derived score, is animated by a worker thread that posts messages to a Handler on the
 * main thread. Payment success and returning activities rerun refreshPerson, which repeats the
 * whole chain.
 */
package oms.mmc.fortunetelling.independent.elrevan;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import com.talvavan.pay.model.CouponModel;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import g.s.l.a.b.AccountManager;
import oms.mmc.fortunetelling.independent.elrevan.data.GongData;
import oms.mmc.fortunetelling.independent.elrevan.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPanLiuNianComponent;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPanLiuYueComponent;
import oms.mmc.fortunetelling.independent.elrevan.data.Star;
import oms.mmc.fortunetelling.independent.elrevan.view.MingPanView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.view.VipPriceBottomView;

import p.a.e.i.BaseActivity;
import p.a.h.a.h.m.BaZiProducts;
import p.a.h.a.h.m.BaziViewCallback;
import p.a.h.a.n.DialogHelper;
import p.a.h.a.s.AdImageHelper;
import p.a.h.a.s.StatisticsUtil;
import p.a.h.a.t.DialogUtil;
import p.a.h.a.t.LoadingDialog;
import p.a.h.c.a.d.MingPanAdapter;
import p.a.h.c.a.g.PersonManager;
import p.a.h.c.a.h.PersonInfo;
import p.a.h.c.a.i.ElrevanUtils;
import p.a.h.c.a.j.LiuYueScoreData;
import p.a.h.h.a.i.BaZiOrderManager;
import p.a.h.h.a.l.PageTrackUtils;
import p.a.i0.StringUtils;
import p.a.l0.CouponHelper;
import calendar.CalendarConverter;

/**
 * Serves as its own loader callback, as the Handler callback for progress messages, and as the
 * BaziViewCallback handed to PersonManager, so onSuccess and onFail below receive that helper's
 * results.
 */
public class LiuYueYunChengActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<LiuYueScoreData>,
        Handler.Callback, BaziViewCallback {
    /**
     * The date the screen is computed for: taken from the intent extras when all three parts are
     * present, otherwise the current time.
     */
    public Calendar calendar;
    public Lunar lunar;
    /**
     * Built by initData and captured by each new LiuYueLoader, so it must be rebuilt before the
     * loader restarts.
     */
    public MingPanLiuYueComponent liuYueComponent;
    public MingPanLiuNianComponent liuNianComponent;
    public LinearLayout container;
    public PersonInfo person;
    /**
     * Only indices 0 to 3 are filled, by createMonthItem, and applyScores reads them in the same
     * order.
     */
    public ProgressHolder progressHolders[] = new ProgressHolder[10];
    /**
     * Null until the loader delivers and reset on every refresh.
     */
    public LiuYueScoreData liuYueScoreData;
    public Handler handler;
    public LoadingDialog progressDialog;
    /**
     * Per-item score parsed from the item's text lookup; zero means applyScores uses the loader
     * score unblended.
     */
    public int[] extraScores = new int[4];
    /**
     * Lets onBackPressed offer its dialog once; refreshPerson clears it again when the month turns
     * out to be paid.
     */
    public boolean backDialogShown = false;
    /**
     * Event labels keyed by integer codes, handed unchanged to every payLiuyue call.
     */
    public HashMap<Integer, String> payEventIds = new HashMap<>();
    public PersonManager paymentHelper;
    /**
     * Whether the current lunar month is unlocked for this person; it drives the pay bar, the
     * hidden items and the back dialog variant.
     */
    public boolean paid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.elrevan_plug_activity_liuyue_yuncheng);

        // These labels are only stored here; PersonManager.payLiuyue receives the whole map.
        payEventIds.put(3, "紫微流月_弹窗_购买：v1024_elrevan_lyys_tcpay");
        payEventIds.put(4, "紫微流月_弹窗_购买：v1024_elrevan_lyys_tcpay");
        payEventIds.put(5, "紫微流月_弹窗_购买：v1024_elrevan_lyys_tcpay");
        payEventIds.put(6, "紫微流月_弹窗_成为VIP：v1024_elrevan_lyys_tcpay_vip");
        payEventIds.put(-1, "紫微流月_弹窗_立即支付：v1024_elrevan_lyys_tcpay_pay");

        paymentHelper = new PersonManager(getActivity(), this);

        // initState must run first, because refreshPerson uses progressDialog and lunar, which it
        // creates.
        initState();
        refreshPerson();
    }

    public final void initState() {
        handler = new Handler(this);
        progressDialog = new LoadingDialog(getActivity());
        Bundle bundle = getIntent().getExtras();
        //开始测算的时间确定
        int year = bundle.getInt("year", -1);
        int monthOfYear = bundle.getInt("monthOfYear", -1);
        int day = bundle.getInt("day", -1);
        calendar = Calendar.getInstance();
        // All three extras must be present. The month is zero-based, as getArguments writes it.
        // Hour is fixed to 1 and minutes and seconds to 0, while milliseconds keep the current
        // value.
        if (year != -1 && monthOfYear != -1 && day != -1) {
            calendar.set(year, monthOfYear, day, 1, 0, 0);
        }
        // This lunar date supplies the lunar year and month used for the payment check and for
        // building the chart components.
        lunar = CalendarConverter.solarToLundar(calendar);
        container = (LinearLayout) findViewById(R.id.liuyue_contain);
    }

    public final void refreshPerson() {
        // The dialog stays up until startProgress runs after scores arrive, or until the person
        // turns out to be missing.
        progressDialog.show();
        // Cleared so no score data from the previous person or payment state survives while the
        // loader reruns.
        liuYueScoreData = null;
        String personId = getIntent().getExtras().getString("person_id_key");
        person = PersonManager.getPerson(getActivity(), personId, true);
        // With no stored person for the intent's id, nothing can be drawn, so the dialog is closed
        // and the screen finishes.
        if (person == null) {
            progressDialog.dismiss();
            getActivity().finish();
            return;
        }
        // Payment is checked per lunar year and month, so another month of the same person can be
        // locked.
        if (person.payLiuyue(lunar.getLunarYear(), lunar.getLunarMonth())) {
            findViewById(R.id.pay_layout).setVisibility(View.GONE);
            paid = true;

            // After a purchase, the back press may show the paid-variant dialog once more.
            backDialogShown = false;
        } else {
            paid = false;
            findViewById(R.id.pay_layout).setVisibility(View.VISIBLE);

        }

        // Order matters: updateHeader ends by restarting the loader, and onCreateLoader captures
        // the liuYueComponent that initData builds.
        initData();
        updateHeader();
        // Ad images load only for a paid month, and the bottom banner is also skipped when the
        // current order is the example.
        if (paid) {
            AdImageHelper.dealImgOnline(getActivity(), (ImageView) findViewById(R.id.iv_suspend_ad), "dramevex_elrevan_result_xuanfu_btn",
                    "", 0);
            if (!BaZiOrderManager.isCurrentExample())
                AdImageHelper.dealImgOnline(getActivity(), (ImageView) findViewById(R.id.iv_bottom_banner), "dramevex_elrevan_result_bottom_banner",
                        "", 0);
        }

    }

    /**
     * Builds the natal chart from the person's lunar birth data and gender, derives the year chart
     * for the viewed lunar year, then the month chart from that year chart, and wires the bottom
     * price bar.
     */
    public void initData() {
        if (person == null) {
            // This goes through the overridden onBackPressed, so it may show the back dialog
            // instead of closing.
            getActivity().onBackPressed();
            return;
        }
        MingGongFactory factory = MingGongFactory.getInstance(getActivity());
        liuNianComponent = factory.getMingPanLiuNianPan(factory.getMingPan(getActivity(), person.getLunar(), person.getGender()),
                lunar.getLunarYear());
        liuYueComponent = factory.getMingPanLiuYuePan(liuNianComponent, lunar);

        VipPriceBottomView vipPriceView = (VipPriceBottomView) findViewById(R.id.vipPriceView);
        vipPriceView.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onEvent("紫微流月_底部左侧解锁单月：v1024_elrevan_lyys_jkpay");
                paymentHelper.payLiuyue(person, calendar, payEventIds);
            }
        });

        vipPriceView.setClickCallback(new VipPriceBottomView.ClickCallback() {
            @Override
            public void onClick() {
                StatisticsUtil.onEvent("紫微流月_底部右侧解锁VIP：v1024_elrevan_lyys_vip");
            }
        });

        // Both prices come from the same product id entry, which onBackPressed also uses for its
        // dialog.
        vipPriceView.setText(getString(R.string.dramevex_vip_jieshuo_liuyue),
                "原价￥" + BaZiProducts.getPrice(this, BaZiProducts.ZI_WEI_PRODUCT_ID[14]),
                "7折价￥" + BaZiProducts.getVipPrice(this, BaZiProducts.ZI_WEI_PRODUCT_ID[14]));
        if (paid)
            vipPriceView.setVisibility(View.GONE);
    }

    /**
     * Fills the month label and person details, binds the pay button, and finishes by starting the
     * score loader.
     */
    public final void updateHeader() {
        TextView lunarToSolarText = (TextView) findViewById(R.id.current_lunar2solor);
        TextView userInfoText = (TextView) findViewById(R.id.user_info);
        TextView userBirthdayText = (TextView) findViewById(R.id.user_birthday);
        TextView sampleText = (TextView) findViewById(R.id.sample_text);
        sampleText.setVisibility(View.GONE);
        if (person.isSample()) {
            sampleText.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.pay_btn_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtil.onEvent("紫微流月_查看本月完整内容：v1024_elrevan_lyys_tuwen");
                paymentHelper.payLiuyue(person, calendar, payEventIds);
            }
        });
        String name = person.getName();
        // A gender value of 1 selects the male label; any other value selects the female one.
        String gender = getString(person.getGender() == 1 ? R.string.elrevan_plug_male : R.string.elrevan_plug_famale);
        String birthday;
        // Type 0 shows the stored solar date. Month is shifted by one because Calendar.MONTH is
        // zero-based, so MONTH 0 prints as 1. Other types print the lunar birth date.
        if (person.getType() == 0) {
            Calendar birthCalendar = person.getCalendar();
            birthday = getString(R.string.elrevan_plug_person_list_calendar_date_format,
                    Integer.valueOf(birthCalendar.get(Calendar.YEAR)),
                    Integer.valueOf(birthCalendar.get(Calendar.MONTH) + 1),
                    Integer.valueOf(birthCalendar.get(Calendar.DAY_OF_MONTH)), "");
        } else {
            birthday = getString(R.string.elrevan_plug_person_list_lunar_date_format,
                    Lunar.getLunarDateString(getActivity(), person.getLunar()), "");
        }
        String solarDate = ElrevanUtils.getCurrentLunarMonthToSolorDate(lunar, false);
        lunarToSolarText.setText(getString(R.string.elrevan_plug_yue_info, solarDate,
                Lunar.getLunarMonthString(getActivity(), lunar)));
        userInfoText.setText(name);
        // U+3000, the ideographic space, separates the gender from the birthday.
        userBirthdayText.setText(gender + "\u3000" + birthday);
        reloadLoader();
    }

    /**
     * restartLoader drops any loader already registered under id 0 and calls onCreateLoader again,
     * so a freshly built liuYueComponent is used; initLoader would keep the old one.
     */
    public final void reloadLoader() {
        getSupportLoaderManager().restartLoader(0, null, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Payment results are forwarded before deciding whether to reload.
        paymentHelper.onActivityResult(requestCode, resultCode, data);
        String id = PageTrackUtils.getDefaultPersonId(getActivity());
        // When the default person id still matches the person shown, nothing reloads. Otherwise
        // refreshPerson reloads the person named in the launching intent and recomputes
        // everything.
        if (person != null && id.equals(person.getId())) {
            return;
        }
        refreshPerson();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Sent by ProgressThread: what carries the percentage and obj carries the item's progress
        // widgets. The handler runs on the thread that created it in initState.
        ProgressHolder holder = (ProgressHolder) msg.obj;
        holder.mProgressBar.setProgress(msg.what);
        holder.mProgressNum.setText(msg.what + "%");
        return true;
    }

    /**
     * Maps an item position to a palace index; any month without a case returns 0. For the
     * positions 0 to 3 used here, the results are 0, 2, 8 and 4. The same index also picks the
     * palace name from gongnames.
     */
    public int getMingGongIndex(int month) {
        int mingGongIndex = 0;
        switch (month) {
            case 1:
                mingGongIndex = 2;
                break;
            case 2:
                mingGongIndex = 8;
                break;
            case 3:
                mingGongIndex = 4;
                break;
            case 4:
                mingGongIndex = 6;
                break;
            case 5:
                mingGongIndex = 9;
                break;
            case 6:
                mingGongIndex = 5;
                break;
            case 7:
                mingGongIndex = 7;
                break;
            case 8:
                mingGongIndex = 11;
                break;
            case 9:
                mingGongIndex = 3;
                break;
        }
        return mingGongIndex;
    }

    /**
     * Offsets the month's ming gong by the position's palace index. For example, with
     * getLiuYueMingGong 5 and position 2, the offset is 8, so -3 is passed to getAbsPostion with
     * 12.
     */
    public int getMinggongIndex(MingPanLiuYueComponent mingPan, int month) {

        int gong = getMingGongIndex(month);
        int minggong = mingPan.getLiuYueMingGong();
        int pos = MingGongFactory.getAbsPostion(minggong - gong, 12);

        return pos;
    }

    /**
     * Looks up the monthly sihua star for a star by the key "sihua" plus its id, e.g. id 7 gives
     * "sihua7"; the result is null when the component holds nothing under that key.
     */
    public final Star getLiuYueSihuaStar(Star s) {
        Star star = null;
        int starID = s.getId();
        String liuyuesihua = "sihua" + starID;
        star = liuYueComponent.getLiuYueStarValue(liuyuesihua);
        return star;
    }

    /**
     * Returns the last two characters of the name, so "ABCD" gives "CD"; a null star or empty name
     * gives null.
     */
    public String getStarSuffix(Star star) {
        if (star != null) {
            String starName = star.getName();
            if (!StringUtils.isEmpty(starName)) {
                starName = starName.substring(starName.length() - 2, starName.length());
                return starName;
            }
        }
        return null;
    }

    /**
     * For every star in the palace at pos that has a monthly sihua star, formats its name plus its
     * huaxing suffix with the template picked by sihuaType (0 to 2), joining entries with "、".
     * Returns null when no star qualifies.
     */
    public String getSihuaStar(int pos, int sihuaType) {
        int sihuaInt[] = {
                R.string.elrevan_plug_liuyue_tonggong,
                R.string.elrevan_plug_liuyue_duizhao,
                R.string.elrevan_plug_liuyue_jiahui
        };
        String sihua = null;
        List<Star> stars = liuYueComponent.getGongData(pos).getStars();
        for (Star star : stars) {
            Star sihuaStar = getLiuYueSihuaStar(star);
            if (sihuaStar != null) {
                String starSihuaInfo = sihuaStar.getName() + getStarSuffix(sihuaStar.getHuaxing());
                if (sihua != null) {
                    sihua += "、" + getString(sihuaInt[sihuaType], starSihuaInfo);
                } else {
                    sihua = getString(sihuaInt[sihuaType], starSihuaInfo);
                }
            }
        }
        return sihua;
    }

    /**
     * Always uses template 0; a null result passes straight through to the caller.
     */
    public String getSihuaStars(int pos) {

        String sihua = getSihuaStar(pos, 0);
        if (sihua == null) {
            return null;
        }
        return sihua;

    }

    /**
     * Writes the keys that initState and refreshPerson read back; the month is stored zero-based
     * straight from Calendar.MONTH.
     */
    public static Bundle getArguments(String personId, Calendar calendar) {
        Bundle bundle = new Bundle();
        bundle.putInt("year", calendar.get(Calendar.YEAR));
        bundle.putInt("monthOfYear", calendar.get(Calendar.MONTH));
        bundle.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));
        bundle.putString("person_id_key", personId);
        return bundle;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog may still be showing if the scores never arrived.
        progressDialog.dismiss();
        getSupportLoaderManager().destroyLoader(0);
    }

    @Override
    public Loader<LiuYueScoreData> onCreateLoader(int id, Bundle args) {
        return new LiuYueLoader(getActivity(), liuYueComponent);
    }

    @Override
    public void onLoadFinished(Loader<LiuYueScoreData> loader, LiuYueScoreData data) {
        liuYueScoreData = data;
        // populateDetailLayout must run first, because it fills progressHolders and extraScores,
        // which applyScores reads.
        populateDetailLayout(container);
        applyScores();
    }

    @Override
    public void onLoaderReset(Loader<LiuYueScoreData> loader) {

    }

    @Override
    public void onFail() {

    }

    /**
     * Looks up the item's widgets and attaches a fresh chart adapter, created with null and the
     * position. createMonthItem then fetches that adapter back from the view to finish configuring
     * it.
     */
    public final ItemViews findItemViews(View itemView, int position) {
        ItemViews itemViews = new ItemViews();
        itemViews.mingPanView = (MingPanView) itemView.findViewById(R.id.liunian_minggong);
        itemViews.rightText = (TextView) itemView.findViewById(R.id.liunian_right_text);
        itemViews.yunshiText = (TextView) itemView.findViewById(R.id.liuyue_content_yunshi);
        itemViews.yingxiangText = (TextView) itemView.findViewById(R.id.liuyue_content_yingxiang);
        itemViews.progressNum = (TextView) itemView.findViewById(R.id.progress_num);
        itemViews.titleText = (TextView) itemView.findViewById(R.id.yue_item_text);
        itemViews.detailLayout1 = (LinearLayout) itemView.findViewById(R.id.liuyue_detail_content1);
        itemViews.detailLayout2 = (LinearLayout) itemView.findViewById(R.id.liuyue_detail_content2);
        itemViews.progressBar = (ProgressBar) itemView.findViewById(R.id.yue_item_progressBar);
        itemViews.progressBar.setProgress(0);

        Resources resources = getResources();
        MingPanAdapter mingPanAdapter = new MingPanAdapter(getActivity(), null, itemViews.mingPanView, position);
        mingPanAdapter.setGongNameBGColor(resources.getColor(R.color.elrevan_plug_gong_name_bg_color));
        mingPanAdapter.setSiHuaBGColor(resources.getColor(R.color.elrevan_plug_gong_sihua_bg_color));
        mingPanAdapter.setXianTianColor(resources.getColor(R.color.elrevan_plug_gong_name_bg_color));
        itemViews.mingPanView.setMingAdapter(mingPanAdapter);

        return itemViews;
    }

    /**
     * Pairs the bar and its percent label so one object can travel as a Message payload.
     */
    public class ProgressHolder {
        public ProgressBar mProgressBar;
        public TextView mProgressNum;
    }

    /**
     * Clears old items so each load replaces the list rather than appending. Four items are built,
     * and items 1 to 3 stay hidden while the month is unpaid.
     */
    public final void populateDetailLayout(LinearLayout container) {
        container.removeAllViews();
        Resources resources = getResources();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        String[] title = resources.getStringArray(R.array.elrevan_plug_liuyue_detail_title);
        final String[] gongnames = resources.getStringArray(R.array.elrevan_plug_liuyue_gong_name);
        for (int i = 0; i < 4; i++) {
            View itemView = createMonthItem(inflater, resources, title, gongnames, i);
            if (i >= 1 && !paid) {
                itemView.setVisibility(View.GONE);
            }
            container.addView(itemView);
        }
    }

    /**
     * Builds one detail item. It focuses the chart on the position's palace, writes a colored
     * summary of that palace's branch, main stars and sihua stars, and fills the fortune and
     * influence sections when lookups return text. It also stores the item's extra score and
     * progress widgets.
     */
    public final View createMonthItem(LayoutInflater inflater, Resources resources, String[] title, String[] gongnames, int position) {
        int minggong = getMinggongIndex(liuYueComponent, position);
        // Reset first so an extra score from an earlier load is never blended into this one.
        extraScores[position] = 0;

        View itemView = inflater.inflate(R.layout.elrevan_plug_liuyue_detail_item_layout, null);
        ItemViews itemViews = findItemViews(itemView, position);
        MingPanAdapter mMingPanAdapter = (MingPanAdapter) itemViews.mingPanView.getMingAdapter();
        mMingPanAdapter.setMingPan(liuYueComponent);
        mMingPanAdapter.setGongNameBGColor(resources.getColor(R.color.elrevan_plug_gong_name_bg_color));
        mMingPanAdapter.setLineColor(resources.getColor(R.color.elrevan_plug_gong_line_color));
        mMingPanAdapter.setSanfangsizhengLineColor(resources.getColor(R.color.elrevan_plug_gong_sanfangsizheng_line_color));
        mMingPanAdapter.setBgFocusColor(resources.getColor(R.color.elrevan_plug_gong_bgfocus_color));
        mMingPanAdapter.setSiHuaBGColor(resources.getColor(R.color.elrevan_plug_gong_sihua_bg_color));
        mMingPanAdapter.setPosition(minggong);

        itemViews.titleText.setText(title[position] + "：");

        ProgressHolder progressHolder = new ProgressHolder();
        // Kept invisible until startProgress reveals it.
        itemViews.progressBar.setVisibility(View.INVISIBLE);
        progressHolder.mProgressBar = itemViews.progressBar;
        progressHolder.mProgressNum = itemViews.progressNum;
        progressHolders[position] = progressHolder;


        //本月详解开始
        SpannableStringBuilder recorder = new SpannableStringBuilder();
        GongData gongData = liuYueComponent.getGongData(minggong);
        String[] di_zhis = getResources().getStringArray(R.array.oms_mmc_di_zhi);
        // The palace's branch index selects the branch name from the string array; that name feeds
        // the summary and both content lookups.
        String dizhi = di_zhis[gongData.getDizhi()];
        int detail_color = 0xff7c57be;
        recorder.append(getString(R.string.elrevan_plug_liuyue_detail, gongnames[getMingGongIndex(position)]));
        recorder.append(getText(getString(R.string.elrevan_plug_liuyue_detail2, dizhi), detail_color));
        recorder.append("\n");
        List<Star> stars = gongData.getStars();

        String gongzhu_before = getString(R.string.elrevan_plug_liuyue_detail_zhuxing, gongnames[getMingGongIndex(position)]);
        String starsInfo = joinMajorStarNames(stars);
        String gongzhu_after;
        String kong_gongInfo = null;
        // When the palace has no level 0 or 1 star, the stars of the palace six positions on are
        // used, with the empty-palace note inserted. For example, minggong 8 sends 14 to
        // getGongPosition.
        if (starsInfo == null) {
            stars = liuYueComponent.getGongData(ElrevanUtils.getGongPosition(minggong + 6)).getStars();
            kong_gongInfo = getString(R.string.elrevan_plug_liuyue_detail_kong_gong);
            starsInfo = joinMajorStarNames(stars);
        }
        // Sorts the list in place using Star's natural order; the content lookups below use the
        // first star after sorting.
        Collections.sort(stars);
        if (starsInfo != null) {
            // "、" appears only when two or more names were joined, so it picks the plural suffix
            // string; a single name gets the other one.
            if (starsInfo.contains("、")) {
                gongzhu_after = starsInfo + getString(R.string.elrevan_plug_liuyue_detail_zhuxing_after2);
            } else {
                gongzhu_after = starsInfo + getString(R.string.elrevan_plug_liuyue_detail_zhuxing_after1);
            }
            recorder.append(gongzhu_before);
            if (kong_gongInfo != null) {
                recorder.append(getText(kong_gongInfo, detail_color));
            }
            recorder.append(getText(gongzhu_after, detail_color));
            recorder.append("\n");
        }

        String sihua_got = getSihuaStars(minggong);
        if (sihua_got != null) {
            recorder.append(getString(R.string.elrevan_plug_liuyue_detail_sihua));
            recorder.append(getText(sihua_got, detail_color));
        }
        itemViews.rightText.setText(recorder);
        if (starsInfo != null) {
            // starsInfo is non-null only when the list holds at least one star, so stars.get(0)
            // has an element. The false flag returns display text.
            String yunshiQian = ElrevanUtils.getContent1(getActivity(), stars.get(0).getName(), dizhi, position, false);
            if (yunshiQian != null) {
                itemViews.detailLayout1.setVisibility(View.VISIBLE);
                itemViews.yunshiText.setText(yunshiQian);
            }
        }

        if (starsInfo != null) {
            // The same lookup with the true flag returns a numeric string, parsed into this item's
            // extra score.
            String fen = ElrevanUtils.getContent1(getActivity(), stars.get(0).getName(), dizhi, position, true);
            if (fen != null) {
                extraScores[position] = Integer.parseInt(fen);
            }
        }

        // For every palace in the sanfang sizheng positions, each star with a monthly sihua star
        // adds one influence line. A null line ends that palace's scan, and the loop moves on to
        // the next palace.
        int[] sanfang_sizheng = ElrevanUtils.getSanFangSiZhengPosition(minggong);
        String yingxiang = null;
        for (int index = 0; index < sanfang_sizheng.length; index++) {
            List<Star> stars2 = liuYueComponent.getGongData(sanfang_sizheng[index]).getStars();
            for (Star s : stars2) {
                Star starSihua = getLiuYueSihuaStar(s);
                if (starSihua == null)
                    continue;
                String gongyuea = ElrevanUtils.getGuanjianYingxiangStr(this, starSihua, position);
                if (gongyuea == null)
                    break;
                if (yingxiang == null) {
                    yingxiang = gongyuea;
                } else {
                    yingxiang += "\n";
                    yingxiang += gongyuea;
                }
            }
        }
        if (yingxiang != null) {
            itemViews.detailLayout2.setVisibility(View.VISIBLE);
            itemViews.yingxiangText.setText(yingxiang);
        }

        return itemView;
    }

    /**
     * Keeps only stars of level 0 or 1 and appends "星" to each name, joined by "、"; for example, A
     * and B give "A星、B星". Returns null if none qualify.
     */
    public final String joinMajorStarNames(List<Star> stars) {
        String starsInfo = null;
        for (int j = 0; j < stars.size(); j++) {
            Star star = stars.get(j);
            int level = star.getLevel();
            if (level == 0 || level == 1) {
                if (starsInfo != null) {
                    starsInfo += "、" + star.getName() + "星";
                } else {
                    starsInfo = star.getName() + "星";
                }
            }
        }
        return starsInfo;
    }

    /**
     * The span covers the whole string with exclusive bounds, so text appended after it in the
     * builder is not colored.
     */
    public static SpannableString getText(String content, int color) {
        SpannableString gongzhu = new SpannableString(content);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        gongzhu.setSpan(span, 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return gongzhu;
    }

    /**
     * Computes LiuYueScoreData on a background thread from the component it was created with.
     */
    public static class LiuYueLoader extends AsyncTaskLoader<LiuYueScoreData> {
        public MingPanLiuYueComponent component;
        public LiuYueScoreData liuYueData;

        public LiuYueLoader(Context context, MingPanLiuYueComponent component) {
            super(context);
            this.component = component;
        }

        @Override
        public LiuYueScoreData loadInBackground() {
            liuYueData = new LiuYueScoreData(getContext(), component);
            return liuYueData;
        }

        @Override
        public void onStartLoading() {
            forceLoad();
        }
    }

    /**
     * Blends each of the four scores 70/30 with its extra score when that is non-zero, using
     * integer division. For example, 80 and 60 give 56 + 18 = 74, while an extra of 0 leaves 80 as
     * is.
     */
    public final void applyScores() {
        if (liuYueScoreData == null)
            return;

        int[] scores = liuYueScoreData.getScores();
        for (int index = 0; index < 4; index++) {
            int score = scores[index];
            if (extraScores[index] != 0) {
                score = score * 7 / 10 + extraScores[index] * 3 / 10;
            }
            startProgress(progressHolders[index], score);
        }
    }

    public final void startProgress(ProgressHolder progressHolder, int progressNum) {
        progressHolder.mProgressBar.setVisibility(View.VISIBLE);
        ProgressThread mProgressThread = new ProgressThread(progressHolder, progressNum);
        mProgressThread.start();
        // Called once per item; the first call closes the loading dialog and the rest find it
        // already dismissed.
        progressDialog.dismiss();
    }

    public class ProgressThread extends Thread {
        public ProgressHolder progressHolder;
        public int progressNum;

        public ProgressThread(ProgressHolder progressHolder, int progressNum) {
            this.progressHolder = progressHolder;
            this.progressNum = progressNum;
        }

        @Override
        public void run() {
            // Sends percentages 1 up to progressNum, 30 ms apart; a target of 1 or less sends only
            // 1. For a target of 74, that is 74 messages over about 2.2 seconds.
            for (int index = 1; ; index++) {

                // Stops posting once the activity is finishing.
                if (isFinishing())
                    return;
                Message message = handler.obtainMessage(index, progressHolder);
                message.sendToTarget();
                if (index >= progressNum)
                    break;
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    // An interrupt ends the animation at whatever value was last sent.
                    break;
                }
            }
        }
    }

    /**
     * Holds one detail item's widgets so createMonthItem can fill them without repeated lookups.
     */
    public class ItemViews {
        public MingPanView mingPanView;
        public TextView rightText;
        public TextView yunshiText;
        public TextView yingxiangText;
        public TextView progressNum;
        public TextView titleText;
        public LinearLayout detailLayout1;
        public LinearLayout detailLayout2;
        public ProgressBar progressBar;
    }

    @Override
    public void onBackPressed() {
        // Only the first press can show a dialog. If the helper reports it was shown, the press is
        // consumed; otherwise, and on every later press, the screen closes normally.
        if (!backDialogShown) {
            backDialogShown = true;
            if (paid) {
                if (DialogHelper.showOnlineDialog(this, "dramevex_elrevan_result_back_dialog", "", "", "", "")) {
                    return;
                }
            } else {
                if (DialogUtil.show(getActivity(),
                        getString(R.string.dramevex_vip_ziewi_liuyue),
                        getString(R.string.dramevex_vip_chengwei_zhe),
                        "￥" + BaZiProducts.getVipPrice(getActivity(), BaZiProducts.ZI_WEI_PRODUCT_ID[14]),
                        "￥" + BaZiProducts.getPrice(getActivity(), BaZiProducts.ZI_WEI_PRODUCT_ID[14]),
                        "紫微流月_VIP_了解会员：v1024_elrevan_lyys_vipknow",
                        "紫微流月_VIP_成为会员：v1024_elrevan_lyys_vippay")) {

                    return;
                }

            }
        }

        super.onBackPressed();
    }

    /**
     * Re-checks the payment state after a successful result: it requests a coupon prize, flags a
     * dialog type on MainActivity, and rebuilds the screen.
     */
    @Override
    public void onSuccess(String resule, String message) {
        if (isFinishing()) {
            return;
        }

        // The callback stores the coupon and dialog type 1 in MainActivity's static fields.
        CouponHelper.getPrize(getActivity(), 1, new CouponHelper.CouponCallback() {
            @Override
            public void onSuccess(CouponModel mCouponModel) {
                MainActivity.showDialogType = 1;
                MainActivity.mCouponModel = mCouponModel;
            }
        });

        // A logged-in user whose info reports no VIP sets the dialog type to 2; the coupon
        // callback writes 1 whenever it runs.
        if (AccountManager.getMsgHandler().isLogin() && AccountManager.getMsgHandler().getUserInFo() != null && !AccountManager.getMsgHandler().getUserInFo().isVip()) {
            MainActivity.showDialogType = 2;
        }

        // The old loader is removed first, so its component is dropped before refreshPerson builds
        // a new one and restarts loading.
        getSupportLoaderManager().destroyLoader(0);
        refreshPerson();
        MobclickAgent.onEvent(getActivity(), "UFE_elrevan_4", "支付成功");
    }
}
