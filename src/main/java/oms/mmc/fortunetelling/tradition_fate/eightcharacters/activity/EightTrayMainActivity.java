/*
 * Main screen for the eight-characters section. It has the same person header as
 * EightTrayFortuneActivity, refreshed on each resume, plus two images that open the analyze and
 * fortune screens. A RecyclerView list is filled from the presenter. initData asks the presenter
 * for data, and on success requestShanCeDataSuccess copies the bean's list into dataList and hands
 * it to the adapter. initView looks up the views and creates the adapter, so it must precede
 * initListener, refreshPerson and the success callback.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.bean.MasterListBean;
import oms.mmc.fortunetelling.baselibrary.ui.adapter.AskTeacherAdapter;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.ChoiceActivity;
import oms.mmc.dramevex.plug.R;

import p.a.h.a.d.BaseMvpActivity;
import p.a.h.h.a.d.BaziPaipanPresenter;
import p.a.h.h.a.d.BaziPaipanView;
import p.a.h.h.a.i.BaZiOrderManager;
import p.a.h.h.a.i.BaZiPerson;
import p.a.h.h.a.j.BaziPaipanPresenterImpl;
import p.a.h.h.a.k.BaziTextUtil;
import p.a.i0.OnCouponClickListener;

public class EightTrayMainActivity extends BaseMvpActivity<BaziPaipanView, BaziPaipanPresenter> implements BaziPaipanView {

    public ConstraintLayout userLayout;
    public ImageView noUserImage;
    public TextView nameText;
    public TextView timeText;
    public BaZiPerson person;

    public RecyclerView recyclerView;
    /**
     * One list instance is cleared and refilled for each result, so the adapter always receives
     * the same reference.
     */
    public List<MasterListBean.DataBean.ListBean> dataList = new ArrayList<>();
    public AskTeacherAdapter adapter;

    /**
     * One listener serves three views by id: cl_user opens ChoiceActivity without finishing this
     * screen, iv_mzfx opens EightTrayAnalyzeActivity and iv_ycys opens EightTrayFortuneActivity.
     */
    public OnCouponClickListener clickListener = new OnCouponClickListener() {
        @Override
        public void onViewClick(View v) {
            if (v.getId() == R.id.cl_user) {
                Intent intent = new Intent(EightTrayMainActivity.this, ChoiceActivity.class);
                intent.putExtra("isGoMain", false);
                startActivity(intent);
            } else if (v.getId() == R.id.iv_mzfx) {
                startActivity(new Intent(EightTrayMainActivity.this, EightTrayAnalyzeActivity.class));
            } else if (v.getId() == R.id.iv_ycys) {
                startActivity(new Intent(EightTrayMainActivity.this, EightTrayFortuneActivity.class));
            }
        }
    };

    @Override
    public BaziPaipanPresenter createPresenter() {
        return new BaziPaipanPresenterImpl();
    }

    @Override
    public BaziPaipanView createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dramevex_plug_activity_eight_tray_main;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.eightcharacters_shop_name));

        userLayout = findViewById(R.id.cl_user);
        noUserImage = findViewById(R.id.iv_no_user);
        nameText = findViewById(R.id.tv_name);
        timeText = findViewById(R.id.tv_time);

        recyclerView = findViewById(R.id.rv_item);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no rows; rows arrive only through requestShanCeDataSuccess.
        adapter = new AskTeacherAdapter(this, R.layout.dramevex_adapter_ask_teacher, "", "");
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        userLayout.setOnClickListener(clickListener);
        // The two images are looked up only here and not kept in fields, since nothing else uses
        // them.
        findViewById(R.id.iv_mzfx).setOnClickListener(clickListener);
        findViewById(R.id.iv_ycys).setOnClickListener(clickListener);
    }

    @Override
    public void initData() {
        // The list fills only when the presenter calls requestShanCeDataSuccess; loadDataFail
        // leaves whatever rows are already shown.
        getPresenter().requestShanCeData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a person picked in ChoiceActivity shows up on return.
        refreshPerson();
    }

    public final void refreshPerson() {
        person = BaZiOrderManager.getPerson(this, true);
        if (person == null) {
            noUserImage.setVisibility(View.VISIBLE);
            nameText.setText("");
            timeText.setText("");
        } else {
            noUserImage.setVisibility(View.GONE);

            nameText.setText(person.getContact().getName());

            // Only the exact string "yes" marks the birth time unknown; null or any other value
            // gives false without throwing.
            boolean unknownBirthTime = "yes".equals(person.getContact().getDefaultHour());
            timeText.setText(BaziTextUtil.getGongliStr(getActivity(), person.getContact().getBirthday(), unknownBirthTime));
        }
    }

    @Override
    public void loadDataFail() {

    }

    @Override
    public void requestShanCeDataSuccess(MasterListBean.DataBean bean) {
        // Clearing first makes a repeat result replace the rows instead of appending. For example,
        // 5 shown rows and a new bean whose list is null leave the adapter with 0 rows.
        dataList.clear();
        if (bean.getList() != null) {
            dataList.addAll(bean.getList());
        }
        adapter.setNewData(dataList);
    }
}
