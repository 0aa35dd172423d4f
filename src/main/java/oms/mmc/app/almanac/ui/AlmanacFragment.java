/*
 * Hosts a drawer layout that holds two child fragments: a month grid in the bottom drawer and a
 * day view in the content drawer. The selected year, month and day live in this fragment's fields.
 * Swipes on the content drawer step that date one day forward or back and push it to both
 * children. On every resume, and whenever a setting-change broadcast arrives, both children are
 * reset to today. Each child is looked up by its container id and created on first need.
 */
package oms.mmc.app.almanac.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Calendar;

import oms.mmc.app.almanac.AlmanacDataProvider;
import oms.mmc.app.almanac.gesture.SwipeTouchListener;
import oms.mmc.app.almanac.view.DrawerLayout;
import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.util.AppConfig;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.dramevex.plug.R;

public class AlmanacFragment extends BaseFragment {
    private AlmanacDataProvider almanacData;

    private SettingChangeReceiver settingReceiver;

    DrawerLayout drawerLayout;
    /**
     * Month is 1-based (1 to 12), unlike Calendar.MONTH; day is also 1-based.
     */
    private int month;
    private int year;
    private int day;

    /**
     * Created in onCreate; setDate posts to it, so setDate must not run before then.
     */
    private Handler handler;

    public static AlmanacFragment newInstance() {
        AlmanacFragment fragment = new AlmanacFragment();
        return fragment;
    }

    /**
     * Counts the days in the month held by the fields, using the Gregorian leap rule: 2000 and
     * 2024 give 29 for February, and 1900 gives 28. Any month outside 1 to 12, such as 0, also
     * falls to the default branch.
     */
    private int daysInMonth() {
        int days;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                days = 30;
                break;
            default:
                boolean isLeap = (((year % 4 == 0) && (year % 100 != 0)) || (year % 400 == 0));
                days = (isLeap == true) ? 29 : 28;
        }
        return days;
    }

    private void resetToToday() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added to match the 1-based field.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DATE);
    }

    /**
     * Returns the child already in the bottom drawer, or creates one through a back-stacked
     * replace. Commit is asynchronous, so a new fragment is returned before it is attached.
     */
    private YueLiFragment getYueLiFragment() {
        FragmentManager fm = getChildFragmentManager();

        YueLiFragment fragment = (YueLiFragment) fm.findFragmentById(R.id.bottom_drawer);
        if (fragment == null) {
            FragmentTransaction ft = fm.beginTransaction();

            fragment = new YueLiFragment();
            ft.replace(R.id.bottom_drawer, fragment).addToBackStack((String) null).commit();
        }
        return fragment;
    }

    private BelneTorFragment getBelneTorFragment() {
        FragmentManager fm = getChildFragmentManager();

        BelneTorFragment fragment = (BelneTorFragment) fm.findFragmentById(R.id.content_drawer);
        if (fragment == null) {
            FragmentTransaction ft = fm.beginTransaction();

            fragment = new BelneTorFragment();
            ft.replace(R.id.content_drawer, fragment).addToBackStack((String) null).commit();
        }
        return fragment;
    }

    public final void setYearMonth(int y, int m) {
        getYueLiFragment().showMonth(y, m);
    }

    public final void setDate(int y, int m, int d) {
        year = y;
        month = m;
        day = d;

        BelneTorFragment fragment = getBelneTorFragment();
        Calendar cal = Calendar.getInstance();
        // For today the current time is kept; any other date is set to 00:30:00 of that day, with
        // the month turned back into 0-based form.
        if (cal.get(Calendar.YEAR) == y && cal.get(Calendar.MONTH) + 1 == m && cal.get(Calendar.DATE) == d) {
            // not change
        } else {
            cal.set(y, m - 1, d, 0, 30, 0);
        }
        fragment.setDate(cal);
        // DelayedRefreshTask is queued 100 ms later on the handler created in onCreate.
        handler.postDelayed(new DelayedRefreshTask(this), 100);
    }

    /**
     * Fetches the shared provider lazily, once; synchronized so that concurrent first calls get
     * the same instance.
     */
    public synchronized final AlmanacDataProvider getAlmanac() {
        if (almanacData == null) {
            almanacData = AlmanacDataProvider.getInstance(BaseLingJiApplication.getInstance());
        }
        return almanacData;
    }

    /**
     * Resets the fields to today and gives each child a fresh Calendar; the month view receives
     * the year and a 1-based month.
     */
    public final void refreshDate() {

        resetToToday();
        { // refresh hl
            BelneTorFragment fragment = getBelneTorFragment();
            fragment.calendar = Calendar.getInstance();
            fragment.setDate(fragment.calendar);
        }
        { // refresh yl
            YueLiFragment fragment = getYueLiFragment();
            fragment.calendar = Calendar.getInstance();
            Calendar calendar = fragment.calendar;
            fragment.showMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        }
    }

    @Override
    public String getFragmentName() {
        return "AlmanacFragment";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppConfig.debug) {
            new StringBuilder("on create .... : ").append(savedInstanceState == null);
        }

        handler = new Handler();

        resetToToday();

        // 接受设置变化
        settingReceiver = new SettingChangeReceiver();
        IntentFilter filter = new IntentFilter("oms.mmc.ACTION_BELNETOR_SETTING_CHANGE");
        // Registered here and unregistered in onDestroy, so the receiver stays active until the
        // fragment is destroyed.
        getActivity().registerReceiver(settingReceiver, filter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (AppConfig.debug)
            new StringBuilder("---->oncreateview:almanac:").append(savedInstanceState == null);

        // 主界面布局
        View view = inflater.inflate(R.layout.almanac_almanac_fragment, null);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any failure to unregister, such as a missing activity, is logged instead of propagating.
        try {
            getActivity().unregisterReceiver(settingReceiver);
        } catch (Exception e) {
            AppConfig.logException(e.getMessage(), e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open drawer and consumes the key; otherwise default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout != null && drawerLayout.isDrawerOpen()) {
                drawerLayout.closeDrawer();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any date reached by swiping is dropped here, because each resume jumps back to today.
        refreshDate();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (AppConfig.debug)
            new StringBuilder("--->onviewcreate:almanac:").append(savedInstanceState == null);

        FrameLayout contentDrawer = (FrameLayout) view.findViewById(R.id.content_drawer);
        drawerLayout = (DrawerLayout) view.findViewById(R.id.drawer_layout);

        // Being long-clickable lets the container keep receiving the touch sequence after the
        // press, so the swipe listener sees the whole gesture.
        contentDrawer.setLongClickable(true);
        contentDrawer.setOnTouchListener(new DrawerTouchListener(getContext()));

        // yueli
        getYueLiFragment();

        // belnetor
        getBelneTorFragment();
    }

    public final class DrawerTouchListener extends SwipeTouchListener {
        public DrawerTouchListener(Context c) {
            super(c);
        }

        /**
         * Steps forward one day and rolls over month and year. From 31 Dec 2023, day 32 exceeds
         * 31, so the date becomes day 1 of month 13, then month 1 of 2024.
         */
        @Override
        public final boolean onSwipeLeft() {
            day++;
            if (day > daysInMonth()) {
                day = 1;
                month++;

            }
            if (month > 12) {
                month = month-12;
                year++;
            }
            setDate(year, month, day);
            setYearMonth(year, month);
            new StringBuilder("on left .....Year: ").append(year).append("  Month: ").append(month).append("  Day:  ").append(day);
            return super.onSwipeLeft();
        }

        /**
         * Steps back one day. From 1 Jan 2024, day becomes 0 and month 0, and the default branch
         * gives 29; month 0 then turns into December 2023, and day is recomputed as 31. Mid-year,
         * 1 Mar 2023 becomes 28 Feb.
         */
        @Override
        public final boolean onSwipeRight() {
            day--;
            if (day <= 0) {
                month--;
                day = daysInMonth();
            }
            if (month <= 0) {
                month = 12;
                year--;
                day = daysInMonth();
            }
            setDate(year, month, day);
            setYearMonth(year, month);
            new StringBuilder("on right .....Year: ").append(year).append("  Month: ").append(month).append("  Day:  ").append(day);
            return super.onSwipeRight();
        }
    }

    private final class SettingChangeReceiver extends BroadcastReceiver {
        private SettingChangeReceiver() {
        }

        /**
         * Reloads the provider only if it was already fetched, then resets both children to today.
         */
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (almanacData != null) {
                almanacData.reload();
            }
            refreshDate();
        }
    }
}
