/*
 * Shows a person's chart month by month in lunar months and lets the user jump into the date
 * ranges of their paid records. onCreate loads the person and sets currentDate. onViewCreated
 * wires the adapter and buttons and calls refresh, and every later navigation also goes through
 * refresh. refresh chooses what the previous and next buttons show and do (step a month, open the
 * paid-record dialog, or return) and rebuilds the chart for currentDate. The paid-range fields are
 * shared state: PaidRecordItemClickListener fills them from the chosen record and moves
 * currentDate, and refresh reads them to pick the button behaviour.
 */
package oms.mmc.fortunetelling.independent.ziwei.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.stats.EventIds;
import oms.mmc.fortunetelling.independent.elrevan.BaseElreVanMMCFragment;
import oms.mmc.fortunetelling.independent.elrevan.LiuYueYunChengActivity;
import oms.mmc.fortunetelling.independent.ziwei.adapter.MingPanAdapter2;
import oms.mmc.fortunetelling.independent.ziwei.adapter.MingPanLiuYueAdapter;
import oms.mmc.fortunetelling.independent.elrevan.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.ziwei.data.MingPan;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPanComponent;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPanLiuNianComponent;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPanLiuRiComponent;
import oms.mmc.fortunetelling.independent.ziwei.record.PaidRecord;
import oms.mmc.fortunetelling.independent.ziwei.record.PaidRecordHelper;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfo;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonInfoHelper;
import oms.mmc.fortunetelling.independent.elrevan.view.MingPanView;
import oms.mmc.fortunetelling.independent.ziwei.view.PaidRecordDialog;
import oms.mmc.dramevex.plug.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarConverter;
import oms.mmc.fortunetelling.independent.ziwei.util.LunarDateUtils;

public class LiuYueFragment extends BaseElreVanMMCFragment implements View.OnClickListener {

    private MingPan mingPan;
    private PersonInfo person;
    Calendar currentDate;


    MingPanView mingPanView;
    private MingPanLiuYueAdapter mingPanAdapter;
    private View containerLayout;
    private Button preMonthButton, nextMonthButton;

    View buttonLayout;
    private Button yunchengMonthButton;
    /**
     * A lunar year limit checked in refresh. In this year the next button is hidden, and past it
     * the chart component is cleared.
     */
    private int maxYear = 2048;
    /**
     * The paid-range fields keep -1, and hasPaidRange keeps false, until a record is chosen in the
     * dialog.
     */
    private int paidStartMonth = -1;
    private long paidStartTime = -1;
    boolean hasPaidRange = false;
    int paidEndMonth = -1;
    private long paidEndTime = -1;

    public static Bundle newArguments(String pid) {
        Bundle bundle = new Bundle();
        bundle.putString("person_id_key", pid);
        return bundle;
    }

    @Override
    public final View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.elrevan_plug_liuyue_layout, null);
    }


    @Override
    public String getFragmentName() {
        return "elrevan_liuyue";
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pre_month_btn) {
            // LunarDateUtils returns the shifted date, which replaces currentDate before the
            // redraw.
            currentDate = LunarDateUtils.addMonths(-1, currentDate);
            refresh();
        } else if (id == R.id.next_month_btn) {
            currentDate = LunarDateUtils.addMonths(1, currentDate);
            refresh();
        } else if (id == R.id.yuncheng_month_btn) {
            // Opens the monthly analysis for the shown date. No payment check is made here.
            Intent intent = new Intent(getActivity(), LiuYueYunChengActivity.class);
            intent.putExtras(LiuYueYunChengActivity.createArguments(person.personId, currentDate));
            startActivity(intent);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        initWindowFeatures();
        setFullScreen(true);
        setTopBarVisible(false);
        super.onCreate(savedInstanceState);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);

        String pid = getArguments().getString("person_id_key");
        person = PersonInfoHelper.getPersonInfo(getActivity(), pid);
        MobclickAgent.onEvent(getActivity(), EventIds.ELREVAN, EventIds.ELREVAN_LIUYUE);


        // Starts from LunarDateUtils with an offset of zero and no base date.
        currentDate = LunarDateUtils.addMonths(0, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        buttonLayout = view.findViewById(R.id.liuyue_button_layout);
        containerLayout = view.findViewById(R.id.liuyue_container_layout);
        mingPanView = (MingPanView) view.findViewById(R.id.liuyue_view);
        // Built with the mingPan field as it stands at this point. refresh builds the chart and
        // sets the adapter's component on every call.
        mingPanAdapter = new MingPanLiuYueAdapter(getActivity(), mingPanView, mingPan, person);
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
        mingPanView.getViewTreeObserver().addOnPreDrawListener(new LiuYuePreDrawListener(this, view));

        preMonthButton = (Button) view.findViewById(R.id.pre_month_btn);
        preMonthButton.setOnClickListener(this);
        nextMonthButton = (Button) view.findViewById(R.id.next_month_btn);
        nextMonthButton.setOnClickListener(this);
        yunchengMonthButton = (Button) view.findViewById(R.id.yuncheng_month_btn);
        yunchengMonthButton.setOnClickListener(this);

        // Called after the buttons are found, because refresh changes their text, visibility and
        // listeners.
        refresh();
    }

    final void refresh() {


        // This conversion of the starting date supplies the year and month for the chart
        // components and label at the end.
        Lunar currentLunar = LunarConverter.toLunar(currentDate);

        // A date later than now always gets a plain previous-month button (else branch). For the
        // present or a past date, the button depends on the paid records.
        if (currentDate.getTimeInMillis() <= (Calendar.getInstance().getTimeInMillis())) {

            List<PaidRecord> orders = PaidRecordHelper.getPaidRecords(person);


            // With no records, the previous button is hidden, so the user cannot step back from
            // the current month.
            if (orders.isEmpty()) {
                preMonthButton.setVisibility(View.INVISIBLE);
            } else {
                // Once a range is chosen, at the range's starting lunar month (not before its
                // start time) the button opens the record dialog instead of stepping before the
                // range. Each branch replaces the listener set by earlier refreshes.
                if (hasPaidRange) {
                    int month = LunarConverter.toLunar(currentDate).getLunarMonth();
                    if (paidStartMonth == month && paidStartTime <= currentDate.getTimeInMillis()) {

                        preMonthButton.setVisibility(View.VISIBLE);
                        preMonthButton.setText(R.string.elrevan_plug_liuri_paid_record_month);
                        preMonthButton.setOnClickListener(new PaidRecordClickListener(orders));
                    } else {
                        // A date before the range start also gets the record dialog. Any other
                        // date inside or after the range gets the normal previous-month step.
                        if (paidStartTime > (currentDate.getTimeInMillis())) {
                            if (orders.isEmpty()) {
                                preMonthButton.setVisibility(View.INVISIBLE);
                            } else {
                                preMonthButton.setVisibility(View.VISIBLE);
                                preMonthButton.setText(R.string.elrevan_plug_liuri_paid_record_month);
                                preMonthButton.setOnClickListener(new PaidRecordClickListener(orders));
                            }
                        } else {
                            preMonthButton.setText(R.string.elrevan_plug_liuri_prev_month);
                            preMonthButton.setVisibility(View.VISIBLE);
                            preMonthButton.setOnClickListener(this);
                        }
                    }

                } else {
                    // Records exist but none has been chosen, so the button opens the record
                    // dialog.
                    preMonthButton.setVisibility(View.VISIBLE);
                    preMonthButton.setText(R.string.elrevan_plug_liuri_paid_record_month);
                    preMonthButton.setOnClickListener(new PaidRecordClickListener(orders));
                }
            }
        } else {
            preMonthButton.setText(R.string.elrevan_plug_liuri_prev_month);
            preMonthButton.setVisibility(View.VISIBLE);
            preMonthButton.setOnClickListener(this);
        }


        Lunar lunar = LunarConverter.toLunar(currentDate);
        int year = lunar.getLunarYear();
        int month = lunar.getLunarMonth();
        if (year > maxYear) {
            nextMonthButton.setVisibility(View.INVISIBLE);
            mingPanAdapter.setComponent((MingPanComponent) null);
        } else {
            if (year == maxYear) {
                nextMonthButton.setVisibility(View.INVISIBLE);
            } else {
                nextMonthButton.setVisibility(View.VISIBLE);
            }

            Calendar calendar = Calendar.getInstance();
            // Works out the following lunar month with a wrap, for example 5 becomes 6 and 12
            // becomes 1. When that equals the range's end month and the present time has reached
            // paidEndTime, next becomes a back button. paidEndMonth of -1 never matches.
            if (month >= 12) {
                month = 1;
            } else {
                month = month + 1;
            }
            if (month == paidEndMonth && (calendar.getTimeInMillis() >= paidEndTime)) {
                nextMonthButton.setText(R.string.elrevan_plug_back_button);
                nextMonthButton.setOnClickListener(new BackToCurrentClickListener(this));
            } else {
                nextMonthButton.setText(R.string.elrevan_plug_liuri_next_month);
                nextMonthButton.setOnClickListener(this);
            }
        }


        MingGongFactory factory = MingGongFactory.getInstance(getActivity());
        // The chart is rebuilt on every refresh from gender and birth hour.
        mingPan = factory.createMingPan(person.gender, person.birthHour);
        MingPanLiuNianComponent liuNianComponent = factory.createLiuNianComponent(mingPan, currentLunar.getLunarYear());
        // Without a year component the screen is left through onBackPressed, and the month chart
        // and label are not updated.
        if (liuNianComponent == null) {
            getActivity().onBackPressed();
            return;
        }
        // A month chart is derived from the year component and the lunar date, and its day
        // component is what the adapter shows.
        MingPanLiuRiComponent liuRiComponent = factory.createLiuRiComponent(factory.createLiuYueMingPan(liuNianComponent, currentLunar), currentLunar);
        mingPanAdapter.setComponent(liuRiComponent);

        // The label is the lunar year followed by 年 and the formatted month string.
        yunchengMonthButton.setText(currentLunar.getLunarYear() + "年" + getString(R.string.elrevan_plug_liuyue_yuncheng, currentLunar.getLunarMonth()));
    }

    private MingPanAdapter2.MingPanListener mingPanListener = new LiuYueMingPanListener(this);


    /**
     * Opens the record dialog over the records list captured when the listener was made.
     */
    private final class PaidRecordClickListener implements View.OnClickListener {
        private List<PaidRecord> records;

        public PaidRecordClickListener(List<PaidRecord> records) {
            this.records = records;
        }

        @Override
        public final void onClick(View v) {
            // Clearing the start month stops refresh's start-month check from matching until a new
            // record is chosen.
            paidStartMonth = -1;
            PaidRecordDialog dialog = new PaidRecordDialog(getActivity());
            PaidRecordDialog.RecordAdapter adapter = dialog.adapter;
            adapter.records = records;
            adapter.notifyDataSetChanged();
            PaidRecordItemClickListener listener = new PaidRecordItemClickListener(dialog, records);
            dialog.listView.setOnItemClickListener(listener);
            dialog.show();
        }
    }

    private final class PaidRecordItemClickListener implements AdapterView.OnItemClickListener {
        PaidRecordDialog dialog;
        private List<PaidRecord> records;

        public PaidRecordItemClickListener(PaidRecordDialog dialog, List<PaidRecord> records) {
            this.dialog = dialog;
            this.records = records;
        }

        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Stores the chosen record's range, moves the view into it, redraws, then closes the
            // dialog.
            hasPaidRange = true;

            PaidRecord or = records.get(position);
            paidStartTime = or.startTime;
            paidEndTime = or.endTime;
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTimeInMillis(paidStartTime);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTimeInMillis(paidEndTime);
            // The view opens two months after the record's start, as computed by LunarDateUtils.
            currentDate = LunarDateUtils.addMonths(2, startCalendar);

            Lunar startLunar = LunarConverter.toLunar(startCalendar);
            Lunar endLunar = LunarConverter.toLunar(endCalendar);
            // Only lunar month numbers are kept for the start and end; refresh compares them
            // together with the stored millisecond times.
            paidStartMonth = startLunar.getLunarMonth();
            paidEndMonth = endLunar.getLunarMonth();
            refresh();
            dialog.dismiss();
        }
    }
}
