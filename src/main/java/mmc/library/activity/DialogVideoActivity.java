/*
 * Plays the video cached in slot 1 of the external cache directory in a dialog-sized,
 * portrait-only window that the back key and outside touches cannot close. Playback is started
 * from onCreate with click and completion listeners on the view. close() notifies the shared close
 * listener before finishing with a fade.
 */
package mmc.library.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import mmc.library.LibraryManager;
import mmc.library.R;
import mmc.library.view.FullVideoView;

/**
 * Dialog 视频展示
 */

public class DialogVideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as Android requires for window features.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_splash_video_dialog);

        //取得默认显示屏
        Display d = getWindowManager().getDefaultDisplay();
        //取得当前窗口的布局参数
        WindowManager.LayoutParams p = getWindow().getAttributes();
        //宽度设置为屏幕宽度的0.8,高度设置为屏幕宽度的1.3
        p.width = (int) (d.getWidth() * 0.8);
        // Width 0.8 and height 1.3 of the display width: 1440 pixels wide gives 1152 by 1872.
        p.height = (int) (d.getWidth() * 1.3);
        //设置窗口的透明度，1.0完全不透明，0.0完全透明
        p.alpha = 1.0f;
        //设置背景变暗程度，0.0不变暗，1.0完全变暗
        p.dimAmount = 0.5f;
        //使p对窗口生效
        getWindow().setAttributes(p);

        //点击空白处不可取消dialog
        setFinishOnTouchOutside(false);


        String path = getExternalCacheDir()+"/1/video.mp4";
        FullVideoView videoView = findViewById(R.id.videoView);
        videoView.setOnClickListener(new DialogVideoClickListener(this));
        // The completion listener is handed the view as well as the activity.
        videoView.setOnCompletionListener(new DialogVideoCompletionListener(this, videoView));
        videoView.setVideoURI(Uri.parse(path));
        videoView.start();
    }

    @Override
    public void onBackPressed() {
        //返回键失效
    }

    /**
     * 关闭回调
     */
    public void close(View view) {
        // The listener may be unset; finishing and the fade happen regardless.
        if (LibraryManager.getInstance().closeListener != null) {
            LibraryManager.getInstance().closeListener.onClose();
        }
        this.finish();
        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
