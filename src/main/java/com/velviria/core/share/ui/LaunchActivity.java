/*
 * Shows a splash image taken from the image cache by the "img_url" extra and closes after
 * "show_time" seconds or on a tap. A tap finishes the screen and then runs the action given by the
 * "action" and "actioncontent" extras through ActionDispatcher. LaunchManager's callback is told
 * when the image shows and when it is tapped. Every finish() call also reports to LaunchManager,
 * and the back key cannot close the screen.
 */
package com.velviria.core.share.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.velviria.core.launch.R;
import com.velviria.core.share.util.LaunchMobEventUtil;

import app.action.ActionDispatcher;
import shared.modules.launch.core.LaunchManager;
import image.loader.ImageCache;

public class LaunchActivity extends Activity {

    public ImageView launchImage;

    /**
     * 关闭 倒计时
     *
     * @param delay 倒计时
     */
    public final void finishDelayed(int delay) {
        // No timer is posted if the activity is already closing.
        if (!isFinishing()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Checked again because a tap on the image may have finished the activity
                    // before the timer fires.
                    if (isFinishing()) {
                        return;
                    }
                    finish();
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }, delay * 1000);
        }
    }

    /**
     * 初始化 布局
     */
    public final void initImageView() {
        launchImage = findViewById(R.id.mmc_launch_img_main);
        LaunchMobEventUtil.onEvent(this, LaunchMobEventUtil.Event.SHOW_LAUNCH_IMAGE);
    }

    /**
     * 点击事件处理
     */
    public final void handleAction(int actionNumber, String actionContent) {
        ActionDispatcher action = new ActionDispatcher();
        action.setiMessageHandlerBiz(LaunchManager.getInstance().getMessageHandler());
        // The action number is passed as a string, so a missing "action" extra arrives as "0".
        action.dealAction(this, String.valueOf(actionNumber), actionContent);
    }

    /**
     * 显示启动页 图片
     */
    public final void showLaunchImage(final int actionNumber, final String actionContent, String img_url) {
        ImageCache cacheLoader = new ImageCache(this);
        // The image is looked up by URL in the local cache only; nothing is downloaded here.
        launchImage.setImageBitmap(cacheLoader.getCacheImage(img_url));
        launchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (LaunchManager.getInstance().getOnLaunchCallback() != null) {
                    LaunchManager.getInstance().getOnLaunchCallback().click(1);
                }
                LaunchMobEventUtil.onEvent(LaunchActivity.this, LaunchMobEventUtil.Event.ONCLICK_LAUNCH_IMAGE);
                // finish runs before the action starts, so the finish notification reaches the
                // manager first. The delayed finish later skips the already closing
                // activity.
                finish();
                startAction(LaunchActivity.this, actionNumber, actionContent);
            }
        });

    }

    @Override
    public void finish() {
        // Both the timer and the tap go through this override, so LaunchManager hears of each
        // close.
        super.finish();
        LaunchManager.getInstance().notifyOnLaunchActivityFinish(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (LaunchManager.getInstance().getOnLaunchCallback() != null) {
            // Reported before the layout is set, so the callback hears of the show even before the
            // image is bound.
            LaunchManager.getInstance().getOnLaunchCallback().show(1);
        }

        Intent intent = getIntent();
        final String img_url = intent.getStringExtra("img_url");

        setContentView(R.layout.mmc_launch_guide_layout);
        // Must come first, because it assigns launchImage, which showLaunchImage uses.
        initImageView();
        showLaunchImage(intent.getIntExtra("action", 0), intent.getStringExtra("actioncontent"), img_url);
        finishDelayed(intent.getIntExtra("show_time", 0));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning false without calling super skips the default back tracking, so the
                // screen ends only by timer or tap.
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    public static void startAction(LaunchActivity docker, int actionNumber, String actionContent) {
        // Delegates to handleAction on the given instance, which is the activity that was tapped.
        docker.handleAction(actionNumber, actionContent);
    }
}
