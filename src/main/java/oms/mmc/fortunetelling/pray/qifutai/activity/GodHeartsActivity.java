/*
 * Shows the task and state fragments for one user god in a tabbed pager. The god record is looked
 * up from intent extras, first by row id and then by catalogue id, and the activity toasts and
 * finishes when neither finds a record. Both tabs are registered with tags in the pager adapter's
 * own format and are kept alive off-screen.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.flyco.tablayout.SlidingTabLayout;

import oms.mmc.fortunetelling.pray.qifutai.dao.UserGod;
import oms.mmc.fortunetelling.pray.qifutai.fragment.HeartsStateFragment;
import oms.mmc.fortunetelling.pray.qifutai.fragment.HeartsTaskFragment;
import oms.mmc.dramevex.plug.R;

import oms.mmc.fortunetelling.pray.qifutai.adapter.QifuPagerAdapter;
import app.activity3.BaseActivity;
import oms.mmc.fortunetelling.pray.qifutai.util.QifutaiDbUtil;
import oms.mmc.util.L;

/**
 * Two-tab screen for one god record: the task tab and the state tab. The hall's 福德值 opens it by its route
 * (RouteNavigator.sfd_launchShenFoHearts), naming the god by its catalogue id.
 */
@Route(path = "/shenfodian/activity/shenfohearts")
public class GodHeartsActivity extends BaseActivity {

    public SlidingTabLayout tabLayout;
    public ViewPager pager;
    /**
     * Loaded from the local database in initData; null when neither extra matches a record.
     */
    public UserGod mGod;

    @Override
    public void setupTitle(TextView titleTextView) {
        super.setupTitle(titleTextView);
        titleTextView.setText(R.string.qifu_hearts);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qifu_heart_tab_view_pager_layout);
        // Hides the shared top shadow if the layout contains it; a missing view throws, and the
        // exception is only logged.
        try {
            View topShadowImageView = findViewById(R.id.oms_mmc_top_shadowview);
            topShadowImageView.setVisibility(View.GONE);
        } catch (Exception e) {
            L.e(e.getMessage());
        }
        initView();
        initData();
    }

    public final void initView() {
        pager = findViewById(R.id.dramevex_tab_common_viewpager);
        tabLayout = findViewById(R.id.dramevex_common_tablayout);
    }

    public final void initData() {
        // An extra of 0 counts as absent. For example, id=0 with shenfo_godid=5 falls through to
        // queryUserGodByGodId(5), while any non-zero id wins over the god id.
        long id = getIntent().getLongExtra("id", 0);
        if (id != 0) {
            mGod = QifutaiDbUtil.queryUserGodById(id);
        } else if (getIntent().getIntExtra("shenfo_godid", 0) != 0) {
            mGod = QifutaiDbUtil.queryUserGodByGodId(getIntent().getIntExtra("shenfo_godid", 0));
        }
        if (mGod == null) {
            Toast.makeText(this, R.string.qifu_god_heart_null, Toast.LENGTH_SHORT).show();
            finish();
        }

        QifuPagerAdapter adapter = new QifuPagerAdapter(getSupportFragmentManager(), this);
        // Tags are built from the pager's id and the tab position, so fragments the manager
        // restores are found again under the same names.
        adapter.addTab(makeFragmentTag(pager.getId(), 0), HeartsTaskFragment.class, null);
        adapter.addTab(makeFragmentTag(pager.getId(), 1), HeartsStateFragment.class, null);
        pager.setAdapter(adapter);
        // Tab titles come from the string array in order, so its first entry must describe the
        // task tab and its second the state tab.
        tabLayout.setViewPager(pager, getResources().getStringArray(R.array.qifu_hearts_titile));
        // The limit equals the tab count (2), so neither fragment is destroyed when the user
        // swipes between tabs.
        pager.setOffscreenPageLimit(adapter.getCount());
    }

    // Same tag format that FragmentPagerAdapter gives its fragments
    public final String makeFragmentTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }
}
