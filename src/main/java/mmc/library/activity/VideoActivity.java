/*
 * Full-screen portrait splash that plays the video cached in slot 0 of the external cache
 * directory, with click and completion listeners on the view. A non-zero time extra schedules a
 * skip runnable that many seconds later. onDestroy cancels it if still pending, and the back key
 * is ignored.
 */
package mmc.library.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.TextView;

import mmc.library.R;
import mmc.library.view.FullVideoView;

/**
 * 视频展示
 */

public class VideoActivity extends Activity {
    private Handler handler;
    private Runnable skipRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_splash_video);

        String path = getExternalCacheDir() + "/0/video.mp4";
        FullVideoView videoView = findViewById(R.id.videoView);
        videoView.setOnClickListener(new VideoClickListener(this));
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        videoView.setVideoURI(Uri.parse(path));
        videoView.start();

        // 跳过
        TextView skipView = findViewById(R.id.tv_skip);

        int time = getIntent().getIntExtra("time", 0);
        if (time != 0) {
            handler = new Handler();
            skipRunnable = new VideoSkipRunnable(this, skipView);
            // time is in seconds, so 2 posts the runnable after 2000 ms.
            handler.postDelayed(skipRunnable, time * 1000);
        }

        // 跳过监听
        skipView.setOnClickListener(new VideoSkipClickListener(this));
    }

    @Override
    public void onBackPressed() {
        //返回键失效
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Null when time was 0, in which case nothing was posted.
        if (handler != null) {
            handler.removeCallbacks(skipRunnable);
        }
    }
}
