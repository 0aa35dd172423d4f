/*
 * Application variant that registers CoreService on top of the inherited services and installs
 * MultiDex while the base context is attached. It makes CoreFragment the first pager page instead
 * of CategoryFragment. Page setup itself is inherited unchanged.
 */
package oms.mmc.fortunetelling;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.v4.view.ViewPager;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.core.CoreService;
import oms.mmc.fortunetelling.ui.CoreFragment;

public class DrameVexCoreApplication extends DrameVexApplication {

    @Override
    protected final void initServices() {
        super.initServices();
        serviceManager.register(CoreService.class);
    }

    @Override
    public final void setupPages(ViewPager viewPager, MainPagerAdapter adapter) {
        super.setupPages(viewPager, adapter);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs after super.attachBaseContext, because it needs the attached base
        // context.
        MultiDex.install(this);
    }

    @Override
    public final Class<? extends BaseFragment> getDefaultFragmentClass() {
        return CoreFragment.class;
    }
}
