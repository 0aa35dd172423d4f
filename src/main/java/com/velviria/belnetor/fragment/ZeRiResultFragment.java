/*
 * Shows a paged list of candidate dates for the ZeriType passed in through arguments, over a
 * start–end range, optionally weighted by one or two birth dates when the bazi switch is open.
 * queryPickDay picks one of two sources: for an isYi type whose name equals either of two literals
 * it calls AlmanacChoiceApi.pickday page by page, and for every other type ZeriQueryTask scans
 * each day locally and returns everything as one page. Both paths feed applyResult and
 * refreshResult, which keep the unfiltered items in allItems and apply the weekend and score
 * filters before handing a list to ResultItemAdapter. The pickMode field links onClick, which
 * opens a picker, to onDateResult, which stores the picked date and reloads page 1.
 */
package com.velviria.belnetor.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velviria.alg.lunar.Lunar;
import com.velviria.belnetor.R;
import com.velviria.belnetor.bean.AlmanacData;
import com.velviria.belnetor.bean.AlmanacFitChecker;
import com.velviria.belnetor.bean.ResultData;
import com.velviria.belnetor.bean.ResultProfile;
import com.velviria.belnetor.bean.ZeriResult;
import com.velviria.belnetor.bean.ZeriType;
import com.velviria.belnetor.customview.SwitchView;
import com.velviria.belnetor.util.AlmanacChoiceApi;
import com.velviria.belnetor.util.AlmanacDataUtil;
import oms.mmc.util.AppUtil;
import com.velviria.belnetor.util.DateUtils;
import com.velviria.belnetor.util.GsonUtil;
import com.velviria.belnetor.util.BelnetorPreferenceUtil;
import com.velviria.belnetor.util.MingGongUtil;
import com.velviria.belnetor.util.ResourceUtils;
import com.velviria.belnetor.util.ZeriResultItemBinder;
import com.velviria.belnetor.util.ZeriSettings;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import calendar.CalendarConverter;

import net.sydalor.ApiResult;

import oms.mmc.fortunetelling.baselibrary.baserainadapter.RainLoadMoreView;
import oms.mmc.util.ChineseConverter;

import belnetor.adapter.ResultItemAdapter;

import widget.loadmore.LoadMoreView;
import widget.loadmore.LoadMoreHandler;

import oms.mmc.fortunetelling.baselibrary.baserainadapter.LoadMoreListener;
import oms.mmc.fortunetelling.baselibrary.baserainadapter.LoadMoreResultListener;

import app.contract.HttpCallback;

/**
 * 择日结果列表
 */
public class ZeRiResultFragment extends AlcBaseDateFragment implements View.OnClickListener,
        LoadMoreHandler, ZeriResultItemBinder.MarrySubmitListener {

    /*
    男
    女
     */
    public static final String KEY_MALE = "key_zeri_male";
    /**
     * Both keys go to BelnetorPreferenceUtil. onActivityCreated reads the saved birth millis with
     * them, where -1 means nothing saved, and onDateResult writes them after a birth pick while
     * the bazi switch is open.
     */
    public static final String KEY_FAMALE = "key_zeri_famale";


    /**
     * Pulling to refresh always reloads page 1. setLoading and refreshResult also drive its
     * spinner directly.
     */
    public SwipeRefreshLayout refreshLayout;


    /**
     * Read from the "ext_data" argument in onActivityCreated. isYi, isDouble, id, name, shownName
     * and isZeri steer the layout and the query path, and onCheckedChanged writes useBazi.
     */
    public ZeriType zeriType;//择日类型

    /**
     * Set only by the remote success handler from the response's page and total_pages. The
     * load-more listener, the error retry and refreshResult's auto-advance all compare these two
     * values.
     */
    public int currentPage;
    public int totalPages;
    /**
     * Defaults to now and to now plus three months. A picker result replaces the field only after
     * isSpanAllowed accepts the new span.
     */
    public Calendar startDate;//开始日期
    public Calendar endDate;//结束日期

    /**
     * Restored from preferences or defaulted in onActivityCreated. Their millis are sent to
     * queries only while baziSwitch is open.
     */
    public Calendar maleBirth;//男
    public Calendar femaleBirth;//女

    /**
     * maleBirthText and maleBirthTimeText both show the male birth date. The female date has only
     * femaleBirthTimeText.
     */
    public TextView startDateText,//起始日期
            endDateText,//结束日期
            maleMessageText,//男
            femaleMessageText,//女
            maleBirthTimeText,//男
            femaleBirthTimeText,//女
            maleBirthText, typeDescText, typeTitleText;

    /**
     * These icons sit in limitLayout in the fragment root. weekendToggle and goodToggle are header
     * copies found under the same ids, and onClick restyles both copies together.
     */
    public TextView weekendToggleIcon, goodToggleIcon;//节假日 吉
    public TextView weekendToggle, goodToggle;

    /**
     * Whether it is open decides if birth millis are sent (otherwise 0) and whether validateInputs
     * checks birth dates.
     */
    public SwitchView baziSwitch;//开启八字

    public RecyclerView resultList;
    public ViewGroup dateLimitGroup;
    /**
     * Inflated on their own rather than attached. showEmptyView and showErrorView swap one of them
     * in as the adapter's empty view.
     */
    public View emptyView, errorView;
    /**
     * Inflated in getFragmentView and added as the adapter header. Most controls are looked up
     * inside it, so getFragmentView must run before onViewCreated.
     */
    public View headerView;
    public View baziPanelFirst, baziPanelSecond;
    public View maleBirthPanel, femaleBirthPanel;

    public View baziTipView;

    public View typeDescLine;

    /**
     * Flipped in onClick and read only by refreshResult to choose the filter mode.
     */
    public boolean weekendFilterOn;//节假日过滤
    public boolean goodFilterOn;//吉日过滤

    //缓存的结果，用于过滤
    public ZeriResult cachedResult;
    /**
     * refreshResult uses these values to pick the filters. It uses -1 when neither flag is on,
     * which leaves the list unfiltered.
     */
    private static final int MODE_WEEKEND = 0x0;//节假日过滤
    private static final int MODE_GOOD = 0x1;//好日过滤
    private static final int MODE_WEEKEND_GOOD = 0x2;//节假日、好日过滤

    /**
     * A floating copy of the filter toggles. The scroll listener shows it once the header's filter
     * group scrolls off, and only for isYi types.
     */
    public View limitLayout;
    public ResultItemAdapter resultAdapter;

    /**
     * onClick sets this before opening a picker, and onDateResult branches on it. Any other value
     * skips the branches and only refreshes dateHelper, validates and reloads.
     */
    public int pickMode = 0;// 0:start 1:end   2 maleBirth, 3 femaleBirth

    /**
     * The unfiltered items gathered across pages. Null tells the next refreshResult to adopt the
     * incoming list as the new base.
     */
    public List<ResultData.Item> allItems;

    /**
     * The row binder handed to ResultItemAdapter. It receives the birth millis through setDateInfo
     * and calls back into submitMarryData, because this fragment is its MarrySubmitListener.
     */
    public ZeriResultItemBinder dateHelper;

    /**
     * Stores the type under "ext_data", the key onActivityCreated reads back.
     */
    public static ZeRiResultFragment newInstance(ZeriType zeriType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ext_data", zeriType);
        ZeRiResultFragment f = new ZeRiResultFragment();
        f.setArguments(bundle);
        return f;
    }

    /**
     * Only exact equality ends load-more. For example, page 3 of 3 calls finishLoadMore and page 2
     * of 3 calls startLoadMore. The local path passes (1, 1) so its single page always finishes.
     */
    private void updateLoadMore(int current, int total) {
        if (current == total) {
            resultAdapter.finishLoadMore();
        } else {
            resultAdapter.startLoadMore();
        }
    }

    /**
     * Inflates the root and the empty, error and header views against parent without attaching
     * them. The header and the empty or error view are handed to the adapter later.
     */
    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup parent, Bundle bundle) {

        View root = inflater.inflate(R.layout.alc_zeri_result_fragment, parent, false);
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.alc_zeri_result_empty, parent, false);
        errorView = LayoutInflater.from(getContext()).inflate(R.layout.alc_zeri_result_error, parent, false);
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.alc_zeri_result_header, parent, false);

        return root;
    }

    /**
     * Binds views and registers this fragment as the click listener for every control. The two
     * floating icons come from limitLayout in the root and the rest from headerView, which
     * getFragmentView must already have inflated.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 节假日、大吉
        limitLayout = view.findViewById(R.id.alc_zeri_limit_layout);
        // The same two ids are looked up again in headerView for weekendToggle and goodToggle, so
        // each filter exists as two separate views.
        weekendToggleIcon = limitLayout.findViewById(R.id.alc_zeri_date_limit_checkbox_fes);
        goodToggleIcon = limitLayout.findViewById(R.id.alc_zeri_date_limit_checkbox_good);

        // 搜索日期范围
        startDateText = headerView.findViewById(R.id.alc_zeri_date_limit_start_text);
        endDateText = headerView.findViewById(R.id.alc_zeri_date_limit_end_text);

        //男女介绍
        maleMessageText = headerView.findViewById(R.id.almanac_zeri_result_man_message);
        femaleMessageText = headerView.findViewById(R.id.almanac_zeri_result_famale_message);

        //男女出生日期
        maleBirthTimeText = headerView.findViewById(R.id.alc_zeri_fale_time);
        femaleBirthTimeText = headerView.findViewById(R.id.alc_zeri_famale_time);
        maleBirthPanel = headerView.findViewById(R.id.alc_zeri_fale_pannel);
        femaleBirthPanel = headerView.findViewById(R.id.alc_zeri_famale_pannel);
        maleBirthText = headerView.findViewById(R.id.alc_zeri_bazi_part1_date_text);

        baziTipView = headerView.findViewById(R.id.alc_zeri_bazi_part1_date_tip);

        // 类型介绍
        typeDescText = headerView.findViewById(R.id.alc_zeri_date_type_desc_text);
        typeTitleText = headerView.findViewById(R.id.alc_zeri_date_type_title_text);
        typeDescLine = headerView.findViewById(R.id.alc_zeri_date_type_desc_line);

        //开启八字
        baziPanelFirst = headerView.findViewById(R.id.alc_zeri_bazi_part1_date_panel1);
        baziPanelSecond = headerView.findViewById(R.id.alc_zeri_bazi_part1_date_panel2);
        baziSwitch = headerView.findViewById(R.id.alc_zeri_date_limit_checkbox);

        //日期类型
        weekendToggle = headerView.findViewById(R.id.alc_zeri_date_limit_checkbox_fes);
        goodToggle = headerView.findViewById(R.id.alc_zeri_date_limit_checkbox_good);

        dateLimitGroup = headerView.findViewById(R.id.alc_zeri_date_limit_checkbox_group);

        // 结果列表
        resultList = view.findViewById(R.id.alc_zeri_date_rv);

        // 重新加载
        refreshLayout = view.findViewById(R.id.alc_zeri_date_refresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadPage(1);
            }
        });

        // A vertical LinearLayoutManager is needed because the scroll listener casts the layout
        // manager to LinearLayoutManager.
        resultList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        errorView.setOnClickListener(this);
        weekendToggle.setOnClickListener(this);
        goodToggle.setOnClickListener(this);
        resultList.setNestedScrollingEnabled(true);
        startDateText.setOnClickListener(this);
        endDateText.setOnClickListener(this);
        maleBirthText.setOnClickListener(this);
        baziSwitch.setOnClickListener(this);
        femaleBirthPanel.setOnClickListener(this);
        weekendToggleIcon.setOnClickListener(this);
        goodToggleIcon.setOnClickListener(this);
        maleBirthPanel.setOnClickListener(this);
    }

    /**
     * Sends the tapped item's context to ZeriSettings.bindData, along with the current range, the
     * birth millis (female millis only for isDouble types) and the isYi flag as 1 or 0. Any
     * exception is printed and bindData is skipped.
     */
    @Override
    public void submitMarryData(ResultData.Item item) {

        try {
            // A week string shorter than two characters makes substring throw, so the catch skips
            // the call. Exactly two characters gives an empty suffix, which yields type 0.
            String shortWeek = item.week.substring(2);

            // Type becomes 1 when the suffix equals either of the two characters filterWeekend
            // also tests, and 0 otherwise.
            int type = (shortWeek.equals("\u516d") || shortWeek.equals("\u65e5")) ? 1 : 0;

            long femaleTime = baziSwitch.isOpened() && zeriType.isDouble ? femaleBirth.getTimeInMillis() : 0;
            long maleTime = baziSwitch.isOpened() ? this.maleBirth.getTimeInMillis() : 0;
            ZeriSettings.bindData(getActivity(), zeriType.name, 13, startDate.getTimeInMillis(), endDate.getTimeInMillis(), maleTime, femaleTime, type, zeriType.isYi ? 1 : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Runs setup in a fixed order: read the type, configure header texts, set default dates,
     * restore birth dates and the switch, then build dateHelper before initResultAdapter, because
     * the adapter takes it. After that it loads page 1. An exception anywhere, such as missing
     * arguments, is printed and skips the remaining steps.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        try {
            Bundle arg = getArguments();
            zeriType = (ZeriType) arg.getSerializable("ext_data");

            // Non-isYi types hide the header filter group. The scroll listener likewise never
            // shows limitLayout for them.
            if (!zeriType.isYi) {
                dateLimitGroup.setVisibility(View.GONE);
            }

            // 设置提示文字
            if (zeriType.id == -1) {
                typeDescText.setVisibility(View.GONE);
                typeTitleText.setVisibility(View.GONE);
                typeDescLine.setVisibility(View.GONE);
            } else {

                typeDescText.setText(getContext().getResources().getStringArray(R.array.almanac_yiji_analysis)[zeriType.id]);
                // Falls back to name when shownName is empty, and isZeri types wrap the result in
                // the title format string.
                String shownName = TextUtils.isEmpty(zeriType.shownName) ? zeriType.name : zeriType.shownName;
                shownName = zeriType.isZeri ? getString(R.string.alc_almanac_zeri_text_type_title, shownName) : shownName;

                typeTitleText.setText(shownName);
            }

            // 初始化时间
            startDate = Calendar.getInstance();
            setDefutTime(startDate, startDateText);
            // Calendar.add clamps the day to the target month, so 30 November plus three months
            // gives the last day of February.
            endDate = Calendar.getInstance();
            endDate.add(Calendar.MONTH, 3);
            setDefutTime(endDate, endDateText);

            // 取上次择日的时间
            long zeriMaleTime = BelnetorPreferenceUtil.getZeriHunYintime(getActivity(), KEY_MALE);
            long zeriFamaleTime = BelnetorPreferenceUtil.getZeriHunYintime(getActivity(), KEY_FAMALE);

            // When nothing was saved (-1), the date becomes 1 March 1990. Only year, month and day
            // are set, so the current time of day carries over from getInstance.
            if (zeriMaleTime != -1) {
                maleBirth = Calendar.getInstance();
                maleBirth.setTimeInMillis(zeriMaleTime);
            } else {
                maleBirth = Calendar.getInstance();
                maleBirth.set(Calendar.YEAR, 1990);
                maleBirth.set(Calendar.MONTH, Calendar.MARCH);
                maleBirth.set(Calendar.DAY_OF_MONTH, 1);
            }
            // The male date fills two text views, while the female date below fills only one.
            setBirthDefutTime(maleBirth, maleBirthText);
            setBirthDefutTime(maleBirth, maleBirthTimeText);


            if (zeriFamaleTime != -1) {
                femaleBirth = Calendar.getInstance();
                femaleBirth.setTimeInMillis(zeriFamaleTime);
            } else {
                femaleBirth = Calendar.getInstance();
                femaleBirth.set(Calendar.YEAR, 1990);
                femaleBirth.set(Calendar.MONTH, Calendar.MARCH);
                femaleBirth.set(Calendar.DAY_OF_MONTH, 1);
            }
            setBirthDefutTime(femaleBirth, femaleBirthTimeText);
            // Restores the saved switch state and applies its panel visibility before loadPage(1),
            // so the first query already includes the birth millis.
            if (BelnetorPreferenceUtil.isZeriWithBirth(getActivity(), "key_zeri_is_open_birth")) {
                baziSwitch.setOpened(true);
                onCheckedChanged(baziSwitch, true);
            }

            dateHelper = new ZeriResultItemBinder(getActivity(), zeriType, this);
            // Gives the binder the birth millis before the adapter and any rows exist.
            // onDateResult refreshes them after each pick.
            dateHelper.setDateInfo(maleBirth.getTimeInMillis(), femaleBirth.getTimeInMillis());
            initResultAdapter();
            loadPage(1);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Wires the adapter. Load-more fetches the next page while it stays within totalPages, tapping
     * a load error retries currentPage, and the empty view and header are attached. A scroll
     * listener toggles the floating filter bar.
     */
    public final void initResultAdapter() {

        resultAdapter = new ResultItemAdapter(dateHelper);
        resultAdapter.setLoadMoreResultListener(new LoadMoreResultListener() {
            @Override
            public void onLoadMoreClick() {
            }

            @Override
            public void onLoadFinishClick() {
            }

            @Override
            public void onLoadErrorClick() {
                // Retries the same page, since currentPage only advances after a successful
                // response.
                loadPage(currentPage);
            }
        });
        resultAdapter.setAdapterLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With currentPage 2 and totalPages 2, the check fails and load-more is finished
                // instead of requested.
                if ((currentPage + 1) <= totalPages) {
                    loadPage(currentPage + 1);
                } else {
                    resultAdapter.finishLoadMore();
                }
            }
        });
        resultAdapter.setLoadMoreView(new RainLoadMoreView(getContext()));
        resultAdapter.startLoadMore();
        resultAdapter.setEmptyView(emptyView);
        resultAdapter.addHeaderView(headerView, false);
        resultList.setAdapter(resultAdapter);


        resultList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (zeriType != null && zeriType.isYi) {
                    if (recyclerView.getLayoutManager() != null) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                        // While the header is the first visible row, the floating bar appears once
                        // the header's top has scrolled up by at least its height minus the filter
                        // group's height. For example, with a 600 px header and a 100 px group,
                        // top -500 shows it and -499 hides it. Once any later row is first, it
                        // stays visible.
                        if (firstVisibleItemPosition == 0) {
                            int headerViewTop = resultAdapter.getHeadLayoutTop(0);

                            if (-headerViewTop >= (headerView.getHeight() - dateLimitGroup.getHeight())) {
                                limitLayout.setVisibility(View.VISIBLE);

                            } else {
                                limitLayout.setVisibility(View.INVISIBLE);

                            }
                        } else {
                            limitLayout.setVisibility(View.VISIBLE);

                        }
                    }

                }
            }
        });

    }

    /**
     * The birth millis are 0 while the switch is closed, and the female millis are also 0 for
     * types that are not isDouble. ZeriQueryTask treats 0 as no person, skipping that profile and
     * its clash check.
     */
    public final void loadPage(int page) {
        long maleTime;
        long famaleTime;
        maleTime = baziSwitch.isOpened() ? this.maleBirth.getTimeInMillis() : 0;
        famaleTime = baziSwitch.isOpened() && zeriType.isDouble ? femaleBirth.getTimeInMillis() : 0;

        queryPickDay(zeriType.name, startDate.getTimeInMillis(), endDate.getTimeInMillis(), maleTime, famaleTime, page);
    }


    /**
     * Converts the date through CalendarConverter and builds a lunar year-month-day string. Month
     * and day are 1-based, so they index the name arrays at value - 1.
     */
    public String getLunarString(Calendar calendar) {
        calendar.get(Calendar.YEAR);
        calendar.get(Calendar.MONTH);
        calendar.get(Calendar.DAY_OF_MONTH);
        Lunar lunar = CalendarConverter.solarToLundar(calendar);

        int lYear = lunar.getLunarYear();
        int lMonth = lunar.getLunarMonth();
        // Lunar months above 12 mark the leap month and are folded back by 12 so they index the
        // 12-name array.
        if (lMonth > 12) {
            lMonth -= 12;
        }
        int lDay = lunar.getLunarDay();
        int leapMonth = CalendarConverter.getLunarLeapMonth(lYear);
        // The leap test reads the unfolded month. For example, a raw month 16 becomes 4 for the
        // name lookup but still sets isLeap, so alc_lunar_text is prefixed.
        boolean isLeap = (leapMonth > 0 && lunar.getLunarMonth() > 12);

        String[] YUEFEN = getResources().getStringArray(R.array.oms_mmc_lunar_month);
        String[] RIFEN = getResources().getStringArray(R.array.oms_mmc_lunar_day);
        String mc = YUEFEN[lMonth - 1];
        String dc = RIFEN[lDay - 1];

        if (isLeap) {
            mc = getResources().getString(R.string.alc_lunar_text) + mc;
        }

        String strDate = getResources().getString(R.string.almanac_calendar_year_month_day_lunar, lYear, mc, dc);
        return strDate;
    }

    /**
     * 日期选择结果
     */
    @Override
    public void onDateResult(int type, int index, String date,
                             Calendar cal, Lunar lunar) {
        super.onDateResult(type, index, date, cal, lunar);
        if (pickMode == 0) {
            // start
            if (!isSpanAllowed(cal, endDate)) return;

            startDate = cal;
            startDateText.setText(formatDateText(date, false));


        } else if (pickMode == 1) {
            //end
            if (!isSpanAllowed(startDate, cal)) return;
            endDate = cal;
            endDateText.setText(formatDateText(date, false));

        } else if (pickMode == 2) {
            maleBirth = cal;
            maleBirth.set(Calendar.MINUTE, 0);
            maleBirth.set(Calendar.MILLISECOND, 0);
            maleBirthText.setText(type == 1 ? formatDateText(date, true) : getLunarString(cal));
            maleBirthTimeText.setText(type == 1 ? formatDateText(date, true) : getLunarString(cal));
            updateBirthProfile();

        } else if (pickMode == 3) {
            femaleBirth = cal;
            femaleBirth.set(Calendar.MINUTE, 0);
            femaleBirth.set(Calendar.MILLISECOND, 0);
            femaleBirthTimeText.setText(type == 1 ? formatDateText(date, true) : getLunarString(cal));
            updateBirthProfile();
        }

        dateHelper.setDateInfo(maleBirth.getTimeInMillis(), femaleBirth.getTimeInMillis());

        // Birth millis are persisted only after validation passes, only for birth picks, and only
        // with the switch open. The female key is written only for isDouble types.
        if (validateInputs()) {
            if ((pickMode == 2 || pickMode == 3) && baziSwitch.isOpened()) {
                BelnetorPreferenceUtil.setZeriHunYinTime(getActivity(), KEY_MALE, maleBirth.getTimeInMillis());
                if (zeriType.isDouble) {
                    BelnetorPreferenceUtil.setZeriHunYinTime(getActivity(), KEY_FAMALE, femaleBirth.getTimeInMillis());
                }
            }
            loadPage(1);
        }
    }

    /**
     * 日期输入是否校验通过
     */
    public final boolean validateInputs() {
        if ((startDate.getTimeInMillis() - endDate.getTimeInMillis()) >= 0) {
            Toast.makeText(getActivity(), R.string.alc_zeri_tips_time_nolate, Toast.LENGTH_SHORT).show();
            return false;
        }

        if (baziSwitch.isOpened()) {
            Calendar now = Calendar.getInstance();
            if (now.before(maleBirth) || now.before(femaleBirth)) {
                Toast.makeText(getActivity(), R.string.alc_zeri_tips_time_birth_late, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        return true;
    }

    /**
     * Math.abs makes the argument order irrelevant. Spans up to 1825, as counted by
     * DateUtils.getInterval, pass, and anything larger shows a toast and returns false.
     */
    public final boolean isSpanAllowed(Calendar from, Calendar to) {
        boolean flag = (Math.abs(DateUtils.getInterval(from, to)) <= 5 * 365);
        if (!flag) {
            Toast.makeText(getActivity(), R.string.alc_zeri_tips_time_toolarge, Toast.LENGTH_SHORT)
                    .show();
        }
        return flag;
    }

    /**
     * For range dates, the first two given characters become '-' and the third is removed. Birth
     * dates (isHunshen true) pass through unchanged.
     */
    public final String formatDateText(String date, boolean isHunshen) {
        date = isHunshen ? date : date.replace("\u5e74", "-")
                .replace("\u6708", "-").replace("\u65e5", "");
        return date;
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1. A MARCH birth therefore prints month 3, padded
     * by DateUtils.getNumberInTwo.
     */
    public void setBirthDefutTime(Calendar calendar, TextView text) {
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH) + 1;
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        text.setText(getString(R.string.alc_base_date_format_ymd, "" + y, DateUtils.getNumberInTwo(m),
                DateUtils.getNumberInTwo(d)));

    }

    /**
     * 设置 开始和结束时间
     */
    public void setDefutTime(Calendar calendar, TextView text) {

        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH) + 1;
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        text.setText(getString(R.string.alc_base_date_format_ymd2, "" + y, DateUtils.getNumberInTwo(m),
                DateUtils.getNumberInTwo(d)));
    }

    /**
     * 改变多选框是否被选中
     */
    public final void setToggleStyle(View view, boolean select) {

        if (select) {
            Drawable sel = getActivity().getResources().getDrawable(R.drawable.almanac_zeri_result_check);
            sel.setBounds(0, 0, sel.getMinimumWidth(), sel.getMinimumHeight());

            view.setBackgroundResource(R.drawable.alc_zeri_checkbox_select);

            ((TextView) view).setCompoundDrawables(sel, null, null, null);
            ((TextView) view).setTextColor(0xffb82b33);

        } else {
            view.setBackgroundResource(R.drawable.alc_zeri_checkbox_nor);
            ((TextView) view).setCompoundDrawables(null, null, null, null);

            ((TextView) view).setTextColor(Color.GRAY);

        }
    }

    /**
     * 提高评分过滤
     */
    public final void filterByScore(ZeriResult o) {
        List<ResultData.Item> list = o.dates.list;
        List<ResultData.Item> filtered = new ArrayList<ResultData.Item>();
        for (int i = 0; i < list.size(); i++) {
            ResultData.Item item = list.get(i);
            if (item.score >= 30) {
                filtered.add(item);
            }
        }
        o.dates.list = filtered;
    }

    /**
     * 节假日过滤
     */
    public final void filterWeekend(ZeriResult o) {
        List<ResultData.Item> list = o.dates.list;
        List<ResultData.Item> filtered = new ArrayList<ResultData.Item>();
        for (int i = 0; i < list.size(); i++) {
            ResultData.Item item = list.get(i);

            if (item.week.length() >= 3) {
                String w = item.week.substring(2);
                if (w.equals("\u516d") || w.equals("\u65e5")) {
                    filtered.add(item);
                }
            }
        }
        o.dates.list = filtered;
    }

    /**
     * Resolves the filter mode, resets the result's list to the full allItems, applies the
     * filters, and pushes the outcome to the adapter. Any exception is printed, which leaves the
     * adapter unchanged.
     */
    public final void refreshResult(ZeriResult zeriResult) {

        try {
            int mode;
            if (weekendFilterOn && goodFilterOn) {
                mode = MODE_WEEKEND_GOOD;
            } else if (goodFilterOn) {
                mode = MODE_GOOD;
            } else if (weekendFilterOn) {
                mode = MODE_WEEKEND;
            } else {
                mode = -1;
            }

            refreshLayout.setRefreshing(true);

            // 保留所有的数据
            if (allItems == null)
                allItems = zeriResult.dates.list;
            else zeriResult.dates.list = allItems;

            if (mode == MODE_WEEKEND) {
                // 节假日过滤
                filterWeekend(zeriResult);
            } else if (mode == MODE_GOOD) {
                // 吉日过滤
                filterByScore(zeriResult);
            } else if (mode == MODE_WEEKEND_GOOD) {
                // 节假日+吉日过滤
                filterWeekend(zeriResult);
                filterByScore(zeriResult);
            }

            //计算是否加载下一页
            List<ResultData.Item> items = zeriResult.dates.list;

            // If filtering leaves nothing and more pages remain, the next page is requested at
            // once. For example, page 1 of 4 filtered to zero loads page 2, whose items append to
            // allItems.
            if (items != null && items.size() == 0) {
                if (currentPage + 1 <= totalPages) {
                    loadPage(currentPage + 1);
                }
            }

            // update ui
            resultAdapter.upData(zeriResult.dates.list, true);

            refreshLayout.setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检索适合指定事项的日期
     */
    public void queryPickDay(String name, long startTimemillis,
                             long endTimeMillis, long maleTimeMillis,
                             long femaleTimeMillis, final int page) {

        setLoading(true);

        if (zeriType.isYi && (zeriType.name.equals("\u7d50\u5a5a") || zeriType.name.equals("\u7ed3\u5a5a"))) {
            AlmanacChoiceApi.pickday(getActivity(), name, 13,
                    startTimemillis,
                    endTimeMillis,
                    maleTimeMillis, femaleTimeMillis, page, new HttpCallback(getActivity()) {
                        @Override
                        public void onError(ApiResult apiResult) {
                            // Errors are shown only while resumed. If more pages were expected,
                            // the load-more footer shows the error; otherwise the whole list
                            // switches to errorView.
                            super.onError(apiResult);
                            if (isResumed()) {
                                if (currentPage < totalPages) {
                                    resultAdapter.errorLoadMore();
                                } else {
                                    showErrorView();
                                }
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Re-enables inputs for the remote path. The local path does this in
                            // onPostExecute.
                            setLoading(false);
                        }

                        @Override
                        public void onSuccess(Object response) {
                            String jsonstr = (String) response;

                            if (getActivity() != null && getActivity().isFinishing()) return;

                            try {
                                ZeriResult zeri = GsonUtil.fromJson(jsonstr, ZeriResult.class);
                                // A response with no items, on any page, clears the cache and
                                // shows the empty view, as does a response arriving while not
                                // resumed.
                                if (zeri != null
                                        && isResumed()
                                        && zeri.dates != null
                                        && zeri.dates.list != null && zeri.dates.list.size() > 0) {
                                    // The page counters are set first because refreshResult's
                                    // auto-advance reads them. parseDates then fills timeStamp
                                    // before applyResult, and page 1 counts as a reload.
                                    currentPage = zeri.dates.page;
                                    totalPages = zeri.dates.total_pages;
                                    parseDates(zeri);
                                    applyResult(zeri, currentPage == 1);
                                    showResultList();
                                    updateLoadMore(currentPage, totalPages);
                                } else {
                                    cachedResult = null;
                                    allItems = null;
                                    showEmptyView();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            queryAlmanac(name, startTimemillis, endTimeMillis, maleTimeMillis, femaleTimeMillis, zeriType.isYi);
        }

    }

    public final void showResultList() {
        resultList.setVisibility(View.VISIBLE);
    }

    /**
     * Both views work the same way: show the view, make it the adapter's empty view, and clear the
     * data so the adapter displays it.
     */
    public final void showErrorView() {
        errorView.setVisibility(View.VISIBLE);
        resultAdapter.setEmptyView(errorView);
        resultAdapter.setOpenEmptyView(true);
        resultAdapter.upData(null, true);
    }

    public final void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
        resultAdapter.setEmptyView(emptyView);
        resultAdapter.setOpenEmptyView(true);
        resultAdapter.upData(null, true);
    }

    /**
     * Page 1 replaces cachedResult and nulls allItems so refreshResult adopts the new list. Later
     * pages append to allItems and refilter through cachedResult, whose list refreshResult
     * overwrites, so they rely on an earlier page-1 call having set allItems.
     */
    public final void applyResult(ZeriResult zeri, boolean reload) {
        if (reload) {
            cachedResult = zeri;
            allItems = null;
            refreshResult(cachedResult);
        } else {
            if (resultAdapter != null) {
                allItems.addAll(zeri.dates.list);
                refreshResult(cachedResult);

            }

        }

    }

    /**
     * Converts copies of both birth dates to Lunar and fills a profile with zodiac, a life name
     * and four cyclical strings per person. The life names come from alc_base_minggong_items at
     * the index MingGongUtil returns for the solar year. The result is written into the two header
     * messages.
     */
    public final void updateBirthProfile() {
        String[] nameList = getContext().getResources().getStringArray(R.array.alc_base_minggong_items);
        ResultProfile resultProfile = new ResultProfile();
        resultProfile.male = new ResultProfile.Item();
        resultProfile.female = new ResultProfile.Item();

        Calendar male = Calendar.getInstance();
        male.setTimeInMillis(maleBirth.getTimeInMillis());
        Lunar lunar = CalendarConverter.solarToLundar(male);
        resultProfile.male.zodiac = Lunar.getAnimal(lunar.getAnimal());
        //命宫
        resultProfile.male.life = nameList[MingGongUtil.getNanming(lunar.getSolarYear())];
        resultProfile.male.bazi = new ResultProfile.Bazi();
        resultProfile.male.bazi.y = Lunar.getCyclicalString(lunar.getCyclicalYear());
        resultProfile.male.bazi.m = Lunar.getCyclicalString(lunar.getCyclicalMonth());
        resultProfile.male.bazi.d = Lunar.getCyclicalString(lunar.getCyclicalDay());
        resultProfile.male.bazi.h = Lunar.getCyclicalString(lunar.getCyclicalTime());

        Calendar female = Calendar.getInstance();
        female.setTimeInMillis(femaleBirth.getTimeInMillis());

        Lunar femaleLunar = CalendarConverter.solarToLundar(female);
        resultProfile.female.zodiac = Lunar.getAnimal(femaleLunar.getAnimal());

        //命宫
        resultProfile.female.life = nameList[MingGongUtil.getNvming(femaleLunar.getSolarYear())];

        resultProfile.female.bazi = new ResultProfile.Bazi();
        resultProfile.female.bazi.y = Lunar.getCyclicalString(femaleLunar.getCyclicalYear());
        resultProfile.female.bazi.m = Lunar.getCyclicalString(femaleLunar.getCyclicalMonth());
        resultProfile.female.bazi.d = Lunar.getCyclicalString(femaleLunar.getCyclicalDay());
        resultProfile.female.bazi.h = Lunar.getCyclicalString(femaleLunar.getCyclicalTime());

        maleMessageText.setText(getString(R.string.alc_almanac_zeri_text_fale_message, resultProfile.male.zodiac, resultProfile.male.life, resultProfile.male.bazi.getString()));
        femaleMessageText.setText(getString(R.string.alc_almanac_zeri_text_famale_message, resultProfile.female.zodiac, resultProfile.female.life, resultProfile.female.bazi.getString()));

    }

    /**
     * For each item, parses the year, month and day strings into a local-midnight timeStamp,
     * clearing the shared Calendar first, and trims jian_chu to its first character. For example,
     * "2024", "3", "5" gives 5 March 2024. A parse failure is printed and leaves the remaining
     * items unprocessed.
     */
    public final void parseDates(ZeriResult zeriResult) {
        if (zeriResult == null) return;
        try {
            ResultData dates = zeriResult.dates;
            if (dates != null && dates.list != null) {

                Calendar calendar = Calendar.getInstance();

                for (int i = 0; i < zeriResult.dates.list.size(); i++) {
                    ResultData.Item item = zeriResult.dates.list.get(i);
                    int year = Integer.parseInt(item.year);
                    int month = Integer.parseInt(item.month);
                    int day = Integer.parseInt(item.day);
                    // clear() drops the time fields left from now or from the previous item, so
                    // every timeStamp lands at midnight.
                    calendar.clear();
                    calendar.set(year, month - 1, day);
                    item.timeStamp = calendar.getTimeInMillis();

                    String jian_chu = item.jian_chu;
                    if (jian_chu != null) {
                        if (jian_chu.length() >= 2) {
                            item.jian_chu = String.valueOf(item.jian_chu.charAt(0));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Locks the date, birth and switch inputs while a query runs and mirrors the state on the
     * refresh spinner.
     */
    public final void setLoading(boolean loading) {
        startDateText.setEnabled(!loading);
        endDateText.setEnabled(!loading);
        maleBirthText.setEnabled(!loading);
        maleBirthPanel.setEnabled(!loading);
        femaleBirthPanel.setEnabled(!loading);
        refreshLayout.setRefreshing(loading);
        baziSwitch.setClickable(!loading);
    }

    /**
     * Unlike the adapter's listener, this LoadMoreHandler callback requests the next page without
     * checking totalPages.
     */
    @Override
    public void onLoadMore(LoadMoreView container) {
        loadPage(currentPage + 1);
    }


    /**
     * 开始或者取消肖象年过滤
     */
    public void onCheckedChanged(View v, boolean b) {

        if (v == baziSwitch) {
            BelnetorPreferenceUtil.setZeriWithBirth(getActivity(), "key_zeri_is_open_birth", b);
            if (b) {
                AppUtil.addTongji(getActivity().getApplicationContext(), "zeri_list_open_bazi_click");
                zeriType.useBazi = true;
                baziTipView.setVisibility(View.GONE);
                if (zeriType.isDouble) {
                    baziPanelFirst.setVisibility(View.GONE);
                    baziPanelSecond.setVisibility(View.VISIBLE);
                    updateBirthProfile();
                } else {
                    baziPanelFirst.setVisibility(View.VISIBLE);
                }
            } else {
                AppUtil.addTongji(getActivity().getApplicationContext(), "zeri_list_close_bazi_click");

                zeriType.useBazi = false;
                baziTipView.setVisibility(View.VISIBLE);
                baziPanelFirst.setVisibility(View.GONE);
                baziPanelSecond.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Dispatches by view identity. Birth views open showDatePicker with a fixed flag and range
     * views open showDayPicker, each after setting pickMode for onDateResult. The filter toggles
     * need a cachedResult first, and the switch reloads page 1.
     */
    @Override
    public void onClick(View v) {


        if (v == maleBirthText || v == maleBirthPanel) {
            pickMode = 2;
            showDatePicker(maleBirth, 1048560L, pickMode);
        } else if (v == femaleBirthPanel) {
            pickMode = 3;
            showDatePicker(femaleBirth, 1048560L, pickMode);
        } else if (v == startDateText) {
            AppUtil.addTongji(getActivity().getApplicationContext(), "zeri_list_date_start_click");

            pickMode = 0;
            showDayPicker(startDate, pickMode);
        } else if (v == endDateText) {
            AppUtil.addTongji(getActivity().getApplicationContext(), "zeri_list_date_end_click");

            pickMode = 1;
            showDayPicker(endDate, pickMode);
        } else if (v == errorView) {
            // 加载下一页
            loadPage(currentPage + 1);
        } else if (v == goodToggle) {
            if (cachedResult == null) {
                Toast.makeText(getActivity(), R.string.alc_almanac_zeri_data_fail, Toast.LENGTH_SHORT).show();
                return;
            }

            goodFilterOn = !goodFilterOn;

            setToggleStyle(v, goodFilterOn);
            setToggleStyle(goodToggleIcon, goodFilterOn);

            refreshResult(cachedResult);
            AppUtil.addTongji(getActivity().getApplicationContext(), "zeri_list_shangji_click");

        } else if (v == goodToggleIcon) {
            // The icons forward to the header toggle, so the flag flips once and both copies are
            // restyled.
            goodToggle.callOnClick();
        } else if (v == weekendToggle) {
            if (cachedResult == null) {
                Toast.makeText(getActivity(), R.string.alc_almanac_zeri_data_fail, Toast.LENGTH_SHORT).show();
                return;
            }

            weekendFilterOn = !weekendFilterOn;
            setToggleStyle(v, weekendFilterOn);
            setToggleStyle(weekendToggleIcon, weekendFilterOn);

            refreshResult(cachedResult);

            AppUtil.addTongji(getActivity().getApplicationContext(), "zeri_list_week_click");

        } else if (v == weekendToggleIcon) {
            weekendToggle.callOnClick();
        } else if (v == baziSwitch) {
            onCheckedChanged(baziSwitch, baziSwitch.isOpened());
            loadPage(1);
        }
    }

    /**
     * Only scrolls while the list is visible.
     */
    public void scrollToTop() {
        if (resultList != null && resultList.getVisibility() == View.VISIBLE) {
            resultList.scrollToPosition(0);
        }

    }

    /**
     * Expects params in this order: name, start millis, end millis, male millis, female millis,
     * isYi. Each is cast back from its boxed form. It walks the range one day at a time, collects
     * days whose yi text (or ji text when not isYi) contains the name, and returns one ZeriResult,
     * or null on any exception.
     */
    public class ZeriQueryTask extends AsyncTask<Object, Object, Object> {
        @Override
        public Object doInBackground(Object... params) {

            try {
                String name = (String) params[0];
                long startTimemillis = (long) params[1];
                long endTimeMillis = (long) params[2];
                long maleTimeMillis = (long) params[3];
                long femaleTimeMillis = (long) params[4];
                boolean isYi = (boolean) params[5];

                Activity activity = getActivity();

                Calendar start = Calendar.getInstance();
                start.setTimeInMillis(startTimemillis);
                Calendar end = Calendar.getInstance();
                end.setTimeInMillis(endTimeMillis);

                Calendar male = null;
                Calendar femlae = null;

                String[] nameList = getContext().getResources().getStringArray(R.array.alc_base_minggong_items);

                ZeriResult result = new ZeriResult();

                ResultProfile resultProfile = new ResultProfile();
                resultProfile.male = new ResultProfile.Item();
                resultProfile.female = new ResultProfile.Item();

                // Zero millis mean loadPage sent no person, so that profile stays empty and its
                // clash check below is skipped.
                if (0 != maleTimeMillis) {
                    male = Calendar.getInstance();
                    male.setTimeInMillis(maleTimeMillis);
                    Lunar lunar = CalendarConverter.solarToLundar(male);
                    resultProfile.male.zodiac = Lunar.getAnimal(lunar.getAnimal());
                    //命宫
                    resultProfile.male.life = nameList[MingGongUtil.getNanming(lunar.getSolarYear())];
                    resultProfile.male.bazi = new ResultProfile.Bazi();
                    resultProfile.male.bazi.y = Lunar.getCyclicalString(lunar.getCyclicalYear());
                    resultProfile.male.bazi.m = Lunar.getCyclicalString(lunar.getCyclicalMonth());
                    resultProfile.male.bazi.d = Lunar.getCyclicalString(lunar.getCyclicalDay());
                    resultProfile.male.bazi.h = Lunar.getCyclicalString(lunar.getCyclicalTime());
                }


                if (0 != femaleTimeMillis) {
                    femlae = Calendar.getInstance();
                    femlae.setTimeInMillis(femaleTimeMillis);

                    Lunar lunar = CalendarConverter.solarToLundar(femlae);
                    resultProfile.female.zodiac = Lunar.getAnimal(lunar.getAnimal());
                    //命宫
                    resultProfile.female.life = nameList[MingGongUtil.getNvming(lunar.getSolarYear())];

                    resultProfile.female.bazi = new ResultProfile.Bazi();
                    resultProfile.female.bazi.y = Lunar.getCyclicalString(lunar.getCyclicalYear());
                    resultProfile.female.bazi.m = Lunar.getCyclicalString(lunar.getCyclicalMonth());
                    resultProfile.female.bazi.d = Lunar.getCyclicalString(lunar.getCyclicalDay());
                    resultProfile.female.bazi.h = Lunar.getCyclicalString(lunar.getCyclicalTime());

                }

                result.profile = resultProfile;
                result.dates = new ResultData();
                result.dates.list = new ArrayList<>();

                // The scan ends early if the activity is finishing. A null activity skips it
                // entirely and yields an empty result.
                while (activity != null && !activity.isFinishing()) {

                    AlmanacData fullData = AlmanacDataUtil.getFullData(activity, start, false);
                    String yiJi;
                    // 宜事项时跳过与命主生肖相冲的日期
                    if (isYi && ((male != null && (((fullData.animal + 6) % 12) == Lunar.getAnimalIndex(male.get(Calendar.YEAR))))
                            || femlae != null && (((fullData.animal + 6) % 12) == Lunar.getAnimalIndex(femlae.get(Calendar.YEAR)))))
                        yiJi = "";
                    else
                        yiJi = isYi ? fullData.yidata.toString() : fullData.jidata.toString();

                    // A substring match, so any yi or ji text that contains the name selects the
                    // day.
                    if (!TextUtils.isEmpty(yiJi) && yiJi.contains(name)) {
                        ResultData.Item item = new ResultData.Item();

                        item.jia_zi = (fullData.cyclicalYearStr + "\u5e74 " + fullData.cyclicalMonthStr + "\u6708 " + fullData.cyclicalDayStr + "\u65e5").replace("#", "");
                        item.yi = zeriType.name;

                        if (!TextUtils.isEmpty(zeriType.shownName)) {
                            item.yi = zeriType.shownName;
                        }

                        item.year = String.valueOf(fullData.solarYear);
                        item.month = String.valueOf(fullData.solarMonth + 1);
                        item.day = String.valueOf(fullData.solarDay);

                        // fullData.week is used 1-based: value 1 reads index 0 of almanac_week_cn.
                        item.week = getContext().getResources().getStringArray(R.array.almanac_week_cn)[fullData.week - 1];
                        item.lunar = fullData.lunarMonthStr + fullData.lunarDayStr;
                        item.solar = getString(R.string.alc_base_date_format_ym2, String.valueOf(fullData.solarYear), String.valueOf(fullData.solarMonth + 1));
                        item.xing_chen = fullData.xingshenStr;
                        item.jian_chu = fullData.jianChuStr;
                        item.xing_xiu = fullData.xingXiuStr;
                        // An animalzcStr shorter than three characters throws here, which ends the
                        // task with null and leads to the empty view.
                        item.noAnaimal = fullData.animalzcStr.substring(3);
                        item.timeStamp = start.getTimeInMillis();

                        item.score = AlmanacFitChecker.getFinalScore(fullData, zeriType.name);

                        if (!TextUtils.isEmpty(item.noAnaimal)) {
                            if (item.detail == null) {
                                item.detail = new ArrayList<>();
                            }

                            ResultData.Ext ext = new ResultData.Ext();

                            ext.title = getString(R.string.alc_almanac_zeri_item_status2, item.noAnaimal);
                            ext.description = getString(R.string.alc_almanac_zeri_chong_content, item.noAnaimal, item.noAnaimal, TextUtils.isEmpty(zeriType.shownName) ? zeriType.name : zeriType.shownName);

                            item.detail.add(ext);

                        }

                        result.dates.list.add(item);
                    }

                    // The cursor keeps the start's time of day. With start 1 Jan 10:00 and end 4
                    // Jan 09:00, 4 Jan is skipped; with end 4 Jan 11:00 it is included.
                    start.add(Calendar.DATE, 1);
                    if (end.before(start)) {
                        break;
                    }
                }

                return result;

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        /**
         * Null or empty results clear the cache and show the empty view. Otherwise the result is
         * applied as a reload. Local results form a single page, so updateLoadMore(1, 1) finishes
         * load-more.
         */
        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);

            Activity activity = getActivity();
            if (activity == null) return;

            if (activity.isFinishing()) return;

            ZeriResult result = (ZeriResult) o;
            if (result == null || result.dates.list.size() == 0) {
                cachedResult = null;
                allItems = null;
                showEmptyView();
            } else {
                applyResult(result, true);
                showResultList();
            }

            setLoading(false);
            updateLoadMore(1, 1);
        }
    }

    /**
     * Maps the name to an entry in almanac_yiji_list by comparing it and its simplified and
     * traditional forms, with the last match winning. Two specific names are first replaced by
     * entry 46 of that list. It then starts ZeriQueryTask with the result.
     */
    public void queryAlmanac(String name, long startTimemillis,
                             long endTimeMillis, long maleTimeMillis,
                             long femaleTimeMillis, boolean isYi) {
        try {
            ZeriQueryTask task = new ZeriQueryTask();
            String altName = name;
            if ("\u88c5\u4fee".equals(name) || "\u88dd\u4fee".equals(name)) {
                altName = getActivity().getResources().getStringArray(R.array.almanac_yiji_list)[46];
            }
            String[] yiJis = ResourceUtils.getStringArray(R.array.almanac_yiji_list);
            String simName = ChineseConverter.complToSimple(altName);
            String complName = ChineseConverter.simpleToCompl(altName);
            for (int i = 0; i < yiJis.length; i++) {
                if (yiJis[i].equals(altName) || yiJis[i].equals(simName) || yiJis[i].equals(complName)) {
                    altName = yiJis[i];
                }
            }

            task.execute(altName, startTimemillis,
                    endTimeMillis, maleTimeMillis, femaleTimeMillis, isYi);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
