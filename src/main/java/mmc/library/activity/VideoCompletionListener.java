package mmc.library.activity;

import android.app.Activity;
import android.media.MediaPlayer;

/**
 * 视频播完后关闭页面。
 */
class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    private final Activity activity;

    VideoCompletionListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        SplashClose.close(activity);
    }
}
