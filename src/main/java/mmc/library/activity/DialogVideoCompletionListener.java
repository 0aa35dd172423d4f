package mmc.library.activity;

import android.media.MediaPlayer;

import mmc.library.view.FullVideoView;

/**
 * 弹窗视频循环播放：播完后从头再播，由关闭按钮关闭弹窗。
 */
class DialogVideoCompletionListener implements MediaPlayer.OnCompletionListener {

    private final DialogVideoActivity activity;
    private final FullVideoView videoView;

    DialogVideoCompletionListener(DialogVideoActivity activity, FullVideoView videoView) {
        this.activity = activity;
        this.videoView = videoView;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (!activity.isFinishing()) {
            videoView.start();
        }
    }
}
