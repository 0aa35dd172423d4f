/*
 * Hosts the offering-package screen: it reads the god id from the TAOCAN_GODID extra, 0 if absent,
 * and places a TaoCanNewFragment built with that id into the content frame. The charge row opens
 * the "ljscore" module through the plugin service, and both entering the screen and tapping charge
 * are reported to the stats helpers.
 */
package oms.mmc.fortunetelling.pray.qifutai.activity.qifutaocan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.pray.qifutai.fragment.TaoCanNewFragment;
import oms.mmc.dramevex.plug.R;

import app.activity3.BaseActivity;
import lib.app.lingji.base.util.StatUtils;
import oms.mmc.lib_im.activity.ActivityUtils;
import lib.app.stat.MobStatWrapper;

/**
 * 套餐界面
 */
public class TaoCanActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 传过来的GodId
     */
    public static final String TAOCAN_GODID = "taocan_godid";

    public static final int REQUEST_TO_TAOCAN = 300;
    public int godId;
    @Override
    public void onBackPressed() {
        // Back only finishes the activity and skips the superclass handling.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestTopView(false);
        StatUtils.onEvent("进入供奉道具：v1024_qifutai_gfdj_enter");
        Intent intent = getIntent();
        godId = intent.getIntExtra(TAOCAN_GODID,0);
        setContentView(R.layout.dramevex_qifutai_taocan_activity);
        addTaoCanFragment();
        //充值福币
        findViewById(R.id.ly_charge).setOnClickListener(this);
    }

    public final void addTaoCanFragment(){
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager restores the fragment into this container, so a
        // new one is added only when none is found, which keeps two copies from stacking.
        TaoCanNewFragment taoCanNewFragment = (TaoCanNewFragment) fragmentManager.findFragmentById(R.id.qifutai_taocan_contentFrame);
        if (taoCanNewFragment == null){
            taoCanNewFragment = TaoCanNewFragment.newInstance(godId);
            //将fragment添加到容器中
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),taoCanNewFragment,R.id.qifutai_taocan_contentFrame);
        }
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.ly_charge){
            StatUtils.onEvent("祈福台_供奉道具_充值福币：v1024_qifutai_gfdj_chongzhi");
            MobStatWrapper.onEvent(getActivity(), "V1014_qifutai_daojupage_chongzhi_click");
            // The two events above only record the tap; the module named "ljscore" is opened with
            // an empty argument through the application's plugin service.
            BaseLingJiApplication.getApp().getPluginService().openModule(this,"ljscore","");
        }
    }
}
