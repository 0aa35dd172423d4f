/*
 * Shows one user's daily fortune: a calendar block with Gregorian, lunar and stem-branch dates,
 * auxiliary lucky items, yi/ji lists, a score with a short review, a twelve-slot lucky/unlucky
 * hour grid and a seven-point weekly line chart switched by a RadioGroup. onCreate builds the
 * YunshiDataProvider. onViewCreated binds the views into a YunshiViewHolder and calls
 * showUserInfo, which stores the FortuneData that setupShichenGrid and onCheckedChanged read
 * afterwards, so those two must run only after showUserInfo has set it. When no user arrives in
 * the arguments, onCreate registers a BroadUserInfo receiver to refill the screen on user changes,
 * and onDestroy unregisters it.
 */
package oms.mmc.fortunetelling.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.R;
import oms.mmc.fortunetelling.UIControllerActivity;
import oms.mmc.fortunetelling.almanac.AlmanacText;
import oms.mmc.fortunetelling.core.FortuneSettings;
import oms.mmc.fortunetelling.data.BaZiDuanPing;
import oms.mmc.fortunetelling.data.DayInfoData;
import oms.mmc.fortunetelling.data.FortuneData;
import oms.mmc.fortunetelling.data.LunarDayData;
import oms.mmc.fortunetelling.data.ScoreData;
import oms.mmc.fortunetelling.data.YunshiChartData;
import oms.mmc.fortunetelling.graphics.chart.YunshiLineChart;
import oms.mmc.fortunetelling.model.UserInfo;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarUtil;
import oms.mmc.util.DensityUtil;
import oms.mmc.widget.graphics.SimpleAnimView;
import oms.mmc.widget.graphics.draw.DrawManager;

/**
 * 灵机运势界面
 */
public class UserYunshiFragment extends BaseFragment implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {

    private YunshiViewHolder viewHolder;
    private YunshiDataProvider yunshiHelper;
    /**
     * Set in onDestroy and read by BroadUserInfo, so a broadcast that arrives after destruction
     * leaves the views untouched.
     */
    boolean destroyed = false;
    /**
     * Stays null when the user came from the arguments; onDestroy unregisters only a non-null
     * receiver.
     */
    private UserYunshiFragment$BroadUserInfo broadReceiver;
    /**
     * Data for the current user, replaced on each showUserInfo call and later read by the hour
     * grid and the chart.
     */
    private FortuneData fortuneData;

    /**
     * Spans the whole string in black, so values stand apart from the labels appended as plain
     * strings around them.
     */
    private static SpannableString blackText(String s) {
        SpannableString spanString = new SpannableString(s);
        spanString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    public static UserYunshiFragment newInstance() {
        return new UserYunshiFragment();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dramevex_user_yunshi, null);
    }

    /**
     * Fills every section from one user's fortune data; called from onViewCreated and again on each
     * user-info broadcast, so each step overwrites the previous user's content.
     */
    public final void showUserInfo(UserInfo info) {
        yunshiHelper.setUserInfo(info);
        fortuneData = yunshiHelper.getFortuneData();

        // 万年历

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getString(R.string.dramevex_yunshi_date) + "：");
        // The shared date format resource gets the EEEE weekday pattern appended before the helper
        // formats the current date.
        builder.append(blackText(yunshiHelper.formatDate(yunshiHelper.context.getString(R.string.dramevex_yunshi_date_format) + " EEEE") + "\n"));
        builder.append(getString(R.string.dramevex_yunshi_lunar) + "：");
        builder.append(blackText(yunshiHelper.getLunarDate() + "\n"));
        builder.append(getString(R.string.dramevex_yunshi_ganzhi) + "：");
        // The same format resource serves as a template: its yyyy, MM and dd placeholders are
        // replaced by the cyclical names of the lunar year, month and day, the last two with a
        // leading space.
        builder.append(blackText(yunshiHelper.context.getString(R.string.dramevex_yunshi_date_format)
                .replace("yyyy", Lunar.getCyclicalString(yunshiHelper.context, yunshiHelper.lunar.getCyclicalYear()))
                .replace("MM", " " + Lunar.getCyclicalString(yunshiHelper.context, yunshiHelper.lunar.getCyclicalMonth()))
                .replace("dd", " " + Lunar.getCyclicalString(yunshiHelper.context, yunshiHelper.lunar.getCyclicalDay())) + "\n"));
        builder.append(getString(R.string.dramevex_yunshi_zhengchong) + "：");
        // 与日支相冲的地支：顺移六位
        int chongIndex = (yunshiHelper.lunar.getCyclicalDay() % 12 + 6) % 12;
        // The same index picks both the branch name from the array and the matching animal.
        builder.append(blackText(yunshiHelper.context.getResources().getStringArray(R.array.oms_mmc_di_zhi)[chongIndex]
                + Lunar.getAnimal(yunshiHelper.context, chongIndex)));
        viewHolder.calendar.setText(builder);

        // 辅助信息
        LunarDayData lunarDayData = new LunarDayData(fortuneData);
        DayInfoData dayInfoData = new DayInfoData(fortuneData);
        BaZiDuanPing yunshiDuanPing = new BaZiDuanPing(fortuneData);
        String[] sensoryAlmanacStr = dayInfoData.getAlmanacItems();

        // Views are filled from fixed positions of the label and almanac arrays, so those arrays
        // must reach indices 8 and 3 respectively.
        viewHolder.caiyun.setText(lunarDayData.getLabel(7));
        viewHolder.taohuayun.setText(lunarDayData.getLabel(8));
        viewHolder.jixingse.setText(sensoryAlmanacStr[2]);
        viewHolder.xingyunshu.setText(sensoryAlmanacStr[1]);
        viewHolder.kaiyunshiwu.setText(sensoryAlmanacStr[3]);

        // 宜忌
        String[] yiJiStrings = fortuneData.getYiJi();
        viewHolder.yi.setText(AlmanacText.format(yiJiStrings[0]));
        viewHolder.ji.setText(AlmanacText.format(yiJiStrings[1]));

        // 短评

        viewHolder.score.setText(yunshiDuanPing.getScore() + "");
        viewHolder.duanping.setText(yunshiDuanPing.getDuanPing());
        // Lets clickable spans inside the short review react to taps.
        viewHolder.duanping.setMovementMethod(LinkMovementMethod.getInstance());

        // 分享、添加快捷方式按钮
        viewHolder.share.setOnClickListener(this);
        viewHolder.shortcutLayout.setOnClickListener(this);

        // 吉凶时辰表

        setupShichenGrid();

        // 运势折线图
        viewHolder.chartSubject.setOnCheckedChangeListener(null);
        int checkId = viewHolder.chartSubject.getCheckedRadioButtonId();
        if (checkId == -1) checkId = R.id.dramevex_yunshi_subject1;// 如果之前一个都没选中，则默认选中第一项
        viewHolder.chartSubject.clearCheck();
        viewHolder.chartSubject.setOnCheckedChangeListener(this);
        viewHolder.chartSubject.check(checkId);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here, before onViewCreated, because showUserInfo relies on the provider.
        yunshiHelper = new YunshiDataProvider(activity);

        UserInfo info = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The argument key is the simple class name of UserInfo.
            info = (UserInfo)bundle.getSerializable(UserInfo.class.getSimpleName());
        }

        // Only the settings-backed user is followed: the receiver is registered only when no user
        // was passed in the arguments.
        if (info == null) {
            info = FortuneSettings.getInstance().getUserInfo();

            // 监听用户信息变更的广播
            broadReceiver = new UserYunshiFragment$BroadUserInfo(this);
            FortuneSettings.registerUserInfoReceiver(activity, broadReceiver);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views are looked up here, once onCreateView has inflated the layout.
        viewHolder = new YunshiViewHolder(this);
        YunshiViewHolder holder = viewHolder;
        holder.calendar = (TextView) view.findViewById(R.id.yunshi_calendar);
        holder.caiyun = (TextView) view.findViewById(R.id.yunshi_caiyun);
        holder.taohuayun = (TextView) view.findViewById(R.id.yunshi_taohuayun);
        holder.jixingse = (TextView) view.findViewById(R.id.yunshi_jixingse);
        holder.xingyunshu = (TextView) view.findViewById(R.id.yunshi_xingyunshu);
        holder.yi = (TextView) view.findViewById(R.id.yunshi_yi);
        holder.ji = (TextView) view.findViewById(R.id.yunshi_ji);
        holder.kaiyunshiwu = (TextView) view.findViewById(R.id.yunshi_kaiyunshiwu);
        holder.duanping = (TextView) view.findViewById(R.id.yunshi_duanping);
        holder.shichenTitle = (TextView) view.findViewById(R.id.dramevex_yunshi_shichen_title);
        holder.score = (TextView) view.findViewById(R.id.dramevex_yunshi_score);
        holder.shichenGrid = (GridView) view.findViewById(R.id.dramevex_yunshiu_jixiong);
        holder.chartSubject = (RadioGroup) view.findViewById(R.id.dramevex_yunshi_chart_subject);
        holder.share = (Button) view.findViewById(R.id.dramevex_yunshi_share);
        holder.chartView = (SimpleAnimView) view.findViewById(R.id.dramevex_yunshiu_chart);
        holder.shortcutLayout = view.findViewById(R.id.dramevex_yunshi_shortcut_layout);

        // The user is resolved the same way as in onCreate; when neither source has one, the views
        // keep their layout defaults.
        UserInfo info = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            info = (UserInfo)bundle.getSerializable(UserInfo.class.getSimpleName());
        }
        if (info == null) {
            info = FortuneSettings.getInstance().getUserInfo();
        }
        if (info != null) {
            showUserInfo(info);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Once this flag is set, any later broadcast is ignored by the receiver.
        destroyed = true;
        if (broadReceiver != null) {
            FortuneSettings.unregisterUserInfoReceiver(activity, broadReceiver);
        }
    }

    /**
     * Builds the coloured title and the twelve two-hour slots. It reads fortuneData, so it must
     * run after showUserInfo has set it.
     */
    private void setupShichenGrid() {
        // 显示吉凶时辰表标题
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getString(R.string.dramevex_yunshi_shichen_jixiong));
        builder.append("（");
        CharSequence ji = getString(R.string.dramevex_yunshi_shichen_ji);
        SpannableString red = new SpannableString(ji);
        red.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dramevex_yunshi_text_white)), 0, ji.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The ji legend gets white text on a red background and the xiong legend white text on a
        // gray one.
        red.setSpan(new BackgroundColorSpan(getResources().getColor(R.color.dramevex_yunshi_red)), 0, ji.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(red);
        builder.append(" ");
        CharSequence xiong = getString(R.string.dramevex_yunshi_shichen_xiong);
        SpannableString grey = new SpannableString(xiong);
        grey.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.dramevex_yunshi_text_white)), 0, xiong.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        grey.setSpan(new BackgroundColorSpan(getResources().getColor(R.color.dramevex_yunshi_gray)), 0, xiong.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(grey);
        builder.append("）");
        viewHolder.shichenTitle.setText(builder);

        // 吉凶时辰表
        List<Map<String, String>> data = new ArrayList<>();
        YunshiChartData yunshiData = new YunshiChartData(fortuneData);
        Calendar cal = Calendar.getInstance();
        // Minutes, seconds and milliseconds are zeroed so each slot's Calendar sits exactly on an
        // even hour of today.
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < 12; i++) {
            // Slot i uses hour 2i, so i = 3 gives 06:00; the lunar time at that hour supplies the
            // slot's stem-branch name.
            cal.set(Calendar.HOUR_OF_DAY, i * 2);
            Lunar lunar = LunarUtil.fromCalendar(cal);

            HashMap<String, String> item = new HashMap<>();
            item.put("ganZhi", Lunar.getCyclicalString(activity, lunar.getCyclicalTime()));
            // Labels run from 2i-1 to 2i+1, wrapped to 24 hours: i = 0 gives 23-1, i = 3 gives 5-7
            // and i = 11 gives 21-23.
            item.put("shiChen", ((i * 2 - 1 + 24) % 24) + "-" + ((i * 2 + 1) % 24));
            // The name index offsets i by twice a branch-table value shifted by 10 modulo 12, and
            // adding 24 keeps it non-negative. For example, a table value of 4 gives (4 + 10) % 12
            // = 2, so for i = 0 the index is (0 - 4 + 24) % 12 = 8.
            item.put("jiXiong", FortuneData.getJiXiongNames()[
                    (i - ((FortuneData.getBranchTable(yunshiData.chart)[1][2] + 10) % 12) * 2 + 24) % 12]);
            data.add(item);
        }
        // 当前时辰的序号
        viewHolder.shichenGrid.setTag((yunshiHelper.calendar.get(Calendar.HOUR_OF_DAY) + 1) % 24 / 2);
        // The key array and the view id array are paired by position, so their orders must stay
        // aligned.
        ShichenGridAdapter adapter = new ShichenGridAdapter(this, activity, data, R.layout.dramevex_yunshi_jixiong_item,
                new String[] {
                        "ganZhi", "shiChen", "jiXiong"
                }, new int[] { R.id.dramevex_ganzhi, R.id.dramevex_time, R.id.dramevex_jixiong });
        viewHolder.shichenGrid.setAdapter(adapter);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        if (checkedId != -1) {// -1 表示 clearCheck() 之后没有选中项
            // The previous chart's points, running animation, animation list and pending handler
            // message are cleared before new values go in, so each redraw starts from an emptied
            // draw state.
            DrawManager drawManager = viewHolder.chartView.getDrawManager();
            drawManager.drawData.items.clear();
            drawManager.stop();
            if (drawManager.animList != null) {
                drawManager.animList.clear();
            }
            drawManager.handler.removeMessages(1001);

            // A 9 dp margin, converted to pixels for this screen.
            drawManager.putValue("margin", DensityUtil.dipToPx(activity, 9f));

            ScoreData scoreData = new ScoreData(fortuneData);

            // Subject 1 computes a score for each day of the week itself; the other three subjects
            // map ScoreData's daily scores through fixed tables.
            if (checkedId == R.id.dramevex_yunshi_subject1) {
                int[] piont = new int[7];
                // 距本周一的天数
                int dayOfWeek = FortuneData.getWeekCalendar(scoreData.chart).get(Calendar.DAY_OF_WEEK);
                switch (dayOfWeek) {
                    case Calendar.SUNDAY:
                        dayOfWeek = 6;
                        break;
                    case Calendar.MONDAY:
                        dayOfWeek = 0;
                        break;
                    case Calendar.TUESDAY:
                        dayOfWeek = 1;
                        break;
                    case Calendar.WEDNESDAY:
                        dayOfWeek = 2;
                        break;
                    case Calendar.THURSDAY:
                        dayOfWeek = 3;
                        break;
                    case Calendar.FRIDAY:
                        dayOfWeek = 4;
                        break;
                    case Calendar.SATURDAY:
                        dayOfWeek = 5;
                        break;
                    default:
                        break;
                }

                // 计算出本周的分值
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(FortuneData.getWeekCalendar(scoreData.chart).getTimeInMillis());
                // Stepping back that many days lands on Monday; for example, a Wednesday week date
                // moves back 2 days.
                cal.add(Calendar.DAY_OF_MONTH, dayOfWeek * -1);
                // Seven iterations cover Monday to Sunday, advancing one day at the end of each.
                for (int i = 0; i < 7; i++) {
                    Lunar lunar = LunarUtil.fromCalendar(cal);
                    int curScore = FortuneData.calcScore(FortuneData.getStemOf(scoreData.chart),
                            FortuneData.getScoreTable(scoreData.chart)[0][2],
                            lunar.getCyclicalDay() % 10,
                            lunar.getLunarDay());
                    // Scores fall into 10-point bands mapped to 0..5: 90 or more gives 5, 85 gives
                    // 4 and anything below 50 gives 0.
                    if (curScore >= 90)
                        piont[i] = 5;
                    else if (curScore >= 80)
                        piont[i] = 4;
                    else if (curScore >= 70)
                        piont[i] = 3;
                    else if (curScore >= 60)
                        piont[i] = 2;
                    else if (curScore >= 50)
                        piont[i] = 1;
                    else
                        piont[i] = 0;

                    cal.add(Calendar.DAY_OF_MONTH, 1);
                }
                drawManager.putValue("yunshi_piont", piont);
            } else if (checkedId == R.id.dramevex_yunshi_subject4) {
                // Each daily score is used as an index into the subject table, so every value must
                // lie within that table's bounds; the first seven entries fill the chart.
                int[] dailyScores = scoreData.getDailyScores();
                int[] piont = new int[7];
                for (int i = 0; i < 7; i++) {
                    piont[i] = FortuneData.getSubject4Scores()[dailyScores[i]];
                }
                drawManager.putValue("yunshi_piont", piont);
            } else if (checkedId == R.id.dramevex_yunshi_subject2) {
                int chartIndex = yunshiHelper.chartIndex;
                // Only rows 0 and 1 of the subject 2 table are reached, because an index of 2 or
                // more falls back to row 0.
                if (chartIndex >= 2) chartIndex = 0;

                int[] dailyScores = scoreData.getDailyScores();
                int[] piont = new int[7];
                for (int i = 0; i < 7; i++) {
                    piont[i] = FortuneData.getSubject2Scores()[chartIndex][dailyScores[i]];
                }
                drawManager.putValue("yunshi_piont", piont);
            } else if (checkedId == R.id.dramevex_yunshi_subject3) {
                int[] dailyScores = scoreData.getDailyScores();
                int[] piont = new int[7];
                for (int i = 0; i < 7; i++) {
                    piont[i] = FortuneData.getSubject3Scores()[dailyScores[i]];
                }
                drawManager.putValue("yunshi_piont", piont);
            }

            // Draws the line chart from the values just put into the manager.
            drawManager.draw(new YunshiLineChart());
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored once the root view is gone.
        if (rootView == null) return;
        // In showUserInfo this listener is given only to the shortcut layout and the share button,
        // so any other id is handled as a share.
        if (v.getId() == R.id.dramevex_yunshi_shortcut_layout) {
            Intent intent = new Intent(activity, UIControllerActivity.class);
            intent.setAction("oms.mmc.fortunetelling.ACTION_SHOW_YUNSHI");
            Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.dramevex_icon);
            String title = getString(R.string.dramevex_yunshi_title);
            ShareHelper.addShortcut(activity, intent, title, icon);
            // An analytics event is recorded after the shortcut is requested.
            MobclickAgent.onEvent(activity, "main_add_shortcut", "我的运势");
        } else {
            // Shares the main content view, found by its id.
            ShareHelper.share(findViewById(R.id.dramevex_yunshi_main));
        }
    }

    @Override
    public final String getPageName() {
        // Fixed page name that this fragment reports through the base class.
        return "DrameVex_UserYunshi";
    }
}
