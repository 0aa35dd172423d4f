/*
 * Main screen that shows a three-column grid of bags. Tapping a bag opens the detail screen with
 * its position, and two links open the owned-bags list and an introduction dialog that is built
 * once and reused. A particle effect over the grid is built on the first window focus, stopped in
 * onPause and resumed in onResume.
 */
package oms.mmc.CalteTor.UI.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.caltetor.ui.BagGridAdapter;

import app.activity3.BaseActivity;

import ui.listener.ItemClickListener;

import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import oms.mmc.liba_fudai.R;
import oms.mmc.widget.MMCAlertDialog;

import effect.particle.ParticleEffectBuilder;

/**
 * 福袋主页面
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    public RecyclerView recyclerView;
    public BagGridAdapter adapter;
    public TextView myBagsTextView, introTextView;
    public ParticleEffectBuilder animator;
    /**
     * Set to false after the effect is built, so later focus changes do not build a second effect.
     */
    public boolean needsInit = true;
    public View rootView;
    public MMCAlertDialog profileDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTagUtils.onEvent("进入心愿福袋：v1024_fudai_enter");
        setContentView(R.layout.caltetor_activity_main);
        initView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // animator is still null until the first window focus, hence the checks here and in
        // onResume.
        if (animator != null)
            animator.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (animator != null)
            animator.goOn();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Built on focus rather than in onCreate, at which point the grid has normally been
        // measured and placed.
        if (needsInit) {
            animator = new ParticleEffectBuilder(this)
                    .setTargetView(recyclerView)
                    .setNum(4)
                    .setType(0)
                    .init(1, 2.5f, 0, 1)
                    .setBitmapRes(R.drawable.caltetor_main_yinhua)
                    .setIntervalTime(3000)
                    .build();
            needsInit = false;
        }
    }

    private void initView() {
        rootView = findViewById(R.id.activity_main);
        adapter = new BagGridAdapter(this);
        adapter.setOnItemClickLitener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, View transView, int position) {
                EventTagUtils.onEvent("心愿福袋_点击福袋：v1024_fudai_click");
                Intent intent = new Intent(MainActivity.this, BagDetailActivity.class);
                // The detail screen gets the grid position as ext_data_1 and 0 as ext_data_2; the
                // owned-bags screen passes a FuDai as ext_data_3 instead.
                intent.putExtra("ext_data_1", position);
                intent.putExtra("ext_data_2", 0);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recyclerView = findViewById(R.id.main_recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        myBagsTextView = findViewById(R.id.mybags);
        introTextView = findViewById(R.id.bag_introduction);
        myBagsTextView.setOnClickListener(this);
        introTextView.setOnClickListener(this);
        findViewById(R.id.bag_finish).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bag_finish) {
            EventTagUtils.onEvent("心愿福袋_返回：v1024_fudai_back");
            finish();
        } else if (id == R.id.mybags) {
            EventTagUtils.onEvent("心愿福袋_我的：v1024_fudai_my");
            Intent intent = new Intent(MainActivity.this, BagsOfMeActivity.class);
            startActivity(intent);
        } else if (id == R.id.bag_introduction) {
            EventTagUtils.onEvent("心愿福袋_介绍：v1024_fudai_jieshao");
            // Created lazily on the first tap and kept in profileDialog, so later taps reuse it
            // with its close listener already attached.
            if (profileDialog == null) {
                profileDialog = new MMCAlertDialog(this, R.style.FbDialogFullscreen);
                profileDialog.setContent(R.layout.caltetor_dialog_profile);
                profileDialog.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventTagUtils.onEvent("心愿福袋_关闭说明：v1024_fudai_close");
                        profileDialog.dismiss();
                    }
                });
                // Touching outside the dialog also closes it, in addition to the close button.
                profileDialog.setCanceledOnTouchOutside(true);
            }
            profileDialog.show();
        }
    }
}
