/*
 * Activity that shows a BaoKuDetailFragment. The fragment is built either from a package name or
 * from a parcelled BaoKuAppInfo, chosen by the intent's action.
 */
package oms.mmc.fortunetelling;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling.baoku.BaoKuAppInfo;
import oms.mmc.util.StringUtils;

public class DrameVexBaoKuDetailActivity extends FragmentDisplayActivity {

    @Override
    public final BaseFragment createContentFragment() {
        BaoKuDetailFragment fragment = null;

        String action = getIntent().getAction();
        // With the view-package-name action, only the "packageName" extra is read. Any other
        // action, or none, falls through to the "baokuappinfo" parcelable. A missing value
        // finishes the activity and returns null instead of a fragment.
        if (action != null && "oms.mmc.fortunetelling.ACTION_VIEW_PACKAGENAME".equals(action)) {
            String packageName = getIntent().getStringExtra("packageName");
            if (StringUtils.isEmpty(packageName)) {
                finish();
                return null;
            }
            fragment = BaoKuDetailFragment.newInstance(packageName, null);

        } else {
            BaoKuAppInfo appName = getIntent().getParcelableExtra("baokuappinfo");

            if (appName == null) {
                finish();
                return null;
            }
            fragment = BaoKuDetailFragment.newInstance(null, appName);
        }
        return fragment;
    }
}
