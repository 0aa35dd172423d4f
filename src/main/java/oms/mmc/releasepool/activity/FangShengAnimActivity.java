/*
 * A full-screen activity that plays a Lottie animation loaded from files, whose paths arrive as
 * the JSON_PATH and IMAGES_PATH intent extras. The JSON file is opened as a stream and parsed
 * asynchronously. Each image asset is decoded on demand from the images directory. When playback
 * starts, a view animation also runs on the Lottie view. When playback ends, the activity opens
 * ReleasePoolActivity with COMEFROM 2 and finishes. A missing JSON file, a missing images
 * directory or a failed parse shows a toast and finishes instead.
 */
package oms.mmc.releasepool.activity;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import app.activity3.BaseActivity;

import oms.mmc.releasepool.R;

@NBSInstrumented
public class FangShengAnimActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    public LottieAnimationView lottieView;
    public Animation animation;

    /**
     * Static accessors through which the anonymous listeners below read this activity's fields.
     */
    public static LottieAnimationView getLottieView(FangShengAnimActivity activity) {
        return activity.lottieView;
    }

    public static Animation getAnimation(FangShengAnimActivity activity) {
        return activity.animation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(FangShengAnimActivity.class.getName());
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.releasepool_activity_fang_sheng_anim);
        requestTopView(false);
        // Loaded before the listener is attached, because onAnimationStart applies it.
        animation = AnimationUtils.loadAnimation(this, R.anim.releasepool_anim_activity);
        lottieView = findViewById(R.id.animation_view);
        // Both extras are required: File's constructor throws NullPointerException for a null
        // path.
        File jsonFile = new File(getIntent().getStringExtra(JSON_PATH));
        File imagesFiles = new File(getIntent().getStringExtra(IMAGES_PATH));
        FileInputStream is = null;
        // If the JSON file is missing or cannot be opened, is stays null and control falls to the
        // else branch.
        if (jsonFile.exists()) {
            try {
                is = new FileInputStream(jsonFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Playback needs both an open JSON stream and an existing images directory.
        if (is != null && imagesFiles.exists()) {
            final String imagesPath = imagesFiles.getAbsolutePath();
            lottieView.setImageAssetDelegate(new ImageAssetDelegate() {
                @Override
                public Bitmap fetchBitmap(LottieImageAsset lottieImageAsset) {
                    BitmapFactory.Options opt = new BitmapFactory.Options();
                    opt.inScaled = true;
                    opt.inDensity = 160;
                    // Builds each asset's path from the directory and the asset's file name. For
                    // example, asset img_0.png resolves to imagesPath + "/img_0.png".
                    return NBSBitmapFactoryInstrumentation.decodeFile(imagesPath + File.separator + lottieImageAsset.getFileName(), opt);
                }
            });
            // Parsing finishes in the callback. A null composition shows a toast and closes the
            // screen without playing anything.
            LottieComposition.Factory.fromInputStream(is, new OnCompositionLoadedListener() {
                @Override
                public void onCompositionLoaded(@Nullable LottieComposition composition) {
                    if (composition == null) {
                        Toast.makeText(FangShengAnimActivity.this, "动画资源不存在", Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }
                    getLottieView(FangShengAnimActivity.this).setComposition(composition);
                    // Starting playback fires onAnimationStart below.
                    getLottieView(FangShengAnimActivity.this).playAnimation();
                }
            });
            lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Runs the animation loaded from R.anim.releasepool_anim_activity on the
                    // Lottie view, on top of its own frames.
                    getLottieView(FangShengAnimActivity.this).startAnimation(getAnimation(FangShengAnimActivity.this));
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // When the Lottie animation ends, the flow moves to ReleasePoolActivity with
                    // COMEFROM 2. The finish call keeps this screen out of the back stack.
                    Intent intent = new Intent(FangShengAnimActivity.this, ReleasePoolActivity.class);
                    intent.putExtra("COMEFROM", 2);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } else {
            // Reached only when the stream opened but the images directory is missing, so the
            // stream is closed here before finishing.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            Toast.makeText(this, "动画资源不存在", Toast.LENGTH_SHORT).show();
            finish();
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so Back cannot leave while the animation plays and only shows a
        // notice.
        Toast.makeText(this, "正在放生，请稍后", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, FangShengAnimActivity.class.getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(FangShengAnimActivity.class.getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(FangShengAnimActivity.class.getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(FangShengAnimActivity.class.getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(FangShengAnimActivity.class.getName());
        super.onStop();
    }

    public static final int LOTTIE_CODE = 123456789;
    /**
     * The intent extra keys read in onCreate, under which callers put the JSON file path and the
     * images directory path.
     */
    public static final String JSON_PATH = "json_path";
    public static final String IMAGES_PATH = "images_path";
}
