package oms.mmc.fortunetelling.corelibrary.activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import sdk.core.kit.app.event.ActivityCallback;
import sdk.core.login.api.data.UserInfoLoader;
import java.util.ArrayList;
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView;
import oms.mmc.fortunetelling.baselibrary.widget.FirstInCallPagerChangeViewPager;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.widget.DramevexTopUserView;
import platform.app.main.base.fragment.PageLoadable;
import platform.app.main.base.helper.UserDataBroadcaster;
import platform.app.main.base.entity.BaseDataEntry;
import platform.app.main.base.net.JsonCallback;
import platform.app.main.base.net.ResponseParser;
import platform.app.main.base.net.UserIdManager;
import platform.app.main.base.net.model.ResponseData;
import platform.app.main.base.ui.activity.BaseActivity;
import platform.app.main.base.util.BaseDataManager;
import platform.app.main.base.util.ScoreHelper;
import platform.app.main.base.util.StringUtils;
import platform.app.main.browser.nav.OnlineListNavigator;
import platform.app.main.gods.data.helper.DaXianHelper;
import platform.app.common.fragment.BaseFragment;
import platform.app.qifu.nav.QiFuNavigator;

public class MainActivity extends BaseActivity implements ActivityCallback {
    public FirstInCallPagerChangeViewPager viewPager;
    public RecyclerView recyclerView;
    public UserIdManager dataManager = UserIdManager.getInstance();
    public Handler handler;
    public boolean dataInitialized = false;
    public DramevexTopUserView topUserView;
    public BaseTopView baseTopView;
    public boolean goingToLogin = false;
    public OpenQifuBroadcastReceiver qifuReceiver;

    /**
     * 第一次安装，默认套餐的数据需要保存到base表中
     */
    public final void saveDefaultTaocanData() {
        // Runs only when no base record exists under this key, so a stored package list is never
        // overwritten by the defaults.
        String baseTaoCanData = BaseDataManager.loadBaseData("main_zalroren_base_taocan_data");
        if (!StringUtils.isEmpty(baseTaoCanData)) {
            return;
        }
        // The key here must match the one checked above, or the defaults would be written again on
        // every call.
        BaseDataEntry baseDataEntry = new BaseDataEntry();
        baseDataEntry.setKey("main_zalroren_base_taocan_data");
        baseDataEntry.setValue("{\"status\":1,\"content\":{\"data\":[{\"packageid\":\"1\",\"packagename\":\"套餐一\",\"price\":\"0.00\",\"content\":\"白菊花象征着纯洁高尚，寄托着亲人们的缅怀思念之情；一缕清香沟通天地，传递我们的思念；供上苹果，期望亲人平平安安；敬上一杯果酒，期望亲人生活甜甜蜜蜜。\",\"count\":\"10\",\"packagepic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/8616a90740c39b92d6f7ace9e3612aa7.png\",\"category\":\"0\",\"data\":[{\"productname\":\"苹果\",\"price\":\"0.00\",\"content\":\"供上苹果，期望亲人平平安安；\",\"productid\":\"8\",\"productpic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/7c3fa01d8134a27c7548d87fc3eda1ed.png\",\"count\":\"1\",\"categoryid\":\"3\",\"categoryname\":\"果\"},{\"productname\":\"果酒\",\"price\":\"0.00\",\"content\":\"敬上一杯果酒，期望亲人生活甜甜蜜蜜\",\"productid\":\"9\",\"productpic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/ae90085f3724dae23ddaa7895c49165b.png\",\"count\":\"1\",\"categoryid\":\"5\",\"categoryname\":\"酒\"},{\"productname\":\"白菊花\",\"price\":\"0.00\",\"content\":\"白菊花象征着纯洁高尚，寄托着亲人们的缅怀思念之情；\",\"productid\":\"6\",\"productpic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/fc033e0519b46f1d2f4a53c24d82b4c1.png\",\"count\":\"1\",\"categoryid\":\"2\",\"categoryname\":\"花\"},{\"productname\":\"清香\",\"price\":\"0.00\",\"content\":\"一缕清香沟通天地，传递我们的思念；\",\"productid\":\"7\",\"productpic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/1852a608ac12ade61821168f84b70a3b.png\",\"count\":\"1\",\"categoryid\":\"4\",\"categoryname\":\"香\"}]},{\"packageid\":\"2\",\"packagename\":\"套餐二\",\"price\":\"980.00\",\"content\":\"白百合象征纯洁、庄严、纯洁的爱，代表生者对另一个世界亲人的爱；思念香一缕沟彼岸两端，鲜橙一盘寓意心想事成；白酒一杯供奉天地先人。\",\"count\":\"10\",\"packagepic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/f51c5716c9dc243d1fafe1d177d917e0.png\",\"category\":\"1\",\"data\":[{\"productname\":\"白百合\",\"price\":\"0.00\",\"content\":\"白百合象征纯洁、庄严、纯洁的爱，代表生者对另一个世界亲人的爱\",\"productid\":\"10\",\"productpic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/a5511c18a86a4c8680e5cad8cd2dc513.png\",\"count\":\"1\",\"categoryid\":\"2\",\"categoryname\":\"花\"},{\"productname\":\"思念香\",\"price\":\"0.00\",\"content\":\"思念香一缕沟彼岸两端，鲜橙一盘寓意心想事成\",\"productid\":\"11\",\"productpic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/23fc4d20f3d2ab363019214309419f4c.png\",\"count\":\"1\",\"categoryid\":\"4\",\"categoryname\":\"香\"},{\"productname\":\"橙子\",\"price\":\"0.00\",\"content\":\"思念香一缕沟彼岸两端，鲜橙一盘寓意心想事成\",\"productid\":\"12\",\"productpic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/f669d3eeb3a4fb6e253365ddf05945dc.png\",\"count\":\"1\",\"categoryid\":\"3\",\"categoryname\":\"果\"},{\"productname\":\"白酒\",\"price\":\"0.00\",\"content\":\"白酒一杯供奉天地先人\",\"productid\":\"13\",\"productpic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/722436a434d07553d71cf75bafb03928.png\",\"count\":\"1\",\"categoryid\":\"5\",\"categoryname\":\"酒\"}]},{\"packageid\":\"3\",\"packagename\":\"套餐三\",\"price\":\"1980.00\",\"content\":\"白康乃馨寓意真情纯洁、吾爱永在，是最适合祭祀爱人、亲人的花朵之一，寓意美好，情感真挚。平安香祈愿天地，愿彼岸两端的人都能够平平安安；香蕉寓意福果硕硕，好运连连；红酒供奉天地神明祖宗先人，祈求以后的生活更加美好。\",\"count\":\"10\",\"packagepic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/f5ae02d5bd32ae216ee0b655d3d7b8b2.png\",\"category\":\"1\",\"data\":[{\"productname\":\"白康乃馨\",\"price\":\"0.00\",\"content\":\"白康乃馨寓意真情纯洁、吾爱永在，是最适合祭祀爱人、亲人的花朵之一，寓意美好，情感真挚\",\"productid\":\"14\",\"productpic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/f01e89794620613b9fae82bc823da020.png\",\"count\":\"1\",\"categoryid\":\"2\",\"categoryname\":\"花\"},{\"productname\":\"平安香\",\"price\":\"0.00\",\"content\":\"平安香祈愿天地，愿彼岸两端的人都能够平平安安\",\"productid\":\"15\",\"productpic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/71b655a5d59f59f593bc97dd6c254855.png\",\"count\":\"1\",\"categoryid\":\"4\",\"categoryname\":\"香\"},{\"productname\":\"香蕉\",\"price\":\"0.00\",\"content\":\"香蕉寓意福果硕硕，好运连连\",\"productid\":\"16\",\"productpic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/b274b99f09834c4b8957e4f8aa6912ad.png\",\"count\":\"1\",\"categoryid\":\"3\",\"categoryname\":\"果\"},{\"productname\":\"红酒\",\"price\":\"0.00\",\"content\":\"红酒供奉天地神明祖宗先人，祈求以后的生活更加美好\",\"productid\":\"17\",\"productpic\":\"http:\\/\\/static-assets.example\\/sacrifice\\/764b50b01be9951aaec3a5dcc602680a.png\",\"count\":\"1\",\"categoryid\":\"5\",\"categoryname\":\"酒\"}]}],\"version\":\"1.00\"}}");
        // Marks the entry as the first-install default rather than data fetched from the server.
        baseDataEntry.setIsfirst(true);
        BaseDataManager.saveBaseData(baseDataEntry);
    }

    /**
     * Runs off the main thread as a task; the result code from the helper is not used.
     */
    public static class GongPingDataTask implements Runnable {
        @Override
        public void run() {
            //曾加公聘数据
            DaXianHelper daXianHelper = new DaXianHelper(new DaXianHelper.ResultCallback() {
                @Override
                public void onResult(int ret) {
                }
            });
            daXianHelper.setGongPingData();
        }
    }

    /**
     * Like the task above, the import result is discarded, so a failure is not reported here.
     */
    public static class DaXianDataTask implements Runnable {

        @Override
        public void run() {
            //导入大仙数据
            DaXianHelper daXianHelper = new DaXianHelper(new DaXianHelper.ResultCallback() {
                @Override
                public void onResult(int ret) {
                }
            });
            daXianHelper.setDaXianData();
        }
    }


    /**
     * Handles score replies; operation 1 is a daily sign-in, operation 2 sets the score flag from
     * the response content, and any other value does nothing on success.
     */
    public class ScoreCallback extends JsonCallback {
        public int operation;

        public ScoreCallback(int operation) {
            super();
            this.operation = operation;
        }


        @Override
        public void onSuccess(String arg0) {
            super.onSuccess(arg0);
            // Any parse or handling exception is printed and swallowed, so a bad response leaves
            // sign-in and score flags unchanged.
            try {
                ResponseData data = ResponseParser.convert(arg0);
                // Status 1 is the only success code acted on; every other status except the
                // sign-in case below is ignored without feedback.
                if (data.getStatus() == 1) {
                    if (operation == 1) {
                        //签到成功
                        ScoreHelper.setSignInDay(getApplicationContext());
                        Toast.makeText(MainActivity.this, getString(R.string.dramevex_add_scroce_login), Toast.LENGTH_SHORT).show();
                        new UserInfoLoader().getUserInFo(MainActivity.this, null);
                    } else if (operation == 2) {
                        // The string is built but never read; only the contains("1") test below
                        // decides the flag.
                        String content = "data.getContent()" + data.getContent();
                        // Any content holding the character "1" anywhere counts as true, so a
                        // value like "10" or "21" also sets the flag to 1; null or content without
                        // it stores 0.
                        if (data.getContent() != null && data.getContent().contains("1")) {
                            ScoreHelper.setScoreUserAso(getActivity(), 1);
                            new UserInfoLoader().getUserInFo(MainActivity.this, null);
                            UserDataBroadcaster.sendUserDataChangeBroadcast(getActivity());
                        } else {
                            ScoreHelper.setScoreUserAso(getActivity(), 0);
                        }
                    }
                } else if (data.getStatus() == -33 && operation==1) {
                    //已经签到
                    ScoreHelper.setSignInDay(getApplicationContext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public class OpenQifuBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            QiFuNavigator.gotoQiFuTai(getActivity());
        }
    }

    public class WebBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent is ignored; only the extra itself is assumed present.
            if (intent != null) {
                String url = intent.getStringExtra("url");
                // Throws if the intent carries no "url" extra, since trim is called on the result
                // without a null check.
                OnlineListNavigator.gotoOnlineListPage(MainActivity.this, url.trim());
            }
        }
    }

    /**
     * Holds the main tabs in the order they are added; a tab's position in the list is its page
     * index.
     */
    public class MainPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
        public Context context;

        public final ArrayList<TabInfo> tabs;
        public FragmentManager fragmentManager;

        public MainPagerAdapter(FragmentManager fm, Context context) {
            super(fm);

            this.context = context;
            fragmentManager = fm;

            tabs = new ArrayList<TabInfo>();
        }

        public void addTab(String tag, Class<?> clss, Bundle args) {
            TabInfo info = new TabInfo(tag, clss, args);

            tabs.add(info);
            // Tells the pager the count changed; without it a tab added after attachment would not
            // show.
            notifyDataSetChanged();
        }

        /**
         * Throws IndexOutOfBoundsException for a position outside 0 to getCount() minus 1.
         */
        public String getTab(int position) {
            TabInfo info = tabs.get(position);
            return info.tag;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public Fragment getItem(int i) {
            // Creates a new fragment each time it is called; the pager only calls it when no
            // fragment for this page is already attached.
            TabInfo info = tabs.get(i);
            return Fragment.instantiate(context, info.clazz.getName(), info.args);
        }

        /**
         * Prefers the fragment already held by the manager under the tab tag; if none is found it
         * builds a fresh, unattached instance that is not added to the manager.
         */
        public BaseFragment getBaseFragment(int index) {
            String tag = getTab(index);
            // The cast assumes every tab class extends BaseFragment; another type would throw
            // ClassCastException.
            BaseFragment fragment = (BaseFragment) fragmentManager.findFragmentByTag(tag);
            if (fragment == null) {
                final BaseFragment baseFragment = (BaseFragment) getItem(index);
                return baseFragment;
            }
            return fragment;
        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            String tag = getTab(i);
            // Looks the fragment up by the tab tag, so a page whose fragment was not attached
            // under that tag is never told to load.
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            // Only pages implementing PageLoadable load lazily when selected; others are skipped.
            if (fragment != null && fragment instanceof PageLoadable) {
                ((PageLoadable) fragment).onLoadPage();
            }
        }


        @Override
        public void onPageScrollStateChanged(int i) {

        }

        /**
         * Immutable description of one tab: its tag, the fragment class to create, and the
         * arguments passed at creation, which may be null.
         */
        public final class TabInfo {
            /**
             * Tab标记
             */
            public final String tag;
            /**
             * 需要载入的Class
             */
            public final Class<?> clazz;
            /**
             * 需要传入的参数
             */
            public final Bundle args;

            public TabInfo(String tag, Class<?> clazz, Bundle args) {
                this.tag = tag;
                this.clazz = clazz;
                this.args = args;
            }
        }
    }

}
