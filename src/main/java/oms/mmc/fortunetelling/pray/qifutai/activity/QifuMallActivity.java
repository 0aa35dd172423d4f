/*
 * Builds a tabbed shop screen: six pages of the same fragment, each told its goods type through a
 * Bundle under "type", shown in a ViewPager tied to a sliding tab strip whose titles come from a
 * string array. A SparseIntArray maps each type code to its page index, so launch extras (a
 * "DATA_KEY" bundle or "qifu_newyear_id") can choose the opening page by type rather than by
 * position. A login prompt dialog is built lazily, registered for user changes on creation, and
 * unregistered in onDestroy.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import oms.mmc.fortunetelling.pray.qifutai.fragment.QifuMallFragment;
import oms.mmc.dramevex.plug.R;

import oms.mmc.fortunetelling.pray.qifutai.adapter.QifuPagerAdapter;
import app.endpoints2.UmengEventIds;
import base.ui.BaseTopBarActivity;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.fortunetelling.pray.qifutai.dialog.DailyRewardLoginDialog;
import oms.mmc.util.L;

import app.login.MsgHandler;

/**
 * 商店的Activity
 */
@Route(path = "/shenfodian/activity/taocan")
public class QifuMallActivity extends BaseTopBarActivity implements View.OnClickListener {
    public static final String TYPE_KEY = "type";
    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;
    public DailyRewardLoginDialog loginDialog;
    public boolean needRefresh;
    /**
     * Type codes in page order: position i of this array is page i, so reordering it moves tabs.
     * Titles from qifu_gongping_type are matched to pages by position.
     */
    public int[] tabTypes = new int[]{1, 2, 3, 9, 5, 7};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTagUtils.onEvent(UmengEventIds.GROUP_QIFUTAI_MALL,UmengEventIds.GROUP_QIFUTAI_MALL_OPEN);
        setContentView(R.layout.qifu_mall_layout);
        /** 隐藏顶部的阴影线*/
        try {
            // If the layout has no such view, the null result throws inside the try, and the error
            // is only logged.
            View shadowView = findViewById(R.id.oms_mmc_top_shadowview);
            shadowView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(shadowView, View.GONE);
        } catch (Exception e) {
            L.e(e.getMessage());
        }
        // initView must run first, because initData reads viewPager and tabLayout.
        initView();
        initData();
    }

    public final void initView() {
        viewPager = findViewById(R.id.dramevex_tab_common_viewpager);
        tabLayout = findViewById(R.id.dramevex_common_tablayout);
    }

    public final void initData() {
        MsgHandler.getMsgHandler().getUserId();
        QifuPagerAdapter adapter = new QifuPagerAdapter(getSupportFragmentManager(), getActivity());
        SparseIntArray indexMap = new SparseIntArray();
        for (int i = 0; i < tabTypes.length; i++) {
            // Inverse lookup from type to page, e.g. type 9 maps to index 3 and type 5 to index 4.
            indexMap.put(tabTypes[i], i);
            final Bundle bundle = new Bundle();
            bundle.putInt(TYPE_KEY, tabTypes[i]);
            // The tag is built the same way ViewPager names its fragments, so the adapter's tag
            // for a position matches the pager's own.
            adapter.addTab(getFragmentTag(viewPager.getId(), i), QifuMallFragment.class, bundle);
        }
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        adapter.getCount();
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, getResources().getStringArray(R.array.qifu_gongping_type));

        Bundle data = getIntent().getBundleExtra("DATA_KEY");//传递数据
        if (data != null) {
            // Clears the extra, so a later read of the same Intent finds no bundle and does not
            // jump again.
            getIntent().putExtra("DATA_KEY", (Bundle) null);
            // The page type is read under the same key inside the bundle. A missing int gives 0,
            // which is not in tabTypes, so the page stays unchanged.
            selectTab(indexMap, data.getInt("DATA_KEY"));
        }

        // Checked after DATA_KEY, so when both extras are present this one decides the final page.
        if (getIntent().getIntExtra("qifu_newyear_id", 0) != 0) {
            selectTab(indexMap, getIntent().getIntExtra("qifu_newyear_id", 0));
        }
    }

    // 与 ViewPager 默认生成的 Fragment tag 格式一致
    public final String getFragmentTag(int viewId, long position) {
        // For example, viewId 100 and position 3 give "android:switcher:100:3".
        return "android:switcher:" + viewId + ":" + position;
    }

    public final void selectTab(SparseIntArray indexMap, int tab3) {
        int type = tab3;
        // Types absent from tabTypes, such as 4 or 8, give -1 and leave the current page as it is.
        int tab = indexMap.get(type, -1);
        if (tab != -1) {
            viewPager.setCurrentItem(tab);
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (loginDialog != null) {
            loginDialog.unregisterUserChanger();
        }
    }

    @Override
    public void setupTitleView(TextView mTitleView) {
        super.setupTitleView(mTitleView);
        mTitleView.setText(R.string.qifu_mall_rable);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
        }
    }

    /**
     * 提示登录的对话框
     */
    public void showLoginDialog(final Dialog d) {
        MobclickAgent.onEvent(getActivity(), "祈福台要求登录影响", "提示登录框展示次数");

        MobclickAgent.onEvent(getActivity(), UmengEventIds.GROUP_QIFUTAI_LOGIN, UmengEventIds.GROUP_QIFUTAI_LOGIN_SHOWDIALOG);
        // Created and registered only once per activity. onDestroy unregisters it only if it was
        // ever created.
        if (loginDialog == null) {
            loginDialog = new DailyRewardLoginDialog(getActivity());
            loginDialog.registerUserChanger();
        }
        // The listener is replaced on each call, so it holds the d passed most recently.
        loginDialog.setOnLoginListener(new DailyRewardLoginDialog.OnLoginListener() {
            @Override
            public void onClose() {
                //取消
            }

            @Override
            public void onClick() {
                //确定
                MobclickAgent.onEvent(getActivity(), UmengEventIds.GROUP_QIFUTAI_LOGIN, UmengEventIds.GROUP_QIFUTAI_LOGIN_CONFIRM);
                if (d != null) {
                    d.dismiss();
                }
                // Confirming dismisses the caller's dialog if one was given, then closes this
                // screen.
                QifuMallActivity.this.finish();
            }
        });
        loginDialog.show();
    }
}
