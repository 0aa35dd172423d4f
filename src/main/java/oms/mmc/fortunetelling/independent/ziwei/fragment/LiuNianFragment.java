/*
 * Shows a person's chart for one year at a time, lets the user step between years and opens a paid
 * analysis for years listed in PersonInfoHelper.YUNCHENG_YEARS. onCreate reads the person id and
 * the isyear flag from the arguments, picks the starting year from that table, loads the person
 * and builds the base chart. onViewCreated wires the adapter and buttons and calls updateYear, and
 * every previous or next click changes currentYear and calls updateYear again. updateYear sets
 * which buttons are visible and gives the adapter a new year component. Opening an analysis goes
 * through openYuncheng, which either starts a detail activity for a paid year or asks the
 * PersonInfoHelper built in onCreate to start a payment.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

import oms.mmc.fortunetelling.baselibrary.stats.EventIds;
import oms.mmc.fortunetelling.independent.elrevan.BaseElreVanMMCFragment;
import oms.mmc.fortunetelling.independent.ziwei.LiuNianDetailActivity;
import oms.mmc.fortunetelling.independent.elrevan.LiuNianDetailActivityYear;
import oms.mmc.fortunetelling.independent.ziwei.adapter.MingPanAdapter;
import oms.mmc.fortunetelling.independent.ziwei.adapter.MingPanAdapter2;
import oms.mmc.fortunetelling.independent.elrevan.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPan;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPanLiuNianComponent;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfoHelper;
import oms.mmc.fortunetelling.independent.elrevan.view.MingPanView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.pay.PayCallback;
import oms.mmc.widget.MMCTopBarView;
import oms.mmc.widget.NewController;

public class LiuNianFragment extends BaseElreVanMMCFragment implements View.OnClickListener {

    /**
     * Starts at table index 3 and is overwritten in onCreate. Reading yunchengYears here is valid
     * even though it is declared below, because static fields are initialised before any instance
     * field.
     */
    int currentYear = yunchengYears[3];
    PersonInfo person;

    private MingPan mingPan;
    private PersonInfoHelper dataProvider;
    private int birthYear;

    MingPanView mingPanView;
    private MingPanAdapter mingPanAdapter;
    private View containerLayout;
    private View preYearButton, nextYearButton;
    private Button yunchengYearButton;

    View buttonLayout;

    /**
     * Created with the fragment and passed to the PersonInfoHelper built in onCreate, so payment
     * outcomes report back to this fragment.
     */
    private PayCallback paymentCallback = new YearPaymentCallback(this);
    private View gofenxiButton;
    /**
     * When true, updateYear opens the analysis on its own each time it shows the analysis button
     * for a year.
     */
    private boolean newYearType;
    private boolean isYear;
    private static final int[] yunchengYears = PersonInfoHelper.YUNCHENG_YEARS;

    /**
     * Both keys are read back in onCreate. "elrevan_newyear_type" is also read there but is never
     * set here, so it defaults to false unless a caller adds it.
     */
    public static Bundle newArguments(String pid, boolean isYear) {
        Bundle bundle = new Bundle();
        bundle.putString("person_id_key", pid);
        bundle.putBoolean("isyear", isYear);
        return bundle;
    }

    @Override
    public final View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.elrevan_plug_liunian_layout, null);
    }

    @Override
    protected final void applyTitle(TextView title) {
        title.setText(R.string.elrevan_plug_liunian_title);
    }

    @Override
    protected final void initTopBar(MMCTopBarView topBarView) {
        // updateYear changes this button's visibility, so this method must run before the first
        // updateYear call. Everything already in the right-hand layout is removed first, so the
        // button appears only once.
        gofenxiButton = LayoutInflater.from(getActivity()).inflate(R.layout.elrevan_plug_liunian_gofenxi_button, null);
        gofenxiButton.setOnClickListener(new GofenxiClickListener(this));
        topBarView.getRightLayout().removeAllViews();
        topBarView.getRightLayout().addView(gofenxiButton, 0);
    }

    @Override
    public String getFragmentName() {
        return "elrevan_liunian";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs dataProvider, so it depends on onCreate having run first.
        dataProvider.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Previous and next only move the year by one; the limits come from updateYear hiding
        // these buttons.
        if (id == R.id.pre_year_btn) {
            --currentYear;
            updateYear(currentYear);
        } else if (id == R.id.next_year_btn) {
            ++currentYear;
            updateYear(currentYear);
        } else if (id == R.id.yuncheng_year_btn) {
            // If the shown year is not in the table, the click jumps to yunchengYears[1] and
            // redraws instead of opening anything, so a second click is needed to open it.
            boolean data = false;
            for (int year : yunchengYears) {
                if (year == currentYear) {
                    data = true;
                    break;
                }
            }
            if (!data) {

                currentYear = yunchengYears[1];
                updateYear(currentYear);
                return;

            }
            openYuncheng(currentYear);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window and top-bar settings are applied before super.onCreate, and the full-screen flags
        // are added to the activity window after it.
        initWindowFeatures();
        setFullScreen(true);
        setTopBarVisible(false);

        super.onCreate(savedInstanceState);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);

        String pid = getArguments().getString("person_id_key");
        // A missing flag counts as true. True starts on table index 3, false on index 2.
        isYear = getArguments().getBoolean("isyear", true);
        if (isYear) {
            currentYear = yunchengYears[3];
        } else {
            currentYear = yunchengYears[2];
        }
        newYearType = getArguments().getBoolean("elrevan_newyear_type", false);
        person = PersonInfoHelper.getPersonInfo(getActivity(), pid);
        dataProvider = new PersonInfoHelper(getActivity(), paymentCallback);
        // Only the calendar year of birth is kept; updateYear uses it for the decade index.
        birthYear = person.birthDate.get(Calendar.YEAR);

        GuideFragment.showGuide();

        MingGongFactory factory = MingGongFactory.getInstance(getActivity());
        // The base chart depends only on gender and birth hour. Each year's overlay is added later
        // in updateYear.
        mingPan = factory.createMingPan(person.gender, person.birthHour);

        MobclickAgent.onEvent(getActivity(), EventIds.ELREVAN, EventIds.ELREVAN_LIUNIAN);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases PersonInfoHelper's static state when the fragment is destroyed.
        PersonInfoHelper.release();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        buttonLayout = view.findViewById(R.id.liunian_button_layout);
        containerLayout = view.findViewById(R.id.liunian_container_layout);
        mingPanView = (MingPanView) view.findViewById(R.id.liunian_view);
        mingPanAdapter = new MingPanAdapter(getActivity(), mingPanView, mingPan, person);
        mingPanAdapter.listener = mingPanListener;

        Resources r = getResources();
        mingPanAdapter.setCenterBackground(r.getDrawable(R.drawable.elrevan_plug_mingpan_center_bg));
        mingPanAdapter.shareLogo = r.getDrawable(R.drawable.elrevan_plug_dramevex_share_logo);
        mingPanAdapter.watermark = r.getDrawable(R.drawable.elrevan_plug_watermark_logo);

        mingPanAdapter.setGongNameBgColor(r.getColor(R.color.elrevan_plug_gong_name_bg_color));
        mingPanAdapter.setGongLineColor(r.getColor(R.color.elrevan_plug_gong_line_color));
        mingPanAdapter.setSanFangSiZhengLineColor(r.getColor(R.color.elrevan_plug_san_fang_si_zheng_line_color));
        mingPanAdapter.setGongBgFocusColor(r.getColor(R.color.elrevan_plug_gong_bgfocus_color));
        mingPanAdapter.setGongNameBgColorSecondary(getResources().getColor(R.color.elrevan_plug_gong_name_bg_color));

        mingPanView.setMingAdapter(mingPanAdapter);
        mingPanView.getViewTreeObserver().addOnPreDrawListener(new MingPanPreDrawListener(this, view));

        preYearButton = view.findViewById(R.id.pre_year_btn);
        preYearButton.setOnClickListener(this);
        nextYearButton = view.findViewById(R.id.next_year_btn);
        nextYearButton.setOnClickListener(this);
        yunchengYearButton = (Button) view.findViewById(R.id.yuncheng_year_btn);
        yunchengYearButton.setOnClickListener(this);
        // Called last because updateYear sets the visibility of the buttons found just above.
        updateYear(currentYear);
    }

    private void updateYear(final int year) {
        // Uses the currentYear field, which equals the year argument at every call in this class.
        // An index of 1 or less hides the previous button, so the user cannot step back past that
        // point.
        int index = MingGongFactory.getDecadeIndex(birthYear, currentYear);
        if (index <= 1) {
            preYearButton.setVisibility(View.INVISIBLE);
        } else {
            preYearButton.setVisibility(View.VISIBLE);
        }

        // Example: at 2047 the sum is 2048, so next stays visible; at 2048 the sum is 2049, so
        // next is hidden and 2048 is the last year reachable by stepping.
        if (currentYear + 1 >= 2049) {
            nextYearButton.setVisibility(View.INVISIBLE);
        } else {
            nextYearButton.setVisibility(View.VISIBLE);
        }

        // data becomes true only when the shown year appears in the table.
        boolean data = false;
        for (int i = 0; i < yunchengYears.length; i++) {
            if (currentYear == yunchengYears[i]) {
                data = true;
                break;
            }
        }
        // the 2015 and 2016 analyses are only offered once they have been bought
        if (!data || (currentYear == 2015 && !person.hasPurchased("liunianyuncheng_2015"))) {
            yunchengYearButton.setVisibility(View.GONE);
            gofenxiButton.setVisibility(View.GONE);
        } else {
            // Reached only when the year is in the table and is not an unpurchased 2015. 2016 also
            // needs its purchase; every other listed year shows the buttons with no purchase check
            // here.
            if (!data || (currentYear == 2016 && !person.hasPurchased("liunianyuncheng_2016"))) {
                yunchengYearButton.setVisibility(View.GONE);
                gofenxiButton.setVisibility(View.GONE);
            } else {
                yunchengYearButton.setVisibility(View.VISIBLE);
                yunchengYearButton.setText(getString(R.string.elrevan_plug_liunian_year_yuncheng, currentYear));
                gofenxiButton.setVisibility(View.VISIBLE);
                if (newYearType) {
                    openYuncheng(currentYear);
                }
            }
        }
        // Uses the year argument. Replacing the adapter's component redraws the chart for that
        // year.
        MingPanLiuNianComponent component = MingGongFactory.getInstance(getActivity()).createLiuNianComponent(mingPan, year);
        mingPanAdapter.setComponent(component);
    }

    private void openYearDetail(final int year) {
        // A paid year opens the year-specific detail screen with the person id and year; otherwise
        // the helper starts payment for that year.
        if (PersonInfoHelper.isYearPaid(getActivity(), person, year)) {
            Bundle args = LiuNianDetailActivityYear.createArguments(person.personId, year);
            Intent intent = new Intent(getActivity(), LiuNianDetailActivityYear.class);
            intent.putExtras(args);
            startActivity(intent);
        } else {
            dataProvider.pay(getActivity(), person, year);
        }
        // The viewed mark for 2015 to 2018 is set whether the detail screen opened or payment
        // started.
        if (year == 2015) {
            NewController.markViewed(getActivity(), "2015_liunian");
        } else if (year == 2016) {
            NewController.markViewed(getActivity(), "2016_liunian");
        } else if (year == 2017) {
            NewController.markViewed(getActivity(), "2017_liunian");

        } else if (year == 2018) {
            NewController.markViewed(getActivity(), "2018_liunian");
        }

    }

    private void openYuncheng(final int year) {
        // 2015 to 2018 go through openYearDetail, which opens the year-specific screen and sets
        // the viewed mark. Any other year opens LiuNianDetailActivity with the same paid check and
        // no mark.
        if (year == 2015) {
            openYearDetail(year);
        } else if (year == 2016) {
            openYearDetail(year);
        } else if (year == 2017) {
            openYearDetail(year);
        } else if (year == 2018) {
            openYearDetail(year);
        } else {
            if (PersonInfoHelper.isYearPaid(getActivity(), person, year)) {
                Bundle args = LiuNianDetailActivity.createArguments(person.personId, year);
                Intent intent = new Intent(getActivity(), LiuNianDetailActivity.class);
                intent.putExtras(args);
                startActivity(intent);
            } else {
                dataProvider.pay(getActivity(), person, year);
            }
        }

    }

    /**
     * Initialised when the fragment is constructed, so it already exists when onViewCreated hands
     * it to the adapter.
     */
    private MingPanAdapter2.MingPanListener mingPanListener = new LiuNianMingPanListener(this);

}
