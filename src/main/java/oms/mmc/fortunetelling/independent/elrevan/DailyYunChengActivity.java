/*
 * Shows one person's daily fortune for a chosen date. The person and the date come from intent
 * extras, and the date is converted to a lunar date. A year chart, then a month chart and then a
 * day chart are derived from the person's chart. A loader computes DailyScores from the day chart
 * off the main thread, and onLoadFinished hands them to fillScores, which fills the ten rows built
 * by addDayItems: five scored progress rows and five text rows. Each score animates its bar
 * through a thread that posts steps to the Handler, and handleMessage applies them on the main
 * thread, while a new intent or a changed default person clears scores and reruns initData.
 */
package oms.mmc.fortunetelling.independent.elrevan;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

import oms.mmc.fortunetelling.independent.elrevan.data.MingGongFactory;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPanLiuNianComponent;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPanLiuRiComponent;
import oms.mmc.dramevex.plug.R;
import oms.mmc.numerology.Lunar;

import app.lib.base.ui.BaseActivity;
import calendar.CalendarConverter;
import app.lib.plug.common.analytics.AnalyticsGroups;
import app.lib.plug.home.main.util.PageTrackUtils;
import navigation.PageNavigator;
import app.lib.plug.elrevan.core.fragment.MingPanFragment;
import app.lib.plug.elrevan.core.manager.PersonManager;
import app.lib.plug.elrevan.core.model.PersonInfo;
import app.lib.plug.elrevan.core.score.DailyScores;

/**
 * 紫微每日运程
 */
public class DailyYunChengActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<DailyScores>, Handler.Callback {
    /**
     * Builds the extras read by setup and initData. monthOfYear is one-based, because initData
     * subtracts one before setting the Calendar.
     */
    public static Bundle getArguments(String personID, int year, int monthOfYear, int dayOfMonth) {
        Bundle b = new Bundle();
        b.putInt("year", year);
        b.putInt("monthOfYear", monthOfYear);
        b.putInt("day", dayOfMonth);
        b.putString("person_id_key", personID);
        return b;
    }

    /**
     * Uses the same keys as the other overload, taken from a Calendar. MONTH is zero-based, so one
     * is added: MONTH 0 is stored as 1.
     */
    public static Bundle getArguments(String personID, Calendar cal) {
        Bundle b = new Bundle();
        b.putInt("year", cal.get(Calendar.YEAR));
        b.putInt("monthOfYear", cal.get(Calendar.MONTH) + 1);
        b.putInt("day", cal.get(Calendar.DAY_OF_MONTH));
        b.putString("person_id_key", personID);
        return b;
    }

    public PersonInfo person;// 当前的人物
    /**
     * The date shown on the page. initData sets it, and onActivityResult reuses it to keep the
     * same day when the person changes.
     */
    public Calendar cal;

    /**
     * The year chart and day chart for the shown date. The day chart feeds both the palace name in
     * initView and the ScoreLoader.
     */
    public MingPanLiuNianComponent liuNianComponent;
    public MingPanLiuRiComponent liuRiComponent;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.elrevan_plug_daily_yuncheng_fragment);
        // The handler and the dialog must exist before setup, because initData shows the dialog
        // and the animation threads post to this handler. Created here on the main thread, the
        // Handler delivers to handleMessage on that thread.
        handler = new Handler(this);
        pd = new ProgressDialog(getActivity());

        setup();
        MobclickAgent.onEvent(getActivity(), AnalyticsGroups.GROUP_ELREVAN_CATEGORY, AnalyticsGroups.GROUP_ELREVAN_CATEGORY_DAILY);
    }

    public final void setup() {
        // The person id key and the date keys are the ones written by getArguments.
        Bundle b = getIntent().getExtras();
        String pid = b.getString("person_id_key");
        initData(b, pid);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent is replaced and scores cleared, so that onLoadFinished accepts the result for
        // the new person or date instead of ignoring it.
        setIntent(intent);
        scores = null;
        setup();
    }

    public void initData(Bundle bundle, String pid) {
        person = PersonManager.getPerson(getActivity(), pid, false);
        // With no matching person the page closes, and nothing else is set up.
        if (person == null) {
            getActivity().onBackPressed();
            return;
        }

        cal = Calendar.getInstance();
        int year = bundle.getInt("year", -1);
        int monthOfYear = bundle.getInt("monthOfYear", -1);
        int dayOfMonth = bundle.getInt("day", -1);
        // The date is used only when all three extras are present; otherwise cal stays at the
        // current time. monthOfYear 3 becomes Calendar month 2, and the time is fixed at 01:00:00.
        if (year != -1 && monthOfYear != -1 && dayOfMonth != -1) {
            cal.set(year, monthOfYear - 1, dayOfMonth, 1, 0, 0);
        }

        // 计算流日
        lunar = CalendarConverter.solarToLundar(cal);
        MingGongFactory mgFactory = MingGongFactory.getInstance(getActivity());
        MingPanLiuNianComponent liunian = mgFactory.getMingPanLiuNianPan(
                mgFactory.getMingPan(getActivity(), person.getLunar(), person.getGender()), lunar.getLunarYear());
        liuNianComponent = liunian;
        // Without a year chart, the error view replaces the content and no loader runs, so scores
        // stay null and no row is ever filled.
        if (liuNianComponent == null) {
            findViewById(R.id.elrevan_day_yuncheng_error).setVisibility(View.VISIBLE);
            findViewById(R.id.elrevan_day_content).setVisibility(View.GONE);
            return;
        }

        // The day chart is derived from the month chart, and the month chart from the year chart
        // and the lunar date.
        MingPanLiuRiComponent liuri = mgFactory.getMingPanLiuRiPan(mgFactory.getMingPanLiuYuePan(liunian, lunar), lunar);
        liuRiComponent = liuri;

        pd.show();
        // restartLoader is used rather than initLoader, so onCreateLoader builds a fresh
        // ScoreLoader with the current liuRiComponent on every call, including the calls after
        // onNewIntent and onActivityResult.
        getSupportLoaderManager().restartLoader(0, null, this);

        // The views are built now with empty score rows, and onLoadFinished fills them when the
        // loader delivers.
        initView();
    }

    public void initView() {
        final View personMsgLayout = findViewById(R.id.day_person_msg_layout);

        final ImageView person_icon = (ImageView) findViewById(R.id.day_person_icon); // 用户图标
        final TextView person_info = (TextView) findViewById(R.id.day_person_info); // 用户信息
        final TextView solar_date = (TextView) findViewById(R.id.day_solar_today_date); // 阳历日期
        final TextView lunar_date = (TextView) findViewById(R.id.day_lunar_today_date); // 农历日期
        final TextView day_week = (TextView) findViewById(R.id.day_week); // 星期
        final TextView day_minggong = (TextView) findViewById(R.id.day_minggong_info); // day_minggong_info

        final ViewGroup day_data_container = (ViewGroup) findViewById(R.id.day_data_container);
        // The container is cleared because initView runs again on each initData, and addDayItems
        // appends ten new rows every time.
        day_data_container.removeAllViews();

        TextView goMingPan = (TextView) findViewById(R.id.day_tv_gomingpan);
        // LinkMovementMethod is what lets the TextView deliver clicks to the ClickableSpan.
        goMingPan.setMovementMethod(LinkMovementMethod.getInstance());

        String text = getString(R.string.elrevan_plug_analysis_tips_goMinpan);
        SpannableString ss = new SpannableString(text);
        // Only the last four characters of the tip string are clickable; GoMingPanSpan opens the
        // chart page.
        ss.setSpan(new GoMingPanSpan(), text.length() - 4, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        goMingPan.setText(ss);
        if (person == null) {
            onBackPressed();
        }

        // These read the solar fields of lunar. getSolarMonth is treated as zero-based, so one is
        // added for display.
        int lunarYear = lunar.getSolarYear();
        int lunarMonth = lunar.getSolarMonth() + 1;
        int lunarDay = lunar.getSolarDay();
        int lunarHour = lunar.getSolarHour();


        // Gender 0 selects the female icon, and any other value the male icon.
        person_icon.setImageResource((person.getGender() == 0)
                ? R.drawable.dramevex_vip_female
                : R.drawable.dramevex_vip_male);

        String name = person.getName();
        // Here 1 selects the male text, and any other value the female text.
        String gender = person.getGender() == 1 ? getString(R.string.elrevan_plug_male) : getString(R.string.elrevan_plug_famale);
        String time = "";
        // Type 0 shows the person's birth date in the solar format; any other type shows it as a
        // lunar date string.
        if (person.getType() == 0) {
            Calendar cal = person.getCalendar();
            time = getString(R.string.elrevan_plug_person_list_calendar_date_format
                    , cal.get(Calendar.YEAR)
                    , cal.get(Calendar.MONTH) + 1
                    , cal.get(Calendar.DAY_OF_MONTH)
                    , "");
        } else {
            time = getString(R.string.elrevan_plug_person_list_lunar_date_format
                    , Lunar.getLunarDateString(getActivity(), person.getLunar())
                    , "");
        }

        // The local cal declared inside the type 0 branch is out of scope here, so this reads the
        // field set in initData. SUNDAY (1) maps to index 0 and SATURDAY (7) to index 6.
        int week = weekToIndex(cal.get(Calendar.DAY_OF_WEEK));
        String strWeek = getResources().getStringArray(R.array.elrevan_plug_week2)[week];

        // The day chart's palace index picks a name from the oms_mmc_di_zhi array, and that name
        // is then wrapped in the info string.
        String minggong = getResources().getStringArray(R.array.oms_mmc_di_zhi)[liuRiComponent.getLiuRiMingGong()];
        minggong = getString(R.string.elrevan_plug_day_minggong_info, minggong);

        // 设置背景
        if (lunarHour >= 0 && lunarHour < 12) {
            personMsgLayout.setBackgroundResource(R.drawable.elrevan_plug_day_sunrise);
        } else {
            personMsgLayout.setBackgroundResource(R.drawable.elrevan_plug_day_sunset);
        }
        person_info.setText(getString(R.string.elrevan_plug_day_info, name, gender, time));
        solar_date.setText(getString(R.string.elrevan_plug_day_solar_day_date, lunarYear, lunarMonth, lunarDay));
        StringBuilder lunarString = new StringBuilder();
        lunarString.append(Lunar.getCyclicalString(DailyYunChengActivity.this, lunar.getCyclicalYear())).append(getString(R.string.oms_mmc_year))
                .append(Lunar.getLunarMonthString(DailyYunChengActivity.this, lunar)).append(Lunar.getLunarDayString(DailyYunChengActivity.this, lunar));
        lunar_date.setText(lunarString.toString());
        day_week.setText(strWeek);
        day_minggong.setText(minggong);

        addDayItems(day_data_container);
        // This returns at once while scores is null; in that case the rows are filled later by
        // onLoadFinished.
        fillScores();
    }

    /**
     * Fills the ten rows from scores. The five palace scores go to rows 0 to 4, in the same order
     * as the titles given in addDayItems, and five texts go to rows 5 to 9.
     */
    public final void fillScores() {
        if (scores == null) {
            return;
        }

        int[] scoreLists = new int[]{
                scores.getFuQiGongScore(),
                scores.getGuanLuGongScore(),
                scores.getCaiBoGongScore(),
                scores.getJiEGongScore(),
                scores.getMingGongScore()
        };
        for (int i = 0, size = scoreLists.length; i < size; i++) {
            showScore(dayItems[i], scoreLists[i]);
        }

        int startPos = scoreLists.length;
        String item4 = scores.getComplexInfo();
        // getComplexInfo holds entries separated by '~', and each entry has three '#' fields. The
        // first field of every entry is joined for the color row, the second for the number row
        // and the third for the food row. For "a#b#c~d#e#f" this gives "a、d", "b、e" and "c；f".
        String[] strs = item4.split("~");
        StringBuilder sb0 = new StringBuilder();
        StringBuilder sb1 = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        if (scores != null) {
            for (int i = 0; i < strs.length; i++) {
                String str = strs[i];
                String[] stringss = str.split("#");
                // A separator goes after every entry except the last, so no trailing mark is left.
                if (i != strs.length - 1) {
                    sb0.append(stringss[0]).append("、");
                    sb1.append(stringss[1]).append("、");
                    sb2.append(stringss[2]).append("；");
                } else {
                    sb0.append(stringss[0]);
                    sb1.append(stringss[1]);
                    sb2.append(stringss[2]);
                }
            }
        }

        item4 = scores.getGongJiYiContent();
        // The first two '~' parts of getGongJiYiContent fill the favourable row and the
        // unfavourable row, rows 8 and 9; any further parts are not shown.
        strs = item4.split("~");

        String[] texts = new String[]{
                sb0.toString(),
                sb1.toString(),
                sb2.toString(),
                strs[0],
                strs[1]
        };
        for (int i = 0, size = texts.length; i < size; i++) {
            // The offset of five puts texts[0] in row 5, the first text row.
            setItemText(dayItems[i + startPos], texts[i]);
        }
    }

    /**
     * Builds the ten rows and stores their holders in dayItems: indices 0 to 4 are progress rows
     * and 5 to 9 are text rows. showScore works only on the first kind and setItemText only on the
     * second, because each holder fills only its own views.
     */
    public final void addDayItems(ViewGroup container) {
        // 添加5 + 5 = 10个view到容器中
        int[] icons = new int[]{R.drawable.elrevan_plug_day_item_hunyin_icon, R.drawable.elrevan_plug_day_item_shiye_icon, R.drawable.elrevan_plug_day_item_caiyun_icon
                , R.drawable.elrevan_plug_day_item_jiankang_icon, R.drawable.elrevan_plug_day_item_zonghe_icon};
        int[] contents = new int[]{R.string.elrevan_plug_day_marriage_analysis, R.string.elrevan_plug_day_career_analysis, R.string.elrevan_plug_day_wealth_analysis,
                R.string.elrevan_plug_day_health_analysis, R.string.elrevan_plug_day_complex_analysis};

        int[] icons2 = new int[]{R.drawable.elrevan_plug_day_item_color_icon, R.drawable.elrevan_plug_day_item_number_icon, R.drawable.elrevan_plug_day_item_food_icon
                , R.drawable.elrevan_plug_day_item_yi_icon, R.drawable.elrevan_plug_day_item_ji_icon};
        int[] contents2 = new int[]{R.string.elrevan_plug_day_color_analysis, R.string.elrevan_plug_day_number_analysis, R.string.elrevan_plug_day_food_analysis,
                R.string.elrevan_plug_day_adantage_factor, R.string.elrevan_plug_day_disadantage_factor};

        LayoutInflater inflater = LayoutInflater.from(getActivity());

        for (int i = 0, size = icons.length; i < size; i++) {
            View view = inflater.inflate(R.layout.elrevan_plug_daily_yuncheng_item, null);
            DayItemViews viewHolder = new DayItemViews();
            bindProgressItem(view, viewHolder, icons[i], contents[i]);
            container.addView(view);

            dayItems[i] = viewHolder;
        }

        int startPos = icons.length;
        for (int i = 0, size = icons2.length; i < size; i++) {
            View view = inflater.inflate(R.layout.elrevan_plug_daily_yuncheng_item2, null);
            DayItemViews viewHolder = new DayItemViews();
            bindTextItem(view, viewHolder, icons2[i], contents2[i]);
            container.addView(view);

            dayItems[i + startPos] = viewHolder;
        }
    }

    /**
     * The bar and the status label stay invisible until showScore gives the row a score.
     */
    public final void bindProgressItem(View view, DayItemViews itemView, int leftImageId, int titleId) {
        ImageView leftImage = (ImageView) view.findViewById(R.id.day_item_icon);
        TextView title = (TextView) view.findViewById(R.id.day_item_text);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.day_item_progressBar);
        TextView statusText = (TextView) view.findViewById(R.id.day_item_jixiong_text);
        statusText.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);

        itemView.progressBar = progressBar;
        itemView.statusText = statusText;
        leftImage.setImageResource(leftImageId);
        title.setText(titleId);
    }

    /**
     * Maps the score to one of five bands, each with its own label, label background and bar
     * drawable, then animates the bar up to the score. For 65, the 60 to 79 band is chosen with
     * the 80 drawable. Values below 20, above 100 or negative fall into the last band.
     */
    public final void showScore(DayItemViews itemView, int score) {
        TextView statusText = itemView.statusText;
        ProgressBar progressBar = itemView.progressBar;
        if (score >= 80 && score <= 100) {
            statusText.setText(R.string.elrevan_plug_day_xingxiang_4);
            statusText.setBackgroundResource(R.drawable.elrevan_plug_day_xingxiang_4);
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.elrevan_plug_day_progressbar_bgc_100)); // 100%

        } else if (score >= 60 && score <= 79) {
            statusText.setText(R.string.elrevan_plug_day_xingxiang_3);
            statusText.setBackgroundResource(R.drawable.elrevan_plug_day_xingxiang_3);
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.elrevan_plug_day_progressbar_bgc_80)); // 80%

        } else if (score >= 40 && score <= 59) {
            statusText.setText(R.string.elrevan_plug_day_xingxiang_2);
            statusText.setBackgroundResource(R.drawable.elrevan_plug_day_xingxiang_2);
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.elrevan_plug_day_progressbar_bgc_60)); // 60%

        } else if (score >= 20 && score <= 39) {
            statusText.setText(R.string.elrevan_plug_day_xingxiang_1);
            statusText.setBackgroundResource(R.drawable.elrevan_plug_day_xingxiang_1);
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.elrevan_plug_day_progressbar_bgc_40)); // 40%
        } else {
            statusText.setText(R.string.elrevan_plug_day_xingxiang_0);
            statusText.setBackgroundResource(R.drawable.elrevan_plug_day_xingxiang_0);
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.elrevan_plug_day_progressbar_bgc_20)); // 只有20%

        }
        statusText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        // Each call starts its own thread. The bar's progress is set by handleMessage, not here.
        new ProgressAnimThread(progressBar, score).start();
    }

    public final void setItemText(DayItemViews itemView, String str) {
        itemView.contentText.setText(str);
    }

    /**
     * Turns a Calendar DAY_OF_WEEK value into a zero-based index into the week names array; any
     * other value gives 0.
     */
    public final int weekToIndex(int week) {
        int index = 0;
        switch (week) {
            case Calendar.SUNDAY: //星期日:1
                index = 0;
                break;
            case Calendar.MONDAY://星期1:2
                index = 1;
                break;
            case Calendar.TUESDAY://星期二:3
                index = 2;
                break;
            case Calendar.WEDNESDAY://星期三:4
                index = 3;
                break;
            case Calendar.THURSDAY://星期四:5
                index = 4;
                break;
            case Calendar.FRIDAY://星期五:6
                index = 5;
                break;
            case Calendar.SATURDAY://星期六:7
                index = 6;
                break;
        }
        return index;
    }

    public final void bindTextItem(View view, DayItemViews itemView, int leftImageId, int titleId) {
        ImageView leftImage = (ImageView) view.findViewById(R.id.day_item_icon);
        // In this row layout, day_item_text is the content view and day_item_title is the title.
        // In the progress row, day_item_text is the title.
        TextView title = (TextView) view.findViewById(R.id.day_item_title);
        TextView statusText = (TextView) view.findViewById(R.id.day_item_text);
        title.setText(titleId);

        leftImage.setImageResource(leftImageId);

        itemView.contentText = statusText;
    }


    public Handler handler;
    /**
     * Ten holders, matching the rows addDayItems creates.
     */
    public DayItemViews[] dayItems = new DayItemViews[10];
    public ProgressDialog pd;

    @Override
    public Loader<DailyScores> onCreateLoader(int id, Bundle args) {
        // Captures liuRiComponent as it is at the time of this call.
        return new ScoreLoader(getActivity(), liuRiComponent);
    }

    public DailyScores scores;

    @Override
    public void onLoadFinished(Loader<DailyScores> loader, DailyScores s) {
        // Only the first result after scores is cleared is taken. Later deliveries are ignored
        // until onNewIntent or onActivityResult reset scores.
        if (scores != null) {
            return;
        }
        scores = s;

        fillScores();
        pd.dismiss();
    }

    @Override
    public void onLoaderReset(Loader<DailyScores> loader) {
    }


    public Lunar lunar;

    /**
     * Computes DailyScores for one day chart on a background thread, and the result is delivered
     * to onLoadFinished.
     */
    public static class ScoreLoader extends AsyncTaskLoader<DailyScores> {
        public MingPanLiuRiComponent liuRiComponent;
        public DailyScores result;

        public ScoreLoader(Context context, MingPanLiuRiComponent liuRiComponent) {
            super(context);
            this.liuRiComponent = liuRiComponent;
        }

        @Override
        public DailyScores loadInBackground() {
            result = new DailyScores(getContext(), liuRiComponent);
            return result;
        }

        @Override
        public void onStartLoading() {
            // forceLoad runs on every start, so the scores are computed again each time the loader
            // starts.
            forceLoad();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        ProgressBar view = (ProgressBar) msg.obj;
        int pos = msg.what;
        view.setProgress(pos);

        return true;
    }


    /**
     * Click target for the tip text; it opens the chart page for the person currently shown.
     */
    public class GoMingPanSpan extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            PageNavigator.goDisplay(getActivity(), MingPanFragment.class, MingPanFragment.getArguments(getPerson(DailyYunChengActivity.this).getId()));
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws the clickable part of the text in the link color with an underline.
            ds.setColor(getResources().getColor(R.color.oms_mmc_link_color));
            ds.setUnderlineText(true);
        }
    }

    /**
     * Static accessors that the inner classes use to read the handler and the person.
     */
    public static Handler getHandler(DailyYunChengActivity a) {
        return a.handler;
    }

    public static PersonInfo getPerson(DailyYunChengActivity a) {
        return a.person;
    }

    /**
     * Animates one bar from 1 up to the score in steps of one, posting a step to the handler every
     * 30 ms, so a score of 65 takes about two seconds. It stops early if the activity is finishing
     * or the thread is interrupted. For a score of 0 or below, one step of 1 is still posted.
     */
    public class ProgressAnimThread extends Thread {
        public ProgressBar view;
        public int score;

        public ProgressAnimThread(ProgressBar view, int score) {
            this.view = view;
            this.score = score;
        }

        @Override
        public void run() {
            int pos = 0;

            while (!isFinishing()) {
                pos = pos + 1;
                // Progress is set only through the handler, so the view is touched on the main
                // thread, not on this one.
                getHandler(DailyYunChengActivity.this).obtainMessage(pos, view).sendToTarget();
                if (pos >= score) {
                    break;
                }

                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
    }


    /**
     * Holder for one row. Progress rows set statusText and progressBar, and text rows set only
     * contentText.
     */
    public class DayItemViews {
        public TextView statusText;// 吉祥text
        public ProgressBar progressBar;// 进度条
        public TextView contentText;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String def = PageTrackUtils.getDefaultPersonId(getActivity());
        PersonInfo pi = person;
        if (pi == null || !def.equals(pi.getId())) {
            scores = null;
            initData(getArguments(def, cal), def);
        }
    }

}
