/*
 * Plays a Lottie animation inside a dialog-sized, portrait-only window that ignores the back key
 * and outside touches. The JSON file comes from the json_path extra and image assets are resolved
 * under images_path. The composition loads asynchronously into a listener, and the view loops.
 * When the JSON file is absent, the activity reports close and finishes at once, as close() does.
 */
package mmc.library.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import mmc.library.LibraryManager;
import mmc.library.R;

/**
 * Dialog Lottie展示
 */

public class DialogLottieActivity extends Activity {

    LottieAnimationView animationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as window features must be.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_splash_lottie_dialog);

        //取得默认显示屏
        Display d = getWindowManager().getDefaultDisplay();
        //取得当前窗口的布局参数
        WindowManager.LayoutParams p = getWindow().getAttributes();
        //宽度设置为屏幕宽度的0.8,高度设置为屏幕宽度的1.3
        p.width = (int) (d.getWidth() * 0.8);
        // With a 720-pixel-wide display the window is 576 by 936 pixels.
        p.height = (int) (d.getWidth() * 1.3);
        //设置窗口的透明度，1.0完全不透明，0.0完全透明
        p.alpha = 1.0f;
        //设置背景变暗程度，0.0不变暗，1.0完全变暗
        p.dimAmount = 0.5f;
        //使p对窗口生效
        getWindow().setAttributes(p);

        //点击空白处不可取消dialog
        setFinishOnTouchOutside(false);

        animationView = findViewById(R.id.animation_view);
        animationView.setOnClickListener(new DialogLottieCloseListener(this));
        // Both extras must be present: File rejects a null path with NullPointerException.
        File animationJSON = new File(getIntent().getStringExtra("json_path"));
        File animationImages = new File(getIntent().getStringExtra("images_path"));
        if (animationJSON.exists()){
            FileInputStream animationInputStream;
            try {
                animationInputStream = new FileInputStream(animationJSON);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // The file can still fail to open after the exists check, in which case null is
                // passed on to the loader.
                animationInputStream = null;
            }
            // Image assets referenced by the animation are looked up relative to this directory
            // through the delegate.
            String imagesPath = animationImages.getAbsolutePath();
            animationView.setImageAssetDelegate(new DialogLottieImageDelegate(DialogLottieActivity.this, imagesPath));
            // Loading is asynchronous; the listener receives the parsed composition after onCreate
            // returns.
            LottieComposition.Factory.fromInputStream(animationInputStream, new DialogLottieAnimationListener(this));
            animationView.loop(true);
        }else{
            //资源不存在
            if (LibraryManager.getInstance().closeListener != null) {
                // Finishing inside onCreate means the dialog never shows; the close listener is
                // still told, as for a user close.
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

    /**
     * 关闭回调
     */
    public void close(View view) {
        if (LibraryManager.getInstance().closeListener != null) {
            LibraryManager.getInstance().closeListener.onClose();
        }
        this.finish();
        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

}
