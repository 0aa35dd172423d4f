/*
 * Shows the almanac for one date and opens detail panels for its tabs. The date lives in calendar:
 * onCreate restores it, onSaveInstanceState writes it, and onViewCreated either redraws cached
 * data or asks the loader manager for a load. Loading goes through t_(), which builds an
 * AlmanacDataLoader from the parent AlmanacFragment's provider, and a(Object), which passes the
 * result to showAlmanac. The tab, share, drawer and app-launch callbacks come from
 * AlmanacViewsContainer, which has this fragment as its listener. showTab needs almanacData set
 * first and rebuilds one reused AlmanacDetailPanel each time it runs.
 */
package oms.mmc.app.almanac.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Calendar;

import oms.mmc.app.almanac.AlmanacData;
import oms.mmc.app.almanac.AlmanacDataProvider;
import oms.mmc.app.almanac.AlmanacTextUtil;
import oms.mmc.app.almanac.view.AlmanacDetailPanel;
import oms.mmc.app.almanac.view.AlmanacViewsContainer;
import oms.mmc.app.almanac.view.BaseAlmanacView;
import oms.mmc.app.almanac.view.BaseAlmanacView.AlmanacTabListener;
import oms.mmc.app.almanac.view.DrawerLayout;
import oms.mmc.app.almanac.view.JiuGongFeiXingView;
import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.util.AppConfig;
import oms.mmc.util.IntentHelper;
import oms.mmc.fortunetelling.baselibrary.ui.ShareDialogHelper;
import oms.mmc.dramevex.plug.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarConverter;

public class BelneTorFragment extends BaseFragment implements LoaderManager.LoaderCallbacks, AlmanacTabListener {
    /**
     * The id is the hash of the class object, so every instance of this fragment uses the same
     * loader id.
     */
    private int loaderId = BelneTorFragment.class.hashCode();

    /**
     * The data on screen now; null until a load or setDate delivers it, and the share and tab
     * actions do nothing while it is null.
     */
    private AlmanacData almanacData;
    /**
     * Package-private and shared by the loader, which keeps this same reference rather than a
     * copy.
     */
    Calendar calendar;

    private View shareBar;
    private AlmanacViewsContainer viewsContainer;
    private View currentView;
    private AlmanacDetailPanel almanacPanel;

    /**
     * The red or green view is picked by the day's isRedDay flag and the other is hidden, so only
     * one of the two shows at a time. The chosen view becomes currentView.
     */
    private void showAlmanac(Calendar calendar, AlmanacData data) {
        this.calendar = calendar;
        almanacData = data;

        BaseAlmanacView alv;
        if (almanacData.isRedDay()) {
            alv = viewsContainer.getRedAlmanacView();
            viewsContainer.getGreenAlmanacView().setVisibility(View.INVISIBLE);
        } else {
            alv = viewsContainer.getGreenAlmanacView();
            viewsContainer.getRedAlmanacView().setVisibility(View.INVISIBLE);
        }
        alv.setVisibility(View.VISIBLE);
        alv.setBelneTor(almanacData);
        currentView = alv;
    }

    /**
     * Returns null when there is no parent fragment or the parent is some other type, so callers
     * must check the result.
     */
    private AlmanacFragment getAlmanacFragment() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && parentFragment instanceof AlmanacFragment) {
            return (AlmanacFragment)parentFragment;
        }
        return null;
    }

    @Override
    public final void showTab(int tabId) {
        if (almanacData != null) {
            // The panel is created on first use and then reused for every later tab.
            if (almanacPanel == null) almanacPanel = new AlmanacDetailPanel(getActivity());
            
            AlmanacDetailPanel detailPanel = almanacPanel;
            AlmanacData almanacData = this.almanacData;
            // Title and content take the red or green resource color that matches the day, the
            // same rule showAlmanac uses.
            int color = detailPanel.context.getResources()
                    .getColor(almanacData.isRedDay() ? R.color.almanac_red : R.color.almanac_green);
            detailPanel.titleView.setTextColor(color);
            detailPanel.contentView.setTextColor(color);
            // The reset is needed because the panel is reused and tab 2 appends to contentView.
            // Without it, the previous tab's text and extra views would stay.
            detailPanel.contentView.setText("");
            detailPanel.extraContainer.removeAllViews();
            if (tabId == 0) {
                detailPanel.showItems(detailPanel.contentView, AlmanacTextUtil.convert(almanacData.getYi()));
                detailPanel.titleView.setText(R.string.almanac_belnetor_yi_title);
            } else if (tabId == 1) {
                detailPanel.showItems(detailPanel.contentView, AlmanacTextUtil.convert(almanacData.getJi()));
                detailPanel.titleView.setText(R.string.almanac_belnetor_ji_title);
            } else if (tabId == 2) {
                TextView contentView = detailPanel.contentView;
                int[] hourLuck = almanacData.hourLuck;
                // The loops below read indexes 0 to 12, so hourLuck must hold at least 13 entries.
                // An empty or null array leaves only the title.
                if (hourLuck != null && hourLuck.length > 0) {
                    Lunar nowLunar = LunarConverter.solarToLunar(Calendar.getInstance());
                    int year = almanacData.getYear();
                    int month = almanacData.getMonth();
                    int day = almanacData.getDay();
                    Calendar now = Calendar.getInstance();
                    int nowYear = now.get(Calendar.YEAR);
                    // Calendar months are zero-based, so 1 is added to match the data's one-based
                    // month, the same convention onViewCreated uses.
                    int nowMonth = now.get(Calendar.MONTH) + 1;
                    int nowDay = now.get(Calendar.DAY_OF_MONTH);
                    // This index is used only when the shown date is today. It marks the matching
                    // row as the current period.
                    int currentHourIndex = nowLunar.getLunarTime();
                    boolean isToday = year == nowYear && month == nowMonth && day == nowDay;
                    Resources resources = detailPanel.context.getResources();
                    String badText = resources.getString(R.string.almanac_xiong);
                    String goodText = resources.getString(R.string.almanac_ji);
                    Calendar hourCalendar = Calendar.getInstance();
                    // Cyclical names of the 13 two-hour periods (early and late zi counted apart)
                    String[] hourNames = new String[13];
                    // Each period's cyclical name comes from converting a solar time inside it.
                    // Index 1 uses 02:18 and index 5 uses 10:18, while index 12 uses 23:18 so the
                    // late zi period gets its own name.
                    for (int index = 0; index < 13; index++) {
                        int hour = index * 2;
                        if (index == 12) {
                            hour = 23;
                        }
                        hourCalendar.set(year, month - 1, day, hour, 18);
                        Lunar hourLunar = LunarConverter.solarToLunar(hourCalendar);
                        hourNames[index] = Lunar.getCyclicalString(detailPanel.context, hourLunar.getCyclicalTime());
                    }
                    for (int index = 0; index < 13; index++) {
                        int startHour;
                        int endHour;
                        String suffix;
                        // Index 0 covers 00:00~00:59 and index 12 covers 23:00~23:59, each with
                        // its own suffix. Index k from 1 to 11 spans hours 2k-1 to 2k, so index 3
                        // gives 05:00~06:59.
                        if (index == 0) {
                            suffix = resources.getString(R.string.almanac_zaozi);
                            startHour = 0;
                            endHour = 0;
                        } else if (index == 12) {
                            suffix = resources.getString(R.string.almanac_wanzi);
                            startHour = 23;
                            endHour = 23;
                        } else {
                            endHour = index * 2;
                            startHour = endHour - 1;
                            suffix = "";
                        }
                        String startText;
                        // Hours below 10 get a leading zero, so 5 becomes "05", keeping every
                        // range two digits wide.
                        if (startHour < 10) {
                            startText = "0" + startHour;
                        } else {
                            startText = String.valueOf(startHour);
                        }
                        String endText;
                        if (endHour < 10) {
                            endText = "0" + endHour;
                        } else {
                            endText = String.valueOf(endHour);
                        }
                        if (isToday && index == currentHourIndex) {
                            suffix = suffix + resources.getString(R.string.almanac_current_time);
                        }
                        // Only -1 counts as bad luck. Any other value, including 0, prints the
                        // good text.
                        String line = hourLuck[index] == -1
                                ? String.format("%s(%s:00~%s:59) : %s%s", hourNames[index], startText, endText, badText, suffix)
                                : String.format("%s(%s:00~%s:59) : %s%s", hourNames[index], startText, endText, goodText, suffix);
                        SpannableString spannable = new SpannableString(line);
                        // The current period's highlight takes precedence over the bad-luck color.
                        // Good-luck rows keep the panel's red or green.
                        if (isToday && index == currentHourIndex) {
                            spannable.setSpan(new ForegroundColorSpan(0xFF0000FF), 0, spannable.length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else if (hourLuck[index] == -1) {
                            spannable.setSpan(new ForegroundColorSpan(0xFF000000), 0, spannable.length(),
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        contentView.append(spannable);
                        contentView.append("\n");
                    }
                }
                detailPanel.titleView.setText(R.string.almanac_belnetor_shichen);
            } else if (tabId == 3) {
                detailPanel.showJiShen(detailPanel.contentView, AlmanacTextUtil.convert(almanacData.getJiShen()));
                detailPanel.titleView.setText(R.string.almanac_belnetor_jishen);
            } else if (tabId == 4) {
                detailPanel.showTaiShen(detailPanel.contentView, almanacData);
                detailPanel.titleView.setText(R.string.almanac_belnetor_taishen);
            } else if (tabId == 5) {
                TextView contentView = detailPanel.contentView;
                // The day's earthly branch and its clashing branch are each turned into an animal
                // and a branch name, and all four fill one format string.
                int dayZhi = almanacData.getDayZhi();
                int chongZhi = almanacData.getChongZhi();
                String animal = Lunar.getAnimal(detailPanel.context, dayZhi);
                String chongAnimal = Lunar.getAnimal(detailPanel.context, chongZhi);
                String diZhi = Lunar.getDiZhiString(detailPanel.context, dayZhi);
                String chongDiZhi = Lunar.getDiZhiString(detailPanel.context, chongZhi);
                contentView.setText(detailPanel.resources.getString(R.string.almanac_zhengchong_analysis, animal,
                        chongAnimal, diZhi, chongDiZhi));
                detailPanel.titleView.setText(R.string.almanac_belnetor_zhengchong);
            } else if (tabId == 6) {
                detailPanel.showXiongSha(detailPanel.contentView, AlmanacTextUtil.convert(almanacData.getXiongSha()));
                detailPanel.titleView.setText(R.string.almanac_belnetor_xiongshayiji);
            } else if (tabId == 7) {
                detailPanel.titleView.setText(R.string.almanac_belnetor_zhirixingchen);
                detailPanel.showZhiRiXingChen(detailPanel.contentView, almanacData);
            } else if (tabId == 8) {
                detailPanel.titleView.setText(R.string.almanac_wuxingjianchu_title);
                detailPanel.showWuXingJianChu(detailPanel.contentView, almanacData);
            } else if (tabId == 9) {
                detailPanel.titleView.setText(R.string.almanac_jiugongfeixing_title);
                TextView contentView = detailPanel.contentView;
                Resources resources = detailPanel.context.getResources();
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(resources.getString(R.string.almanac_jiugongfeixing_analysis));
                builder.append("\n");
                // The chart is half as tall as the panel is wide, so a 600-pixel panel gives a 600
                // by 300 view. It goes in extraContainer between the two analysis texts.
                int viewHeight = (int) (detailPanel.panelWidth * 0.5);
                JiuGongFeiXingView view = new JiuGongFeiXingView(detailPanel.context);
                view.setLayoutParams(new ViewGroup.LayoutParams(detailPanel.panelWidth, viewHeight));
                view.setAlmanacData(almanacData);
                detailPanel.extraContainer.addView(view);
                builder.append(Html.fromHtml(resources.getString(R.string.almanac_jiugongfeixing_analysis2)));
                contentView.setText(builder);
            } else if (tabId == 10) {
                detailPanel.titleView.setText(R.string.almanac_jishenfanwei_title);
                TextView contentView = detailPanel.contentView;
                // The format reads indexes 0 to 3, so the string array needs at least four
                // direction names.
                String[] directionNames = detailPanel.resources.getStringArray(R.array.almanac_fanwei_analysis);
                contentView.setText(Html.fromHtml(AlmanacTextUtil.convert(detailPanel.resources.getString(
                        R.string.almanac_jishenfanwei_analysis, almanacData.firstDirection, directionNames[0],
                        almanacData.secondDirection, directionNames[1], almanacData.thirdDirection,
                        directionNames[2], almanacData.fourthDirection, directionNames[3]))));
            } else if (tabId == 11) {
                detailPanel.titleView.setText(R.string.almanac_belnetor_jinribazi);
                detailPanel.contentView.setText(AlmanacTextUtil.convert(detailPanel.resources.getString(
                        R.string.almanac_bazi_analysis, almanacData.yearGanZhi, almanacData.monthGanZhi,
                        almanacData.dayGanZhi, almanacData.hourGanZhi)));
            }
            // When the panel has no dialog, its views are filled but nothing is shown.
            if (detailPanel.dialog != null) {
                detailPanel.dialog.show();
            }
        }
    }

    @Override
    public String getFragmentName() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppConfig.debug) new StringBuilder("黄历 oncreate...").append(savedInstanceState == null);
        // Starts at the current date. Saved state replaces only year, month and day, turning the
        // stored one-based month back into Calendar's zero-based month.
        calendar = Calendar.getInstance();
        if (savedInstanceState != null) {
            int year = savedInstanceState.getInt("year");
            int monthOfYear = savedInstanceState.getInt("monthOfYear");
            int day = savedInstanceState.getInt("day");
            calendar.set(year, monthOfYear - 1, day);
        }
        // The share bar is inflated once with no parent and kept for every shareAlmanac call.
        if (shareBar == null) {
            shareBar = LayoutInflater.from(getContext()).inflate(R.layout.almanac_share_bot, null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (AppConfig.debug) new StringBuilder("黄历 onCreateView...").append(savedInstanceState == null);
        // The container is built once and returned again when the view is recreated. Registering
        // this fragment as listener routes its tab and button events here.
        if (viewsContainer == null) {
            viewsContainer = new AlmanacViewsContainer(getActivity());
            viewsContainer.setOnAlmanacListener(this);
        }
        return viewsContainer;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys and the +1 on the month must stay in step with what onCreate reads back.
        outState.putInt("year", calendar.get(Calendar.YEAR));
        outState.putInt("monthOfYear", calendar.get(Calendar.MONTH) + 1);
        outState.putInt("day", calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Day granularity only: a cached result for a different time on the same day counts as a
        // match.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Cached data is reused only when the year, month and day all match. Otherwise a fresh
        // load is started.
        if (almanacData != null && almanacData.getYear() == year
                && (almanacData.getMonth() == month && almanacData.getDay() == day)) {
            showAlmanac(calendar, almanacData);
        } else {
            getLoaderManager().a(loaderId, this);
        }
    }

    @Override
    public final Loader<AlmanacData> t_() {
        AlmanacFragment almanacFragment = getAlmanacFragment();
        AlmanacDataLoader loader;
        if (almanacFragment == null) {
            loader = null;
        } else {
            AlmanacDataProvider almanac = almanacFragment.getAlmanac();
            loader = new AlmanacDataLoader(getActivity(), almanac, calendar);
        }
        return loader;
    }

    @Override
    public final void a(Object result) {
        AlmanacData data = (AlmanacData) result;
        showAlmanac(calendar, data);
        getLoaderManager().a(loaderId);
    }

    /**
     * Holds its last result, so onStartLoading forces a background load only while no result has
     * been stored.
     */
    static final class AlmanacDataLoader extends AsyncTaskLoader {

        Calendar date;
        AlmanacDataProvider provider;
        AlmanacData result;

        public AlmanacDataLoader(Context context, AlmanacDataProvider provider, Calendar date) {
            super(context);
            this.provider = provider;
            this.date = date;
        }

        @Override
        public final Object loadInBackground() {
            // The provider call runs on the loader's background thread, and its result is kept for
            // later starts.
            result = provider.getAlmanacData(date);
            return result;
        }

        @Override
        protected final void onStartLoading() {
            if (result == null) forceLoad();
        }
    }

    /**
     * Fetches the data on the calling thread and shows it, replacing calendar. It calls the parent
     * AlmanacFragment directly, so it relies on that parent being present.
     */
    public final void setDate(Calendar calendar) {
        showAlmanac(calendar, getAlmanacFragment().getAlmanac().getAlmanacData(calendar));
    }

    @Override
    public final void openPersonManager() {
        try {
            // The activity class is looked up by name at runtime. If it is absent, the stack trace
            // is printed and nothing opens.
            Class c = Class.forName("oms.mmc.fortunetelling.PersonManagerActivity");
            Intent intent = new Intent(getActivity(), c);
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void shareAlmanac() {
        // Sharing is offered only after data has loaded, and it hands the fragment's root view and
        // the shared bar to the dialog helper.
        if (almanacData != null) {
            ShareDialogHelper.showShareDialog(getActivity(), getView(), shareBar);
        }
    }

    @Override
    public final void toggleDrawer() {
        // Does nothing without a parent AlmanacFragment. If the drawer is already open it is
        // closed, otherwise it is opened.
        AlmanacFragment almanacFragment = getAlmanacFragment();
        if (almanacFragment != null) {
            AlmanacFragment almanacFragment2 = almanacFragment;
            if (almanacFragment2.drawerLayout.isDrawerOpen()) {
                almanacFragment2.drawerLayout.closeDrawer();
                return;
            }
            // Open the drawer attached to the bottom edge
            DrawerLayout drawerLayout = almanacFragment2.drawerLayout;
            // The gravity is resolved against the layout direction before the lookup. No drawer at
            // that gravity is an error, not a silent no-op.
            int gravity = GravityCompat.getAbsoluteGravity(80, ViewCompat.getLayoutDirection(drawerLayout));
            View drawerView = drawerLayout.findDrawerWithGravity(gravity);
            if (drawerView == null) {
                throw new IllegalArgumentException("No drawer view found with absolute gravity "
                        + DrawerLayout.gravityToString(gravity));
            }
            drawerLayout.openDrawer(drawerView);
        }
    }

    @Override
    public final void openAlmanacApp() {
        // The host package name decides which companion app to launch. If that app is not
        // installed, the first branch opens a market page and the second opens a web page.
        if ("oms.mmc.fortunetelling_gm2".equals(getActivity().getPackageName())) {
            Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("oms.mmc.fortunetelling.gmpay.almanac2");
            if (intent == null) IntentHelper.openMarket(getActivity(), "oms.mmc.fortunetelling.gmpay.almanac2");
            else getActivity().startActivity(intent);
        } else {
            Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("oms.mmc.app.almanac_inland");
            if (intent == null) IntentHelper.openWebUrl(getActivity(), "http://a.app.qq.com/o/simple.jsp?pkgname=oms.mmc.app.almanac_inland&g_f=991653");
            else getActivity().startActivity(intent);
        }
    }
}
