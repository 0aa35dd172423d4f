/*
 * Shows a GIF cached in slot 1 of the external cache directory in a dialog-sized, portrait-only
 * window. Neither the back key nor an outside touch can dismiss it, so leaving is up to close()
 * and whatever the GIF's click listener does. The window is sized from the display width, and the
 * GIF plays as soon as it loads.
 */
package mmc.library.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.IOException;

import mmc.library.LibraryManager;
import mmc.library.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Dialog GIF展示
 */

public class DialogGifViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window features requested after
        // content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_splash_gif_dialog);

        //取得默认显示屏
        Display d = getWindowManager().getDefaultDisplay();
        //取得当前窗口的布局参数
        WindowManager.LayoutParams p = getWindow().getAttributes();
        //宽度设置为屏幕宽度的0.8,高度设置为屏幕宽度的1.3
        p.width = (int) (d.getWidth() * 0.8);
        // Both sides follow the width, so a 1080-pixel-wide display gives 864 by 1404 pixels
        // whatever its height.
        p.height = (int) (d.getWidth() * 1.3);
        //设置窗口的透明度，1.0完全不透明，0.0完全透明
        p.alpha = 1.0f;
        //设置背景变暗程度，0.0不变暗，1.0完全变暗
        p.dimAmount = 0.5f;
        //使p对窗口生效
        getWindow().setAttributes(p);

        //点击空白处不可取消dialog
        setFinishOnTouchOutside(false);

        GifImageView gifImageView = findViewById(R.id.gifview);
        gifImageView.setOnClickListener(new DialogGifClickListener(this));
        try {
            // If the file is missing or unreadable the exception is only printed and the view
            // stays empty, while the dialog remains open.
            GifDrawable gifFromPath = new GifDrawable(getExternalCacheDir() + "/1/gif.gif");
            gifImageView.setImageDrawable(gifFromPath);
            gifFromPath.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        //返回键失效
    }

    /**
     * 关闭回调
     */
    public void close(View view) {
        // The listener is optional; the activity finishes with a fade either way.
        if (LibraryManager.getInstance().closeListener != null) {
            LibraryManager.getInstance().closeListener.onClose();
        }
        this.finish();
        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
