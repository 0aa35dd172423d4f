/*
 * A first-launch guide screen. onCreate sets the layout, creates the permission helper, logs an
 * entry event, requests online parameters and then calls init. init builds one page and one
 * indicator dot per entry in guideImages and sets up the ViewPager. Swiping logs a per-page event
 * and moves the selected dot. Selecting the last page shows the start button and requests
 * READ_PHONE_STATE; a grant triggers a device-info upload that a preference flag limits to one
 * attempt. The start button returns result code 888 and finishes.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import analytics2.OnlineParamManager;
import app.callback.ApiCallback;
import app.http3.ApiResponse;
import app.login.MsgHandler;
import app.push3.PushFacade;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity;

import oms.mmc.permissionshelper.PermissionListener;
import oms.mmc.permissionshelper.PermissionsHelper;
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi;
import oms.mmc.fortunetelling.baselibrary.util.ChannelInfo;
import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils;
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils;
import p.a.h.g.a.a.GuideAdapter;
import oms.mmc.util.LogUtil;
public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener {
    public ViewPager viewPager;
    /**
     * Drawable ids, one guide page each; the last index decides when the start button appears.
     */
    public List<Integer> guideImages=new ArrayList<>();
    public PermissionsHelper permissionHelper;

    public GuideActivity() {
    }
    /**
     * Index 0 is the selected-dot drawable and index 1 the unselected one.
     */
    public static Integer[] guidepoints=new Integer[]{R.drawable.dramevex_guidek_press_dot,R.drawable.dramevex_guidek_nopress_dot};

    public GuideAdapter guideAdapter;
    public LinearLayout pointGroup;
    public ImageView startButton;

    /**
     * 功能描述 :  初始化引导页截图显示
     */
    public void init() {
        //设置第一页统计参数名
        EventTagUtils.onEvent("新手引导_第一张图：v1024_xinshou_1");
        // The views are looked up in the layout set in onCreate, so init must run after
        // setContentView.
        viewPager = findViewById(R.id.guide_viewpager);
        guideAdapter = new GuideAdapter(this);
        startButton = findViewById(R.id.dramevex_guide_button);
        pointGroup = findViewById(R.id.guide_piont_group);
        // Clearing first keeps a repeated init from adding pages twice.
        guideImages.clear();

        LogUtil.e("日志","渠道号为："+ChannelInfo.INSTANCE.getChannel());
        //一些渠道的引导页样式
        if (MsgHandler.getMsgHandler().isLogin()) {
            if(ChannelInfo.INSTANCE.getChannel().equals("ljms_oppo")) {
                viewPager.setBackgroundResource(R.drawable.oppo_bg);
            }else if(ChannelInfo.INSTANCE.getChannel().equals("ljms_bubugao")) {
                viewPager.setBackgroundResource(R.drawable.vivo_bg);
            }
        } else {
            if(ChannelInfo.INSTANCE.getChannel().equals("ljms_oppo"))
                viewPager.setBackgroundResource(R.drawable.oppo_bg);
            else
                if(ChannelInfo.INSTANCE.getChannel().equals("ljms_bubugao")) {
                viewPager.setBackgroundResource(R.drawable.vivo_bg);
            }
        }


        //循环添加引导页的页面图片和页面中的色块
        for (int i = 0; i < guideImages.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.dramevex_firstguide_view, null);
            ImageView bg = view.findViewById(R.id.guide_pageper_bg);
            bg.setImageResource(guideImages.get(i));
            //色块
            ImageView point = createPointView();
            // The first dot starts selected, matching the pager's initial page.
            point.setBackgroundResource(i == 0 ? guidepoints[0] : guidepoints[1]);
            pointGroup.addView(point);

            guideAdapter.addView(view);
        }
        viewPager.setAdapter(guideAdapter);
        // Keeps up to two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(this);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击进入主页时传回的param参数名
                EventTagUtils.onEvent("新手引导_结束：v1024_xinshou_finish");
                Intent intent = new Intent(BaseLingJiApplication.getContext(), SuperMainActivity.class);
                // Returns code 888 with an intent naming SuperMainActivity; this activity does not
                // start it, so the caller must act on the result.
                setResult(888, intent);
                finish();
            }
        });
    }

    public final ImageView createPointView() {
        ImageView point = new ImageView(this);
        LinearLayout.LayoutParams ppp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 14-pixel left margin between dots.
        ppp.setMargins(14, 0, 0, 0);
        point.setLayoutParams(ppp);
        return point;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dramevex_activity_guide);
        //实例化PermissionResultHandler
        permissionHelper = new PermissionsHelper();

        //进入该页面统计，参数名
        EventTagUtils.onEvent("新手引导进入：v1024_xinshou");

        //请求在线数据
        OnlineParamManager.getInstance().requestOnlineData(this, "2000", new OnlineParamManager.CompleteCallback() {
            @Override
            public void onFinish() {
                //没用
            }
        });

        // Runs after setContentView and after the helper exists, because onPageSelected relies on
        // both.
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //上传token到服务端
    public final void uploadDeviceInfo() {
        LogUtil.e("日志","token为："+PushFacade.getDeviceToken(this));
        // The flag is set before the request is sent, so the upload is tried at most once.
        if (!(boolean) PreferenceUtils.get(this, "haUpload", false)) {
            PreferenceUtils.put(BaseLingJiApplication.getContext(), "haUpload", true);
            DrameVexApi.getInstance().pushUserInfoData(new ApiCallback<String>() {


                @Override
                public void onSuccess(ApiResponse<String> result) {
                    LogUtil.e("日志","上报成功");
                // The toast appears only in debug builds.
                if (LogUtil.Debug) {
                        Toast.makeText(GuideActivity.this, "上传token成功", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int i) {
        //滑到第几个页面的统计参数名
        switch (i) {
            // Only pages 0 to 3 have events; later pages log nothing.
            case 0:
                LogUtil.e("日志","执行1");
                EventTagUtils.onEvent("新手引导_第一张图：v1024_xinshou_1");
                break;
            case 1:
                EventTagUtils.onEvent("新手引导_第二张图：v1024_xinshou_2");
                break;
            case 2:
                EventTagUtils.onEvent("新手引导_第三张图：v1024_xinshou_3");
                break;
            case 3:
                EventTagUtils.onEvent("新手引导_第四张图：v1024_xinshou_4");
                break;
        }
        String str = "选中：" + i + "长度：" + guideAdapter.getCount();
        LinearLayout unchooseGroup = findViewById(R.id.guide_piont_group);
        // The dot at index i gets the selected drawable and the others the unselected one.
        for (int j = 0; j < unchooseGroup.getChildCount(); j++) {
            if (unchooseGroup.getChildAt(j) instanceof ImageView) {
                ImageView groupChildAt = (ImageView) unchooseGroup.getChildAt(j);
                groupChildAt.setBackgroundResource(j == i ? guidepoints[0] : guidepoints[1]);
            }
        }
        // Each time the last page is selected, a new listener is set and permission is requested
        // again.
        if (i == guideImages.size() - 1) {
            startButton.setVisibility(View.VISIBLE);
            if(permissionHelper != null){
                permissionHelper.setPermissionsListener(new PermissionListener() {
                    @Override
                    public void onGranted() {
                        uploadDeviceInfo();
                    }

                    @Override
                    public void onDenied(String[] deniedPermission) {
                        for(int i=0;i<deniedPermission.length;i++){
                        }
                        // On denial, no upload is made; only the token is logged.
                        LogUtil.e("日志","token为："+PushFacade.getDeviceToken(GuideActivity.this));
                    }
                })
                        .withActivity(this)
                        .getPermissions(this, 1, Manifest.permission.READ_PHONE_STATE);
            }
        } else
            startButton.setVisibility(View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(permissionHelper != null){
            // Forwards the result so the helper can call onGranted or onDenied.
            permissionHelper.dealResult(requestCode,permissions,grantResults);
        }
    }
}
