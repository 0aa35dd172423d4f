/*
 * Shows a hub screen with the current person's name and Gregorian birth text above three grids of
 * fixed entries: analysis features, wealth items and love items. initView binds the views and
 * fills all three lists once, while onResume calls refreshUser every time the screen returns to
 * the foreground, so a person picked in ChoiceActivity shows up on return. Tapping the user area
 * opens ChoiceActivity with isGoMain set to false. The MVP base class obtains the presenter and
 * view from createPresenter and createView.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.bean.MasterListBean;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.ChoiceActivity;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.adapter.EightTrayCalculateAdapter;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.adapter.EightTrayPowerAdapter;
import oms.mmc.dramevex.plug.R;

import app.core.plug.common.mvp.BaseMvpActivity;
import app.core.plug.fate.bazi.contract.EightTrayPresenter;
import app.core.plug.fate.bazi.contract.EightTrayView;
import app.core.plug.fate.bazi.presenter.EightTrayPresenterImpl;
import app.core.plug.fate.bazi.person.BaZiOrderManager;
import app.core.plug.fate.bazi.person.BaZiPerson;
import app.core.plug.fate.bazi.util.GongliDateUtil;
import app.core.util.OnCouponClickListener;

public class EightTrayAnalyzeActivity extends BaseMvpActivity<EightTrayView, EightTrayPresenter> implements EightTrayView {
    public BaZiPerson person;

    public ConstraintLayout userLayout;
    public ImageView noUserIcon;
    public TextView nameText;
    public TextView timeText;

    public RecyclerView analyzeList;
    public EightTrayPowerAdapter powerAdapter;
    public List<EightTrayPowerAdapter.PowerBean> powerItems = new ArrayList<>();

    public RecyclerView moneyList;
    public EightTrayCalculateAdapter moneyAdapter;
    public List<EightTrayCalculateAdapter.CalculateBean> moneyItems = new ArrayList<>();

    public RecyclerView loveList;
    public EightTrayCalculateAdapter loveAdapter;
    public List<EightTrayCalculateAdapter.CalculateBean> loveItems = new ArrayList<>();

    /**
     * Only userLayout is given this listener in initListener, so the cl_user branch is the one
     * reached from this screen.
     */
    public OnCouponClickListener clickListener = new OnCouponClickListener() {
        @Override
        public void onViewClick(View view) {
            if (view.getId() == R.id.cl_user) {
                Intent intent = new Intent(EightTrayAnalyzeActivity.this, ChoiceActivity.class);
                intent.putExtra("isGoMain", false);
                startActivity(intent);
            } else if (view.getId() == R.id.iv_mzfx) {

            }
        }
    };

    @Override
    public void initListener() {
        userLayout.setOnClickListener(clickListener);
    }

    @Override
    public void initData() {

    }

    @Override
    public EightTrayPresenter createPresenter() {
        return new EightTrayPresenterImpl();
    }

    @Override
    public EightTrayView createView() {
        // The activity itself implements EightTrayView, so it serves as the presenter's view.
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dramevex_plug_activity_eight_tray_analyze;
    }

    @Override
    public void loadDataFail() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading the person on every resume picks up changes made in ChoiceActivity.
        refreshUser();
    }

    @Override
    public void initView() {
        userLayout = findViewById(R.id.cl_user);
        noUserIcon = findViewById(R.id.iv_no_user);
        nameText = findViewById(R.id.tv_name);
        timeText = findViewById(R.id.tv_time);
        analyzeList = findViewById(R.id.rv_analyze);
        moneyList = findViewById(R.id.rv_calculate_money);
        loveList = findViewById(R.id.rv_calculate_love);
        // Runs after the RecyclerViews are looked up, since setupLists sets layout managers and
        // adapters on them.
        setupLists();
    }

    public final void setupLists() {
        // 分析
        analyzeList.setLayoutManager(new GridLayoutManager(this, 4));
        powerAdapter = new EightTrayPowerAdapter(this, powerItems);
        // Clearing before adding keeps the entries from doubling if setupLists runs again.
        powerItems.clear();
        powerItems.add(new EightTrayPowerAdapter.PowerBean("", R.drawable.eightcharacters_xingge_tezheng, getString(R.string.eightcharacters_xingge_fenxi)));
        powerItems.add(new EightTrayPowerAdapter.PowerBean("", R.drawable.eightcharacters_hunlian_jianyi, getString(R.string.eightcharacters_hunlian_jianyi)));
        powerItems.add(new EightTrayPowerAdapter.PowerBean("", R.drawable.eightcharacters_shiye_fenxi, getString(R.string.eightcharacters_shiye_fenxi)));
        powerItems.add(new EightTrayPowerAdapter.PowerBean("", R.drawable.eightcharacters_jiankang_yangsheng, getString(R.string.eightcharacters_jiankang_yangsheng)));
        powerItems.add(new EightTrayPowerAdapter.PowerBean("", R.drawable.eightcharacters_caiyun_fenxi, getString(R.string.eightcharacters_caiyun_fenxi)));
        powerItems.add(new EightTrayPowerAdapter.PowerBean("", R.drawable.eightcharacters_xiantian_mingpan, getString(R.string.eightcharacters_xiantian_mingpan)));
        powerItems.add(new EightTrayPowerAdapter.PowerBean("", R.drawable.eightcharacters_bazi_mingyun, getString(R.string.eightcharacters_bazi_mingyun)));
        // The last two entries share the fortune icon but carry different titles.
        powerItems.add(new EightTrayPowerAdapter.PowerBean("", R.drawable.eightcharacters_bazi_mingyun, getString(R.string.eightcharacters_dashifenxi)));
        analyzeList.setAdapter(powerAdapter);
        // 财运
        moneyList.setLayoutManager(new GridLayoutManager(this, 2));
        moneyItems.clear();
        // Every wealth entry differs only in its drawable; the type tag and the two number strings
        // are fixed values.
        moneyItems.add(new EightTrayCalculateAdapter.CalculateBean("", R.drawable.dramevex_plug_cycs1, "money", "1200", "3211"));
        moneyItems.add(new EightTrayCalculateAdapter.CalculateBean("", R.drawable.dramevex_plug_cycs2, "money", "1200", "3211"));
        moneyItems.add(new EightTrayCalculateAdapter.CalculateBean("", R.drawable.dramevex_plug_cycs3, "money", "1200", "3211"));
        moneyItems.add(new EightTrayCalculateAdapter.CalculateBean("", R.drawable.dramevex_plug_cycs4, "money", "1200", "3211"));
        moneyAdapter = new EightTrayCalculateAdapter(this, moneyItems);
        moneyList.setAdapter(moneyAdapter);
        // 爱情
        loveList.setLayoutManager(new GridLayoutManager(this, 2));
        loveItems.clear();
        // Love entries mirror the wealth entries, with the "love" type tag and their own
        // drawables.
        loveItems.add(new EightTrayCalculateAdapter.CalculateBean("", R.drawable.dramevex_plug_lacs1, "love", "1200", "3211"));
        loveItems.add(new EightTrayCalculateAdapter.CalculateBean("", R.drawable.dramevex_plug_lacs2, "love", "1200", "3211"));
        loveItems.add(new EightTrayCalculateAdapter.CalculateBean("", R.drawable.dramevex_plug_lacs3, "love", "1200", "3211"));
        loveItems.add(new EightTrayCalculateAdapter.CalculateBean("", R.drawable.dramevex_plug_lacs4, "love", "1200", "3211"));
        loveAdapter = new EightTrayCalculateAdapter(this, loveItems);
        loveList.setAdapter(loveAdapter);
    }

    public final void refreshUser() {
        person = BaZiOrderManager.getPerson(this, true);
        // With no person the placeholder icon shows and name and time are cleared.
        if (person == null) {
            noUserIcon.setVisibility(View.VISIBLE);
            nameText.setText("");
            timeText.setText("");
        } else {
            noUserIcon.setVisibility(View.GONE);
            nameText.setText(person.getContact().getName());
            // The flag is true only when the contact's default-hour value is exactly "yes"; any
            // other value, including null, gives false.
            boolean isJiu = "yes".equals(person.getContact().getDefaultHour());
            // The birthday text is formatted by GongliDateUtil, with the default-hour flag passed
            // along.
            timeText.setText(GongliDateUtil.getGongliStr(getActivity(), person.getContact().getBirthday(), isJiu));
        }
    }

    @Override
    public void requestShanCeDataSuccess(MasterListBean.DataBean dataBean) {

    }
}
