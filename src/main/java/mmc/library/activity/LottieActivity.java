/*
 * Full-screen portrait splash that plays a Lottie animation from the json_path file with images
 * under images_path, once and with an end listener rather than looping. A skip runnable is posted
 * after the time extra in seconds and cleared in onDestroy, and a skip click listener is attached.
 * If the JSON file does not exist, no skip is scheduled and the activity reports close and
 * finishes at once.
 */
package mmc.library.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import mmc.library.LibraryManager;
import mmc.library.R;

/**
 * Lottie 展示
 */

public class LottieActivity extends Activity {
    private Handler handler;
    private Runnable skipRunnable;

    LottieAnimationView animationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_splash_lottie);

        animationView = findViewById(R.id.animation_view);
        animationView.setOnClickListener(new LottieClickListener(this));
        // Both extras are required; a null path makes the File constructor throw
        // NullPointerException.
        File animationJSON = new File(getIntent().getStringExtra("json_path"));
        File animationImages = new File(getIntent().getStringExtra("images_path"));
        if (animationJSON.exists()) {
            FileInputStream animationInputStream;
            try {
                animationInputStream = new FileInputStream(animationJSON);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // An open failure after the exists check passes null on to the loader instead of
                // finishing.
                animationInputStream = null;
            }
            String imagesPath = animationImages.getAbsolutePath();
            animationView.setImageAssetDelegate(new LottieImageDelegate(LottieActivity.this, imagesPath));
            // The composition arrives later on the load listener; the end listener registered next
            // fires when playback finishes.
            LottieComposition.Factory.fromInputStream(animationInputStream, new LottieLoadListener(this));
            animationView.addAnimatorListener(new LottieAnimationEndListener(this));

            // 跳过
            TextView skipView = findViewById(R.id.tv_skip);

            int time = getIntent().getIntExtra("time", 0);
            if (time != 0) {
                handler = new Handler();
                skipRunnable = new LottieSkipRunnable(this, skipView);
                // A time of 5 schedules the skip runnable 5000 ms after creation; 0 or an absent
                // extra schedules nothing.
                handler.postDelayed(skipRunnable, time * 1000);
            }

            // 跳过监听
            skipView.setOnClickListener(new LottieSkipClickListener(this));
        } else {
            //资源不存在
            if (LibraryManager.getInstance().closeListener != null) {
                // The close listener hears of the missing file as if the splash had been closed
                // normally.
                LibraryManager.getInstance().closeListener.onClose();
            }
            this.finish();
            this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public void onBackPressed() {
        //返回键失效
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // handler stays null both when time was 0 and when the JSON file was missing.
        if (handler != null) {
            handler.removeCallbacks(skipRunnable);
        }
    }
}
