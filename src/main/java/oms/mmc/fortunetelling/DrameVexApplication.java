/*
 * Application subclass that, on creation, initializes common code, the settings stores, the
 * account API and the settings singleton, then stores a new AppManager as the shared account. It
 * also supplies the main pager's pages. setupPages adds three or four fragment classes to the
 * adapter, each tagged the way FragmentPagerAdapter tags its fragments. The detail page is
 * inserted second only when FortuneUtils enables it. Subclasses can replace the first page by
 * overriding getDefaultFragmentClass.
 */
package oms.mmc.fortunetelling;

import android.content.Context;
import android.support.v4.view.ViewPager;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.common.CommonInitializer;
import oms.mmc.fortunetelling.core.AccountApi;
import oms.mmc.fortunetelling.core.Account;
import oms.mmc.fortunetelling.core.AppManager;
import oms.mmc.fortunetelling.core.CoreSettings;
import oms.mmc.fortunetelling.core.FortuneConfig;
import oms.mmc.fortunetelling.core.FortuneSettings;
import oms.mmc.fortunetelling.core.FortuneSettingsStore;
import oms.mmc.fortunetelling.ui.CategoryFragment;
import oms.mmc.fortunetelling.ui.HomeFragment;
import oms.mmc.fortunetelling.ui.ListFragment;
import oms.mmc.fortunetelling.ui.DetailFragment;
import oms.mmc.fortunetelling.ui.LastPageFragment;
import oms.mmc.fortunetelling.util.FortuneUtils;

public class DrameVexApplication extends BaseDrameVexApplication {

    /**
     * Builds the tag from the pager id and page position. For example, pager id 7 and position 2
     * give "android:switcher:7:2", the same form FragmentPagerAdapter uses, so fragments already
     * attached can be found by tag.
     */
    private static String fragmentTag(int viewPagerId, long id) {
        return "android:switcher:" + viewPagerId + ":" + id;
    }

    /**
     * In both branches positions start at 0 and have no gaps. Position 0 is always the default
     * fragment class, and LastPageFragment is always the last page.
     */
    public void setupPages(ViewPager viewPager, MainPagerAdapter adapter) {
        int id = viewPager.getId();
        if (FortuneUtils.isDetailPageEnabled(this)) {
            adapter.addPage(fragmentTag(id, 0), getDefaultFragmentClass());
            adapter.addPage(fragmentTag(id, 1), DetailFragment.class);
            adapter.addPage(fragmentTag(id, 2), ListFragment.class);
            adapter.addPage(fragmentTag(id, 3), LastPageFragment.class);
        } else {
            adapter.addPage(fragmentTag(id, 0), getDefaultFragmentClass());
            adapter.addPage(fragmentTag(id, 1), ListFragment.class);
            adapter.addPage(fragmentTag(id, 2), LastPageFragment.class);
        }
    }
    
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public final BaseFragment getHomeFragment() {
        return new HomeFragment();
    }

    @Override
    public final FortuneConfig getConfig() {
        return FortuneSettings.getInstance();
    }

    @Override
    public final Account getAccount() {
        // Reads the static AppManager.instance that onCreate assigns.
        return AppManager.instance;
    }
    
    public Class<? extends BaseFragment> getDefaultFragmentClass() {
        return CategoryFragment.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // These initializers run in this order after super.onCreate. AppManager is constructed
        // last, after the settings and the account API have been initialized.
        CommonInitializer.init(this);
        
        //初始化设置
        FortuneSettingsStore.init(this);
        CoreSettings.init(this);
        AccountApi.init(this);
        FortuneSettings.init(this);
        
        // 初始化manager
        AppManager.instance = new AppManager(this);
    }

}
