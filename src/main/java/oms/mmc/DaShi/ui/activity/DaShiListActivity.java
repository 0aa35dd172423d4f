/*
 * Shows question categories as tabs over a pager. onCreate binds the tab layout and pager, then
 * loadTabs parses the category list from the kind_list extra as JSON. It builds parallel title and
 * id lists in the same order, hands them to QuestKindPagerAdapter, and opens the tab whose index
 * comes from the kind_id extra.
 */
package oms.mmc.DaShi.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.common.http.core.HttpClient;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.core.base.library.ui.activity.BaseActivity;
import app.core.dashi.ui.adapter.QuestKindPagerAdapter;

import oms.mmc.DaShi.R;
import oms.mmc.DaShi.model.data.QuestData;
import oms.mmc.fortunetelling.baselibrary.widget.FirstInCallPagerChangeViewPager;

/**
 * 分类列表页
 */
public class DaShiListActivity extends BaseActivity {

    public static final String DATA = "kind_list";
    /**
     * Read as a tab index, defaulting to 0, which is the first tab.
     */
    public static final String POISITION = "kind_id";
    public TabLayout tabLayout = null;
    public FirstInCallPagerChangeViewPager viewPager = null;
    public QuestKindPagerAdapter pagerAdapter = null;

    @Override
    public void setupTitle(TextView tvView) {
        super.setupTitle(tvView);

        tvView.setText(R.string.dashi_liebiao);
    }

    /**
     * 加载tab页
     */
    public void loadTabs() {
        Intent intent = getIntent();
        int id = intent.getIntExtra(POISITION, 0);
        String json = getIntent().getStringExtra(DATA);
        // The Gson TypeToken keeps the generic element type, so each entry becomes an ItemsBean.
        List<QuestData.ItemsBean> questions = new Gson().fromJson(json, new TypeToken<List<QuestData.ItemsBean>>() {
        }.getType());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            titles.add(questions.get(i).getName());
        }
        // Kept in the same order as titles, so tab i pairs titles.get(i) with ids.get(i).
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            ids.add(questions.get(i).getId());
        }

        /**
         *  这里面需要带有个ids参数
         */
        if (pagerAdapter == null) {
            pagerAdapter = new QuestKindPagerAdapter(getSupportFragmentManager(), titles, ids);
        }
        viewPager.setAdapter(pagerAdapter);
        // ViewPager clamps out-of-range indices; kind_id 2 with five categories opens the third
        // tab.
        viewPager.setCurrentItem(id);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dashi_activity_list);
        bindViews();
        loadTabs();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged HTTP_TAG when the page closes.
        HttpClient.getInstance(this).cancelRequest("HTTP_TAG");
    }

    /**
     * 初始化控件布局与控件监听
     */
    public void bindViews() {
        tabLayout = (TabLayout) findView(this, R.id.dashi_list_acti_tab);
        viewPager = (FirstInCallPagerChangeViewPager) findView(this, R.id.dashi_list_viewpager);
    }
}
