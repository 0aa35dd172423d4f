/*
 * Full-screen portrait splash that plays the GIF cached in slot 0 of the external cache directory
 * and runs a countdown for the GIF's duration. When the time extra is non-zero, a skip runnable is
 * posted after that many seconds and removed in onDestroy. The back key is ignored.
 */
package mmc.library.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.TextView;

import java.io.IOException;

import mmc.library.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * GIF展示
 */

public class GifViewActivity extends Activity {
    private Handler handler;
    private Runnable skipRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_splash_gif);

        GifImageView gifImageView = findViewById(R.id.gifview);
        gifImageView.setOnClickListener(new GifClickListener(this));
        try {
            GifDrawable gifFromPath = new GifDrawable(getExternalCacheDir() + "/0/gif.gif");
            gifImageView.setImageDrawable(gifFromPath);
            gifFromPath.start();
            // Started only when the GIF loaded, with the duration in milliseconds; a failed load
            // leaves no countdown.
            new GifCountdownTask(this, gifFromPath.getDuration()).start();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 跳过
        TextView skipView = findViewById(R.id.tv_skip);

        int time = getIntent().getIntExtra("time", 0);
        if (time != 0) {
            handler = new Handler();
            skipRunnable = new GifSkipRunnable(this, skipView);
            // time is in seconds: 3 posts the runnable after 3000 ms, while an absent or 0 extra
            // leaves handler null.
            handler.postDelayed(skipRunnable, time * 1000);
        }

        // 跳过监听
        skipView.setOnClickListener(new GifSkipClickListener(this));
    }

    @Override
    public void onBackPressed() {
        //返回键失效
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // handler is null when no skip delay was scheduled.
        if (handler != null) {
            handler.removeCallbacks(skipRunnable);
        }
    }
}
